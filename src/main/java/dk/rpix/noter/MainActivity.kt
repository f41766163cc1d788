package dk.rpix.noter

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import unnamed.ComposeSupport
import unnamed.LoginViewModel
import unnamed.Navigation
import unnamed.ScreenContentLambda
import unnamed.cf0
import unnamed.`in`
import unnamed.sb2
import unnamed.tp0

/** The one activity: shows the app's screens, composed by cf0, the renderer that records them. */
class MainActivity : `in`() {
    /** The composer showing this activity's screen: composer.print() is what it shows. */
    lateinit var composer: cf0

    /** The editor and the sync settings, over the list. */
    val notes = NoteScreens(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application as NoterApp
        Navigation.reset(app)
        composer = cf0(this) { composer, _ -> content(composer as cf0, app) }
        notes.receive(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        notes.receive(intent)
    }

    @Deprecated("Activity's own")
    override fun onBackPressed() {
        if (!notes.back()) super.onBackPressed()
    }

    /** The start screen: sign-in while no account is set up, else the notes list. */
    private fun content(composer: cf0, app: NoterApp) {
        if (notes.show(composer)) return
        if (Navigation.signedIn.value == false) {
            val factory = viewModelFactory { initializer { LoginViewModel(app) } }
            val login = ViewModelProvider(this, factory)[LoginViewModel::class.java]
            val signIn = ScreenContentLambda(login, { finish() }, 0)
            tp0.d(null, null, null, null, null, 0, 0L, 0L, null, sb2.U(1, signIn, composer), composer, 0, 0)
        } else if (Navigation.signedIn.value == true) {
            // Opening a note (given its uid) and the new-note button lead to the editor; the bar's
            // action, and the status line's after a failed sync, to the sync settings.
            ComposeSupport.renderScreen({ notes.open(it as String) }, { notes.open(null) }, { notes.openSettings() }, composer, 0)
        }
    }

    override fun onDestroy() {
        composer.dispose()
        super.onDestroy()
    }
}
