package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stands in for Kotlin's SuspendLambda as the code extends it: create takes the completion first,
 * and invokeSuspend the raw result.
 */
public abstract class SuspendBlock extends SuspendBlockBase {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
