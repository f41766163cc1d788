/*
 * Continuation that stores each resumption's result, sets the sign bit of label and re-enters
 * ContinuationHelper.resume with itself.
 */
package unnamed;

public final class SuspendContinuation extends SuspendLambdaBase {

    public DeferredValue holder;
    public Object result;
    public int label;

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return ContinuationHelper.resume(null, this);
    }

    public SuspendContinuation(ContinuationHandle completion) {
        super(completion);
    }
}
