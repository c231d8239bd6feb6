/*
 * Takes a 1-based page number, flags showNote and jumps to the zero-based page.
 */
package com.artifex.sonui.editor

class NUIActivityGoToPageListener(private val activity: NUIActivity
) : (Int) -> Unit {
    override fun invoke(pageNumber: Int) {
        activity.showNote = true
        activity.mNUIView?.getNUIDocView()?.goToPage(pageNumber - 1)
    }
}
