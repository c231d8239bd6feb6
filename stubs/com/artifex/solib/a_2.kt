// Stand-in for the document SDK's asset helper (com.artifex.solib.a_2): copies a document
// shipped in the app's assets to a file so that the viewer can open it by path.
package com.artifex.solib

import android.content.Context
import java.io.File
import java.io.IOException

object a_2 {
    /** Copies the asset [name] to the app's files folder and returns the copy's path, or null. */
    @JvmStatic
    fun b(context: Context, name: String): String? {
        return try {
            val out = File(context.filesDir, name)
            out.parentFile?.mkdirs()
            context.assets.open(name).use { input ->
                out.outputStream().use { input.copyTo(it) }
            }
            out.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
