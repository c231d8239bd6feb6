// Stand-in for the document SDK's slide show view (com.artifex.sonui.editor.SlideShowView), a plain View here:
// the project only names it as a view type in its Sodk* layout bindings.
package com.artifex.sonui.editor

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SlideShowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
