/*
 * Hosts the office document viewer on top of NUIActivity and adds the app's own start-up, tracking
 * and version gating around its lifecycle. On create it registers two process-wide handler objects
 * with Utilities and reads the launch flags. When the launch came from a notification, it also
 * logs an analytics event chosen by the notification text and the saved language. Each start sets
 * up the keyboard layout workaround and, for splash launches, may show a blocking update dialog
 * driven by a cached JSON config; each stop undoes the workaround. Resume and destroy set and
 * clear NotificationUtil.isOpenOffice.
 */
package com.simple.pdf.reader.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.artifex.sonui.a_2
import com.artifex.sonui.d
import com.artifex.sonui.editor.NUIActivity
import com.artifex.sonui.editor.Utilities
import com.artifex.sonui.g
import com.artifex.sonui.h
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.simple.pdf.reader.PdfReadeApplication
import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.Logger.showLog
import com.simple.pdf.reader.common.Logger.showLogError
import com.simple.pdf.reader.ui.home.dialog.UpdateVersionDialog
import com.simple.pdf.reader.ui.home.model.VersionConfigModel
import com.simple.pdf.reader.utils.AndroidBug5497Workaround
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.NotificationUtil
import com.simple.pdf.reader.utils.SharePreferenceUtils
import java.util.Locale

class OfficeViewActivity : NUIActivity() {
    companion object {
        /**
         * Held in the companion so they live for the whole process: once set, later activity
         * instances reuse them instead of registering new ones.
         */
        private var persistentStorage: h? = null
        private var dataLeakHandlers: g? = null

        const val REQUEST_CAMERA_PERMISSIONS = 0x11111


        var isFocus: Boolean = false
        /**
         * Each handler is created and passed to Utilities at most once, guarded by its own null
         * check, so repeated calls from onCreate change nothing after the first. There is no
         * locking, and the only caller shown is onCreate, which runs on the main thread.
         */
        fun initSonuiHandlers() {
            // Create a persistent storage and set it as the persistent storage handler
            if (persistentStorage == null) {
                val psh = h()
                persistentStorage = psh
                Utilities.setPersistentStorage(psh)
            }
            // Create a dataleak handlers and set it as the dataleak handlers handler
            if (dataLeakHandlers == null) {
                val dlh = g()
                dataLeakHandlers = dlh
                Utilities.setDataLeakHandlers(dlh)
            }
        }
    }

    private var sonuiHelper: a_2? = null
    private var sonuiEditor: d? = null


    private var fromSplash = false

