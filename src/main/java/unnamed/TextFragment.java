package unnamed;

/** One edit: replacement takes the place of [start, start + length). */
public final class TextFragment {
    public final int start;
    public final int length;
    public final String replacement;

    public TextFragment(int start, int length, String replacement) {
        this.start = start;
        this.length = length;
        this.replacement = replacement;
    }
}
