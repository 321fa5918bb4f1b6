/*
 * Checks the Lottie shape parsers, the colour and number value parsers, NumberEvaluator and
 * GradientStroke's content against small JSON snippets, under Robolectric so that android.graphics
 * types such as Color and Path work. Every snippet goes through reader, which turns single quotes
 * into double ones so the JSON fits in Java strings. Object parsers get the snippet through
 * inside, which has already consumed the opening brace. The assertions read the parsed values back
 * through their keyframes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class LottieParsersTest {
    private final LottieComposition composition = new LottieComposition();

    private static JsonReader reader(String json) {
        // Every single quote becomes a double quote, so a JSON string here can't hold a literal
        // apostrophe.
        return JsonReader.of(Okio.buffer(Okio.source(new ByteArrayInputStream(json.replace('\'', '"').getBytes()))));
    }

    /** Opens the object, as Lottie's item parsing does before it calls a shape parser. */
    private static JsonReader inside(String json) throws IOException {
        JsonReader reader = reader(json);
        reader.beginObject();
        return reader;
    }

    /**
     * Besides the known keys it carries an unknown 'zz' key, opacity animated over frames 0 to 10,
     * fill rule 2, gradient type 1 and a two-stop gradient ('p':2) of eight numbers. The tests
     * expect EVEN_ODD, LINEAR and hidden from it.
     */
    private static final String FILL = "{'ty':'gf','nm':'fill','zz':[1,2],"
            + "'o':{'a':1,'k':[{'t':0,'s':[0],'i':{'x':[1],'y':[1]},'o':{'x':[0],'y':[0]}},{'t':10,'s':[100]}]},"
            + "'r':2,'g':{'p':2,'np':3,'k':{'a':0,'k':[0,1,0,0,1,0,0,1]}},'t':1,"
            + "'s':{'a':0,'k':[0,0]},'e':{'a':0,'k':[100,0]},'hd':true}";
    /**
     * Mode 2 and an unknown 'ix' key; the tests expect INDIVIDUALLY and an end of 90.
     */
    private static final String TRIM = "{'ty':'tm','s':{'a':0,'k':10},'e':{'a':0,'k':90},'o':{'a':0,'k':0},'m':2,'nm':'trim','ix':3}";

    @Test
    public void shapeGroupHoldsItsKnownItems() throws IOException {
        // The third item has the unknown type 'zz' and the group has an unknown 'mn' key; only the
        // two known items are kept.
        String json = "{'nm':'group','hd':false,'mn':'x','it':[" + FILL + "," + TRIM + ",{'ty':'zz','k':[1]}]}";
        ShapeGroup group = ShapeGroupParser.parse(inside(json), composition);
        assertEquals("group", group.getName());
        assertEquals(2, group.getItems().size());

        GradientFill fill = (GradientFill) group.getItems().get(0);
        assertEquals("fill", fill.getName());
        assertFalse(fill.getOpacity().isStatic());
        // The first keyframe has no 'e', yet its endValue is 100, the second keyframe's start.
        assertEquals(100, (int) fill.getOpacity().getKeyframes().get(0).endValue);
        assertEquals(2, fill.getGradientColor().getKeyframes().get(0).startValue.getSize());
        assertEquals(100f, fill.getEndPoint().getKeyframes().get(0).startValue.x, 0.01f);
        assertTrue(fill.isHidden());

        ShapeTrimPath trim = (ShapeTrimPath) group.getItems().get(1);
        assertEquals("trim", trim.getName());
        assertEquals(90f, trim.getEnd().getKeyframes().get(0).startValue, 0.01f);
    }

    @Test
    public void gradientTypeAndFillRuleFollowTheirCodes() throws IOException {
        GradientFill linear = GradientFillParser.parse(inside(FILL), composition);
        assertEquals(GradientType.LINEAR, linear.getGradientType());
        assertEquals(Path.FillType.EVEN_ODD, linear.getFillType());
        // With no 'o' key, opacity stays null rather than taking a default, and fill rule 1 gives
        // WINDING.
        GradientFill radial = GradientFillParser.parse(inside("{'nm':'r','t':2,'r':1}"), composition);
        assertEquals(GradientType.RADIAL, radial.getGradientType());
        assertEquals(Path.FillType.WINDING, radial.getFillType());
        assertNull(radial.getOpacity());
    }

    @Test
    public void trimPathModeFollowsItsCode() throws IOException {
        assertEquals(ShapeTrimPath.Type.INDIVIDUALLY, ShapeTrimPathParser.parse(inside(TRIM), composition).getType());
        ShapeTrimPath simultaneous = ShapeTrimPathParser.parse(inside("{'m':1,'hd':true,'s':{'a':0,'k':5}}"), composition);
        assertEquals(ShapeTrimPath.Type.SIMULTANEOUSLY, simultaneous.getType());
        assertTrue(simultaneous.isHidden());
        assertEquals(5f, simultaneous.getStart().getKeyframes().get(0).startValue, 0.01f);
    }

    @Test
    public void colourFromZeroToOneAndFromZeroTo255() throws IOException {
        // Components all within 0..1 are scaled to 0..255, so 1 becomes 255; components above 1,
        // as in the second case, are taken as they are.
        assertEquals(Color.argb(255, 255, 0, 0), (int) ColorParser.INSTANCE.parse(reader("[1,0,0,1]"), 1f));
        assertEquals(Color.argb(128, 10, 20, 30), (int) ColorParser.INSTANCE.parse(reader("[10,20,30,128]"), 1f));
    }

    @Test
    public void numbersAreScaled() throws IOException {
        // The scale multiplies: 2.5 × 2 = 5. An array gives its first element, so 3.5 × 2 = 7 and
        // the 9 is ignored.
        assertEquals(5f, FloatValueParser.INSTANCE.parse(reader("2.5"), 2f), 0.001f);
        assertEquals(7f, FloatValueParser.INSTANCE.parse(reader("[3.5,9]"), 2f), 0.001f);
        // 2.6 × 3 = 7.8, which comes out as 8, so the result is rounded rather than truncated.
        assertEquals(8, (int) IntegerValueParser.INSTANCE.parse(reader("[2.6,1]"), 3f));
    }

    @Test
    public void numberEvaluatorInterpolates() {
        // 10 + 0.25 × (20 − 10) = 12.5.
        assertEquals(12.5f, new NumberEvaluator().evaluate(0.25f, 10, 20), 0.001f);
    }

    @Test
    public void gradientStrokeBecomesItsContent() {
        GradientStroke stroke = new GradientStroke("stroke", null, null, null, false);
        LottieDrawable drawable = new LottieDrawable();
        // The content keeps the very stroke and drawable it was made from, not copies, and it
        // accepts the null third argument.
        GradientStrokeContent content = (GradientStrokeContent) stroke.toContent(drawable, composition, null);
        assertEquals("stroke", content.getName());
        assertSame(stroke, content.stroke);
        assertSame(drawable, content.drawable);
        assertFalse(stroke.isHidden());
    }
}
