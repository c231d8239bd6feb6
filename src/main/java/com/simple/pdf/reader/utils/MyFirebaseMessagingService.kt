/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification. The
 * notification payload supplies the title and text, and the data map supplies the type and
 * deeplink, which are passed on to SplashScreenActivity when the notification is tapped. When the
 * type is "notification6", a call-style notification with two buttons is built instead. One button
 * opens NotificationTransferActivity, and the other sends a broadcast that MyBroadcastReceiver
 * handles by cancelling the notification. A single generated id ties the posted notification to
 * all of its PendingIntents and extras, which is how the cancel finds the right notification.
 */
package com.simple.pdf.reader.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.ui.main.SplashScreenActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Once the system has created a channel, an app cannot raise that channel's importance, so a
     * change to the level used below only takes effect where the channel does not exist yet.
     */
    private val NOTIFICATION_CHANNEL_ID =
        "pdf.reader.pdf.viewer.all.document.reader.office.viewer.channel"

    /**
     * A data-only message has no notification part; showNotification then falls back to a default
     * title and an empty body.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        println("onMessageReceived title:${message.notification?.title} body:${message.notification?.body} data:${message.data}")
        println("onMessageReceived data:${message.data}")
        showNotification(applicationContext, message.notification, message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Only a fixed message is logged; the token value is not written anywhere in this method.
        Logger.showLog("Dev---token received")
    }

    private fun showNotification(
        context: Context,
        mNotification: RemoteMessage.Notification?,
        message: RemoteMessage
    ) {
        val title = mNotification?.title ?: "PDF Reader"
        val body = mNotification?.body ?: ""
        // The event name includes the title, so each distinct title is counted as a separate
        // analytics event.
        AppUtils.logEventFirebase("open_noti_push_$title")
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The value is the current millis modulo 9999, plus one: 1 to 9999, never the 0 that the
        // decline receiver ignores. For example, 1234567 gives 4691. It serves as both the
        // notification id and the PendingIntent request code. Values repeat about every 10
        // seconds, and a repeated id replaces the notification already shown under it.
        val uniqueInt = getUniqueId()

        // This is null when the data map has no such key, and the plain notification branch is
        // then used.
        val notificationType =
            message.data[TYPE_NOTI]
        //create a notification channel first
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when it is missing, so it is registered on the first
            // message and left as it is afterwards.
            if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        NOTIFICATION_CHANNEL_ID,
                        context.getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
            }
        }
        val splashScreenIntent = Intent(context, SplashScreenActivity::class.java)
        // Both extras come from the data map and may be null.
        splashScreenIntent.putExtra(TYPE_NOTI, notificationType)
        splashScreenIntent.putExtra(DEEPLINK, message.data[DEEPLINK])
        // On M and later the tap goes through a TaskStackBuilder that adds SplashScreenActivity's
        // declared parent stack, with an immutable PendingIntent. Using the notification id as the
        // request code keeps the PendingIntents of different notifications apart.
        val contentPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TaskStackBuilder.create(context).addParentStack(SplashScreenActivity::class.java)
                .addNextIntent(
                    splashScreenIntent
                ).getPendingIntent(
                    uniqueInt,
                    PendingIntent.FLAG_IMMUTABLE
                )
        } else {
            PendingIntent.getActivity(
                context,
                uniqueInt,
                splashScreenIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val iconNoti = R.drawable.ic_notification_pdf
        Logger.showLogError("TYPE_NOTI:::=${notificationType}")
        // Only this exact type string gets the call-style layout with answer and skip buttons.
        if (notificationType == "notification6") {
            //region call intent button
            val callIntent = Intent(context, NotificationTransferActivity::class.java).apply {
                // The id extra lets the opened activity tell which notification the button came
                // from.
                putExtra(NOTIFICATION_ID, uniqueInt)
                action = NOTIFICATION_ANSWER_CALL_ACTION
            }
            val stackCallBuilder = TaskStackBuilder.create(applicationContext)
            stackCallBuilder.addNextIntentWithParentStack(callIntent)
            val pendingCall =
                PendingIntent.getActivity(
                    context,
                    uniqueInt,
                    callIntent,
                    FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
                )
            // The button has no icon (0). Its label is coloured through an HTML font tag holding
            // the resolved colour int.
            val callAction = NotificationCompat.Action.Builder(
                0,
                HtmlCompat.fromHtml(
                    "<font color=\"${
                        ContextCompat.getColor(
                            context,
                            R.color.color_blue
                        )
                    }\">${getString(R.string.btn_update_now)}</font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ),
                pendingCall
            ).build()
            //endregion
            //region skip intent button
            val skipIntent =
                Intent(context, NotificationTransferActivity::class.java).apply {
                    putExtra(NOTIFICATION_ID, uniqueInt)
                    action = NOTIFICATION_DECLINE_CALL_ACTION
                }
            val stackSkipBuilder = TaskStackBuilder.create(applicationContext)
            stackSkipBuilder.addNextIntentWithParentStack(skipIntent)
            val pendingSkip =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    stackSkipBuilder.getPendingIntent(
                        uniqueInt,
                        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        context,
                        uniqueInt,
                        skipIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
            PendingIntent.getActivity(
                context,
                uniqueInt,
                skipIntent,
                FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
            )

            // The key and action match what MyBroadcastReceiver checks. It cancels only a nonzero
            // id, and getUniqueId never returns 0.
            val declineIntent = Intent(this, MyBroadcastReceiver::class.java).apply {
                action = NOTIFICATION_DECLINE_CALL_ACTION
                putExtra(NOTIFICATION_ID, uniqueInt)
            }
            // It shares a request code with the button activity intent, but broadcast and activity
            // PendingIntents are kept separate by the system, so neither replaces the other.
            val pendingDecline =
                PendingIntent.getBroadcast(
                    this,
                    uniqueInt,
                    declineIntent,
                    FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
                )
            val declineAction =
                NotificationCompat.Action.Builder(
                    0, HtmlCompat.fromHtml(
                        "<font color=\"${ContextCompat.getColor(context, com.sdk.pdfview.R.color.color_red)}\">${getString(
                            R.string.skip
                        )}</font>", HtmlCompat.FROM_HTML_MODE_LEGACY,
                    ),
                    pendingDecline
                ).build()
            //endregion
            val notification: Notification =
                NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(iconNoti)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setContentIntent(contentPendingIntent)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setFullScreenIntent(contentPendingIntent, true)
                    .addAction(callAction)
                    .addAction(
                        declineAction
                    )
                    .build()
            // The category, full-screen intent and high priority give it call-style treatment. It
            // is posted under the same id the buttons carry.
            notificationManager.notify(uniqueInt, notification)
        } else {
            // The plain branch has only a title, text and tap intent; auto-cancel removes it when
            // it is tapped.
            val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(iconNoti)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(contentPendingIntent)
                .setAutoCancel(true).build()
            notificationManager.notify(uniqueInt, notification)
        }
    }

    private fun getUniqueId(): Int {
        return (System.currentTimeMillis() % 9999).toInt() + 1
    }

    /**
     * These strings serve as intent extra keys and action names. MyBroadcastReceiver reads
     * NOTIFICATION_DECLINE_CALL_ACTION from here, and it reads the id under the same literal key.
     */
    companion object {
        val TYPE_NOTI = "TYPE_NOTIFICATION"
        val DEEPLINK = "DEEPLINK"
        val KEY_NOTI = "KEY_NOTI"
        val NOTIFICATION_ID = "NOTIFICATION_ID"
        val NOTIFICATION_ANSWER_CALL_ACTION = "NOTIFICATION_ANSWER_CALL_ACTION"
        val NOTIFICATION_DECLINE_CALL_ACTION = "NOTIFICATION_DECLINE_CALL_ACTION"
        val NOTIFICATION_GO_ACTION = "NOTIFICATION_GO_ACTION"
        val NOTIFICATION_GO_ACTION_OPEN_FILE = "NOTIFICATION_GO_ACTION_OPEN_FILE"
        val NOTIFICATION_GO_ACTION_OPEN_FILE_CLEAR_ALL =
            "NOTIFICATION_GO_ACTION_OPEN_FILE_CLEAR_ALL"
    }
}
