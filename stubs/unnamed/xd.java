// Stand-in for the host game's world (xd): blocks and chests by position, entities and players; no physics.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class xd
{
public List<nn> d = new ArrayList<nn>();
public int q;
public boolean F;
public WorldInfo x = new WorldInfo();
public List<nn> entities = new ArrayList<nn>();
private final Map<List<Integer>, Integer> blocks = new HashMap<List<Integer>, Integer>();
private final Map<List<Integer>, hb> chests = new HashMap<List<Integer>, hb>();

public xd(int difficulty)
{
	q = difficulty;
}

public void g(int px, int py, int pz, int id)
{
	List<Integer> pos = Arrays.asList(px, py, pz);
	blocks.put(pos, id);
	if (id == pb.au.bO)
	{
		chests.put(pos, new hb());
	}
	else
	{
		chests.remove(pos);
	}
}

public int getBlockId(int px, int py, int pz)
{
	Integer id = blocks.get(Arrays.asList(px, py, pz));
	return id == null ? 0 : id;
}

public hb b(int px, int py, int pz)
{
	return chests.get(Arrays.asList(px, py, pz));
}

public void a(nn entity)
{
	entities.add(entity);
	if (entity instanceof yw)
	{
		d.add(entity);
	}
}

public List<nn> a(Class kind, wu box)
{
	List<nn> found = new ArrayList<nn>();
	for (nn entity : entities)
	{
		if (!entity.G && kind.isInstance(entity) && entity.y.intersects(box))
		{
			found.add(entity);
		}
	}
	return found;
}

public List<nn> b(nn except, wu box)
{
	List<nn> found = a(nn.class, box);
	found.remove(except);
	return found;
}

public void a(nn entity, String sound, float volume, float pitch)
{
}

public void a(String particle, double px, double py, double pz, double vx, double vy, double vz)
{
}
}
