// Stand-in for the host game's player (yw): armour and potion effects.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class yw extends acq
{
public int armour;
public List<alg> effects = new ArrayList<alg>();

public yw(xd par1World)
{
	super(par1World);
}

public int au()
{
	return armour;
}

public boolean a(aad potion)
{
	for (alg effect : effects)
	{
		if (effect.potionId == potion.H)
		{
			return true;
		}
	}
	return false;
}

public void b(alg effect)
{
	effects.add(effect);
}
}
