package unnamed;

/**
 * The kind of a styled range. MarkdownTransformation switches on the ordinals: HEADING 0, BULLET
 * 1, BOLD 4, ITALIC 5, LINK 7, QUOTE 8, CHECKBOX 10, DONE 11, CODE 12.
 */
public enum SpanType {
    HEADING,
    BULLET,
    NUMBERED,
    TASK,
    BOLD,
    ITALIC,
    INDENT,
    LINK,
    QUOTE,
    MARKER,
    CHECKBOX,
    DONE,
    CODE
}
