/*
 * Background job that turns a JSON payload from its input data into a system notification. doWork
 * parses the payload with Gson into a NotiObject and passes it to showNotification. That method
 * makes sure the channel exists and builds an intent to the splash screen carrying the type,
 * deeplink and id. It then wraps the intent in a back-stack PendingIntent and posts the
 * notification. The work reports success once the notification has been posted.
 */
package com.simple.pdf.reader.ui.main

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.simple.pdf.reader.R
import com.simple.pdf.reader.utils.MyFirebaseMessagingService
import java.io.Serializable

class PushNotifyWorker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    /**
     * The same channel id is used to create the channel and to build the notification, so the two
     * must match.
     */
    val NOTIFICATION_CHANNEL_ID = "pdf.reader.pdf.viewer.all.document.reader.office.viewer.channel"

    override fun doWork(): Result {
        // The payload arrives as a single JSON string under this key and is parsed field by field
        // into NotiObject.
        val json = inputData.getString("KEY_DATA")
        val notifyObject: NotiObject = Gson().fromJson(json, NotiObject::class.java)
        showNotification(context = context, notifyObject)
        return Result.success()
    }

    //push notify
    fun showNotification(context: Context, notifyObject: NotiObject) {
        // Build Noti
        val title = notifyObject.notiTitle ?: "PDF Reader"
        val message = notifyObject.notiMessage ?: ""

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only on Android O and later, and the channel is created only the
            // first time it is missing.
            if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }
        }

        val intent = Intent(context, SplashScreenActivity::class.java)
        intent.putExtra(MyFirebaseMessagingService.TYPE_NOTI, notifyObject.notiType)
        intent.putExtra(MyFirebaseMessagingService.DEEPLINK, notifyObject.linkWebsite)
        // The id is passed as a Serializable extra, so the receiving screen must read it back the
        // same way.
        intent.putExtra(MyFirebaseMessagingService.KEY_NOTI, notifyObject.noti_id as Serializable?)

        //notification
        val resultPendingIntent: PendingIntent
        val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(context)
        resultPendingIntent = stackBuilder.run {
            // Adding the parent stack gives the splash screen a proper back stack when it is
            // opened from the notification.
            addParentStack(SplashScreenActivity::class.java)
            addNextIntent(intent)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getPendingIntent(
                    getUniqueId(),
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                // Below M the PendingIntent goes straight to the activity with
                // FLAG_UPDATE_CURRENT, without the task stack built above.
                PendingIntent.getActivity(context, getUniqueId(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
        val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)
            .build()
        // This id comes from a separate getUniqueId call, so it can differ from the request code
        // used for the PendingIntent.
        notificationManager.notify(getUniqueId(), notification)
    }

    /**
     * Keeps the last four digits of the current time in milliseconds, giving 0 to 9999; for
     * example, 1700000012345 % 10000 gives 2345.
     */
    private fun getUniqueId(): Int {
        return (System.currentTimeMillis() % 10000).toInt()
    }
}
