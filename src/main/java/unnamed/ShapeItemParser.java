/*
 * Walks a shape item's JSON object until it meets the type key. The matching sub-parser then reads
 * the rest of the object from that point.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one item of a shape group: finds its type "ty" and hands groups, gradient fills and trim
 * paths to the project's parsers. An item of another type is skipped and gives null.
 */
public class ShapeItemParser {
    private static final JsonReader.Options TYPE_OPTIONS = JsonReader.Options.of("ty");

    public static ContentModel parse(JsonReader reader, LottieComposition composition) throws IOException {
        reader.beginObject();
        String type = null;
        // The loop stops as soon as "ty" is read. Keys placed before it are skipped and never
        // reach the sub-parser.
        while (type == null && reader.hasNext()) {
            if (reader.selectName(TYPE_OPTIONS) == 0) {
                type = reader.nextString();
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        ContentModel item = null;
        if ("gr".equals(type)) {
            item = ShapeGroupParser.parse(reader, composition);
        } else if ("gf".equals(type)) {
            item = GradientFillParser.parse(reader, composition);
        } else if ("tm".equals(type)) {
            item = ShapeTrimPathParser.parse(reader, composition);
        }
        // Skips whatever the sub-parser left, or the whole rest of the object for an unknown type.
        // That way endObject finds the object's end.
        while (reader.hasNext()) {
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        return item;
    }
}
