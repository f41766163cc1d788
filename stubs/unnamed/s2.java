package unnamed;

/** Stands in for androidx.activity's ActivityResultRegistryOwner (obfuscated s2). */
public interface s2 {
}
