/*
 * Computes a fling's travel distance. The velocity is turned into an offset through the listener's
 * direction helpers, passed to the decay dispatcher, and the result is converted back.
 */
package unnamed;

public final class FlingDecayAnimation implements FlingDistanceCalculator {
    public final Listener scrollState;
    public final ScrollDispatcher decay;

    public FlingDecayAnimation(Listener scrollState, ScrollDispatcher decay) {
        this.scrollState = scrollState;
        this.decay = decay;
    }

    @Override
    public final float flingDistance(float v) {
        float absVelocity = Math.abs(v);
        Listener listener = this.scrollState;
        // A nonzero velocity while scrolling is disallowed aborts with FlingCancelledException;
        // zero velocity proceeds.
        if (absVelocity != 0.0f && !(Boolean) listener.scrollAllowed.get()) {
            throw new FlingCancelledException("The fling animation was cancelled", (byte) 0);
        }
        long offset = listener.toOffset(listener.applyDirection(v));
        return listener.undoDirection(listener.toFloat(this.decay.dispatch(2, offset)));
    }
}
