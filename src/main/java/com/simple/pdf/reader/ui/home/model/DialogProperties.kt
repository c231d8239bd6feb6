/*
 * Holds file-picker settings: the selection mode and type start at 0, and the root, error and
 * offset directories all start at DialogConfigs.DEFAULT_DIR.
 */
package com.simple.pdf.reader.ui.home.model

import java.io.File

class DialogProperties {
    var selection_mode: Int
    var selection_type: Int
    var root: File
    var error_dir: File
    var offset: File
    var extensions: Array<String>? = null

    init {
        selection_mode = 0
        selection_type = 0
        root = File(DialogConfigs.DEFAULT_DIR)
        error_dir = File(DialogConfigs.DEFAULT_DIR)
        offset = File(DialogConfigs.DEFAULT_DIR)
    }
}
