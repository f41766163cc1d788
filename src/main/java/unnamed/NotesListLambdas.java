package unnamed;

import dk.rpix.noter.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The notes list's contents: the new-note button's icon (an icon, which the recorder does not
 * show), the sync action's label, the import action's. Merged with them, Material 3's floating
 * action button tokens: its colour and its elevations (default, focused, hovered, pressed).
 */
public final class NotesListLambdas {
    public static final on newNoteIcon = new on(0, false, (Function2) (composer, changed) -> Unit.INSTANCE);
    public static final on syncLabel = new on(0, false, (Function2) (composer, changed) -> {
        c82.b(ur0.D(R.string.sync_settings, (cf0) composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (cf0) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    });
    public static final on importLabel = new on(0, false, (Function2) (composer, changed) -> {
        c82.b(ur0.D(R.string.import_file, (cf0) composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (cf0) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    });
    public static final Object containerColor = new Object();
    public static final float elevation = 6.0f;
    public static final float focusedElevation = 6.0f;
    public static final float hoveredElevation = 8.0f;
    public static final float pressedElevation = 6.0f;
}
