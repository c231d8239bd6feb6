/*
 * Shows the user's starred files in a RecyclerView and swaps it with an empty-state layout when
 * nothing matches or external storage permission is missing. initData builds the AllFilesAdapter
 * with its click listener and subscribes to RxBus reload events. Those events, pull-to-refresh,
 * starring and leaving search all end in refreshStarFile or onFilterFile. These reread the
 * favorite list from preferences, narrow it by the filter id from HomeFragment.itemIdSelected and
 * pass it to the adapter with the order id. The companion's mOrderId and mFilterId are shared by
 * every instance, and the chosen filter and order are also saved under "type_filter" and
 * "type_order".
 */
package com.simple.pdf.reader.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.simple.pdf.reader.R
import com.simple.pdf.reader.ads.AdsInterface
import com.simple.pdf.reader.common.CustLinearLayoutManager
import com.simple.pdf.reader.common.EventsBus
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.RxBus
import com.simple.pdf.reader.common.gone
import com.simple.pdf.reader.common.visible
import com.simple.pdf.reader.databinding.UiStarFileFragmentBinding
import com.simple.pdf.reader.ui.base.BaseFragment
import com.simple.pdf.reader.ui.home.adapter.AllFilesAdapter
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.FileUtility
import com.simple.pdf.reader.utils.SharePreferenceUtils
import io.reactivex.disposables.Disposable

class StarFileFragment : BaseFragment<UiStarFileFragmentBinding>() {

    /**
     * Kept in the companion so the chosen order and filter outlive one fragment instance and are
     * shared by all of them; they start as the recent order and the all-file filter.
     */
    companion object {
        var mOrderId = R.id.menu_order_recent
        var mFilterId = R.id.menu_filter_all_file
    }

    /**
     * RxBus subscription set up in initData and disposed in onDestroy.
     */
    private var eventsBusListener: Disposable? = null
    private var mAllFilesAdapter: AllFilesAdapter? = null
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> UiStarFileFragmentBinding
        get() = UiStarFileFragmentBinding::inflate

    /**
     * Runs only while baseActivity is non-null, and subscribes to reload events before the list is
     * built. The favorites fall back to an empty list, so the adapter always gets a list. The
     * recycler shows only when favorites exist and storage permission is granted; otherwise the
     * empty layout shows.
     */
    override fun initData() {
        baseActivity?.apply {
            onListenEventBus()
            val lstFavorite = sharedPreferences?.favoriteFile ?: arrayListOf()
            if (lstFavorite.isNullOrEmpty() || !AppUtils.checkExternalStoragePermission(this)) {
                binding.rcvStarFile.gone()
                binding.llEmptyStar.visible()
            } else {
                binding.rcvStarFile.visible()
                binding.llEmptyStar.gone()
            }

            mAllFilesAdapter =
                AllFilesAdapter(
                    this,
                    lstFavorite,
                    object : AllFilesAdapter.OnItemClickListener {
                        // Casts the host to MainActivity, so any other host activity throws here.
                        // Search focus is cleared and the search view closed before the file
                        // opens; the AdsInterface callbacks show the loading overlay on onStart
                        // and hide it on onNext.
                        override fun onClickItem(documentFile: MyFilesModel) {
                            val mActivity = requireActivity() as MainActivity
                            mActivity.dataBinding.edtHomeSearchView.clearFocus()
                            mActivity.closeSearchView()
                            openOfficeFile(documentFile, true, object : AdsInterface {
                                override fun onStart() {
                                    val mActivity = requireActivity() as MainActivity
                                    mActivity.setVisibleLoadingAd(true)
                                }

                                override fun onNext() {
                                    val mActivity = requireActivity() as MainActivity
                                    mActivity.setVisibleLoadingAd(false)
                                }
                            }, false, FileUtility.checkNotFileWelcome(documentFile.name))
                        }

                        // Opens the item's popup menu using the width of llFakeOrder, then logs
                        // the event and shows a debug toast.
                        override fun onClickItemMore(view: View, documentFile: MyFilesModel) {
                            showPowerMenu(view, binding.llFakeOrder.width, documentFile)
                            AppUtils.logEventFirebase("click_home_button_morefile")
                            context?.let {
                                Logger.showToast(
                                    it,
                                    "click_home_button_morefile"
                                )
                            }
                        }

                        // The file is saved through setFavoriteFile first. The rest runs only
                        // while the fragment is visible: the view shows empty or the filter is
                        // reapplied, the file is published on RxBus for other listeners, and mark
                        // or unmark is logged depending on isBookmark.
                        override fun onClickItemStar(mFile: MyFilesModel) {
                            Logger.showLog("Jdoe--------onClickItemStar----Star")
                            sharePreferenceUtils?.setFavoriteFile(mFile)

                            if (isVisible) {
                                if (sharePreferenceUtils?.favoriteFile.isNullOrEmpty()) {
                                    binding.rcvStarFile.gone()
                                    binding.llEmptyStar.visible()
                                } else {
                                    onFilterFile()
                                }

                                RxBus.publish(mFile)
                                if (mFile.isBookmark) {
                                    AppUtils.logEventFirebase("click_home_markstar")
                                    context?.let { Logger.showToast(it, "click_home_markstar") }
                                } else {
                                    AppUtils.logEventFirebase("click_home_unmarkstar")
                                    context?.let { Logger.showToast(it, "click_home_unmarkstar") }
                                }
                            }
                        }

                        // An empty search result shows the no-result text. Otherwise the recycler
                        // is switched back only if it was gone, so views change only when the
                        // state changes.
                        override fun onSearchFile(isEmptyData: Boolean) {
                            if (isEmptyData) {
                                binding.rcvStarFile.gone()
                                binding.llEmptyStar.visible()
                                binding.vlEmptyStar.setText(getString(R.string.msg_no_result))
                            } else {
                                if (binding.rcvStarFile.visibility == View.GONE) {
                                    binding.rcvStarFile.visible()
                                    binding.llEmptyStar.gone()
                                }
                            }
                        }

                    })
            binding.rcvStarFile.layoutManager = CustLinearLayoutManager(this)
            // With no item animator, the frequent updateData calls replace rows without change
            // animations.
            binding.rcvStarFile.itemAnimator = null
            binding.rcvStarFile.adapter = mAllFilesAdapter
        }
    }

