package unnamed;

/** Stands in for Compose's FontStyle (1 is italic), which Java cannot build; SpanStyle reads it. */
public final class Slant {
    public final int value;

    public Slant(int value) {
        this.value = value;
    }
}
