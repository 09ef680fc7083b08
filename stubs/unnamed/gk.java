// Stand-in for the host game's math helper (gk).
package unnamed;

public class gk
{
public static float a(float radians)
{
	return (float)Math.sin(radians);
}

public static float b(float radians)
{
	return (float)Math.cos(radians);
}

public static float a(double value)
{
	return (float)Math.sqrt(value);
}

public static int c(double value)
{
	return (int)Math.floor(value);
}
}
