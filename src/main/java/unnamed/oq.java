/*
 * Runs a large flying entity made of seven parts that picks attacks, steers, breaks blocks and
 * finally dies with a set death sequence. On each tick, e() updates the angry flag, steps an
 * attack state machine and steers toward the point held in a, b and c. It also records yaw and
 * height in a 64-slot ring buffer and places the parts from that history. In the state machine,
 * attackMode names the mode, attackHelper is the phase inside it and tickLimiter is its timer. New
 * modes are drawn from weights built out of counters that the damage handler raises according to
 * what hit it. w_ counts its own calls in ay and over 200 calls clears recorded blocks, drops orbs
 * and builds a structure whose container is filled according to rageDiff.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class oq extends ajn
{
/**
 * a, b and c are the steering point. The server branch of e() turns and climbs toward (a, b, c)
 * measured from o, p, q. Attack modes, pickNewTarget and the damage handler all overwrite it.
 */
public double		a;
public double		b;
public double		c;
/**
 * Ring buffer written by e(). Each tick column 0 gets u and column 1 gets p; column 2 is never
 * written. It must keep 64 rows because a(int, float) wraps its indexes with & 0x3f.
 */
public double[][]		d;
/**
 * Newest row in d. It is -1 until the first flying tick, which fills every row with the current
 * values so that early lookups read real samples.
 */
public int			e;
/**
 * The seven parts in the order head, body, three tail pieces, then two wings; Z() returns this
 * array.
 */
public dg[]			am;
public dg			an;
public dg			ao;
public dg			ap;
public dg			aq;
public dg			ar;
public dg			as;
public dg   		at;
/**
 * av advances each flying tick by a step that shrinks as horizontal speed grows, and the step is
 * halved while ax is set. au holds the value from the tick before.
 */
public float		au;
public float		av;
/**
 * aw is cleared by pickNewTarget, and while it is true the steering code picks a new target. ax
 * holds the last blocked result of destroyBlocksInAABB; while it is true the move uses a fixed 0.8
 * factor and av steps at half rate.
 */
public boolean		aw;
public boolean		ax;
/**
 * Entity the steering point follows in e(). Setting it to null lets the wandering and retargeting
 * code choose a point instead.
 */
private nn			target;
/**
 * ay counts w_ calls and drives the 200-call death sequence.
 */
public int			ay;
/**
 * Nearest el found by updateNearbyEntity, or null.
 */
public el	 		az;
/**
 * Block positions collected on the first w_ call and removed a few per call afterwards.
 */
public List 		fireList;
/**
 * Raised by 0.01F per tick in whirlwind phase 2 and set back to 1.0F in phase 3.
 */
public float		wingSpeedMp;

// dragon AI state
public static boolean animtext_done;
/**
 * Player held across the phases of a mode. It is kept apart from target, which steering and the
 * ranged attacks use and which is often cleared each tick.
 */
public nn fakeTarget;
/**
 * Becomes true once the el count in k drops below 1 + rageDiff. Nothing in this class sets it back
 * to false.
 */
public boolean angry;
/**
 * Static copy of angry, refreshed at the top of every e() call, so with several instances it
 * reflects whichever one updated last.
 */
public static boolean stangry;
/**
 * 0 means idle; otherwise it holds one of the MODE_ values. attackModeLast lowers that mode's
 * weight at the next pick.
 */
public int attackMode;
public int attackModeLast;
/**
 * Phase inside the current mode. In stay-and-fire it also counts shots.
 */
public int attackHelper;
/**
 * Mode timer, raised by one per tick while the attack block runs; punch and freezer add a second
 * step while waiting. resetTickLimiter makes it negative, which lengthens the idle wait before the
 * next pick.
 */
public int tickLimiter;
/**
 * Counts consecutive checks in which this entity stood outside a random player's view triangle. It
 * goes back to 0 when the entity is inside the triangle, and on every mode pick.
 */
public int canseeLimiter;
/**
 * Copied from k.q each tick while not angry, so it is frozen once angry. It scales timers, damage,
 * fire rate and the reward set.
 */
public int rageDiff;
/**
 * Counts down from 400 while not angry; each of those 399 ticks clears target.
 */
public int cooldown;
/**
 * Multiplier applied to the movement call. Dive, punch and whirlwind ramp it themselves; in other
 * modes it falls back by 0.025 per tick.
 */
public double moveSpeedMp;
/**
 * Counters raised only in the damage handler and kept across saves: sword and bow by hit type,
 * badass by explosions, and known by every counted hit. Armor and potion are sampled from a player
 * every 30 ticks and are not saved.
 */
public float AI_sword_factor;
public float AI_bow_factor;
public float AI_badass_factor;
public float AI_player_known;
public float AI_player_armor;
public float AI_player_potion;

/**
 * Mode codes stored in attackMode. MODE_DIVEBOMB must stay the largest, because e() tests
 * attackMode < MODE_DIVEBOMB to mean not diving. MODE_PICKUP is not among the six weighted
 * entries, so the pick never selects it.
 */
public int MODE_DIVEBOMB = 10;
public int MODE_STAYNFIRE = 4;
public int MODE_BITEMADNESS = 5;
public int MODE_PUNCH = 6;
public int MODE_FREEZER = 7;
public int MODE_WHIRLWIND = 8;
public int MODE_PICKUP = 9;

/**
 * Ranks returned by playerKnown, in rising order.
 */
private int KNOWN_NONE = 0;
private int KNOWN_LOW = 1;
private int KNOWN_GOOD = 2;
private int KNOWN_GREAT = 3;
private int KNOWN_BROS = 4;

/**
 * Codes stored into the float AI_player_potion; 0 means neither effect was seen.
 */
private int POTION_SWIFTNESS = 1;
private int POTION_SLOWNESS = 2;

/**
 * Row count of the weight table in e(); it must equal the six entries filled there.
 */
public static int ATTACKMODES = 6;

private int testingMode = -1; // -1 disables the forced attack mode

/**
 * Sets the history index to -1 so the first flying tick seeds d, builds the seven parts into am
 * and the named part fields in one expression, and starts steering toward height 100. The static
 * animtext_done is reset here, which affects every instance.
 */
public oq(xd par1World)
{
	super(par1World);
	d = new double[64][3];
	e = -1;
	au = 0.0f;
	av = 0.0f;
	aw = false;
	ax = false;
	ay = 0;
	az = null;
	fireList = null;
	wingSpeedMp = 1.0f;

	am = (new dg[] { an = new dg(this, "head", 6F, 6F), ao = new dg(this, "body", 8F, 8F), ap = new dg(this, "tail", 4F, 4F), aq = new dg(this, "tail", 4F, 4F), ar = new dg(this, "tail", 4F, 4F), as = new dg(this, "wing", 4F, 4F), at = new dg(this, "wing", 4F, 4F) });
	aA = 200;
	l(aA);
	bm = "/mob/enderdragon/ender.png";
	a(16F, 8F);
	S = true;
	ab = true;
	b = 100D;
	ak = true;
	
	angry = false;
	fakeTarget = null;
	attackMode = 0;
	attackHelper = 0;
	tickLimiter = 0;
	moveSpeedMp = 1.0;
	
	AI_sword_factor = 0.0f;
	AI_bow_factor = 0.0f;
	AI_badass_factor = 0.0f;
	AI_player_known = 0.0f;
	AI_player_armor = 0.0f;
	AI_player_potion = 0.0f;
	
	animtext_done = false;
	
	rageDiff = 0;
	
	cooldown = 400;
}

/**
 * Seeds key 16 of ac with aA. e() overwrites it with bx each tick when k.F is false, and x() reads
 * it back.
 */
protected void b()
{
	super.b();
	ac.a(16, new Integer(aA));
}

/**
 * Returns {yaw, y, third column} blended between history slot ticksBack and the slot before it.
 * The third column is never written in this class, so it stays 0.
 */
public double[] a(int ticksBack, float partialTicks)
{
	if (bx <= 0)
	{
		partialTicks = 0.0F;
	}
	// partialTicks is turned into the weight of the older sample, so 1.0 returns the newest entry
	// exactly. When dead the weight becomes 1.0, so the older sample is used unblended.
	partialTicks = 1.0F - partialTicks;
	// Ring-buffer lookup: e is the newest slot, so ticksBack steps back that many ticks; "& 0x3f"
	// wraps into 0..63 and works only while d has 64 rows. For example e=2, ticksBack=5 gives
	// index 61.
	int index = e - ticksBack & 0x3f;
	int prevIndex = e - ticksBack - 1 & 0x3f;
	double result[] = new double[3];
	double base = d[index][0];
	double delta;
	// Wraps the yaw difference into [-180, 180) so the blend turns the short way. For example,
	// base 170 and older -170 give delta -340, which becomes 20, and a weight of 0.5 returns 180.
	for (delta = d[prevIndex][0] - base; delta < -180D; delta += 360D) 
	{
		;
	}
	for (; delta >= 180D; delta -= 360D) 
	{
		;
	}
	result[0] = base + delta * partialTicks;
	// Height is blended without any wrapping.
	base = d[index][1];
	delta = d[prevIndex][1] - base;
	result[1] = base + delta * partialTicks;
	result[2] = d[index][2] + (d[prevIndex][2] - d[index][2]) * partialTicks;
	return result;
}
/**
 * Per-tick update. The rage check and the attack state machine run before steering, so the a, c
 * and target a mode sets are what the movement uses on the same tick. The history push also comes
 * before the part placement that reads it.
 */
