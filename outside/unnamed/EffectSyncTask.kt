/*
 * Runs one of three steps for owner, chosen by label: label 0 passes owner.D and a pl built from
 * owner.C, or a fa1.o fallback, to aa.a; label 1 passes owner.F and an e10 of a size from owner to
 * aa.a; any other label hands the task to owner.R0. invoke gets a fresh task for the given
 * completion through r and runs t on it. started separates the first t call, which starts the
 * work, from a resumed call, which returns Unit.
 */
package unnamed

class EffectSyncTask(
    val owner: uk0,
    completion: ds?,
    val label: Byte,
) : i22(2, completion), (Any?, Any?) -> Any? {

    var started = false

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as nt
        val completion = o1 as ds
        return (r(completion, scope) as EffectSyncTask).t(Unit)
    }

    override fun r(completion: ds, value: Any?): ds {
        return when (label.toInt()) {
            // r keeps labels 0, 1 and 2 and turns any other into 3, and t treats 2 and 3 the same
            // way.
            0 -> EffectSyncTask(owner, completion, 0)
            1 -> EffectSyncTask(owner, completion, 1)
            2 -> EffectSyncTask(owner, completion, 2)
            else -> EffectSyncTask(owner, completion, 3)
        }
    }

    override fun t(o: Any?): Any? {
        var result2: Any? = null
        val unit = Unit
        val suspended = ot.COROUTINE_SUSPENDED

        when (label.toInt()) {
            0 -> {
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        return result2
                    }
                    az0.x(o)
                } else {
                    az0.x(o)
                    val aa1 = owner.D
                    // With owner.D null nothing runs and started stays false, so the step ends at
                    // once with Unit.
                    if (aa1 != null) {
                        val colors = owner.C
                        val c1 = (colors ?: fa1.o(wn0.k(owner, wl.a) as ul, wn0.k(owner, o82.a) as n82))
                            .c(owner.v, owner.w, owner.A)
                        val pl1 = pl(c1)
                        // The spec depends only on owner.v, and false gives a new fy1.
                        val spec: ta = if (owner.v) yq0.f(wn0.k(owner, yz0.a) as x11, y11.FastEffects) else fy1()
                        // started is set before aa.a so that, if aa.a suspends, the resumed t call
                        // takes the resumed branch instead of starting again.
                        started = true
                        if (aa.a(aa1, pl1, spec, this, 12) == suspended) {
                            return suspended
                        }
                    }
                }
                result2 = unit
                return result2
            }

            1 -> {
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                        return result2
                    }
                    az0.x(o)
                } else {
                    az0.x(o)
                    val aa1 = owner.F
                    // owner.y is used only when owner.A and owner.v are both true; A true with v
                    // false, for example, gives owner.z.
                    val size = if (owner.A && owner.v) owner.y else owner.z
                    val target = e10(size)
                    val spec: ta = if (owner.v) yq0.f(wn0.k(owner, yz0.a) as x11, y11.FastSpatial) else fy1()
                    started = true
                    if (aa.a(aa1, target, spec, this, 12) == suspended) {
                        return suspended
                    }
                }
                result2 = unit
                return result2
            }

            else -> {
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        az0.x(o)
                        result2 = unit
                    } else {
                        c.t("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    az0.x(o)
                    started = true
                    owner.R0(this)
                    // This branch returns suspended whatever R0 did, so the step ends only on a
                    // later resumed t call.
                    result2 = suspended
                }
                return result2
            }
        }
    }
}
