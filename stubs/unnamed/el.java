// Stand-in for the host game's el: the healing crystal.
package unnamed;

public class el extends nn
{
public el(xd par1World)
{
	super(par1World);
}
}