public void e()
{
	
	stangry = angry;
	
	// random roar
	if (bx > 0 && V % 100 == 0 && U.nextInt(4) == 0)
	{
		System.out.println("ROAR");
		int sound = U.nextInt(2);
		k.a(this, "dragon.roar" + (sound+1), 1.0F, 4.0F);
	}
	
	// With rageDiff 2, angry turns on when fewer than three el entities remain. Because rageDiff
	// is copied from k.q only while not angry, this threshold is fixed from then on.
	if (EntityDragonMPUtil.countEntities(k, el.class) < (1 + rageDiff))
	{
		angry = true;
	}
	
	if (!angry)
	{
		rageDiff = k.q;
	}
	
	if (bx > 0 && !k.F)
	{
		// With rageDiff 1 or less no mode is ever picked here, though the view check further down
		// still runs.
		if ((angry && rageDiff > 1)) // the dragon attacks
		{
			tickLimiter++;
			// A pick needs idle mode, tickLimiter past 135 + (4 - rageDiff) * 20 and a 1-in-20
			// roll each tick. That threshold is 155 at rage 3 and 175 at rage 2.
			if (tickLimiter > (135 + (4 - rageDiff)*20) && attackMode == 0 && angry && U.nextInt(20) == 0)
			{
			    // Weights are truncated to int. With all learned factors at 0 they come out as 1
			    // for dive, stay-and-fire, bite, punch and freeze. Whirlwind gets 0, because its
			    // last term is 2 * (0 + 0) while playerKnown is at most KNOWN_LOW.
			    int ch_dive = (int)( (10F*AI_sword_factor+(9F*AI_bow_factor)) + ((playerSwordf()>=1) ? 3F*AI_sword_factor : AI_sword_factor) + 1F);
				int ch_snfi = (int)( (8F * AI_bow_factor+(9F*AI_sword_factor)) + ((playerSwordf()>=1) ? 5F*AI_sword_factor : 2F*AI_sword_factor) + 1F);
				int ch_bite = (int)((18F * AI_bow_factor + (playerBowf()>=2 ? 6F*AI_bow_factor : 0F)) - 4F*AI_sword_factor + 1F);
				int ch_pnch = (int)( (14F * AI_bow_factor+((playerBowf()>=1) ? 5F*AI_bow_factor : 3F*AI_bow_factor)) - 1F*AI_sword_factor + 1F);
				int ch_frze = (int)(  (12F*AI_sword_factor) + (11F * AI_bow_factor) + 1F);
				int ch_wind = (int)(  (10F*AI_sword_factor) + (10F * AI_bow_factor) + (playerKnown() <= (KNOWN_LOW) ?  (2F*(AI_sword_factor+AI_bow_factor)) : 2F) );
				
				// Integer division: below KNOWN_GREAT, any bite weight under 8 drops to 0.
				if (playerKnown() <= (KNOWN_GOOD))
				{
					ch_bite /= 8;
				}
				
				if (AI_badass_factor >= 0.3) // prefers stay-and-fire against players that use explosions
				{
					// Compound assignment on an int converts the result back with truncation, so
					// 10 becomes 14.
					ch_snfi *= 1.4125F;
				}
				// Compares a float against the int code 2, so only an exact 2.0F matches.
				if (AI_player_potion == POTION_SLOWNESS)
				{
					// slowed player: favour dive, stay-and-fire and punch
					if (ch_dive > 0) ch_dive *= 1.425F;
					if (ch_snfi > 0) ch_snfi *= 1.425F;
					if (ch_pnch > 0) ch_pnch *= 1.235F;
				}
				if (AI_player_armor > 10F)
				{
					// armoured player: favour stay-and-fire and whirlwind
					if (ch_snfi > 0) ch_snfi *= 1.095F;
					if (ch_wind > 0) ch_wind *= 1.105F;
				}
				// canseeLimiter / 8 is integer division. Values 9 to 15 leave the weights
				// unchanged, 16 to 23 double them, and the factor keeps growing while the entity
				// stays unseen.
				if (canseeLimiter > 8)
				{
					if (ch_snfi > 0) ch_snfi *= (canseeLimiter / 8);
					if (ch_pnch > 0) ch_pnch *= (canseeLimiter / 8);
					if (ch_bite > 0) ch_bite *= (canseeLimiter / 8);
					if (ch_wind > 0) ch_wind *= (canseeLimiter / 8);
				}
				// Freeze is ruled out when a randomly chosen player is within 60 by
				// EntityDragonMPUtil.getDistanceToEntity, so the outcome can differ between
				// players from one pick to the next.
				if (ch_frze > 0)
				{
					nn player = getPlayer();
					if (player != null && EntityDragonMPUtil.getDistanceToEntity(player, this) <= 60.0) ch_frze = 0;
				}
				
				// Each division by 1.285 below truncates: a repeated weight of 5 becomes 3, and 1
				// becomes 0.
				int chosenMode = 0;
				
				// make repeating the last attack less likely
				if (attackModeLast == MODE_PUNCH) ch_pnch /= 1.285;
				else if (attackModeLast == MODE_STAYNFIRE) ch_snfi /= 1.285;
				else if (attackModeLast == MODE_DIVEBOMB) ch_dive /= 1.285;
				else if (attackModeLast == MODE_BITEMADNESS) ch_bite /= 1.285;
				else if (attackModeLast == MODE_FREEZER) ch_frze /= 1.285;
				else if (attackModeLast == MODE_WHIRLWIND) ch_wind /= 1.285;
				
				// Each row pairs a weight with its mode code, so sort and reverse can reorder rows
				// while keeping each pairing intact.
				int[][] choice = new int[ATTACKMODES][2];
				{
					choice[0][0] = ch_pnch;
					choice[0][1] = MODE_PUNCH;
					choice[1][0] = ch_snfi;
					choice[1][1] = MODE_STAYNFIRE;
					choice[2][0] = ch_dive;
					choice[2][1] = MODE_DIVEBOMB;
					choice[3][0] = ch_bite;
					choice[3][1] = MODE_BITEMADNESS;
					choice[4][0] = ch_frze;
					choice[4][1] = MODE_FREEZER;
					choice[5][0] = ch_wind;
					choice[5][1] = MODE_WHIRLWIND;
				}
				
				// The roll picks by row position in choiceres: row 0 on 6 of 14 values, rows 1 and
				// 2 on 3 each, rows 3 and 4 on 1 each, and row 5 never. The weights act only
				// through the order that sort and reverse leave.
				choice = EntityDragonAIUtil.sort(choice);
				int[][] choiceres = EntityDragonAIUtil.reverse(choice);
				int roll = U.nextInt(14);
				
				System.out.println("rs " + roll);
				
				if (roll < 6) chosenMode = choiceres[0][1];
				else if (roll >= 6 && roll < 9) chosenMode = choiceres[1][1];
				else if (roll >= 9 && roll < 12) chosenMode = choiceres[2][1];
				else if (roll == 12) chosenMode = choiceres[3][1];
				else chosenMode = choiceres[4][1];
			    System.out.println("CHOICE dive " + ch_dive + " ; snfi " + ch_snfi + " ; bite " + ch_bite + " ; pnch " + ch_pnch + " ; frze " + ch_frze + " ; wind " + ch_wind);
				System.out.println("OPTIONS 0: " + choiceres[0][0] + " ; 1: " + choiceres[1][0] + " ; 2: " + choiceres[2][0] + " ; 3: " + choiceres[3][0] + " ; 4: " + choiceres[4][0]);
				System.out.println("OPTIONA 0: " + choiceres[0][1] + " ; 1: " + choiceres[1][1] + " ; 2: " + choiceres[2][1] + " ; 3: " + choiceres[3][1] + " ; 4: " + choiceres[4][1]);
				attackMode = chosenMode;
				if (testingMode != -1) attackMode = testingMode;
				
				// reset everything
				attackHelper = 0;
				tickLimiter = 0;
				// chosenMode is always one of the MODE_ values above 0, so canseeLimiter is reset on
				// every pick.
				if (chosenMode > 0)
				{
					canseeLimiter = 0;
				}
			}
			
			System.out.println("attackmode " + attackMode + " ; " + attackHelper + " ; " + tickLimiter);
			
			// Dive phase 0 climbs toward height 120 until p reaches 100. Phase 1 lowers the
			// steering height to 10 and speeds up, moving to phase 3 once p is at most 20. Phase 3
			// hands control back.
			if (attackMode == MODE_DIVEBOMB)
			{
				if (attackHelper == 0)
				{
					if (p < 100)
					{
						b = 120D;
					}
					else
					{
						attackHelper = 1;
					}
					
					target = null;
				}
				else if (attackHelper == 1) // fly over player and stay there
				{
					// Starting from 1.0, the multiplier reaches its 1.875 cap after 35 ticks at
					// 0.025 each.
					if (moveSpeedMp < 1.875) moveSpeedMp += 0.025;
					b = 10D;
					target = null;
					
					tickLimiter = 1; // so ender dragon continues to aim for player
					
					if (p <= 20) 
					{
						attackHelper = 3; // skip the second part of attack
						s = 0.0D;
					}
				}
				else if (attackHelper == 2) // waiting for cooldown
				{
					if (tickLimiter > 80) attackHelper = 3;
					b = 30D;
					target = null;
				}
				else if (attackHelper == 3) // pick a target again
				{
					// Resumes on the held player if there is one, else a random one. The negative
					// reset minus 40 more delays the next pick.
					target = (fakeTarget != null ? fakeTarget : getPlayer());
					fakeTarget = null;
					
					attackMode = 0;
					attackHelper = 0;
					resetTickLimiter();
					tickLimiter -= 40; // cooldown time before he can do anything else again
				}
				
				// Phases 0 to 2 keep the steering point over the held player and damp horizontal
				// speed. A component of 3 becomes 0.6, while values up to 2 are left alone.
				if (attackHelper < 3)
				{
					if (fakeTarget == null) fakeTarget = getPlayer();
					
					// fakeTarget comes from getPlayer, which gives null for an empty player list.
					if (fakeTarget != null)
					{
						a = fakeTarget.o;
						c = fakeTarget.q;
					}
					if (Math.abs(r) > 2)
					{
						r /= 5;
					}
					if (Math.abs(t) > 2)
					{
						t /= 5;
					}
				}
			}
			else if (attackMode == MODE_STAYNFIRE)
			{
				// Stay-and-fire climbs first, then swings between phase 1 (climb toward 125 until
				// p passes 110) and phase 2 (sink toward 80 until p is 100 or less). Each shot
				// also increments attackHelper, so once it passes 2 neither altitude branch runs.
				if (attackHelper == 0)
				{
					if (p < 100)
					{
						b = 120D; //fly high
					}
					else attackHelper = 1;
				}
				else if (attackHelper > 0)
				{
					if (attackHelper == 1) // start circle one
					{
						if (p < 110)
						{
							b = 125D; //fly high
						}
						else attackHelper = 2;
					}
					else if (attackHelper == 2) // descend back down
					{
						if (p > 100)
						{
							b = 80D; //fly low
						}
						else attackHelper = 1; // circle back up
					}

					if (fakeTarget == null) fakeTarget = getPlayer();
					if (fakeTarget != null) target = fakeTarget;
					
					// A shot comes when tickLimiter exceeds 33 - rageDiff * 3, so at rage 3 there
					// is one every 25 ticks. The mode ends once attackHelper exceeds a fresh roll
					// of 10 to 24 after a shot.
					if (tickLimiter > (33 - (rageDiff*3)))
					{
						tickLimiter = 0;
						shootFireball();
						attackHelper += 1;
						if (attackHelper > (U.nextInt(15) + 10))
						{
							attackMode = 0;
							attackHelper = 0;
							resetTickLimiter();
							target = null; //let the code below repick a target
							fakeTarget = null;
						}
					}
					
					if (target != null)
					{
						a = target.o;
						c = target.q;
						if (!m(target)) attackHelper += 1; // in case ender dragon cannot see the player
					}
					
					target = null; //let the code below repick a target
				}
				
				// Horizontal speed components beyond ±0.2 are set to ±0.15, keeping horizontal
				// motion small while firing.
				if (r > 0.2D)
				{
					r = 0.15D;
				}
				else if (r < -0.2D)
				{
					r = -0.15D;
				}
				if (t > 0.2D)
				{
					t = 0.15D;
				}
				else if (t < -0.2D)
				{
					t = -0.15D;
				}
			}
			else if (attackMode == MODE_BITEMADNESS)
			{
				// just wait for a player to bite
				if (fakeTarget == null)	fakeTarget = getPlayer();
				if (fakeTarget != null) target = fakeTarget;
				
				// The limit is rerolled every tick, so the bite mode ends somewhere after 351 to
				// 400. Each hit taken adds 50, which brings the end closer.
				if (tickLimiter > (400 - U.nextInt(50))) // maximum bite time
				{
					target = null;
					fakeTarget = null;
					attackMode = 0;
					attackHelper = 0;
					tickLimiter = 0;
				}
			}
			else if (attackMode == MODE_PUNCH)
			{
				// Together with the step at the top of the block, tickLimiter rises by two per
				// tick here, so passing 340 takes about 170 ticks.
				if (attackHelper == 0) // wait before charging
				{
				    tickLimiter++;
				    target = null;
				    if (tickLimiter > 340) attackHelper = 1;
				}
				else // and off he goes
				{
					// Ramps the multiplier by 0.035 per tick toward 4.45. The end-of-block decay
					// skips punch, so the boost holds until the mode ends.
					if (moveSpeedMp < 4.45) moveSpeedMp += 0.035;
					if (target == null)
					{
						target = getPlayer();
					}
					else
					{
				        // Contact is when target.f(an) is under 65. Damage is 2 + rageDiff, which
				        // is 5 at rage 3.
				        double dist = target.f(an);
				        if (dist < 65.0D)
				        {
				        	target.a(md.a(this), (2 + rageDiff)); // punch damage depends on rage level
				        	target = null;
				        	attackMode = 0;
				        	attackHelper = 0;
				        	resetTickLimiter();
				        }
					}
				}
			}
			else if (attackMode == MODE_FREEZER)
			{
				// Freezer waits the same way as punch, double-stepping past 300 in about 150
				// ticks. It then shoots a freezeball every 20 ticks of V until target.f(an) falls
				// under 105.
				if (attackHelper == 0) // wait before attacking
				{
				    tickLimiter++;
				    target = null;
				    if (tickLimiter > 300) attackHelper = 1;
				}
				else if (attackHelper == 1) // actually doin' it!
				{
					if (target == null)
					{
						target = getPlayer();
					}
					else
					{
						if (V % 20 == 0) shootFreezeball();
				        double dist = target.f(an);
				        if (dist < 105.0D)
				        {
				        	fakeTarget = target;
				        	target = null;
				        	attackMode = 0;
				        	attackHelper = 0;
				        	// Starting the idle wait at 140, instead of a negative reset, makes
				        	// the next pick come sooner. The target carries over through
				        	// fakeTarget.
				        	tickLimiter = 140;
				        }
					}
				}
			}
			else if (attackMode == MODE_PICKUP)
			{
				// Phase 0 chases a player until target.f(an) is under 25. Phase 1 then holds that
				// player in fakeTarget while tickLimiter stays under 360, sets the steering height
				// to 230 and calls fakeTarget.c with the head part's o and q and a height of
				// an.y.b + an.J + 2.1. Clearing fakeTarget ends the mode on the next tick.
				if (attackHelper == 0) // should be near player
				{
					if (target == null)
					{
						target = getPlayer();
					}
					else
					{
				        if (target.f(an) < 25.0D)
				        {
				            attackHelper = 1;
				            tickLimiter = 1;
				            fakeTarget = target;
				        }
					}
				}
				else if (attackHelper == 1) // pickup animation
				{
					if (fakeTarget == null)
					{
						attackMode = 0;
						attackHelper = 0;
						resetTickLimiter();
					}
					else
					{
						target = null; //let the code below repick a target
						if (tickLimiter < 360)
						{
							b = 230.0;
							fakeTarget.c(an.o, an.y.b + an.J + 2.1D, an.q, fakeTarget.u, fakeTarget.v);
						}
						else
						{
							fakeTarget = null;
						}
					}
				}
			}
			else if (attackMode == MODE_WHIRLWIND)
			{
				// Phase 0 flies toward the held player at height 80 until the distance from the
				// head part is under 350. Phase 1 bleeds the multiplier by 0.005 per tick, about
				// 200 ticks from 1.0. Phase 2 pushes nearby entities until tickLimiter passes 800,
				// and phase 3 restores speed and retargets.
				if (attackHelper == 0) // look for player
				{
					if (fakeTarget == null)
					{
						fakeTarget = getPlayer();
					}
					else
					{
						a = fakeTarget.o;
						c = fakeTarget.q;
						b = 80.0D;
						target = null;
						if (EntityDragonMPUtil.getDistanceToEntity(fakeTarget, an) < 350.0)
						{
							attackHelper = 1;
							tickLimiter = 1;
						}
					}
				}
				else if (attackHelper == 1) // slowdown to 0
				{
					if (moveSpeedMp > 0.0) moveSpeedMp -= 0.005;
					else attackHelper = 2;
					target = null;
				}
				else if (attackHelper == 2) // whirlwind
				{
					wingSpeedMp += 0.01F;
					
					// Push strength grows by 0.066 per tick of the timer: at tickLimiter 300 it is
					// 19.8.
					double power = tickLimiter * 0.066;
					
					double centerX = (ao.y.a + ao.y.d) / 2.0D;
					double centerZ = (ao.y.c + ao.y.f) / 2.0D;
					// The search box around the body widens by 1.5 per tick on each horizontal
					// side.
					for(Iterator iterator = k.b(this, ao.y.b(4.0D + tickLimiter * 1.5D, p - 55D, 4.0D + tickLimiter * 1.5D).d(0.0D, 0.0D, 0.0D)).iterator(); iterator.hasNext();)
					{
						nn entity = (nn)iterator.next();
						if(entity instanceof acq 
								|| entity instanceof fq
								|| entity instanceof nm
								|| entity instanceof av
								|| entity instanceof bt)
						{
							double dx = entity.o - centerX;
							double dz = entity.q - centerZ;
							// Dividing dx by a squared distance gives a push that falls off with
							// distance. An entity 2 away along x gets 2 / (4 * 3.5) = 0.143 times
							// power sideways, plus a fixed upward amount.
							double distSq = (dx * dx + dz * dz) * 3.5;
							EntityDragonMPUtil.addVelocity(entity, (dx / distSq) * power, 0.0703500298023224D, (dz / distSq) * power);
						}
					}
					
					if (tickLimiter > 800) attackHelper = 3; //cooldown
					if (target == null) target = getPlayer();
				}
				else if (attackHelper == 3) // cooldown
				{
					// Adds 0.025 per tick back toward 1.0, then ends the mode and resumes on the
					// held player or a random one.
					target = null;
					wingSpeedMp = 1.0F;
					if (moveSpeedMp < 1.0) moveSpeedMp += 0.025;
					else
					{
						moveSpeedMp = 1.0;
						attackMode = 0;
						attackHelper = 0;
						resetTickLimiter();
						target = fakeTarget;
						if (target == null) target = getPlayer();
						fakeTarget = null;
					}
				}
			}
			
			// Keeps an active mode's timer from starting below 0. In idle mode the negative value
			// stands as extra wait.
			if (attackMode > 0 && tickLimiter < 0) tickLimiter = 0;
			// Bleeds boosted speed by 0.025 per tick outside the three modes that manage their own
			// multiplier.
			if (moveSpeedMp > 1.0 && (attackMode != MODE_PUNCH && attackMode != MODE_DIVEBOMB && attackMode != MODE_WHIRLWIND)) moveSpeedMp -= 0.025; //don't reset move speed during these modes
			
			// On entering a new mode the limiter is reset, which makes it negative; the clamp above
			// sets it back to 0 on the next tick.
			if (attackMode != attackModeLast && attackMode != 0)
			{
				attackModeLast = attackMode;
				resetTickLimiter();
			}
	}
		// While idle, runs every 21 - rageDiff * 2 ticks of V (every 15 at rage 3). It tests
		// whether this entity stands inside a triangle reaching 200 units out from a random
		// player, with corners at 32 degrees off the mirrored facing.
		if (V % (21 - rageDiff*2) == 0 && attackMode == 0)
		{
			acq player = (acq)getPlayer();

	    	if (player != null)
	    	{
	    		double px = player.o;
	    		double pz = player.q;

	    		double py = wrapAngle(player.u);
	    		py = 360D - py; // facing values are inverted
	    		
	    		int t1x = (int)(px - EntityDragonAIUtil.lendirx(200.0, py - 32));
	    		int t1z = (int)(pz - EntityDragonAIUtil.lendiry(200.0, py - 32));
	    			    		
	    		int t2x = (int)(px + EntityDragonAIUtil.lendirx(200.0, py + 32));
	    		int t2z = (int)(pz + EntityDragonAIUtil.lendiry(200.0, py + 32));
	    		
	    		// is the dragon inside the player's view triangle?
	    		if (!EntityDragonAIUtil.triangle((int)o, (int)q, (int)px, (int)pz,
	    										  t1x, t1z,
	    										  t2x, t2z))
	    			canseeLimiter++;
	    		else canseeLimiter = 0;
	    		System.out.println("canseelimiter " + canseeLimiter);
	    	}
		}
	}
	
	// au keeps the previous av so that both the old and the new value exist after the step below.
	au = av;
	if (!k.F)
	{
		ac.b(16, bx);
		
		// watch the player's armour and potions
		yw player = (yw)getPlayer();
		// getPlayer gives null on an empty player list, and the cast assumes every entry is a yw.
		if (V % 30 == 0 && player != null && m(player))
		{
			// Sampled only every 30 ticks and only while m(player) is true, so these values can
			// lag behind the player.
			AI_player_armor = player.au();
			if (player.a(aad.c))
			{
				AI_player_potion = POTION_SWIFTNESS;
			}
			else if (player.a(aad.d))
			{
				AI_player_potion = POTION_SLOWNESS;
			}
			else AI_player_potion = 0.0F;
		}
	}
	// With bx at or below zero, the tick only spawns a particle within ±4 horizontally and ±2
	// around p + 2. Flight, targeting and part placement are skipped.
	if (bx <= 0)
	{
		float offsetX = (U.nextFloat() - 0.5F) * 8F;
		float offsetY = (U.nextFloat() - 0.5F) * 4F;
		float offsetZ = (U.nextFloat() - 0.5F) * 8F;
		EntityDragonMPUtil.spawnParticle(k, "largeexplode", o + offsetX, p + 2D + offsetY, q + offsetZ, 0.0D, 0.0D, 0.0D);
	}
	else
	{
		updateNearbyEntity();
		// The step falls as horizontal motion grows. If gk.a of the squared r and t gives 0.1, the
		// step is 0.2 / 2 = 0.1; it then doubles for each unit of s.
		float wingStep = 0.2F / (gk.a(r * r + t * t) * 10F + 1.0F);
		
		wingStep *= (float)Math.pow(2D, s);
		if (ax)
		{
			av += wingStep * 0.5F;
		}
		else
		{
			av += wingStep;
		}
		for (; u >= 180F; u -= 360F) { }
		for (; u < -180F; u += 360F) { }
		// First flying tick only: fills every row so that lookups up to 16 ticks back read the
		// current pose.
		if (e < 0)
		{
			for (int index = 0; index < d.length; index++)
			{
				d[index][0] = u;
				d[index][1] = p;
			}
		}
		// Advances before writing, so e always names the slot just written.
		if (++e == d.length)
		{
			e = 0;
		}
		d[e][0] = u;
		d[e][1] = p;
		// With k.F set, the entity only eases toward bW, bX, bY and the bZ yaw, covering 1 / bV of
		// the gap per tick. With bV at 3 it moves a third of the way, then half of the rest, then
		// the remainder.
		if (k.F)
		{
			if (bV > 0)
			{
				double newX = o + (bW - o) / bV;
				double newY = p + (bX - p) / bV;
				double newZ = q + (bY - q) / bV;
				double yawDiff;
				for (yawDiff = bZ - u; yawDiff < -180D; yawDiff += 360D) { }
				for (; yawDiff >= 180D; yawDiff -= 360D) { }
				u += yawDiff / bV;
				v += (ca - v) / bV;
				bV--;
				d(newX, newY, newZ);
				b(u, v);
			}
		}
		else
		{
			// dx, dy and dz are taken before any retargeting below, so this tick's climb and turn
			// use the old point. The alignment vector is built from the updated point.
			double dx = a - o;
			double dy = b - p;
			double dz = c - q;
			double distSq = dx * dx + dy * dy + dz * dz;
			// Outside dive, and in dive phase 2, the point follows target. Without a target it
			// drifts by Gaussian steps with standard deviation 2 on each horizontal axis.
			if (attackMode < MODE_DIVEBOMB || (attackMode == MODE_DIVEBOMB && attackHelper == 2))
			{
				if (target != null)
				{
					a = target.o;
					c = target.q;
					
					double targetDx = a - o;
					double targetDz = c - q;
					double horizontalDist = Math.sqrt(targetDx * targetDx + targetDz * targetDz);
					// Height above the target grows with horizontal distance: at 400 away it is
					// 0.4 + 5 - 1 = 4.4. It is capped at 10 from about 768 away.
					double heightOffset = 0.4F + horizontalDist / 80D - 1.0D;
					if (heightOffset > 10D)
					{
						heightOffset = 10D;
					}
					b = target.y.b + heightOffset;
				}
				else
				{
					a += U.nextGaussian() * 2D;
					c += U.nextGaussian() * 2D;
				}
			}
			// The current course is kept only when the squared distance to the point is between
			// 100 and 22500 (10 to 150 units), aw, A and B are false, and either the entity is
			// angry or a roll passes. That roll fails 1 time in 106 at canseeLimiter 0, rising to
			// 1 in 5 from 17 on.
			if (attackMode < MODE_DIVEBOMB)
			{
				if (!aw && !(distSq < 100D) && !(distSq > 22500D) && !A && !B
						&& (angry || U.nextInt(Math.max(106 - (canseeLimiter*6), 5)) != 0))
				{
					// the dragon decides if he is attacking the player
					if (angry && target == null)
					{
						// An angry entity without a target has a 1-in-42 chance per tick of
						// picking one while on course.
						if (U.nextInt(42) == 0) pickNewTarget();
					}
				}
				else
				{
					pickNewTarget();
				}
			}
			if (!angry && cooldown > 1) {target = null; cooldown--;}
			
			// Climb rate is the height gap divided by the horizontal gap, capped at ±0.6, and a
			// tenth of it is added to s. For example, 20 up over 10 across gives 2, which is
			// clamped to 0.6, so s gains 0.06.
			dy /= gk.a(dx * dx + dz * dz);
			float maxClimb = 0.6F;
			if (dy < -maxClimb)
			{
				dy = -maxClimb;
			}
			if (dy > maxClimb)
			{
				dy = maxClimb;
			}
			s += dy * 0.1F;
			for (; u < -180F; u += 360F) { }
			for (; u >= 180F; u -= 360F) { }
			// Yaw that faces the point, wrapped and limited to a 50-degree correction each tick.
			double targetYaw = 180D - Math.atan2(dx, dz) * 180D / Math.PI;
			double yawDelta;
			for (yawDelta = targetYaw - u; yawDelta < -180D; yawDelta += 360D) { }
			for (; yawDelta >= 180D; yawDelta -= 360D) { }
			if (yawDelta > 50D)
			{
				yawDelta = 50D;
			}
			if (yawDelta < -50D)
			{
				yawDelta = -50D;
			}
			bo toTarget = bo.b(a - o, b - p, c - q).c();
			bo heading = bo.b(gk.a((u * 3.1415927F) / 180F), s, -gk.b((u * 3.1415927F) / 180F)).c();
			// Maps heading.b(toTarget) plus 0.5, over 1.5: a result of 1 gives 1, and -0.5 or
			// below gives 0.
			float alignment = (float)(heading.b(toTarget) + 0.5D) / 1.5F;
			if (alignment < 0.0F)
			{
				alignment = 0.0F;
			}
			// cg acts as a turn rate. It keeps 80% of itself each tick, gains a share of yawDelta
			// that shrinks with speed, and turns u by a tenth of itself.
			cg *= 0.8F;
			float speedFactor = gk.a(r * r + t * t) + 1.0F;
			double speed = Math.sqrt(r * r + t * t) + 1.0D;
			if (speed > 40D)
			{
				speed = 40D;
			}
			cg = (float)(cg + yawDelta * (0.7F / speed / speedFactor));
			u += cg * 0.1F;
			
			// At rest speed is 1, so speedWeight is 1 and the value passed to a scales fully with
			// alignment. At speed 3 it is 0.5, an even split between aligned and fixed parts.
			float speedWeight = (float)(2D / (speed + 1.0D));
			float baseAccel = 0.06F;
			a(0.0F, -1F, baseAccel * (alignment * speedWeight + (1.0F - speedWeight)));
			// Outside dive, the move scales all motion by moveSpeedMp, or by 0.8 while ax is set;
			// dive scales only the vertical part. The drag after this block runs after both
			// branches, so outside dive horizontal motion gets a drag factor and s gets 0.91 twice
			// per tick.
			if (attackMode != MODE_DIVEBOMB)
			{
				if (ax)
				{
					b(r * 0.8F, s * 0.8F, t * 0.8F);
				}
				else
				{
					b(r * moveSpeedMp, s * moveSpeedMp, t * moveSpeedMp);
				}
				bo motionDir = bo.b(r, s, t).c();
				// A b() result of -1 gives a factor of 0.8, and 1 gives 0.95.
				float motionDrag = (float)(motionDir.b(heading) + 1.0D) / 2.0F;
				motionDrag = 0.8F + 0.15F * motionDrag;
				r *= motionDrag;
				t *= motionDrag;
				s *= 0.9100000262260437D;
			}
			else // if dive bombing
			{
				b(r, s * moveSpeedMp, t);
			}
			bo velocityDir = bo.b(r, s, t).c();
			float velocityDrag = (float)(velocityDir.b(heading) + 1.0D) / 2.0F;
			velocityDrag = 0.8F + 0.15F * velocityDrag;
			r *= velocityDrag;
			t *= velocityDrag;
			s *= 0.9100000262260437D;
		}
		bd = u;
		an.J = an.I = 3F;
		ap.J = ap.I = 2.0F;
		aq.J = aq.I = 2.0F;
		ar.J = ar.I = 2.0F;
		ao.J = 3F;
		ao.I = 5F;
		as.J = 2.0F;
		as.I = 4F;
		at.J = 3F;
		at.I = 4F;
		// Body pitch comes from the height change between 5 and 10 ticks back. For example, a rise
		// of 1.8 gives 18 degrees, or 0.314 radians.
		float bodyPitch = (float)(a(5, 1.0F)[1] - a(10, 1.0F)[1]) * 10F / 180F * 3.1415927F;
		float pitchCos = gk.b(bodyPitch);
		float negPitchSin = -gk.a(bodyPitch);
		float yawRad = (u * 3.1415927F) / 180F;
		float yawSin = gk.a(yawRad);
		float yawCos = gk.b(yawRad);
		ao.J_();
		// The body sits 0.5 ahead along the yaw; the wings sit 4.5 to either side and 2 up.
		ao.c(o + yawSin * 0.5F, p, q - yawCos * 0.5F, 0.0F, 0.0F);
		as.J_();
		as.c(o + yawCos * 4.5F, p + 2D, q + yawSin * 4.5F, 0.0F, 0.0F);
		at.J_();
		at.c(o - yawCos * 4.5F, p + 2D, q - yawSin * 4.5F, 0.0F, 0.0F);
		if (!k.F)
		{
			onServerUpdate();
		}
		if (!k.F)
		{
			// Only the boxes around the head and the two wings push entities, and the wing boxes
			// are shifted 2 down.
			pushEntities(k.b(this, an.y.b(0.5D, 0.5D, 0.5D).d(0.0D, 0.0D, 0.0D)));
			pushEntities(k.b(this, as.y.b(4D, 2D, 4D).d(0.0D, -2D, 0.0D)));
			pushEntities(k.b(this, at.y.b(4D, 2D, 4D).d(0.0D, -2D, 0.0D)));
		}
		double bodyPos[] = a(5, 1.0F);
		double headPos[] = a(0, 1.0F);
		// Subtracting cg * 0.01 turns the head slightly with the current turn rate.
		float headSin = gk.a((u * 3.1415927F) / 180F - cg * 0.01F);
		float headCos = gk.b((u * 3.1415927F) / 180F - cg * 0.01F);
		an.J_();
		// The head sits 5.5 ahead, raised or lowered by the pitch, plus the height change since 5
		// ticks back.
		an.c(o + headSin * 5.5F * pitchCos, p + (headPos[1] - bodyPos[1]) + negPitchSin * 5.5F, q - headCos * 5.5F * pitchCos, 0.0F, 0.0F);
		for (int tailIndex = 0; tailIndex < 3; tailIndex++)
		{
			dg tailPart = null;
			if (tailIndex == 0)
			{
				tailPart = ap;
			}
			if (tailIndex == 1)
			{
				tailPart = aq;
			}
			if (tailIndex == 2)
			{
				tailPart = ar;
			}
			// Tail pieces read history 12, 14 and 16 ticks back and sit 2, 4 and 6 units beyond a
			// 1.5 offset, so they trail along the earlier path.
			double tailPos[] = a(12 + tailIndex * 2, 1.0F);
			float tailYaw = (u * 3.1415927F) / 180F + wrapAngle(tailPos[0] - bodyPos[0]) * 3.1415927F / 180F;
			float tailSin = gk.a(tailYaw);
			float tailCos = gk.b(tailYaw);
			float tailOffset = 1.5F;
			float tailDist = (tailIndex + 1) * 2.0F;
			tailPart.J_();
			tailPart.c(o - (yawSin * tailOffset + tailSin * tailDist) * pitchCos, p + (tailPos[1] - bodyPos[1]) - (tailDist + tailOffset) * negPitchSin + 1.5D, q + (yawCos * tailOffset + tailCos * tailDist) * pitchCos, 0.0F, 0.0F);
		}
		
		if (!k.F)
		{                       
			// The non-short-circuit | makes both boxes break blocks even when the first one
			// reports blocked.
			ax = destroyBlocksInAABB(an.y) | destroyBlocksInAABB(ao.y);
			// Diving also breaks through the wing boxes and through a body box grown by 2 each
			// way.
			if (attackMode == MODE_DIVEBOMB)
			{
				ax |= destroyBlocksInAABB(as.y) | destroyBlocksInAABB(at.y) | destroyBlocksInAABB(ao.y.b(2D, 2D, 2D));
			}
		}
		if (!k.F)
		{
			// Fires when V is a multiple of 18 - 3 * rageDiff + (10 angry, 30 calm), less 1
			// against armour above 8 and less 5 while biting. At rage 2, angry, against heavy
			// armour, that is every 21 ticks. It never fires during stay-and-fire or pickup.
			if (target != null && 
					V % ((18 - (rageDiff * 3)) + (!angry ? 30 : 10) - (AI_player_armor > 8F ? 1 : 0) - (attackMode == MODE_BITEMADNESS ? 5 : 0)) == 0
					&& attackMode != MODE_STAYNFIRE
					&& attackMode != MODE_PICKUP)
			{
		        // A far target (f(an) above 600) gets a fireball only outside punch, freezer and
		        // whirlwind, and only when m(target) is true. A close target, under 60, gets a
		        // bite instead.
		        double dist = target.f(an);
		        if (dist > 600.0D)
		        {
		            if (attackMode != MODE_PUNCH
		            		&& attackMode != MODE_FREEZER
		            		&& attackMode != MODE_WHIRLWIND
		            		&& m(target))
		            {
			            shootFireball();
			        }
		        }
		        else if (dist < 60.0D)
		        {
		        	bitePlayerWithPoison(target);
		        }
			}
			

			// While calm, every 10 ticks each player with an agg entity in a box grown by 8, 60, 8
			// around it becomes target and receives a spread freezeball.
			if (!angry)
			{
				for (int playerIndex = 0; playerIndex < k.d.size(); playerIndex++)
				{
					nn nearbyPlayer = (nn)k.d.get(playerIndex);
		    		
		    		if (nearbyPlayer != null && V % 10 == 0 && k.a(agg.class, nearbyPlayer.y.b(8.0D, 60.0D, 8.0D)).size() > 0)
		    		{
		    			target = nearbyPlayer;
		    			shootFreezeball(true);
		    		}
				}
			}
			else if (attackMode == 0)
			{
				// Idle and angry: eases the multiplier to 1.5 while holding a target. Without one,
				// a value above 1.5 bleeds by 0.035 per tick; otherwise it snaps to 1.0.
				if (target != null)
				{
					if (moveSpeedMp < 1.5) moveSpeedMp += 0.035;
					else moveSpeedMp = 1.5;
				}
				else
				{
					if (moveSpeedMp > 1.5) moveSpeedMp -= 0.035;
					else moveSpeedMp = 1.0;
				}
			}
		}
	}
}
/**
 * Keeps az on the nearest el in a 32-unit box, rescanned on a 1-in-10 roll per tick. While az
 * exists and its G is false, bx rises by 1 every 10 ticks up to aA. Once G is true, the head part
 * is dealt 10 through this class's damage handler and tracking drops.
 */
