/*
 * Exception handler whose isRetryable returns false for every throwable, null included.
 */
package unnamed;

public final class RetryFilter extends ExceptionHandlerBase {

    public RetryFilter(HandlerContext context) {
        super(context);
    }

    @Override
    public final boolean isRetryable(Throwable throwable) {
        return false;
    }
}
