/*
 * A single pass-through method; a null argument comes back null.
 */
package unnamed;

/** One of the code's string-hiding helpers: it decodes nothing and gives back what it is given. */
public class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
