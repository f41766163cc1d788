package unnamed;

/** Stands in for Material 3's Typography (obfuscated gc2): the styles the code reads. */
public final class gc2 {
    public final t82 h = new t82();
    public final t82 i = new t82();
    public final t82 j = new t82();
    public final t82 k = new t82();
    public final t82 l = new t82();
    public final t82 m = new t82();
    public final t82 n = new t82();
}