private void updateNearbyEntity()
{
	if (az != null)
	{
		if (az.G)
		{
			if (!k.F)
			{
				a(an, md.l, 10);
				
				// pick a target when the tracked entity dies
				if (attackMode == 0 && target == null) target = getPlayer();
				
			}
			
			az = null;
		}
		else if (V % 10 == 0 && bx < aA)
		{
			bx++;
		}
	}
	if (U.nextInt(10) == 0)
	{
		float range = 32F;
		// A scan that finds nothing sets az to null.
		List list = EntityDragonMPUtil.getEntitiesWithinAABB(k, el.class, y.b(range, range, range));
		el nearest = null;
		double nearestDist = Double.MAX_VALUE;
		for(Iterator iterator = list.iterator(); iterator.hasNext();)
		{
			nn entity = (nn)iterator.next();
			double dist = entity.f(this);
			if (dist < nearestDist)
			{
				nearestDist = dist;
				nearest = (el)entity;
			}
		}
		az = nearest;
	}
}
private void onServerUpdate()
{
}
/**
 * Pushes only acq entities away from the body's horizontal centre, by dx over squared distance
 * times 4 times 2.0 in punch or 0.6 otherwise. An entity 2 out along x gets 2 / 4 * 4 * 0.6 = 1.2,
 * with a fixed 0.25 passed as the middle argument to entity.c.
 */
