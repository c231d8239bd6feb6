package com.simple.pdf.reader.common

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import android.widget.Toast

/**
 * The app's log and trace output. Log lines always go to logcat under one tag. The toasts trace
 * screens and events while developing: they show only when the app is debuggable.
 */
object Logger {
    private const val TAG = "PdfReader"

    private var lastToast: Toast? = null

    fun showLog(message: String) {
        Log.d(TAG, message)
    }

    fun showLog(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun showLogError(message: String) {
        Log.e(TAG, message)
    }

    fun showToast(context: Context?, message: String) {
        if (context == null || !isDebuggable(context)) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Like showToast, but first takes down the toast still on screen, so this one shows now. */
    fun showToastNow(context: Context?, message: String) {
        if (context == null || !isDebuggable(context)) return
        lastToast?.cancel()
        lastToast = Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
    }

    private fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
