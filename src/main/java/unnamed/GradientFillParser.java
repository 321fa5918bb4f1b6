/*
 * Reads one Lottie gradient-fill shape from JSON into a GradientFill. parse matches each key by
 * its index in GRADIENT_OPTIONS, hands animated values to AnimatableValueParser and skips unknown
 * keys. The nested "g" object is read with POINTS_OPTIONS so that the colour-stop count can reach
 * the colour parser.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class GradientFillParser {
  /**
   * The order of the keys matters because selectName returns the index in this list, and the
   * switch cases 0 to 7 depend on it.
   */
  public static final JsonReader.Options GRADIENT_OPTIONS = JsonReader.Options.of(
      "nm", "g", "o", "t", "s", "e", "r", "hd");
  public static final JsonReader.Options POINTS_OPTIONS = JsonReader.Options.of("p", "k");

  public static GradientFill parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    GradientType gradientType = null;
    AnimatableGradientColorValue colorAnimation = null;
    AnimatableIntegerValue opacityAnimation = null;
    AnimatablePointValue startPointAnimation = null;
    AnimatablePointValue endPointAnimation = null;
    // These are the defaults when a key is absent: winding fill and not hidden, while the type and
    // every animation stay null.
    Path.FillType fillType = Path.FillType.WINDING;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(GRADIENT_OPTIONS)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          // -1 marks an unknown stop count; if "k" comes before "p" in the JSON, the colour parser
          // receives -1.
          int numPoints = -1;
          reader.beginObject();
          while (reader.hasNext()) {
            int p = reader.selectName(POINTS_OPTIONS);
            switch (p) {
              case 0:
                numPoints = reader.nextInt();
                break;
              case 1:
                colorAnimation = AnimatableValueParser.parseGradientColor(reader, composition, numPoints);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 2:
          opacityAnimation = AnimatableValueParser.parseOpacity(reader, composition);
          break;
        case 3:
          // Only 1 gives LINEAR; every other value, 0 or 2 included, gives RADIAL.
          gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPointAnimation = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 5:
          endPointAnimation = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 6:
          // Only 1 gives WINDING; any other value gives EVEN_ODD.
          fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // The two nulls fill the constructor slots between endPoint and hidden, which this parser
    // never reads.
    return new GradientFill(name, gradientType, fillType, colorAnimation, opacityAnimation,
        startPointAnimation, endPointAnimation, null, null, hidden);
  }
}
