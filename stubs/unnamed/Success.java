package unnamed;

/** Stands in for Compose UI's LayoutNode as NoteTaskDispatcher kinds 7 and 22 to 28 use it. */
public class Success {
    /** WorkManager's constraints-not-met state (CoroutineLambda's library kinds): type only. */
    public Success(int reason) {
    }

    public boolean isAttached() {
        throw new UnsupportedOperationException("library internal: type only");
    }

    public void invalidate() {
        throw new UnsupportedOperationException("library internal: type only");
    }

    public void markMeasureDirty(boolean force) {
        throw new UnsupportedOperationException("library internal: type only");
    }

    public void markLayoutDirty(boolean force) {
        throw new UnsupportedOperationException("library internal: type only");
    }

    public void handleFailure(Throwable failure) {
        throw new UnsupportedOperationException("library internal: type only");
    }

    // defaults: the bit mask of the arguments left at their defaults.
    public static void scheduleMeasure(Success node, boolean force, int defaults) {
        node.markMeasureDirty(force);
    }

    public static void scheduleLayout(Success node, boolean force, int defaults) {
        node.markLayoutDirty(force);
    }
}
