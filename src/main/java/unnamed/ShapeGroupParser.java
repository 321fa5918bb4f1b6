/*
 * Reads one Lottie shape-group object from the JSON stream into a ShapeGroup made of its name,
 * hidden flag and list of child items. Each element of the "it" array is handed to ShapeItemParser
 * with the same reader, and null results are dropped. Any key other than the three options is
 * skipped.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeGroupParser {

    /**
     * selectName returns the index of the matched key in this order (0 for "nm", 1 for "hd", 2 for
     * "it") and a negative value for any other key, which falls through to skipValue.
     */
    public static JsonReader.Options NAME_OPTIONS = JsonReader.Options.of("nm", "hd", "it");

    public static ShapeGroup parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        boolean hidden = false;
        List<ContentModel> items = new ArrayList<>();
        // The reader must already be inside the group's object; the loop ends at that object's end
        // without consuming it.
        while (reader.hasNext()) {
            switch (reader.selectName(NAME_OPTIONS)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentModel item = ShapeItemParser.parse(reader, composition);
                        if (item != null) {
                            items.add(item);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
            }
        }
        return new ShapeGroup(name, items, hidden);
    }
}
