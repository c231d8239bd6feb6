package com.simple.pdf.reader.utils

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

private const val TAG = "MyBroadcastReceiver"

class MyBroadcastReceiver : BroadcastReceiver() {
    /**
     * Only the decline action is handled; any other action is ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Obtener la acción que se recibió en el receiver
        val action = intent?.action

        // Si la acción es de rechazo, cancelar la notificación asociada
        if (action == MyFirebaseMessagingService.NOTIFICATION_DECLINE_CALL_ACTION) {
            val notificationManager =
                context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The key string must equal MyFirebaseMessagingService.NOTIFICATION_ID. A missing
            // extra yields 0, which is treated as "no notification" and cancels nothing.
            val notificationId = intent.getIntExtra("NOTIFICATION_ID", 0)
            if (notificationId != 0)
                notificationManager.cancel(notificationId)
        }
    }
}
