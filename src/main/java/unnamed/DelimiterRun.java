package unnamed;

/**
 * A run of '*' or '_' found by MarkdownParser.processEmphasis. position and remaining move as
 * pairs use up the run.
 */
public final class DelimiterRun {
    public final char delimiter;
    public int position;
    public final int length;
    public int remaining;
    public final boolean canOpen;
    public final boolean canClose;

    public DelimiterRun(char delimiter, int position, int length, int remaining, boolean canOpen, boolean canClose) {
        this.delimiter = delimiter;
        this.position = position;
        this.length = length;
        this.remaining = remaining;
        this.canOpen = canOpen;
        this.canClose = canClose;
    }
}
