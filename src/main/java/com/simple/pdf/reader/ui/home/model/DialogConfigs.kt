package com.simple.pdf.reader.ui.home.model

import android.os.Environment

/** Where the folder browser and the save-as path chooser start (DialogProperties reads it). */
object DialogConfigs {
    @JvmField
    var DEFAULT_DIR: String = Environment.getExternalStorageDirectory().absolutePath
}
