/*
 * Value type pairing a name and an owner: equality and hashing use both fields, and neither may be
 * null when equals or hashCode runs.
 */
package unnamed;

public final class LibraryId {
    public final String name;
    public final String owner;

    public LibraryId(String name, String owner) {
        this.name = name;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LibraryId) {
                LibraryId other = (LibraryId)obj;
                // A null name or owner on this instance makes this throw NullPointerException.
                return this.name.equals(other.name) && this.owner.equals(other.owner);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int nameHash = this.name.hashCode();
        // Computes 31 * name hash + owner hash, e.g. name "a" (97) and owner "b" (98) give 3105.
        return this.owner.hashCode() + nameHash * 31;
    }

    @Override
    public final String toString() {
        return "Library(name=" + this.name + ", owner=" + this.owner + ")";
    }
}
