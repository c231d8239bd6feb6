/*
 * Receives the name chosen in FileNameDialog, shows a CreateFileDialog, and passes the name, the
 * image list, the home fragment, the dialog and the activity to SaveImagesToPdf, which runs on a
 * background coroutine.
 */
package com.simple.pdf.reader.ui.home

import com.simple.pdf.reader.imagepicker.model.Image
import com.simple.pdf.reader.ui.base.BaseActivity
import com.simple.pdf.reader.ui.home.dialog.CreateFileDialog
import com.simple.pdf.reader.ui.home.dialog.FileNameDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnFileNameListenerImpl (
    private val mActivity:BaseActivity<*>,
    private val mImages: ArrayList<Image>,
    private val mFragmentHome: HomeFragment
) : FileNameDialog.OnFileNameListener {
    /**
     * The dialog is shown on the calling thread before the coroutine starts, and the same dialog
     * instance goes to SaveImagesToPdf.
     */
    override fun onCreateFileName(fileName: String) {
        val dialogCreateFile = CreateFileDialog(mActivity)
        dialogCreateFile.show()
        // Builds the file off the main thread while the progress dialog is shown
        CoroutineScope(Dispatchers.Default).launch { SaveImagesToPdf(fileName, mImages, mFragmentHome, dialogCreateFile, mActivity).run() }
    }
}
