// Stand-in for the host game's data watcher, the type of nn.ac: values by id.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EntityData
{
private final Map<Integer, Object> values = new HashMap<Integer, Object>();

public void a(int id, Object value)
{
	values.put(id, value);
}

public void b(int id, Object value)
{
	a(id, value);
}

public int c(int id)
{
	return (Integer)values.get(id);
}
}
