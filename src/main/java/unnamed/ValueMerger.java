/*
 * Declares access to a root StateRecord through getRoot and setRoot, plus a merge whose default
 * returns null for any three records.
 */
package unnamed;

public interface ValueMerger {
    default androidx.compose.runtime.snapshots.StateRecord merge(androidx.compose.runtime.snapshots.StateRecord ancestor, androidx.compose.runtime.snapshots.StateRecord our, androidx.compose.runtime.snapshots.StateRecord their) {
        return null;
    }

    androidx.compose.runtime.snapshots.StateRecord getRoot();

    void setRoot(androidx.compose.runtime.snapshots.StateRecord root);
}
