package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeTrimPathParser {

    public static JsonReader.o0oOoOoO NAMES = JsonReader.o0oOoOoO.o0oOoOoO("s", "e", "o", "nm", "m", "hd");

    public static ShapeTrimPath parse(JsonReader reader, AnimationComposition composition)
            throws IOException {
        String name = null;
        ShapeTrimPath.Type type = null;
        AnimatablePoint start = null;
        AnimatablePoint end = null;
        AnimatablePoint offset = null;
        boolean hidden = false;

        while (reader.o00O00OO()) {
            switch (reader.oo000O(NAMES)) {
                case 0:
                    start = AnimatableParser.parseValue(reader, composition, false);
                    break;
                case 1:
                    end = AnimatableParser.parseValue(reader, composition, false);
                    break;
                case 2:
                    offset = AnimatableParser.parseValue(reader, composition, false);
                    break;
                case 3:
                    name = reader.oOooO000();
                    break;
                case 4:
                    type = ShapeTrimPath.Type.forId(reader.ooO00000());
                    break;
                case 5:
                    hidden = reader.o0OOOo0O();
                    break;
                default:
                    reader.oooOo00();
            }
        }

        return new ShapeTrimPath(name, type, start, end, offset, hidden);
    }
}
