package unnamed;

/** Stands in for kotlinx.coroutines' CoroutineScope (obfuscated nt). Only its type is needed: no screen of the app runs this library code. */
public final class nt {
}
