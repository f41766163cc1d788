/*
 * A stateless marker: every Retry equals every other Retry, and the hash comes from the class name
 * so it agrees with that equality.
 */
package unnamed;

public final class Retry extends BaseRetry {
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other == null || Retry.class != other.getClass()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Retry.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
