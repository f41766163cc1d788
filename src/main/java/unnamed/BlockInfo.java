package unnamed;

/**
 * One line of Markdown: [start, end) without the newline, the marker from markerPos up to
 * contentStart, the nesting depth from the indent, the heading level and a task's check mark.
 */
public final class BlockInfo {
    public final int start;
    public final int end;
    public final int markerPos;
    public final int depth;
    public final BlockType type;
    public final int contentStart;
    public final int level;
    public final boolean checked;

    // defaults marks the arguments the caller left at their defaults (level 0, checked false).
    public BlockInfo(int start, int end, int markerPos, int depth, BlockType type, int contentStart, int level, boolean checked, int defaults) {
        this.start = start;
        this.end = end;
        this.markerPos = markerPos;
        this.depth = depth;
        this.type = type;
        this.contentStart = contentStart;
        this.level = level;
        this.checked = checked;
    }
}
