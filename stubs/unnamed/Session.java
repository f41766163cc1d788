package unnamed;

/** Stands in for a Compose UI node scope as NoteTaskDispatcher kinds 7 and 8 use it. */
public abstract class Session {
    public Success node;
    public Disposable disposable;

    public abstract boolean isActive();

    public abstract void update(boolean force);

    /** The scrolling session of CoroutineLambda's library kinds: type only. */
    public Scroller getScroller() {
        throw new UnsupportedOperationException("library internal: type only");
    }
}
