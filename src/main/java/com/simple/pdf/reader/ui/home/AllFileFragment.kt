/*
 * Lists the office documents found on the device storage and keeps that list in step with
 * permissions, filters, sort order, search and bus events. A scan runs on an RxJava IO thread,
 * fills six fresh per-type lists, and on the main thread swaps them into the shared FileUtility
 * fields. From there the list for the current filter goes into an AllFilesAdapter. Every
 * permission path (settings screen, runtime request, notification request) ends in
 * callbackPermission, which either rescans or shows the permission panel. Remote version settings
 * stored in preferences can open a single recommended or forced update dialog. initData must run
 * first, since it creates the adapter and the bus subscriptions that later calls depend on.
 */
package com.simple.pdf.reader.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.artifex.solib.a_2
import com.google.gson.Gson
import com.simple.pdf.reader.PdfReadeApplication
import com.simple.pdf.reader.R
import com.simple.pdf.reader.ads.AdsManager
import com.simple.pdf.reader.common.AppConfig
import com.simple.pdf.reader.common.CustLinearLayoutManager
import com.simple.pdf.reader.common.EventsBus
import com.simple.pdf.reader.common.GlobalConstants
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.RxBus
import com.simple.pdf.reader.common.gone
import com.simple.pdf.reader.common.visible
import com.simple.pdf.reader.databinding.UiAllFileFragmentBinding
import com.simple.pdf.reader.imagepicker.model.GridCount
import com.simple.pdf.reader.imagepicker.model.Image
import com.simple.pdf.reader.imagepicker.model.ImagePickerConfig
import com.simple.pdf.reader.imagepicker.ui.imagepicker.ImagePickerLauncher
import com.simple.pdf.reader.imagepicker.ui.imagepicker.registerImagePicker
import com.simple.pdf.reader.ui.base.BaseFragment
import com.simple.pdf.reader.ui.home.adapter.AllFilesAdapter
import com.simple.pdf.reader.ui.home.dialog.FileNameDialog
import com.simple.pdf.reader.ui.home.dialog.UpdateVersionDialog
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.ui.home.model.VersionConfigModel
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.FileUtility
import com.simple.pdf.reader.utils.SharePreferenceUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * UI state lives in the fields below. The file lists themselves are static fields on FileUtility,
 * which this fragment both replaces after a scan and patches in place.
 */
class AllFileFragment : BaseFragment<UiAllFileFragmentBinding>() {
    /**
     * Holds either an AppConfig filter code or, once onFilterFile has run, a menu item id.
     * getListDataByFilterId and the RxBus handler accept both forms, and any other value falls
     * through to the all-files list.
     */
    private var mFilterId: Int = 0
    /**
     * Sort order passed to every adapter updateData call except the search and no-permission
     * paths, which pass 0. It is set by onOrderFile.
     */
    private var mOrderId: Int = 0
    /**
     * Null until the copyAssets callback in initData creates it, so every use goes through a safe
     * call and does nothing before then.
     */
    private var mAllFilesAdapter: AllFilesAdapter? = null
    /**
     * Kept from the last onRefreshFile call so that the scan result or scan error can stop its
     * spinner.
     */
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Both bus subscriptions are created in initData and disposed in onDestroyView.
     */
    private var eventsBusListener: Disposable? = null
    private var rxBusListener: Disposable? = null
    /**
     * Holds each scan subscription. onDestroyView clears it so a scan still running cannot deliver
     * into a view that no longer exists.
     */
    private val queryDisposables = CompositeDisposable()

    /**
     * When true, the next storage grant opens the image picker instead of rescanning.
     * callbackPermission resets it before launching the picker.
     */
    var isSelectedImage = false
    private var permissionUtil: PermissionUtils? = null
    /**
     * Set through the first PermissionUtils callback and read once by the next onResume, which
     * then clears it.
     */
    private var isCheckPermission: Boolean = false
    /**
     * Gate for queryDataFile. It becomes true only after a scan that returned files. Refresh,
     * RELOAD_ALL_FILE and a scan error set it back to false so the next call scans again.
     */
    var isLoadData: Boolean = false
    /**
     * Set when the user taps update in a version dialog. The next onResume then checks only the
     * required version, and clears the flag.
     */
    private var isGotoPlayStore: Boolean = false
    /**
     * The one update dialog instance. Both version checks return early while it is showing, so two
     * dialogs never stack, and onPause dismisses it.
     */
    private var updateVersionDialog: UpdateVersionDialog? = null

    /**
     * Settings-screen launcher handed to PermissionUtils. Its result is handled in the init block
     * below.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> UiAllFileFragmentBinding
        get() = UiAllFileFragmentBinding::inflate

    init {
        // Registered during construction because registerForActivityResult must be called before
        // the fragment is created. Calling it later throws.
        resultLauncher = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            try {
                // The result can arrive after the host activity is gone. In that case nothing is
                // updated.
                val hostActivity = this.baseActivity ?: return@registerForActivityResult
                // The returned ActivityResult is only logged. The grant decision comes from
                // re-checking the storage permission at this moment.
                if (AppUtils.checkExternalStoragePermission(hostActivity)) {
                    Logger.showLogError("PermissionUtils:::true:::$result")
                    callbackPermission(true)
                } else {
                    Logger.showLogError("PermissionUtils:::false:::$result")
                    callbackPermission(false)
                }
                hostActivity.showAdsOpenResume(true)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Launcher for the runtime storage request, also handed to PermissionUtils. Its outcome goes
     * through the same callbackPermission path as the settings launcher.
     */
    private val requestPermissionLauncher =
        registerForActivityResult<Array<String>, Map<String, Boolean>>(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            try {
                // Every requested permission must be granted. An empty result map (a cancelled or
                // interrupted request) counts as denied.
                val isAllGranted = permissions.isNotEmpty() && permissions.entries.all { it.value }
                Logger.showLog("Jdoe---------requestPermissionLauncher : $isAllGranted ")
                if (isAllGranted) {
                    callbackPermission(true)
                } else {
                    callbackPermission(false)
                }
                this.baseActivity?.showAdsOpenResume(true)

            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }


    /**
     * The notification permission outcome only records an analytics event and a toast. It does not
     * change the file list.
     */
    private val requestPermissionNotification = registerForActivityResult<String, Boolean>(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            AppUtils.logEventFirebase("click_accept_pushnotification")
            Logger.showToast(requireContext(), "click_accept_pushnotification")

        } else {
            AppUtils.logEventFirebase("click_deny_pushnotification")
            Logger.showToast(requireContext(), "click_deny_pushnotification")
        }

    }