private void pushEntities(List par1List)
{
	double centerX = (ao.y.a + ao.y.d) / 2D;
	double centerZ = (ao.y.c + ao.y.f) / 2D;
	Iterator iterator = par1List.iterator();
	while (iterator.hasNext())
	{
		nn entity = (nn)iterator.next();
		if (entity instanceof acq)
		{
			double dx = entity.o - centerX;
			double dz = entity.q - centerZ;
			double distSq = dx * dx + dz * dz;
			entity.c((dx / distSq) * 4D * (attackMode == MODE_PUNCH ? 2.0D : 0.6D), 0.25000000298023224D, (dz / distSq) * 4D * (attackMode == MODE_PUNCH ? 2.0D : 0.6D));
		}
	}
}
/**
 * Half the time, when k.d has entries, targets a random one. Otherwise it draws a point within 60
 * of the origin on both horizontal axes at height 70 to 120, redrawing until the point is more
 * than 10 units from o, p, q. In that case punch, bite and pickup keep their target.
 */
private void pickNewTarget()
{
	aw = false;
	if (U.nextInt(2) == 0 && k.d.size() > 0)
	{
		target = getPlayer();
	}
	else
	{
		boolean farEnough = false;
		do
		{
			a = 0.0D;
			b = 70F + U.nextFloat() * 50F;
			c = 0.0D;
			a += U.nextFloat() * 120F - 60F;
			c += U.nextFloat() * 120F - 60F;
			double dx = o - a;
			double dy = p - b;
			double dz = q - c;
			farEnough = dx * dx + dy * dy + dz * dz > 100D;
		} while (!farEnough);
		if (attackMode != MODE_PUNCH && attackMode != MODE_BITEMADNESS && attackMode != MODE_PICKUP)
		{
			target = null;
		}
	}
}
/**
 * Wraps into [-180, 180): 270 gives -90 and -190 gives 170.
 */
