// Stand-in for the host game's item stack (aan): an item or a block, and its enchantments.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class aan
{
public yr item;
public pb block;
public Map<jt, Integer> enchantments = new HashMap<jt, Integer>();

public aan(yr par1Item)
{
	item = par1Item;
}

public aan(pb par1Block)
{
	block = par1Block;
}

public void a(jt enchantment, int level)
{
	enchantments.put(enchantment, level);
}
}
