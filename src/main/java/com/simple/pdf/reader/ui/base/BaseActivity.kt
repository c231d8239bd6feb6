/*
 * Base for screens built on a view binding. onCreate applies the theme, inflates the subclass's
 * binding and sets it as content, creates the preference helper, sets app-open resume ads, then
 * calls initData and initEvents in that order. The binding exists from that inflation until
 * onDestroy clears it. Shared helpers start activities, replace or stack fragments, share a file
 * or the app's store link, open the privacy page in WebviewActivity, and load a banner ad only for
 * users without a purchase.
 */
package com.simple.pdf.reader.ui.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.ViewExtensions
import com.simple.pdf.reader.ui.home.WebviewActivity
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.SharePreferenceUtils
import com.simple.pdf.reader.utils.ThemeUtils
import java.io.File

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    private var _binding: ViewBinding? = null

    var sharedPreferences: SharePreferenceUtils? = null

    /**
     * Unchecked cast of the stored binding, so it only holds a usable value after onCreate
     * inflates it and before onDestroy clears it.
     */
    protected val binding: VB get() = _binding as VB
    abstract val bindingInflater: (LayoutInflater) -> VB
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // When the activity is already finishing or destroyed, all setup is skipped, including
            // initData and initEvents.
            if (!isFinishing && !isDestroyed) {
                // The theme is applied before inflation so that the inflated views pick it up.
                ThemeUtils.onActivityCreateSetTheme(this)
                _binding = bindingInflater(layoutInflater)
                setContentView(binding.root)
                // Created before initData runs, so subclass setup can already use
                // sharedPreferences.
                sharedPreferences = SharePreferenceUtils(this@BaseActivity)
                Logger.showLog("DevLog------BaseActivity---onCreate")
                showAdsOpenResume(true)
                initData()
                initEvents()
            }
        } catch (e: RuntimeException) {
            // Runtime exceptions from any setup step, including initData and initEvents, are
            // rethrown, while the other caught exceptions are only printed.
            throw e
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showAdsOpenResume(isEnableAds: Boolean) {
        try {
            Logger.showLog("DevLog-----showAdsOpenResume:${AppUtils.checkTimeShowAds(this, 1)}")
            // A purchase, or a true result from the time check with argument 1, turns resume ads
            // off whatever isEnableAds says. For example, a purchased user calling
            // showAdsOpenResume(true) still gets disableAppResume.
            if (AppUtils.checkPurchase(this) || AppUtils.checkTimeShowAds(this, 1)) {
                AppOpenManager.getInstance().disableAppResume()
            } else {
                if (isEnableAds) {
                    AppOpenManager.getInstance().enableAppResume()
                } else {
                    AppOpenManager.getInstance().disableAppResume()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the destroyed activity's views are no longer held through binding.
        _binding = null
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
    }

    /*INIT EVENTS*/
    abstract fun initEvents()

    /*INIT DATA*/
    abstract fun initData()


    fun onNextScreen(nextActivity: Class<*>, bundle: Bundle?, isFinish: Boolean) {
        val intent = Intent(this, nextActivity)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        // finish runs after startActivity, so the current screen closes once the next one is
        // launched.
        if (isFinish) finish()
    }

    /**
     * Opens the screen in a new task, clearing the existing back stack.
     */
    fun onNextScreenClearTop(nextActivity: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, nextActivity)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    fun replaceFragment(fragment: Fragment, bundle: Bundle?, containerId: Int) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (bundle != null) {
            fragment.arguments = bundle
        }
        // A replace is not put on the back stack, unlike addFragment, so Back does not bring the
        // previous fragment back.
        transaction.replace(containerId, fragment)
        transaction.commit()
    }

    fun addFragment(fragment: Fragment, bundle: Bundle?, containerId: Int) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (bundle != null) {
            fragment.arguments = bundle
        }
        transaction.add(containerId, fragment)
        // Pushed onto the back stack with no name, so Back removes this added fragment.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    fun shareFile(file: File) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "file/*"
            var uri: Uri? = null
            try {
                // First tries a content URI from the FileProvider whose authority is the package
                // name plus ".provider". If that throws a RuntimeException, for example for a file
                // outside the provider's configured paths, a plain file URI is used instead.
                uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
            } catch (e: RuntimeException) {
                uri = Uri.fromFile(file)
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(intent, "Share Document!"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareApplication() {
        // Uses a fixed package id when packageName is null, and that id is put into a store
        // details link sent as plain text.
        val appPackageName = this.packageName ?: "pdf.reader.pdf.viewer.all.document.reader.office.viewer"
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$appPackageName"
            )
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.vl_share))
        startActivity(shareIntent)
    }

    fun gotoPrivacyPolicy() {
        val bundle = Bundle()
        // The page title and address are passed under these two keys, and the current screen is
        // not finished, so Back returns here.
        bundle.putString("KEY_BUNDLE_SCREEN", getString(R.string.vl_privacy))
        bundle.putString("KEY_BUNDLE_DATA", "https://privacy.example/policy")
        onNextScreen(WebviewActivity::class.java, bundle, false)
    }

    fun onLoadBannerAds(uuidAds: String, llBannerAds: View) {
        // Users without a purchase get a banner loaded by uuidAds, and llBannerAds is left as it
        // is. Purchased users get the container hidden and no load.
        if (!AppUtils.checkPurchase(this)) {
            AperoAd.getInstance().loadBanner(this, uuidAds)
        } else {
            ViewExtensions.gone(llBannerAds)
        }
    }
}
