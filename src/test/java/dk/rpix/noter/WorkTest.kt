/*
 * Checks that switching background sync on enqueues exactly one periodic unique work named "sync"
 * that needs a connected network. Switching it off must cancel that same work. Also checks that
 * SyncWorker reports failure when no account is stored.
 */
package dk.rpix.noter

import androidx.startup.InitializationProvider
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import androidx.work.ListenableWorker
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.LoginViewModel
import unnamed.SyncWorker

/** The background-sync switch (LoginViewModel.changeBackgroundSync) and its worker, SyncWorker. */
@RunWith(RobolectricTestRunner::class)
class WorkTest {
    private val app = RuntimeEnvironment.getApplication() as NoterApp

    /** WorkManager as the app starts it: the manifest's startup provider (at most once a JVM). */
    @Test
    fun switchOnSchedulesOnePeriodicSyncNeedingANetworkAndOffCancelsIt() {
        // Initialises WorkManager the way the app's startup provider does, so
        // WorkManager.getInstance finds it.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val settings = LoginViewModel(app)
        settings.changeBackgroundSync(true)
        assertTrue(settings.backgroundSync.value)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertNotNull(work.periodicityInfo)
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)

        settings.changeBackgroundSync(false)
        // Looked up by the id seen before, since cancelled work keeps its record with state
        // CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state)
    }

    @Test
    fun workerWithoutAnAccountFails() {
        // No account has been written in this test's application, so doWork is expected to end in
        // failure.
        val worker = TestListenableWorkerBuilder<SyncWorker>(app).build()
        assertEquals(ListenableWorker.Result.failure(), runBlocking { worker.doWork() })
    }
}
