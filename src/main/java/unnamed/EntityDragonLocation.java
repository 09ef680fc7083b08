package unnamed;

/**
 * One block position, such as a fire block to put out when the dragon dies.
 */
public class EntityDragonLocation
{
public int x;
public int y;
public int z;

public EntityDragonLocation(int par1, int par2, int par3)
{
	x = par1;
	y = par2;
	z = par3;
}

public void setBlockWithNotify(xd par1World, int par2BlockId)
{
	par1World.g(x, y, z, par2BlockId);
}

/** Particle at the block's centre. */
public void spawnParticle(xd par1World, String par2Name, double par3, double par5, double par7)
{
	EntityDragonMPUtil.spawnParticle(par1World, par2Name, x + 0.5D, y + 0.5D, z + 0.5D, par3, par5, par7);
}
}
