package unnamed;

/** Stands in for Compose's ComposableLambdaImpl (obfuscated on): content whose call runs its block. */
public final class on implements ke0, le0 {
    private final Object block;

    public on(int key, boolean tracked, Object block) {
        this.block = block;
    }

    @Override
    public Object g(Object composer, Object changed) {
        return ((ke0) block).g(composer, changed);
    }

    @Override
    public Object f(Object scope, Object composer, Object changed) {
        return ((le0) block).f(scope, composer, changed);
    }
}
