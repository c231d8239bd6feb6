// Stand-in for the document SDK's viewer container (com.artifex.sonui.editor.NUIView): holds the
// NUIDocView of the open document and passes the activity's resume/destroy on to it.
package com.artifex.sonui.editor

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout

open class NUIView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var docView: NUIDocView? = null

    fun getNUIDocView(): NUIDocView? = docView

    /** Opens the document at [uri] on page [startPage] (0-based) in a new document view. */
    fun start(uri: Uri, startPage: Int, listener: NUIDocView.DocumentListener?) {
        onDestroy()
        val view = NUIDocView(context)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        docView = view
        view.open(uri, startPage, listener)
    }

    fun onResume() {
        docView?.reloadIfChanged()
    }

    fun onDestroy() {
        docView?.close()
        docView = null
        removeAllViews()
    }
}
