// Stand-in for the host game's world info, the type of xd.x: whether the dragon is dead.
package unnamed;

public class WorldInfo
{
private boolean dragonDead;

public void setDragonDead(boolean dead)
{
	dragonDead = dead;
}

public boolean isDragonDead()
{
	return dragonDead;
}
}
