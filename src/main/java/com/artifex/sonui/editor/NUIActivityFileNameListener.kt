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

    /**
     * Saves into the public Downloads folder under the chosen name, then records and opens the
     * saved file.
     */
    override fun onCreateFileName(fileName: String) {
        val path: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        var pathWithName = path.absolutePath
        var file = File("$pathWithName/${fileName}${activity.mExtensionName}")

        val newName = "${fileName}${activity.mExtensionName}"
        val names = newName
        // The number goes before the last dot, so report.pdf becomes report(1).pdf, then
        // report(2).pdf.
        val doPosition = names.lastIndexOf(".")
        var i = 0
        var updateName = newName
        // Append "(n)" before the extension until a free name is found
        while (file.exists()) {
            // Rebuilt from the unnumbered name each time, so suffixes never stack: report(2).pdf,
            // not report(1)(2).pdf.
            updateName = names.replaceRange(doPosition, doPosition + 1, "(${++i}).")
            file = File("$pathWithName/$updateName")
        }

        if (pathWithName.isNotEmpty() && newName.isNotEmpty()) {
            val fileNew = AppUtils.generateFileOnSD(pathWithName, updateName)
            Logger.showLog("Jamesb----onDialogChoosePathListener: $fileNew")
            // Nothing is saved when the generated path is empty.
            if (fileNew.isNotEmpty()) {
                // The callback's two arguments are ignored. The model is filled by reading the
                // written file back from disk.
                activity.mNUIView?.getNUIDocView()?.doSave(true, fileNew, true) { _, _ ->
                    val newFileModel = File(fileNew)
                    // Size and timestamp come from the saved file. The folder name falls back to
                    // "PDF Reader" when there is no parent.
                    val myFilesModel = MyFilesModel(
                        name = newFileModel.name,
                        path = newFileModel.path,
                        uriPath = newFileModel.path,
                        lastModified = newFileModel.lastModified(),
                        extensionName = newFileModel.extension,
                        length = newFileModel.length(),
                        folderPath = newFileModel.parentFile?.path,
                        folderName = newFileModel.parentFile?.name ?: "PDF Reader"
                    )

                    // The same model goes to both the recent and created lists. The widgets and
                    // all file lists are refreshed afterwards.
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
