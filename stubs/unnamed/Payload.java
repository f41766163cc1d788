package unnamed;

/** Stands in for a library's item payload (NoteTaskDispatcher kind 17 reads content). */
public class Payload {
    public Object content;
}
