package unnamed;

/**
 * One block position, such as a fire block to put out when the dragon dies.
 */
public class EntityDragonLocation
{
/**
 * These are whole block coordinates, and spawnParticle adds 0.5 to reach the centre.
 */
public int x;
public int y;
public int z;

public EntityDragonLocation(int x, int y, int z)
{
	this.x = x;
	this.y = y;
	this.z = z;
}

public void setBlockWithNotify(xd par1World, int par2BlockId)
{
	// The id goes straight to the world's g; the tests read 0 as air.
	par1World.g(x, y, z, par2BlockId);
}

/** Particle at the block's centre. */
public void spawnParticle(xd par1World, String par2Name, double vx, double vy, double vz)
{
	EntityDragonMPUtil.spawnParticle(par1World, par2Name, x + 0.5D, y + 0.5D, z + 0.5D, vx, vy, vz);
}
}
