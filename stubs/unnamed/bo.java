// Stand-in for the host game's vector (bo).
package unnamed;

public class bo
{
public final double x, y, z;

private bo(double px, double py, double pz)
{
	x = px;
	y = py;
	z = pz;
}

public static bo b(double px, double py, double pz)
{
	return new bo(px, py, pz);
}

public bo c()
{
	double length = Math.sqrt(x * x + y * y + z * z);
	return length == 0 ? this : b(x / length, y / length, z / length);
}

public double b(bo other)
{
	return x * other.x + y * other.y + z * other.z;
}
}
