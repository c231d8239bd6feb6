/*
 * Saves the open document as a new file in the public Downloads folder under the name the user
 * typed, then registers and reopens it. A free name is found first, then the document view writes
 * to it, and its callback records the file as recent and created, opens it, refreshes widgets and
 * tells other screens to reload their file lists.
 */
package com.artifex.sonui.editor

import android.os.Environment
import com.simple.pdf.reader.common.EventsBus
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.RxBus
import com.simple.pdf.reader.ui.home.dialog.FileNameDialog
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.FileUtility
import com.simple.pdf.reader.utils.SharePreferenceUtils
import java.io.File

class NUIActivityFileNameListener(private val activity: NUIActivity
) : FileNameDialog.OnFileNameListener {

    override fun onCreateFileName(fileName: String) {
        val path: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val downloadsPath = path.absolutePath
        var file = File("$downloadsPath/${fileName}${activity.mExtensionName}")

        val newName = "${fileName}${activity.mExtensionName}"
        // This is the index of the extension's dot; each retry rewrites the original newName at
        // this index, so suffixes never pile up.
        val dotPosition = newName.lastIndexOf(".")
        var i = 0
        var updateName = newName
        // Append "(n)" before the extension until a free name is found
        while (file.exists()) {
            // Example: with "report" and extension ".pdf", dotPosition is 6; if report.pdf exists
            // this tries report(1).pdf, then report(2).pdf, and so on.
            updateName = newName.replaceRange(dotPosition, dotPosition + 1, "(${++i}).")
            file = File("$downloadsPath/$updateName")
        }

        if (downloadsPath.isNotEmpty() && newName.isNotEmpty()) {
            val fileNew = AppUtils.generateFileOnSD(downloadsPath, updateName)
            Logger.showLog("Jamesb----onDialogChoosePathListener: $fileNew")
            if (fileNew.isNotEmpty()) {
                activity.mNUIView?.getNUIDocView()?.doSave(true, fileNew, true) { _, _ ->
                    val savedFile = File(fileNew)
                    // Size and timestamp are read from disk at this point; without a parent folder
                    // the folder name falls back to "PDF Reader".
                    val myFilesModel = MyFilesModel(
                        name = savedFile.name,
                        path = savedFile.path,
                        uriPath = savedFile.path,
                        lastModified = savedFile.lastModified(),
                        extensionName = savedFile.extension,
                        length = savedFile.length(),
                        folderPath = savedFile.parentFile?.path,
                        folderName = savedFile.parentFile?.name ?: "PDF Reader"
                    )

                    val shared = SharePreferenceUtils(activity.baseContext)
                    shared.setRecentFile(myFilesModel)
                    FileUtility.openFile(activity, myFilesModel, 1, false, false, null, false, true)
                    shared.setCreateFile(myFilesModel)
                    activity.updateMyWidgets(activity, null)
                    RxBus.publish(EventsBus.RELOAD_ALL_FILE)
                }
            }
        }
    }
}
