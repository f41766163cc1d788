package unnamed

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dk.rpix.noter.NoterApp

/** The background sync that LoginViewModel.changeBackgroundSync schedules: one sync of the notes. */
class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return if ((applicationContext as NoterApp).syncNotes()) Result.success() else Result.failure()
    }
}
