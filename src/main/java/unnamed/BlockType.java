package unnamed;

/** The kind of a Markdown line. The parser and the styling switch on these ordinals. */
public enum BlockType {
    NONE,
    HEADING,
    BULLET,
    NUMBERED,
    QUOTE,
    TASK
}
