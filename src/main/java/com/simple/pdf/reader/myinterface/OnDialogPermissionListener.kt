package com.simple.pdf.reader.myinterface

/**
 * Interface to handle permission-related actions from a dialog.
 */
interface OnDialogPermissionListener {

    /**
     * Called when the user interacts with a dialog for permission confirmation.
     *
     * @param isConfirm `true` if the user confirms the action, `false` if the user cancels the action.
     */
    fun onClickItemConfirm(isConfirm: Boolean)
}
