package unnamed;

/** Stands in for Arrangement.spacedBy's alignment lambda (obfuscated c). */
public final class c {
    public c(byte kind) {
    }
}
