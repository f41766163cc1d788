package unnamed;

/** Stands in for Compose UI's LayoutNode as NoteTaskDispatcher kinds 7 and 22 to 28 use it. */
public abstract class Success {
    public abstract boolean isAttached();

    public abstract void invalidate();

    public abstract void markMeasureDirty(boolean force);

    public abstract void markLayoutDirty(boolean force);

    public abstract void handleFailure(Throwable failure);

    // defaults: the bit mask of the arguments left at their defaults.
    public static void scheduleMeasure(Success node, boolean force, int defaults) {
        node.markMeasureDirty(force);
    }

    public static void scheduleLayout(Success node, boolean force, int defaults) {
        node.markLayoutDirty(force);
    }
}
