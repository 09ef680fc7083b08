// Stand-in for the host game's dragon base (ajn): maximum health and hits passed on from its parts.
package unnamed;

public class ajn extends acq
{
public int aA;

public ajn(xd par1World)
{
	super(par1World);
}

public boolean a(dg part, md source, int amount)
{
	return e(source, amount);
}

public boolean e(md source, int amount)
{
	return super.a(source, amount);
}
}
