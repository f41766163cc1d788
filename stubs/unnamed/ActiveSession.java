package unnamed;

/** Stands in for Compose UI's ObserverNodeOwnerScope: its node is told when reads change. */
public abstract class ActiveSession {
    public Owner owner;

    public abstract boolean isActive();

    public interface Owner {
        void invalidate();
    }
}
