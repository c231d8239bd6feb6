package com.simple.pdf.reader.myinterface

import com.simple.pdf.reader.ui.home.model.MyFilesModel

/**
 * Interface to handle click events for items in a dialog.
 */
interface OnDialogItemClickListener {

    /**
     * Called when a confirm action is triggered for a specific file.
     *
     * @param mData The file where the confirm action was triggered.
     */
    fun onClickItemConfirm(mData: MyFilesModel)
}
