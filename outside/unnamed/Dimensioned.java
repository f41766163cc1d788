/*
 * Keyed type exposing a float fraction, with Keys.DIMENSIONED as its default key.
 */
package unnamed;

public interface Dimensioned extends Keyed {

    @Override
    default Key getKey() {
        return Keys.DIMENSIONED;
    }

    float getFraction();
}
