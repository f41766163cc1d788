package unnamed;

import dk.rpix.noter.R;

/**
 * The notes list's contents: m the new-note button's icon (an icon, which the recorder does not
 * show), n the sync action's label, o the import action's. Merged with them, Material 3's floating
 * action button tokens: q its colour, r to u its elevations (default, focused, hovered, pressed).
 */
public final class az {
    public static final on m = new on(0, false, (ke0) (composer, changed) -> wc2.a);
    public static final on n = new on(0, false, (ke0) (composer, changed) -> {
        c82.b(ur0.D(R.string.sync_settings, (cf0) composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (cf0) composer, 0, 0, 131070);
        return wc2.a;
    });
    public static final on o = new on(0, false, (ke0) (composer, changed) -> {
        c82.b(ur0.D(R.string.import_file, (cf0) composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (cf0) composer, 0, 0, 131070);
        return wc2.a;
    });
    public static final Object q = new Object();
    public static final float r = 6.0f;
    public static final float s = 6.0f;
    public static final float t = 8.0f;
    public static final float u = 6.0f;
}
