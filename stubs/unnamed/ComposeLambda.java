package unnamed;

/** Stand-in, type only, for Compose's ComposableLambdaImpl under the name the code uses. */
public final class ComposeLambda {
    public ComposeLambda(int key, boolean tracked, Object block) {
    }
}
