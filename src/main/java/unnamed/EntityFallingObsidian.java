package unnamed;

/**
 * A block that an angry dragon broke, falling from the block's centre.
 */
public class EntityFallingObsidian extends nn
{
public int blockId;

public EntityFallingObsidian(xd par1World, int x, int y, int z, int par5BlockId)
{
	super(par1World);
	// The broken block's id is kept, and the tests read it back.
	blockId = par5BlockId;
	d(x + 0.5D, y + 0.5D, z + 0.5D);
}
}
