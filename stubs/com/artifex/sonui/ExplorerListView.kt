// Stand-in for the document SDK's file-browser list view (com.artifex.sonui.ExplorerListView),
// a plain ListView here (only named as a view type by SodkFileBrowserBinding).
package com.artifex.sonui

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

class ExplorerListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ListView(context, attrs)
