/*
 * Continuation for FlowGuard.resumeWith: each resume stores the incoming value in result, sets the
 * sign bit of label and calls resumeWith again with this object.
 */
package unnamed;

public final class SuspendContinuation2 extends SuspendLambdaBase {

    public Object result;
    public int label;

    public final FlowGuard owner;

    public SuspendContinuation2(FlowGuard owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.resumeWith(null, this);
    }
}
