/*
 * A single function that returns its argument unchanged.
 */
package unnamed

/** One of the code's string-hiding helpers: it decodes nothing and gives back what it is given. */
object LegacyModeUtils {
    fun decode(s: String): String = s
}
