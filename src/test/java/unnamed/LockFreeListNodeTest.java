/*
 * Tests LockFreeListNode, a circular doubly linked list in which a head node anchors the ring and
 * every other node is an element. A helper walks the next links from the head and checks each live
 * node's prev link along the way. The tests cover concurrent appends and removals, single removal,
 * adding only to an empty list, and removal of the first node through a RemoveFirstDesc run inside
 * an AtomicOperation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class LockFreeListNodeTest {

    /** The live nodes after {@code head}, in order; checks that each one's prev is the one before. */
    private static List<LockFreeListNode> items(LockFreeListNode head) {
        List<LockFreeListNode> items = new ArrayList<>();
        LockFreeListNode before = head;
        for (LockFreeListNode node = head.getNextNode(); node != head; node = node.getNextNode()) {
            // Nodes reporting removed are skipped rather than failing the walk, and they do not
            // become the expected prev of the next node.
            if (node.isRemoved()) continue;
            assertSame(before, node.getPrev());
            items.add(node);
            before = node;
        }
        // Closes the ring: the head's prev must be the last live node, or the head itself when the
        // list is empty.
        assertSame(before, head.getPrev());
        return items;
    }

    private static LockFreeListNode list(LockFreeListNode... nodes) {
        LockFreeListNode head = new LockFreeListNode();
        // Appends in argument order, so items(head) returns the nodes as given.
        for (LockFreeListNode node : nodes) head.addLast(node);
        return head;
    }

    @Test
    public void concurrentAddsAndRemovesLeaveEachKeptNodeOnce() throws Exception {
        LockFreeListNode head = new LockFreeListNode();
        // 4 threads times 500 appends; every even i is removed at once, leaving 4 * 500 / 2 = 1000
        // nodes.
        int threads = 4, perThread = 500;
        // Synchronized because all four workers add to it.
        List<LockFreeListNode> kept = Collections.synchronizedList(new ArrayList<>());
        ExecutorService pool = Executors.newFixedThreadPool(threads);
        List<Future<?>> done = new ArrayList<>();
        for (int t = 0; t < threads; t++) {
            done.add(pool.submit(() -> {
                for (int i = 0; i < perThread; i++) {
                    LockFreeListNode node = new LockFreeListNode();
                    head.addLast(node);
                    // An assertion failure here happens on a pool thread and only surfaces through
                    // Future.get.
                    if (i % 2 == 0) assertTrue(node.remove()); else kept.add(node);
                }
            }));
        }
        // get rethrows a worker's failure and bounds the wait at 30 seconds per task.
        for (Future<?> f : done) f.get(30, TimeUnit.SECONDS);
        pool.shutdown();
        List<LockFreeListNode> items = items(head);
        // Identity map, so a node linked twice is caught even if equals were overridden.
        Map<LockFreeListNode, Boolean> seen = new IdentityHashMap<>();
        for (LockFreeListNode node : items) assertNull("twice in the list", seen.put(node, true));
        assertEquals(threads * perThread / 2, items.size());
        // Every node a thread chose to keep must still be reachable.
        for (LockFreeListNode node : kept) assertTrue(seen.containsKey(node));
    }

    @Test
    public void removeUnlinksOnce() {
        LockFreeListNode a = new LockFreeListNode(), b = new LockFreeListNode(), c = new LockFreeListNode();
        LockFreeListNode head = list(a, b, c);
        assertTrue(b.remove());
        assertTrue(b.isRemoved());
        // A second remove reports false, so only one caller ever sees success.
        assertFalse(b.remove());
        assertEquals(List.of(a, c), items(head));
        // Removing b must also repair c's prev link to point at a.
        assertSame(a, c.getPrev());
        // A node never added to a list cannot be removed.
        assertFalse(new LockFreeListNode().remove());
    }

    @Test
    public void addOneIfEmptyAddsOnlyToAnEmptyList() {
        LockFreeListNode head = new LockFreeListNode(), a = new LockFreeListNode();
        assertTrue(head.addOneIfEmpty(a));
        // The list already holds a, so the second node is refused and left out.
        assertFalse(head.addOneIfEmpty(new LockFreeListNode()));
        assertEquals(List.of(a), items(head));
    }

    /** The caller's operation that runs one descriptor. */
    private static Object removeFirst(LockFreeListNode.RemoveFirstDesc<LockFreeListNode> desc) {
        AtomicOperation<Object> op = new AtomicOperation<Object>() {
            @Override public Object prepare(Object affected) {
                return desc.prepare(this);
            }

            @Override public void complete(Object affected, Object failure) {
                desc.complete(this, failure);
            }
        };
        // The descriptor is told its operation before perform runs prepare.
        desc.setAtomicOp(op);
        return op.perform(null);
    }

    @Test
    public void removeFirstDescRemovesTheFirstNode() {
        LockFreeListNode a = new LockFreeListNode(), b = new LockFreeListNode();
        LockFreeListNode head = list(a, b);
        LockFreeListNode.RemoveFirstDesc<LockFreeListNode> desc = new LockFreeListNode.RemoveFirstDesc<>(head);
        assertNull(removeFirst(desc));
        // The removed node is available from the descriptor afterwards.
        assertSame(a, desc.getResult());
        assertTrue(a.isRemoved());
        assertEquals(List.of(b), items(head));
    }

    @Test
    public void removeFirstDescFailsOnAnEmptyList() {
        LockFreeListNode head = new LockFreeListNode();
        // On an empty list perform returns a failure, and the list stays empty.
        assertNotNull(removeFirst(new LockFreeListNode.RemoveFirstDesc<>(head)));
        assertTrue(items(head).isEmpty());
    }
}
