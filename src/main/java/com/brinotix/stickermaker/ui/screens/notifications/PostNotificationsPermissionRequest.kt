/*
 * Requests the notification permission through the given launcher; below Android 13 this runtime
 * permission doesn't exist, so invoking it does nothing.
 */
package com.brinotix.stickermaker.ui.screens.notifications

import android.Manifest
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher

internal class PostNotificationsPermissionRequest(
    private val launcher: ManagedActivityResultLauncher<String, Boolean>
) : ()-> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
