/*
 * Builds and posts the app's local reminders: one when the user leaves while a document is still
 * unread, plus morning and night reminders that alarms trigger. All of them go through
 * showNotification. initSchedule arms alarms through MyAlarmManager. initNotificationMorning and
 * initNotificationNight post only inside an hour window, then re-arm the next day's alarm, so each
 * firing schedules the next. Shared object state includes a counter that gives each post its own
 * notification id and PendingIntent request code. mLastType records which alarm type is due next.
 */
package com.simple.pdf.reader.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.blankj.utilcode.util.NotificationUtils
import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.ui.main.SplashScreenActivity
import com.simple.pdf.reader.utils.alarm.AlarmReceiver
import com.simple.pdf.reader.utils.alarm.MyAlarmManager
import java.util.Calendar

object NotificationUtil {
    /**
     * Incremented before each post, so the first id is 1; it lives only in memory and starts again
     * at 0 in a new process.
     */
    private var notificationId = 0
    var isBackEvent = false
    var mLastType: Int? = null
    var isOpenOffice = false

    /**
     * Picks the text from FileUtility.mNotification. If oldPage is null or 0, it uses
     * silent_notif_content_2. If oldPage is between 1 and totalPage - 1, it uses
     * silent_notif_content_1. Otherwise, for example oldPage 10 of 10, every text is cleared and
     * nothing is posted. Example: oldPage 3 of 10 gives the file's name, content_1 and the file's
     * uriPath.
     */
    fun initNotificationExit(context: Context) {
        Logger.showLogError("initNotificationExit:::")
        MainActivity.active = false

        var name = ""
        var content = ""
        var uriPath = ""
        val option1: String = context.getString(R.string.silent_notif_button_1)
        val mNotification = FileUtility.mNotification
        mNotification?.apply {
            when {
                (oldPage ?: 0) == 0 -> {
                    name = this.name ?: context.getString(R.string.silent_notif_title)
                    ?: context.getString(R.string.silent_notif_title)
                    content = context.getString(R.string.silent_notif_content_2) ?: ""
                    uriPath = this.uriPath ?: ""
                }
                (oldPage ?: 0) > 0 && (oldPage
                    ?: 0) < (totalPage ?: 0) -> {
                    name = this.name ?: context.getString(R.string.silent_notif_title)
                    ?: context.getString(R.string.silent_notif_title)
                    content = context.getString(R.string.silent_notif_content_1) ?: ""
                    uriPath = this.uriPath ?: ""
                }
                else -> {
                    name = ""
                    content = ""
                    uriPath = ""
                }
            }
        }
            ?: run {
                name = context.getString(R.string.silent_notif_title) ?: ""
                content = context.getString(R.string.silent_notif_content_3) ?: ""
            }

        // Posts only when both texts are non-empty, silently and with a button labelled option1; a
        // non-empty uriPath makes that button open the file.
        if (name.isNotEmpty() && content.isNotEmpty()) {
            showNotification(context, "\uD83D\uDCDA $name", "\uD83D\uDCDA $content", uriPath, true, true, option1)
        }
    }

