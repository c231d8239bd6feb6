// Stand-in for the document SDK's PDF form text editor (com.artifex.sonui.editor.PDFFormTextEditor), a plain RelativeLayout here:
// the project only names it as a view type in its Sodk* layout bindings.
package com.artifex.sonui.editor

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class PDFFormTextEditor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
