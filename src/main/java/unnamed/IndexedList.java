/*
 * An abstract mutable list whose size() and remove(int) forward to computeSize and
 * removeElementAt, which subclasses implement.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList extends AbstractList implements List, kotlin.jvm.internal.markers.KMutableList {
    public IndexedList() {
    }

    @Override
    public final Object remove(int index) {
        return this.removeElementAt(index);
    }

    @Override
    public final int size() {
        return this.computeSize();
    }

    /**
     * Backs size(), so every size-based AbstractList operation depends on it.
     */
    public abstract int computeSize();

    public abstract Object removeElementAt(int index);

    public IndexedList(int i) {
    }
}
