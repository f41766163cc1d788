package unnamed;

/** Stands in for DataStore's Preferences.Key: its name. */
public final class Key {
    public final String name;

    public Key(String name) {
        this.name = name;
    }
}
