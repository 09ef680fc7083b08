// Stand-in for the host game's item (yr): the sword and the armour of the dragon's chest.
package unnamed;

public class yr
{
public static final yr z = new yr(), ah = new yr(), ai = new yr(), aj = new yr(), ak = new yr();
}
