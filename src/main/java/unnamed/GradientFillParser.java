package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class GradientFillParser {
  public static final JsonReader.Options GRADIENT_OPTIONS = JsonReader.Options.of(
      "nm", "g", "o", "t", "s", "e", "r", "hd");
  public static final JsonReader.Options POINTS_OPTIONS = JsonReader.Options.of("p", "k");

  public static GradientFill parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    GradientType gradientType = null;
    AnimatableGradientColor colorAnimation = null;
    AnimatableOpacity opacityAnimation = null;
    AnimatablePointValue startPointAnimation = null;
    AnimatablePointValue endPointAnimation = null;
    Path.FillType fillType = Path.FillType.WINDING;
    boolean hidden = false;

    while (reader.o00O00OO()) {
      switch (reader.selectName(GRADIENT_OPTIONS)) {
        case 0:
          name = reader.oOooO000();
          break;
        case 1:
          int numPoints = -1;
          reader.ooOOO000();
          while (reader.o00O00OO()) {
            int p = reader.selectName(POINTS_OPTIONS);
            switch (p) {
              case 0:
                numPoints = reader.ooO00000();
                break;
              case 1:
                colorAnimation = AnimatableValueParser.parseGradientColor(reader, composition, numPoints);
                break;
              default:
                reader.o0ooOoOO();
                reader.oooOo00();
            }
          }
          reader.o0O000o0();
          break;
        case 2:
          opacityAnimation = AnimatableValueParser.parseOpacity(reader, composition);
          break;
        case 3:
          gradientType = reader.ooO00000() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPointAnimation = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 5:
          endPointAnimation = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 6:
          fillType = reader.ooO00000() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.o0OOOo0O();
          break;
        default:
          reader.o0ooOoOO();
          reader.oooOo00();
      }
    }

    return new GradientFill(name, gradientType, fillType, colorAnimation, opacityAnimation,
        startPointAnimation, endPointAnimation, null, null, hidden);
  }
}
