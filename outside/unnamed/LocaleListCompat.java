/*
 * Wraps a PlatformLocale so that instances compare equal when their wrapped values are equal,
 * while hashing and the string form come from the wrapped locale.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public final PlatformLocale value;

    static {
        new LocaleList(new Locale[0]);
    }

    public LocaleListCompat(PlatformLocale value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument or one of another type fails the instanceof test and yields false.
        if ((obj instanceof LocaleListCompat) && this.value.equals(((LocaleListCompat) obj).value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.locale.hashCode();
    }

    @Override
    public final String toString() {
        return this.value.locale.toString();
    }
}
