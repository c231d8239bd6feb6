/*
 * Writes a debug-level log line under the fixed tag ENDLESS-SERVICE.
 */
package com.simple.pdf.reader.utils.handleNewFile

import android.util.Log

fun log(msg: String) {
    Log.d("ENDLESS-SERVICE", msg)
}
