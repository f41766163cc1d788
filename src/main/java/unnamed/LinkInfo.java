package unnamed;

/** A [label](url) link: [start, end) covers it from '[' to after ')'. */
public final class LinkInfo {
    public final int start;
    public final int end;
    public final String label;
    public final String url;

    public LinkInfo(int start, int end, String label, String url) {
        this.start = start;
        this.end = end;
        this.label = label;
        this.url = url;
    }
}
