/*
 * Checks and requests storage access for a fragment or, when no fragment is given, for the host
 * activity. After sending the user to system settings, it polls until access is granted.
 * requestPermission stops any running poll, rebuilds the polling runnable and starts it. It then
 * opens either the all-files-access settings page (Android 11 and up) or the runtime read/write
 * dialog through the supplied launchers. The runnable lives in mRunnable and is posted on the
 * main-thread handler every 100 ms; once hasStoragePermission turns true, it reopens MainActivity
 * with an isGranted extra and logs an analytics event. askNotificationPermission separately
 * requests notification posting on Android 13 and up.
 */
package com.simple.pdf.reader.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.ui.base.BaseActivity
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.SharePreferenceUtils

/**
 * A non-null fragment always takes precedence over baseActivity for context and checks, and
 * fragment checks fail while it is not added. Every launcher is optional, and a null launcher
 * turns the matching request into a no-op.
 */
class PermissionUtils(
    private val isPermissionScreen: Boolean = false,
    private val fragment: Fragment?,
    private val baseActivity: BaseActivity<*>,
    private val resultLauncher: ActivityResultLauncher<Intent>? = null,
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>>? = null,
    private val requestPermissionNotification: ActivityResultLauncher<String>? = null,
    private val callbackIsPermission: (Boolean) -> Unit = {},
    private val callbackPermission: (Boolean) -> Unit = {},
    private val callbackCheckVersion: () -> Unit = {},
) {

    // Bound to the main looper, so the polling runnable runs on the UI thread, where it starts
    // activities and shows toasts.
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    // Assigned by initCheckPermission and replaced on every requestPermission call; it stays
    // unassigned if that method meets a fragment that is not added.
    private lateinit var mRunnable: Runnable

    // On Android 11 and up only all-files access counts. Below 6.0 there are no runtime
    // permissions, so the answer is true. In between, either read or write being granted is
    // enough. A detached fragment, a null context or any thrown exception gives false.
    fun hasStoragePermission(): Boolean {
        return try{
            fragment?.let { frag ->
                return if (frag.isAdded){
                    frag.context?.let { context ->
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Environment.isExternalStorageManager()
                        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            return true
                        } else {
                            (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                                    == PackageManager.PERMISSION_GRANTED
                                    || ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                                    == PackageManager.PERMISSION_GRANTED)
                        }
                    }?: false
                } else {
                    false
                }
            } ?:let{
                // Reached only when fragment is null; the same version rules are applied to the
                // activity as the context.
                baseActivity?.let {
                    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Environment.isExternalStorageManager()
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        return true
                    } else {
                        (ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                                == PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                                == PackageManager.PERMISSION_GRANTED)
                    }
                }?: false
            }
        }catch (ex:Exception){
            ex.printStackTrace()
            false
        }
    }

    // Only builds mRunnable for the current target; startDetect is what posts it. isHome and the
    // stored flag are captured here and choose which analytics event the runnable logs once access
    // is seen.
    private fun initCheckPermission(isHome: Boolean) {
        try {
            // Read once per request, so a change to the stored flag during polling is not seen
            // until the next requestPermission.
            val isFirstPermission = SharePreferenceUtils(baseActivity).getPermission()
            fragment?.let { fragment -> // Sử dụng let để kiểm tra nullability
               if(fragment.isAdded){
                   mRunnable = object : Runnable {
                       override fun run() {
                           // Only from R on is access granted on the settings page, so only there
                           // is it polled for, and only while the fragment is still added.
                           if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !fragment.isAdded) return
                           // While access is missing, control falls through to the reschedule
                           // below. Once granted, MainActivity is reopened and the poll ends by
                           // returning without reposting.
                           if (hasStoragePermission()) {
                               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                   val intent = Intent(fragment.requireContext(), MainActivity::class.java)
                                   // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to
                                   // the front and hands it this intent instead of stacking a new
                                   // copy, so the isGranted extra reaches that instance.
                                   intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                   intent.putExtra("isGranted", true)
                                   fragment.startActivity(intent)

                                   // Home-screen requests log one fixed event; other requests log
                                   // one of two events chosen by the stored permission flag read
                                   // above.
                                   if (isHome) {
                                       Logger.showLogError("grantfile_home_no_permission_click_accept:::$isHome")
                                       AppUtils.logEventFirebase("grantfile_home_no_permiss_click_accept")
                                       Logger.showToast(baseActivity,"grantfile_home_no_permiss_click_accept")
                                   } else {
                                       if (isFirstPermission) {
                                           Logger.showLogError("isFirstPermission:$isFirstPermission 0000000")
                                           AppUtils.logEventFirebase("grantfile_form_accept_permiss_firsttime")
                                           Logger.showToast(baseActivity,"grantfile_form_accept_permiss_firsttime")

                                       } else {
                                           Logger.showLogError("isFirstPermission:$isFirstPermission 1111111")
                                           AppUtils.logEventFirebase("grantfile_form_accept_permission_gsc")
                                           Logger.showToast(baseActivity,"grantfile_form_accept_permission_gsc")

                                       }
                                   }
                                   return
                               }
                           }
                           // Polls again in 100 ms, so a user who spends 5 seconds in settings
                           // causes about 50 checks.
                           mHandler.postDelayed(mRunnable, 100)
                       }
                   }
               }
            } ?: run {
                // Used when no fragment was given; it follows the same flow as the fragment
                // branch, but against the activity.
                baseActivity?.let {activity ->
                    mRunnable = object : Runnable {
                        override fun run() {
                            // As above, and only while the activity is not destroyed.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || activity.isDestroyed) return
                            if (hasStoragePermission()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    val intent = Intent(activity, MainActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    intent.putExtra("isGranted", true)
                                    activity.startActivity(intent)

                                    if (isHome) {
                                        Logger.showLogError("grantfile_home_no_permission_click_accept:::$isHome")
                                        AppUtils.logEventFirebase("grantfile_home_no_permiss_click_accept")
                                        Logger.showToast(baseActivity,"grantfile_home_no_permiss_click_accept")

                                    } else {
                                        if (isFirstPermission) {
                                            Logger.showLogError("isFirstPermission:$isFirstPermission 22222222")
                                            AppUtils.logEventFirebase("grantfile_form_accept_permiss_firsttime")
                                            Logger.showToast(baseActivity,"grantfile_form_accept_permiss_firsttime")

                                        } else {
                                            Logger.showLogError("isFirstPermission:$isFirstPermission 333333333")
                                            AppUtils.logEventFirebase("grantfile_form_accept_permission_gsc")
                                            Logger.showToast(baseActivity,"grantfile_form_accept_permission_gsc")

                                        }
                                    }
                                    // When this helper serves a dedicated permission screen, that
                                    // screen is finished after MainActivity opens, so it is not
                                    // left in the back stack.
                                    if (isPermissionScreen) {
                                        activity.finish()
                                    }
                                    return
                                }
                            }
                            mHandler.postDelayed(mRunnable, 100)
                        }
                    }

                } // activity không bị null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Shows the message through the fragment's context, or through the activity when there is no
    // fragment or the fragment has no context.
    private fun showToast(message: String) {
        fragment?.let { fragment ->
            fragment.context?.let { context ->
                Logger.showToast(context, message)
            }
        } ?: baseActivity?.let { activity ->
            Logger.showToast(activity, message)
        }
    }

    // Order matters here. The old poll must be removed before mRunnable is replaced, because
    // removeCallbacks matches by instance and a stale runnable would keep polling. The new poll
    // starts before the settings page or dialog opens.
    fun requestPermission(isHome: Boolean = true) {
        stopDetect()
        initCheckPermission(isHome)
        startDetect()

        baseActivity.let { activity ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    // Raised only on the settings-page path, not for the runtime dialog below.
                    MainActivity.isRequestPermission = true
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // The package: URI scopes the settings page to this app's own toggle.
                    intent.data = Uri.parse(String.format("package:%s", activity.packageName))
                    resultLauncher?.launch(intent)
                } catch (e: Exception) {
                    // If the per-app page cannot be launched, this falls back to the general
                    // all-files-access list without package data.
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    resultLauncher?.launch(intent)
                }
            } else {
                // Below Android 11, both storage permissions are asked for in one dialog. The poll
                // returns at once on these versions, so the result arrives only through
                // requestPermissionLauncher.
                requestPermissionLauncher?.launch(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                )
            }
        }
    }

    private fun startDetect() {
        try {
            // Removing first keeps at most one copy of mRunnable queued, even if startDetect runs
            // twice.
            stopDetect()
            // The first check runs after 10 ms; after that, the runnable reposts itself every 100
            // ms.
            mHandler.postDelayed(mRunnable, 10)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Cancels pending posts of the current mRunnable. Any exception, including one from reading
    // mRunnable before it is assigned, is printed and swallowed.
    private fun stopDetect() {
        try {
            mHandler.let { handler ->
                try {
                    handler.removeCallbacks(mRunnable)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun askNotificationPermission() {
        // requireContext throws if a given fragment is not attached; the activity is used only
        // when fragment is null.
        val context: Context = fragment?.requireContext() ?: baseActivity

        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so earlier versions
        // skip the request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED) {
                // The event and toast fire on each call that finds the permission still missing,
                // just before the request launches.
                AppUtils.logEventFirebase("show_form_permission_pushnotification")
                Logger.showToast(context,"show_form_permission_pushnotification")

                requestPermissionNotification?.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