    fun initSchedule(context: Context, isMorning: Boolean?) {
        // Only hour and minute are set, so seconds and milliseconds carry over from the current
        // time.
        val morning7h30 = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 7)
            set(Calendar.MINUTE, 30)
        }
        val night21h = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 21)
            set(Calendar.MINUTE, 0)
        }
        val currentTime = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }

        // A current time between 7:30 and 21:00 inclusive marks night as next, and any other time
        // marks morning. For example, 14:00 gives TYPE_NIGHT and 22:00 gives TYPE_MORNING.
        mLastType = if (currentTime.timeInMillis in morning7h30.timeInMillis..night21h.timeInMillis) AlarmReceiver.TYPE_NIGHT else AlarmReceiver.TYPE_MORNING

        // true arms tomorrow's 7:30 alarm and false arms tomorrow's 21:00 alarm. null arms both at
        // today's times, which may already have passed.
        when (isMorning) {
            true -> {
                morning7h30.add(Calendar.DATE, 1)
                MyAlarmManager.setAlarm(context, morning7h30.timeInMillis, AlarmReceiver.TYPE_MORNING)
            }
            false -> {
                night21h.add(Calendar.DATE, 1)
                MyAlarmManager.setAlarm(context, night21h.timeInMillis, AlarmReceiver.TYPE_NIGHT)
            }
            else -> {
                MyAlarmManager.setAlarm(context, morning7h30.timeInMillis, AlarmReceiver.TYPE_MORNING)
                MyAlarmManager.setAlarm(context, night21h.timeInMillis, AlarmReceiver.TYPE_NIGHT)
            }
        }
    }

    /**
     * Posts only when the alarm is handled between 6:00 and 8:59, so a late firing at 9:05 shows
     * nothing. Tomorrow's morning alarm is re-armed either way.
     */
    fun initNotificationMorning(context: Context) {
        val currentTime = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
        val hour24hrs = currentTime[Calendar.HOUR_OF_DAY]

        when (hour24hrs) {
            6, 7, 8 -> showNotification(context, "\uD83D\uDCDA ${context.getString(R.string.alarm_notif_day_title)}", "\uD83D\uDCDA ${context.getString(R.string.alarm_notif_day_content)}", null, false, false, "")
            else -> {
            }
        }

        initSchedule(context, true)
    }

    /**
     * Posts on weekdays only when handled between 20:00 and 22:59, then re-arms tomorrow's night
     * alarm.
     */
    fun initNotificationNight(context: Context) {
        val currentTime = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
        val weekDay = currentTime[Calendar.DAY_OF_WEEK]
        // Posts nothing on Saturday and Sunday, but still re-arms the night alarm for tomorrow.
        if (weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY) return initSchedule(context, false)
        val hour24hrs = currentTime[Calendar.HOUR_OF_DAY]

        when (hour24hrs) {
            20, 21, 22 -> {
                showNotification(context, "\uD83D\uDCDA ${context.getString(R.string.alarm_notif_night_title)}\uD83D\uDD25\uD83D\uDD25\uD83D\uDD25", "\uD83D\uDCDA ${context.getString(R.string.alarm_notif_night_content)}", null, false, false, "")
            }
            else -> {
            }
        }
        initSchedule(context, false)
    }

    /**
     * Posts both the morning and night texts at once, ignoring the clock, and schedules nothing.
     */
    fun initNotificationNightLightTest(context: Context) {
        showNotification(context, "\uD83D\uDCDA ${context.getString(R.string.alarm_notif_day_title)}", "\uD83D\uDCDA ${context.getString(R.string.alarm_notif_day_content)}", null, false, false, "")
        showNotification(context, "\uD83D\uDCDA ${context.getString(R.string.alarm_notif_night_title)}\uD83D\uDD25\uD83D\uDD25\uD83D\uDD25", "\uD83D\uDCDA ${context.getString(R.string.alarm_notif_night_content)}", null, false, false, "")
    }

    /**
     * Each call uses a fresh notificationId as both the notification id and the PendingIntent
     * request code. PendingIntents that differ only in extras would otherwise match, and
     * FLAG_UPDATE_CURRENT would overwrite the message of earlier ones.
     */
    private fun showNotification(context: Context, name: String, content: String, pathFile: String?, isSilent: Boolean, isHasButton: Boolean, option: String) {
        try {
            notificationId++
            val notificationIntent = Intent(context, SplashScreenActivity::class.java)
            notificationIntent.putExtra("notificationContent", content)
            // From API 23, the tap intent uses TaskStackBuilder with SplashScreenActivity's parent
            // stack and is immutable. Below that, it is a plain activity PendingIntent for the
            // same intent.
            val pendingIntent: PendingIntent = TaskStackBuilder.create(context)
                .addParentStack(SplashScreenActivity::class.java)
                .addNextIntent(notificationIntent)
                .let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        it.getPendingIntent(notificationId, PendingIntent.FLAG_IMMUTABLE)!!
                    else
                        PendingIntent.getActivity(context, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
            // The button variant uses custom layouts; only the large view contains btnOk. With a
            // file path, the action opens the file and clears all notifications, and without one
            // it opens the splash screen.
            if (isHasButton) {
                val nextIntent = Intent(context, NotificationTransferActivity::class.java)
                nextIntent.putExtra(MyFirebaseMessagingService.NOTIFICATION_ID, notificationId)
                nextIntent.putExtra("notificationContent", content)
                if (!pathFile.isNullOrEmpty()) {
                    nextIntent.putExtra("pathFile", pathFile)
                    nextIntent.action = MyFirebaseMessagingService.NOTIFICATION_GO_ACTION_OPEN_FILE_CLEAR_ALL
                } else {
                    nextIntent.action = MyFirebaseMessagingService.NOTIFICATION_GO_ACTION
                }
                val pendingActionIntent = PendingIntent.getActivity(context, notificationId, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                val smallView = RemoteViews(context.packageName, R.layout.notification_item_small)
                smallView.setTextViewText(R.id.tvTitle, name)
                smallView.setTextViewText(R.id.tvMessage, content)
                val bigView = RemoteViews(context.packageName, R.layout.notification_item_large)
                bigView.setTextViewText(R.id.tvTitle, name)
                bigView.setTextViewText(R.id.tvMessage, content)
                bigView.setTextViewText(R.id.btnOk, option)
                bigView.setOnClickPendingIntent(R.id.btnOk, pendingActionIntent)
                // The body tap and btnOk both use pendingActionIntent, so either goes through
                // NotificationTransferActivity, which cancels this notification by its notificationId.
                NotificationUtils.notify(notificationId) {
                    it.setSmallIcon(R.mipmap.ic_launcher)
                        .setCustomContentView(smallView)
                        .setCustomBigContentView(bigView)
                        .setSilent(isSilent)
                        .setContentIntent(pendingActionIntent)
                        .setAutoCancel(true)
                }
            } else {
                // The plain variant uses the standard title and text at high priority. Tapping
                // opens the splash screen with the message, and auto-cancel removes the
                // notification.
                NotificationUtils.notify(notificationId) {
                    it.setSmallIcon(R.mipmap.ic_launcher)
                        .setSilent(isSilent)
                        .setContentTitle(name)
                        .setContentText(content)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true)
                }
            }
        } catch (e: Exception) {
            // A failure here posts nothing, but the id has already been used up.
            e.printStackTrace()
        }
    }
}
