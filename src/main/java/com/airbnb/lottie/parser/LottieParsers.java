/*
 * Static pass-throughs to Lottie's AnimatableValueParser and JsonUtils. Each method takes the same
 * reader, and the composition where it has one, and returns the callee's result unchanged, so the
 * project's parsers outside this package read gradient colours, integers, points and plain numbers
 * exactly as Lottie does.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * The project's bridge into Lottie's keyframe parsing, which Lottie keeps package-private.
 * It lives in Lottie's package only to reach those methods and is part of this library.
 */
public final class LottieParsers {
    /**
     * A private constructor keeps the class static-only.
     */
    private LottieParsers() {
    }

    /**
     * points is the gradient's count of colour stops, as its 'p' field gives it; the sample fill
     * in Example has 2.
     */
    public static AnimatableGradientColorValue parseGradientColor(JsonReader reader, LottieComposition composition, int points) throws IOException {
        return AnimatableValueParser.parseGradientColor(reader, composition, points);
    }

    public static AnimatableIntegerValue parseInteger(JsonReader reader, LottieComposition composition) throws IOException {
        return AnimatableValueParser.parseInteger(reader, composition);
    }

    public static AnimatablePointValue parsePoint(JsonReader reader, LottieComposition composition) throws IOException {
        return AnimatableValueParser.parsePoint(reader, composition);
    }

    /** A number, or the first number of an array. */
    public static float valueFromObject(JsonReader reader) throws IOException {
        return JsonUtils.valueFromObject(reader);
    }
}
