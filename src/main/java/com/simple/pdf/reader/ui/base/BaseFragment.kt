/*
 * Serves as the shared base for the app's screens, wiring a ViewBinding supplied by each subclass
 * into the Fragment lifecycle and adding helpers for file actions. onCreateView applies the
 * activity theme and inflates the binding. onViewCreated then subscribes to theme-reload events
 * before calling initData and initEvents in that order. The file menus (share, rename, details,
 * delete) either act directly or open dialogs whose confirm callbacks publish RELOAD_ALL_FILE on
 * RxBus and sometimes refresh home-screen widgets. Opening a file sends it to FileUtility, first
 * stamping an ads timestamp when the purchase check returns false.
 */
package com.simple.pdf.reader.ui.base

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.res.ResourcesCompat
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.simple.pdf.reader.R
import com.simple.pdf.reader.ads.AdsInterface
import com.simple.pdf.reader.ads.AdsManager
import com.simple.pdf.reader.common.EventsBus
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.RxBus
import com.simple.pdf.reader.common.ViewExtensions
import com.simple.pdf.reader.myinterface.OnDialogItemClickListener
import com.simple.pdf.reader.myinterface.OnPopupMenuItemClickListener
import com.simple.pdf.reader.ui.home.dialog.DeleteFileDialog
import com.simple.pdf.reader.ui.home.dialog.FileDetailsDialog
import com.simple.pdf.reader.ui.home.dialog.RenameFileDialog
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.FileUtility
import com.simple.pdf.reader.utils.PdfAppWidgetProvider
import com.simple.pdf.reader.utils.SharePreferenceUtils
import com.simple.pdf.reader.utils.ThemeUtils
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Subclasses supply bindingInflater plus the initData and initEvents hooks; every helper that
 * needs the host reaches it through baseActivity and does nothing when that is null.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroy, so it stays non-null while the view is
     * destroyed but the fragment is still alive.
     */
    private var _binding: VB? = null

    /**
     * checkNotNull throws IllegalStateException when read before onCreateView or after onDestroy.
     */
    val binding: VB
        get() = checkNotNull(_binding)

    /**
     * Null when the fragment is detached or its host is not a BaseActivity.
     */
    val baseActivity: BaseActivity<*>?
        get() = activity as? BaseActivity<*>

    /**
     * Taken from the host activity, so it is null in the same cases as baseActivity.
     */
    val sharePreferenceUtils: SharePreferenceUtils?
        get() = baseActivity?.sharedPreferences

    /**
     * Holds the theme-event subscription from onListenChangeTheme, which disposes it on
     * RELOAD_THEME and again in onDestroy.
     */
    private var eventsBusDisposableTheme: Disposable? = null

    /**
     * Always invoked with attachToParent false, so the fragment machinery, not the inflater,
     * attaches the returned root.
     */
    abstract val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> VB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The theme is applied to the host activity before the layout is inflated, and is skipped
        // when the host is not a BaseActivity.
        baseActivity?.let { ThemeUtils.onActivityCreateSetTheme(it) }
        _binding = bindingInflater.invoke(inflater, container, false)

        // The lambda returns a non-null VB, so this check only guards the nullable backing field.
        return requireNotNull(_binding).root
    }

    /**
     * The theme listener is registered before the subclass hooks, and the binding is already set
     * when initData and initEvents run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onListenChangeTheme()
        initData()
        initEvents()
    }

    /**
     * Clearing the binding here makes later reads of binding throw, and the theme subscription is
     * disposed so it cannot reach a dead fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        onDisposableTheme()
    }

    /**
     * Called on every view creation, always before initEvents.
     */
    abstract fun initData()
    abstract fun initEvents()

    /**
     * set languages
     * @param context
     * @param language
     */
    fun setAppLocale(context: Context, language: String) {
        // A language code such as "fr" becomes the JVM default locale, and then is written into
        // the context's own resources configuration in place.
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        context.createConfigurationContext(config)
        context.resources
            .updateConfiguration(config, context.resources.displayMetrics)
    }

    /**
     * show popup menu
     *
     * @param menuData
     */
    fun showPopupMenu(
        v: View,
        menuData: Int,
        onPopupMenuItemClickListener: OnPopupMenuItemClickListener,
    ) {
        // The menu resource menuData is inflated into a fresh MenuBuilder anchored at v with icons
        // forced on; without a BaseActivity host nothing is shown.
        baseActivity?.let { activity ->
            val menuBuilder = MenuBuilder(activity)
            val inflater: MenuInflater = MenuInflater(activity)
            inflater.inflate(menuData, menuBuilder)
            val optionsMenu = MenuPopupHelper(activity, menuBuilder, v)
            optionsMenu.setForceShowIcon(true)

            // Set up click listener
            menuBuilder.setCallback(object : MenuBuilder.Callback {
                override fun onMenuItemSelected(
                    menu: MenuBuilder,
                    menuItem: MenuItem,
                ): Boolean {
                    // Every selection is passed to the caller's listener and reported as handled,
                    // so no other menu handling runs.
                    onPopupMenuItemClickListener.onClickItemPopupMenu(menuItem)
                    return true
                }

                override fun onMenuModeChange(menu: MenuBuilder) {}
            })
            // Display the menu
            optionsMenu.show()
        }
    }

    /**
     * Disposes only a live subscription and leaves the field set, so calling it repeatedly is
     * harmless.
     */
    private fun onDisposableTheme() {
        if (eventsBusDisposableTheme != null && !eventsBusDisposableTheme!!.isDisposed) {
            eventsBusDisposableTheme!!.dispose()
        }
    }

    /**
     * share file from my documents
     *
     */
    fun shareFile(file: File) {
        // Without a BaseActivity host the share request is dropped silently.
        baseActivity?.shareFile(file)
    }

    /**
     * With back-stack entries it pops one, for example 2 entries become 1; with none it finishes
     * the activity.
     */
    fun onBackFragment() {
        if (activity != null) {
            val count = baseActivity?.supportFragmentManager?.backStackEntryCount ?: 0
            if (count > 0) {
                baseActivity?.supportFragmentManager?.let { fm ->
                    if (!fm.isStateSaved) {
                        fm.popBackStack()
                    }
                }
            } else {
                baseActivity?.finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // isFirst is reset to true every time the fragment resumes.
        isFirst = true
    }

    private var isFirst = true
    /**
     * Keeps the menu built by the latest showPowerMenu call so its click listener can dismiss it;
     * each call replaces it.
     */
    var powerMenu: PowerMenu? = null

    /**
     * show popup menu file
     *
     * @param v
     * @param myFilesModel
     */
    fun showPopupMenuMoreFile(v: View, myFilesModel: MyFilesModel) {
        // Uses the fixed menu_more_file resource; an item ID not matched below is still reported
        // as handled and does nothing.
        baseActivity?.let { activity ->
            val menuBuilder = MenuBuilder(activity)
            val inflater = MenuInflater(activity)
            inflater.inflate(R.menu.menu_more_file, menuBuilder)
            val optionsMenu = MenuPopupHelper(activity, menuBuilder, v)
            optionsMenu.setForceShowIcon(true)

            // Set up click listener
            menuBuilder.setCallback(object : MenuBuilder.Callback {
                override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.menu_file_share -> {
                            // A null uriPath skips the share, but the analytics event and the
                            // toast still fire.
                            myFilesModel.uriPath?.let { path ->
                                activity.shareFile(File(path))
                            }
                            AppUtils.logEventFirebase("click_home_morefile_share")
                            context?.let { Logger.showToast(it, "click_home_morefile_share") }
                        }

                        R.id.menu_file_rename -> {
                            // Before the dialog opens, the file's last-read page is refreshed and
                            // the file is stored as recent through a new SharePreferenceUtils
                            // instance.
                            baseActivity?.let { baseActivity ->
                                val context: Context = baseActivity
                                val utils = SharePreferenceUtils(context)
                                myFilesModel.oldPage = FileUtility.getOldPage(myFilesModel, utils)
                                utils.setRecentFile(myFilesModel)
                                val renameFileDialog =
                                    RenameFileDialog(
                                        context,
                                        myFilesModel,
                                        object : OnDialogItemClickListener {
                                            // On confirm, an entry in the favorites list equal to
                                            // mData is replaced in that list, then listeners of
                                            // RELOAD_ALL_FILE reload; unlike showPowerMenu,
                                            // widgets are not refreshed here.
                                            override fun onClickItemConfirm(mData: MyFilesModel) {
                                                val files = sharePreferenceUtils?.favoriteFile
                                                if (files != null && files.contains(mData)) {
                                                    val index = files.indexOf(mData)
                                                    if (index > -1) {
                                                        files[index] = mData
                                                    }
                                                }
                                                RxBus.publish(EventsBus.RELOAD_ALL_FILE)
                                            }
                                        })
                                renameFileDialog.show()
                                AppUtils.logEventFirebase("click_home_morefile_rename")
                                // The qualified this is needed because the local val named context
                                // shadows the fragment's context property.
                                this@BaseFragment.context?.let { Logger.showToast(it, "click_home_morefile_rename") }
                            }
                        }

                        R.id.menu_file_details -> {
                            baseActivity?.let { currentActivity ->
                                val fileInformationDialog =
                                    FileDetailsDialog(currentActivity, myFilesModel)
                                fileInformationDialog.show()
                                AppUtils.logEventFirebase("click_home_morefile_details")
                                context?.let { Logger.showToast(it, "click_home_morefile_details") }
                            }
                        }

                        // Deletion itself happens inside DeleteFileDialog; this callback only
                        // announces the reload.
                        R.id.menu_file_delete -> {
                            baseActivity?.let { currentActivity ->
                                val deleteFileDialog =
                                    DeleteFileDialog(
                                        currentActivity,
                                        myFilesModel,
                                        object : OnDialogItemClickListener {
                                            override fun onClickItemConfirm(mData: MyFilesModel) {
                                                RxBus.publish(EventsBus.RELOAD_ALL_FILE)
                                            }
                                        })
                                deleteFileDialog.show()
                                AppUtils.logEventFirebase("click_home_morefile_delete")
                                context?.let { Logger.showToast(it, "click_home_morefile_delete") }
                            }
                        }
                    }
                    return true
                }

                override fun onMenuModeChange(menu: MenuBuilder) {}
            })
            // Display the menu
            optionsMenu.show()
        }
    }

    /**
     * The menu is rebuilt on every call; requireContext throws when detached, and the font lookup
     * throws if the resource cannot be loaded.
     */
    fun showPowerMenu(v: View, width: Int, myFilesModel: MyFilesModel) {
        Logger.showLogError("mDocumentFile:myFilesModel::$myFilesModel")
        val font: Typeface = ResourcesCompat.getFont(requireContext(), R.font.lexend_regular)!!
        powerMenu = PowerMenu.Builder(requireContext())
            .addItem(
                PowerMenuItem(
                    requireContext().getString(R.string.menu_share), false,
                    R.drawable.ic_share
                )
            )
            .addItem(
                PowerMenuItem(
                    requireContext().getString(R.string.menu_rename), false,
                    R.drawable.ic_rename
                )
            )
            .addItem(
                PowerMenuItem(
                    requireContext().getString(R.string.menu_details), false,
                    R.drawable.ic_details
                )
            )
            .addItem(
                PowerMenuItem(
                    requireContext().getString(R.string.menu_delete), false,
                    R.drawable.ic_delete
                )
            )
            .setOnMenuItemClickListener { position: Int, _ ->
                when (position) {
                    // Positions follow the addItem order above (0 share, 1 rename, 2 details, 3
                    // delete), so reordering items requires renumbering these branches.
                    0 -> {
                        // Shares through the host activity; a null uriPath skips the share but not
                        // the logging.
                        myFilesModel.uriPath?.let { path -> shareFile(File(path)) }
                        AppUtils.logEventFirebase("click_home_morefile_share")
                        context?.let { Logger.showToast(it, "click_home_morefile_share") }
                    }
                    1 -> {
                        baseActivity?.let { baseActivity ->
                            val context: Context = baseActivity
                            val utils = SharePreferenceUtils(context)
                            myFilesModel.oldPage = FileUtility.getOldPage(myFilesModel, utils)
                            utils.setRecentFile(myFilesModel)
                            val renameFileDialog =
                                RenameFileDialog(context, myFilesModel, object :
                                    OnDialogItemClickListener {
                                    override fun onClickItemConfirm(mData: MyFilesModel) {
                                        val files = sharePreferenceUtils?.favoriteFile
                                        if (files != null && files.contains(mData)) {
                                            val index = files.indexOf(mData)
                                            if (index > -1) {
                                                files[index] = mData
                                            }
                                        }
                                        // Rename confirmation refreshes home-screen widgets with
                                        // no data before announcing the file reload.
                                        updateMyWidgets(baseActivity, null)
                                        RxBus.publish(EventsBus.RELOAD_ALL_FILE)
                                    }
                                })
                            renameFileDialog.show()
                            AppUtils.logEventFirebase("click_home_morefile_rename")
                            this@BaseFragment.context?.let { Logger.showToast(it, "click_home_morefile_rename") }
                        }
                    }
                    2 -> {
                        baseActivity?.let { currentActivity ->
                            val fileInformationDialog =
                                FileDetailsDialog(currentActivity, myFilesModel)
                            fileInformationDialog.show()
                            AppUtils.logEventFirebase("click_home_morefile_details")
                            context?.let { Logger.showToast(it, "click_home_morefile_details") }
                        }
                    }
                    3 -> {
                        baseActivity?.let { currentActivity ->
                            val deleteFileDialog =
                                DeleteFileDialog(
                                    currentActivity, myFilesModel, object :
                                        OnDialogItemClickListener {
                                        override fun onClickItemConfirm(mData: MyFilesModel) {
                                            RxBus.publish(EventsBus.RELOAD_ALL_FILE)
                                            // For delete, the reload event goes out first and the
                                            // widget refresh second.
                                            updateMyWidgets(currentActivity, null)
                                        }
                                    })
                            deleteFileDialog.show()
                            AppUtils.logEventFirebase("click_home_morefile_delete")
                            context?.let { Logger.showToast(it, "click_home_morefile_delete") }
                        }
                    }
                }
                // The menu is dismissed after every click, including a position that matched no
                // branch.
                powerMenu?.dismiss()
            }
            .setTextTypeface(font)
            .setMenuRadius(20f)
            .setBackgroundColor(Color.TRANSPARENT)
            .setMenuShadow(10f)
            .setWidth(width)
            .setPadding(16)
            .setTextSize(14)
            .setAnimation(MenuAnimation.FADE)
            .build()
        // 52 dp is converted to pixels and rounded; at density 2.0 that gives 104 px.
        val distancePx: Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52f, resources.displayMetrics)
                .roundToInt()
        // The x offset is measured from the anchor's left edge: with width 600 and 104 px, the
        // menu starts 496 px left of the anchor and ends 104 px right of its left edge.
        powerMenu?.showAsDropDown(v, -width + distancePx, 0)
    }

    fun openOfficeFile(
        documentFile: MyFilesModel,
        isCheckVersion: Boolean = false,
        onAdsInterface: AdsInterface,
        isFromSplash: Boolean = false,
        isFirstAds: Boolean = true
    ) {
        // Only an explicit false changes the ads manager's first flag; the default true leaves it
        // as it was.
        if (!isFirstAds) {
            AdsManager.setFirst(false)
        }
        baseActivity?.let { ViewExtensions.hideKeyboard(it) }
        baseActivity?.let {
            Log.e("openOfficeFile", "openOfficeFileopenOfficeFileopenOfficeFileopenOfficeFile isFromSplash =  $isFromSplash")
            val context: Context = it
            // checkTimeShowAds is evaluated here only to build the log line; its result does not
            // affect which branch opens the file.
            Logger.showLog("Thuytv---------AppUtils.checkTimeShowAds: ${AppUtils.checkTimeShowAds(context, 1)}")
            // Only a false result from AppUtils.checkPurchase goes through open(), which records
            // an ads timestamp; true opens the file directly. Both start at oldPage, or page 0
            // when it is null.
            if (baseActivity?.let { activity -> AppUtils.checkPurchase(activity) } == false) {
                open(documentFile, onAdsInterface, documentFile.oldPage ?: 0, context, isFromSplash, isCheckVersion)
            } else {
                FileUtility.openFile(
                    context,
                    documentFile,
                    documentFile.oldPage ?: 0,
                    isFromSplash = isFromSplash,
                    isCheckVersion = isCheckVersion
                )
            }
        }
    }

    fun open(
        documentFile: MyFilesModel,
        onAdsInterface: AdsInterface,
        startPage: Int,
        context: Context,
        isFromSplash: Boolean = false,
        isCheckVersion: Boolean = false
    ) {
        // A new SharePreferenceUtils is built from the given context rather than reusing the
        // activity's instance.
        val sharePreferenceUtils =
            SharePreferenceUtils(context)
        // Stores the current epoch milliseconds under KEY_TIME_SHOW_ADS before the file is opened.
        sharePreferenceUtils.setValueLong(
            "KEY_TIME_SHOW_ADS", System.currentTimeMillis()
        )
        FileUtility.openFile(
            context,
            documentFile,
            startPage,
            false,
            isFromSplash,
            isCheckVersion = isCheckVersion
        )
    }

    /**
     * The File overload always starts at page 1, unlike the model overload, which falls back to
     * page 0.
     */
    fun openOfficeFile(file: File, isCheckVersion: Boolean = false) {
        baseActivity?.let {
            FileUtility.openFile(it, file, 1, isCheckVersion = isCheckVersion)
        }
    }

    /**
     * Change theme app: Dark or Light
     */
    private fun onListenChangeTheme() {
        val eventsBus = RxBus.listen(EventsBus::class.java)
        // The subscription handles one RELOAD_THEME and then disposes itself. Any later theme
        // event reaching this same fragment instance is ignored. Other events leave the
        // subscription alive until onDestroy, or until a recreated view replaces it here.
        onDisposableTheme()
        eventsBusDisposableTheme = eventsBus.subscribe { bus: EventsBus? ->
            if (EventsBus.RELOAD_THEME == bus) {
                // The new theme is applied to the host activity; with no BaseActivity host the
                // event still disposes the subscription.
                baseActivity?.let { activity -> ThemeUtils.changeToTheme(activity) }
                onDisposableTheme()
            }
        }
    }

    /**
     * Sends an explicit ACTION_APPWIDGET_UPDATE broadcast to PdfAppWidgetProvider with the IDs of
     * all its placed widgets and an optional Parcelable payload.
     */
    fun updateMyWidgets(context: Context, data: Parcelable?) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // With no widgets placed this is an empty array, and the broadcast is still sent.
        val appWidgetIds =
            appWidgetManager.getAppWidgetIds(ComponentName(context, PdfAppWidgetProvider::class.java))
        val intent = Intent(context, PdfAppWidgetProvider::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra("WIDGET_IDS_KEY", appWidgetIds)
        // A null data argument is stored as a null extra under WIDGET_DATA_KEY.
        intent.putExtra("WIDGET_DATA_KEY", data)
        context.sendBroadcast(intent)
    }
}
