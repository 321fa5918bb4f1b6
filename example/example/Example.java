package example;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okio.Okio;

import unnamed.AtomicOperation;
import unnamed.ColorParser;
import unnamed.FloatValueParser;
import unnamed.GradientStroke;
import unnamed.IntegerValueParser;
import unnamed.LockFreeListNode;
import unnamed.ModeChecker;
import unnamed.NumberEvaluator;
import unnamed.OptionalValue;
import unnamed.ShapeGroupParser;
import unnamed.ShakeDetector;
import unnamed.ToolScreenServiceImpl;
import unnamed.ViewRemovalUtil;

/**
 * The library used as a caller would, with Robolectric as the Android host. Not a test: it prints
 * what each job returned. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        lottie();
        lockFreeList();
        utilities(app);
    }

    private static void print(String job, Object result) {
        System.out.println(job + " -> " + result);
    }

    private static JsonReader json(String json) {
        return JsonReader.of(Okio.buffer(Okio.source(new ByteArrayInputStream(json.replace('\'', '"').getBytes()))));
    }

    private void lottie() throws IOException {
        LottieComposition composition = new LottieComposition();
        JsonReader group = json("{'nm':'group','it':["
                + "{'ty':'gf','nm':'fill','t':1,'r':2,'g':{'p':2,'k':{'a':0,'k':[0,1,0,0,1,0,0,1]}},"
                + "'o':{'a':1,'k':[{'t':0,'s':[0]},{'t':10,'s':[100]}]},'s':{'a':0,'k':[0,0]},'e':{'a':0,'k':[50,0]}},"
                + "{'ty':'tm','nm':'trim','m':1,'s':{'a':0,'k':0},'e':{'a':0,'k':75},'o':{'a':0,'k':0}},"
                + "{'ty':'rc','nm':'unknown'}]}");
        group.beginObject();
        ShapeGroup shapes = ShapeGroupParser.parse(group, composition);
        print("ShapeGroupParser items", shapes.getName() + ": " + shapes.getItems().size());
        GradientFill fill = (GradientFill) shapes.getItems().get(0);
        print("GradientFillParser", fill.getName() + " " + fill.getGradientType() + " " + fill.getFillType()
                + ", opacity animated: " + !fill.getOpacity().isStatic());
        ShapeTrimPath trim = (ShapeTrimPath) shapes.getItems().get(1);
        print("ShapeTrimPathParser", trim.getName() + " " + trim.getType() + ", end " + trim.getEnd().getKeyframes().get(0).startValue);
        print("ColorParser [1,0.5,0,1]", Integer.toHexString(ColorParser.INSTANCE.parse(json("[1,0.5,0,1]"), 1f)));
        print("FloatValueParser 2.5 x 2", FloatValueParser.INSTANCE.parse(json("2.5"), 2f));
        print("IntegerValueParser [2.6] x 3", IntegerValueParser.INSTANCE.parse(json("[2.6]"), 3f));
        print("NumberEvaluator 0.25 of 10..20", new NumberEvaluator().evaluate(0.25f, 10, 20));
        GradientStroke stroke = new GradientStroke("stroke", null, null, null, false);
        print("GradientStroke.toContent", stroke.toContent(new LottieDrawable(), composition, null).getName());
    }

    private void lockFreeList() {
        LockFreeListNode head = new LockFreeListNode();
        LockFreeListNode first = new LockFreeListNode(), second = new LockFreeListNode();
        print("LockFreeListNode.addOneIfEmpty(first)", head.addOneIfEmpty(first));
        head.addLast(second);
        print("LockFreeListNode.addOneIfEmpty on a non-empty list", head.addOneIfEmpty(new LockFreeListNode()));
        print("second.prev is first", second.getPrev() == first);

        // the caller's operation that runs the remove-first descriptor
        LockFreeListNode.RemoveFirstDesc<LockFreeListNode> removeFirst = new LockFreeListNode.RemoveFirstDesc<>(head);
        AtomicOperation<Object> op = new AtomicOperation<Object>() {
            @Override public Object prepare(Object affected) {
                return removeFirst.prepare(this);
            }

            @Override public void complete(Object affected, Object failure) {
                removeFirst.complete(this, failure);
            }
        };
        removeFirst.setAtomicOp(op);
        print("RemoveFirstDesc through an AtomicOperation (null is success)", op.perform(null));
        print("first removed", first.isRemoved() + ", head.nextNode is second: " + (head.getNextNode() == second));
        print("second.remove(), then again", second.remove() + ", " + second.remove());
    }

    private void utilities(Application app) {
        print("OptionalValue.ofNullable(null).orElse(\"fallback\")", OptionalValue.ofNullable(null).orElse("fallback"));
        print("OptionalValue.of(42)", OptionalValue.of(42));

        ShakeDetector detector = ShakeDetector.getInstance(app, (dx, dy, dz) -> print("ShakeDetector rotation", dx + "," + dy + "," + dz));
        print("ShakeDetector.getInstance", detector != null);

        SPUtils.getInstance().put("", 1504);
        print("ModeChecker.readCode1500", ModeChecker.INSTANCE.readCode1500());
        print("ModeChecker.isCode1503To1505", ModeChecker.INSTANCE.isCode1503To1505());

        // ARouter's part: create the provider and initialise it
        ToolScreenServiceImpl screen = new ToolScreenServiceImpl();
        screen.init(app);
        print("ToolScreenServiceImpl.isCaptureEnabled", screen.isCaptureEnabled());
        screen.startCapture(app);
        print("ToolScreenServiceImpl.isCapturing", screen.isCapturing());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout group = new FrameLayout(activity);
        View child = new View(activity);
        group.addView(child);
        ViewRemovalUtil.observeViewRemoval(group, child, () -> print("ViewRemovalUtil", "child removed"));
        group.removeView(child);
    }
}