    private var isCheckVersion = false
    private var requiredVersionDialog: UpdateVersionDialog? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        showLogError("OfficeViewActivity:onActivityResult")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so both handlers are already registered when NUIActivity's
        // own creation runs.
        initSonuiHandlers()
        super.onCreate(savedInstanceState)
        Log.e("OfficeViewActivity", "onCreate  intent = $intent")
        if (intent != null) {
            // Both flags default to false when the extra is absent; fromSplash decides whether
            // onStart runs the version gate.
            fromSplash = intent.getBooleanExtra("FROM_SPLASH", false)
            isCheckVersion = intent.getBooleanExtra("IS_CHECK_VERSION", false)
            if (intent.extras != null) {
                val notifContent = intent.extras!!.getString("notificationContent")
                if (notifContent != null) {
                    showLogError("logEventFirebaseTest:notificationContent::$notifContent")
                    // The event suffix comes from the saved code_language preference and falls
                    // back to the device language, so a French device with no saved choice yields
                    // suffixes ending in _fr.
                    val languageCode = getSharedPreferences("PREF_PDF_READER", MODE_PRIVATE)
                        .getString("code_language", Locale.getDefault().language)
                    // Checks run in order and only the first match logs an event: text containing
                    // silent_notif_content_1 with language en logs open_noti_complete_reading_en.
                    // The first five branches test containment, the last needs an exact match, and
                    // text that matches none of them logs nothing.
                    if (notifContent.contains(getString(R.string.silent_notif_content_1))) {
                        AppUtils.logEventFirebase("open_noti_complete_reading_$languageCode")
                    } else if (notifContent.contains(getString(R.string.silent_notif_content_2))) {
                        AppUtils.logEventFirebase("open_noti_reminder_view_file_$languageCode")
                    } else if (notifContent.contains(getString(R.string.silent_notif_content_3))) {
                        AppUtils.logEventFirebase("open_noti_dontmiss_$languageCode")
                    } else if (notifContent.contains(getString(R.string.alarm_notif_day_content))) {
                        AppUtils.logEventFirebase("open_noti_hello_newday_$languageCode")
                    } else if (notifContent.contains(getString(R.string.alarm_notif_night_content))) {
                        AppUtils.logEventFirebase("open_noti_feed_your_brain_$languageCode")
                    } else if (notifContent == getString(R.string.notif_content_new_file)) {
                        AppUtils.logEventFirebase("open_noti_you_have_new_file_$languageCode")
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (application as PdfReadeApplication).setNotAdShowing()
        // The workaround listener is attached here and removed in onStop, so it is active only
        // while the activity is started; when getInstance returns null both steps are skipped.
        val bug5497Workaround = AndroidBug5497Workaround.getInstance(this)
        bug5497Workaround?.apply {
            setListener()
            forceReset(this@OfficeViewActivity, true)
        }
        Log.e("OfficeViewActivity", "onStart  fromSplash = $fromSplash, isCheckVersion = $isCheckVersion   ")
        // fromSplash is never reset, so the version gate runs again on every onStart, including
        // returns from the background, unless its dialog is still showing.
        if (fromSplash && requiredVersionDialog?.isShowing != true)
            checkRequiredVersion()
    }

    override fun onStop() {
        super.onStop()
        resetLayoutWhenKeyboardShowing()
        AndroidBug5497Workaround.getInstance(this)?.removeListener()
    }

    private fun resetLayoutWhenKeyboardShowing() {
        // Acts only while the soft keyboard is up: it hides the keyboard and calls forceReset with
        // false, the counterpart of the forceReset(true) done in onStart.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
            AndroidBug5497Workaround.getInstance(this)?.forceReset(this@OfficeViewActivity, false)
        }
    }

    /**
     * Returns true only when the dialog was shown. A missing or empty ver_config_firebase value,
     * or a null parse result, returns false. A null requiredVersion counts as 0, so only values
     * above 168 show the dialog: 169 shows it, 168 does not.
     */
    private fun checkRequiredVersion(): Boolean {
        val sharePreferenceUtils = SharePreferenceUtils(this)
        val versionConfig: String? = sharePreferenceUtils.getValueString("ver_config_firebase")
        showLog( "checkRequỉredVersion versionConfig: $versionConfig")
        if (!versionConfig.isNullOrEmpty()){
            val versionConfigModel = Gson().fromJson(versionConfig, VersionConfigModel::class.java)
            if (versionConfigModel != null && (versionConfigModel.requiredVersion ?: 0) > 168) {
                // The dialog leaves two ways out: update opens the store listing, and the other
                // choice calls finishAffinity, which closes this activity and those below it in
                // the task that share its affinity.
                requiredVersionDialog = UpdateVersionDialog(this, true, true, object : UpdateVersionDialog.OnUpdateVersionClickListener {
                    override fun onClickButtonDialog(isUpdateNow: Boolean) {
                        if (isUpdateNow) gotoPlayStore()
                        else finishAffinity()
                    }
                }).apply { show() }
                return true
            }
        }
        return false
    }

    fun gotoPlayStore() {
        // Falls back to a fixed package id if packageName is null.
        var packageName = packageName
        if (packageName == null) {
            packageName = "pdf.reader.pdf.viewer.all.document.reader.office.viewer"
        }
        try {
            // Tries the web listing first; if starting it throws, for instance when no app handles
            // the link, it retries with the market scheme. An exception from that second start is
            // not caught.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        } catch (exception: Exception) {
            val uri: Uri = Uri.parse("market://details?id=$packageName")
            showLog("Devlog------gotoPlayStore: " + uri.path)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the store screen out of the activity stack once the user leaves it.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            startActivity(goToMarket)
        }
    }

    override fun onDestroy() {
        // Cleared here and set in onResume, so the flag stays true from the first resume until
        // destruction, including while paused or stopped.
        NotificationUtil.isOpenOffice = false
        sonuiEditor?.a()
        showLogError("OfficeViewActivity:onDestroy")
        AppUtils.isBackingOfficeView = true
        super.onDestroy()
    }

    override fun onResume() {
        NotificationUtil.isOpenOffice = true
        sonuiEditor?.b()
        setConfigurableButtons()
        showLogError("OfficeViewActivity:onResume")
        super.onResume()
    }
}
