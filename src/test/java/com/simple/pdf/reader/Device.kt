package com.simple.pdf.reader

import android.app.AppOpsManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The device's side of the tests: what the system settings grant this app. */
object Device {
    /** All-files access (Environment.isExternalStorageManager), as the system settings page sets it. */
    fun allFilesAccess(allowed: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        storage()
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(
            AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    /**
     * The device's shared storage: one root that holds the public folders (Download, ...), as on
     * a device (Robolectric keeps them apart by default).
     */
    fun storage() {
        ShadowEnvironment.addExternalDir("emulated")
        val root = android.os.Environment.getExternalStoragePublicDirectory(null)
        ShadowEnvironment.setExternalStorageDirectory(root.toPath())
        // The app reads the root once per process; Robolectric's process outlives one test.
        com.simple.pdf.reader.utils.FileUtility.mDir = root
        com.simple.pdf.reader.ui.home.model.DialogConfigs.DEFAULT_DIR = root.absolutePath
    }
}
