package unnamed;

/**
 * The dragon's freezing shot, aimed like a fireball.
 */
public class EntityFreezeball extends bt
{
/**
 * This is a bt too, so fireball counts must subtract freezeballs.
 */
public EntityFreezeball(xd par1World, acq par2Shooter, double dx, double dy, double dz)
{
	super(par1World, par2Shooter, dx, dy, dz);
}
}