private float wrapAngle(double angle)
{
	for (; angle >= 180D; angle -= 360D) { }
	for (; angle < -180D; angle += 360D) { }
	return (float)angle;
}
/**
 * Breaks blocks around a box and reports whether it found any block it will not break. Bounds are
 * floored, y is shifted up by one, and each edge is jittered by U; the upper bounds sit in the
 * loop conditions, so they are rerolled on every check. pb.obsidianEnd falls as an
 * EntityFallingObsidian while angry and pb.bE turns into pb.ap. pb.z always blocks, and pb.ap or
 * pb.obsidianEnd block while calm; any other nonzero block is removed.
 */
private boolean destroyBlocksInAABB(wu par1AxisAlignedBB)
{
	int minX = gk.c(par1AxisAlignedBB.a);
	int minY = gk.c(par1AxisAlignedBB.b) + 1;
	int minZ = gk.c(par1AxisAlignedBB.c);
	int maxX = gk.c(par1AxisAlignedBB.d);
	int maxY = gk.c(par1AxisAlignedBB.e) + 1;
	int maxZ = gk.c(par1AxisAlignedBB.f);
	boolean blocked = false;
	boolean destroyed = false;
	
	for (int blockX = minX - U.nextInt(3); blockX <= maxX + U.nextInt(3); blockX++)
	{
		for (int blockY = minY - U.nextInt(2); blockY <= maxY + U.nextInt(2); blockY++)
		{
			for (int blockZ = minZ - U.nextInt(3); blockZ <= maxZ + U.nextInt(3); blockZ++)
			{
				int blockId = EntityDragonMPUtil.getBlockId(this.k, blockX, blockY, blockZ);
				if (blockId != 0)
				{
					if (angry && blockId == pb.obsidianEnd.bO)
					{
						this.k.g(blockX, blockY, blockZ, 0);
						EntityFallingObsidian obsidian = new EntityFallingObsidian(this.k, blockX, blockY, blockZ, blockId); //eat obsidian too
						obsidian.s = -0.2D;
						this.k.a(obsidian);
						destroyed = true;
					}
					else if (blockId == pb.bE.bO) 
					{
						destroyed = true;
						this.k.g(blockX, blockY, blockZ, pb.ap.bO);
					}
					else if (blockId == pb.z.bO || (!angry && (blockId == pb.ap.bO || blockId == pb.obsidianEnd.bO))) 
					{
						blocked = true;
					}
					else
					{
						destroyed = true;
						this.k.g(blockX, blockY, blockZ, 0);
					}
				}
			}
		}
	}
	
	// Any break adds one particle at a random point inside the box; the return value ignores
	// breaks.
	if (destroyed)
	{
		double px = par1AxisAlignedBB.a + (par1AxisAlignedBB.d - par1AxisAlignedBB.a) * U.nextFloat();
		double py = par1AxisAlignedBB.b + (par1AxisAlignedBB.e - par1AxisAlignedBB.b) * U.nextFloat();
		double pz = par1AxisAlignedBB.c + (par1AxisAlignedBB.f - par1AxisAlignedBB.c) * U.nextFloat();
		this.k.a("largeexplode", px, py, pz, 0.0D, 0.0D, 0.0D);
	}
	return blocked;
}
/**
 * Always returns true. Bite and pickup gain 50 timer ticks per hit, which ends them sooner. Damage
 * 8 on a non-head part becomes 6, then 6 / 3 + 1 = 3, while on the head it stays 6. Only sources
 * whose a() is a yw, or md.l itself, reach e(md, int). Any hit still moves the steering point and,
 * outside bite and pickup, drops target.
 */
