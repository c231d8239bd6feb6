/*
 * Base for the launch screen that turns an incoming intent into a route: a document to open, a
 * notification to log, or the app's start screens. When the intent carries a data URI, initData
 * resolves it on an IO coroutine into myFilesModel, either by copying the provider stream into
 * Downloads or by resolving a real path, then runs initCreateScreen on the main thread.
 * initCreateScreen logs notification-open events and picks an interstitial or consent path, and
 * each path ends in gotoMainActivity, which may first apply cached remote config before
 * gotoMainScreen opens the file or starts the language, permission or main screen. State is shared
 * through myFilesModel, foregroundState (driven by onCreate, onStart and onStop),
 * isLoadingRemoteConfig (set by the remote config callback) and the companion flags. Helpers at
 * the end build local notifications, schedule yearly work requests and copy a bundled PDF.
 */
package com.simple.pdf.reader.ui.main

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.viewbinding.ViewBinding
import androidx.work.Data
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.blankj.utilcode.util.FileUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.simple.pdf.reader.PdfReadeApplication
import com.simple.pdf.reader.R
import com.simple.pdf.reader.ads.AdsManager
import com.simple.pdf.reader.billing.AppPurchase
import com.simple.pdf.reader.common.AppConfig
import com.simple.pdf.reader.common.GlobalConstants
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.ui.base.BaseActivity
import com.simple.pdf.reader.ui.chooselanguage.ChooseLanguageActivity
import com.simple.pdf.reader.ui.home.HomeFragment
import com.simple.pdf.reader.ui.home.PermissionActivity
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.FileUtility
import com.simple.pdf.reader.utils.MyFirebaseMessagingService
import com.simple.pdf.reader.utils.RealPathUtil
import com.simple.pdf.reader.utils.SharePreferenceUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses supply the view binding; checkAdsShow and checkOpenFileOther only do anything when
 * the concrete instance is SplashScreenActivity.
 */
abstract class BaseOpenActivity<VB : ViewBinding> : BaseActivity<VB>() {
     /**
      * Nothing in this class assigns it; whatever value it holds is forwarded to
      * FileUtility.openFile when a resolved document is opened.
      */
     var bundleType : String? = null
    /**
     * Filled from the launch extras in initCreateScreen; the values "notification2" to
     * "notification4" select the splash-ad route, and the value is forwarded to MainActivity.
     */
    var typeNotification = ""

