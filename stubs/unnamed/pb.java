// Stand-in for the host game's block (pb): only the blocks the dragon uses, each with its own id; 0 is air.
package unnamed;

public class pb
{
public static final pb w = new pb(1);
public static final pb z = new pb(2);
public static final pb ap = new pb(3);
public static final pb aq = new pb(4);
public static final pb ar = new pb(5);
public static final pb au = new pb(6);
public static final pb bE = new pb(7);
public static final pb bH = new pb(8);
public static final pb bK = new pb(9);
public static final pb obsidianEnd = new pb(10);

public final int bO;

public pb(int id)
{
	bO = id;
}
}
