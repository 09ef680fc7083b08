package unnamed;

/**
 * The dragon's freezing shot, aimed like a fireball.
 */
public class EntityFreezeball extends bt
{
public EntityFreezeball(xd par1World, acq par2Shooter, double par3, double par5, double par7)
{
	super(par1World, par2Shooter, par3, par5, par7);
}
}
