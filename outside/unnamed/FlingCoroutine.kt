/*
 * Runs a fling as a decay animation starting at zero with the given velocity, passes each frame's
 * change to the scroll scope, and returns the velocity left when it stops.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.ScrollScope
import kotlinx.coroutines.CancellationException
import kotlin.math.abs

class FlingCoroutine(
   private val velocity: Float,
   private val flingDecay: DecayFlingBehavior,
   private val onDelta: ScrollScope
) {
   suspend fun run(): Float {
      var remainingVelocity = velocity
      // At or below one unit of speed there is no animation, and the velocity comes back
      // unchanged.
      if (abs(velocity) > 1.0f) {
         var prevValue = 0f
         var velocityLeft = velocity

         val animationState = AnimationState(0f, velocity)

         try {
            animationState.animateDecay(flingDecay.decaySpec) {
               val delta = value - prevValue
               val consumed = onDelta.scrollBy(delta)
               prevValue = value
               velocityLeft = this.velocity
               // The fling stops early once the scroll takes more than half a unit less than it
               // was offered, as at an edge.
               if (abs(delta - consumed) > 0.5f) cancelAnimation()
            }
         } catch (cancellation: CancellationException) {
            velocityLeft = animationState.velocity
         }

         remainingVelocity = velocityLeft
      }
      return remainingVelocity
   }
}
