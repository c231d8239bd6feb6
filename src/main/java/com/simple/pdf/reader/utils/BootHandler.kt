/*
 * Restarts background work after the device boots. On BOOT_COMPLETED it schedules the widget
 * update, then reads the stored state of the file-checking service. If that state is STARTED,
 * Android 12 and later get a one-time CheckFileWorker through WorkManager, and older versions get
 * CheckFileEndlessService started in the foreground with action "START".
 */
package com.simple.pdf.reader.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.simple.pdf.reader.utils.handleNewFile.CheckFileWorker
import com.simple.pdf.reader.utils.handleNewFile.CheckFileEndlessService
import com.simple.pdf.reader.utils.handleNewFile.ServiceState
import com.simple.pdf.reader.utils.handleNewFile.getServiceState

class BootHandler : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        try {
            // Broadcasts with a null action or a null context are ignored.
            if (intent.action != null)
                if (context != null) {
                    // The action is compared ignoring case, and every other action is ignored.
                    if (intent.action.equals(Intent.ACTION_BOOT_COMPLETED, true)) {
                        try {
                            // The widget update is scheduled before the service state is checked,
                            // so it happens even when file checking is off.
                            WidgetNotification.scheduleWidgetUpdate(context)
                            if (getServiceState(context) == ServiceState.STARTED) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    // No foreground service from the boot broadcast here: the worker watches.
                                    WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(CheckFileWorker::class.java))
                                    // Returning here means the service is never started on Android
                                    // 12 and later.
                                    return
                                }
                                Intent(context, CheckFileEndlessService::class.java).also {
                                    it.action = "START"
                                    // ContextCompat uses startForegroundService on Android 8 and
                                    // later and plain startService on older versions.
                                    ContextCompat.startForegroundService(context, it)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
