/*
 * Hosts the home screen: a two-page pager holding an all-files list and a starred list, the
 * filter, sort, search and pull-to-refresh controls that are forwarded to both pages, and two
 * banner ads shown only when the purchase check fails. initData reads the saved filter and sort
 * ids into the companion fields, builds the pager, decides ad visibility and subscribes to the
 * event bus. initEvents uses mAdapter, which only setupViewPager (called from initData) assigns,
 * so initData must run first. The companion ids are static state that the popups, filterFile and
 * orderFile read, and they are copied into StarFileFragment's own static fields. Banners are
 * rebuilt by refreshAd and loaded once each after their container's first layout, with pause,
 * resume and destroy tied to the fragment lifecycle.
 */
package com.simple.pdf.reader.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.AppConfig
import com.simple.pdf.reader.common.CustomViewPager
import com.simple.pdf.reader.common.EventsBus
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.common.RxBus
import com.simple.pdf.reader.common.gone
import com.simple.pdf.reader.common.visible
import com.simple.pdf.reader.databinding.AdUnifiedBinding
import com.simple.pdf.reader.databinding.UiHomeFragmentBinding
import com.simple.pdf.reader.imagepicker.model.GridCount
import com.simple.pdf.reader.imagepicker.model.Image
import com.simple.pdf.reader.imagepicker.model.ImagePickerConfig
import com.simple.pdf.reader.imagepicker.ui.imagepicker.registerImagePicker
import com.simple.pdf.reader.myinterface.OnPopupMenuItemClickListener
import com.simple.pdf.reader.ui.base.BaseFragment
import com.simple.pdf.reader.ui.home.adapter.TabFileAdapter
import com.simple.pdf.reader.ui.home.dialog.CreateFileBottomSheet
import com.simple.pdf.reader.ui.home.dialog.FileNameDialog
import com.simple.pdf.reader.ui.main.BaseOpenActivity
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.FileUtility
import com.simple.pdf.reader.utils.SharePreferenceUtils

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Date

class HomeFragment : BaseFragment<UiHomeFragmentBinding>() {

    /**
     * Registered as a property initializer, so the launcher exists before selectImage launches it.
     * This callback receives the picked images and goes on to the file-name dialog.
     */
    private val launcher = registerImagePicker { selectedImages ->
        Logger.showLog("DevLog------registerImagePicker: " + selectedImages.size)
        // A null or empty selection does nothing. Otherwise, with 3 images for example, the event
        // logged is "convertpdf_number_images_3".
        if (!selectedImages.isNullOrEmpty()) {
            AppUtils.logEventFirebase("convertpdf_number_images_" + selectedImages.size)
            // context is null once the fragment is detached, so the toast is skipped instead of
            // crashing.
            context?.let {
                Logger.showToast(it, "convertpdf_number_images_" + selectedImages.size)
            }
            showDialogFileName(selectedImages)
        }
    }
    /**
     * Assigned only in setupViewPager. Reading it earlier, for example from initEvents before
     * initData, throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: TabFileAdapter
    /**
     * Holds the subscription from onListenEventBus so onDestroy can dispose it.
     */
    private var eventsBusListener: Disposable? = null
    /**
     * Both page fragments are created in setupViewPager. Every forwarding method below calls them
     * through ?., so calls made before that point do nothing.
     */
    var allFileFragment: AllFileFragment? = null
    private var starFileFragment: StarFileFragment? = null
    /**
     * Bottom banner, placed in adViewContainer. Every refreshAd destroys it and replaces it with a
     * new instance.
     */
    private var adView: AdView? = null
    /**
     * Top banner, placed in adViewContainer2, and replaced the same way as adView.
     */
    private var adViewTop: AdView? = null
    /**
     * One-shot guards for the global-layout listeners, so each banner loads once per refreshAd
     * even though layout passes repeat. The RELOAD_PURCHASE event resets both.
     */
    private var initialLayoutComplete = false
    private var initialLayoutTop = false

