package unnamed;

/** Stand-in for a Room type-converter holder of the notes DAO; nothing calls its members. */
public final class TypeConverter {
    public final byte kind;

    public TypeConverter(byte kind) {
        this.kind = kind;
    }
}
