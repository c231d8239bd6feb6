package com.simple.pdf.reader.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock

/**
 * The widget's own refresh schedule: a repeating alarm that sends PdfAppWidgetProvider its
 * ACTION_AUTO_UPDATE, so the shown file and its progress stay current while the app is closed.
 */
object WidgetNotification {
    private const val REQUEST_CODE = 10342
    private const val INTERVAL = AlarmManager.INTERVAL_HALF_HOUR

    fun scheduleWidgetUpdate(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + INTERVAL,
            INTERVAL,
            getUpdateIntent(context)
        )
    }

    fun clearWidgetUpdate(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(getUpdateIntent(context))
    }

    private fun getUpdateIntent(context: Context): PendingIntent {
        val intent = Intent(context, PdfAppWidgetProvider::class.java)
        intent.action = PdfAppWidgetProvider.ACTION_AUTO_UPDATE
        return PendingIntent.getBroadcast(
            context, REQUEST_CODE, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
