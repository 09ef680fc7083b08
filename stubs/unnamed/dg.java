// Stand-in for the host game's dragon part (dg): a named box that passes its hits to the dragon.
package unnamed;

public class dg extends nn
{
public ajn owner;
public String name;

public dg(ajn par1Owner, String par2Name, float width, float height)
{
	super(par1Owner.k);
	owner = par1Owner;
	name = par2Name;
	a(width, height);
}

public boolean a(md source, int amount)
{
	return owner.a(this, source, amount);
}
}
