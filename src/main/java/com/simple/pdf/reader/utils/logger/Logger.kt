package com.simple.pdf.reader.utils.logger

import android.util.Log

/** Error lines to logcat under the app's tag. */
object Logger {
    private const val TAG = "PdfReader"

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
