/*
 * Releasable that, under the queue's lock, clears its own slot in a Dispatch ring buffer and
 * compacts the queue, but only if the slot is not behind head and still holds this releaser.
 */
package unnamed;

public final class SlotReleaser implements Releasable {
    public final Dispatch queue;
    public final long index;
    public final Object element;
    public final PendingCallback callback;

    public SlotReleaser(Dispatch queue, long index, Object element, PendingCallback callback) {
        this.queue = queue;
        this.index = index;
        this.element = element;
        this.callback = callback;
    }

    @Override
    public final void release() {
        Dispatch queue = this.queue;
        synchronized (queue) {
            // An index below head is behind the live range, so there is nothing to clear.
            if (this.index >= queue.head()) {
                Object[] slots = queue.slots;
                long index = this.index;
                // The slot is the index masked by length - 1, which assumes a power-of-two length,
                // e.g. index 13 in 8 slots maps to 5; the identity check skips a slot that now
                // holds something else.
                if (slots[(int) index & slots.length - 1] == this) {
                    Launcher.setSlot(slots, index, Launcher.EMPTY);
                    queue.compact();
                }
            }
        }
    }
}
