// Stand-in for the host game's potion (aad): swiftness, slowness and poison, each with its id H.
package unnamed;

public class aad
{
public static final aad c = new aad(1), d = new aad(2), u = new aad(3);

public final int H;

public aad(int id)
{
	H = id;
}
}