    /**
     * Static fields shared by every instance for the life of the process, so they outlive view and
     * fragment recreation.
     */
    companion object {
        var isShowAdsInter: Boolean = false
        var timeShowAds: Date? = null
        /**
         * Menu item id of the active filter. Compared against the ids in menu_filter_file by
         * filterFile and showPopupMenuFilter.
         */
        var itemIdSelected = R.id.menu_filter_pdf
        /**
         * Menu item id of the active sort order. Compared against the ids in menu_order_file by
         * orderFile and showPopupMenuOrder.
         */
        var itemIdOrderSelected = R.id.menu_order_recent
        var isFirstOpenAds = true
    }

    /**
     * Recomputed on every read. It takes the container's width in pixels and falls back to the
     * screen width while the container is still unmeasured (width 0). It then converts to dp and
     * asks the ads SDK for an anchored adaptive size for the current orientation.
     */
    private val adSize: AdSize
        get() {
            val display = requireActivity().windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            // Reading this from inside the layout listeners in refreshAd means the container has
            // usually been measured by then.
            var adWidthPixels = binding.adViewContainer.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            // Pixels are converted to dp and truncated. For example, 1080 px at density 2.75 gives
            // 392.7, which becomes 392 dp.
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
        }

    /**
     * Both banners are paused before super.onPause, and onResume resumes them after
     * super.onResume. When the user has purchased, both are null and these calls do nothing.
     */
    override fun onPause() {
        adView?.pause()
        adViewTop?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
        adViewTop?.resume()
    }

    /**
     * Hands the generated inflate function to BaseFragment as the factory for binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> UiHomeFragmentBinding
        get() = UiHomeFragmentBinding::inflate

    /**
     * Requires a base activity; when it is null the picked images are dropped without any dialog.
     * "Pdf" is passed as the dialog's second argument, and the listener receives the images and
     * this fragment.
     */
    private fun showDialogFileName(lstImage: ArrayList<Image>) {
        if (baseActivity != null) {
            FileNameDialog(
                baseActivity!!, "Pdf", OnFileNameListenerImpl(
                    baseActivity!!, lstImage, this@HomeFragment
                )
            ).show()
        }
    }

    private fun getUniqueId(): Int {
        val ts = System.currentTimeMillis()
        return (ts % 10000).toInt()
    }

    /**
     * Runs the setup that initEvents depends on: the stored ids, the pager and adapter, the ad
     * decision and the bus subscription.
     */
    override fun initData() {
        // Sets a static flag on BaseOpenActivity before anything else on this screen runs.
        BaseOpenActivity.isOpenFromHome = true
        binding.shimmer.startShimmer()
        binding.shimmerBottom.startShimmer()
        binding.imgOpen.setOnClickListener {
            startActivity(Intent(requireContext(), TestActivity::class.java))
        }
        val prefs = SharePreferenceUtils(requireContext())
        // The elvis fallback covers a null return from the preferences helper, so the filter id is
        // never null here.
        itemIdSelected =
            prefs.getValueInteger("type_filter", R.id.menu_filter_pdf) ?: R.id.menu_filter_pdf
        itemIdOrderSelected =
            prefs.getValueInteger("type_order", R.id.menu_order_recent) ?: R.id.menu_order_recent
        // Copies the ids into StarFileFragment's static fields so that page starts from the same
        // filter and order.
        StarFileFragment.mFilterId = itemIdSelected
        StarFileFragment.mOrderId = itemIdOrderSelected
        val viewPagerHome: CustomViewPager = binding.viewPagerHome
        // Creates mAdapter. It has to run before initEvents, which builds the tab views from
        // mAdapter.
        setupViewPager(viewPagerHome)
        // When the purchase check passes, both ad layouts are hidden and refreshAd never runs, so
        // adView and adViewTop stay null.
        if (AppUtils.checkPurchase(requireContext())) {
            binding.lyBottom.visibility = View.GONE
            binding.lyTop.visibility = View.GONE
        } else {
            binding.lyBottom.visibility = View.VISIBLE
            binding.lyTop.visibility = View.VISIBLE
            refreshAd()
        }
        // Starts listening for purchase-reload and create-image events for the rest of the
        // fragment's life.
        onListenEventBus()
    }

