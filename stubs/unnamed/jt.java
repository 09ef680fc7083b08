// Stand-in for the host game's enchantment (jt).
package unnamed;

public class jt
{
public static final jt b = new jt(), c = new jt(), d = new jt(), e = new jt(), f = new jt(), g = new jt(),
		h = new jt(), i = new jt(), l = new jt(), m = new jt(), n = new jt();
}
