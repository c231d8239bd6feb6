/*
 * Routes the home list's item events into AllFileFragment. A click clears search focus, closes the
 * search view, and then opens either the welcome file or the chosen file. The more button opens a
 * power menu, and the star button saves the favourite and broadcasts a reload. Search results
 * switch between the empty screen and the list.
 */
package com.simple.pdf.reader.ui.home

import android.view.View
import com.google.gson.Gson
import com.simple.pdf.reader.ads.AdsInterface
import com.simple.pdf.reader.common.EventsBus
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.RxBus
import com.simple.pdf.reader.ui.base.BaseActivity
import com.simple.pdf.reader.ui.home.adapter.AllFilesAdapter
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.FileUtility

internal class AllFileFragmentItemListener(
    private val fragment: AllFileFragment,
    private val activity: BaseActivity<*>
) : AllFilesAdapter.OnItemClickListener {
    override fun onClickItem(documentFile: MyFilesModel) {
        (fragment.requireActivity() as MainActivity).dataBinding.apply {
            edtHomeSearchView.clearFocus()
        }
        (fragment.requireActivity() as MainActivity).closeSearchView()

        // Names matching checkFileWelcome open "Welcome.pdf" by name instead of the clicked model.
        if (FileUtility.checkFileWelcome(documentFile.name)) {
            AppUtils.logEventFirebase("click_file_welcome")
            fragment.context?.let { Logger.showToast(it, "click_file_welcome") }
            fragment.openWelcomeFileOffice("Welcome.pdf", ".pdf")
        } else {
            // The final argument is the result of checkNotFileWelcome on the same name.
            fragment.openOfficeFile(documentFile, true, object : AdsInterface {
                override fun onStart() {
                    (fragment.requireActivity() as MainActivity).setVisibleLoadingAd(true)
                }

                override fun onNext() {
                    (fragment.requireActivity() as MainActivity).setVisibleLoadingAd(false)
                }
            }, false, FileUtility.checkNotFileWelcome(documentFile.name))
        }
    }

    override fun onClickItemMore(view: View, documentFile: MyFilesModel) {
        // llFakeOrder's width is read at click time and is 0 if that view has not been laid out.
        fragment.showPowerMenu(
            view,
            fragment.binding.llFakeOrder.width,
            documentFile
        )
        AppUtils.logEventFirebase("click_home_button_morefile")
        fragment.context?.let {
            Logger.showToast(
                it,
                "click_home_button_morefile"
            )
        }
    }

    override fun onSearchFile(isEmptyData: Boolean) {
        try {
            // A non-empty result restores the list only when it is GONE, so a list that is already
            // visible is not reset.
            if (isEmptyData) {
                fragment.showEmptyScreen(true, true)
            } else if (fragment.binding.rcvAllFile.visibility == View.GONE){
                fragment.showEmptyScreen(false, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClickItemStar(mData: MyFilesModel) {
        Logger.showLog("Devuser--------onClickItemStar----AllFile: " + Gson().toJson(mData))
        // The save comes before RELOAD_FAVORITE_STAR is published, so listeners see the new state.
        // If sharedPreferences is null, nothing is saved but the event is still published.
        activity.sharedPreferences?.setFavoriteFile(mData)
        RxBus.publish(EventsBus.RELOAD_FAVORITE_STAR)
        // isBookmark is read after the save and decides which event name is logged.
        if (mData.isBookmark) {
            AppUtils.logEventFirebase("click_home_markstar")
            fragment.context?.let {
                Logger.showToast(
                    it,
                    "click_home_markstar"
                )
            }
        } else {
            AppUtils.logEventFirebase("click_home_unmarkstar")
            fragment.context?.let {
                Logger.showToast(
                    it,
                    "click_home_unmarkstar"
                )
            }
        }
    }
}
