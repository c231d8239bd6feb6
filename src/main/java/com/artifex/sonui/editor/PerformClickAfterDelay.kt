/*
 * Suspends 500 ms without blocking the thread, then programmatically clicks the view.
 */
package com.artifex.sonui.editor

import android.view.View
import kotlinx.coroutines.delay

suspend fun performClickAfterDelay(view: View) {
    delay(500L)
    view.performClick()
}
