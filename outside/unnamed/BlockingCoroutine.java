/*
 * Wraps a block as a job whose body starts only when runBody is called: the constructor prepares
 * an intercepted continuation, and runBody resumes it cancellably with Unit.
 */
package unnamed;

public final class BlockingCoroutine extends StandaloneJob {
    public final Continuation coroutine;

    public BlockingCoroutine(Job context, Function2 block) {
        super(context, false);
        this.coroutine = ComposeSupport.createInterceptedOp(this, this, block);
    }

    @Override
    public final void runBody() {
        Continuation continuation = this.coroutine;
        try {
            Launcher.resumeCancellable(ComposeSupport.intercepted(continuation), Unit.INSTANCE);
        } catch (Throwable e) {
            Throwable cause = e;
            // A WrappedException is unwrapped, so the job completes with the inner cause and
            // rethrows it instead of the wrapper.
            if (cause instanceof WrappedException) {
                cause = ((WrappedException) cause).wrapped;
            }
            resumeWith(new FailureResult(cause));
            throw sneakyThrow(cause);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