    @SuppressLint("SetTextI18n")
    override fun initEvents() {
        // Logs, records an analytics event and toasts the screen name each time initEvents runs.
        Logger.showLogError("ScreenHome")
        AppUtils.logEventFirebase("ScreenHome")
        context?.let { Logger.showToast(it, "ScreenHome") }
        val tabLayout = binding.tabHomeFile
        // Creates one tab per adapter page, two here, and keeps the tab selection in sync with the
        // pager.
        tabLayout.setupWithViewPager(binding.viewPagerHome)
        var i = 0
        val size: Int = tabLayout.tabCount
        while (i < size) {
            val tabAt = tabLayout.getTabAt(i)
            if (tabAt != null) {
                // Replaces each tab's default view with the adapter's custom view.
                tabAt.customView = mAdapter.getTabView(i, 0, tabLayout)
                // The TabLayout's first child is the strip that holds the tab views. Its i-th
                // child is the view for tab i, whose margins are zeroed here.
                val tabStrip = tabLayout.getChildAt(0) as ViewGroup
                // get nested child(tab) which you want to remove margin
                val tabView = tabStrip.getChildAt(i)
                // take the tab's layoutParams for setting margins
                val params = tabView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 0)
                tabView.requestLayout()
            }
            i++
        }
        // Removes the touch ripple from all tabs.
        tabLayout.tabRippleColor = null

