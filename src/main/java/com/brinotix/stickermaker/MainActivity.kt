/*
 * Hosts the app's Compose screen: on creation it draws edge to edge, logs an app-open analytics
 * event, then builds a Scaffold whose bottom bar and navigation graph share one nav controller.
 * Screens reach the in-app review flow through onShowRating, which is passed into Navigation.
 */
package com.brinotix.stickermaker

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.navigation.compose.rememberNavController
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.brinotix.stickermaker.ui.navigation.BottomNavigationBar
import com.brinotix.stickermaker.ui.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.logEvent("app_open_android", bundleOf())
        setContent {
            // The remembered controller survives recomposition, so the bottom bar and the graph
            // stay on the same back stack.
            val navController = rememberNavController()
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                bottomBar = { BottomNavigationBar(navController = navController) }
            ) {
                Navigation(navController, it, ::onShowRating)
            }
        }
    }

    fun onShowRating() {
        val manager = ReviewManagerFactory.create(applicationContext)
        // The review request is asynchronous; only a successful task launches the flow, and a
        // failed request is dropped without notice.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                manager.launchReviewFlow(this@MainActivity, reviewInfo)
            }
        }
    }
}
