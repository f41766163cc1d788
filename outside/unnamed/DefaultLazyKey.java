/*
 * A parcelable key that wraps one int index, so two keys are equal and hash alike exactly when
 * their indexes match.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultLazyKey implements Parcelable {
    /**
     * The creator is a shared ParcelableCreator built with selector byte 1.
     */
    public static final Parcelable.Creator<DefaultLazyKey> CREATOR = new ParcelableCreator((byte) 1);
    public final int index;

    public DefaultLazyKey(int i) {
        this.index = i;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultLazyKey)) {
            return false;
        }
        return this.index == ((DefaultLazyKey) other).index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return Strings.surround(this.index, "DefaultLazyKey(index=", ")");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The parcel form is a single int; nothing else about the key is written.
        dest.writeInt(this.index);
    }
}
