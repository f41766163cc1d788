package unnamed;

/** Stands in for columnMeasurePolicy (obfuscated em): the recorder lays nothing out. */
public final class em {
    public static fm a(Object verticalArrangement, cf0 composer, int changed) {
        return new fm();
    }
}
