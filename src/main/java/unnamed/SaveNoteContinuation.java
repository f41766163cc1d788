/*
 * Holds the suspended state of LoginViewModel.login. invokeSuspend records the resume result, sets
 * the sign bit of labelBits to mark a resumption, and calls login again with itself.
 */
package unnamed;

public final class SaveNoteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public String name;
   public Account pendingResult;
   public Object lastResult;
   public int labelBits;
   public final LoginViewModel owner;

   public SaveNoteContinuation(LoginViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.lastResult = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.login(null, this);
   }
}
