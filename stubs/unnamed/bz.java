// Stand-in for the host game's experience orb (bz): carries a value.
package unnamed;

public class bz extends nn
{
public int value;

public bz(xd par1World, double px, double py, double pz, int par8Value)
{
	super(par1World);
	d(px, py, pz);
	value = par8Value;
}

// what one orb takes of the amount: all of it, up to 1000
public static int b(int amount)
{
	return Math.max(1, Math.min(amount, 1000));
}
}
