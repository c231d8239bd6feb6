package com.simple.pdf.reader

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.simple.pdf.reader.billing.AppPurchase
import com.simple.pdf.reader.utils.NotificationUtil

/**
 * The app's Application. It hands itself to the billing code (AppPurchase.mApplication), arms the
 * daily morning and night reminders as the process starts, and keeps two app-wide states: whether
 * the app was started to open a file from another app ("open with", set by the six alias
 * activities) and whether a full-screen ad is on screen.
 */
class PdfReadeApplication : Application() {

    /** True while a full-screen ad covers the app; screens and the ad callbacks clear it. */
    var isAdShowing = false

    override fun onCreate() {
        super.onCreate()
        // utilcodex (FileUtils, UriUtils, StringUtils) needs the app before any of its calls,
        // which also come from background threads.
        Utils.init(this)
        AppPurchase.mApplication = this
        // Both reminders for today's times; each alarm then re-arms itself for the next day.
        NotificationUtil.initSchedule(this, null)
    }

    fun setNotAdShowing() {
        isAdShowing = false
    }

    companion object {
        private var openWith = false

        /** Whether this run was started by another app's "open with" (an alias activity). */
        @JvmStatic
        val isOpenWith: Boolean
            get() = openWith

        @JvmStatic
        fun setOpenWith(value: Boolean) {
            openWith = value
        }
    }
}
