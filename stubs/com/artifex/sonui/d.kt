// Stand-in for the document SDK's editor lifecycle helper (com.artifex.sonui.d): passes the
// activity's resume and destroy on to the document view it serves.
package com.artifex.sonui

import com.artifex.sonui.editor.NUIView

class d(private val view: NUIView) {
    /** The activity is going away: close the document. */
    fun a() {
        view.onDestroy()
    }

    /** The activity is back in front: re-read the document if its file changed meanwhile. */
    fun b() {
        view.onResume()
    }
}
