/*
 * A static helper that passes the reader straight to LottieParsers. IO errors propagate to the
 * caller.
 */
package unnamed;

import com.airbnb.lottie.parser.LottieParsers;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class JsonUtils {
    /** A number, or the first number of an array, as Lottie reads it. */
    public static float readFloat(JsonReader reader) throws IOException {
        return LottieParsers.valueFromObject(reader);
    }
}
