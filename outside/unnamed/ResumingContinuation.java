package unnamed;

/**
 * Holds the result of a suspended call and passes itself back to its owner to continue.
 */
public final class ResumingContinuation extends ContinuationBase {
   public Context context;
   public Handler handler;
   public Object result;
   public int label;
   public final Scope owner;

   public ResumingContinuation(Scope owner, ContinuationBase continuationBase) {
      super(continuationBase);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      // Sets the sign bit to mark this call as a resumption.
      this.label |= -2147483648;
      return this.owner.runSuspend(null, this);
   }
}
