package unnamed;

/** Stands in for a library's item payload (NoteTaskDispatcher kind 17 reads content), types only elsewhere. */
public class Payload {
    public Object content;
    public int version;

    public Payload() {
    }

    /** WorkManager's constraint-tracking kinds (CoroutineLambda) make one with a version. */
    public Payload(int version) {
        this.version = version;
    }
}
