/*
 * Building blocks for lock-free linked-list operations. A descriptor is left in a node so that any
 * thread meeting it can finish the work. An atomic operation prepares once, fixes a single
 * decision by compare-and-set, then completes with that decision. Each operation takes a number
 * from a shared counter when it is created, which orders operations against each other. Named
 * sentinel objects stand for outcomes such as retry, no decision yet and a false condition.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * A pending operation installed in a node's `_next`; whoever meets it calls [perform] to finish it.
 */
public abstract class ListOpDescriptor {
    /** The atomic operation this descriptor belongs to, if any. */
    public abstract val atomicOp: AtomicOperation<*>?

    /** Finishes the operation on [affected]; returns `null` on success, else the failure. */
    public abstract fun perform(affected: Any?): Any?

    /** True when this descriptor's operation was created before [that]'s: the earlier one does not help the later. */
    public fun isEarlierThan(that: ListOpDescriptor): Boolean {
        // An operation with no atomic owner is never earlier, in either direction. With sequences
        // 3 and 7, the one holding 3 is earlier.
        val thisOp = atomicOp ?: return false
        val thatOp = that.atomicOp ?: return false
        return thisOp.sequence < thatOp.sequence
    }
}

/**
 * An operation that is prepared, decided once, then completed; any thread that meets it may help.
 * The caller supplies [prepare] and [complete].
 */
public abstract class AtomicOperation<in T> : ListOpDescriptor() {
    private val decision = AtomicReference<Any?>(AtomicSymbols.NO_DECISION)

    /**
     * All operations draw from one counter, so creation order gives increasing numbers.
     */
    internal val sequence: Long = sequences.incrementAndGet()

    override val atomicOp: AtomicOperation<*> get() = this

    /** The decision taken, or [AtomicSymbols.NO_DECISION]. */
    public val consensus: Any? get() = decision.get()

    public val isDecided: Boolean get() = decision.get() !== AtomicSymbols.NO_DECISION

    /** Takes [decision] unless one was taken already; returns the decision that stands. */
    public fun decide(decision: Any?): Any? {
        // Only the first compare-and-set away from NO_DECISION succeeds. Every other caller reads
        // back the winner's value, so racing helpers agree.
        this.decision.compareAndSet(AtomicSymbols.NO_DECISION, decision)
        return this.decision.get()
    }

    public abstract fun prepare(affected: T): Any?

    public abstract fun complete(affected: T, failure: Any?)

    @Suppress("UNCHECKED_CAST")
    final override fun perform(affected: Any?): Any? {
        // Helpers that arrive after the decision skip prepare. Each one still runs complete with
        // the same decision, so complete has to cope with being run more than once.
        var decided = consensus
        if (decided === AtomicSymbols.NO_DECISION) decided = decide(prepare(affected as T))
        complete(affected as T, decided)
        return decided
    }

    private companion object {
        val sequences = AtomicLong()
    }
}

/** One step of an [AtomicOperation]: prepared and completed on behalf of the operation that owns it. */
public abstract class AtomicDescriptor {
    public lateinit var atomicOp: AtomicOperation<*>

    public abstract fun prepare(op: AtomicOperation<*>): Any?

    public abstract fun complete(op: AtomicOperation<*>, failure: Any?)
}

/** Stands in a removed node's `_next`, pointing at the node that followed it. */
internal class RemovedMarker(@JvmField val ref: LockFreeListNode) {
    override fun toString(): String = "Removed[$ref]"
}

/**
 * Compared by identity. The name serves only toString, so printed states stay readable.
 */
private class Symbol(private val name: String) {
    override fun toString(): String = name
}

internal object LinkedListSymbols {
    private val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")

    /**
     * A marker yields the node it wraps. Anything else has to be a node itself, or the cast throws
     * ClassCastException.
     */
    fun unwrap(x: Any): LockFreeListNode = (x as? RemovedMarker)?.ref ?: x as LockFreeListNode

    /** The failure of an operation whose condition does not hold, such as removing from an empty list. */
    fun conditionFalse(): Any = CONDITION_FALSE
}

internal object AtomicSymbols {
    val RETRY_ATOMIC: Any = Symbol("RETRY_ATOMIC")
    val NO_DECISION: Any = Symbol("NO_DECISION")
}

internal object PrepareSymbols {
    val REMOVE_PREPARED: Any = Symbol("REMOVE_PREPARED")
}

internal object DebugFlags {
    /** The list's own consistency checks run only where Java assertions are on (`-ea`). */
    fun assertionsEnabled(): Boolean = DebugFlags::class.java.desiredAssertionStatus()
}
