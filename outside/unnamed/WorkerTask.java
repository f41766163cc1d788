/*
 * Adapts an executor and a task into a job whose behaviour is chosen by kind. doWork registers a
 * Cancel with the completion's listener and hands a Runner to the executor. isReady reads the same
 * two fields as a throttle and timer pair. Both fields are typed Object and cast on each use, so
 * the objects passed in must match the methods that will be called.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WorkerTask implements Job, Worker {
  public final byte kind;
  public final Object executor;
  public final Object task;

  public WorkerTask(Object executor, Object task, byte kind) {
    this.kind = kind;
    this.executor = executor;
    this.task = task;
  }

  @Override
  public boolean isReady() {
    Throttle throttle = (Throttle) this.executor;
    Timer timer = (Timer) this.task;
    // When the throttle's ready flag is already set, it is returned without ticking. Otherwise the
    // throttle ticks and the timer value is advanced from the interval and stored. Readiness
    // becomes the negation of isDue for the start and that value plus the timer offset, and it is
    // saved on the throttle.
    boolean ready = throttle.ready;
    if (!ready) {
      throttle.tick();
      long current = throttle.interval;
      long timerValue = timer.value;
      long advanced = Timer.advance(current, timerValue);
      timer.value = advanced;
      long start = throttle.start;
      long pivot = advanced + timer.offset;
      boolean isDue = throttle.isDue(start, pivot);
      boolean inverted = !isDue;
      throttle.ready = inverted;
      ready = inverted;
    }
    return ready;
  }

  @Override
  public Object doWork(Completion completion) {
    Executor executor;
    Source execImpl2;
    Source execImpl;
    boolean flag = false;
    byte flagType = this.kind;
    switch (flagType) {
      case 0: {
        execImpl2 = Source.INSTANCE;
        executor = (Executor) this.executor;
        Object taskObj = this.task;
        Log2 info = (Log2) taskObj;
        // The Cancel and the Runner share this same AtomicBoolean, which starts false.
        AtomicBoolean ref = new AtomicBoolean(flag);
        Cancel cancelObj = new Cancel(ref, (byte) 0);
        Listener listener = completion.listener;
        // The Cancel is registered only when the completion has a listener; the Runner is executed
        // either way.
        if (listener != null) {
          listener.add(cancelObj, execImpl2);
        }
        Runner runner = new Runner(ref, completion, info, (byte) 3);
        executor.execute(runner);
        // Kind 0 returns a fixed label string, while any other kind returns Unit.
        return "setForegroundAsync";
      }
      default: {
        execImpl = Source.INSTANCE;
        executor = (Executor) this.executor;
        Object ws = (Object) this.task;
        Supplier block = (Supplier) ws;
        AtomicBoolean ref2  = new AtomicBoolean(false);
        Cancel cancelObj2 = new Cancel(ref2, (byte) 1);
        Listener listener2 = completion.listener;
        if (listener2 != null) {
          listener2.add(cancelObj2, execImpl);
        }
        Runner runner2 = new Runner(ref2, completion, block, (byte) 6);
        executor.execute(runner2);
        return Unit.INSTANCE;
      }
    }
  }
}
