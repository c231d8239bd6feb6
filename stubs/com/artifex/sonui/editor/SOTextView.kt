// Stand-in for the document SDK's text view (com.artifex.sonui.editor.SOTextView), a plain AppCompatTextView here:
// the project only names it as a view type in its Sodk* layout bindings.
package com.artifex.sonui.editor

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SOTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
