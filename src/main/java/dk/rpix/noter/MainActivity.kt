package dk.rpix.noter

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.launch
import unnamed.ComposeSupport
import unnamed.LoginViewModel
import unnamed.Navigation
import unnamed.ScreenContentLambda
import unnamed.cf0
import unnamed.ge0
import unnamed.`in`
import unnamed.sb2
import unnamed.tp0
import unnamed.vd0

/** The one activity: shows the app's screens, composed by cf0, the renderer that records them. */
class MainActivity : `in`() {
    /** The composer showing this activity's screen: composer.print() is what it shows. */
    lateinit var composer: cf0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application as NoterApp
        Navigation.reset(app)
        composer = cf0(this) { composer, _ -> content(composer as cf0, app) }
    }

    /** The start screen: sign-in while no account is set up, else the notes list. */
    private fun content(composer: cf0, app: NoterApp) {
        if (Navigation.signedIn.value == false) {
            val factory = viewModelFactory { initializer { LoginViewModel(app) } }
            val login = ViewModelProvider(this, factory)[LoginViewModel::class.java]
            val signIn = ScreenContentLambda(login, vd0 { finish() }, 0)
            tp0.d(null, null, null, null, null, 0, 0L, 0L, null, sb2.U(1, signIn, composer), composer, 0, 0)
        } else if (Navigation.signedIn.value == true) {
            // Opening a note (given its uid) and the new-note button lead to the editor, which joins here.
            val openNote = ge0 { }
            val newNote = vd0 { }
            ComposeSupport.renderScreen(openNote, newNote, vd0 { app.applicationScope.launch { app.syncNotes() } }, composer, 0)
        }
    }

    override fun onDestroy() {
        composer.dispose()
        super.onDestroy()
    }
}
