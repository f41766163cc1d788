// Stands in for androidx.activity's ActivityResultRegistry (obfuscated gn), as ComponentActivity
// (`in`) keeps it: a launcher starts its contract's intent for a result, and the result comes back
// parsed to the callback registered under its request code.
package unnamed

import android.app.Activity
import android.content.Intent

class gn(private val activity: Activity) {
    private val codes = HashMap<String, Int>()
    private val callbacks = HashMap<Int, Pair<r21, (Any?) -> Unit>>()

    /** ActivityResultLauncher: what register returns. */
    inner class Launcher(private val code: Int) {
        fun launch(input: Any?) = activity.startActivityForResult(callbacks.getValue(code).first.createIntent(input), code)

        fun unregister() {
            callbacks.remove(code)
        }
    }

    fun register(key: String, contract: r21, callback: (Any?) -> Unit): Launcher {
        val code = codes.getOrPut(key) { 0x10000 + codes.size }
        callbacks[code] = contract to callback
        return Launcher(code)
    }

    /** Hands the result to the callback registered for requestCode: false when there is none. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val (contract, callback) = callbacks[requestCode] ?: return false
        callback(contract.parseResult(resultCode, data))
        return true
    }
}
