// Stand-in for the host game's potion effect (alg).
package unnamed;

public class alg
{
public final int potionId, duration, amplifier;

public alg(int par1PotionId, int par2Duration, int par3Amplifier)
{
	potionId = par1PotionId;
	duration = par2Duration;
	amplifier = par3Amplifier;
}
}
