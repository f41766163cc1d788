/*
 * Static helpers over a slot table: checking that a composer is present, binary-searching an
 * anchor list ordered by resolved position, and reading or writing fields packed into an int array
 * that uses five ints per group. findInsertIndex relies on binarySearch's negative miss encoding
 * to return either the matching index or the index to insert at.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class ComposeSlotUtils {
    static public final LifecycleComposer requireComposer(LifecycleComposer composer) {
        // A null argument fails the instanceof test, so null takes the reporting branch below.
        if (!(composer instanceof LifecycleComposer)) {
            composer = null;
        }

        if (composer != null) {
            return composer;
        } else {
            Diagnostics.report("Inconsistent composition");
            Failures.fail();
            // Reached only if Failures.fail returns.
            return null;
        }
    }

    static public final int findInsertIndex(ArrayList anchors, int index, int slotsSize) {
        int found = binarySearch(anchors, index, slotsSize);
        // A hit returns its index unchanged; a miss encoded as -(low + 1) decodes back to low,
        // e.g. -4 becomes 3.
        return found >= 0 ? found : -(found + 1);
    }

    public static final int binarySearch(ArrayList anchors, int index, int slotsSize) {
        int high = anchors.size() - 1;
        int low = 0;

        while (low <= high) {
            // Addition binds tighter than >>>, so this is (low + high) >>> 1, and the unsigned
            // shift keeps the midpoint correct even if the sum overflows.
            int mid = low + high >>> 1;
            int location = ((SlotAnchor)anchors.get(mid)).location;
            // Negative locations are counted from the end of the slots.
            int position = location >= 0 ? location : location + slotsSize;

            int comparison = ObjectEquality.compare(position, index);
            if (comparison < 0) {
                low = mid + 1;
            } else {
                if (comparison <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }

        // On a miss, low is the index where the position would be inserted, and -(low + 1) keeps
        // every miss negative, including an insertion point of 0.
        return -(low + 1);
    }

    static public final int groupSize(int[] groups, int index) {
        // Each group starts at index * 5; the result is the int at offset 4 plus the number of set
        // bits in offset 1 after an arithmetic shift right by 28.
        return groups[index * 5 + 4] + Integer.bitCount(groups[index * 5 + 1] >> 28);
    }


    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    static public final void setDataAnchor(int[] groups, int index, int anchor) {
        // -67108864 is 0xFC000000, so the top six bits of offset 1 are kept and the anchor is ORed
        // into the low 26 bits, which it must fit within to leave those kept bits unchanged.
        groups[index * 5 + 1] = anchor | groups[index * 5 + 1] & -67108864;
    }
}
