package unnamed;

import java.util.List;

/**
 * World and entity calls of the dragon, in one place.
 */
public class EntityDragonMPUtil
{
/** Number of live entities of that kind in the world. */
public static int countEntities(xd par0World, Class par1Class)
{
	int count = 0;
	for (nn entity : par0World.entities)
	{
		if (!entity.G && par1Class.isInstance(entity))
		{
			count++;
		}
	}
	return count;
}

/** Straight-line distance, not squared. */
public static double getDistanceToEntity(nn par0Entity, nn par1Entity)
{
	return Math.sqrt(par0Entity.f(par1Entity));
}

public static int getBlockId(xd par0World, int par1, int par2, int par3)
{
	return par0World.getBlockId(par1, par2, par3);
}

public static void addVelocity(nn par0Entity, double par1, double par3, double par5)
{
	par0Entity.c(par1, par3, par5);
}

public static void spawnParticle(xd par0World, String par1Name, double par2, double par4, double par6, double par8, double par10, double par12)
{
	par0World.a(par1Name, par2, par4, par6, par8, par10, par12);
}

public static List getEntitiesWithinAABB(xd par0World, Class par1Class, wu par2AxisAlignedBB)
{
	return par0World.a(par1Class, par2AxisAlignedBB);
}
}
