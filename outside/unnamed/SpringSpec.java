/*
 * Stores spring parameters and an optional threshold, and builds a SpringAnimation from them for a
 * given AnimationContext; equality and hashing cover all three fields.
 */
package unnamed;

public final class SpringSpec implements AnimationSpecFactory {

    public final float dampingRatio;
    public final float stiffness;
    public final Object threshold;

    public SpringSpec(float dampingRatio, float stiffness, Object threshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.threshold = threshold;
    }

    public SpringSpec(Object threshold) {
        // Defaults: damping ratio 1.0 and stiffness 1500.0.
        this(1.0F, 1500.0F, threshold);
    }

    @Override
    public final Animation toAnimation(AnimationContext context) {
        Object threshold = this.threshold;
        // A null threshold skips conversion and passes a null converter; otherwise
        // context.toVector converts it, and the result must be a TypeConverter or the cast throws.
        TypeConverter converter = threshold == null ? null : (TypeConverter) context.toVector.invoke(threshold);
        float damping = this.dampingRatio;
        float stiffness = this.stiffness;
        return new SpringAnimation(damping, stiffness, converter);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SpringSpec) {
            SpringSpec that = (SpringSpec) o;
            if (that.dampingRatio == dampingRatio && that.stiffness == stiffness && ObjectEquality.equal(that.threshold, threshold)) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object threshold = this.threshold;
        // The threshold hash, 0 for null, is multiplied by 31 and combined with dampingRatio
        // through StringJoiner.combine, then the Float hash of stiffness is added.
        return Float.hashCode(stiffness) + StringJoiner.combine(dampingRatio, ((threshold != null ? threshold.hashCode() : 0) * 31), 31);
    }
}
