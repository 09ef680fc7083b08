// Stand-in for the host game's nm: the entity kind the whirlwind pushes.
package unnamed;

public class nm extends nn
{
public nm(xd par1World)
{
	super(par1World);
}
}
