/*
 * Forwards progress values to the create-file dialog and drops any that arrive while it is not
 * showing.
 */
package com.simple.pdf.reader.ui.home

import com.simple.pdf.reader.ui.home.dialog.CreateFileDialog

internal class AllFileFragmentCreateFileProgressListener(
    private val progressDialog: CreateFileDialog
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        if (progressDialog.isShowing) progressDialog.setProgress(progress)
    }
}
