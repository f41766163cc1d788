package unnamed;

/** Stand-in for Kotlin's Ref.ObjectRef under the name the code uses. */
public final class Wrapper {
    public Object value;
}
