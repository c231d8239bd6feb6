// Stand-in for the document SDK's selection handle (com.artifex.sonui.editor.SelectionHandle), a plain FrameLayout here:
// the project only names it as a view type in its Sodk* layout bindings.
package com.artifex.sonui.editor

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SelectionHandle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
