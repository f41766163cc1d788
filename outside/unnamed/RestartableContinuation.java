/*
 * A continuation that, when resumed, stores the resumed value, sets the top bit of labelBits and
 * calls its owner's execute again, passing itself as the continuation argument.
 */
package unnamed;

public final class RestartableContinuation extends BaseContinuation {
    public Object result;
    public int labelBits;
    public final SuspendOperation owner;

    public RestartableContinuation(SuspendOperation suspendOperation, Continuation continuation) {
        super(continuation);
        this.owner = suspendOperation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
