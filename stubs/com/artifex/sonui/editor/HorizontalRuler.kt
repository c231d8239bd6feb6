// Stand-in for the document SDK's spreadsheet column ruler (com.artifex.sonui.editor.HorizontalRuler), a plain View here:
// the project only names it as a view type in its Sodk* layout bindings.
package com.artifex.sonui.editor

import android.content.Context
import android.util.AttributeSet
import android.view.View

class HorizontalRuler @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
