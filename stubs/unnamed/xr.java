package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for a foundation context-menu builder (obfuscated xr). Only its type is needed: no screen of the app runs this library code. */
public final class xr {
    public final List<Object> a = new ArrayList<>();

    public void a(wr item, cf0 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
