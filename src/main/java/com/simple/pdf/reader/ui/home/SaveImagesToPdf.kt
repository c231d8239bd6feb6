/*
 * Saves a list of picked images as one named PDF through ImageConverter and then updates the home
 * screen. Progress updates the dialog while it is showing. On completion the code opens the new
 * file or reports failure, then refreshes the file list.
 */
package com.simple.pdf.reader.ui.home

import android.widget.Toast

import com.simple.pdf.reader.imagepicker.model.Image
import com.simple.pdf.reader.ui.base.BaseActivity
import com.simple.pdf.reader.ui.home.dialog.CreateFileDialog
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.utils.FileUtility
import com.simple.pdf.reader.utils.ImageConverter

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SaveImagesToPdf(
    private val fileName: String,
    private val lstImage: ArrayList<Image>,
    private val homeFragment: HomeFragment,
    private val progressDialog: CreateFileDialog,
    private val activity: BaseActivity<*>
) {
    fun run() {
        ImageConverter.saveImageToPDF(fileName, lstImage, { model: MyFilesModel? ->
            MainScope().launch {

                if (model != null) FileUtility.openFile(activity, model, 1, isCreate = true)
                else Toast.makeText(homeFragment.baseActivity, "Save Image Fail", Toast.LENGTH_LONG).show()

                // Both the dismissal and the refresh below require the fragment to be visible;
                // otherwise the dialog stays up and the list is not queried again.
                if (homeFragment.isVisible && progressDialog.isShowing) progressDialog.dismiss()

                if (homeFragment.isVisible) {
                    homeFragment.allFileFragment?.isLoadData = false
                    homeFragment.allFileFragment?.queryDataFile(false)
                }
            }

        }, { progress: Int ->
            if (progressDialog.isShowing) progressDialog.setProgress(progress)
        })
    }
}
