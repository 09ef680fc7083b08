// Stand-in for the host game's agg: the entity kind near which a calm dragon fires at players.
package unnamed;

public class agg extends nn
{
public agg(xd par1World)
{
	super(par1World);
}
}
