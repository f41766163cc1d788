package unnamed;

/** Stand-in for Kotlin's Result.Failure under the name the code uses. */
public final class ParseFailure {
    public final Throwable exception;

    public ParseFailure(Throwable exception) {
        this.exception = exception;
    }
}
