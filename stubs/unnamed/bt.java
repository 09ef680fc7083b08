// Stand-in for the host game's fireball (bt): keeps its shooter and its direction; it does not fly here.
package unnamed;

public class bt extends nn
{
public acq shooter;
public bo direction;

public bt(xd par1World, acq par2Shooter, double dx, double dy, double dz)
{
	super(par1World);
	shooter = par2Shooter;
	c(par2Shooter.o, par2Shooter.p, par2Shooter.q, par2Shooter.u, par2Shooter.v);
	direction = bo.b(dx, dy, dz).c();
}
}
