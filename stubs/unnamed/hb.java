// Stand-in for the host game's chest contents (hb): 27 slots.
package unnamed;

public class hb
{
public aan[] slots = new aan[27];

public void a(int slot, aan stack)
{
	slots[slot] = stack;
}
}
