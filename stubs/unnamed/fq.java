// Stand-in for the host game's fq: the entity kind the whirlwind pushes.
package unnamed;

public class fq extends nn
{
public fq(xd par1World)
{
	super(par1World);
}
}
