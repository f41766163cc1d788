package unnamed

import kotlinx.coroutines.CoroutineScope

class PackedSizeCoroutine(
    val owner: ScrollOwner,
    val x: Float,
    val y: Float
) : suspend (CoroutineScope) -> Unit {

    /**
     * y is masked so a negative y cannot sign-extend into x's high bits.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // x in the high 32 bits, y in the low 32 bits
        val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        performScroll(owner.scrollLogic, packed)
    }
}