        // Only logs which tab was chosen. Page switching itself comes from setupWithViewPager.
        binding.tabHomeFile.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.position == 0) {
                    AppUtils.logEventFirebase("click_home_tab_allfiles")
                    context?.let { Logger.showToast(it, "click_home_tab_allfiles") }
                } else if (tab != null && tab.position == 1) {
                    AppUtils.logEventFirebase("click_home_tab_star")
                    context?.let { Logger.showToast(it, "click_home_tab_star") }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // The popup is anchored to imvFilterFileFake, not to the icon that was tapped, so its
        // position follows that separate view.
        binding.imvFilterFile.setOnClickListener { v ->
            MultiClickPreventer.preventMultiClick(v)
            AppUtils.logEventFirebase("click_home_button_filter")
            context?.let { Logger.showToast(it, "click_home_button_filter") }
            showPopupMenuFilter(
                binding.imvFilterFileFake,
                R.menu.menu_filter_file,
                FilterMenuItemClickListener(this@HomeFragment)
            )
        }
        // The bottom sheet opens only while the activity is alive. A RuntimeException from show,
        // such as IllegalStateException after the state has been saved, is printed instead of
        // crashing.
        binding.btnActionCreateFile.setOnClickListener {
            AppUtils.logEventFirebase("click_home_button_add")
            context?.let { Logger.showToast(it, "click_home_button_add") }
            MultiClickPreventer.preventMultiClick(it)
            if (baseActivity != null && !baseActivity!!.isFinishing) {
                try {
                    try {
                        CreateFileBottomSheet.newInstance()
                            .show(childFragmentManager, "CREATE_FILE")
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }
                } catch (ignored: Exception) {

                }
            }
        }
        // Unlike the filter popup, the sort popup is anchored to the tapped view itself.
        binding.imvOrderFile.setOnClickListener { v ->
            MultiClickPreventer.preventMultiClick(v)
            AppUtils.logEventFirebase("click_home_button_sort")
            context?.let { Logger.showToast(it, "click_home_button_sort") }
            showPopupMenuOrder(
                v,
                R.menu.menu_order_file,
                OrderMenuItemClickListener(this@HomeFragment)
            )
        }
        // The same SwipeRefreshLayout is passed to both child fragments. This listener sets
        // isRefreshing to true but never back to false, so clearing the spinner is left to the
        // children.
        binding.swRefreshData.setOnRefreshListener {
            if (baseActivity != null) {
                binding.swRefreshData.isRefreshing = true
                allFileFragment?.onRefreshFile(binding.swRefreshData)
                starFileFragment?.onRefreshStarFile(binding.swRefreshData)
            }
        }
        // Applies the stored filter and order when the screen starts. That also logs a filter
        // event and a sort event each time, as if the user had chosen them.
        filterFile()
        orderFile()
    }

    /**
     * Maps itemIdSelected to a label, shown in both tab 0's custom view and tvAll, then tells both
     * pages to refilter. The notification icon is hidden only for the all-files filter. An id that
     * matches no branch changes nothing.
     */
    private fun filterFile() {
        if (itemIdSelected == R.id.menu_filter_all_file) {
            binding.imgNotification.visibility = View.GONE
            val tabOne = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_tab_file, null) as TextView
            tabOne.text = getString(R.string.tt_all_file)
            val tab: TabLayout.Tab? = binding.tabHomeFile.getTabAt(0)
            tab?.customView = tabOne
            // In this branch the pages are refiltered before tvAll is relabelled; the other
            // branches relabel first.
            onFilterFile()
            binding.tvAll.text = getString(R.string.tt_all_file)

            AppUtils.logEventFirebase("click_home_filter_allfiles")
            context?.let { Logger.showToast(it, "click_home_filter_allfiles") }
        } else if (itemIdSelected == R.id.menu_filter_pdf) {
            binding.imgNotification.visibility = View.VISIBLE
            val tvOne = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_tab_file, null) as TextView
            // The PDF label is a literal rather than a string resource, so it is not translated.
            tvOne.text = "PDF"
            val tab = binding.tabHomeFile.getTabAt(0)
            tab?.customView = tvOne
            binding.tvAll.text = "PDF"
            onFilterFile()
            AppUtils.logEventFirebase("click_home_filter_pdf")
            context?.let { Logger.showToast(it, "click_home_filter_pdf") }
        } else if (itemIdSelected == R.id.menu_filter_doc) {
            binding.imgNotification.visibility = View.VISIBLE
            val tvOne = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_tab_file, null) as TextView
            tvOne.text = getString(R.string.vl_docx)
            val tab: TabLayout.Tab? = binding.tabHomeFile.getTabAt(0)
            tab?.customView = tvOne
            binding.tvAll.text = getString(R.string.vl_docx)
            onFilterFile()
            AppUtils.logEventFirebase("click_home_filter_doc")
            context?.let { Logger.showToast(it, "click_home_filter_doc") }
        } else if (itemIdSelected == R.id.menu_filter_excel) {
            binding.imgNotification.visibility = View.VISIBLE
            val tvOne = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_tab_file, null) as TextView
            tvOne.text = getString(R.string.vl_excel)
            val tab: TabLayout.Tab? = binding.tabHomeFile.getTabAt(0)
            tab?.customView = tvOne
            binding.tvAll.text = getString(R.string.vl_excel)
            onFilterFile()
            AppUtils.logEventFirebase("click_home_filter_excel")
            context?.let { Logger.showToast(it, "click_home_filter_excel") }
        } else if (itemIdSelected == R.id.menu_filter_powerpoint) {
            binding.imgNotification.visibility = View.VISIBLE
            val tvOne = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_tab_file, null) as TextView
            tvOne.text = getString(R.string.vl_ppt)
            val tab: TabLayout.Tab? = binding.tabHomeFile.getTabAt(0)
            tab?.customView = tvOne
            binding.tvAll.text = getString(R.string.vl_ppt)
            onFilterFile()
            AppUtils.logEventFirebase("click_home_filter_powerpoint")
            context?.let { Logger.showToast(it, "click_home_filter_powerpoint") }
        } else if (itemIdSelected == R.id.menu_filter_other) {
            binding.imgNotification.visibility = View.VISIBLE
            val tvOne = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_tab_file, null) as TextView
            tvOne.text = getString(R.string.vl_other)
            val tab: TabLayout.Tab? = binding.tabHomeFile.getTabAt(0)
            tab?.customView = tvOne
            binding.tvAll.text = getString(R.string.vl_other)
            onFilterFile()
            AppUtils.logEventFirebase("click_home_filter_others")
            context?.let { Logger.showToast(it, "click_home_filter_others") }
        }
    }

    /**
     * Maps itemIdOrderSelected to an AppConfig order constant and sends it to both pages. An id
     * that matches no branch leaves the order unchanged.
     */
    private fun orderFile() {
        if (itemIdOrderSelected == R.id.menu_order_recent) {
            onOrderFile(AppConfig.ORDER_FILE_RECENT)
            AppUtils.logEventFirebase("click_home_sort_recent")
            context?.let { Logger.showToast(it, "click_home_sort_recent") }
        } else if (itemIdOrderSelected == R.id.menu_order_date_created) {
            onOrderFile(AppConfig.ORDER_FILE_DATE_CREATED)
            AppUtils.logEventFirebase("click_home_sort_date_created")
            context?.let { Logger.showToast(it, "click_home_sort_date_created") }
        } else if (itemIdOrderSelected == R.id.menu_order_file_name) {
            onOrderFile(AppConfig.ORDER_FILE_NAME)
            AppUtils.logEventFirebase("click_home_sort_filename")
            context?.let { Logger.showToast(it, "click_home_sort_filename") }
        } else if (itemIdOrderSelected == R.id.menu_order_size) {
            onOrderFile(AppConfig.ORDER_FILE_SIZE)
            AppUtils.logEventFirebase("click_home_sort_size")
            context?.let { Logger.showToast(it, "click_home_sort_size") }
        }
    }

    /**
     * Configures the picker with a 4-column folder grid in portrait and 5 in landscape, numbered
     * selection indicators and no cap on how many images can be picked.
     */
    private fun selectImage() {
        val title = getString(
            R.string.tt_choose_image
        )
        val gridCount = GridCount(
            portraitSpanCount = 4,
            landspaceSpanCount = 5
        )
        val config = ImagePickerConfig(
            isLightStatusBar = false,
            statusBarColor = "#FAFAFA",
            backgroundColor = "#102027",
            folderBackgroundColor = "#292D32",
            indicatorColor = "#4285F4",
            isShowNumberIndicator = true,
            isLimitMaxImage = false,
            isSaveImage = false,
            usePositionPortraintColumn = true,
            folderGridCount = gridCount,
            title = title,
            cameraText = "Photos"
        )
        // The chosen images come back through the launcher callback at the top of the class.
        launcher.launch(config)
    }

    /**
     * Page 0 is the all-files fragment and page 1 the starred one. The forwarding methods and
     * onPageSelected depend on these positions.
     */
    private fun setupViewPager(viewPager: CustomViewPager) {
        Logger.showLog("DevLog------setupViewPager------")
        allFileFragment = AllFileFragment()
        starFileFragment = StarFileFragment()
        mAdapter = TabFileAdapter(
            baseActivity!!,
            childFragmentManager
        )
        mAdapter.addFragment(allFileFragment!!, getString(R.string.tt_all_file))
        mAdapter.addFragment(starFileFragment!!, getString(R.string.tt_star))
        viewPager.adapter = mAdapter
        // With two pages, a limit of 2 keeps both page fragments alive, so refresh, filter and
        // order forwarding reach the page that is not showing.
        viewPager.offscreenPageLimit = 2
        viewPager.currentItem = 0
        // Tapping the tvAll header jumps to page 0 and applies the same colours and underline that
        // onPageSelected applies, so taps and swipes end in the same state.
        binding.tvAll.setOnClickListener {
            viewPager.currentItem = 0
            binding.tvAll.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_primary
                )
            )
            binding.tvStar.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.darkmode_primary
                )
            )
            binding.viewAll.visibility = View.VISIBLE
            binding.viewStart.visibility = View.INVISIBLE

        }
        // Tapping the tvStar header jumps to page 1 and mirrors the styling that onPageSelected
        // applies for that page.
        binding.tvStar.setOnClickListener {
            viewPager.currentItem = 1
            binding.tvStar.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_primary
                )
            )
            binding.tvAll.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.darkmode_primary
                )
            )
            binding.viewStart.visibility = View.VISIBLE
            binding.viewAll.visibility = View.INVISIBLE
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Any position other than 0 is styled as the starred page.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.tvAll.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_primary
                        )
                    )
                    binding.tvStar.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.darkmode_primary
                        )
                    )
                    binding.viewAll.visibility = View.VISIBLE
                    binding.viewStart.visibility = View.INVISIBLE
                } else {
                    binding.tvStar.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_primary
                        )
                    )
                    binding.tvAll.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.darkmode_primary
                        )
                    )
                    binding.viewStart.visibility = View.VISIBLE
                    binding.viewAll.visibility = View.INVISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Routes the query by the tab's selected position: 0 goes to the all-files page, and any other
     * value, including -1 when nothing is selected, goes to the starred page.
     */
    fun onSearchFile(strData: String) {
        if (binding.tabHomeFile.selectedTabPosition == 0) {
            if (allFileFragment != null) {
                allFileFragment?.onSearchFile(strData)
            }
        } else {
            if (starFileFragment != null) {
                starFileFragment?.onSearchFile(strData)
            }
        }
    }

    /**
     * Search mode hides the tab row and disables pull-to-refresh, and leaving search mode restores
     * both. The flag is then forwarded with position 1 going to the starred page and every other
     * value going to the all-files page.
     */
    fun onHandleViewSearch(isSearchView: Boolean) {
        if (baseActivity != null) {
            if (isSearchView) {
                binding.llHomeTab.gone()
                binding.swRefreshData.isEnabled = false
            } else {
                binding.llHomeTab.visible()
                binding.swRefreshData.isEnabled = true
            }
            if (binding.tabHomeFile.selectedTabPosition == 1) {
                starFileFragment?.onHandleViewSearch(isSearchView)
            } else {
                allFileFragment?.onHandleViewSearch(isSearchView)
            }
        }
    }

    /**
     * Broadcasts the refilter to both pages, whichever one is showing.
     */
    fun onFilterFile() {
        allFileFragment?.onFilterFile()
        starFileFragment?.onFilterFile()
    }

    /**
     * order is one of the AppConfig order constants chosen in orderFile, and it is sent to both
     * pages.
     */
    fun onOrderFile(order: Int) {
        allFileFragment?.onOrderFile(order)
        starFileFragment?.onOrderFile(order)
    }

    /**
     * Builds the filter popup. Items 0 to 5 are retitled with live counts from FileUtility's
     * static lists, so menu_filter_file must list all, PDF, doc, Excel, PowerPoint and other in
     * that order. For example, 12 PDFs formats vl_filter_pdf with 12. Any exception, including a
     * menu with fewer than six items, is swallowed and no popup appears.
     */
    private fun showPopupMenuFilter(
        v: View?,
        menuData: Int,
        onPopupMenuItemClickListener: OnPopupMenuItemClickListener
    ) {
        try {
            if (baseActivity != null) {
                val wrapper = ContextThemeWrapper(
                    baseActivity, R.style.MyPopupTheme
                )
                val popup = PopupMenu(
                    baseActivity!!,
                    v!!,
                    Gravity.END,
                    0,
                    R.style.MyPopupTheme
                )
                val inflater: MenuInflater = popup.menuInflater
                inflater.inflate(menuData, popup.menu)
                val menu: Menu = popup.menu
                menu.getItem(0).title =
                    baseActivity!!.getString(R.string.vl_filter_all_file, FileUtility.mAllFileOffice.size)
                menu.getItem(1).title =
                    baseActivity!!.getString(R.string.vl_filter_pdf, FileUtility.mPdfFiles.size)
                menu.getItem(2).title =
                    baseActivity!!.getString(R.string.vl_filter_doc, FileUtility.mWordFiles.size)
                menu.getItem(3).title =
                    baseActivity!!.getString(R.string.vl_filter_excel, FileUtility.mExcelFiles.size)
                menu.getItem(4).title =
                    baseActivity!!.getString(R.string.vl_filter_powerpoint, FileUtility.mPowerPointFiles.size)
                menu.getItem(5).title =
                    baseActivity!!.getString(R.string.vl_filter_other, FileUtility.mListTxtFile.size)
                var isMatched = false
                for (i in 0..5) {
                    // Every item whose id equals itemIdSelected is checked. If none matches, such
                    // as with a stale stored id, the first item is checked instead.
                    if (menu.getItem(i).itemId == itemIdSelected) {
                        menu.getItem(i).isChecked = true
                        isMatched = true
                    }
                }
                if (!isMatched) menu.getItem(0).isChecked = true

                // Returning true marks the click as handled once the shared listener has processed
                // the item.
                popup.setOnMenuItemClickListener { item ->
                    onPopupMenuItemClickListener.onClickItemPopupMenu(item)
                    true
                }
                popup.show()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Same pattern as the filter popup, but over items 0 to 3 of menu_order_file with no
     * retitling. Here the failure is printed rather than silently ignored.
     */
    private fun showPopupMenuOrder(
        v: View?,
        menuData: Int,
        onPopupMenuItemClickListener: OnPopupMenuItemClickListener
    ) {
        if (baseActivity != null) {
            try {
                val popup = PopupMenu(
                    baseActivity!!,
                    v!!,
                    Gravity.END,
                    0,
                    R.style.MyPopupTheme
                )
                val inflater: MenuInflater = popup.menuInflater
                inflater.inflate(menuData, popup.menu)
                val menu: Menu = popup.menu
                var isMatched = false
                for (i in 0..3) {
                    // Every item whose id equals itemIdOrderSelected is checked. If none matches,
                    // the first item is checked instead.
                    if (menu.getItem(i).itemId == itemIdOrderSelected) {
                        menu.getItem(i).isChecked = true
                        isMatched = true
                    }
                }
                if (!isMatched) menu.getItem(0).isChecked = true

                popup.setOnMenuItemClickListener { item ->
                    onPopupMenuItemClickListener.onClickItemPopupMenu(item)
                    true
                }
                popup.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Ads are destroyed and the bus subscription is disposed only here. The subscription is
     * therefore tied to the fragment, not to its view, and can still receive events between view
     * teardown and fragment destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        adView?.destroy()
        adViewTop?.destroy()
        if (eventsBusListener != null && !eventsBusListener!!.isDisposed) {
            eventsBusListener!!.dispose()
        }
    }

    /**
     * Posting refreshAd to the main looper runs it on the UI thread whatever thread emitted
     * RELOAD_PURCHASE. Resetting both flags first lets the new layout listeners load the new
     * banners. Any exception in handling is printed so the subscription stays alive.
     */
    private fun onListenEventBus() {
        eventsBusListener = RxBus.listen(EventsBus::class.java).subscribe({ eventsBus ->
            try {
                if (eventsBus === EventsBus.RELOAD_PURCHASE) {
                    initialLayoutComplete = false
                    initialLayoutTop = false
                    val mainHandler = Handler(Looper.getMainLooper())
                    mainHandler.post { refreshAd() }
                } else if (eventsBus == EventsBus.CREATE_IMAGE_FILE) {
                    if (baseActivity != null) {
                        if (AppUtils.checkExternalStoragePermission(baseActivity!!)) {
                            selectImage()
                        } else {
                            allFileFragment?.isSelectedImage = true
                            allFileFragment?.requestPermission()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }) { t -> t.printStackTrace() }
    }

    /**
     * Forwarded only to the all-files page.
     */
    fun requestNotification() {
        allFileFragment?.requestNotification()
    }

    /**
     * Each call destroys and removes the previous AdViews, then creates new ones and adds them to
     * the containers. Container visibility follows the purchase state at call time.
     */
    private fun refreshAd() {
        try {
            if (activity != null && !activity!!.isFinishing) {
                // The two containers follow the purchase state at call time, while lyBottom and
                // lyTop below are forced visible either way.
                binding.adViewContainer.visibility =
                    if (!AppUtils.checkPurchase(requireContext())) View.VISIBLE else View.GONE
                binding.adViewContainer2.visibility =
                    if (!AppUtils.checkPurchase(requireContext())) View.VISIBLE else View.GONE
                // The old banners are destroyed and detached before new ones are created, so each
                // container holds at most the one AdView from this call.
                adView?.destroy()
                adViewTop?.destroy()
                binding.adViewContainer.removeView(adView)
                binding.adViewContainer2.removeView(adViewTop)
                adView = AdView(requireContext())
                adViewTop = AdView(requireContext())
                binding.adViewContainer2.addView(adViewTop)
                binding.adViewContainer.addView(adView)
                SharePreferenceUtils(requireContext())
                binding.lyBottom.visibility = View.VISIBLE
                // Listeners added here are never removed, so each later layout pass calls them
                // again. The initialLayoutComplete flag is what limits loading to once per reset.
                binding.adViewContainer.viewTreeObserver
                    .addOnGlobalLayoutListener {
                        Log.d("initialLayoutComplete", initialLayoutComplete.toString())
                        if (!initialLayoutComplete) {
                            initialLayoutComplete = true
                            loadBanner()
                        }
                    }

                Logger.showLog(
                    "initialLayoutComplete:::",
                    "SHOW_BANNER_TOP" + ":" + "isVisible"
                )
                // The top layout is made visible before its listener is attached, so the container
                // can be measured before the top banner reads adSize.
                binding.lyTop.visibility = View.VISIBLE
                // Since we're loading the banner based on the adContainerView size, we need to wait until this
                // view is laid out before we can get the width.
                binding.adViewContainer2.viewTreeObserver
                    .addOnGlobalLayoutListener {
                        Log.d("initialLayoutComplete", initialLayoutComplete.toString())
                        if (!initialLayoutTop) {
                            initialLayoutTop = true
                            loadBannerTop()
                        }
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Sets the unit id and size before loadAd, which the ads SDK requires. The shimmer placeholder
     * is stopped and hidden on both success and failure, so it never stays on screen. Any
     * exception is swallowed and the banner is left unloaded.
     */
    private fun loadBanner() {
        try {
            adView?.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
            adView?.setAdSize(adSize)
            // Create an ad request.
            val adRequest = AdRequest.Builder().build()
            // These callbacks touch binding without first checking that the activity is alive,
            // unlike loadBannerTop.
            adView?.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    binding.shimmerBottom.visibility = View.GONE
                    binding.shimmerBottom.stopShimmer()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    binding.shimmerBottom.visibility = View.GONE
                    binding.shimmerBottom.stopShimmer()
                }
            }
            // Start loading the ad in the background.
            adView?.loadAd(adRequest)
        } catch (e: Exception) {
        }
    }

    /**
     * Same flow as loadBanner for the top banner, with the size set before the unit id. The
     * shimmer is touched only while the activity is still alive.
     */
    private fun loadBannerTop() {
        try {
            adViewTop?.setAdSize(adSize)
            adViewTop?.adUnitId = "YOUR_TOP_BANNER_AD_UNIT_ID"
            // Create an ad request.
            val adRequest = AdRequest.Builder().build()
            adViewTop?.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    if (activity != null && !activity!!.isFinishing) {
                        binding.shimmer.visibility = View.GONE
                        binding.shimmer.stopShimmer()
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    if (activity != null && !activity!!.isFinishing) {
                        binding.shimmer.visibility = View.GONE
                        binding.shimmer.stopShimmer()
                    }
                }
            }
            // Start loading the ad in the background.
            adViewTop?.loadAd(adRequest)
        } catch (e: Exception) {
        }
    }

    /**
     * Binds a native ad to the views in AdUnifiedBinding. A missing body or call-to-action becomes
     * INVISIBLE and keeps its space, while a missing icon becomes GONE and collapses. setNativeAd
     * is called after the assets are registered and filled.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, unifiedAdBinding: AdUnifiedBinding) {
        val nativeAdView = unifiedAdBinding.root

        // Setting the headline is required to register the view for impression tracking
        nativeAdView.headlineView = unifiedAdBinding.adHeadline

        // Set other ad assets.
        nativeAdView.bodyView = unifiedAdBinding.adBody
        nativeAdView.callToActionView = unifiedAdBinding.adCallToAction
        nativeAdView.iconView = unifiedAdBinding.adAppIcon

        // The headline is guaranteed to be in every UnifiedNativeAd.
        unifiedAdBinding.adHeadline.text = nativeAd.headline

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them. If they're not present, we hide the view, or make
        // it INVISIBLE, so that it isn't taking up space in the layout.
        if (nativeAd.body == null) {
            unifiedAdBinding.adBody.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adBody.visibility = View.VISIBLE
            unifiedAdBinding.adBody.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            unifiedAdBinding.adCallToAction.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adCallToAction.visibility = View.VISIBLE
            unifiedAdBinding.adCallToAction.text = nativeAd.callToAction
        }

        // Some additional assets.
        if (nativeAd.icon == null) {
            unifiedAdBinding.adAppIcon.visibility = View.GONE
        } else {
            unifiedAdBinding.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            unifiedAdBinding.adAppIcon.visibility = View.VISIBLE
        }

        // Assigns the ad to the view after the asset views are registered, so the headline, body,
        // call-to-action and icon are all attached when it is set.
        nativeAdView.setNativeAd(nativeAd)

        // Get the video controller for the ad. One will always be provided, even if the ad doesn't
        // have a video asset.
        val mediaContent = nativeAd.mediaContent
        val videoController = mediaContent?.videoController

        // Video lifecycle callbacks are attached only when the media content exists, has a
        // controller and actually contains video.
        if (mediaContent != null && videoController != null && mediaContent.hasVideoContent()) {

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            videoController.videoLifecycleCallbacks = NativeAdVideoLifecycleCallbacks()
        }
    }

}
