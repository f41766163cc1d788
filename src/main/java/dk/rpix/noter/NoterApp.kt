package dk.rpix.noter

import android.app.Application

/** The application: holds what the screens and jobs share. */
class NoterApp : Application()
