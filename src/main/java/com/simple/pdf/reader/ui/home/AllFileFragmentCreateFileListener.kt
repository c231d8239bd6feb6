/*
 * Finishes file creation: a main-thread coroutine opens the new file, or shows a failure toast
 * when given null, then dismisses the progress dialog. Separately and synchronously, a visible
 * fragment reloads its file list.
 */
package com.simple.pdf.reader.ui.home

import android.widget.Toast
import com.simple.pdf.reader.ui.base.BaseActivity
import com.simple.pdf.reader.ui.home.dialog.CreateFileDialog
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.utils.FileUtility
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class AllFileFragmentCreateFileListener(
    private val fragment: AllFileFragment,
    private val progressDialog: CreateFileDialog,
    private val activity: BaseActivity<*>
) : (MyFilesModel?) -> Unit {
    override fun invoke(pdfFileModel: MyFilesModel?) {
        // MainScope dispatches to the main thread rather than running inline, so when invoke is
        // called on the main thread the reload below runs before this block opens the file.
        MainScope().launch {
            pdfFileModel?.let {
                FileUtility.openFile(activity, it, 1, isCreate = true)
            } ?: run {
                Toast.makeText(
                    fragment.baseActivity,
                    "Save Image Fail",
                    Toast.LENGTH_LONG
                ).show()
            }

            // The dialog is dismissed only while the fragment is visible; otherwise it is left as
            // it is.
            if (fragment.isVisible) {
                if (progressDialog.isShowing) progressDialog.dismiss()
            }
        }

        // Reloads only while visible; isLoadData = false always precedes the query.
        if (fragment.isVisible) {
            fragment.isLoadData = false
            fragment.queryDataFile(false)
        }
    }
}
