/*
 * Holds the suspended state of MutexCounter.withMutex. invokeSuspend stores the resume result,
 * sets the sign bit of labelBits to mark a resumption, and re-enters withMutex with itself.
 */
package unnamed;

public final class FetchNoteContinuation extends SuspendLambdaBase {
   public int labelBits;
   public Object pendingValue;
   public LockHandle collector;
   public Object lastResult;
   public final MutexCounter owner;

   public FetchNoteContinuation(MutexCounter owner, SuspendLambdaBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.lastResult = obj;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.withMutex(null, this);
   }
}
