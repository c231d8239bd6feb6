/*
 * One-line forwards to Android platform APIs: creating a notification channel or locale list, and
 * starting the given service in the foreground with a service type; the two empty functions do
 * nothing.
 */
package com.artifex.sonui.editor

import android.app.Notification
import android.app.NotificationChannel
import android.os.FileUriExposedException
import android.os.LocaleList
import com.simple.pdf.reader.utils.handleNewFile.CheckFileEndlessService
import java.util.Locale

object ApiLevelCompat {
    fun createNotificationChannel(
        channelId: String,
        name: CharSequence,
        importance: Int,
    ): NotificationChannel {
        return NotificationChannel(channelId, name, importance)
    }

    fun createLocaleList(locales: Array<Locale>): LocaleList {
        // The spread passes the array elements as varargs in order, so the first locale ranks
        // highest.
        return LocaleList(*locales)
    }

    fun doNothing() {}

    fun printFileUriExposedException(e: FileUriExposedException) {
        e.printStackTrace()
    }

    fun startForegroundService(
        checkFileEndlessService: CheckFileEndlessService,
        id: Int,
        notification: Notification,
        type: Int,
    ) {
        checkFileEndlessService.startForeground(id, notification, type)
    }

    fun doNothingElse() {}
}
