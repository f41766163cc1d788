/*
 * Holds a url, user and password as one value; equality, hashing and toString all cover the three
 * fields, so accounts that differ only in password are distinct.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Account {
    public final String url;
    public final String user;
    public final String password;

    public Account(String url, String user, String password) {
        this.url = url;
        this.user = user;
        this.password = password;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Account)) return false;
        Account that = (Account) other;
        // The user and password go through areEqual, so nulls compare equal to each other.
        return this.url.equals(that.url) &&
            Intrinsics.areEqual(this.user, that.user) &&
            Intrinsics.areEqual(this.password, that.password);
    }

    @Override
    public final int hashCode() {
        // Hashes url, then user, then password, with multiplier 31.
        int hash = RuntimeHelpers.hashString(this.url.hashCode() * 31, 31, this.user);
        return this.password.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return RuntimeHelpers.finishToString(
                RuntimeHelpers.toStringBuilder("Account(url=", this.url, ", user=", this.user, ", password="),
                this.password, ")");
    }
}
