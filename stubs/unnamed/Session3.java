package unnamed;

/** Stands in for Compose UI's OwnerScope: whether it is still valid. */
public interface Session3 {
    boolean isActive();
}
