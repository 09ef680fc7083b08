/*
 * Drives the dragon (oq) one job at a time in a stub world. setUp puts a player at (20, 64, 20)
 * and the dragon at (0, 128, 0) on difficulty 2. Each test writes the dragon's fields straight
 * into the state it needs, tick calls J_() directly, and the asserts read fields, blocks and
 * entity counts. Only the dragon is ticked, so shots and falling blocks stay where they spawn.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Random;
import org.junit.Before;
import org.junit.Test;

/**
 * The dragon's jobs, each in a world that the host would build: a player, crystals where a job
 * needs them, and the dragon ticked through J_().
 */
public class DragonTest
{
private xd world;
private yw player;
private oq dragon;

@Before
public void setUp()
{
	world = new xd(2);
	player = new yw(world);
	player.d(20, 64, 20);
	world.a(player);
	dragon = new oq(world);
	dragon.d(0, 128, 0);
	dragon.U = new Random(1);
	world.a(dragon);
}

private <T extends nn> T add(T entity, double x, double y, double z)
{
	entity.d(x, y, z);
	world.a(entity);
	return entity;
}

/** Adds crystals far from the dragon and returns the last. */
private el crystals(int count)
{
	el crystal = null;
	for (int index = 0; index < count; index++)
	{
		// For three crystals the x values are -40, 0 and 40, at y 70 and z -40; the last one, at x
		// 40, is returned.
		crystal = add(new el(world), 40 * index - 40, 70, -40);
	}
	return crystal;
}

private void tick(int times)
{
	for (int index = 0; index < times; index++)
	{
		dragon.J_();
	}
}

private int count(Class kind)
{
	// Dead entities (G set) are not counted, so killed crystals and the dead dragon drop out.
	return EntityDragonMPUtil.countEntities(world, kind);
}

private int fireballs()
{
	// EntityFreezeball extends bt, so 3 bt of which 1 is a freezeball give 2 fireballs.
	return count(bt.class) - count(EntityFreezeball.class);
}

/** An angry dragon at rage 2, already in the given attack mode. */
private void attack(int mode)
{
	dragon.angry = true;
	dragon.rageDiff = 2;
	dragon.attackMode = dragon.attackModeLast = mode;
}

@Test
public void spawnsWithSevenPartsAndReportsItsHealth()
{
	assertEquals(7, dragon.Z().length);
	assertFalse(dragon.l_());
	tick(1);
	assertEquals(200, dragon.x());
}

@Test
public void calmFlightMovesAndPlacesItsParts()
{
	crystals(3);
	tick(20);
	float yaw = dragon.u;
	double height = dragon.p;
	tick(1);
	assertTrue(dragon.p < 127); // on its way down to its first aim point, (0, 100, 0)
	assertArrayEquals(new double[] { yaw, height, 0 }, dragon.a(0, 1F), 1e-6);
	assertEquals(5.5, EntityDragonMPUtil.getDistanceToEntity(dragon, dragon.an), 2);
	assertEquals(0.5, EntityDragonMPUtil.getDistanceToEntity(dragon, dragon.ao), 0.01);
}

@Test
public void clientWorldGlidesTowardTheServerPosition()
{
	// On a client world the dragon should close the 40-block x gap to bW over the bV = 4 steps: 10
	// after one tick, 40 after four.
	world.F = true;
	dragon.bV = 4;
	dragon.bW = 40;
	dragon.bX = 128;
	dragon.bY = 0;
	tick(1);
	assertEquals(10, dragon.o, 1e-9);
	tick(3);
	assertEquals(40, dragon.o, 1e-9);
	assertEquals(0, dragon.bV);
}

@Test
public void growsAngryOnceFewerThanDifficultyPlusOneCrystalsAreLeft()
{
	// Difficulty 2 gives rageDiff 2, so fewer than 3 crystals anger it: 3 keep it calm, and
	// killing one leaves 2.
	el crystal = crystals(3);
	tick(5);
	assertFalse(dragon.angry);
	assertEquals(2, dragon.rageDiff);
	crystal.A();
	tick(1);
	assertTrue(dragon.angry);
}

@Test
public void nearestCrystalHealsAndItsDeathHurtsTheHead()
{
	el near = add(new el(world), 0, 128, 0);
	add(new el(world), 0, 128, 25);
	for (int index = 0; index < 50 && dragon.az == null; index++)
	{
		tick(1);
	}
	assertSame(near, dragon.az);
	// Health 199 should heal to 200 within 30 ticks; losing the healing crystal az then costs 5.
	dragon.l(199);
	tick(30);
	assertEquals(200, dragon.bx);
	dragon.az.A();
	tick(1);
	assertEquals(195, dragon.bx);
}

@Test
public void picksAnAttackModeWhenAngryAndPastItsWait()
{
	attack(0);
	// tickLimiter 1000 is past the wait; canseeLimiter is set to 50 before every tick, and the
	// loop ends on the first mode other than 0 or after 500 ticks.
	dragon.tickLimiter = 1000;
	for (int index = 0; index < 500 && dragon.attackMode == 0; index++)
	{
		dragon.canseeLimiter = 50;
		tick(1);
	}
	assertTrue(java.util.Arrays.asList(4, 5, 6, 7, 8, 10).contains(dragon.attackMode));
	assertEquals(dragon.attackMode, dragon.attackModeLast);
	assertEquals(0, dragon.canseeLimiter);
}

@Test
public void diveBombAimsAtThePlayerAndSpeedsUp()
{
	attack(dragon.MODE_DIVEBOMB);
	dragon.attackHelper = 1;
	tick(1);
	// Aim fields a and c should be the player's x and z, and moveSpeedMp should grow by 0.025 a
	// tick, even with no players left.
	assertEquals(20, dragon.a, 0);
	assertEquals(20, dragon.c, 0);
	assertEquals(1.025, dragon.moveSpeedMp, 1e-9);
	world.d.clear(); // everyone has left the dimension
	dragon.fakeTarget = null;
	tick(1);
	assertEquals(1.05, dragon.moveSpeedMp, 1e-9);
}

@Test
public void stayAndFireShootsFireballsAtThePlayerAtIntervals()
{
	attack(dragon.MODE_STAYNFIRE);
	dragon.attackHelper = 1;
	dragon.tickLimiter = 100;
	tick(1);
	assertEquals(1, fireballs());
	// The stub places a fireball at its shooter, so a box 10 blocks around the head finds it;
	// positive x and z point toward the player.
	bt fireball = (bt)world.a(bt.class, dragon.an.y.b(10, 10, 10)).get(0);
	assertSame(dragon, fireball.shooter);
	assertTrue(fireball.direction.x > 0 && fireball.direction.z > 0);
	tick(27);
	assertEquals(1, fireballs());
	tick(1);
	assertEquals(2, fireballs());
}

@Test
public void biteMadnessKeepsThePlayerAndBitesItNearTheHead()
{
	attack(dragon.MODE_BITEMADNESS);
	tick(1);
	assertSame(player, dragon.fakeTarget);
	player.d(dragon.an.o, dragon.an.p, dragon.an.q);
	// With tick counter V at 16 and the player on the head, the bite should cost 2 health, 20 to
	// 18.
	dragon.V = 16;
	tick(1);
	assertEquals(18, player.bx);
}

@Test
public void punchChargesAfterItsWaitAndEndsOnTheHit()
{
	attack(dragon.MODE_PUNCH);
	// tickLimiter 339 should start the charge on the next tick; the hit costs the player 4, 20 to
	// 16, and resets the mode to 0.
	dragon.tickLimiter = 339;
	tick(1);
	assertEquals(1, dragon.attackHelper);
	tick(1);
	player.d(dragon.an.o, dragon.an.p, dragon.an.q);
	tick(1);
	assertEquals(16, player.bx);
	assertEquals(0, dragon.attackMode);
}

@Test
public void freezerFiresFreezeballsAtThePlayer()
{
	attack(dragon.MODE_FREEZER);
	dragon.attackHelper = 1;
	dragon.V = 18;
	tick(2);
	assertEquals(1, count(EntityFreezeball.class));
	bt freezeball = (bt)world.a(EntityFreezeball.class, dragon.an.y.b(10, 10, 10)).get(0);
	assertTrue(freezeball.direction.x > 0 && freezeball.direction.z > 0);
}

@Test
public void whirlwindStopsThenPushesEntitiesAwayFromItsBody()
{
	attack(dragon.MODE_WHIRLWIND);
	dragon.attackHelper = 1;
	// Near-zero speed lets it stop within the loop's 10 ticks, moving attackHelper from 1 to 2.
	dragon.moveSpeedMp = 0.01;
	for (int index = 0; index < 10 && dragon.attackHelper == 1; index++)
	{
		tick(1);
	}
	assertEquals(2, dragon.attackHelper);
	assertTrue(dragon.moveSpeedMp <= 0.0);
	double centerX = (dragon.ao.y.a + dragon.ao.y.d) / 2;
	double centerZ = (dragon.ao.y.c + dragon.ao.y.f) / 2;
	// Placed 5 blocks on the +x side of the body's centre, the fq should gain positive x motion r.
	fq pushed = add(new fq(world), centerX + 5, dragon.ao.p, centerZ);
	tick(1);
	assertTrue(pushed.r > 0);
}

@Test
public void pickupHoldsThePlayerAboveTheHead()
{
	tick(1);
	attack(dragon.MODE_PICKUP);
	dragon.attackHelper = 1;
	dragon.fakeTarget = player;
	double headX = dragon.an.o;
	// The top of the head box is its min y b plus height J; the player is expected 2.1 above it.
	double headTop = dragon.an.y.b + dragon.an.J;
	tick(1);
	assertEquals(headX, player.o, 1e-9);
	assertEquals(headTop + 2.1, player.p, 1e-9);
}

@Test
public void seenFarTargetGetsAFireball()
{
	attack(dragon.MODE_BITEMADNESS);
	dragon.V = 16;
	tick(1);
	assertEquals(1, fireballs());
	// The cube of pb.w centred on (10, 96, 10) sits halfway between the dragon's start (0, 128, 0)
	// and the player, blocking the straight line between them, so the second tick adds no
	// fireball.
	for (int x = 9; x <= 11; x++)
		for (int y = 95; y <= 97; y++)
			for (int z = 9; z <= 11; z++)
				world.g(x, y, z, pb.w.bO);
	dragon.V = 16;
	tick(1);
	assertEquals(1, fireballs());
}

@Test
public void calmDragonFreezesAPlayerWithAnAggNear()
{
	crystals(3);
	dragon.V = 9;
	tick(1);
	assertEquals(0, count(EntityFreezeball.class));
	// A calm dragon at V 9 fires a freezeball only once an agg stands at the player.
	add(new agg(world), 20, 64, 20);
	dragon.V = 9;
	tick(1);
	assertEquals(1, count(EntityFreezeball.class));
}

@Test
public void hurtLowersHealthAndLearnsTheSource()
{
	assertTrue(dragon.ap.a(new md("arrow", player), 10));
	assertEquals(197, dragon.bx);
	assertEquals(0.08125, dragon.AI_bow_factor, 1e-6);
	assertEquals(0.0225, dragon.AI_player_known, 1e-6);
}

@Test
public void breaksBlocksInHeadAndBodyButNotUnbreakableOnes()
{
	tick(1);
	int headX = gk.c(dragon.an.o), headY = gk.c(dragon.an.p) + 2, headZ = gk.c(dragon.an.q);
	int bodyX = gk.c(dragon.ao.o), bodyY = gk.c(dragon.ao.p) + 2, bodyZ = gk.c(dragon.ao.q);
	world.g(headX, headY, headZ, pb.obsidianEnd.bO);
	world.g(bodyX, bodyY, bodyZ, pb.z.bO);
	world.g(bodyX, bodyY + 1, bodyZ, pb.w.bO);
	// The head's obsidianEnd and the pb.w above the body break, pb.z stays, and the broken block
	// falls with y motion -0.2.
	tick(1);
	assertEquals(0, world.getBlockId(headX, headY, headZ));
	assertEquals(0, world.getBlockId(bodyX, bodyY + 1, bodyZ));
	assertEquals(pb.z.bO, world.getBlockId(bodyX, bodyY, bodyZ));
	assertTrue(dragon.ax);
	EntityFallingObsidian falling = (EntityFallingObsidian)world.a(EntityFallingObsidian.class, dragon.an.y.b(10, 10, 10)).get(0);
	assertEquals(pb.obsidianEnd.bO, falling.blockId);
	assertEquals(-0.2, falling.s, 1e-9);
}

@Test
public void watchesArmourPotionsAndWhetherThePlayerSeesIt()
{
	player.armour = 12;
	player.b(new alg(aad.d.H, 100, 0));
	dragon.canseeLimiter = 5;
	dragon.V = 209;
	tick(1);
	assertEquals(12, dragon.AI_player_armor, 0);
	assertEquals(2, dragon.AI_player_potion, 0);
	assertEquals(6, dragon.canseeLimiter);
	// Turning the player from yaw 0 to yaw 180 takes canseeLimiter from counting up (5 to 6) to 0.
	player.u = 180;
	dragon.V = 209;
	tick(1);
	assertEquals(0, dragon.canseeLimiter);
}

/** Runs the 200 death ticks at the given rage and returns the chest on the exit portal. */
private hb die(int rage)
{
	dragon.rageDiff = rage;
	// Stub acq.J_ calls w_() while health is at or below 0; the stub world keeps a chest only
	// where a pb.au block was set.
	dragon.l(0);
	tick(200);
	return world.b(0, 68, 0);
}

@Test
public void deathPutsOutFireDropsOrbsAndBuildsThePortalWithItsChest()
{
	world.g(3, 60, 3, pb.ar.bO);
	hb chest = die(2);
	assertEquals(0, world.getBlockId(3, 60, 3));
	assertTrue(count(bz.class) > 0);
	assertEquals(pb.bH.bO, world.getBlockId(1, 64, 0));
	assertEquals(pb.bK.bO, world.getBlockId(0, 69, 0));
	assertSame(yr.z, chest.slots[13].item);
	assertEquals(Integer.valueOf(6), chest.slots[13].enchantments.get(jt.i));
	assertTrue(world.x.isDragonDead());
	assertTrue(dragon.G);
}

@Test
public void deathAtRageZeroFillsTheChestWithBlocks()
{
	hb chest = die(0);
	assertSame(pb.w, chest.slots[0].block);
	assertNull(chest.slots[13]);
}

@Test
public void saveAndLoadKeepLearnedFactorsAndRage()
{
	dragon.AI_sword_factor = 1.5F;
	dragon.AI_bow_factor = 2.5F;
	dragon.AI_player_known = 3.5F;
	dragon.rageDiff = 3;
	ady tag = new ady();
	dragon.d(tag);
	oq loaded = new oq(world);
	loaded.e(tag);
	assertEquals(1.5F, loaded.AI_sword_factor, 0);
	assertEquals(2.5F, loaded.AI_bow_factor, 0);
	assertEquals(3.5F, loaded.AI_player_known, 0);
	assertEquals(3, loaded.rageDiff);
	// An empty tag should still give rageDiff 2, though the stub tag reads a missing int as 0.
	loaded.e(new ady());
	assertEquals(2, loaded.rageDiff);
}

@Test
public void damageRulesForHeadBiteAndIgnoredSources()
{
	md sword = new md("player", player);
	// A player hit of 10 on the head costs 8 and sets AI_sword_factor to 8/150; in bite madness it
	// costs 5; the dragon's own mob hit costs nothing.
	dragon.an.a(sword, 10);
	assertEquals(192, dragon.bx);
	assertEquals(8 / 150F, dragon.AI_sword_factor, 1e-6);
	dragon.attackMode = dragon.MODE_BITEMADNESS;
	dragon.an.a(sword, 10);
	assertEquals(187, dragon.bx);
	assertTrue(dragon.an.a(md.a(dragon), 10));
	assertEquals(187, dragon.bx);
}

@Test
public void knownSwordAndBowLevelsStartAtTheirThresholds()
{
	// Index 0 sits just below the first threshold and each later value on one, so each level must
	// begin exactly there.
	float[] known = { 0.59F, 0.6F, 1.4F, 2.2F, 4F };
	float[] sword = { 1.19F, 1.2F, 2.2F, 3.2F };
	float[] bow = { 0.99F, 1F, 2.4F, 4F };
	for (int level = 0; level < known.length; level++)
	{
		dragon.AI_player_known = known[level];
		assertEquals(level, dragon.playerKnown());
	}
	for (int level = 0; level < sword.length; level++)
	{
		dragon.AI_sword_factor = sword[level];
		dragon.AI_bow_factor = bow[level];
		assertEquals(level, dragon.playerSwordf());
		assertEquals(level, dragon.playerBowf());
	}
}

@Test
public void sortThenReversePutsTheHighestWeightFirst()
{
	int[][] choice = { { 3, 6 }, { 9, 4 }, { 1, 10 }, { 5, 5 } };
	// Sorted by column 0: 1, 3, 5, 9; reversed: 9, 5, 3, 1.
	int[][] result = EntityDragonAIUtil.reverse(EntityDragonAIUtil.sort(choice));
	assertArrayEquals(new int[][] { { 9, 4 }, { 5, 5 }, { 3, 6 }, { 1, 10 } }, result);
}

@Test
public void triangleTellsInsideFromOutsideAndCountsTheEdge()
{
	assertTrue(EntityDragonAIUtil.triangle(2, 2, 0, 0, 10, 0, 0, 10));
	// (5, 0) lies on edge a-b and counts; at (8, 8), 8 + 8 > 10 puts it past the hypotenuse.
	assertTrue(EntityDragonAIUtil.triangle(2, 2, 0, 0, 0, 10, 10, 0));
	assertTrue(EntityDragonAIUtil.triangle(5, 0, 0, 0, 10, 0, 0, 10));
	assertFalse(EntityDragonAIUtil.triangle(8, 8, 0, 0, 10, 0, 0, 10));
}
}
