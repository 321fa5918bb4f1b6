/*
 * resolve returns its argument unchanged, null included.
 */
package unnamed;

/** One of the code's string-hiding helpers: it decodes nothing and gives back what it is given. */
public class StringResolver {
    public static String resolve(String s) {
        return s;
    }
}
