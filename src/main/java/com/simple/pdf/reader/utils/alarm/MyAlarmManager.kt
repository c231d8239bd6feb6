package com.simple.pdf.reader.utils.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Arms the daily reminders. Each type (AlarmReceiver.TYPE_MORNING, TYPE_NIGHT, as NotificationUtil names
 * them) has its own alarm, so arming one again replaces only that one. The alarm reaches
 * AlarmReceiver with the type.
 */
object MyAlarmManager {
    const val KEY_ALARM_TYPE = "KEY_ALARM_TYPE"

    fun setAlarm(context: Context, timeInMillis: Long, type: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(KEY_ALARM_TYPE, type)
        val pendingIntent = PendingIntent.getBroadcast(
            context, type, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Exact where the app may (the reminder checks the hour it fires at); else as near as the
        // system allows.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
        }
    }
}