public boolean a(dg par1EntityDragonPart, md par2DamageSource, int damage)
{
	if (attackMode == MODE_BITEMADNESS
			|| attackMode == MODE_PICKUP) tickLimiter += 50;
	
	// take less damage
	if (damage > 2) damage -= 2;
	if (par1EntityDragonPart != an) damage = (damage/3) + 1;
	
	// less damage while biting
	if (attackMode == MODE_BITEMADNESS)
	{
		// damage is an int, so /= 1.5 truncates. For example 4 becomes 2.
		damage /= 1.5;
		if (damage < 1) damage = 1;
	}
	float yawRad = (u * 3.1415927F) / 180F;
	float yawSin = gk.a(yawRad);
	float yawCos = gk.b(yawRad);
	// The steering point jumps 5 units ahead along the yaw, within ±1 sideways, and 1 to 4 above
	// p.
	a = o + 5F * yawSin + (U.nextFloat() - 0.5F) * 2D;
	b = p + U.nextFloat() * 3F + 1.0D;
	c = q - 5F * yawCos + (U.nextFloat() - 0.5F) * 2D;
	if (attackMode != MODE_BITEMADNESS
	 && attackMode != MODE_PICKUP) target = null;
	if ((par2DamageSource.a() instanceof yw) || par2DamageSource == md.l)
	{
		// learning more with every infliction of pain
		if (par2DamageSource.a() instanceof yw)
		{
			// The sword factor grows with damage after the reductions above, so 180 in total
			// reaches playerSwordf 1.
			String type = par2DamageSource.l();
			if (type.equals("player"))
			{
				// For example a hit of 8 adds 8/150.
				AI_sword_factor += (damage / 150F);
			}
			else if (type.equals("arrow"))
			{
				// Each arrow adds 0.08125, so 13 arrows lift playerBowf to 1.
				AI_bow_factor += 0.08125;
			}
			AI_player_known += 0.0225F; // 30 / 1333
		}
		else
		{
			// Reached only for md.l. An explosion type also halves damage, so 8 becomes 5.
			if (par2DamageSource.l().equals("explosion"))
			{
				AI_badass_factor += 0.075F; // 100 / 1333
				AI_player_known += 0.05F;
				damage = (damage/2) + 1;
			}
		}
		
		e(par2DamageSource, damage);
	}
	return true;
}
/**
 * Death sequence driven by ay, one step per call. Call 1 records pb.ar blocks in a 24 by 24 area
 * from y 55 to 79. From call 3 it removes ceil(size / 150) random entries per call, 3 for a list
 * of 400. Calls 180 to 200 spawn particles, server calls past 150 drop 8000 xp every fifth call,
 * and call 200 finishes the sequence.
 */
