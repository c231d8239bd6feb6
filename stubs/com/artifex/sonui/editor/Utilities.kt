// Stand-in for the document SDK's Utilities (com.artifex.sonui.editor.Utilities): keeps the
// persistent-storage and data-leak handlers the app registers.
package com.artifex.sonui.editor

import com.artifex.sonui.g
import com.artifex.sonui.h

object Utilities {
    private var storage: h? = null
    private var leakHandlers: g? = null

    @JvmStatic
    fun setPersistentStorage(storage: h) {
        this.storage = storage
    }

    @JvmStatic
    fun setDataLeakHandlers(handlers: g) {
        leakHandlers = handlers
    }
}
