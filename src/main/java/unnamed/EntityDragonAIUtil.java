package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Helpers of the dragon's attack choice and of its view-triangle check.
 */
public class EntityDragonAIUtil
{
/** Set while the death sequence runs. */
public static boolean dragonDying;

/** Orders the rows by column 0, lowest first. */
public static int[][] sort(int[][] par0Rows)
{
	// Only the outer array is copied, so the caller's order is kept, but the row arrays themselves
	// are shared.
	int[][] rows = par0Rows.clone();
	Arrays.sort(rows, new Comparator<int[]>()
	{
		public int compare(int[] row1, int[] row2)
		{
			// Arrays.sort on objects is stable, so rows with equal keys keep their input order.
			return Integer.compare(row1[0], row2[0]);
		}
	});
	return rows;
}

/** The rows in reverse order. */
public static int[][] reverse(int[][] par0Rows)
{
	// The new array holds the same row objects, and an empty input gives an empty result.
	int[][] rows = new int[par0Rows.length][];
	for (int index = 0; index < rows.length; index++)
	{
		rows[index] = par0Rows[par0Rows.length - 1 - index];
	}
	return rows;
}

/** x part of a vector of length len pointing at dir degrees. */
public static double lendirx(double len, double dir)
{
	// The angle is in degrees, with 0 along +x. For example, lendirx(10, 60) is 5, give or take
	// rounding.
	return len * Math.cos(Math.toRadians(dir));
}

/** y part of a vector of length len pointing at dir degrees. */
public static double lendiry(double len, double dir)
{
	return len * Math.sin(Math.toRadians(dir));
}

/** True when point p lies inside or on the edge of triangle a-b-c, in either winding. */
public static boolean triangle(int px, int pz, int ax, int az, int bx, int bz, int cx, int cz)
{
	long side1 = side(px, pz, ax, az, bx, bz);
	long side2 = side(px, pz, bx, bz, cx, cz);
	long side3 = side(px, pz, cx, cz, ax, az);
	boolean negative = side1 < 0 || side2 < 0 || side3 < 0;
	boolean positive = side1 > 0 || side2 > 0 || side3 > 0;
	// A zero counts as either side, so points on an edge are inside. If all three corners are the
	// same point, every side is 0 and any point passes.
	return !(negative && positive);
}

/** Which side of the line from 1 to 2 the point p is on: the sign of the cross product. */
private static long side(int px, int pz, int x1, int z1, int x2, int z2)
{
	// The products are taken in long, since two int differences multiplied can leave the int
	// range. For a (0,0), b (10,0) and p (2,2) the result is 10*2 - 0*2 = 20.
	return (long)(x2 - x1) * (pz - z1) - (long)(z2 - z1) * (px - x1);
}
}
