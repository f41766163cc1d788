/*
 * Steps by one only, unlike Kotlin's IntProgressionIterator, which also takes a step.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for Kotlin's IntProgressionIterator under its obfuscated name: h is hasNext. */
public final class an0 implements Iterator<Integer> {
    public boolean h;
    private final int last;
    private int next;

    public an0(int first, int last) {
        this.last = last;
        this.next = first;
        this.h = first <= last;
    }

    @Override
    public boolean hasNext() {
        return h;
    }

    @Override
    public Integer next() {
        if (!h) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            h = false;
        } else {
            next++;
        }
        return value;
    }
}
