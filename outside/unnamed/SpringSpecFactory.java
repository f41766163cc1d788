/*
 * Supplies one shared spring spec, built from 1 and 1500, for every index; get ignores its
 * argument.
 */
package unnamed;

public final class SpringSpecFactory implements AnimationsByIndex {
    public static final SpringSpecFactory INSTANCE = new SpringSpecFactory();

    public static final FloatSpringParams SPRING = new FloatSpringParams(1.0f, 1500.0f);

    @Override
    public final FloatSpec get(int i) {
        return SPRING;
    }
}
