package unnamed;

/** One iCalendar content line: name (uppercased), the parameter text and the raw value. */
public final class Property {
    public final String name;
    public final String rawParams;
    public final String value;

    public Property(String name, String rawParams, String value) {
        this.name = name;
        this.rawParams = rawParams;
        this.value = value;
    }
}
