package example;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AtomicOperation;
import unnamed.LockFreeListNode;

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
}
