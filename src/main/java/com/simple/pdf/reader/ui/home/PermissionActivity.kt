/*
 * Asks for file storage access on a dedicated screen, then moves on to the main screen or, on
 * back, to language selection. Allow runs PermissionUtils with two launchers registered at
 * construction: one for the system permission dialog and one for a settings screen. Each
 * launcher's result leads to onNavMainActivity with the granted state. Every step logs an
 * analytics event and shows a toast, with the _firsttime or _gsc variant picked by the
 * getPermission flag, which navigation to the main screen clears. On destroy, unless the main
 * screen is up, shared app state is reset through exitApp.
 */
package com.simple.pdf.reader.ui.home

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.simple.pdf.reader.ads.AdsManager
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.Logger.showLogError
import com.simple.pdf.reader.databinding.UiPermissionFragmentBinding
import com.simple.pdf.reader.ui.base.BaseActivity
import com.simple.pdf.reader.ui.chooselanguage.ChooseLanguageActivity
import com.simple.pdf.reader.ui.main.BaseOpenActivity
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.NotificationUtil
import com.simple.pdf.reader.utils.SharePreferenceUtils

class PermissionActivity : BaseActivity<UiPermissionFragmentBinding>() {
    /**
     * Set only by back on a first-time visit; it stops exitApp from clearing the first-time flag.
     */
    private var isBack = false
    /**
     * Registered during construction because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var pref: SharePreferenceUtils
    override val bindingInflater: (LayoutInflater) -> UiPermissionFragmentBinding
        get() = UiPermissionFragmentBinding::inflate

    init {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                try {
                    // This result carries no permission answer, so access is checked again once
                    // the settings screen closes.
                    if (AppUtils.checkExternalStoragePermission(this)) {
                        showLogError("PermissionUtils:::true:::$it")
                        onNavMainActivity(true)
                    } else {
                        showLogError("PermissionUtils:::false:::$it")
                        onNavMainActivity(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
    }

    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            try {
                // Counts as granted only if every requested permission was granted; a single
                // denial navigates as denied. An empty result map counts as granted, since all
                // returns true when there are no entries.
                val permissionGranted = permissions.all { it.value }
                if (permissionGranted) {
                    onNavMainActivity(true)
                } else {
                    onNavMainActivity(false)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    override fun initData() {
        isBack = false
        pref = SharePreferenceUtils(this)
        binding.apply {
            imgBack.setOnClickListener {
                // On a first-time visit the flag is written again as true and isBack is set, so
                // the later destroy keeps the flag and the next visit still counts as first time.
                if (pref.getPermission()) {
                    pref.setPermission(true)
                    isBack = true
                    AppUtils.logEventFirebase("grantfile_back_firsttime")
                    Logger.showToast(this@PermissionActivity, "grantfile_back_firsttime")
                } else {
                    AppUtils.logEventFirebase("grantfile_back_gsc")
                    Logger.showToast(this@PermissionActivity, "grantfile_back_gsc")
                }
                val intent = Intent(this@PermissionActivity, ChooseLanguageActivity::class.java)
                intent.putExtra(ChooseLanguageActivity.IS_FROM_SETTING, false)
                // Clearing the task also destroys this screen, which then runs onDestroy.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
            btnDialogConfirm.setOnClickListener {
                if (pref.getPermission()) {
                    AppUtils.logEventFirebase("grantfile_form_click_allow_firsttime")
                    Logger.showToast(this@PermissionActivity, "grantfile_form_click_allow_firsttime")
                } else {
                    AppUtils.logEventFirebase("grantfile_form_click_allow_gsc")
                    Logger.showToast(this@PermissionActivity, "grantfile_form_click_allow_gsc")
                }
                // callbackPermission does nothing. The outcome arrives through resultLauncher or
                // requestPermissionLauncher, and both of them navigate.
                PermissionUtils(true, null, this@PermissionActivity, resultLauncher, requestPermissionLauncher, callbackPermission = {})
                    .requestPermission(false)
            }
            btnDialogDeny.setOnClickListener {
                if (pref.getPermission()) {
                    AppUtils.logEventFirebase("grantfile_form_click_later_firsttime")
                    Logger.showToast(this@PermissionActivity, "grantfile_form_click_later_firsttime")
                } else {
                    AppUtils.logEventFirebase("grantfile_form_click_later_gsc")
                    Logger.showToast(this@PermissionActivity, "grantfile_form_click_later_gsc")
                }
                // Deny skips the outcome events, since the click event above already records the
                // choice, and navigates as not granted.
                onNavMainActivity(false, false)
            }

        }
    }

    override fun initEvents() {
        // pref is lateinit and assigned in initData, so initData must run first; otherwise reading
        // it throws UninitializedPropertyAccessException.
        if (pref.getPermission()) {
            AppUtils.logEventFirebase("grantfile_sc_firsttime")
            Logger.showToast((this@PermissionActivity), "grantfile_sc_firsttime")
        } else {
            AppUtils.logEventFirebase("grantfile_sc")
            Logger.showToast((this@PermissionActivity), "grantfile_sc")
        }
    }

    /**
     * Both defaults match the denial paths. With isSendLog, one of four outcome events is picked
     * by the first-time flag and isGranted: flag true and granted gives
     * grantfile_form_accept_permiss_firsttime. The flag is then cleared whether or not anything
     * was logged.
     */
    private fun onNavMainActivity(isGranted: Boolean =false, isSendLog: Boolean = true) {
        if (isSendLog) {
            if (pref.getPermission()) {
                if (isGranted) {
                    AppUtils.logEventFirebase("grantfile_form_accept_permiss_firsttime")
                    Logger.showToast((this@PermissionActivity), "grantfile_form_accept_permiss_firsttime")
                } else {
                    AppUtils.logEventFirebase("grantfile_form_deny_permission_firsttime")
                    Logger.showToast((this@PermissionActivity), "grantfile_form_deny_permission_firsttime")
                }
            } else  {
                if (isGranted) {
                    AppUtils.logEventFirebase("grantfile_form_accept_permission_gsc")
                    Logger.showToast((this@PermissionActivity), "grantfile_form_accept_permission_gsc")
                } else {
                    AppUtils.logEventFirebase("grantfile_form_deny_permission_gsc")
                    Logger.showToast((this@PermissionActivity), "grantfile_form_deny_permission_gsc")
                }
            }
        }
        pref.setPermission(false)
        val intent = Intent(this@PermissionActivity, MainActivity::class.java)
        // The main screen opens in a new, cleared task that replaces this one, and the outcome
        // goes along as the boolean extra isGranted.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("isGranted", isGranted)
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        // This screen clears its task as it starts, so an active main screen is the one started
        // from here (by a choice or by the grant being seen), which is up before this is destroyed:
        // its state stays, and only the first-time flag is cleared.
        if (!MainActivity.active) exitApp() else pref.setPermission(false)
        super.onDestroy()
    }

    /**
     * This runs on every destroy but the finish after going to the main screen, and resets shared
     * MainActivity, NotificationUtil, BaseOpenActivity and AdsManager state.
     */
    private fun exitApp() {
        MainActivity.active = false
        MainActivity.isFocus = false
        NotificationUtil.isBackEvent = true
        BaseOpenActivity.isFirst = true
        AdsManager.isFirst = false
        AdsManager.isFirstShowConcentByDenyAll = false
        // Dropping the stored interstitial and clearing the error flag leaves AdsManager with no
        // loaded ad and no recorded load failure.
        AdsManager.getInstance().mInterstitialAd = null
        AdsManager.getInstance().loadAdsError = false
        // When back was used on a first-time visit, the flag is kept so the next visit is still
        // treated as first time.
        if (!isBack)
            pref.setPermission(false)
    }

}
