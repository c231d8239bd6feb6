/*
 * Decides which entries a file-picker listing shows, using the extensions and selection type from
 * DialogProperties. Readable directories always pass so the user can keep browsing. Selection type
 * 1 rejects every plain file, and any other type accepts files whose lowercased names end with one
 * of the extensions.
 */
package com.simple.pdf.reader.utils

import com.simple.pdf.reader.ui.home.model.DialogProperties
import java.io.File
import java.io.FileFilter
import java.util.Locale

class ExtensionFilter(private val properties: DialogProperties) :
    FileFilter {
    private val validExtensions: Array<String> = properties.extensions ?: arrayOf("")
    override fun accept(file: File): Boolean {
        // An unreadable directory is not accepted here and goes on to the checks for plain files.
        if (file.isDirectory && file.canRead()) {
            return true
        }
        // Selection type 1 accepts no plain files
        if (properties.selection_type == 1) {
            return false
        }
        for (extension in validExtensions) {
            // Only the file name is lowercased, so extensions must be lowercase to match. For
            // example, "Report.PDF" matches ".pdf".
            if (file.name.lowercase(Locale.getDefault())
                    .endsWith(extension)
            ) {
                return true
            }
        }
        return false
    }
}
