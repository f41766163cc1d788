package unnamed;

/**
 * Stands in for androidx.activity's ActivityResultRegistry (obfuscated gn). Type only: nothing
 * registers with it before the app launches an activity for a result.
 */
public final class gn {
}
