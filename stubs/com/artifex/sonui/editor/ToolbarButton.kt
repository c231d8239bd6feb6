// Stand-in for the document SDK's toolbar button (com.artifex.sonui.editor.ToolbarButton), a plain AppCompatButton here:
// the project only names it as a view type in its Sodk* layout bindings.
package com.artifex.sonui.editor

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class ToolbarButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)
