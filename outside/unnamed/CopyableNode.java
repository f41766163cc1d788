/*
 * A Processor whose copyWith builds a new CopyableNode with the same target and the given job,
 * attribute and index, leaving this instance unchanged.
 */
package unnamed;

public final class CopyableNode extends Processor {
    @Override
    public final Updater copyWith(ct targetJob, int targetAttr, Slot targetIndex) {
        return new CopyableNode(this.target, targetJob, targetAttr, targetIndex);
    }

    @Override
    public final Executor2 getTarget() {
        return this.target;
    }

    public CopyableNode(Executor2 target, ct targetJob, int targetAttr, Slot targetIndex) {
        super(target, targetJob, targetAttr, targetIndex);
    }
}
