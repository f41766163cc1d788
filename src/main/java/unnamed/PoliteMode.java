/*
 * Stateless value: all instances are equal to each other, hash to 0 and print as Polite.
 */
package unnamed;

public final class PoliteMode {
    @Override
    final public boolean equals(final Object o) {
        return o instanceof PoliteMode;
    }

    @Override
    final public int hashCode() {
        final int value = 0;
        return Integer.hashCode(value);
    }

    @Override
    final public String toString() {
        return "Polite";
    }
}
