// Stand-in for the document SDK's spreadsheet row ruler (com.artifex.sonui.editor.VerticalRuler), a plain View here:
// the project only names it as a view type in its Sodk* layout bindings.
package com.artifex.sonui.editor

import android.content.Context
import android.util.AttributeSet
import android.view.View

class VerticalRuler @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
