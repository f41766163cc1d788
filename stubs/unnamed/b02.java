package unnamed;

/** Stands in for Compose's State (obfuscated b02). */
public interface b02 {
    Object getValue();
}
