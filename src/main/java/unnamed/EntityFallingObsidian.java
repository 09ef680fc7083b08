package unnamed;

/**
 * A block that an angry dragon broke, falling from the block's centre.
 */
public class EntityFallingObsidian extends nn
{
public int blockId;

public EntityFallingObsidian(xd par1World, int par2, int par3, int par4, int par5BlockId)
{
	super(par1World);
	blockId = par5BlockId;
	d(par2 + 0.5D, par3 + 0.5D, par4 + 0.5D);
}
}
