/*
 * Application entry point that enables Hilt injection and initializes Firebase when the process
 * starts.
 */
package com.brinotix.stickermaker

import android.app.Application
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class StickerMakerApplication : Hilt_StickerMakerApplication() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }
}
