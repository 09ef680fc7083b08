// Stand-in for the host game's falling blocks (tc): the switches the dragon sets.
package unnamed;

public class tc
{
public static boolean a;
public static int wait;
public static float speed;
}
