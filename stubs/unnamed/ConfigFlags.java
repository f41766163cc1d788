package unnamed;

/** Stands in for a library flag that NoteTaskDispatcher kind 21 reads. */
public final class ConfigFlags {
    public static int value;
}
