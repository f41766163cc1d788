/*
 * Walks the occupied slots of a group-based table and hands each element, one per t call, to a vu1
 * collector. label picks the table: the u60 owner's g for 0 and 1, the kr1 owner's f for 2, and
 * the n12 owner's g as a p31 otherwise. Label 0 yields a uy0 built from two arrays, and the other
 * labels yield one array element. invoke makes a fresh task through r and runs t, which either
 * starts at group 0 or resumes from the saved fields, then finds the next slot whose control byte
 * is below 128, saves its position and suspends.
 */
package unnamed

class GroupIterator(
    val owner: Any?,
    completion: ds?,
    val label: Byte,
) : mn1(completion), (Any?, Any?) -> Any? {

    /**
     * These fields carry the scan position, collector and source between t calls; t reads them
     * back only when started is true.
     */
    var groups: LongArray? = null
    var lastIndex: Int = 0       // last group index that holds entry bytes
    var groupIndex: Int = 0
    var slotCount: Int = 0
    var slot: Int = 0
    var bits: Long = 0L
    var started: Boolean = false
    var collector: Any? = null
    var entries: Any? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as vu1
        val completion = o1 as ds
        return (r(completion, scope) as GroupIterator).t(Unit)
    }

    /**
     * value becomes the new task's collector; labels 0 and 1 need a u60 owner, 2 a kr1 and any
     * other an n12, so a wrong owner type fails with a cast error here.
     */
    override fun r(completion: ds, value: Any?): ds {
        return when (label.toInt()) {
            0 -> {
                val task = GroupIterator(owner as u60, completion, 0)
                task.collector = value
                task
            }

            1 -> {
                val task = GroupIterator(owner as u60, completion, 1)
                task.collector = value
                task
            }

            2 -> {
                val task = GroupIterator(owner as kr1, completion, 2)
                task.collector = value
                task
            }

            else -> {
                val task = GroupIterator(owner as n12, completion, 3)
                task.collector = value
                task
            }
        }
    }

    override fun t(o: Any?): Any? {
        val unit = Unit
        val suspended = ot.COROUTINE_SUSPENDED
        val scope: vu1
        val source: Any?
        val groups: LongArray
        val lastIndex: Int
        var groupIndex: Int
        var slotCount = 0
        var slot = 0
        var bits = 0L
        var found = false

        if (started) {
            if (started) {
                slot = this.slot
                slotCount = this.slotCount
                bits = this.bits
                groupIndex = this.groupIndex
                lastIndex = this.lastIndex
                groups = this.groups!!
                source = if (label.toInt() == 0) this.entries as u60 else this.entries as Array<Any?>
                scope = this.collector as vu1
                az0.x(o)
                // Move on to the next occupied slot after the one yielded last time.
                while (true) {
                    bits = bits shr 8
                    if (++slot >= slotCount) {
                        // Only a full eight-slot group that is not the last moves on to scanning
                        // the next group; reaching the end of the last group ends the iteration
                        // with Unit.
                        if (slotCount == 8 && groupIndex != lastIndex) {
                            groupIndex++
                            break
                        }
                        return unit
                    }
                    if ((bits and 0xffL) < 128L) {
                        found = true
                        break
                    }
                }
            } else {
                c.t("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            az0.x(o)
            scope = this.collector as vu1
            when (label.toInt()) {
                0 -> {
                    val map = owner as u60
                    source = map
                    groups = map.g.a
                }

                1 -> {
                    val map = (owner as u60).g
                    source = map.b
                    groups = map.a
                }

                2 -> {
                    val set = (owner as kr1).f
                    source = set.b
                    groups = set.a
                }

                else -> {
                    val map = (owner as n12).g as p31
                    source = map.c_2
                    groups = map.a
                }
            }
            lastIndex = groups.size - 2
            // With fewer than two longs in groups there is no group to scan, so t returns Unit
            // without yielding anything.
            if (lastIndex < 0) return unit
            groupIndex = 0
        }

        if (!found) {
            scanning@ while (true) {
                bits = groups[groupIndex]
                // Skip groups in which no control byte marks a full slot.
                if (((bits.inv() shl 7) and bits and -9187201950435737472L) != -9187201950435737472L) {
                    slot = 0
                    // With lastIndex 5, groupIndex 2 gives inv of -3, which is 2, and 2 ushr 31 is
                    // 0, so slotCount is 8; groupIndex 5 gives inv of 0, which is -1, whose ushr
                    // 31 is 1, so the last group has 7.
                    slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    while (slot < slotCount) {
                        if ((bits and 0xffL) < 128L) break@scanning
                        bits = bits shr 8
                        slot++
                    }
                    if (slotCount != 8) return unit
                }
                if (groupIndex == lastIndex) return unit
                groupIndex++
            }
        }

        // Each group covers 8 slots, so group 2, slot 3 maps to index 19.
        val index = (groupIndex shl 3) + slot
        val element: Any? = if (label.toInt() == 0) {
            val map = (source as u60).g
            uy0(map.b[index], map.c_2[index], 1)
        } else {
            (source as Array<Any?>)[index]
        }
        // Save iterator state before suspending.
        this.collector = scope
        this.entries = source
        this.groups = groups
        this.lastIndex = lastIndex
        this.groupIndex = groupIndex
        this.bits = bits
        this.slotCount = slotCount
        this.slot = slot
        started = true
        // The element goes to scope.b with this task and t returns suspended; the next t call
        // resumes from the fields saved above.
        scope.b(this, element)
        return suspended
    }
}