    /**
     * Does nothing until initPermission has created permissionUtil, which needs a host activity.
     */
    fun requestNotification() {
        permissionUtil?.askNotificationPermission()
    }

    /**
     * Called from outside the fragment. Like the settings button, it is a no-op before
     * initPermission has run.
     */
    fun requestPermission() {
        permissionUtil?.requestPermission()
    }


    /**
     * Shared end point of every storage permission path. A grant hides the permission panel and
     * shows the list, then asks for notification permission, then either runs the pending image
     * pick or rescans. A denial shows the panel instead.
     */
    private fun callbackPermission(isGrant: Boolean) {

        if (isGrant) {
            binding.rcvAllFile.isVisible = true
            binding.llPermissionFile.isVisible = false
            // A storage grant chains straight into the notification permission request.
            requestNotification()
            // A pick that was waiting for permission runs instead of a rescan, and the flag is
            // cleared first so it runs only once.
            if (isSelectedImage) {
                isSelectedImage = false
                selectImage()
            } else {
                // isInit is false here, so this scan does not start the delayed version check.
                queryDataFile(false)
                // A favourites count of at least 1 publishes RELOAD_FAVORITE_STAR. A missing
                // preferences object counts as 0.
                if ((sharePreferenceUtils?.favoriteFile?.size
                        ?: 0) > 0
                ) RxBus.publish(EventsBus.RELOAD_FAVORITE_STAR)


            }
        } else {
            Logger.showLogError("grantfile_home_no_permission_deny_permission:::$isGrant")
            AppUtils.logEventFirebase("grantfile_home_no_permission_deny")
            Logger.showToast(requireContext(), "grantfile_home_no_permission_deny")
            // The list stays hidden while the permission panel shows, until a later grant reverses
            // both.
            binding.rcvAllFile.isVisible = false
            binding.llPermissionFile.isVisible = true
        }

    }

    /**
     * Builds the permission helper only when a host activity exists. Of its three callbacks, the
     * first stores isCheckPermission for onResume, the second is empty, and the third runs the
     * version checks.
     */
    private fun initPermission() {

        baseActivity?.let { hostActivity ->
            permissionUtil = PermissionUtils(
                false,
                this,
                hostActivity,
                resultLauncher,
                requestPermissionLauncher,
                requestPermissionNotification,
                {
                    isCheckPermission = it
                },
                {

                },
                {
                    // The recommended check runs only when the required check returns false, so a
                    // forced dialog is never followed by a recommended one.
                    if (!checkRequiredVersion()) {
                        checkRecommendVersion()
                    }
                },


                )
        }
    }

