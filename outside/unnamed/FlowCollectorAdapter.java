/*
 * Forwards each emitted value to collector.send, returning the suspension marker when send
 * suspends and Unit otherwise.
 */
package unnamed;

public final class FlowCollectorAdapter implements Deferred {
   public final ConstraintsListener collector;

   public FlowCollectorAdapter(ConstraintsChannel collector) {
      this.collector = collector;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      Object outcome = collector.send(continuation, value);
      if (outcome == CoroutineMarker.COROUTINE_SUSPENDED) {
         return outcome;
      }
      return Unit.INSTANCE;
   }
}
