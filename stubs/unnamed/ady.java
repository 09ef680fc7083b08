// Stand-in for the host game's save data (ady): named floats, ints and booleans.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ady
{
private final Map<String, Object> values = new HashMap<String, Object>();

public void a(String key, Object value)
{
	values.put(key, value);
}

public float h(String key)
{
	return values.containsKey(key) ? (Float)values.get(key) : 0F;
}

public int f(String key)
{
	return values.containsKey(key) ? (Integer)values.get(key) : 0;
}

public boolean o(String key)
{
	return values.containsKey(key) && (Boolean)values.get(key);
}
}
