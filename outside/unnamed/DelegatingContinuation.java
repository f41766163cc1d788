/*
 * Continuation for a suspending Filter call: each resumption stores the result in value, sets the
 * sign bit of state and re-enters owner.apply with this continuation.
 */
package unnamed;

public final class DelegatingContinuation extends SuspendLambdaBase {
    public final Filter owner;
    public StateHolder continuation;
    public Object value;
    public int state;

    public DelegatingContinuation(Filter owner, SuspendLambdaBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.apply(null, this);
    }
}
