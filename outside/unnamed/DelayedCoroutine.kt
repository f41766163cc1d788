/*
 * Scroll or animation action chosen by kind. Kind 0 passes the argument's packed offset to
 * performScroll and returns that result, kinds 1 to 3 drive the owner's scrollLogic, and any other
 * kind animates an AnimatedValue; every case except kind 0 returns Unit.
 */
package unnamed

class DelayedCoroutine(val owner: Any, var delayMillis: Long, val kind: Byte) : suspend (Any?) -> Any? {

    constructor(owner: ScrollOwner) : this(owner, 0L, 0)

    override suspend fun invoke(arg: Any?): Any? {
        // delayMillis is used as the amount for scrollBy, the value for settle, and the packed
        // offset for animateTo.
        when (kind.toInt()) {
            0 -> {
                val scrollLogic = (owner as ScrollOwner).scrollLogic
                return performScroll(scrollLogic, (arg as PackedOffset).packed)
            }
            1 -> (owner as ScrollOwner).scrollLogic.scroll(MutationPriority.UserInput) {
                scrollBy(delayMillis)
            }
            2 -> (owner as ScrollOwner).scrollLogic.settle(delayMillis, true)
            3 -> (owner as ScrollOwner).scrollLogic.settle(delayMillis, false)
            else -> (owner as AnimatedValue).animateTo(PackedOffset(delayMillis), AnimationSpecs.standard)
        }
        return Unit
    }
}
