// Stand-in for the host game's av: the entity kind the whirlwind pushes.
package unnamed;

public class av extends nn
{
public av(xd par1World)
{
	super(par1World);
}
}
