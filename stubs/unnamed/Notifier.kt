// Stands in for Material 3's SnackbarHostState under the name the editor's code uses: it is MutexGate.
package unnamed

typealias Notifier = MutexGate
