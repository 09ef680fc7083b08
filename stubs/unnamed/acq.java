// Stand-in for the host game's living entity (acq): health, turning, acceleration and line of sight.
package unnamed;

public class acq extends nn
{
public int bx = 20;
public float bd, cg;
public int bV;
public double bW, bX, bY, bZ, ca;

public acq(xd par1World)
{
	super(par1World);
}

public void J_()
{
	super.J_();
	if (bx <= 0)
	{
		w_();
	}
	e();
}

public void e()
{
}

protected void w_()
{
}

protected void w()
{
}

public void l(int health)
{
	bx = health;
}

public boolean a(md source, int amount)
{
	bx -= amount;
	return true;
}

// facing at yaw u is (-sin u, cos u) in x/z; strafe is the direction at right angles to it
public void a(float strafe, float forward, float friction)
{
	float length = (float)Math.sqrt(strafe * strafe + forward * forward);
	if (length > 1F)
	{
		strafe /= length;
		forward /= length;
	}
	float yawSin = gk.a(u * 3.1415927F / 180F);
	float yawCos = gk.b(u * 3.1415927F / 180F);
	r += friction * (strafe * yawCos - forward * yawSin);
	t += friction * (forward * yawCos + strafe * yawSin);
}

// true when no block but air lies on the straight line between the two entities
public boolean m(nn other)
{
	double dx = other.o - o, dy = other.p - p, dz = other.q - q;
	int steps = (int)Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz));
	for (int step = 1; step < steps; step++)
	{
		double part = (double)step / steps;
		if (k.getBlockId(gk.c(o + dx * part), gk.c(p + dy * part), gk.c(q + dz * part)) != 0)
		{
			return false;
		}
	}
	return true;
}

public void k(float volume)
{
}

public void bc()
{
}
}
