package unnamed;

/** Stand-in, type only, for WorkManager's androidx.work.Data under the name the code uses. */
public final class Data {
    public static final Data EMPTY = new Data();

    private Data() {}
}
