// Stand-in for the document SDK's NUIView2 (com.artifex.sonui.editor.NUIView2), the viewer
// container the doc-view layout holds: a NUIView.
package com.artifex.sonui.editor

import android.content.Context
import android.util.AttributeSet

class NUIView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NUIView(context, attrs)
