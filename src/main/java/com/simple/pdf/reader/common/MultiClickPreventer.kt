/*
 * Makes a clicked view unclickable for one second, then re-enables it through a posted callback.
 * Null views and views that are already unclickable are left as they are.
 */
package com.simple.pdf.reader.common

import android.view.View

object MultiClickPreventer {
    private const val DELAY_IN_MS: Long = 1000

    // Preventing multi click, using this method
    fun preventMultiClick(view: View?) {
        view?.run {
            if (!isClickable) {
                return
            }

            isClickable = false
            postDelayed({ isClickable = true }, DELAY_IN_MS)
        }
    }
}
