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
		// Entities with G set are left out, so a crystal ended by A() stops counting.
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
	// f gives the squared distance. For entities 3 and 4 apart on two axes it is 25, and this
	// returns 5.
	return Math.sqrt(par0Entity.f(par1Entity));
}

public static int getBlockId(xd par0World, int x, int y, int z)
{
	return par0World.getBlockId(x, y, z);
}

public static void addVelocity(nn par0Entity, double dx, double dy, double dz)
{
	par0Entity.c(dx, dy, dz);
}

public static void spawnParticle(xd par0World, String par1Name, double x, double y, double z, double vx, double vy, double vz)
{
	par0World.a(par1Name, x, y, z, vx, vy, vz);
}

public static List getEntitiesWithinAABB(xd par0World, Class par1Class, wu par2AxisAlignedBB)
{
	return par0World.a(par1Class, par2AxisAlignedBB);
}
}
