package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.PublishedApi
import kotlin.jvm.JvmField
import kotlin.jvm.Volatile
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Doubly-linked concurrent list node with remove support.
 */
@InternalCoroutinesApi
public open class LockFreeListNode {
    @Suppress("LeakingThis")
    @Volatile
    @JvmField
    public var _next: Any = this // node, removal marker or operation descriptor

    @Suppress("LeakingThis")
    @Volatile
    @JvmField
    internal var _prev: Any = this // node

    @Volatile
    @JvmField
    public var _removedRef: Any? = null // cached removal marker of this node

    public companion object {
        @JvmField
        public val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode::class.java, Any::class.java, "_next")

        @JvmField
        public val prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode::class.java, Any::class.java, "_prev")

        @JvmField
        public val removedRefUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode::class.java, Any::class.java, "_removedRef")
    }

    /**
     * The next node.
     */
    public val next: Any
        get() {
            while (true) { // help pending operations until a plain value is seen
                val next = _next
                if (next !is ListOpDescriptor) return next
                next.perform(this)
            }
        }

    /**
     * The next node, unwrapped from its removal marker.
     */
    public val nextNode: LockFreeListNode
        get() = LinkedListSymbols.unwrap(next)

    public open val isRemoved: Boolean get() = next is RemovedMarker

    /**
     * The previous node.
     */
    public val prev: LockFreeListNode
        get() {
            // a corrected prev while this node is still in the list
            correctPrev(null)?.let { return it }
            // otherwise traverse prev pointers until a valid prev is found
            return prevNonRemoved(_prev as LockFreeListNode)
        }

    /**
     * Adds node to the list if next node is not added yet.
     */
    public fun addOneIfEmpty(node: LockFreeListNode): Boolean {
        prevUpdater.lazySet(node, this)
        nextUpdater.lazySet(node, this)
        while (true) {
            val next = this.next
            if (next !== this) return false // this is not an empty list!
            if (nextUpdater.compareAndSet(this, this, node)) {
                // added successfully (linearized add) -- fixup the list
                node.finishAdd(this)
                return true
            }
        }
    }

    private fun removed(): RemovedMarker =
        (_removedRef as RemovedMarker?) ?: RemovedMarker(this).also { removedRefUpdater.lazySet(this, it) }

    /**
     * Walks over the chain of removed nodes starting at this one and fixes the prev pointer of the first live one.
     */
    @PublishedApi
    internal fun helpRemovePrev() {
        var node = this
        while (true) {
            val next = node.next
            if (next !is RemovedMarker) {
                node.correctPrev(null)
                return
            }
            node = next.ref
        }
    }

    public fun helpRemove() {
        (next as RemovedMarker).ref.helpRemovePrev()
    }

    /**
     * Adds last item to this list.
     */
    public fun addLast(node: LockFreeListNode) {
        while (!prev.addIfNext(node, this)) {
            // retry
        }
    }

    /**
     * Adds next item to this node if it is the specified [next] node.
     */
    @PublishedApi
    internal fun addIfNext(node: LockFreeListNode, next: LockFreeListNode): Boolean {
        prevUpdater.lazySet(node, this)
        nextUpdater.lazySet(node, next)
        if (!nextUpdater.compareAndSet(this, next, node)) return false // this is not the last node anymore
        // added successfully (linearized add) -- fixup the list
        node.finishAdd(next)
        return true
    }

    /**
     * Links [node] after this node through [condAdd].
     * Returns 0 when [next] is no longer the next node, 1 when the conditional add succeeded and 2 when it failed.
     */
    @PublishedApi
    internal fun tryCondAddNext(node: LockFreeListNode, next: LockFreeListNode, condAdd: CondAddOp): Int {
        prevUpdater.lazySet(node, this)
        nextUpdater.lazySet(node, next)
        condAdd.oldNext = next
        if (!nextUpdater.compareAndSet(this, next, condAdd)) return 0
        return if (condAdd.perform(this) == null) 1 else 2
    }

    private fun finishAdd(next: LockFreeListNode) {
        while (true) { // move prev pointer of next to this node
            val nextPrev = next._prev as LockFreeListNode
            if (this.next !== next) return // removed already
            if (prevUpdater.compareAndSet(next, nextPrev, this)) break
        }
        if (isRemoved) {
            // this node was removed concurrently -- repair the prev pointer of next
            next.correctPrev(null)
        }
    }

    /**
     * Removes this node from the list.
     */
    public open fun remove(): Boolean = removeOrNull() == null

    /**
     * Removes this node from the list. Returns `null` if the node was successfully
     * removed, the node behind the removal marker if this node was already removed,
     * or this node if it was never linked.
     */
    @PublishedApi
    internal fun removeOrNull(): LockFreeListNode? {
        while (true) {
            val next = this.next
            if (next is RemovedMarker) return next.ref // was already removed
            if (next === this) return this // was not even added
            val removed = (next as LockFreeListNode).removed()
            if (nextUpdater.compareAndSet(this, next, removed)) {
                // was removed successfully (linearized remove) -- fixup the list
                next.correctPrev(null)
                return null
            }
        }
    }

    /**
     * Fixes the prev pointer of this node. Returns the corrected prev node,
     * or `null` if this node was removed or [op] conflicts with a pending operation.
     */
    private fun correctPrev(op: ListOpDescriptor?): LockFreeListNode? {
        retry@ while (true) {
            val oldPrev = _prev as LockFreeListNode
            var prev = oldPrev
            var last: LockFreeListNode? = null // last live node that precedes a removed one
            while (true) {
                val prevNext = prev._next
                if (prevNext === this) {
                    if (oldPrev === prev) return prev // already correct
                    if (!prevUpdater.compareAndSet(this, oldPrev, prev)) continue@retry
                    return prev
                }
                if (isRemoved) return null
                if (prevNext === op) return prev
                if (prevNext is ListOpDescriptor) {
                    if (op != null && op.isEarlierThan(prevNext)) return null
                    prevNext.perform(prev)
                    continue@retry
                }
                if (prevNext is RemovedMarker) {
                    if (last !== null) {
                        // unlink the removed prev node
                        if (!nextUpdater.compareAndSet(last, prev, prevNext.ref)) continue@retry
                        prev = last
                        last = null
                    } else {
                        prev = prev._prev as LockFreeListNode
                    }
                    continue
                }
                last = prev
                prev = prevNext as LockFreeListNode
            }
        }
    }

    private tailrec fun prevNonRemoved(current: LockFreeListNode): LockFreeListNode =
        if (current.isRemoved) prevNonRemoved(current._prev as LockFreeListNode) else current

    override fun toString(): String = "${javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(this))}"

    /**
     * Conditional add: on success links [newNode], otherwise restores [oldNext].
     */
    @PublishedApi
    internal abstract class CondAddOp(
        @JvmField val newNode: LockFreeListNode
    ) : AtomicOperation<LockFreeListNode>() {
        @JvmField
        var oldNext: LockFreeListNode? = null

        override fun complete(affected: LockFreeListNode, failure: Any?) {
            val success = failure == null
            val update = if (success) newNode else oldNext
            if (update != null && nextUpdater.compareAndSet(affected, this, update)) {
                // only the thread that changed next fixes up the list
                if (success) newNode.finishAdd(oldNext!!)
            }
        }
    }

    /**
     * Abstract atomic operation.
     */
    public abstract class AbstractAtomicDesc : AtomicDescriptor() {
        public abstract val affectedNode: LockFreeListNode?
        public abstract val originalNext: LockFreeListNode?

        public abstract fun takeAffectedNode(op: ListOpDescriptor): LockFreeListNode?
        public abstract fun failure(affected: LockFreeListNode): Any?
        public abstract fun retry(affected: LockFreeListNode, next: Any): Boolean
        public abstract fun finishPrepare(prepareOp: PrepareOp)
        public abstract fun updatedNext(affected: LockFreeListNode, next: LockFreeListNode): Any
        public abstract fun finishOnSuccess(affected: LockFreeListNode, next: LockFreeListNode)

        public open fun onPrepare(prepareOp: PrepareOp): Any? {
            finishPrepare(prepareOp)
            return null
        }

        public open fun onRemoved(affected: LockFreeListNode) {}

        final override fun prepare(op: AtomicOperation<*>): Any? {
            while (true) {
                val affected = takeAffectedNode(op) ?: return AtomicSymbols.RETRY_ATOMIC
                val next = affected._next
                if (next === op) return null // already in progress
                if (op.isDecided) return null // already decided
                if (next is ListOpDescriptor) {
                    // some other operation is in progress
                    if (op.isEarlierThan(next)) return AtomicSymbols.RETRY_ATOMIC
                    next.perform(affected)
                    continue
                }
                val failure = failure(affected)
                if (failure != null) return failure
                if (retry(affected, next)) continue
                val prepareOp = PrepareOp(affected, next as LockFreeListNode, this)
                if (nextUpdater.compareAndSet(affected, next, prepareOp)) {
                    try {
                        val prepFail = prepareOp.perform(affected)
                        if (prepFail === PrepareSymbols.REMOVE_PREPARED) continue
                        if (DebugFlags.assertionsEnabled() && prepFail != null) throw AssertionError()
                        return null
                    } catch (e: Throwable) {
                        // undo the prepare step before rethrowing
                        nextUpdater.compareAndSet(affected, prepareOp, next)
                        throw e
                    }
                }
            }
        }

        final override fun complete(op: AtomicOperation<*>, failure: Any?) {
            val success = failure == null
            val affectedNode = this.affectedNode
            if (affectedNode == null) {
                if (DebugFlags.assertionsEnabled() && success) throw AssertionError()
                return
            }
            val originalNext = this.originalNext
            if (originalNext == null) {
                if (DebugFlags.assertionsEnabled() && success) throw AssertionError()
                return
            }
            val update = if (success) updatedNext(affectedNode, originalNext) else originalNext
            if (nextUpdater.compareAndSet(affectedNode, op, update)) {
                if (success) finishOnSuccess(affectedNode, originalNext)
            }
        }
    }

    /**
     * Prepared step of an [AbstractAtomicDesc] on the [affected] node.
     */
    public class PrepareOp(
        @JvmField val affected: LockFreeListNode,
        @JvmField val next: LockFreeListNode,
        @JvmField val desc: AbstractAtomicDesc
    ) : ListOpDescriptor() {
        override val atomicOp: AtomicOperation<*>
            get() = desc.atomicOp

        public fun finishPrepare() {
            desc.finishPrepare(this)
        }

        override fun perform(affected: Any?): Any? {
            if (DebugFlags.assertionsEnabled() && affected !== this.affected) throw AssertionError()
            affected as LockFreeListNode
            val decision = desc.onPrepare(this)
            if (decision === PrepareSymbols.REMOVE_PREPARED) {
                // remove the affected node together with this descriptor
                val next = this.next
                val removed = next.removed()
                if (nextUpdater.compareAndSet(affected, this, removed)) {
                    desc.onRemoved(affected)
                    next.correctPrev(null)
                }
                return PrepareSymbols.REMOVE_PREPARED
            }
            val decided = if (decision != null) atomicOp.decide(decision) else atomicOp.consensus
            val update: Any = when {
                decided === AtomicSymbols.NO_DECISION -> atomicOp
                decided == null -> desc.updatedNext(affected, next)
                else -> next
            }
            nextUpdater.compareAndSet(affected, this, update)
            return null
        }

        override fun toString(): String = "PrepareOp(op=$atomicOp)"
    }

    /**
     * Removes the first node after [queue].
     */
    public open class RemoveFirstDesc<T>(
        @JvmField val queue: LockFreeListNode
    ) : AbstractAtomicDesc() {
        @Volatile
        @JvmField
        public var _affectedNode: Any? = null

        @Volatile
        @JvmField
        public var _originalNext: Any? = null

        public companion object {
            @JvmField
            public val affectedNodeUpdater = AtomicReferenceFieldUpdater.newUpdater(RemoveFirstDesc::class.java, Any::class.java, "_affectedNode")

            @JvmField
            public val originalNextUpdater = AtomicReferenceFieldUpdater.newUpdater(RemoveFirstDesc::class.java, Any::class.java, "_originalNext")
        }

        @Suppress("UNCHECKED_CAST")
        public val result: T
            get() = affectedNode!! as T

        final override val affectedNode: LockFreeListNode?
            get() = _affectedNode as LockFreeListNode?

        final override val originalNext: LockFreeListNode?
            get() = _originalNext as LockFreeListNode?

        final override fun takeAffectedNode(op: ListOpDescriptor): LockFreeListNode? {
            while (true) {
                val next = queue._next
                if (next !is ListOpDescriptor) return next as LockFreeListNode
                if (op.isEarlierThan(next)) return null
                next.perform(queue)
            }
        }

        // the list is empty when the first node is the queue itself
        override fun failure(affected: LockFreeListNode): Any? =
            if (affected === queue) LinkedListSymbols.conditionFalse() else null

        final override fun retry(affected: LockFreeListNode, next: Any): Boolean {
            if (next !is RemovedMarker) return false
            next.ref.helpRemovePrev()
            return true
        }

        override fun finishPrepare(prepareOp: PrepareOp) {
            affectedNodeUpdater.compareAndSet(this, null, prepareOp.affected)
            originalNextUpdater.compareAndSet(this, null, prepareOp.next)
        }

        final override fun updatedNext(affected: LockFreeListNode, next: LockFreeListNode): Any = next.removed()

        final override fun finishOnSuccess(affected: LockFreeListNode, next: LockFreeListNode) {
            next.correctPrev(null)
        }
    }
}
