/*
 * Collects app-wide helpers in a singleton object: date formatting, storage-permission checks,
 * clickable text links, accent stripping for search, Firebase Analytics logging, purchase and
 * ad-timing checks, unique names for created documents, and Play Store navigation. localModelFile
 * is the shared state the methods read: callers set it before logEventError so the logged event
 * carries that file's size and extension. Analytics names go through logEventFirebase, which
 * cleans them and caps them at 40 characters before sending. The purchase checks combine a private
 * SharedPreferences flag with AppPurchase and AdsManager state.
 */
package com.simple.pdf.reader.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.simple.pdf.reader.ads.AdsManager
import com.simple.pdf.reader.billing.AppPurchase
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object AppUtils {
    /**
     * File whose size and extension logEventError adds to its event; when null, that method logs
     * device details only.
     */
    var localModelFile: MyFilesModel? = null

    @JvmStatic
    fun covertDateLongToString(time: Long?): String {return  if (time != null) SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(time)) else ""}

    var isShowAds = false

    var isBackingOfficeView = false

    /**
     * On Android 11 and later the callback receives whether all-files access is granted; on older
     * versions it always receives true and no permission is checked.
     */
    fun checkPermissionFile(callbackPermission: (Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            callbackPermission.invoke(Environment.isExternalStorageManager())
        } else {
            callbackPermission.invoke(true)
        }
    }

    fun createLink(
        targetTextView: TextView,
        completeString: String,
        partToClick: String,
        clickableAction: ClickableSpan?
    ): TextView {
        // Only the first occurrence of partToClick is spanned. For example, with "Read Terms here"
        // and "Terms", indexOf gives 5, so the span covers indices 5 to 10. If the part is absent
        // or the action is null, the text is set without a span.
        val spannableString = SpannableString(completeString)
        val startIndex = completeString.indexOf(partToClick)
        if (startIndex >= 0 && clickableAction != null) {
            spannableString.setSpan(clickableAction, startIndex, startIndex + partToClick.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        targetTextView.text = spannableString
        // The transparent highlight hides the tint LinkMovementMethod would otherwise show on the
        // pressed span.
        targetTextView.highlightColor = Color.TRANSPARENT
        // Without a LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        targetTextView.movementMethod = LinkMovementMethod.getInstance()
        return targetTextView
    }

    fun removeAccent(strSearch: String): String {
        try {
            if (strSearch.isEmpty()) return strSearch
            // Trims every character up to and including the space code point, control characters
            // too, then collapses runs of spaces into one.
            val trimmed = strSearch.trim { it <= ' ' }
            val singleSpaced = trimmed.replace(" +".toRegex(), " ")

            // NFD splits accented letters into a base letter plus combining marks, which the
            // pattern then removes. For example, "  Tiếng   Việt " becomes "Tieng Viet".
            val decomposed = Normalizer.normalize(singleSpaced, Normalizer.Form.NFD)
            val pattern: Pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
            val result = pattern.matcher(decomposed).replaceAll("")
            // 'đ' and 'Đ' are separate letters rather than base letters with a combining mark, so
            // NFD leaves them as they are and they are mapped by hand.
            return result.replace('đ', 'd').replace('Đ', 'D')
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure gives an empty string rather than the input.
            return ""
        }
    }

    fun checkExternalStoragePermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            // Below Android 11 only READ_EXTERNAL_STORAGE is checked; write access is not.
            ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }
    fun logEventError(messageError: String? = null) {
        try {
            localModelFile?.let {
                // Manufacturer and model are joined with no separator.
                val nameDv: String = DeviceUtils.getManufacturer() + DeviceUtils.getModel()
                val size = FileUtility.convertFileSizeLog(it.length ?: 0)
                // The event name packs file size, extension, SDK version and device into one
                // string; logEventFirebase cuts it to 40 characters, so the device part can be
                // lost.
                logEventFirebase("open_f_" + size + "_" + it.extensionName + "_android" + DeviceUtils.getSDKVersionName() + "_" + nameDv)
                messageError?.let {
                    logEventFirebase("open_err_" + messageError)
                }
            }
                ?: run {
                    val nameDv: String = DeviceUtils.getManufacturer() + DeviceUtils.getModel()
                    // Without a file, the open event keeps only the SDK version and device.
                    logEventFirebase("open_f_android" + DeviceUtils.getSDKVersionName() + "_" + nameDv)
                    messageError?.let {
                        logEventFirebase("open_err_" + messageError)
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logEventFirebaseTest(eventName: String) {
        // Same name cleaning as logEventFirebase, but the result is only written to the log and
        // shown as a toast; nothing is sent to Firebase.
        var name = eventName.removeEmojis().trim()
        name = name.replace("".toRegex(), "_")
        name = name.replace("".toRegex(), "_")
        name = name.replace("_+".toRegex(), "_").trim()
        if (name.length > 40)
            name = name.substring(0, 40)
        Logger.showLogError("logEventFirebaseTest::$name")
        Logger.showToastNow(Utils.getApp(), name)
    }

    private fun String.removeEmojis(): String {
        return try {
            replace("".toRegex(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun logEventFirebase(eventName: String) {
        try {
            var name = eventName.removeEmojis().trim()
            name = name.replace("".toRegex(), "_")
            name = name.replace("".toRegex(), "_")
            // Runs of underscores collapse to one, so the cleaning steps above leave no "__".
            name = name.replace("_+".toRegex(), "_").trim()
            // Firebase Analytics limits event names to 40 characters, so longer names are cut; two
            // long names that share their first 40 characters end up as the same event.
            if (name.length > 40)
                name = name.substring(0, 40)
            val firebaseAnalytics = Firebase.analytics
            val bundle = Bundle()
            // The cleaned name is also sent as the ITEM_NAME parameter.
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
            firebaseAnalytics.logEvent(name, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setUserPropertyFirebase(eventName: String, eventValue: String) {
        var firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.setUserProperty(eventName, eventValue)
    }

    /**
     * Unlike the one-argument overload, the event name is neither cleaned nor truncated and
     * exceptions reach the caller; method goes into ITEM_NAME.
     */
    fun logEventFirebase(eventName: String, method: String) {
        val firebaseAnalytics = Firebase.analytics
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, method)
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    fun checkPurchase(mContext: Context): Boolean {
        val sharedPreferences = mContext.getSharedPreferences("PREF_PDF_READER", Context.MODE_PRIVATE)
        val isPurchased = sharedPreferences.getBoolean("KEY_PURCHASED", false)
        // When AppPurchase.getInstance() returns null, the purchase counts as made.
        var isPurchasedIAP = AppPurchase.getInstance()?.isPurchased ?: true
        var isConsent = AdsManager.getInstance().consentResult
        var isLoadAdsError = AdsManager.getInstance().loadAdsError
        Logger.showLogError("isPurchased=" + isPurchased + " isPurchasedIAP=" + isPurchasedIAP + " isConsent=" + isConsent + " isLoadAdsError=" + isLoadAdsError)
        // True when the stored flag or the in-app purchase is set, or when consent is not given or
        // ads failed to load. For example, with no purchase, consent given and no load error, the
        // result is false.
        return isPurchased || isPurchasedIAP || (!isConsent || isLoadAdsError)
    }


    fun checkPurchasePayment(mContext: Context): Boolean {
        val sharedPreferences = mContext.getSharedPreferences("PREF_PDF_READER", Context.MODE_PRIVATE)
        val isPurchased = sharedPreferences.getBoolean("KEY_PURCHASED", false)
        // As in checkPurchase, a null AppPurchase instance counts as purchased; consent and
        // ad-load state are ignored here.
        val isPurchasedIAP = AppPurchase.getInstance()?.isPurchased ?: true
        return isPurchased || isPurchasedIAP
    }

    fun checkTimeShowAds(mContext: Context, mDuration: Int): Boolean {
        val sharePreferenceUtils = SharePreferenceUtils(mContext)
        var isShowAds = true
        // A missing or zero timestamp means ads have not been shown yet, so the result stays true.
        val lastTime = sharePreferenceUtils.getValueLong("KEY_TIME_SHOW_ADS") ?: 0L
        if (lastTime > 0) {
            val currentTime = System.currentTimeMillis()
            // toMinutes truncates, so the gap must exceed mDuration whole minutes. With mDuration
            // 10, a gap of 10 min 59 s gives 10 and false; 11 min gives true.
            if (TimeUnit.MILLISECONDS.toMinutes(currentTime - lastTime) > mDuration)
                isShowAds = true
            else isShowAds = false
        }
        return isShowAds
    }

    fun getDateCreatePdf(): String {
        // hh is the 12-hour clock field and the pattern has no AM/PM marker.
        return SimpleDateFormat("dd.MM.yyyy-hh.mm.ss", Locale.getDefault()).format(Date())
    }

    fun getFileNameCreatePdf(mExtensionName: String? = null): String {
        var fileNameCreate = SimpleDateFormat("", Locale.getDefault()).format(Date())
        // The prefix is mExtensionName when given, otherwise "Doc".
        fileNameCreate = mExtensionName?.let { "${it}_${fileNameCreate}" } ?: "Doc_${fileNameCreate}"
        try {
            // Append a "(n)" suffix above the highest one already used by files with the same base name
            val listFileSameName = FileUtility.mAllFileOffice.filter { it.name?.startsWith(fileNameCreate) == true }
            // Only names that contain "(" after their first character count as numbered copies.
            val listCheckDuplicate = listFileSameName.filter { it.name?.indexOf("(") ?: 0 > 0 }
            if (listCheckDuplicate.isNotEmpty()) {
                var idx = 1
                listCheckDuplicate.forEach {
                    if (it.name?.indexOf("(") ?: 0 > 0) {
                        // Reads the digits between the first "(" and the first ")". Text that is
                        // not a number throws, and the catch below returns the name without any
                        // suffix.
                        val num = it.name?.substring((it.name?.indexOf("(") ?: 9) + 1, it.name?.indexOf(")") ?: 10)?.toInt() ?: 0
                        // idx starts at 1, so it ends as the largest number found, but never below
                        // 1.
                        idx = if (num > idx) {
                            num
                        } else {
                            idx
                        }
                    }
                }
                // For example, with "Doc_X(1).pdf" and "Doc_X(3).pdf" present, idx reaches 3 and
                // the new name is "Doc_X(4)".
                idx += 1
                fileNameCreate += "($idx)"
            } else {
                fileNameCreate += "(1)"
            }
            // Second check: if a file already starts with the suffixed name, another suffix is
            // appended, for example "Doc_X(4)" becomes "Doc_X(4)(5)" when "Doc_X(4).pdf" exists.
            var duplicate = (FileUtility.mAllFileOffice.toMutableList().find { it.name?.startsWith(fileNameCreate) == true })
            if (duplicate != null) {
                if(duplicate?.name?.indexOf("(") ?: 0 > 0){
                    var num = duplicate.name?.substring((duplicate.name?.indexOf("(") ?: 9) + 1, duplicate.name?.indexOf(")") ?: 10)?.toInt() ?: 0
                    num += 1
                    fileNameCreate = "$fileNameCreate($num)"
                }else{
                    fileNameCreate = "$fileNameCreate(1)"
                }
            }
            return fileNameCreate
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return fileNameCreate
    }


    fun generateFileOnSD(mRootPath: String, mFileName: String): String {
        return try {
            val root: File = File(mRootPath)
            if (!root.exists()) {
                // mkdirs also creates any missing parent folders.
                root.mkdirs()
            }
            val file = File(root, mFileName)
            // FileWriter creates the file, or empties it if it already exists, so the path always
            // points to an empty file.
            val writer = FileWriter(file)
            writer.append("")
            writer.flush()
            writer.close()
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    fun formatDateCompare(strDate: String): String {
        // Both branches return strDate unchanged, so the input always comes back as it is.
        return if (strDate.isNotEmpty()) {
            return strDate
        } else {
            ""
        }
    }

    fun isAppBackground(context: Context): Boolean {
        // Stays true unless some foreground-importance process lists this app's package.
        var isInBackground = true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses
        for (processInfo in runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in processInfo.pkgList) {
                    if (activeProcess == context.packageName) {
                        isInBackground = false
                    }
                }
            }
        }
        return isInBackground
    }

    fun getLocale(): Locale {
        // Takes the first locale of the app's current configuration and falls back to the JVM
        // default when it is null.
        val locale = Utils.getApp().resources.configuration.locales[0]
        return locale ?: Locale.getDefault()
    }

    fun gotoMarket(context: Context, activity: Activity? = null) {
        val appPackageName = context.packageName ?: "pdf.reader.pdf.vewer.all.document.reader.office.viewer"
        // The activity is finished before the store is opened, even if both launches below fail.
        activity?.finish()
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
            // NEW_TASK lets a non-Activity context start the intent, and CLEAR_TASK clears the
            // task the store activity opens in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.showLog("AppLog------gotoPlayStore: Exception")
            val uri: Uri = Uri.parse("market://details?id=$appPackageName")
            Logger.showLog("AppLog------gotoPlayStore: ${uri.path}")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(goToMarket)
        }
    }
}
