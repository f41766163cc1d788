/*
 * Describes a fixed touch-area expansion of 10 dp at start and end and 40 dp at top and bottom,
 * applied with layout direction in mind; every instance compares equal to every other.
 */
package unnamed;

public final class DpTouchBoundsExpansion {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof DpTouchBoundsExpansion && Dp.equal(10.0F, 10.0F) && Dp.equal(40.0F, 40.0F)
                && Dp.equal(10.0F, 10.0F) && Dp.equal(40.0F, 40.0F);
    }

    @Override
    public final int hashCode() {
        // The constants are folded in start, top, end, bottom order with multiplier 31, and the
        // flag's hash is then added.
        int hash = RuntimeHelpers.hashFloat(40.0F,
                RuntimeHelpers.hashFloat(10.0F, RuntimeHelpers.hashFloat(40.0F, Float.hashCode(10.0F) * 31, 31), 31), 31);
        return Boolean.hashCode(true) + hash;
    }

    @Override
    public final String toString() {
        return RuntimeHelpers.toStringBuilder("DpTouchBoundsExpansion(start=", Dp.toString(10.0F), ", top=", Dp.toString(40.0F), ", end=")
                .append(Dp.toString(10.0F)).append(", bottom=").append(Dp.toString(40.0F))
                .append(", isLayoutDirectionAware=true)").toString();
    }
}