    /**
     * The spinner is stopped even when baseActivity is null. In that case no reload happens.
     */
    fun onRefreshStarFile(mSwipeRefreshLayout: SwipeRefreshLayout) {
        if (baseActivity != null) {
            refreshStarFile()
        }
        mSwipeRefreshLayout.isRefreshing = false
    }

    override fun initEvents() {

    }

    /**
     * Disposing stops RxBus events from reaching this fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (eventsBusListener != null && !eventsBusListener!!.isDisposed) {
            eventsBusListener?.dispose()
        }
    }

    /**
     * Only the three reload events matter, and only while the fragment is visible. A hidden
     * fragment keeps its old list until a later refresh. Errors are only printed.
     */
    private fun onListenEventBus() {

        eventsBusListener =
            RxBus.listen(EventsBus::class.java).subscribe({ event ->
                if (event == EventsBus.RELOAD_FAVORITE_STAR || event == EventsBus.RELOAD_ALL_FILE || event == EventsBus.RELOAD_RECENT) {
                    if (isVisible) {
                        refreshStarFile()
                    }
                }
            }, { t ->
                t.printStackTrace()
            })
    }

    /**
     * Skips work when the activity is finishing, and posts to the UI thread because bus events are
     * not guaranteed to arrive there. The raw favorites go to the adapter first. onFilterFile then
     * narrows them: with favorites a.pdf and b.txt and the PDF filter, the adapter ends up holding
     * only a.pdf.
     */
    private fun refreshStarFile() {
        try {
            baseActivity?.let { mActivity ->
                if (!mActivity.isFinishing) {
                    mActivity.runOnUiThread {
                        try {
                            val lstStar = sharePreferenceUtils?.favoriteFile
                            if (lstStar != null) {
                                mAllFilesAdapter?.updateData(lstStar, 0, 0)
                            }

                            // Serializes the whole favorite list on every refresh just for
                            // logging.
                            Logger.showLog("Jdoe--------RELOAD_FAVORITE_STAR----lstStar: ${Gson().toJson(lstStar)}")
                            if (!lstStar.isNullOrEmpty() && AppUtils.checkExternalStoragePermission(
                                    baseActivity!!
                                )
                            ) {
                                // The recycler is made visible before onFilterFile, which can
                                // still hide it again when no favorite matches the filter.
                                if (binding.rcvStarFile.visibility == View.GONE) {
                                    binding.llEmptyStar.gone()
                                    binding.rcvStarFile.visible()
                                }
                                onFilterFile()
                            } else {
                                binding.llEmptyStar.visible()
                                binding.rcvStarFile.gone()
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Text search goes through the adapter's filter and is skipped without storage permission.
     */
    fun onSearchFile(strData: String) {
        baseActivity?.let { mActivity ->
            if (AppUtils.checkExternalStoragePermission(mActivity))
                mAllFilesAdapter?.filter?.filter(strData)
        }
    }

    fun onHandleViewSearch(isSearchView: Boolean) {
        if (isSearchView) {
            // While searching, the adapter holds FileUtility.mAllFileOffice instead of the
            // favorites. Leaving search calls onFilterFile, which puts the filtered favorites
            // back, and the empty view gets back its no-favorites text.
            mAllFilesAdapter?.updateData(FileUtility.mAllFileOffice, 0, 0, true)
            // The recycler shows even before any search text is entered.
            onHideOrShowView(false)
        } else {
            binding.vlEmptyStar.setText(getString(R.string.msg_empty_file))
            onFilterFile()
        }
    }

    /**
     * true shows the empty layout and hides the list; false does the reverse.
     */
    private fun onHideOrShowView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.llEmptyStar.visible()
            binding.rcvStarFile.gone()
        } else {
            binding.llEmptyStar.gone()
            binding.rcvStarFile.visible()
        }
    }

    /**
     * Does nothing without storage permission. Otherwise it takes the current filter from
     * HomeFragment, saves it under "type_filter" and rebuilds the list from the stored favorites.
     * Extensions are compared exactly and are case-sensitive. For example, with the doc filter,
     * favorites a.pdf, b.docx and c.DOCX yield only b.docx.
     */
    fun onFilterFile() {
        try {
            baseActivity?.let { mActivity ->
                if (activity == null || requireActivity().isFinishing) return

                if (AppUtils.checkExternalStoragePermission(mActivity)) {
                    mFilterId = HomeFragment.itemIdSelected
                    SharePreferenceUtils(requireContext()).setValueInteger(
                        "type_filter",
                        mFilterId
                    )
                    val lstStar = sharePreferenceUtils?.favoriteFile
                    val lstFilter = ArrayList<MyFilesModel>()
                    lstStar?.forEach { myFile ->
                        when {
                            mFilterId == R.id.menu_filter_pdf && myFile.extensionName == "pdf" -> {
                                lstFilter.add(myFile)
                            }
                            mFilterId == R.id.menu_filter_doc && (myFile.extensionName == "doc" || myFile.extensionName == "docx" || myFile.extensionName == "dotx" || myFile.extensionName == "docb") -> {
                                lstFilter.add(myFile)
                            }
                            mFilterId == R.id.menu_filter_excel && (myFile.extensionName == "xls" || myFile.extensionName == "xlsx" || myFile.extensionName == "xlt" || myFile.extensionName == "xlm" || myFile.extensionName == "xlsb") -> {
                                lstFilter.add(myFile)
                            }
                            mFilterId == R.id.menu_filter_powerpoint && (myFile.extensionName == "ppt" || myFile.extensionName == "pptx") -> {
                                lstFilter.add(myFile)
                            }
                            mFilterId == R.id.menu_filter_other && (myFile.extensionName == "txt" || myFile.extensionName == "epub" || myFile.extensionName == "csv") -> {
                                lstFilter.add(myFile)
                            }
                            mFilterId == R.id.menu_filter_all_file -> {
                                lstFilter.add(myFile)
                            }
                            // An unknown filter id keeps every file
                            mFilterId != R.id.menu_filter_pdf && mFilterId != R.id.menu_filter_doc && mFilterId != R.id.menu_filter_excel && mFilterId != R.id.menu_filter_powerpoint && mFilterId != R.id.menu_filter_other && mFilterId != R.id.menu_filter_all_file -> {
                                lstFilter.add(myFile)
                            }
                            else -> {}
                        }
                    }

                    // When nothing matches, only the views change. The adapter keeps its previous
                    // data, hidden behind the empty layout.
                    if (lstFilter.isNullOrEmpty()) {
                        onHideOrShowView(true)
                    } else {
                        onHideOrShowView(false)
                        // isBookmark = true tells the adapter that these rows are favorites, and
                        // orderId sorts them.
                        mAllFilesAdapter?.updateData(
                            lstFilter,
                            orderId = mOrderId,
                            filterId = mFilterId,
                            isBookmark = true
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * mOrderId takes the argument, but the value saved under "type_order" is
     * HomeFragment.itemIdOrderSelected. updateOrderData then applies the order to the adapter's
     * current data.
     */
    fun onOrderFile(order: Int) {
        mOrderId = order
        SharePreferenceUtils(context).setValueInteger(
            "type_order",
            HomeFragment.itemIdOrderSelected
        )
        mAllFilesAdapter?.updateOrderData()
    }
}
