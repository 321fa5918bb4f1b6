/*
 * Three pass-through methods. Each returns exactly the string it receives, null included, with no
 * logging or formatting.
 */
package unnamed;

/** One of the code's string-hiding helpers: it decodes nothing and gives back what it is given. */
public class LogUtil {
    public static String decode(String s) {
        return s;
    }

    public static String log(String s) {
        return s;
    }

    public static String format(String s) {
        return s;
    }
}
