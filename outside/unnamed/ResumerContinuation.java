/*
 * Continuation for a Resumer call: each resumption stores the result, sets the sign bit of state
 * and re-enters owner.resume with this continuation.
 */
package unnamed;

public final class ResumerContinuation extends SuspendLambdaBase {
    public final Resumer owner;
    public Object value;
    public int state;

    public ResumerContinuation(Resumer owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
