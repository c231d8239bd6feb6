/*
 * Handles a file-permission result. A denial logs and reports an event, hides the file list and
 * shows the permission layout. A grant changes nothing here.
 */
package com.simple.pdf.reader.ui.home

import android.view.View
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.utils.AppUtils

internal class AllFileFragmentPermissionListener(
    private val fragment: AllFileFragment
) : (Boolean) -> Unit {
    override fun invoke(isAllow: Boolean) {
        if (!isAllow) {
            Logger.showLog("grantfile_home_no_permission_display")
            AppUtils.logEventFirebase("grantfile_home_no_permission_display")

            Logger.showToast(
                fragment.requireContext(),
                "grantfile_home_no_permission_display"
            )

            fragment.binding.rcvAllFile.visibility = View.GONE
            fragment.binding.llPermissionFile.visibility = View.VISIBLE
        }
    }
}
