package com.simple.pdf.reader.utils.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.simple.pdf.reader.utils.NotificationUtil

/**
 * Where a reminder alarm lands: posts the morning or night reminder by its type. Each of those
 * arms its next alarm itself (NotificationUtil.initSchedule).
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.getIntExtra(MyAlarmManager.KEY_ALARM_TYPE, 0)) {
            TYPE_MORNING -> NotificationUtil.initNotificationMorning(context)
            TYPE_NIGHT -> NotificationUtil.initNotificationNight(context)
        }
    }

    companion object {
        const val TYPE_MORNING = 10340
        const val TYPE_NIGHT = 10341
    }
}
