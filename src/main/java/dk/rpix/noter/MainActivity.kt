package dk.rpix.noter

import android.app.Activity

/** The one activity: shows the app's screens. */
class MainActivity : Activity()
