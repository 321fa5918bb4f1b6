package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeGroupParser {

    public static JsonReader.Options NAME_OPTIONS = JsonReader.Options.of("nm", "hd", "it");

    public static ShapeGroup parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        boolean hidden = false;
        List<ContentModel> items = new ArrayList<>();
        while (reader.o00O00OO()) {
            switch (reader.selectName(NAME_OPTIONS)) {
                case 0:
                    name = reader.oOooO000();
                    break;
                case 1:
                    hidden = reader.o0OOOo0O();
                    break;
                case 2:
                    reader.o0oo0000();
                    while (reader.o00O00OO()) {
                        ContentModel item = ShapeItemParser.parse(reader, composition);
                        if (item != null) {
                            items.add(item);
                        }
                    }
                    reader.OOO0O0();
                    break;
                default:
                    reader.oooOo00();
            }
        }
        return new ShapeGroup(name, items, hidden);
    }
}
