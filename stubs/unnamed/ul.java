package unnamed;

/** Stands in for Material 3's ColorScheme (obfuscated ul): the colours the code reads. */
public final class ul {
    public long a;
    public long j;
    public long q;
    public long s;
    public long w;
    public long B;
}