protected void w_()
{
	ay++;
	
	// The static flag is set on every call and cleared at call 198, two calls before the end.
	EntityDragonAIUtil.dragonDying = true;
	
	if (ay == 1)
	{
		fireList = new ArrayList();
		for (int blockX = (int) Math.floor(o - 12f); blockX < (int) Math
				.floor(o + 12f); blockX++)
			for (int blockZ = (int) Math.floor(q - 12f); blockZ < (int) Math
					.floor(q + 12f); blockZ++)
				for (int blockY = 55; blockY < 80; blockY++)
					if (EntityDragonMPUtil.getBlockId(k, blockX, blockY, blockZ) == pb.ar.bO)
					{
						fireList.add(new EntityDragonLocation(blockX, blockY, blockZ));
					}

	} else if ((ay > 2) && (fireList.size() > 0))
	{
		// Entries are removed as they are used, so the list only shrinks.
		int num = (int) Math.ceil(fireList.size() / 150.0);
		for (int count = 0; count < num; count++)
		{
			int index = U.nextInt(fireList.size());
			Object obj = fireList.get(index);
			if (obj instanceof EntityDragonLocation)
			{
				((EntityDragonLocation) obj).setBlockWithNotify(k, 0);
				((EntityDragonLocation) obj).spawnParticle(k, "largesmoke", 0D,
						0D, 0D);
			}
			fireList.remove(index);
		}
	}
	
	if (ay == 198)
	{
		EntityDragonAIUtil.dragonDying = false;
	}
	
	if (ay >= 180 && ay <= 200)
	{
		float offsetX = (U.nextFloat() - 0.5F) * 8F;
		float offsetY = (U.nextFloat() - 0.5F) * 4F;
		float offsetZ = (U.nextFloat() - 0.5F) * 8F;
		k.a("hugeexplosion", o + offsetX, p + 2D + offsetY, q + offsetZ, 0.0D, 0.0D, 0.0D);
	

	}
	if (!k.F && ay > 150 && ay % 5  == 0)
	{
	    int xp = 8000;
	    while (xp > 0)
	    {
	        // bz.b sets each orb's share of what is left, and the loop ends when nothing remains.
	        int orbValue = bz.b(xp);
	        xp -= orbValue;
	        k.a(new bz(k, o, p, q, orbValue));
	    }
	}
	// Each call passes 0.1 as the middle argument to b, the slot e() fills with s, and turns u and
	// bd by 20 degrees.
	b(0.0F, 0.1F, 0.0F);
	bd = u += 20F;
	
	// 80000 xp drops on the last tick, on the server only.
	if (ay == 200)
	{
		int xp = 80000;
		while (!k.F && xp > 0)
		{
			int orbValue = bz.b(xp);
			xp -= orbValue;
			k.a(new bz(k, o, p, q, orbValue));
		}
		
		if (!k.F)
		{
			createExitPortal(gk.c(o), gk.c(q));
		}
		
		bc();
		A();
	}
}
/**
 * Builds a fixed structure at height 64 around the given column. It clears a cylinder up to 32
 * above, lays a pb.z disk below, and at portal level places a pb.z ring with pb.bH inside. It then
 * adds a pb.z pillar with four pb.aq around it, fills the container at y + 4 and caps the pillar
 * with pb.bK. tc.a is true only during the build.
 */
