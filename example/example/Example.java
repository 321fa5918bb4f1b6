package example;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AtomicOperation;
import unnamed.LockFreeListNode;
import unnamed.ModeChecker;
import unnamed.OptionalValue;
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
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        lockFreeList();
        utilities(app);
    }

    private static void print(String job, Object result) {
        System.out.println(job + " -> " + result);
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
