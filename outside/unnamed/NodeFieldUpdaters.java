/*
 * Implements AtomicAccess by delegating to five AtomicReferenceFieldUpdater instances supplied at
 * construction, one each for the thread, next, prev, state and result fields. The three cas
 * methods wrap compareAndSet in a retry loop and report whether the swap took place. The two
 * lazySet methods make ordered stores whose visibility to other threads may be delayed.
 */
package unnamed;

public final class NodeFieldUpdaters extends AtomicAccess {

    /**
     * Each updater must match the class of the object it is applied to; a mismatched target throws
     * ClassCastException when the method runs.
     */
    public final java.util.concurrent.atomic.AtomicReferenceFieldUpdater threadUpdater;
    public final java.util.concurrent.atomic.AtomicReferenceFieldUpdater nextUpdater;
    public final java.util.concurrent.atomic.AtomicReferenceFieldUpdater prevUpdater;
    public final java.util.concurrent.atomic.AtomicReferenceFieldUpdater stateUpdater;
    public final java.util.concurrent.atomic.AtomicReferenceFieldUpdater resultUpdater;

    public NodeFieldUpdaters(java.util.concurrent.atomic.AtomicReferenceFieldUpdater threadUpdater, java.util.concurrent.atomic.AtomicReferenceFieldUpdater nextUpdater, java.util.concurrent.atomic.AtomicReferenceFieldUpdater prevUpdater, java.util.concurrent.atomic.AtomicReferenceFieldUpdater stateUpdater, java.util.concurrent.atomic.AtomicReferenceFieldUpdater resultUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.prevUpdater = prevUpdater;
        this.stateUpdater = stateUpdater;
        this.resultUpdater = resultUpdater;
    }

    @Override
    public final boolean casState(NodeOwner owner, NodeRef expect, NodeRef update) {
        java.util.concurrent.atomic.AtomicReferenceFieldUpdater u = this.stateUpdater;
        // The loop repeats only while the field still holds expect by reference identity, so a
        // false result means a different reference was read.
        do {
            if (u.compareAndSet(owner, expect, update)) return true;
        } while (u.get(owner) == expect);
        return false;
    }

    @Override
    public final boolean casResult(NodeOwner owner, Object expect, Object update) {
        java.util.concurrent.atomic.AtomicReferenceFieldUpdater u = this.resultUpdater;
        do {
            if (u.compareAndSet(owner, expect, update)) return true;
        } while (u.get(owner) == expect);
        return false;
    }

    @Override
    public final boolean casPrev(NodeOwner owner, Node2 expect, Node2 update) {
        java.util.concurrent.atomic.AtomicReferenceFieldUpdater u = this.prevUpdater;
        do {
            if (u.compareAndSet(owner, expect, update)) return true;
        } while (u.get(owner) == expect);
        return false;
    }

    @Override
    public final void lazySetNext(Node2 owner, Node2 newValue) {
        // lazySet returns nothing, so the caller gets no confirmation; earlier writes by this
        // thread are not reordered after it.
        this.nextUpdater.lazySet(owner, newValue);
    }

    @Override
    public final void lazySetThread(Node2 owner, Thread newValue) {
        this.threadUpdater.lazySet(owner, newValue);
    }
}
