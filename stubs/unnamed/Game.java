// Does the host game's part: makes a world with a player, crystals and the dragon, and ticks the dragon.
package unnamed;

public class Game
{
public static void main(String[] args)
{
	int difficulty = args.length > 0 ? Integer.parseInt(args[0]) : 2;
	int crystals = args.length > 1 ? Integer.parseInt(args[1]) : 4;
	int ticks = args.length > 2 ? Integer.parseInt(args[2]) : 1200;

	xd world = new xd(difficulty);
	yw player = new yw(world);
	player.d(20, 64, 20);
	world.a(player);
	for (int index = 0; index < crystals; index++)
	{
		double angle = 2 * Math.PI * index / crystals;
		el crystal = new el(world);
		crystal.d(40 * Math.cos(angle), 70, 40 * Math.sin(angle));
		world.a(crystal);
	}
	oq dragon = new oq(world);
	dragon.d(0, 128, 0);
	world.a(dragon);

	for (int tick = 1; tick <= ticks; tick++)
	{
		dragon.J_();
		if (tick % 100 == 0)
		{
			int fireballs = 0, freezeballs = 0;
			for (nn entity : world.entities)
			{
				if (entity instanceof EntityFreezeball) freezeballs++;
				else if (entity instanceof bt) fireballs++;
			}
			System.out.printf("tick %d: position (%.1f, %.1f, %.1f) health %d angry %b attack mode %d fireballs %d freezeballs %d%n",
					tick, dragon.o, dragon.p, dragon.q, dragon.x(), dragon.angry, dragon.attackMode, fireballs, freezeballs);
		}
	}
}
}
