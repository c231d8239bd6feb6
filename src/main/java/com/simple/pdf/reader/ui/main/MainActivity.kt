/*
 * Hosts the app's home screen: it adds a HomeFragment, wires the toolbar, search field and side
 * drawer, and forwards search and filter requests to that fragment. Setup runs in initData, which
 * starts the file-watching service, reads notification extras and shows the stored language's
 * flag, then in initEvents, which routes clicks through onClick. State shared with other screens
 * lives in the companion flags and in GlobalConstants and AdsManager statics. onResume reads and
 * then clears the GlobalConstants flags to decide on the rating prompt. Purchase and progress
 * events come in over RxBus, and exitApp resets the statics and disposes that subscription when
 * the activity is destroyed.
 */
package com.simple.pdf.reader.ui.main

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.simple.pdf.reader.R
import com.simple.pdf.reader.ads.AdsManager
import com.simple.pdf.reader.billing.IAPActivity
import com.simple.pdf.reader.common.EventsBus
import com.simple.pdf.reader.common.GlobalConstants
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.common.RxBus
import com.simple.pdf.reader.common.gone
import com.simple.pdf.reader.common.listenClickViews
import com.simple.pdf.reader.common.showKeyboard
import com.simple.pdf.reader.common.visible
import com.simple.pdf.reader.databinding.UiMainActivityBinding
import com.simple.pdf.reader.ui.base.BaseActivity
import com.simple.pdf.reader.ui.chooselanguage.ChooseLanguageActivity
import com.simple.pdf.reader.ui.chooselanguage.Language
import com.simple.pdf.reader.ui.download.DowloadActivity
import com.simple.pdf.reader.ui.folder.FolderActivity
import com.simple.pdf.reader.ui.home.HomeFragment
import com.simple.pdf.reader.ui.home.WebviewActivity
import com.simple.pdf.reader.ui.home.dialog.ExitDialog
import com.simple.pdf.reader.ui.home.dialog.RatingAppDialog
import com.simple.pdf.reader.ui.home.model.DialogConfigs
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.MyFirebaseMessagingService
import com.simple.pdf.reader.utils.NotificationUtil
import com.simple.pdf.reader.utils.PdfAppWidgetProvider
import com.simple.pdf.reader.utils.handleNewFile.Actions
import com.simple.pdf.reader.utils.handleNewFile.CheckFileEndlessService
import com.simple.pdf.reader.utils.handleNewFile.ServiceState
import com.simple.pdf.reader.utils.handleNewFile.getServiceState
import com.simple.pdf.reader.utils.handleNewFile.log
import com.wada811.databindingktx.dataBinding
import io.reactivex.disposables.Disposable
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<UiMainActivityBinding>(), View.OnClickListener {
    /**
     * Set once in initData. It is the only route from this activity to the fragment, so every
     * search, filter and view-mode call is a no-op while it is null.
     */
    private var homeFragment: HomeFragment? = null
    /**
     * Kept so exitApp can dispose the RxBus subscription; otherwise events could still reach a
     * destroyed activity.
     */
    private var eventsBusListener: Disposable? = null
    /**
     * Filled from the launch intent's extras in initData, and left as the empty string when the
     * extra is missing, so the property is never null.
     */
    var typeNotification: String = ""
    var deepLink: String = ""
    /**
     * Holds the most recently built progress dialog. hideDialog dismisses it but keeps the
     * reference.
     */
    private var progressDialog: AlertDialog? = null
    private var cachedExitNativeAd: NativeAd? = null
    private var preloadExitAdJob: Job? = null

    override val bindingInflater: (LayoutInflater) -> UiMainActivityBinding
        get() = UiMainActivityBinding::inflate

    companion object {
        /**
         * Companion flags are shared by every instance and outlive the activity object. exitApp
         * resets isFocus and active.
         */
        var isFocus = false
        var isRequestPermission = false
        /**
         * Set to true in initData and onResume and to false only in exitApp. onDestroy reads it
         * before exitApp runs.
         */
        var active = false
    }

    /**
     * Shows or hides the loading overlay, and does nothing once the activity is finishing.
     * Exceptions are printed, not rethrown, so callers need no guard.
     */
    fun setVisibleLoadingAd(isVisible: Boolean) {
        try {
            try {
                if (!isFinishing && binding.frLoadingAd != null) {
                    if (isVisible) {
                        binding.frLoadingAd.visibility = View.VISIBLE
                    } else {
                        binding.frLoadingAd.visibility = View.GONE
                    }
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // isFocus is only ever set to true here; a loss of focus does not reset it.
        if (hasWindowFocus) {
            isFocus = hasWindowFocus
            // Immersive flags are cleared by the system when focus moves elsewhere, so they are
            // re-applied each time the window regains focus.
            BarUtils.setNavBarColor(window, Color.WHITE)
            fullScreen(window.decorView)
        } else {
            try {
                // When focus goes to another window, such as a dialog, the reflected
                // WindowManagerGlobal instance supplies every root view in the process, so those
                // windows can be made fullscreen as well.
                val method = Class.forName("android.view.WindowManagerGlobal")
                    .getMethod("getInstance")
                val windowManagerGlobal = method.invoke(null)
                val viewsField = Class.forName("android.view.WindowManagerGlobal")
                    .getDeclaredField("mViews")
                viewsField.isAccessible = true
                val views: java.util.ArrayList<View> =
                    viewsField.get(windowManagerGlobal) as java.util.ArrayList<View>
                for (viewItem in views) {
                    fullScreen(viewItem)
                    // Re-applies the flags whenever the system changes that view's UI visibility,
                    // for example when swiping reveals the bars. Each pass replaces the view's
                    // previous listener rather than adding another one.
                    viewItem.setOnSystemUiVisibilityChangeListener {
                        fullScreen(viewItem)
                    }
                }
            } catch (e: Exception) {
                // Hidden-API reflection can fail on some Android versions; any failure just leaves
                // the other windows with their current flags.
                e.printStackTrace()
            }
        }
    }


    override fun initData() {

        active = true

        NotificationUtil.isBackEvent = false
        // Started here rather than in onResume, so the service receives START once per creation of
        // the activity.
        startServiceHandleNewFile(Actions.START)
        val fragment = HomeFragment()
        homeFragment = fragment
        // Created and stored before anything that calls into homeFragment. The coroutine below
        // captures the local reference so that it can reach the same instance.
        loadFragment(fragment)

        if (intent.getBooleanExtra("isGranted", false)) {
            // The one-second delay gives the fragment transaction time to commit before
            // requestNotification runs. Failures are printed and not propagated.
            MainScope().launch {
                try {
                    delay(1000)
                    fragment.requestNotification()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }

        // The build number is appended outside the formatted string, so it always follows the
        // formatted text.
        binding.llNavView.vlNavAppContent.text = getString(
            R.string.vl_version_name, "2.4.0"
        ) + "(168)"

        typeNotification = intent.extras?.getString(MyFirebaseMessagingService.TYPE_NOTI) ?: ""
        Logger.showLogError("typeNotification:::::$typeNotification")

        // A notification of this type sends the user straight to the store listing while the home
        // screen still loads behind it.
        if (typeNotification == "notification6") {
            AppUtils.gotoMarket(this)
        }

        deepLink = intent.extras?.getString(MyFirebaseMessagingService.DEEPLINK) ?: ""

        // Each entry pairs a language code with its display name and a flag drawable. The lookup
        // below compares codes by exact equality.
        val languageList = arrayListOf(
            Language("af", "Afrikaanse taal", R.drawable.afrikaans),
            Language("ar", "اللغة العربية", R.drawable.arabic),
            Language("bn", "বাংলা ভাষা", R.drawable.bengali),
            Language("cs", "Český jazyk", R.drawable.czech),
            Language("de", "Deutsche Sprache", R.drawable.germany),
            Language("nl", "Nederlandse taal", R.drawable.ducth),
            Language("hi", "हिंदी भाषा", R.drawable.hindi),
            Language("in", "Bahasa Indonesia", R.drawable.indo),
            Language("ga", "Gaeilge", R.drawable.irish),
            Language("it", "Lingua italiana", R.drawable.italy),
            Language("ja", "日本語", R.drawable.japan),
            Language("ko", "한국어", R.drawable.korea),
            Language("en", "English", R.drawable.english),
            Language("ml", "മലയാള ഭാഷ", R.drawable.hindi),
            Language("pt", "Língua portuguesa", R.drawable.potugal),
            Language("es", "Idioma español", R.drawable.spanish),
            Language("sv", "Svenska språket", R.drawable.swedish),
            Language("vi", "Tiếng Việt", R.drawable.vietnam),
            Language("fr", "Langue française", R.drawable.france),
            Language("el", "Ελληνική γλώσσα", R.drawable.greece),
            Language("iw", "עברית", R.drawable.israel),
            Language("hu", "Magyar nyelv", R.drawable.hungary),
            Language("ms", "Bahasa Melayu", R.drawable.malaysia),
            Language("pl", "Język polski", R.drawable.poland),
            Language("ro", "Limba română", R.drawable.romania),
            Language("ru", "Русский язык", R.drawable.russia),
            Language("th", "ภาษาไทย", R.drawable.thailand),
            Language("tr", "Türkçe", R.drawable.turkey),
            Language("uk", "Українська мова", R.drawable.ukraine),
            Language("uz", "O'zbek tili", R.drawable.uzbekistan),
            Language("zh", "中文", R.drawable.china),
            Language("fa", "\u0632\u0628\u0627\u0646 \u0641\u0627\u0631\u0633\u06cc", R.drawable.iran),
            Language("az", "Azərbaycan dili", R.drawable.ic_az),
            Language("bg", "Български език", R.drawable.ic_bg),
            Language("ca", "Llengua catalana", R.drawable.ic_ca),
            Language("da", "Dansk sprog", R.drawable.ic_da),
            Language("fi", "Suomen kieli", R.drawable.ic_fi),
            Language("kk", "\u049a\u0430\u0437\u0430\u049b \u0442\u0456\u043b\u0456", R.drawable.ic_kk),
            Language("lt", "Lietuvių kalba", R.drawable.ic_lt),
            Language("lv", "Latviešu valoda", R.drawable.ic_lv),
            Language("no", "Norsk språk", R.drawable.ic_no),
            Language("sk", "Slovenský jazyk", R.drawable.ic_sk),
            Language("hr", "Hrvatski jezik", R.drawable.ic_hr),
        )

        try {
            val sysLanguage = Locale.getDefault().language
            val preferences: SharedPreferences =
                getSharedPreferences("PREF_PDF_READER", MODE_PRIVATE)
            // The stored choice wins; if nothing is stored, the system language is used. For
            // example, with nothing stored and a system language of "en", the English flag is
            // shown.
            val storeLanguage = preferences.getString(
                "code_language", sysLanguage
            )
            // first() throws when no entry matches, for instance for a code such as "he" that is
            // not in the list. The empty catch then leaves the flag image unchanged.
            val language = languageList.filter { it.code == storeLanguage }.first()
            Glide.with(this).load(language.img).into(binding.llNavView.ivLanguage)
        } catch (ignored: Exception) {
        }

        onListenEventBus()

        preloadExitAd(this)

    }

    private fun api24andAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    @Suppress("deprecation")
    private fun updateResourcesLocale(context: Context, locale: Locale): Context {
        val configuration: Configuration = context.getResources().getConfiguration()
        configuration.locale = locale
        return context.createConfigurationContext(configuration)
    }

    fun onOderFile() {
        homeFragment?.onFilterFile()
    }

    @Suppress("deprecation")
    private fun updateResourcesLocaleLegacy(context: Context, locale: Locale): Context {
        val resources: Resources = context.getResources()
        val configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, context.getResources().displayMetrics)
        return context
    }

    val dataBinding: UiMainActivityBinding by dataBinding()

    override fun initEvents() {
        // Every view listed here sends its clicks to onClick. The choose-language row is handled
        // separately just below.
        listenClickViews(
            this,
            binding.imvHomeMenuNav,
            binding.imvHomeToolbarFolder2,
            binding.imvHomeToolbarSearch,
            binding.imvHomeSearchClose,
            binding.llNavView.llMenuLanguage,
            binding.llNavView.llMenuPrivacy,
            binding.llNavView.llMenuHelpSupport,
            binding.llNavView.llMenuDowload,
            binding.llNavView.llMenuShare,
            binding.llNavView.llMenuFeedback,
            binding.llNavView.llMenuRateUs,
            binding.llNavView.llGoToPremium
        )

        binding.llNavView.llMenuChooseLanguage.setOnClickListener {
            val intent = Intent(this, ChooseLanguageActivity::class.java)
            intent.putExtra(ChooseLanguageActivity.IS_FROM_SETTING, true)
            startActivity(intent)
            Logger.showLogError("ScreenLanguage")
            AppUtils.logEventFirebase("ScreenLanguage")
            Logger.showToast(this, "ScreenLanguage")
        }


        // Submits and edits both go to onSearchFile, so results follow each keystroke. Returning
        // false leaves the SearchView's own default handling in place.
        binding.edtHomeSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                onSearchFile(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                onSearchFile(newText)
                return false
            }
        })

    }

    /**
     * Uses add, not replace, so calling this again would stack a second fragment in the container.
     * The tag of a newly created fragment is null, so this one is added without a tag.
     */
    private fun loadFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fm_main_container, fragment, fragment.tag)
        transaction.commit()
    }

    override fun onClick(v: View?) {

        // Runs before the dispatch, so every branch below is guarded against rapid repeated taps.
        // A null view matches no branch.
        MultiClickPreventer.preventMultiClick(v)

        when (v?.id) {
            R.id.imv_home_menu_nav -> {
                binding.drawerLayout.openDrawer(GravityCompat.START)
                AppUtils.logEventFirebase("click_home_menu_main")
                Logger.showToast(this, "click_home_menu_main")
            }
            R.id.imv_home_toolbar_search -> {
                // Switching toolbars, focusing the field and opening the keyboard happen before
                // the fragment is told that search mode has started.
                gone(binding.llHomeToolbar)
                visible(binding.llHomeToolbarSearch)

                binding.edtHomeSearchView.requestFocus()
                showKeyboard(this)
                onHandleViewSearch(true)
                AppUtils.logEventFirebase("click_home_search_active_form")
                Logger.showToast(this, "click_home_search_active_form")
            }
            R.id.imv_home_search_close -> {
                visible(binding.llHomeToolbar)
                gone(binding.llHomeToolbarSearch)

                // Passing false clears the text without submitting. Because onQueryTextChange
                // still fires, a non-empty query also sends an empty search to the fragment.
                binding.edtHomeSearchView.setQuery("", false)
                onHandleViewSearch(false)
                AppUtils.logEventFirebase("click_home_close_search")
                Logger.showToast(this, "click_home_close_search")
            }
            R.id.imv_home_toolbar_folder2 -> {
                // DefaultDIR is a static value read by FolderActivity, so it has to be set before
                // that screen is started. Here it is the external storage root.
                DialogConfigs.DEFAULT_DIR = Environment.getExternalStorageDirectory().absolutePath
                onNextScreen(FolderActivity::class.java, null, false)
                AppUtils.logEventFirebase("click_home_folder_main")
                Logger.showToast(this, "click_home_folder_main")
            }
            R.id.ll_menu_language -> {
                // This row only closes the drawer and logs the click. Picking a language goes
                // through the choose-language row instead.
                binding.drawerLayout.closeDrawers()
                AppUtils.logEventFirebase("click_leftmenu_language")
                Logger.showToast(this, "click_leftmenu_language")
            }
            R.id.ll_menu_privacy -> {
                binding.drawerLayout.closeDrawers()
                AppUtils.logEventFirebase("click_leftmenu_privacy")
                Logger.showToast(this, "click_leftmenu_privacy")
                gotoPrivacyPolicy()
            }
            R.id.ll_menu_help_support -> {
                binding.drawerLayout.closeDrawers()
                val bundle = Bundle()
                // WebviewActivity receives its title under KEY_BUNDLE_SCREEN and the page address
                // under KEY_BUNDLE_DATA.
                bundle.putString("KEY_BUNDLE_SCREEN", getString(R.string.vl_help_support))
                bundle.putString(
                    "KEY_BUNDLE_DATA", "https://help.sampleapp.example/help-support"
                )
                onNextScreen(
                    WebviewActivity::class.java, bundle, false
                )
                AppUtils.logEventFirebase("click_leftmenu_helpsupport")
                Logger.showToast(this, "click_leftmenu_helpsupport")
            }
            R.id.ll_menu_dowload -> {
                AppUtils.logEventFirebase("click_leftmenu_downloadebooks")
                Logger.showToast(this, "click_leftmenu_downloadebooks")
                binding.drawerLayout.closeDrawers()
                startActivity(Intent(this, DowloadActivity::class.java))
             }
            R.id.ll_menu_share -> {
                binding.drawerLayout.closeDrawers()
                shareApplication()
                AppUtils.logEventFirebase("click_leftmenu_share")
                Logger.showToast(this, "click_leftmenu_share")
            }
            R.id.ll_menu_feedback -> {
                binding.drawerLayout.closeDrawers()
                sendEmailFeedback()
                AppUtils.logEventFirebase("click_leftmenu_feedbackus")
                Logger.showToast(this, "click_leftmenu_feedbackus")
            }
            R.id.ll_menu_rate_us -> {
                binding.drawerLayout.closeDrawers()
                ratingApp()
                AppUtils.logEventFirebase("click_leftmenu_rateus")
                Logger.showToast(this, "click_leftmenu_rateus")
            }
            R.id.ll_go_to_premium -> {
                binding.drawerLayout.closeDrawers()
                AppUtils.logEventFirebase("click_leftmenu_remove_ad")
                Logger.showToast(this, "click_leftmenu_remove_ad")
                // isForceIAP set to false opens the purchase screen as an optional offer.
                onNextScreen(
                    IAPActivity::class.java,
                    bundleOf(
                        "isForceIAP" to false
                    ),
                    false
                )
            }
        }
    }

    /**
     * Every query goes to the fragment, including the empty one. The query's emptiness only
     * decides which analytics event is logged.
     */
    private fun onSearchFile(query: String) {
        homeFragment?.onSearchFile(query)
        if (query.isEmpty()) {
            AppUtils.logEventFirebase("click_home_clear_text")
            Logger.showToast(this, "click_home_clear_text")
        } else {
            AppUtils.logEventFirebase("click_home_search_after_input")
            Logger.showToast(this, "click_home_search_after_input")
        }
    }

    private fun onHandleViewSearch(isSearchView: Boolean) {
        homeFragment?.onHandleViewSearch(isSearchView)
    }

    /**
     * If the dialog reports that the user rated, the rate-us row is hidden for the rest of this
     * activity's life. onResume can also hide it again based on the stored counter.
     */
    private fun ratingApp() {
        RatingAppDialog(this, object : RatingAppDialog.onRatingAppListener {
            override fun onRatingListener(isRating: Boolean) {
                if (isRating) {
                    gone(binding.llNavView.llMenuRateUs)
                }
            }

        }).show()
    }

    private fun sendEmailFeedback() {
        try {
            // ACTION_SEND carries the recipient and subject, and the ACTION_SENDTO mailto:
            // selector limits the chooser to apps that handle email.
            val emailSelectorIntent = Intent(Intent.ACTION_SENDTO)
            emailSelectorIntent.data = Uri.parse("mailto:")
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@sampleapp.example"))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback to the app PDF Reader")
            emailIntent.selector = emailSelectorIntent
            startActivity(Intent.createChooser(emailIntent, "Send email..."))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            active = true
            BarUtils.setNavBarColor(window, Color.WHITE)
            fullScreen(window.decorView)
            setVisibleLoadingAd(false)

            // A missing preferences object counts as 0. For example, a value of 3 with
            // isFromOfficeView equal to true, isShowRating false and isCreateFile null shows the
            // dialog, while a value of 15 or more only hides the rate-us row.
            val rateUs = sharedPreferences?.getValueInteger("KEY_SHOW_RATE_US", 0) ?: 0
              if (rateUs < 15) {
                if (!isFinishing && GlobalConstants.isFromOfficeView == true) {
                    // isCreateFile is nullable, so null and false both allow the dialog, and only
                    // true blocks it.
                    if (!GlobalConstants.isShowRating && (GlobalConstants.isCreateFile == null || !GlobalConstants.isCreateFile!!)) {
                        try {
                            RatingAppDialog(this, object : RatingAppDialog.onRatingAppListener {
                                override fun onRatingListener(isRating: Boolean) {
                                    if (isRating) {
                                        gone(binding.llNavView.llMenuRateUs)
                                    }
                                }
                            }).show()
                        } catch (e: Exception) {
                        }
                    }
                }
            } else gone(binding.llNavView.llMenuRateUs)

            if (AppUtils.checkPurchasePayment(this)) {
                gone(binding.llNavView.llGoToPremium)
            }
            // Both flags are cleared after they are checked, so the prompt is considered only on
            // the first resume after they are set. Moving these lines above the check would stop
            // the prompt from ever showing.
            GlobalConstants.isFromOfficeView = null
            GlobalConstants.isCreateFile = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back does not finish the activity directly. The activity leaves only if ExitDialog calls the
     * first callback, which runs super.onBackPressed.
     */
    override fun onBackPressed() {
        try {
            if (!isFinishing) {
                // cachedExitNativeAd is passed as it stands and may be null.
                ExitDialog(this, cachedExitNativeAd, {
                    try {
                        super.onBackPressed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                    preloadExitAd(this)
                }).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any progress dialog before the window goes away.
        hideDialog()
        // Must be checked before exitApp, which sets active to false; in the other order the exit
        // notification would never be initialised.
        if (active) {
            NotificationUtil.initNotificationExit(this)
        }
        exitApp()
    }

    /**
     * Resets the process-wide flags in this activity, BaseOpenActivity and AdsManager, so a later
     * launch begins from the same state as a fresh start. It also drops the loaded interstitial.
     */
    private fun exitApp() {
        preloadExitAdJob?.cancel()
        active = false
        isFocus = false
        NotificationUtil.isBackEvent = true
        BaseOpenActivity.isFirst = true
        AdsManager.isFirst = false
        AdsManager.isFirstShowConcentByDenyAll = false
        AdsManager.getInstance().mInterstitialAd = null

        AdsManager.getInstance().loadAdsError = false
        eventsBusListener?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    private fun startServiceHandleNewFile(action: Actions) {
        try {
            log("getServiceState the :" + getServiceState(this))
            // A STOP request is skipped when the service is already stopped. START is always sent,
            // with the action name carried as the intent action.
            if (getServiceState(this) == ServiceState.STOPPED && action == Actions.STOP) return
            val intent = Intent(this, CheckFileEndlessService::class.java)
            intent.action = action.name
            // From API 26 on, services started this way use startForegroundService, and the
            // started service has to call startForeground shortly afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, intent)
            } else {
                startService(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun onListenEventBus() {
        // The returned Disposable is stored so that exitApp can end the subscription. Errors from
        // the stream are only printed.
        eventsBusListener = RxBus.listen(
            EventsBus::class.java
        ).subscribe({ event: EventsBus? ->
            if (event == EventsBus.RELOAD_PURCHASE) {
                // A purchase hides the premium row; without one, preloadExitAd is called instead.
                if (AppUtils.checkPurchasePayment(this)) {
                    Log.e("Mainactivity", "RELOAD_PURCHASE:... " + AppUtils.checkPurchase(this))
                    gone(binding.llNavView.llGoToPremium)
                } else {
                    preloadExitAd(this)
                }
            } else if (event == EventsBus.SHOW_PROGRESS) {
                // SHOW_PROGRESS and HIDE_PROGRESS let other screens control this activity's
                // blocking progress dialog.
                showDialog()
            } else if (event == EventsBus.HIDE_PROGRESS) {
                hideDialog()
            }
        }, { it.printStackTrace() })
    }

    /**
     * The dialog cannot be cancelled by the user. Each SHOW_PROGRESS dismisses the one showing,
     * builds a new dialog and stores it in progressDialog.
     */
    private fun showDialog() {
        try {
            hideDialog()
            val builder = AlertDialog.Builder(this, R.style.FullscreenDialogStyle)
            builder.setCancelable(false)
            builder.setView(R.layout.progress_dialog_layout)
            progressDialog = builder.create()
            progressDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dismissing an already dismissed dialog has no effect, so calling this repeatedly, as
     * showDialog and onDestroy do, causes no harm.
     */
    private fun hideDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Public counterpart of the close-search click, without the analytics calls. The query is
     * cleared only when it is not empty, so no extra empty search is sent to the fragment.
     */
    fun closeSearchView() {
        visible(binding.llHomeToolbar)
        gone(binding.llHomeToolbarSearch)

        if (binding.edtHomeSearchView.query.isNotEmpty()) {
            binding.edtHomeSearchView.setQuery("", false)
        }
        onHandleViewSearch(false)
    }

    /**
     * Hides the status and navigation bars with sticky immersive mode, in which bars revealed by a
     * swipe hide again by themselves. The layout flags keep content laid out behind the bars, so
     * it does not shift when they appear.
     */
    private fun fullScreen(view: View) {
        view.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Sends one update broadcast to PdfAppWidgetProvider containing every widget id it owns and
     * the given parcelable, under custom keys that the provider has to read. With no widgets
     * placed, an empty id array is still sent.
     */
    fun updateMyWidgets(context: Context, data: Parcelable?) {
        val widgetManager = AppWidgetManager.getInstance(context)
        val ids =
            widgetManager.getAppWidgetIds(ComponentName(context, PdfAppWidgetProvider::class.java))
        val updateIntent = Intent(context, PdfAppWidgetProvider::class.java)
        updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        updateIntent.putExtra("WIDGET_IDS_KEY", ids)
        updateIntent.putExtra("WIDGET_DATA_KEY", data)
        context.sendBroadcast(updateIntent)
    }

    private fun preloadExitAd(context: Context) {
    }
}
