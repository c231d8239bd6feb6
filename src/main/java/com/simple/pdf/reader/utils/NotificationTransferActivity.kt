/*
 * Handles taps on notifications that carry an action button. It reads the action, file path,
 * notification id and message text from the launching intent. It passes the action to
 * performClickAction, then cancels that notification and finishes.
 * NotificationUtil.showNotification fills these extras under the keys "pathFile",
 * "notificationContent" and MyFirebaseMessagingService.NOTIFICATION_ID, so both sides must keep
 * the same keys and action constants.
 */
package com.simple.pdf.reader.utils

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.NotificationUtils
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.ui.main.SplashScreenActivity
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationTransferActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The reads, the dispatch and the cancel all run inside a GlobalScope coroutine launched
        // from onCreate; this activity sets no content view of its own.
        GlobalScope.launch {
            this@NotificationTransferActivity.run {
                val intentAction = this@NotificationTransferActivity.intent.action
                val pathFile = this@NotificationTransferActivity.intent.getStringExtra(
                    "pathFile"
                )
                // Falls back to 0 when the extra is absent, and closeNotification then cancels id
                // 0.
                val notificationId = this@NotificationTransferActivity.intent.getIntExtra(
                    MyFirebaseMessagingService.NOTIFICATION_ID, 0
                )
                val notificationContent = this@NotificationTransferActivity.intent.getStringExtra(
                    "notificationContent"
                )
                // A null or empty action skips the dispatch, but the notification is still
                // cancelled below.
                if (intentAction != null && !intentAction.equals("", ignoreCase = true)) {
                    performClickAction(this@NotificationTransferActivity, intentAction, pathFile, notificationContent)
                }
                closeNotification(notificationId)
            }
        }
    }

    /**
     * Compares the action against four constants, ignoring case; any other action is only logged.
     * The answer-call action passes the activity to AppUtils.gotoMarket as both arguments.
     */
    private fun performClickAction(activity: Activity, intentAction: String, pathFile: String?, notificationContent: String?) {
        Logger.showLogError("performClickAction::$intentAction")
        if (intentAction.equals(MyFirebaseMessagingService.NOTIFICATION_ANSWER_CALL_ACTION, ignoreCase = true)) {
            AppUtils.gotoMarket(activity, activity)
        } else if (intentAction.equals(MyFirebaseMessagingService.NOTIFICATION_GO_ACTION, ignoreCase = true)) {
            val intent = Intent(activity, SplashScreenActivity::class.java)
            intent.putExtra("notificationContent", notificationContent)
            activity.startActivity(intent)
        }  else if (intentAction.equals(MyFirebaseMessagingService.NOTIFICATION_GO_ACTION_OPEN_FILE, ignoreCase = true)) {
            // A null pathFile becomes File(""); the remaining arguments are fixed values, apart
            // from the message text passed through.
            FileUtility.openFile(activity, File(pathFile
                ?: ""), 0, true, false, null, true, notificationContent)
        } else if (intentAction.equals(MyFirebaseMessagingService.NOTIFICATION_GO_ACTION_OPEN_FILE_CLEAR_ALL, ignoreCase = true)) {
            FileUtility.openFile(activity, File(pathFile
                ?: ""), 0, true, false, null, true, notificationContent)
            // Same open as the previous branch, followed by removing every notification posted
            // through NotificationUtils rather than just this one.
            NotificationUtils.cancelAll()
        }
    }

    /**
     * finish() runs only if getting the manager and cancelling do not throw.
     */
    private fun closeNotification(notificationId: Int) {
        try {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
