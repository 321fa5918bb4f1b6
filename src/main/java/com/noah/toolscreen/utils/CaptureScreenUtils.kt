/*
 * A process-wide singleton with one flag. startCapture launches the system's screen-capture
 * consent activity and sets the flag, and isCapturing reads it. isCaptureEnabled checks that the
 * application offers the media-projection service.
 */
package com.noah.toolscreen.utils

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import com.blankj.utilcode.util.Utils

/**
 * Screen capture on Android's media-projection API: asks the system for a capture and remembers
 * that one was started. The captured pixels are the device's part.
 */
object CaptureScreenUtils {
    @Volatile
    private var capturing = false

    fun isCapturing(): Boolean = capturing

    fun startCapture(context: Context) {
        val manager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // FLAG_ACTIVITY_NEW_TASK is needed because context may be the application rather than an
        // Activity.
        context.startActivity(manager.createScreenCaptureIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        capturing = true
    }

    /**
     * Utils.getApp() needs Utils.init to have run first, as Example.run does.
     */
    fun isCaptureEnabled(): Boolean =
        Utils.getApp().getSystemService(Context.MEDIA_PROJECTION_SERVICE) != null
}