private void createExitPortal(int portalX, int portalZ)
{
	byte portalY = 64;
	tc.a = true; //enable wall falling
	byte radius = 4;
	tc.wait = 1000;
	tc.speed = 0.95F;
	k.x.setDragonDead(true);
	for (int blockY = portalY - 1; blockY <= portalY + 32; blockY++)
	{
		for (int blockX = portalX - radius; blockX <= portalX + radius; blockX++)
		{
			for (int blockZ = portalZ - radius; blockZ <= portalZ + radius; blockZ++)
			{
				double dx = blockX - portalX;
				double dz = blockZ - portalZ;
				double dist = gk.a(dx * dx + dz * dz);
				// Columns where gk.a of the squared offset is up to 3.5 are touched; the layer
				// below and the inner part of the portal level use 2.5 as their edge.
				if (dist <= radius - 0.5D)
				{
					if (blockY < portalY)
					{
						if (dist <= radius - 1 - 0.5D)
						{
							k.g(blockX, blockY, blockZ, pb.z.bO);
						}
					}
					else if (blockY > portalY)
					{
						k.g(blockX, blockY, blockZ, 0);
					}
					else if (dist > radius - 1 - 0.5D)
					{
						k.g(blockX, blockY, blockZ, pb.z.bO);
					}
					else
					{
						k.g(blockX, blockY, blockZ, pb.bH.bO);
					}
				}
			}
		}
	}
	k.g(portalX, portalY, portalZ, pb.z.bO);
	k.g(portalX, portalY + 1, portalZ, pb.z.bO);
	k.g(portalX, portalY + 2, portalZ, pb.z.bO);
	k.g(portalX - 1, portalY + 2, portalZ, pb.aq.bO);
	k.g(portalX + 1, portalY + 2, portalZ, pb.aq.bO);
	k.g(portalX, portalY + 2, portalZ - 1, pb.aq.bO);
	k.g(portalX, portalY + 2, portalZ + 1, pb.aq.bO);
	k.g(portalX, portalY + 3, portalZ, pb.z.bO);
	// pb.bK is set and then replaced at once by pb.au at the same spot, and the container is read
	// from that spot.
	k.g(portalX, portalY + 4, portalZ, pb.bK.bO);
	k.g(portalX, portalY + 4, portalZ, pb.au.bO);
	
	// dragon reward
	hb reward = (hb)this.k.b(portalX, portalY + 4, portalZ);
	// The cast expects an hb at that spot; a null result skips the reward.
	if (reward != null)
	{		
		aan reward_sword = new aan(yr.z);
		aan reward_helmet = new aan(yr.ah);
		aan reward_chestplate = new aan(yr.ai);
		aan reward_leggings = new aan(yr.aj);
		aan reward_boots = new aan(yr.ak);
		
		// rageDiff 1 to 3 select rising enchantment levels; other values leave the five items
		// plain.
		switch (rageDiff)
		{
		case 1:
			reward_helmet.a(jt.g, 3);
			reward_helmet.a(jt.e, 2);

			reward_chestplate.a(jt.c, 3);
			
			reward_leggings.a(jt.f, 3);
			
			reward_boots.a(jt.b, 5);
			reward_boots.a(jt.d, 4);

			reward_sword.a(jt.i, 4);
			reward_sword.a(jt.l, 3);
			
			break;
			
		case 2:
			reward_helmet.a(jt.h, 1);
			reward_helmet.a(jt.g, 5);
			reward_helmet.a(jt.e, 4);

			reward_chestplate.a(jt.c, 5);
			
			reward_leggings.a(jt.f, 5);
			
			reward_boots.a(jt.b, 8);
			reward_boots.a(jt.d, 7);
			
			reward_sword.a(jt.i, 6);
			reward_sword.a(jt.l, 4);
			reward_sword.a(jt.m, 2);
			reward_sword.a(jt.n, 1);
			
			break;
			
		case 3:
			reward_helmet.a(jt.h, 3);
			reward_helmet.a(jt.g, 7);
			reward_helmet.a(jt.e, 5);

			reward_chestplate.a(jt.c, 6);
			
			reward_leggings.a(jt.f, 6);
			
			reward_boots.a(jt.b, 10);
			reward_boots.a(jt.d, 10);
			
			reward_sword.a(jt.i, 8);
			reward_sword.a(jt.l, 6);
			reward_sword.a(jt.m, 3);
			reward_sword.a(jt.n, 4);
			
			break;
		
		default:
			break;
		}
		
		// Any positive rageDiff places the five items in slots 4, 12, 13, 14 and 22, even above 3
		// where they stay plain. Rage 0 fills sixteen slots with pb.w instead.
		if (rageDiff > 0)
		{
			reward.a(4, reward_helmet);
			reward.a(12, reward_chestplate);
			reward.a(13, reward_sword);
			reward.a(14, reward_leggings);
			reward.a(22, reward_boots);
		}
		else
		{
			  int[] slots = {0,9,18,19,3,12,21,4,5,22,23,14,7,16,25,26};
			  for (int slot : slots) {
				  reward.a(slot, new aan(pb.w));
			  }
		}
	}
	
	k.g(portalX, portalY + 5, portalZ, pb.bK.bO);
	tc.a = false; //disable wall falling
}
    /**
     * Aims from the middle of this entity's height toward the middle of the target's, and spawns
     * the projectile at the head part, J / 6 above it. No target means no shot.
     */
    public void shootFireball()
    {
        if (target == null)
        {
            return;
        }
        
        double dx = target.o - o;
        double dy = (target.y.b + target.J / 2.0F) - (p + J / 2.0F);
        double dz = target.q - q;
        bt entityfireball = new bt(k, this, dx, dy, dz);
        k(1.0F);
        entityfireball.o = an.o;
        entityfireball.p = an.p + J / 6.0F;
        entityfireball.q = an.q;
        
        k.a(entityfireball);
    }
    /**
     * Same aim and spawn point as shootFireball; randomSpread adds up to ±0.25 to each horizontal
     * component of the direction.
     */
    public void shootFreezeball(boolean randomSpread)
    {
        if (target == null)
        {
            return;
        }
        
        double dx = target.o - o;
        double dy = (target.y.b + target.J / 2.0F) - (p + J / 2.0F);
        double dz = target.q - q;
        if (randomSpread)
        {
        	// random spread
        	dx += (U.nextDouble() - 0.5)/2;
        	dz += (U.nextDouble() - 0.5)/2;
        }
        EntityFreezeball entityfreezeball = new EntityFreezeball(k, this, dx, dy, dz);
        k(1.0F);
        entityfreezeball.o = an.o;
        entityfreezeball.p = an.p + J / 6.0F;
        entityfreezeball.q = an.q;
       
        k.a(entityfreezeball);
       
        }
    public void shootFreezeball()
    {
    	shootFreezeball(false);
    }
    public void bitePlayerWithPoison(nn player)
    {
		// Damage equals rageDiff, so it is 0 at rage 0. The effect chance is 1 in poisonOdds, and
		// its length is 25*rageDiff ticks.
		player.a(md.a(this), rageDiff);
	    int poisonOdds = 25;
	    
	    // Higher rage makes poison rarer but longer. Rage 0 rolls 1 in 12 for an effect of length
	    // 0, and rage 3 rolls 1 in 40 for 75 ticks; other values keep 25.
	    switch (rageDiff)
	    {
	    case 0:
	    	poisonOdds = 12;
	    	break;
	    case 1:
	    	poisonOdds = 18;
	    	break;
	    case 2:
	    	poisonOdds = 25;
	    	break;
	    case 3:
	    	poisonOdds = 40;
	    	break;
	    default:
	    	break;
	    }
	    if (U.nextInt(poisonOdds) == 0)
	    {
	    	// Only a yw receives the effect, while the damage above applies to any nn.
	    	if (player instanceof yw)
	    	{
	    		((yw)player).b(new alg(aad.u.H, 25 * rageDiff, 0));
	    	}
	    }
    }
	/**
	 * Bands AI_player_known at 0.6, 1.4, 2.2 and 4. For example, 0.7 is KNOWN_LOW and 27 counted
	 * player hits reach it. A NaN fails every test and falls through to KNOWN_NONE.
	 */
	public int playerKnown()
	{
	    if (AI_player_known < 0.6F)
	    {
	    	return KNOWN_NONE;
	    }
		else if (AI_player_known >= 0.6F && AI_player_known < 1.4F)
		{
			return KNOWN_LOW;
		}
	    else if (AI_player_known >= 1.4F && AI_player_known < 2.2F)
	    {
	    	return KNOWN_GOOD;
	    }
		else if (AI_player_known >= 2.2F && AI_player_known < 4F)
		{
			return KNOWN_GREAT;
		}
	    else if (AI_player_known >= 4F)
	    {
	    	return KNOWN_BROS;
	    }
	    return KNOWN_NONE;
	}
	/**
	 * Bands the sword factor at 1.2, 2.2 and 3.2 into 0 to 3; a NaN gives 0.
	 */
	public int playerSwordf()
	{
	    if (AI_sword_factor < 1.2F) return 0;
		else if (AI_sword_factor >= 1.2F && AI_sword_factor < 2.2F) return 1;
	    else if (AI_sword_factor >= 2.2F && AI_sword_factor < 3.2F) return 2;
		else if (AI_sword_factor >= 3.2F) return 3;
	    return 0;
	}
	/**
	 * Bands the bow factor at 1.0, 2.4 and 4.0 into 0 to 3; a NaN gives 0.
	 */
	public int playerBowf()
	{
	    if (AI_bow_factor < 1.0F) return 0;
		else if (AI_bow_factor >= 1.0F && AI_bow_factor < 2.4F) return 1;
	    else if (AI_bow_factor >= 2.4F && AI_bow_factor < 4F) return 2;
		else if (AI_bow_factor >= 4F) return 3;
	    return 0;
	}
    /**
     * Picks uniformly on each call, so two calls in one tick may return different entries.
     */
    private nn getPlayer()
    {
    	// null if there are no players in k.d.
    	return k.d.isEmpty() ? null : (nn)k.d.get(U.nextInt(k.d.size()));
    }
    /**
     * Sets a random negative wait: rage 2 gives -90 to -119, and rage 4 gives -30 to -59.
     */
    private void resetTickLimiter()
    {
    	tickLimiter = -30 - U.nextInt(30) - (4-rageDiff)*30;
    }

/**
 * Saves the four learned counters, the static flag and rageDiff. AI_player_armor and
 * AI_player_potion are not saved.
 */
public void d(ady par1NBTTagCompound)
{
	super.d(par1NBTTagCompound);
	
	par1NBTTagCompound.a("ai_pl_known", AI_player_known);
	par1NBTTagCompound.a("ai_pl_swordf", AI_sword_factor);
	par1NBTTagCompound.a("ai_pl_bowf", AI_bow_factor);
	par1NBTTagCompound.a("ai_pl_badass", AI_badass_factor);
	par1NBTTagCompound.a("anim_text_done", animtext_done);
	par1NBTTagCompound.a("diff", rageDiff+1); // stored one higher so that 0 means unset
}
/**
 * Restores what d() wrote. A stored diff of 0 turns into k.q after the decrement; any other stored
 * value loses one, so 3 gives 2.
 */
public void e(ady par1NBTTagCompound)
{
	super.e(par1NBTTagCompound);
	
	AI_player_known = par1NBTTagCompound.h("ai_pl_known");
	AI_sword_factor = par1NBTTagCompound.h("ai_pl_swordf");
	AI_bow_factor = par1NBTTagCompound.h("ai_pl_bowf");
	AI_badass_factor = par1NBTTagCompound.h("ai_pl_badass");
	animtext_done = par1NBTTagCompound.o("anim_text_done");
	
	rageDiff = par1NBTTagCompound.f("diff"); // stored one higher
	if (rageDiff == 0) // setup a new game
	{
		rageDiff = this.k.q + 1;
	}
	
	rageDiff--;
	
	System.out.println("Read from NBT: " + AI_player_known + " / " + AI_sword_factor + " / " + AI_bow_factor + " / " + AI_badass_factor + " / " + rageDiff);
}
protected void w()
{
}

/**
 * Returns the am array itself, so changes through the result reach this entity's parts list.
 */
public nn[] Z()
{
	return am;
}

public boolean l_()
{
	return false;
}

public int x()
{
	return ac.c(16);
}
}
