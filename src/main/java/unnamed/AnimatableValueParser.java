/*
 * A thin static facade over Lottie's parsers for reading a layer's animatable properties from a
 * JSON stream. Each method reads from the reader's current position and passes on any IOException.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.parser.LottieParsers;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Animatable values, static or keyframed, read by Lottie's own keyframe parsing. */
public class AnimatableValueParser {

    public static AnimatableGradientColorValue parseGradientColor(JsonReader reader, LottieComposition composition, int points) throws IOException {
        // points goes to Lottie's gradient parser as the number of color stops the gradient holds.
        return LottieParsers.parseGradientColor(reader, composition, points);
    }

    public static AnimatableIntegerValue parseOpacity(JsonReader reader, LottieComposition composition) throws IOException {
        // Opacity is read as an animatable integer.
        return LottieParsers.parseInteger(reader, composition);
    }

    public static AnimatablePointValue parsePoint(JsonReader reader, LottieComposition composition) throws IOException {
        // Points are read as animatable point values.
        return LottieParsers.parsePoint(reader, composition);
    }

    public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition, boolean isDp) throws IOException {
        // Fully qualified because this class shares its simple name with Lottie's own
        // AnimatableValueParser; isDp is passed on unchanged.
        return com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader, composition, isDp);
    }
}
