package unnamed;

/** A collection found on the server: its display name over its address. */
public final class CollectionInfo {
    public final String title;
    public final String subtitle;

    public CollectionInfo(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