    /**
     * Read from the launch extras in initCreateScreen and forwarded unchanged to MainActivity as
     * an extra.
     */
    var deepLink = ""
    /**
     * Three states: null after onCreate until the first onStart, true while started, false after
     * onStop; initCreateScreen requests the splash ad only in the null state unless a file open is
     * forced.
     */
    private var foregroundState : Boolean? = null
    /**
     * True only when the most recent fetchAndActivate completed successfully; gotoMainActivity
     * uses it to decide whether cached config is applied before navigating.
     */
    private var isLoadingRemoteConfig = false
    private var isShowAds = false
    /**
     * Written by the IO coroutine or executeFileFromPath and read on the main thread afterwards;
     * non-null means the launch opens this document instead of the start screens.
     */
    private var myFilesModel : MyFilesModel? = null
    /**
     * Returns null when the URI has no authority. FileNotFoundException and IOException from
     * opening or copying are printed and passed on, so the caller can remove a partial copy.
     */
    private fun getFileFromInputStreamUri(
        context: Context,
        uri: Uri,
        path: String
    ): File? {
        var file: File? = null
        // openInputStream can also return null; createTemporalFileFrom then returns null without
        // touching the disk, so the result is null in that case too.
        if (uri.authority != null) {
            try {
                // use closes the provider stream even when the copy throws, so the rethrow below
                // leaves no stream open.
                context.contentResolver.openInputStream(uri).use { inputStream ->
                    file = createTemporalFileFrom(inputStream, path)
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                throw e
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            }
        }
        return file
    }

    /**
     * Copies the whole stream to path and returns the File; a null stream creates nothing and
     * returns null.
     */
    @Throws(IOException::class)
    private fun createTemporalFileFrom(inputStream: InputStream?, path: String): File? {
        var targetFile: File? = null
        if (inputStream != null) {
            var read = -1
            // 8 KiB chunks; a 10000-byte source is written as 8192 bytes, then 1808 bytes, then
            // read returns -1 and the loop ends.
            val buffer = ByteArray(8 * 1024)

            // write the inputStream to a FileOutputStream
            targetFile = createTemporalFile(path)
            // FileOutputStream creates the file or truncates an existing one at that path; use
            // closes it after the flush, while the input stream stays owned by the caller's use
            // block.
            FileOutputStream(targetFile).use { outputStream ->
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
            }
        }
        return targetFile
    }

    /**
     * Only builds the File object; nothing exists on disk until FileOutputStream opens it.
     */
    private fun createTemporalFile(path: String): File {
        return File(path)
    }

    /**
     * Builds the Downloads target for a provider-supplied name. It drops '|' and keeps only the
     * last path element, so "a/b/report.pdf" becomes "report.pdf". Empty, "." and ".." throw
     * IOException. A name already taken there gets a free "(n)" suffix, so "report.pdf" becomes
     * "report(1).pdf" and the existing file is kept.
     */
    private fun downloadsPathFor(filename: String): String {
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val name = File(filename.replace("|", "")).name
        if (name.isEmpty() || name == "." || name == "..") {
            throw IOException("Invalid file name: $filename")
        }
        var target = File(downloadsDir, name)
        var n = 1
        // dot is the index of the last '.', or the name's length when there is none, so the
        // counter lands before the extension: "notes" becomes "notes(1)".
        val dot = name.lastIndexOf('.').let { if (it < 0) name.length else it }
        // n keeps counting until a free name appears; with report.pdf and report(1).pdf both
        // present the result is report(2).pdf.
        while (target.exists()) target = File(downloadsDir, name.substring(0, dot) + "(${n++})" + name.substring(dot))
        return target.absolutePath
    }
    /**
     * Starts a remote config fetch, then either resolves an incoming document off the main thread
     * before building the screen or builds it straight away.
     */
    override fun initData() {
        // Immersive sticky mode with the navigation bar hidden, so the bars reappear only briefly
        // after a swipe.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        HomeFragment.isFirstOpenAds = true
        getRemoteConfig()

        // Only an intent with a data URI takes the document route; initCreateScreen(true) runs
        // after resolution, so myFilesModel is already set when initCreateScreen checks it.
        if (intent.data != null) {
            // Provider queries, stream copies and path lookups block, so they run on the IO
            // dispatcher.
            GlobalScope.launch(Dispatchers.IO) {

                intent.data.toString().let { intentString ->
                    Log.e(
                        "111111111111",
                        "11111111111111111111111  intent.data.toString() = intentString::$intentString} "
                    )
                    // The first matching URI prefix wins. The first four branches copy the
                    // provider stream into Downloads, the next resolves a path through
                    // RealPathUtil.getFilePathForWhatsApp, and anything else tries
                    // RealPathUtil.getRealPath.
                    when {
                        intentString.startsWith("content://com.google.android.gm") -> {
                            // Yêu cầu mở từ Gmail
                            isOpenFromHome = false

                            // Declared outside the try so the catch can delete whatever was
                            // written to this path.
                            var realPath: String? = null
                            try {
                                // return@launch leaves the whole coroutine, so a missing action, a
                                // non-VIEW intent, a null name or a name without an extension also
                                // skips initCreateScreen(true) at the end.
                                val action: String = intent.action ?: return@launch

                                if (action != Intent.ACTION_VIEW) {
                                    // Không phải là loại ý định VIEW
                                    return@launch
                                }

                                val data: Uri? = intent.data
                                val scheme: String? = data?.scheme
                                var filename: String? = null

                                // For file URIs the name is the last path segment, e.g.
                                // "/sdcard/Download/a.pdf" gives "a.pdf"; an empty path leaves
                                // filename null.
                                if (scheme == "file") {
                                    // Lấy tên tệp từ đường dẫn File
                                    val segments: List<String>? = data?.pathSegments
                                    if (!segments.isNullOrEmpty()) {
                                        filename = segments[segments.size - 1]
                                    }
                                } else if (scheme == "content") {
                                    // Lấy tên tệp từ đường dẫn Content URI
                                    val cursor: Cursor? = contentResolver.query(data!!, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                                    // A null cursor leaves filename null and ends the coroutine
                                    // below.
                                    if (cursor != null) {
                                        cursor.moveToFirst()
                                        val columnIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

                                        // getColumnIndex returns -1 when the provider has no
                                        // DISPLAY_NAME column, leaving filename null.
                                        if (columnIndex >= 0) {
                                            filename = cursor.getString(columnIndex)
                                        }
                                        // Closed right after the single read; the cursor is not
                                        // needed once the name is taken.
                                        cursor.close()
                                    }
                                }

                                if (filename == null) {
                                    // Tên tệp không hợp lệ
                                    return@launch
                                }

                                // A name with no '.' ends here: "scan" is never copied, while
                                // "scan.pdf" is.
                                val index: Int = filename.lastIndexOf(".")
                                if (index == -1) {
                                    // Tên tệp không chứa phần mở rộng
                                    return@launch
                                }



                                // If this throws, realPath is still null, so the catch below
                                // deletes nothing. An existing Downloads file with the same name
                                // is kept: the copy takes a free name beside it.
                                realPath = downloadsPathFor(filename)
                                // Tạo tệp đầu ra
                                val file = getFileFromInputStreamUri(this@BaseOpenActivity,data!!,realPath)

                                // file is null only when the URI has no authority or the stream
                                // was null; every field below is then null and folderName falls
                                // back to "PDF Reader".
                                val name = file?.name
                                val path = file?.path
                                val file_path = file?.path
                                val lastModified = file?.lastModified()
                                val file_type = file?.extension
                                val size = file?.length()
                                val folder_path = file?.parentFile?.path
                                val folder_name =
                                    file?.parentFile?.name ?: "PDF Reader"
                                // A non-null model here is what makes initCreateScreen take the
                                // open-file ad path and gotoMainScreen open this copy.
                                myFilesModel = MyFilesModel(
                                    name,
                                    path,
                                    file_path,
                                    lastModified,
                                    file_type,
                                    size,
                                    folderPath = folder_path,
                                    folderName = folder_name,

                                    )

                                Log.e(
                                    "111111111111",
                                    "11111111111111111111111  myFilesModel = $myFilesModel "
                                )
                            } catch (e: Exception) {
                                // Any failure after realPath is set deletes that Downloads target,
                                // including a full copy if the model step fails; the error text
                                // goes to analytics.
                                realPath?.let { File(it).delete() }
                                AppUtils.logEventError(e.toString())
                            }



                        }

                        // Same steps as the branch above, for another provider prefix: name
                        // lookup, extension check, copy into Downloads, model build.
                        intentString.startsWith("content://com.google.android.apps.docs")  -> {
                            // Yêu cầu mở từ Google Drive
                            isOpenFromHome = false

                            var realPath: String? = null
                            try {
                                val action: String = intent.action ?: return@launch

                                if (action != Intent.ACTION_VIEW) {
                                    // Không phải là loại ý định VIEW
                                    return@launch
                                }

                                val data: Uri? = intent.data
                                val scheme: String? = data?.scheme
                                var filename: String? = null

                                if (scheme == "file") {
                                    // Lấy tên tệp từ đường dẫn File
                                    val segments: List<String>? = data?.pathSegments
                                    if (!segments.isNullOrEmpty()) {
                                        filename = segments[segments.size - 1]
                                    }
                                } else if (scheme == "content") {
                                    // Lấy tên tệp từ đường dẫn Content URI
                                    val cursor: Cursor? = contentResolver.query(data!!, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                                    if (cursor != null) {
                                        cursor.moveToFirst()
                                        val columnIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

                                        if (columnIndex >= 0) {
                                            filename = cursor.getString(columnIndex)
                                        }
                                        cursor.close()
                                    }
                                }

                                if (filename == null) {
                                    // Tên tệp không hợp lệ
                                    return@launch
                                }

                                val index: Int = filename.lastIndexOf(".")
                                if (index == -1) {
                                    // Tên tệp không chứa phần mở rộng
                                    return@launch
                                }



                                // If this throws, realPath stays null and the catch deletes
                                // nothing; an existing file of the same name is kept beside the
                                // new copy.
                                realPath = downloadsPathFor(filename)
                                // Tạo tệp đầu ra
                                val file = getFileFromInputStreamUri(this@BaseOpenActivity,data!!,realPath)

                                val name = file?.name
                                val path = file?.path
                                val file_path = file?.path
                                val lastModified = file?.lastModified()
                                val file_type = file?.extension
                                val size = file?.length()
                                val folder_path = file?.parentFile?.path
                                val folder_name =
                                    file?.parentFile?.name ?: "PDF Reader"
                                myFilesModel = MyFilesModel(
                                    name,
                                    path,
                                    file_path,
                                    lastModified,
                                    file_type,
                                    size,
                                    folderPath = folder_path,
                                    folderName = folder_name,

                                    )

                                Log.e(
                                    "111111111111",
                                    "11111111111111111111111  myFilesModel = $myFilesModel "
                                )
                            } catch (e: Exception) {
                                // Removes the partial or complete copy on any failure once the
                                // target path exists.
                                realPath?.let { File(it).delete() }
                                AppUtils.logEventError(e.toString())
                            }



                        }

                        // Same copy-into-Downloads steps, matched on a longer prefix that includes
                        // the provider's media path.
                        intentString.startsWith("content://org.telegram.messenger.provider/media/Android/data/org.telegram.messenger/files/Telegram/") -> {
                            // Yêu cầu mở từ Telegram
                            isOpenFromHome = false

                            var realPath: String? = null
                            try {
                                val action: String = intent.action ?: return@launch

                                if (action != Intent.ACTION_VIEW) {
                                    // Không phải là loại ý định VIEW
                                    return@launch
                                }

                                val data: Uri? = intent.data
                                val scheme: String? = data?.scheme
                                var filename: String? = null

                                if (scheme == "file") {
                                    // Lấy tên tệp từ đường dẫn File
                                    val segments: List<String>? = data?.pathSegments
                                    if (!segments.isNullOrEmpty()) {
                                        filename = segments[segments.size - 1]
                                    }
                                } else if (scheme == "content") {
                                    // Lấy tên tệp từ đường dẫn Content URI
                                    val cursor: Cursor? = contentResolver.query(data!!, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                                    if (cursor != null) {
                                        cursor.moveToFirst()
                                        val columnIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

                                        if (columnIndex >= 0) {
                                            filename = cursor.getString(columnIndex)
                                        }
                                        cursor.close()
                                    }
                                }

                                if (filename == null) {
                                    // Tên tệp không hợp lệ
                                    return@launch
                                }

                                val index: Int = filename.lastIndexOf(".")
                                if (index == -1) {
                                    // Tên tệp không chứa phần mở rộng
                                    return@launch
                                }



                                // If this throws, realPath stays null and the catch deletes
                                // nothing; an existing file of the same name is kept beside the
                                // new copy.
                                realPath = downloadsPathFor(filename)
                                // Tạo tệp đầu ra
                                val file = getFileFromInputStreamUri(this@BaseOpenActivity,data!!,realPath)

                                val name = file?.name
                                val path = file?.path
                                val file_path = file?.path
                                val lastModified = file?.lastModified()
                                val file_type = file?.extension
                                val size = file?.length()
                                val folder_path = file?.parentFile?.path
                                val folder_name =
                                    file?.parentFile?.name ?: "PDF Reader"
                                myFilesModel = MyFilesModel(
                                    name,
                                    path,
                                    file_path,
                                    lastModified,
                                    file_type,
                                    size,
                                    folderPath = folder_path,
                                    folderName = folder_name,

                                    )

                                Log.e(
                                    "111111111111",
                                    "11111111111111111111111  myFilesModel = $myFilesModel "
                                )
                            } catch (e: Exception) {
                                // Removes the partial or complete copy on any failure once the
                                // target path exists.
                                realPath?.let { File(it).delete() }
                                AppUtils.logEventError(e.toString())
                            }



                        }


                        // Same copy-into-Downloads steps for this provider prefix.
                        intentString.startsWith("content://com.facebook.orca.securefileprovider/") -> {
                            // Yêu cầu mở từ Messenger
                            isOpenFromHome = false

                            var realPath: String? = null
                            try {
                                val action: String = intent.action ?: return@launch

                                if (action != Intent.ACTION_VIEW) {
                                    // Không phải là loại ý định VIEW
                                    return@launch
                                }

                                val data: Uri? = intent.data
                                val scheme: String? = data?.scheme
                                var filename: String? = null

                                if (scheme == "file") {
                                    // Lấy tên tệp từ đường dẫn File
                                    val segments: List<String>? = data?.pathSegments
                                    if (!segments.isNullOrEmpty()) {
                                        filename = segments[segments.size - 1]
                                    }
                                } else if (scheme == "content") {
                                    // Lấy tên tệp từ đường dẫn Content URI
                                    val cursor: Cursor? = contentResolver.query(data!!, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                                    if (cursor != null) {
                                        cursor.moveToFirst()
                                        val columnIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

                                        if (columnIndex >= 0) {
                                            filename = cursor.getString(columnIndex)
                                        }
                                        cursor.close()
                                    }
                                }

                                if (filename == null) {
                                    // Tên tệp không hợp lệ
                                    return@launch
                                }

                                val index: Int = filename.lastIndexOf(".")
                                if (index == -1) {
                                    // Tên tệp không chứa phần mở rộng
                                    return@launch
                                }



                                // If this throws, realPath stays null and the catch deletes
                                // nothing; an existing file of the same name is kept beside the
                                // new copy.
                                realPath = downloadsPathFor(filename)
                                // Tạo tệp đầu ra
                                val file = getFileFromInputStreamUri(this@BaseOpenActivity,data!!,realPath)

                                val name = file?.name
                                val path = file?.path
                                val file_path = file?.path
                                val lastModified = file?.lastModified()
                                val file_type = file?.extension
                                val size = file?.length()
                                val folder_path = file?.parentFile?.path
                                val folder_name =
                                    file?.parentFile?.name ?: "PDF Reader"
                                myFilesModel = MyFilesModel(
                                    name,
                                    path,
                                    file_path,
                                    lastModified,
                                    file_type,
                                    size,
                                    folderPath = folder_path,
                                    folderName = folder_name,

                                    )

                                Log.e(
                                    "111111111111",
                                    "11111111111111111111111  myFilesModel = $myFilesModel "
                                )
                            } catch (e: Exception) {
                                // Removes the partial or complete copy on any failure once the
                                // target path exists.
                                realPath?.let { File(it).delete() }
                                AppUtils.logEventError(e.toString())
                            }



                        }


                        // This branch does not clear isOpenFromHome itself; executeFileFromPath
                        // does so once a path is found.
                        intentString.startsWith("content://com.whatsapp.provider.media") -> {
                            // Yêu cầu mở từ WhatsApp
                            try {
                                val path =
                                    RealPathUtil.getFilePathForWhatsApp(
                                        this@BaseOpenActivity,
                                        intent.data!!
                                    )
                                // A null path builds no model, so initCreateScreen later follows
                                // the start-screen route.
                                if (path != null) {
                                    executeFileFromPath(path)
                                }
                            } catch (e: Exception) {
                                // On any failure the launch opens Welcome.pdf in Downloads
                                // instead, the same path that copyAssets below writes.
                                executeFileFromPath(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS
                                ).absolutePath + "/Welcome.pdf")
                                AppUtils.logEventError(e.toString())
                            }

                        }

                        else -> {

                            Log.e(
                                "111111111111",
                                "11111111111111111111111  intent.data.toString() = intent.data::${intent.data}} "
                            )
                            // Both sub-branches make the same getRealPath call and pass
                            // isOtherFile = false; a null result leaves myFilesModel null.
                            if (intentString.startsWith("content://media/external/file")) {
                                RealPathUtil.getRealPath(
                                    this@BaseOpenActivity,
                                    intent.data!!
                                )?.let { path ->
                                    Log.e(
                                        "111111111111",
                                        "11111111111111111111111  path = $path} "
                                    )
                                    executeFileFromPath(path, false)
                                }

                            } else {
                                RealPathUtil.getRealPath(
                                    this@BaseOpenActivity,
                                    intent.data!!
                                )?.let { path ->
                                    Log.e(
                                        "111111111111",
                                        "11111111111111111111111  path = $path "
                                    )
                                    executeFileFromPath(path, false)

                                }
                            }



                        }
                    }
                }
                // MainScope runs on the main thread, which initCreateScreen needs for starting
                // activities and ads.
                MainScope().launch {
                    initCreateScreen(true)

                }
            }
        } else {
            // No data URI: isOpenFile is false, so the splash ad depends on foregroundState alone.
            initCreateScreen(false)

        }


    }
    /**
     * Builds myFilesModel from a local path, trimming a generated part from the display name only;
     * any failure is logged and leaves myFilesModel as it was.
     */
    private suspend fun executeFileFromPath(path: String, isOtherFile: Boolean = true) {
        try {
            isOpenFromHome = false
            Logger.showLog("Devlog--getRealPath---path: $path")
            var nameFile: String? = null
            val file = FileUtils.getFileByPath(path)
            var name: String = FileUtils.getFileName(file)
            val dotIndex: Int = name.lastIndexOf(".")
            val underscoreIndex: Int = name.lastIndexOf("_")
            Logger.showLog("Devlog--getRealPath---name: " + (dotIndex - underscoreIndex) + " name=" + name)
            try {
                // When the first '_' sits at index 32 and more follows it, the display name is
                // what comes after it: 32 characters, '_', then "a.pdf" gives "a.pdf".
                if (name.indexOf("_") == 32 && name.length > 33) {
                    nameFile = name.substring(name.indexOf("_") + 1)
                } else if (name.lastIndexOf("_") > 0 && name.lastIndexOf(".") > 0 && name.lastIndexOf(
                        "."
                    ) - name.lastIndexOf("_") == 37
                ) {
                    // When the last '.' is exactly 37 characters after the last '_', the 36
                    // characters between are dropped and the extension re-added: "report_" + 36
                    // characters + ".pdf" becomes "report.pdf".
                    val name_before = name.substring(0, name.lastIndexOf("_"))
                    nameFile = "$name_before.${file.extension}"
                } else {
                    // Any other name is shown unchanged.
                    nameFile = name
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure in the trimming above falls back to the untouched name instead of
                // dropping the file.
                nameFile = name
            }
            Logger.showLog("Devlog--getRealPath---nameFile:$nameFile")


            // Only the display name is trimmed; path and file_path keep the real name on disk, so
            // opening still finds the file.
            val file_name = nameFile
            val path = file.path
            val file_path = file.path
            val lastModified = file.lastModified()
            val file_type = file.extension
            val size = file.length()
            val folder_path = file.parentFile?.path
            val folder_name = file.parentFile?.name ?: "PDF Reader"
            myFilesModel = MyFilesModel(
                file_name,
                path,
                file_path,
                lastModified,
                file_type,
                size,
                folderPath = folder_path,
                folderName = folder_name,
            )


        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.logEventError(e.toString())

        }

    }

    /**
     * Reads notification extras, logs open events, then chooses a route: a splash ad for
     * notification types 2 to 4, the open-file ad when a document was resolved, a splash ad on the
     * first call in the process, or direct navigation.
     */
    fun initCreateScreen(isOpenFile: Boolean = false) {
        val bundle: Bundle? = intent.extras
        typeNotification = bundle?.getString(MyFirebaseMessagingService.TYPE_NOTI) ?: ""
        deepLink = bundle?.getString(MyFirebaseMessagingService.DEEPLINK) ?: ""
        // -1 marks an absent id; without an id, the open_noti_<id> event below is not logged.
        val notificationID: Int =
            bundle?.getInt(MyFirebaseMessagingService.KEY_NOTI, -1) ?: -1
        // Any extra whose key equals "log_message", ignoring case, has its value appended to the
        // logged event name.
        bundle?.keySet()?.forEach { key ->
            if (key.equals("log_message", true)) {
                Logger.showLogError("FCMKey: $key - Value: ${bundle.get(key)}")
                AppUtils.logEventFirebase("open_noti_push_${bundle.get(key)}")
            }
        }
        // The content is matched against localized strings in order and only the first match logs;
        // the last case needs an exact match rather than containment.
        intent.extras?.let { bundle ->
            val contentNotify = bundle.getString("notificationContent")
            contentNotify?.let {
                // The event suffix is the saved language code, or the device's language when none
                // is saved.
                val language = getSharedPreferences(
                    "PREF_PDF_READER",
                    MODE_PRIVATE
                ).getString("code_language", Locale.getDefault().language)
                if (contentNotify.contains(getString(R.string.silent_notif_content_1))) {
                    AppUtils.logEventFirebase("open_noti_complete_reading_${language}")
                } else if (contentNotify.contains(getString(R.string.silent_notif_content_2))) {
                    AppUtils.logEventFirebase("open_noti_reminder_view_file_${language}")
                } else if (contentNotify.contains(getString(R.string.silent_notif_content_3))) {
                    AppUtils.logEventFirebase("open_noti_dontmiss_${language}")
                } else if (contentNotify.contains(getString(R.string.alarm_notif_day_content))) {
                    AppUtils.logEventFirebase("open_noti_hello_newday_${language}")
                } else if (contentNotify.contains(getString(R.string.alarm_notif_night_content))) {
                    AppUtils.logEventFirebase("open_noti_feed_your_brain_${language}")
                } else if (contentNotify == getString(R.string.notif_content_new_file)) {
                    AppUtils.logEventFirebase("open_noti_you_have_new_file_${language}")
                }
            }
        }
        // Both a type and a real id are required, e.g. type "notification2" with id 5 logs
        // "open_noti_5".
        if (typeNotification.isNotEmpty() && notificationID != -1) {
            AppUtils.logEventFirebase("open_noti_${notificationID}")
        }

        // The three notification types go straight to the splash ad, skipping the asset copy, the
        // second config fetch and the myFilesModel check of the default branch.
        if (typeNotification == "notification2") {
            Log.d("loadInterAds", "notification2")
            Logger.showLog("AdsManager.getInstance().loadAdsSplash0000")
            loadAdsSplash("YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID")
        } else if (typeNotification == "notification3") {
            Log.d("loadInterAds", "notification3")

            Logger.showLog("AdsManager.getInstance().loadAdsSplash11111")
            loadAdsSplash("YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID")

        } else if (typeNotification == "notification4") {
            Log.d("loadInterAds", "notification4")

            Logger.showLog("AdsManager.getInstance().loadAdsSplash22222")

            loadAdsSplash("YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID")

        } else {
            val sharedPreferences = SharePreferenceUtils(context = this)
            val isGetRemoteConfig =
                sharedPreferences.getValueBoolean("is_get_remote_config")
            // A second fetch on top of the one in initData; its callback overwrites
            // isLoadingRemoteConfig again when it completes.
            getRemoteConfig()
            val isDelete =
                sharedPreferences.getValueBoolean("IS_DELETE")
            // != true covers both false and a missing value, so the asset copy runs unless the
            // flag was stored as true.
            if (isDelete != true) {
                FileUtility.copyAssets(this) {
                }

            }
            sharedPreferences.setValueBoolean("KEY_FIRST", true)

            // Clears AdsManager's cached interstitial and reload flag before requesting the
            // open-file ad.
            if (myFilesModel != null) {
                AdsManager.getInstance().mInterstitialAd = null
                AdsManager.getInstance().isReloaded = false
                Logger.showLog("AdsManager.getInstance().loadAdsSplash4444")
                loadAdsSplash("YOUR_OPEN_FILE_INTERSTITIAL_AD_UNIT_ID", isOpenFile)

            } else if (isFirst) {
                // isFirst lives in the companion, so only the first pass in the process can reach
                // the splash ad; later passes navigate directly.
                isFirst = false
                Logger.showLog("AdsManager.getInstance().loadAdsSplash555555")

                // The splash ad is requested only while foregroundState is null, meaning after
                // onCreate and before the first onStart, or after a file that could not be read.
                if (foregroundState == null || isOpenFile) {
                    // With isFirst already cleared, a skipped request here means no ad is loaded
                    // and no navigation starts from this method.
                    loadAdsSplash("YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID")
                }
            } else {
                Logger.showLog("00000")

                // Later passes with no document skip ads and navigate at once.
                gotoMainActivity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reset on every creation so initCreateScreen can tell a fresh launch from a restarted
        // one.
        foregroundState = null
    }

    override fun onStop() {
        super.onStop()

        // Marks the activity as stopped; only the null state allows the splash ad.
        foregroundState = false
    }

    override fun onStart() {
        super.onStart()

        // Marks the activity as started; only the null state allows the splash ad.
        foregroundState = true
    }

    /**
     * Single exit point of the ad and consent flows before routing.
     */
    fun gotoMainActivity() {
        val sharedPreferences = SharePreferenceUtils(context = this)
        val isGetRemoteConfig = sharedPreferences.getValueBoolean("is_get_remote_config")
        // The cached config is applied only while the stored flag is not true and the last fetch
        // succeeded; checkRemoteConfigWithoutVersion sets the flag, so later calls go straight to
        // gotoMainScreen.
        if (isGetRemoteConfig != true && isLoadingRemoteConfig) {
            checkRemoteConfigWithoutVersion()
        } else {
            gotoMainScreen()
        }
    }

    private fun gotoMainScreen() {
        try {
            // A resolved document is opened directly, with isFromSplash and isClear set for that
            // launch.
            if (myFilesModel != null) {
                // Companion flag raised whenever the launch opens a document rather than the start
                // screens.
                isContentFile = true
                FileUtility.openFile(
                    this,
                    myFilesModel!!,
                    0,
                    isClear = true,
                    isFromSplash = true,
                    bundleType = bundleType,
                    isCheckVersion = true,
                )
            } else {
                // The callback's value is negated: true leads to MainActivity, false to
                // PermissionActivity.
                AppUtils.checkPermissionFile { gotoMainScreenNew(!it) }
            }


            // The splash finishes right after the route is started; an ActivityNotFoundException
            // skips finish and only prints the trace.
            finish()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun gotoMainScreenNew(isOpenPermission: Boolean = false) {
        val settings = getSharedPreferences("PREF_PDF_READER", Context.MODE_PRIVATE)
        // is_not_first still false means the language has not been chosen, so
        // ChooseLanguageActivity starts without clearing the task.
        if (!settings.getBoolean("is_not_first", false)) {
            val intent = Intent(this, ChooseLanguageActivity::class.java)
            intent.putExtra(ChooseLanguageActivity.IS_FROM_SETTING, false)
            startActivity(intent)
            Logger.showLogError("ScreenLanguage")
            AppUtils.logEventFirebase("ScreenLanguage")
            Logger.showToast(this,"ScreenLanguage")
        } else {
            // These routes use NEW_TASK, CLEAR_TASK and CLEAR_TOP, so the started screen becomes
            // the only activity in its task.
            if (isOpenPermission) {
                val intent = Intent(this, PermissionActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK

                startActivity(intent)
            } else {
                // The notification type and deep link from initCreateScreen travel on to
                // MainActivity.
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra(MyFirebaseMessagingService.TYPE_NOTI, typeNotification)
                intent.putExtra(MyFirebaseMessagingService.DEEPLINK, deepLink)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK

                startActivity(intent)
            }
        }
    }

    /**
     * Entry point for all interstitial routes; the consent result decides whether the ad loads or
     * the flow moves on without one.
     */
    private fun loadAdsSplash(id: String, isOpenFromOtherApp: Boolean = false) {


        try {
            Logger.showLog("AdsManager.getInstance().loadAdsSplash :" + isNetworkConnected)
            // Ads load only for non-purchasers, on an activity that is not finishing, while
            // isNetworkConnected is true; otherwise checkGDPR() runs the consent-only path.
            if (!AppUtils.checkPurchase(this) && !isFinishing && isNetworkConnected
            ) {

                    val sharedPreferences = getSharedPreferences(
                        "PREF_PDF_READER",
                        MODE_PRIVATE
                    )
                    // DENY_ALL is the default when no consent type has been stored yet.
                    val type = sharedPreferences.getInt("KEY_GDPR_TYPE", AppConfig.GDPR_DENY_ALL)
                        // The returned type is saved with commit, so the write is on disk before
                        // the flow continues.
                        AdsManager.getInstance().checkGDPR(this, type) { canShowAds, type_gdpr ->
                            AppPurchase.mApplication?.applicationContext?.getSharedPreferences(
                                "PREF_PDF_READER", MODE_PRIVATE
                            )?.edit()
                                ?.putInt("KEY_GDPR_TYPE", type_gdpr)?.commit()

                            // Lets SplashScreenActivity adapt to the consent type before any ad
                            // request.
                            checkAdsShow(type_gdpr)
                            Logger.showLog("AdsManager.getInstance().loadAdsSplash :$canShowAds type:$type_gdpr")
                            if (canShowAds) {
                                Logger.showLog("AdsManager.getInstance().checkGDPRCheck:1111=$type_gdpr")
                                // Any type other than OK_ALL shows the consent form again; a form
                                // that could not show but still reports OK_ALL is treated as
                                // DENY_ALL.
                                if (type_gdpr != AppConfig.GDPR_OK_ALL) {
                                    AdsManager.getInstance().forceShowGDPR(this, { isCanShow, typeGdpr ->
                                        if (!isCanShow && typeGdpr == AppConfig.GDPR_OK_ALL) {
                                            checkAdsShow(AppConfig.GDPR_DENY_ALL)
                                        } else {
                                            checkAdsShow(typeGdpr)
                                        }
                                        // The ad loads only after the forced form reports back,
                                        // whatever the user chose.
                                        loadAdThenGoToMain(id, isOpenFromOtherApp)


                                    })
                                } else {
                                    loadAdThenGoToMain(id, isOpenFromOtherApp)
                                }

                            } else {
                                // Ads cannot show: a non-null type sends checkGDPR straight to
                                // goToMain.
                                checkGDPR(type_gdpr)
                            }
                        }


            } else {
                // Purchasers, offline launches and finishing activities go through the full
                // consent check with no ad.
                checkGDPR()
            }

        } catch (e: Exception) {
            // An exception here is printed and no route is started from this method.
            e.printStackTrace()
        }
    }

    /**
     * A null consentType runs the full consent check before goToMain. Any value skips straight to
     * goToMain.
     */
    private fun checkGDPR(consentType: Int? = null) {
        Logger.showLog("AdsManager.getInstance().loadAdsSplash:" + consentType)

        // Null means the caller has not asked for consent yet, so the consent check runs before
        // goToMain.
        if (consentType == null) {
            val sharedPreferences = getSharedPreferences(
                "PREF_PDF_READER",
                MODE_PRIVATE
            )
            // Same stored type and DENY_ALL default as loadAdsSplash.
            val type = sharedPreferences.getInt("KEY_GDPR_TYPE", AppConfig.GDPR_DENY_ALL)
            AdsManager.getInstance().checkGDPR(this, type) { canShowAds, typeGDPR ->
                Logger.showLog("AdsManager.getInstance().checkGDPR:000=$typeGDPR")
                AppPurchase.mApplication?.applicationContext?.getSharedPreferences(
                    "PREF_PDF_READER", MODE_PRIVATE
                )?.edit()
                    ?.putInt("KEY_GDPR_TYPE", typeGDPR)?.commit()
                // Anything other than OK_ALL forces the consent form; its result is applied
                // through checkAdsShow before goToMain.
                if (typeGDPR != AppConfig.GDPR_OK_ALL) {
                    AdsManager.getInstance().forceShowGDPR(this, { isCanShow, typeGdpr ->
                        if (!isCanShow && typeGdpr == AppConfig.GDPR_OK_ALL) {
                            checkAdsShow(AppConfig.GDPR_DENY_ALL)
                        } else {
                            checkAdsShow(typeGdpr)
                        }
                        goToMain()
                    })
                } else {
                    goToMain()
                }
            }
        } else {
            // A caller that already has a consent type skips the dialogs.
            goToMain()
        }

    }

    /**
     * Loads the interstitial with a 30 s fallback. Offline, navigation is also posted after 500
     * ms, and the timer and ad load below still start; the timer then finds the screen finishing.
     */
    fun loadAdThenGoToMain(id: String, isOpenFromOtherApp: Boolean = false) {
        // Initialises AdsManager with this activity before any load request.
        AdsManager.getInstance().init(this)
        // Offline, navigation is posted after 500 ms while the timer and load below still start.
        if (!isNetworkConnected) {
            MainScope().launch {
                delay(500)
                gotoMainScreen()
            }
        }
        // If no ad callback cancels the timer within 30000 ms, navigation happens here, unless the
        // activity was opened via "open with" or has already navigated and is finishing.
        val timer = object : CountDownTimer(30000, 1000) {
            // Only the finish callback matters; ticks are ignored.
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Resets AdsManager's companion flag whenever the fallback fires, whether or not
                // it navigates.
                AdsManager.isFirst = true
                if (!PdfReadeApplication.isOpenWith && !isFinishing) {
                    gotoMainScreen()
                }

            }
        }
        // Started before the load request so a load that never calls back still ends in navigation
        // after 30 s.
        timer.start()
        Log.d("xxxxx","SplashActivity loadInterAds isOpenWith = ${PdfReadeApplication.isOpenWith}")

        // The open-with flag selects loadInterAdsWith; the other call also receives true and
        // isOpenFromOtherApp as extra arguments.
        if (PdfReadeApplication.isOpenWith) {

            AdsManager.getInstance().loadInterAdsWith(
                this,
                id, false,
                object : FullScreenContentCallback() {
                    // Dismissal cancels the fallback, clears the app's ad-showing state and routes
                    // through gotoMainActivity.
                    override fun onAdDismissedFullScreenContent() {
                        timer.cancel()
                        (application as PdfReadeApplication).setNotAdShowing()
                        Logger.showLogError("111111")

                        gotoMainActivity()

                    }

                    // A failed show is handled like a dismissal, so the launch still moves on.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        timer.cancel()
                        (application as PdfReadeApplication).setNotAdShowing()
                        Logger.showLogError("222222")

                        gotoMainActivity()
                    }

                    // Showing only cancels the fallback; navigation waits for dismissal, and an
                    // open-with launch lets SplashScreenActivity react at once.
                    override fun onAdShowedFullScreenContent() {
                        timer.cancel()
                        if (isOpenFromOtherApp) {
                            checkOpenFileOther()
                        }
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdImpression() {
                    }

                })
        } else {
            // Same callbacks as the open-with branch, differing only in the load call used.
            AdsManager.getInstance().loadInterAds(this,
                id, false, object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        timer.cancel()
                        (application as PdfReadeApplication).setNotAdShowing()
                        Logger.showLogError("3333333")

                        gotoMainActivity()

                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        timer.cancel()
                        (application as PdfReadeApplication).setNotAdShowing()
                        Logger.showLogError("4444444")

                        gotoMainActivity()
                    }

                    override fun onAdShowedFullScreenContent() {
                        timer.cancel()
                        if (isOpenFromOtherApp) {


                            checkOpenFileOther()
                        }
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdImpression() {
                    }

                }, true,isOpenFromOtherApp)
        }
    }

    /**
     * Applies the stored consent type, waits 500 ms on the main thread, then routes through
     * gotoMainActivity.
     */
    fun goToMain() {
        try {
            MainScope().launch {
                // Defaults to OK_ALL here, unlike the DENY_ALL default elsewhere; a null
                // application skips this step, but navigation still follows.
                AppPurchase.mApplication?.applicationContext?.let { context ->
                    checkAdsShow(
                        context.getSharedPreferences(
                            "PREF_PDF_READER", MODE_PRIVATE
                        ).getInt("KEY_GDPR_TYPE", AppConfig.GDPR_OK_ALL)
                    )
                }
                // Gives the consent state update a moment before navigation starts.
                delay(500)
                Logger.showLogError("5555555")

                gotoMainActivity()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * A no-op in any subclass other than SplashScreenActivity; exceptions from checkState are
     * printed and swallowed.
     */
    fun checkAdsShow(type: Int) {
        try {
            if (this is SplashScreenActivity) {

                this.checkState(type)

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A no-op in any subclass other than SplashScreenActivity; exceptions from checkStateOpenFile
     * are printed and swallowed.
     */
    fun checkOpenFileOther() {
        try {
            if (this is SplashScreenActivity) {

                this.checkStateOpenFile()

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Fetches config and copies selected keys into preferences; its only effect on this class's
     * flow is isLoadingRemoteConfig.
     */
    private fun getRemoteConfig() {
        Logger.showLog("VER_CONFIG_FIREBASE versionConfig: getRemoteConfig")
        val remoteConfig = Firebase.remoteConfig
        // A minimum fetch interval of 0 makes every call fetch from the server instead of using a
        // cached result.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        // Settings are applied asynchronously; the fetch below is requested without waiting for
        // them.
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Passing the activity registers an activity-scoped listener, which is removed when the
        // activity stops, so a fetch finishing after onStop writes nothing.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            Logger.showLog("VER_CONFIG_FIREBASE versionConfig: fetchAndActivate")
            isLoadingRemoteConfig = task.isSuccessful

            // On a failed fetch the getters return the previously activated or default values, and
            // those are still written to preferences.
            val versionConfig = FirebaseRemoteConfig.getInstance().getString("version_config")
            val keyTheme = FirebaseRemoteConfig.getInstance().getLong("key_theme_app")
            val permission =
                FirebaseRemoteConfig.getInstance().getLong("type_permission_dialog")
            val sharedPreferences = this.getSharedPreferences(
                "PREF_PDF_READER",
                MODE_PRIVATE
            )
            val bannerTop = FirebaseRemoteConfig.getInstance().getBoolean("show_banner_top")
            val bannerBottom =
                FirebaseRemoteConfig.getInstance().getBoolean("show_banner_bottom")
            // Read as a Long and stored with toInt, so only values in Int range survive unchanged.
            val key_gdpr_deny = FirebaseRemoteConfig.getInstance().getLong("key_gdpr")

            Logger.showLog("VER_CONFIG_FIREBASE versionConfig: $versionConfig")
            SharePreferenceUtils(context = this).setValueString("ver_config_firebase", versionConfig)
            SharePreferenceUtils(context = this).setValueString("KEY_THEME_APP", keyTheme.toString())
            SharePreferenceUtils(context = this).setValueLong("type_permission_dialog", permission)
            SharePreferenceUtils(context = this).setValueBoolean("show_banner_bottom", bannerBottom)
            SharePreferenceUtils(context = this).setValueInteger("KEY_DENY_GDPR", key_gdpr_deny.toInt())
            // The only key written straight through SharedPreferences, with apply, instead of
            // through SharePreferenceUtils.
            sharedPreferences.edit().putBoolean("show_banner_top", bannerTop).apply()

        }
    }

    /**
     * Schedules a yearly notification worker starting at timeStart, numberDay days from today, and
     * returns an identifier string built from the inputs.
     */
    private fun schedulePeriodicWorkRequest(
        json: String,
        timeStart: String,
        numberDay: Int,
        notiObject: NotiObject

        ): String {
        var delay = 0L

        val dataBuilder = Data.Builder()
        dataBuilder.putString("KEY_DATA", json)
        // Each field comes from a separate Calendar instance, so a call that crosses a second or
        // day boundary can mix values.
        val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val minute = Calendar.getInstance().get(Calendar.MINUTE)
        val second = Calendar.getInstance().get(Calendar.SECOND)
        val sharedPreferences = this.getSharedPreferences(
            "PREF_PDF_READER",
            MODE_PRIVATE
        )
        var dateStart = 0
        // On the first run (is_not_first still false) today's day of year is stored as DATE_START
        // with commit.
        if (sharedPreferences.getBoolean("is_not_first", false)) {
            dateStart = sharedPreferences.getInt("DATE_START", dayOfYear)
        } else {
            sharedPreferences.edit().putInt("DATE_START", dayOfYear).commit()
        }
        // timeStart must be "H:mm" with two integer parts; a missing colon or non-number throws.
        var hour = timeStart.split(":")[0].toInt()
        val minuteTimeStart = timeStart.split(":")[1].toInt()
        // Seconds counted from the start of the year. Example: day 100, now 10:00:00, numberDay 1,
        // timeStart "08:30" gives 8,726,400 + 30,600 - 8,676,000 = 81,000 s, i.e. 22.5 h.
        val totalTimeDate = (numberDay + dayOfYear) * 24 * 3600
        val totalTimeHour = hour * 3600 + minuteTimeStart * 60
        val totalTimeCurrent = dayOfYear * 24 * 3600 + hourOfDay * 3600 + minute * 60 + second

        Log.d(
            "xxxxxTime",
            "${totalTimeHour + totalTimeDate} $totalTimeCurrent ${notiObject.notiType} $numberDay $dayOfYear $hour $minuteTimeStart"
        )
        delay = (totalTimeDate + totalTimeHour - totalTimeCurrent).toLong()
        // A target already passed gives zero or a negative delay, and no work is enqueued.
        if (delay > 0) {
            // A 365-day period after the initial delay, tagged with timeStart, numberDay and delay
            // joined.
            val notificationWorkRequest = PeriodicWorkRequestBuilder<PushNotifyWorker>(365, TimeUnit.DAYS)
                .setInitialDelay(delay, TimeUnit.SECONDS)
                .setInputData(dataBuilder.build())
                .addTag(timeStart + numberDay + delay)
                .build()
            val workManager = WorkManager.getInstance(applicationContext)
            workManager.enqueue(notificationWorkRequest)

        }
        // A null or 0 first_open_noti also shows the notification immediately.
        if ((notiObject.first_open_noti ?: 0) == 0) {

            this.showNotification(applicationContext, notiObject)
        }
        // The string carries the computed delay, so a caller can see whether scheduling happened.
        return "${timeStart}_${numberDay}_${delay}_${notiObject.notiType}_${notiObject.first_open_noti}"
    }


    /**
     * Values run from 0 to 9999 from the clock, so ids repeat every 10 s and two calls in the same
     * millisecond match.
     */
    private fun getUniqueId(): Int {
        return ((System.currentTimeMillis() % 10000).toInt())
    }


    /**
     * Posts a notification whose tap reopens SplashScreenActivity with the notification type and
     * link as extras, which initCreateScreen reads.
     */
    fun showNotification(context: Context, notifyObject: NotiObject) {
        val title = notifyObject.notiTitle ?: "PDF Reader"
        val message = notifyObject.notiMessage ?: ""

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId: String = "pdf.reader.pdf.viewer.all.document.reader.office.viewer.channel"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created once on Android O and later; an existing channel keeps its
            // settings.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val importance =
                    NotificationManager.IMPORTANCE_DEFAULT
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        channelId,
                        context.getString(R.string.app_name),
                        importance
                    )
                )
            }
        }


        // These extras are the TYPE_NOTI and DEEPLINK values initCreateScreen reads on the next
        // launch.
        val intent = Intent(context, SplashScreenActivity::class.java)
        intent.putExtra(MyFirebaseMessagingService.TYPE_NOTI, notifyObject.notiType)
        intent.putExtra(MyFirebaseMessagingService.DEEPLINK, notifyObject.linkWebsite)

        var pendingIntent: PendingIntent? = null
        val stackBuilder: TaskStackBuilder =
            TaskStackBuilder.create(context)
                .addParentStack(SplashScreenActivity::class.java)
        stackBuilder.addNextIntent(intent)
        var flag = 0
        // On Android M and later the intent goes through the task stack with FLAG_IMMUTABLE; older
        // versions use a direct activity intent with FLAG_UPDATE_CURRENT.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = flag or PendingIntent.FLAG_IMMUTABLE
            stackBuilder.getPendingIntent(getUniqueId(), flag)
        } else {
            flag = flag or PendingIntent.FLAG_UPDATE_CURRENT
            PendingIntent.getActivity(context, getUniqueId(), intent, flag)
        }

        // Auto-cancel removes the notification once it is tapped.
        val builder =
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)

                .setContentTitle(title)
                .setContentText(message)

                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
        val notification = builder.build()

        // The id is taken from the clock again, separately from the request code above.
        notificationManager.notify(getUniqueId(), notification)
    }

    /**
     * Applies config values stored by getRemoteConfig, then continues to gotoMainScreen.
     */
    private fun checkRemoteConfigWithoutVersion() {
        val sharedPreferences = SharePreferenceUtils(context = this)
        // Set first, so gotoMainActivity goes straight to gotoMainScreen on later calls.
        sharedPreferences.setValueBoolean("is_get_remote_config", true)
        val keyTheme = sharedPreferences.getValueString("KEY_THEME_APP")
        val permission = sharedPreferences.getValueLong("type_permission_dialog")
        // A missing stored value becomes 0.
        GlobalConstants.typePermission = permission ?: 0
        // "1" and any other value only change the Firebase user property; both write "RED" through
        // the inherited sharedPreferences field, which is skipped when it is null.
        if (keyTheme.toString() == "1") {
            this.sharedPreferences?.setValueString("KEY_THEME_APP", "RED")

            AppUtils.setUserPropertyFirebase("key_theme_app", "red_theme")
        } else {
            this.sharedPreferences?.setValueString("KEY_THEME_APP", "RED")
            AppUtils.setUserPropertyFirebase("key_theme_app", "white_theme")
        }

        gotoMainScreen()

    }

    /**
     * Writes the bundled Welcome.pdf asset to Downloads, replacing any file of that name; every
     * IOException is ignored.
     */
    private fun copyAssets() {
        val assetManager = this.assets
        try {
            assetManager.list("")
        } catch (e: IOException) {

        }
        var output: String? = null
        var input: InputStream? = null
        var out: OutputStream? = null
        try {
            // The same Downloads path the WhatsApp fallback in initData opens.
            output = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).absolutePath + "/Welcome.pdf"
            input = assetManager.open("Welcome.pdf")
            out = FileOutputStream(File(output))
            copyFile(input, out)

        } catch (e: IOException) {

        } finally {
            // Each stream is closed on its own, so a failed close of one does not skip the other.
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    // NOOP
                }
            }
            if (out != null) {
                try {
                    out.close()
                } catch (e: IOException) {


                }
            }
        }

    }

    /**
     * Copies in 1 KiB chunks until read returns -1; an exception stops the copy and leaves the
     * partial output as it is.
     */
    private fun copyFile(input: InputStream, out: OutputStream) {
        try {
            val buffer = ByteArray(1024)
            var read: Int
            while (input.read(buffer).also { read = it } != -1) {
                out.write(buffer, 0, read)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * No click handlers are bound for this screen.
     */
    override fun initEvents() {

    }
    /**
     * Process-wide flags shared with other screens; they persist across activity instances until
     * the process ends.
     */
    companion object {
    /**
     * Cleared when the launch opens a document from another app.
     */
    var  isOpenFromHome  = true
        /**
         * Cleared by the first initCreateScreen pass that reaches the splash-ad branch.
         */
        var isFirst = true
        var srt: String = "";
        val notificationObject = ArrayList<Notifications>()
        /**
         * Raised by gotoMainScreen when a document is opened.
         */
        var isContentFile = false
        /**
         * Read by loadAdsSplash and loadAdThenGoToMain to choose the online or offline path;
         * nothing in this class changes it.
         */
        var isNetworkConnected = true
    }
}
