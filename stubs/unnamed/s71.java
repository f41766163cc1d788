package unnamed;

/** Stands in for Compose's Offset (obfuscated s71), packed in a. */
public final class s71 {
    public final long a;

    public s71(long packedValue) {
        this.a = packedValue;
    }
}
