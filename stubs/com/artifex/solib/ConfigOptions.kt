// Stand-in for the document SDK's options (com.artifex.solib.ConfigOptions): one shared instance
// that holds whether documents may be edited.
package com.artifex.solib

class ConfigOptions private constructor() {
    var isEditingEnabled = false
        private set

    /** Turns editing on or off for the documents opened from now on and the open one. */
    fun a(editingEnabled: Boolean) {
        isEditingEnabled = editingEnabled
    }

    companion object {
        private val instance = ConfigOptions()

        /** The shared options. */
        @JvmStatic
        fun a(): ConfigOptions = instance
    }
}