    /**
     * Order matters here. The permission helper is built first, then assets are copied, and the
     * adapter, bus listeners and first scan all wait for the copy callback.
     */
    override fun initData() {
        initPermission()
        // A stored true under IS_DELETE skips the rest of this method: no adapter, no listeners,
        // no scan. A missing value counts as false.
        val delete = SharePreferenceUtils(requireContext()).getValueBoolean("IS_DELETE")
        if (delete == null || !delete) {
            FileUtility.copyAssets(requireActivity()) {
                // The copy callback can run after the fragment has lost its activity, so
                // everything below is skipped then.
                val hostActivity = baseActivity
                if (hostActivity != null) {
                    // Subscribed once per view. onDestroyView disposes both, and a new view
                    // subscribes them again here.
                    onListenEventBus()
                    onListenRxBus()
                    mAllFilesAdapter = AllFilesAdapter(
                        hostActivity,
                        arrayListOf(), AllFileFragmentItemListener(this, hostActivity)
                    )
                    binding.rcvAllFile.apply {
                        layoutManager = CustLinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false)
                        // With no item animator, replacing whole lists does not play change
                        // animations.
                        itemAnimator = null
                        adapter = mAllFilesAdapter
                    }



                    if (AppUtils.checkExternalStoragePermission(hostActivity)) {
                        // With permission, this is the initial scan, so isInit is true and the
                        // delayed version check can follow it.
                        queryDataFile(true)
                    } else {
                        Logger.showLog("Jdoe------All File------show popup")
                        // The value -1 records that files could not be counted because storage
                        // permission is missing.
                        AppUtils.setUserPropertyFirebase("total_files", "total_files = -1")
                        this.context?.let { Logger.showToast(it, "total_files = -1") }


                        // Without permission, the adapter gets one placeholder entry that has only
                        // a name and an extension. Its path, uri and length are null.
                        val data = ArrayList<MyFilesModel>()
                        data.add(
                            MyFilesModel(
                                name = "Welcome.pdf",
                                path = null,
                                uriPath = null,
                                length = null,
                                extensionName = "pdf",
                                lastModified = 1367187L,
                                isBookmark = false
                            )
                        )


                        // The placeholder list uses order 0 and filter 0, not the saved mOrderId
                        // and mFilterId.
                        mAllFilesAdapter?.updateData(
                            data,
                            0, 0
                        )
                        // Starts a permission check. Its outcome is reported through
                        // AllFileFragmentPermissionListener.
                        AppUtils.checkPermissionFile(AllFileFragmentPermissionListener(this))
                    }

                    // The method it calls has an empty body.
                    initEmptyScreen()
                }
            }
        }


    }


    /**
     * Decides whether version dialogs appear on return to this screen. The one-shot flags are
     * cleared afterwards so each resume acts on them only once.
     */
    override fun onResume() {
        super.onResume()
        (activity?.application as PdfReadeApplication).setNotAdShowing()
        // After an ad or a trip to the store, only the required version is checked. Otherwise both
        // checks run, and only if the permission callback set isCheckPermission since the last
        // resume.
        if (AppUtils.isShowAds || isGotoPlayStore) {
            checkRequiredVersion()
        } else {
            if (isCheckPermission && !checkRequiredVersion()) {
                checkRecommendVersion()
            }
        }
        AppUtils.isShowAds = false
        isCheckPermission = false
        isGotoPlayStore = false
    }

    override fun onPause() {
        super.onPause()
        // The dialog is dismissed on pause. Because the checks look at isShowing, a later resume
        // can show it again.
        updateVersionDialog?.dismiss()
    }

    /**
     * Reads the JSON stored under ver_config_firebase and parses it with Gson. A missing or empty
     * value, or a null parse, shows nothing. A missing recommendVersion counts as 0. Example:
     * recommendVersion 170 passes 170 > 168 and opens the dialog, while 160 does not.
     */
    fun checkRecommendVersion() {
        val valueConfig = SharePreferenceUtils(context).getValueString("ver_config_firebase")
        Logger.showLog("checkRecommendVersion versionConfig: $valueConfig")

        if (valueConfig != null && valueConfig.isNotEmpty()) {
            val versionConfigModel = Gson().fromJson(valueConfig, VersionConfigModel::class.java)
            if (versionConfigModel != null) {

                val versionRecommend = versionConfigModel.recommendVersion ?: 0
                if (versionRecommend > 168) {
                    context?.let { mContext ->
                        if (updateVersionDialog != null && updateVersionDialog?.isShowing == true) {
                            return
                        }

                        // Same dialog class as the required check, but with the third flag false.
                        // Its listener only acts on update, so declining just closes the dialog.
                        updateVersionDialog =
                            UpdateVersionDialog(
                                mContext,
                                true,
                                false,
                                object : UpdateVersionDialog.OnUpdateVersionClickListener {

                                    override fun onClickButtonDialog(isUpdate: Boolean) {
                                        if (isUpdate) {
                                            // Opens the store and marks the trip so the next
                                            // onResume checks only the required version.
                                            gotoPlayStore()
                                            isGotoPlayStore = true
                                        }
                                    }
                                })

                        updateVersionDialog?.show()
                    }

                }
            }
        }
    }

    /**
     * Returns true when the forced update dialog is shown or already showing. Callers then skip
     * the recommended check. Example: required 170, recommended 175 gives 175 > 170 and 170 > 168,
     * so the forced dialog opens and the result is true. Example: required 100, recommended 175
     * shows nothing and returns false.
     */
    fun checkRequiredVersion(): Boolean {
        val valueConfig = SharePreferenceUtils(context).getValueString("ver_config_firebase")
        Logger.showLog("checkRequỉredVersion versionConfig: $valueConfig")

        if (valueConfig != null && valueConfig.isNotEmpty()) {
            val versionConfigModel = Gson().fromJson(valueConfig, VersionConfigModel::class.java)
            if (versionConfigModel != null) {
                val versionRequired = versionConfigModel.requiredVersion ?: 0
                val versionRecommend = versionConfigModel.recommendVersion ?: 0
                if (versionRecommend > versionRequired) {

                    if (versionRequired > 168) {
                        // A dialog already on screen counts as shown, so it is not replaced.
                        if (updateVersionDialog != null && updateVersionDialog?.isShowing == true) {
                            return true
                        }

                        updateVersionDialog = context?.let {
                            UpdateVersionDialog(
                                it,
                                true,
                                true,
                                object : UpdateVersionDialog.OnUpdateVersionClickListener {

                                    override fun onClickButtonDialog(isUpdate: Boolean) {
                                        if (isUpdate) {
                                            gotoPlayStore()
                                            isGotoPlayStore = true
                                        } else {
                                            // On the forced dialog, declining closes every
                                            // activity in this task through finishAffinity.
                                            activity?.finishAffinity()
                                        }

                                    }
                                })
                        }
                        updateVersionDialog!!.show()
                        return true
                    }
                } else {
                    // The same forced dialog is used when the recommended value does not exceed
                    // the required one.
                    if (versionRequired > 168) {
                        if (updateVersionDialog != null && updateVersionDialog?.isShowing == true) {
                            return true
                        }

                        updateVersionDialog = context?.let {
                            UpdateVersionDialog(
                                it,
                                true,
                                true,
                                object : UpdateVersionDialog.OnUpdateVersionClickListener {

                                    override fun onClickButtonDialog(isUpdate: Boolean) {
                                        if (isUpdate) {
                                            gotoPlayStore()
                                            isGotoPlayStore = true
                                        } else {
                                            activity?.finishAffinity()
                                        }

                                    }
                                })
                        }
                        updateVersionDialog!!.show()

                    }
                    return true
                }
            }
        }
        // No stored config, an empty string or a null parse gives false, so callers go on to the
        // recommended check.
        return false
    }

    /**
     * Tries the web store link first. If startActivity throws, for example because no app handles
     * the link, it retries with the market: scheme. The fixed package name is used only when the
     * fragment has no context.
     */
    fun gotoPlayStore() {
        val appPackageName: String =
            context?.packageName ?: "pdf.reader.pdf.viewer.all.document.reader.office.viewer"
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        } catch (e: Exception) {
            val urlStore = Uri.parse("market://details?id=$appPackageName")
            Logger.showLog("Jdoe------gotoPlayStore: ${urlStore.path}")
            val goToMarket = Intent(Intent.ACTION_VIEW, urlStore)
            // The market intent keeps no history entry and may start in a separate task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            startActivity(goToMarket)
        }

    }

    /**
     * The permission panel button logs an analytics event and then requests permission again
     * through the helper.
     */
    override fun initEvents() {
        binding.btnOpenSettings.setOnClickListener {
            AppUtils.logEventFirebase("grantfile_home_no_permission_click_allow")
            Logger.showToast(requireContext(), "grantfile_home_no_permission_click_allow")
            permissionUtil?.requestPermission()
        }


    }

    private fun initEmptyScreen() {
    }


    /**
     * Entry point for every scan. It returns at once while isLoadData is true, so callers that
     * want a fresh scan reset that flag first, as onRefreshFile and RELOAD_ALL_FILE do.
     */
    fun queryDataFile(isInit: Boolean) {
        if (isLoadData) return
        // The dim overlay is shown only while the fragment is visible and its activity is not
        // finishing. The overlay is hidden again in onNext or onError.
        if (isVisible) {
            MainScope().launch {
                if (activity != null && requireActivity().isFinishing.not()) {
                    binding.llAllFilePopupDim.visible()
                }

            }
        }

        // The scan fills new per-type lists, so no entries survive from an earlier scan, and they
        // replace the shared lists on the main thread, which the filter, bookmark and analytics
        // steps below read after the scan.
        val lists = List(6) { arrayListOf<MyFilesModel>() }
        // Emits exactly one list and then completes. A StackOverflowError during the scan becomes
        // an empty result, which shows the empty screen. Any Exception goes to onError.
        val observable = Observable.create<ArrayList<MyFilesModel>> { emitter ->

            try {
                try {
                    emitter.onNext(
                        FileUtility.getAllFile(
                            FileUtility.mDir,
                            sharePreferenceUtils?.recentFile,
                            lists
                        )
                    )
                } catch (e: StackOverflowError) {
                    e.printStackTrace()
                    emitter.onNext(arrayListOf<MyFilesModel>())
                }

                emitter.onComplete()

            } catch (e: Exception) {
                emitter.onError(e)
                e.printStackTrace()
            }
        }


        observable
            .doOnError {
                // Runs before the observer's onError below, with the same throwable.
                AllFileFragmentQueryErrorHandler(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<MyFilesModel>> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so onDestroyView can cancel a scan that is still running.
                    queryDisposables.add(d)
                }

                override fun onNext(files: ArrayList<MyFilesModel>) {
                    // The shared lists are swapped only here, on the main thread, so readers never
                    // see a half-filled scan.
                    FileUtility.mAllFileOffice = lists[0]
                    FileUtility.mWordFiles = lists[1]
                    FileUtility.mPdfFiles = lists[2]
                    FileUtility.mExcelFiles = lists[3]
                    FileUtility.mPowerPointFiles = lists[4]
                    FileUtility.mListTxtFile = lists[5]
                    // Records the total count as a user property. The all-files size, not the
                    // filtered size, is what gets logged.
                    AppUtils.setUserPropertyFirebase("total_files", "total_files = " + files.size)
                    context?.let { Logger.showToast(it, "total_files = " + files.size) }
                    try {
                        binding.llAllFilePopupDim.gone()
                        binding.llPermissionFile.gone()
                        // With no files, isLoadData stays false, so the next call scans again. Any
                        // saved created file is also dropped and the widgets are updated with
                        // null.
                        if (files.isEmpty()) {
                            showEmptyScreen(true, false)
                            sharePreferenceUtils?.removeCreateFile()
                            (getActivity() as MainActivity).let { it.updateMyWidgets(it, null) }
                        } else {
                            // Set only for a non-empty result, which stops repeat scans until
                            // something resets it.
                            isLoadData = true
                            Logger.showLog("loadingFile: onNext: ${files.size}...files: ${FileUtility.mAllFileOffice.size}")
                            // Bookmark marks are applied before filtering, so the filtered list
                            // carries them.
                            updateBookmarkFile()
                            val dataFilter = getListDataByFilterId(mFilterId)
                            if (dataFilter.isEmpty()) {
                                showEmptyScreen(true, false)
                            } else {
                                showEmptyScreen(false, false)
                                mAllFilesAdapter?.updateData(
                                    dataFilter,
                                    mOrderId,
                                    mFilterId
                                )
                                (requireActivity() as MainActivity).onOderFile()
                            }
                            // drop the saved created file when it no longer exists on disk
                            val createFile = sharePreferenceUtils?.createFile
                            if (createFile != null) {
                                // Entries are matched on uriPath only. A saved file whose uri no
                                // longer appears in the scan is removed.
                                val existsFile = files.firstOrNull { it.uriPath == createFile.uriPath }
                                if (existsFile == null) {
                                    sharePreferenceUtils?.removeCreateFile()
                                    (getActivity() as MainActivity).let { it.updateMyWidgets(it, null) }
                                }
                            }
                            // Analytics are sent at most once per process, guarded by the
                            // GlobalConstants flag.
                            updateEventFirebase()
                        }
                        mSwipeRefreshLayout?.isRefreshing = false
                        // Only the initial scan starts the delayed version check. A set
                        // isBackingOfficeView skips it once and is cleared.
                        if (isInit) {
                            if (!AppUtils.isBackingOfficeView) {
                                MainScope().launch {
                                    checkVersionAfterDelay()
                                }
                            } else {
                                AppUtils.isBackingOfficeView = false
                            }
                        }
                        // The notification type held by MainActivity picks one action after each
                        // successful scan. notification2 opens the welcome PDF, notification3
                        // opens the most recent file, notification4 opens WebviewActivity with the
                        // deep link, and notification5 views the deep link. Other values do
                        // nothing.
                        when ((requireActivity() as MainActivity).typeNotification) {
                            "notification2" -> {
                                openWelcomeFileOffice(
                                    "Welcome.pdf",
                                    ".pdf",
                                    true
                                )
                            }

                            "notification3" -> {
                                // The flag is set before the recent file opens. An empty recent
                                // list opens nothing.
                                HomeFragment.isFirstOpenAds = true
                                val list = SharePreferenceUtils(requireContext()).recentFile
                                if (list.isNotEmpty()) {
                                    openOfficeFile(
                                        list.first(), false,
                                        AllFileFragmentAdsListener(this@AllFileFragment), true, true
                                    )
                                }
                            }

                            "notification4" -> {
                                val bundle = Bundle().apply {
                                    putString("KEY_BUNDLE_SCREEN", "Welcome")
                                    putString(
                                        "KEY_BUNDLE_DATA",
                                        (requireActivity() as MainActivity).deepLink
                                    )
                                }
                                val intent = Intent(requireContext(), WebviewActivity::class.java)
                                intent.putExtras(bundle)
                                requireContext().startActivity(intent)

                            }

                            "notification5" -> Uri.parse((requireActivity() as MainActivity).deepLink)
                                .let { deeplink ->
                                    val intent = Intent(Intent.ACTION_VIEW, deeplink)
                                    requireActivity().startActivity(intent)
                                }

                            else -> {
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    // While the fragment is hidden, the error changes no views and isLoadData
                    // keeps its value.
                    if (isVisible.not()) return
                    Logger.showLog("loadingFile: onError" + e.message)
                    binding.rcvAllFile.gone()
                    // The empty message appears only when the permission panel is hidden, so the
                    // two never show together.
                    if (binding.llPermissionFile.isGone) {
                        binding.llSearchNoResult.llEmptySearch.visible()
                    }
                    // Lets the next queryDataFile call scan again.
                    isLoadData = false
                    binding.llAllFilePopupDim.gone()
                    mSwipeRefreshLayout?.isRefreshing = false
                }
            })
    }


    /**
     * Passes the text to the adapter's Filter. Without storage permission the text is ignored.
     */
    fun onSearchFile(strData: String) {
        this.baseActivity?.let {
            if (AppUtils.checkExternalStoragePermission(it)) {
                mAllFilesAdapter?.filter?.filter(strData)
            }
        }

    }

    /**
     * Opening search shows the whole all-files list with order 0 and filter 0, whatever filter is
     * active. Closing search restores the filtered list and its empty state.
     */
    fun onHandleViewSearch(isSearchView: Boolean) {
        if(isSearchView) {
            mAllFilesAdapter?.updateData(FileUtility.mAllFileOffice, 0, 0)
            showEmptyScreen(false, true)
        } else {
            val dataFilter = getListDataByFilterId(mFilterId)
            mAllFilesAdapter?.updateData(
                dataFilter,
                mOrderId,
                mFilterId
            )
            showEmptyScreen(dataFilter.isEmpty(), false)
        }
    }

    /**
     * isEmpty hides the list and picks a message by isSearch. The empty block appears only when
     * the permission panel is hidden. Otherwise it shows the list and hides the empty block.
     */
    fun showEmptyScreen(isEmpty: Boolean, isSearch: Boolean) {
        if (isEmpty) {
            binding.rcvAllFile.gone()
            if (binding.llPermissionFile.isGone) {
                binding.llSearchNoResult.llEmptySearch.visible()
            }
            if (isSearch) {
                binding.llSearchNoResult.vlEmptyStar.text = getString(R.string.msg_no_result)
            } else {
                binding.llSearchNoResult.vlEmptyStar.text = getString(R.string.msg_empty_file)
            }
        } else {
            binding.rcvAllFile.visible()
            binding.llSearchNoResult.llEmptySearch.gone()
        }
    }

    /**
     * Keeps the layout so the scan can stop its spinner, and clears isLoadData to force a new
     * scan. Without storage permission nothing runs.
     */
    fun onRefreshFile(mSwipeRefreshLayout: SwipeRefreshLayout) {
        this.mSwipeRefreshLayout = mSwipeRefreshLayout
        this.baseActivity?.let {
            if (AppUtils.checkExternalStoragePermission(it)) {
                isLoadData = false
                queryDataFile(false)
            }
        }

    }

    /**
     * Stores HomeFragment.itemIdSelected as the filter and persists it under type_filter. It
     * passes the shared list itself to the adapter, so unlike getListDataByFilterId it does not
     * move the welcome file to the top.
     */
    fun onFilterFile() {
        this.activity?.let {
            if (it.isFinishing) {
                return@let
            }
            try {
                this.baseActivity?.let { hostActivity ->
                    if (AppUtils.checkExternalStoragePermission(hostActivity)) {
                        mFilterId = HomeFragment.itemIdSelected
                        SharePreferenceUtils(requireContext()).setValueInteger(
                            "type_filter",
                            mFilterId
                        )
                        when (HomeFragment.itemIdSelected) {
                            R.id.menu_filter_all_file -> {
                                binding.llSearchNoResult.llEmptySearch.gone()
                                binding.rcvAllFile.visible()
                                mAllFilesAdapter?.updateData(
                                    FileUtility.mAllFileOffice,
                                    mOrderId,
                                    mFilterId
                                )
                            }
                            R.id.menu_filter_pdf -> {
                                binding.llSearchNoResult.llEmptySearch.gone()
                                binding.rcvAllFile.visible()
                                mAllFilesAdapter?.updateData(
                                    FileUtility.mPdfFiles,
                                    mOrderId,
                                    mFilterId
                                )
                            }
                            R.id.menu_filter_excel -> {
                                binding.llSearchNoResult.llEmptySearch.gone()
                                binding.rcvAllFile.visible()
                                mAllFilesAdapter?.updateData(
                                    FileUtility.mExcelFiles,
                                    mOrderId,
                                    mFilterId
                                )
                            }
                            R.id.menu_filter_powerpoint -> {
                                binding.llSearchNoResult.llEmptySearch.gone()
                                binding.rcvAllFile.visible()
                                mAllFilesAdapter?.updateData(
                                    FileUtility.mPowerPointFiles,
                                    mOrderId,
                                    mFilterId
                                )
                            }
                            R.id.menu_filter_doc -> {
                                binding.llSearchNoResult.llEmptySearch.gone()
                                binding.rcvAllFile.visible()
                                mAllFilesAdapter?.updateData(
                                    FileUtility.mWordFiles,
                                    mOrderId,
                                    mFilterId
                                )
                            }

                            R.id.menu_filter_other -> {
                                binding.llSearchNoResult.llEmptySearch.gone()
                                binding.rcvAllFile.visible()
                                mAllFilesAdapter?.updateData(
                                    FileUtility.mListTxtFile,
                                    mOrderId,
                                    mFilterId
                                )
                            }
                        }
                        // Runs after any branch. An id that matches no branch leaves the adapter's
                        // previous data in place.
                        if (mAllFilesAdapter?.itemCount == 0) showEmptyScreen(true, false)
                    }
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The given order goes into mOrderId. The value persisted under type_order comes from
     * HomeFragment.itemIdOrderSelected instead, so callers are expected to pass the matching
     * value.
     */
    fun onOrderFile(order: Int) {
        mOrderId = order
        SharePreferenceUtils(context).setValueInteger(
            "type_order",
            HomeFragment.itemIdOrderSelected
        )
        mAllFilesAdapter?.updateOrderData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bus listeners and scans belong to this view; initData subscribes them again for a
        // new one.
        eventsBusListener?.dispose()
        rxBusListener?.dispose()
        queryDisposables.clear()
    }

    /**
     * RELOAD_RECENT asks the adapter to update its order on the UI thread. RELOAD_ALL_FILE forces
     * a rescan, but only while the fragment is visible. Other events are ignored.
     */
    private fun onListenEventBus() {
        eventsBusListener = RxBus.listen(
            EventsBus::class.java
        ).subscribe({
            if (it == EventsBus.RELOAD_RECENT) {
                this.baseActivity?.runOnUiThread {
                    mAllFilesAdapter?.updateOrderData()
                }

            } else if (it == EventsBus.RELOAD_ALL_FILE) {
                if (isVisible.not()) return@subscribe
                // Clearing the gate is required, or queryDataFile would return without scanning.
                isLoadData = false
                Logger.showLog("Jdoe--------RELOAD_ALL_FILE----All")
                queryDataFile(false)
            }

        }, {
            AllFileFragmentEventBusErrorHandler(it)
        })

    }

    /**
     * Receives every bus object but acts only on MyFilesModel. It patches the shared lists, then
     * reloads the adapter with the list for the current filter.
     */
    private fun onListenRxBus() {
        rxBusListener = RxBus.listen(
            Any::class.java
        ).subscribe({
            if (it is MyFilesModel) {
                // The adapter and shared lists are changed only inside runOnUiThread.
                this.baseActivity?.runOnUiThread {
                    replaceUpdatedFile(it)
                    // mFilterId holds a code 1 to 5 or, after onFilterFile, the menu item id.
                    var dataList = when (mFilterId) {
                        AppConfig.FILTER_PDF, R.id.menu_filter_pdf -> {
                            FileUtility.mPdfFiles
                        }
                        AppConfig.FILTER_DOC, R.id.menu_filter_doc -> {
                            FileUtility.mWordFiles
                        }
                        AppConfig.FILTER_EXCEL, R.id.menu_filter_excel -> {
                            FileUtility.mExcelFiles
                        }
                        AppConfig.FILTER_POWERPOINT, R.id.menu_filter_powerpoint -> {
                            FileUtility.mPowerPointFiles
                        }
                        AppConfig.FILTER_OTHER, R.id.menu_filter_other -> {
                            FileUtility.mListTxtFile
                        }
                        else -> {
                            FileUtility.mAllFileOffice
                        }
                    }
                    mAllFilesAdapter?.updateData(
                        dataList, mOrderId, mFilterId
                    )
                }

            }

        }, {
            AllFileFragmentRxBusErrorHandler(it)
        })

    }


    /**
     * Entries are matched by the model's equals, as used by contains and indexOf. Each of the six
     * lists that holds the file gets the new object, and the saved recent list is updated only if
     * it already contains the file.
     */
    private fun replaceUpdatedFile(mFile: MyFilesModel) {
        if (FileUtility.mAllFileOffice.contains(mFile)) {
            val index = FileUtility.mAllFileOffice.indexOf(mFile)
            if (index > -1) {
                FileUtility.mAllFileOffice[index] = mFile
            }
        }
        if (FileUtility.mPdfFiles.contains(mFile)) {
            val index = FileUtility.mPdfFiles.indexOf(mFile)
            if (index > -1) {
                FileUtility.mPdfFiles[index] = mFile
            }
        }
        if (FileUtility.mWordFiles.contains(mFile)) {
            val index = FileUtility.mWordFiles.indexOf(mFile)
            if (index > -1) {
                FileUtility.mWordFiles[index] = mFile
            }
        }
        if (FileUtility.mExcelFiles.contains(mFile)) {
            val index = FileUtility.mExcelFiles.indexOf(mFile)
            if (index > -1) {
                FileUtility.mExcelFiles[index] = mFile
            }
        }
        if (FileUtility.mPowerPointFiles.contains(mFile)) {
            val index = FileUtility.mPowerPointFiles.indexOf(mFile)
            if (index > -1) {
                FileUtility.mPowerPointFiles[index] = mFile
            }
        }
        if (FileUtility.mListTxtFile.contains(mFile)) {
            val index = FileUtility.mListTxtFile.indexOf(mFile)
            if (index > -1) {
                FileUtility.mListTxtFile[index] = mFile
            }
        }
        if(sharePreferenceUtils?.recentFile?.contains(mFile) == true) {
            sharePreferenceUtils?.updateRecentFile(mFile)
        }
    }

    // the first welcome file goes on top, followed by all other files
    private fun getListDataByFilterId(filterId: Int): ArrayList<MyFilesModel> {
        // Only the first welcome match is kept. Example: with [a, w1, b, w2] where w1 and w2 pass
        // checkFileWelcome and fail checkNotFileWelcome, the result is [w1, a, b].
        val files = ArrayList<MyFilesModel>()
        try {
            when {
                filterId == AppConfig.FILTER_PDF || filterId == R.id.menu_filter_pdf -> {
                    val fileWelcome = FileUtility.mPdfFiles.filter { FileUtility.checkFileWelcome(it.name) }
                    if (fileWelcome.isNotEmpty()) {
                        files.add(fileWelcome.first())
                    }
                    files.addAll(FileUtility.mPdfFiles.filter { FileUtility.checkNotFileWelcome(it.name) })
                }
                filterId == AppConfig.FILTER_DOC || filterId == R.id.menu_filter_doc -> {
                    val fileWelcome = FileUtility.mWordFiles.filter { FileUtility.checkFileWelcome(it.name) }
                    if (fileWelcome.isNotEmpty()) {
                        files.add(fileWelcome.first())
                    }
                    files.addAll(FileUtility.mWordFiles.filter { FileUtility.checkNotFileWelcome(it.name) })
                }
                filterId == AppConfig.FILTER_EXCEL || filterId == R.id.menu_filter_excel -> {
                    val fileWelcome = FileUtility.mExcelFiles.filter { FileUtility.checkFileWelcome(it.name) }
                    if (fileWelcome.isNotEmpty()) {
                        files.add(fileWelcome.first())
                    }
                    files.addAll(FileUtility.mExcelFiles.filter { FileUtility.checkNotFileWelcome(it.name) })
                }
                filterId == AppConfig.FILTER_POWERPOINT || filterId == R.id.menu_filter_powerpoint -> {
                    val fileWelcome = FileUtility.mPowerPointFiles.filter { FileUtility.checkFileWelcome(it.name) }
                    if (fileWelcome.isNotEmpty()) {
                        files.add(fileWelcome.first())
                    }
                    files.addAll(FileUtility.mPowerPointFiles.filter { FileUtility.checkNotFileWelcome(it.name) })
                }
                filterId == AppConfig.FILTER_OTHER || filterId == R.id.menu_filter_other -> {
                    try {
                        val fileWelcome = FileUtility.mListTxtFile.filter { FileUtility.checkFileWelcome(it.name) }
                        if (fileWelcome.isNotEmpty()) {
                            files.add(fileWelcome.first())
                        }
                        files.addAll(FileUtility.mListTxtFile.filter { FileUtility.checkNotFileWelcome(it.name) })
                    } catch (e: Exception) {
                    }
                }
                else -> {
                    try {
                        val fileWelcome = FileUtility.mAllFileOffice.filter { FileUtility.checkFileWelcome(it.name) }
                        if (fileWelcome.isNotEmpty()) {
                            files.add(fileWelcome.first())
                        }
                    } catch (e: Exception) {

                    }
                    files.addAll(FileUtility.mAllFileOffice.filter { FileUtility.checkNotFileWelcome(it.name) })
                }
            }
        } catch (e: Exception) {
            // Any exception gives an empty list, which callers show as the empty screen.
            return ArrayList()
        }
        return files
    }

    /**
     * Must run after onNext has swapped the lists in. Each stored favourite replaces its equal
     * entry in every list, so list entries become the stored objects with isBookmark set.
     */
    private fun updateBookmarkFile() {
        val favoriteFiles = sharePreferenceUtils?.favoriteFile
        if (favoriteFiles!= null) {
            var isReload = false
            for(fav in favoriteFiles) {
                if (FileUtility.mAllFileOffice.contains(fav)) {
                    val index = FileUtility.mAllFileOffice.indexOf(fav)
                    fav.isBookmark = true
                    FileUtility.mAllFileOffice[index] = fav
                }
                if (FileUtility.mPdfFiles.contains(fav)) {
                    val index = FileUtility.mPdfFiles.indexOf(fav)
                    fav.isBookmark = true
                    FileUtility.mPdfFiles[index] = fav
                }
                if (FileUtility.mWordFiles.contains(fav)) {
                    val index = FileUtility.mWordFiles.indexOf(fav)
                    fav.isBookmark = true
                    FileUtility.mWordFiles[index] = fav
                }
                if (FileUtility.mExcelFiles.contains(fav)) {
                    val index = FileUtility.mExcelFiles.indexOf(fav)
                    fav.isBookmark = true
                    FileUtility.mExcelFiles[index] = fav
                }
                if (FileUtility.mPowerPointFiles.contains(fav)) {
                    val index = FileUtility.mPowerPointFiles.indexOf(fav)
                    fav.isBookmark = true
                    FileUtility.mPowerPointFiles[index] = fav
                }
                if (FileUtility.mListTxtFile.contains(fav)) {
                    val index = FileUtility.mListTxtFile.indexOf(fav)
                    fav.isBookmark = true
                    FileUtility.mListTxtFile[index] = fav
                }

                // Favourites are pruned against the all-files list only, and RELOAD_FAVORITE_STAR
                // is published once if any were removed.
                if (FileUtility.mAllFileOffice.contains(fav).not()) {
                    sharePreferenceUtils?.removeFavoriteFile(fav)
                    isReload = true
                }
            }
            if (isReload) {
                RxBus.publish(EventsBus.RELOAD_FAVORITE_STAR)
            }

        }
    }

    /**
     * Logs one bucket per file type, at most once per process. The buckets are up to 20, 21 to 40,
     * 41 to 50, and over 50. Example: 45 PDFs fails the 20 and 40 tests and logs list_pdf_below50,
     * while 0 files logs below20.
     */
    private fun updateEventFirebase() {
        if (GlobalConstants.isSendEventFirebase == true) return
        GlobalConstants.isSendEventFirebase = true
        val fileSize = FileUtility.mAllFileOffice.size
        val pdfSize = FileUtility.mPdfFiles.size
        val docSize = FileUtility.mWordFiles.size
        val excelSize = FileUtility.mExcelFiles.size
        val powerPointSize = FileUtility.mPowerPointFiles.size
        val otherSize = FileUtility.mListTxtFile.size
        when {
            fileSize <= 20 -> {
                AppUtils.logEventFirebase("list_file_below20")
                Logger.showToast(context, "list_file_below20")
            }
            fileSize <= 40 -> {
                AppUtils.logEventFirebase("list_file_below40")
                Logger.showToast(context, "list_file_below40")
            }
            fileSize <= 50 -> {
                AppUtils.logEventFirebase("list_file_below50")
                Logger.showToast(context, "list_file_below50")
            }
            else -> {
                AppUtils.logEventFirebase("list_file_50plus")
                Logger.showToast(context, "list_file_50plus")
            }
        }
        when {
            pdfSize <= 20 -> {
                AppUtils.logEventFirebase("list_pdf_below20")
                Logger.showToast(context, "list_pdf_below20")
            }
            pdfSize <= 40 -> {
                AppUtils.logEventFirebase("list_pdf_below40")
                Logger.showToast(context, "list_pdf_below40")
            }
            pdfSize <= 50 -> {
                AppUtils.logEventFirebase("list_pdf_below50")
                Logger.showToast(context, "list_pdf_below50")
            }
            else -> {
                AppUtils.logEventFirebase("list_pdf_50plus")
                Logger.showToast(context, "list_pdf_50plus")
            }
        }
        when {
            docSize <= 20 -> {
                AppUtils.logEventFirebase("list_doc_below20")
                Logger.showToast(context, "list_doc_below20")
            }
            docSize <= 40 -> {
                AppUtils.logEventFirebase("list_doc_below40")
                Logger.showToast(context, "list_doc_below40")
            }
            docSize <= 50 -> {
                AppUtils.logEventFirebase("list_doc_below50")
                Logger.showToast(context, "list_doc_below50")
            }
            else -> {
                AppUtils.logEventFirebase("list_doc_50plus")
                Logger.showToast(context, "list_doc_50plus")
            }
        }
        when {
            excelSize <= 20 -> {
                AppUtils.logEventFirebase("list_excel_below20")
                Logger.showToast(context, "list_excel_below20")
            }
            excelSize <= 40 -> {
                AppUtils.logEventFirebase("list_excel_below40")
                Logger.showToast(context, "list_excel_below40")
            }
            excelSize <= 50 -> {
                AppUtils.logEventFirebase("list_excel_below50")
                Logger.showToast(context, "list_excel_below50")
            }
            else -> {
                AppUtils.logEventFirebase("list_excel_50plus")
                Logger.showToast(context, "list_excel_50plus")
            }
        }
        when {
            powerPointSize <= 20 -> {
                AppUtils.logEventFirebase("list_powerpoint_below20")
                Logger.showToast(context, "list_powerpoint_below20")
            }
            powerPointSize <= 40 -> {
                AppUtils.logEventFirebase("list_powerpoint_below40")
                Logger.showToast(context, "list_powerpoint_below40")
            }
            powerPointSize <= 50 -> {
                AppUtils.logEventFirebase("list_powerpoint_below50")
                Logger.showToast(context, "list_powerpoint_below50")
            }
            else -> {
                AppUtils.logEventFirebase("list_powerpoint_50plus")
                Logger.showToast(context, "list_powerpoint_50plus")
            }
        }
        when {
            otherSize <= 20 -> {
                AppUtils.logEventFirebase("list_other_below20")
                Logger.showToast(context, "list_other_below20")
            }
            otherSize <= 40 -> {
                AppUtils.logEventFirebase("list_other_below40")
                Logger.showToast(context, "list_other_below40")
            }
            otherSize <= 50 -> {
                AppUtils.logEventFirebase("list_other_below50")
                Logger.showToast(context, "list_other_below50")
            }
            else -> {
                AppUtils.logEventFirebase("list_other_50plus")
                Logger.showToast(context, "list_other_50plus")
            }
        }

    }

    /**
     * Registered in the second init block, which runs during construction after the fields above,
     * so it is ready before the fragment is created.
     */
    private lateinit var launcher: ImagePickerLauncher

    init {
        launcher = registerImagePicker { images ->
            Logger.showLog("Jdoe------registerImagePicker: ${images.size}")
            // An empty selection is ignored and no name dialog is shown.
            if (images.isNotEmpty()) {
                showDialogFileName(images)
            }
        }

    }


    /**
     * Multi-select picker with camera shown and folders off. It is reached through
     * callbackPermission when isSelectedImage was set.
     */
    private fun selectImage() {
        val headerText = getString(R.string.tt_choose_image)
        val gridCount = GridCount(4, 5)
        val config = ImagePickerConfig(
            isLightStatusBar = false,
            toolbarColor = "#FAFAFA",
            toolbarTextColor = "#102027",
            toolbarIconColor = "#292D32",
            arrowColor = "#4285F4",
            isMultipleMode = true,
            isFolderMode = false,
            isShowCamera = true,
            isShowNumberIndicator = false,
            gridCount = gridCount,
            headerText = headerText,
            toolbarFolderTitle = "Photos"
        )
        launcher.launch(config)
    }

    /**
     * The picked images go to FileNameListener together with the name the dialog collects. Without
     * a host activity, nothing is shown.
     */
    private fun showDialogFileName(lstImage: ArrayList<Image>) {
        this.baseActivity?.let { hostActivity ->
            FileNameDialog(hostActivity, null, FileNameListener(hostActivity, lstImage, this)).show()
        }
    }


    /**
     * Clears AdsManager.isFirst before opening. A null result from the lookup ends the method
     * without opening anything. Otherwise the returned path is wrapped in a File and passed to
     * FileUtility.openFile.
     */
    fun openWelcomeFileOffice(path: String, extensionName: String, isFromSplash: Boolean = false) {
        AdsManager.isFirst = false
        val readFile = a_2.b(requireContext(), path) ?: return
        val myFiles = File(readFile)
        FileUtility.openFile(requireContext(), myFiles, 0, isFromSplash, false)
    }

}
