package unnamed;

/** Stands in for Arrangement.spacedBy (obfuscated hc). */
public final class hc {
    public hc(float space, c alignment) {
    }
}
