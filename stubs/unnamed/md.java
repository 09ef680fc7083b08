// Stand-in for the host game's damage source (md): a type and the entity behind it.
package unnamed;

public class md
{
public static final md l = new md("explosion", null);

private final String type;
private final nn entity;

public md(String par1Type, nn par2Entity)
{
	type = par1Type;
	entity = par2Entity;
}

public static md a(acq mob)
{
	return new md("mob", mob);
}

public nn a()
{
	return entity;
}

public String l()
{
	return type;
}
}
