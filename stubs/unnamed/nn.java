// Stand-in for the host game's entity (nn): position, motion, box, size and ticks; no physics or collision.
package unnamed;

import java.util.Random;

public class nn
{
public xd k;
public double o, p, q;
public double r, s, t;
public float u, v;
public wu y = new wu(0, 0, 0, 0, 0, 0);
public float I = 0.6F, J = 1.8F;
public boolean G, A, B, S, ab, ak;
public int V;
public Random U = new Random();
public EntityData ac;
public String bm;

public nn(xd par1World)
{
	k = par1World;
	ac = new EntityData();
	b();
}

protected void b()
{
}

public void J_()
{
	V++;
}

public void a(float width, float height)
{
	I = width;
	J = height;
}

public void d(double px, double py, double pz)
{
	o = px;
	p = py;
	q = pz;
	y = new wu(px - I / 2F, py, pz - I / 2F, px + I / 2F, py + J, pz + I / 2F);
}

public void b(double dx, double dy, double dz)
{
	d(o + dx, p + dy, q + dz);
}

public void b(float yaw, float pitch)
{
	u = yaw;
	v = pitch;
}

public void c(double px, double py, double pz, float yaw, float pitch)
{
	b(yaw, pitch);
	d(px, py, pz);
}

public void c(double vx, double vy, double vz)
{
	r += vx;
	s += vy;
	t += vz;
}

public double f(nn other)
{
	double dx = o - other.o, dy = p - other.p, dz = q - other.q;
	return dx * dx + dy * dy + dz * dz;
}

public boolean a(md source, int amount)
{
	return false;
}

public void A()
{
	G = true;
}

// the host's own fields are not saved by the stand-in
public void d(ady tag)
{
}

public void e(ady tag)
{
}
}
