// Stand-in for the host game's box (wu): min corner a b c, max corner d e f.
package unnamed;

public class wu
{
public double a, b, c, d, e, f;

public wu(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
{
	a = minX;
	b = minY;
	c = minZ;
	d = maxX;
	e = maxY;
	f = maxZ;
}

public wu b(double x, double y, double z)
{
	return new wu(a - x, b - y, c - z, d + x, e + y, f + z);
}

public wu d(double x, double y, double z)
{
	return new wu(a + x, b + y, c + z, d + x, e + y, f + z);
}

public boolean intersects(wu other)
{
	return other.d > a && other.a < d && other.e > b && other.b < e && other.f > c && other.c < f;
}
}
