/*
 * Builds a PDF from the picked images under the chosen file name, showing a dialog first and
 * running the conversion on a background coroutine that reports progress and the result through
 * callbacks.
 */
package com.simple.pdf.reader.ui.home

import com.simple.pdf.reader.imagepicker.model.Image
import com.simple.pdf.reader.ui.base.BaseActivity
import com.simple.pdf.reader.ui.home.dialog.CreateFileDialog
import com.simple.pdf.reader.ui.home.dialog.FileNameDialog
import com.simple.pdf.reader.utils.ImageConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileNameListener(
    private val activity: BaseActivity<*>,
    private val images: ArrayList<Image>,
    private val fragment: AllFileFragment
) : FileNameDialog.OnFileNameListener {
    override fun onCreateFileName(fileName: String) {
        val dialog = CreateFileDialog(activity)
        // The dialog is shown before the coroutine starts, so it already exists when the progress
        // callback updates it.
        dialog.show()
        // Dispatchers.Default keeps the conversion off the main thread; a new scope is made on
        // each call, and nothing in this class cancels it.
        CoroutineScope(Dispatchers.Default).launch {
            ImageConverter.saveImageToPDF(
                fileName, images,
                callBack = AllFileFragmentCreateFileListener(fragment, dialog, activity),
                callBackPercent = AllFileFragmentCreateFileProgressListener(dialog)
            )
        }
    }
}
