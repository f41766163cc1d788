package unnamed;

/** Stands in for a library's item holder (NoteTaskDispatcher kind 17 reads item). */
public class Holder2 {
    public Object item;
}
