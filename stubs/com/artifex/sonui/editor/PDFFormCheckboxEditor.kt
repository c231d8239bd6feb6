// Stand-in for the document SDK's PDF form check box editor (com.artifex.sonui.editor.PDFFormCheckboxEditor), a plain RelativeLayout here:
// the project only names it as a view type in its Sodk* layout bindings.
package com.artifex.sonui.editor

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class PDFFormCheckboxEditor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
