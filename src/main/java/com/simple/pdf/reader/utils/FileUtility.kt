/*
 * Finds, classifies and opens the office documents kept on external storage. A recursive scan
 * sorts matching files into the shared per-type lists, or into lists the caller supplies, and
 * copies saved page numbers over from the recent-files list. A separate name search fills a shared
 * File list, which searchFile locks and copies before delivering it on the main thread. Size
 * formatters, type codes and extension filters turn files into labels and filtered views. Both
 * openFile overloads and createFile launch OfficeViewActivity; the File overload looks the path up
 * among recent entries and, when it finds one, hands off to the MyFilesModel overload, which saves
 * the page and the recent entry before launching.
 */
package com.simple.pdf.reader.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.inputmethod.InputMethodManager

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.simple.pdf.reader.common.AppConfig
import com.simple.pdf.reader.common.EventsBus
import com.simple.pdf.reader.common.GlobalConstants
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.RxBus
import com.simple.pdf.reader.ui.home.OfficeViewActivity
import com.simple.pdf.reader.ui.home.model.FileListItem
import com.simple.pdf.reader.ui.home.model.MyFilesModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.DecimalFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A singleton, so every caller reads and writes the same mutable lists and paths. Apart from the
 * lock in searchFile, nothing guards them against use from several threads.
 */
object FileUtility {
    var mNotification: MyFilesModel? = null
    /**
     * Default destination of getAllFile for every matched file. The five type lists below receive
     * the same objects split by extension, so any entry in a type list is also in this one.
     */
    var mAllFileOffice: ArrayList<MyFilesModel> = arrayListOf()
    var mWordFiles: ArrayList<MyFilesModel> = arrayListOf()
    /**
     * search() appends to this list and returns it, and searchFile clears it under the object lock
     * before each search. search() dereferences it with !!, so it must stay non-null while a
     * search runs.
     */
    var mSearchFile: ArrayList<File>? = arrayListOf()
    var mPdfFiles: ArrayList<MyFilesModel> = arrayListOf()
    var mExcelFiles: ArrayList<MyFilesModel> = arrayListOf()
    var mPowerPointFiles: ArrayList<MyFilesModel> = arrayListOf()
    var mListTxtFile: ArrayList<MyFilesModel> = arrayListOf()
    /**
     * Root of external storage. mDirCache is built from it and mPath once, when the object is
     * initialised, so reassigning either var later does not move mDirCache.
     */
    var mDir: File = File(Environment.getExternalStorageDirectory().absolutePath)
    var mPath = "cacheDoc/"
    var mDirCache = File(mDir.toString() + "/" + mPath)
    /**
     * getAllFile and search do not read this list; each checks its own wider set of extensions,
     * such as docx, xlsb, csv and epub.
     */
    val listExtension = listOf("pdf", "xls", "xlsx", "doc", "docx", "ppt", "pptx", "txt")

    /**
     * Compares ignoring case, so "WELCOME.pdf" matches; a null name gives false.
     */
    fun checkFileWelcome(name: String?): Boolean {
        return name.equals("Welcome.pdf", ignoreCase = true)
    }

    /**
     * The exact inverse of checkFileWelcome, so a null name gives true here.
     */
    fun checkNotFileWelcome(name: String?): Boolean {
        return !name.equals("Welcome.pdf", ignoreCase = true)
    }

    /**
     * Emits a single copy of the matching files and then completes. Nothing runs until a
     * subscriber attaches; the scan then runs on the io scheduler and the result is observed on
     * the main thread. The declared type is Observable<*>, so callers must cast the item to
     * ArrayList<File>.
     */
    fun searchFile(dir: File, text: String): Observable<*> {
        return Observable.create<ArrayList<File>> { emitter ->
            // One search at a time fills the shared list, and each result is a copy of it, so a
            // later search neither mixes into nor clears a result already delivered.
            val result = synchronized(this) {
                // search() only appends, so without this clear the previous query's matches would
                // show up in this result.
                if (mSearchFile != null) {
                    if (mSearchFile!!.size > 0) {
                        mSearchFile!!.clear()
                    }
                }
                // search() hands back the shared list itself, so the copy must be taken while the
                // lock is still held.
                ArrayList(search(dir, text)!!)
            }
            emitter.onNext(result)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fills [lists] (all, word, pdf, excel, powerpoint, txt), by default the shared lists; a scan
     * off the main thread fills its own lists and hands them on.
     */
    fun getAllFile(
        dir: File,
        lstRecent: ArrayList<MyFilesModel>?,
        lists: List<ArrayList<MyFilesModel>> = listOf(mAllFileOffice, mWordFiles, mPdfFiles, mExcelFiles, mPowerPointFiles, mListTxtFile)
    ): ArrayList<MyFilesModel> {
        // Each recursive call has its own catch, so a failure in one subfolder is printed and
        // skipped while its siblings are still scanned. Entries added before the failure stay in
        // the lists.
        try {
            // listFiles returns null for an unreadable folder or a path that is not a directory;
            // such a folder adds nothing.
            val listFiles = dir.listFiles()
            if (listFiles != null && listFiles.isNotEmpty()) {
                for (file in listFiles) {
                    if (file.isDirectory) {
                        // The return value is ignored because the recursive call adds to the same
                        // lists.
                        getAllFile(file, lstRecent, lists)
                    } else {
                        val ext = file.extension
                        // The match ignores case, so "Notes.TXT" and "notes.txt" are both
                        // accepted. A file with no dot has an empty extension and is skipped.
                        if (ext.lowercase(Locale.ROOT) in listOf(
                                "pdf",
                                "doc",
                                "docx",
                                "docb",
                                "dotx",
                                "xls",
                                "xlsx",
                                "xlt",
                                "xlm",
                                "xlsb",
                                "ppt",
                                "pptx",
                                "txt",
                                "csv",
                                "epub"
                            )
                        ) {
                            // file.path is passed for two of the positions. The parent folder's
                            // name falls back to "PDF Reader" only when the file has no parent.
                            val mMyFilesModel = MyFilesModel(
                                file.name,
                                file.path,
                                file.path,
                                file.lastModified(),
                                ext,
                                file.length(),
                                false,
                                null,
                                null,
                                file.parentFile?.name ?: "PDF Reader",
                                folderPath = file.parentFile?.path,
                            )
                            // getRecentFile returns the model itself when no recent entry shares
                            // its uriPath, so for a file never opened these two assignments change
                            // nothing.
                            if (lstRecent?.isNotEmpty() == true) {
                                val recentFile = getRecentFile(mMyFilesModel, lstRecent)
                                mMyFilesModel.oldPage = recentFile.oldPage
                                mMyFilesModel.totalPage = recentFile.totalPage
                            }
                            // Results accumulate in the given lists and are never cleared here.
                            // Calling this twice on the same lists lists every file twice.
                            lists[0].add(mMyFilesModel)
                            // Any accepted extension not named in the branches falls to the last
                            // list. For example, "book.EPUB" lowercases to "epub", goes to
                            // lists[5] with txt and csv files, and also appears in lists[0].
                            when (ext.lowercase(Locale.ROOT)) {
                                "pdf" -> {
                                    lists[2].add(mMyFilesModel)
                                }
                                "xls", "xlsx", "xlt", "xlm", "xlsb" -> {
                                    lists[3].add(mMyFilesModel)
                                }
                                "ppt", "pptx" -> {
                                    lists[4].add(mMyFilesModel)
                                }
                                "doc", "docx", "docb", "dotx" -> {
                                    lists[1].add(mMyFilesModel)
                                }
                                else -> {
                                    lists[5].add(mMyFilesModel)
                                }
                            }

                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With the default arguments this is mAllFileOffice itself, not a copy, so later scans
        // keep changing what the caller holds.
        return lists[0]
    }

    /**
     * Walks the tree depth-first and reports matches only through mSearchFile; the recursive
     * calls' return values are dropped because they point at that same list. searchFile wraps this
     * in a lock, but a direct caller shares the list unguarded.
     */
    fun search(dir: File, text: String): ArrayList<File>? {
        val listFiles = dir.listFiles()
        if (listFiles != null && listFiles.isNotEmpty()) {
            for (file in listFiles) {
                if (file.isDirectory) {
                    search(file, text.lowercase(Locale.getDefault()))
                } else {
                    val filename = file.name.lowercase(Locale.getDefault())
                    // The name match and the suffix check both use the lowercased name, so
                    // "Report.PDF" is found by "report".
                    if (filename.contains(text.lowercase(Locale.getDefault()))) {
                        // This suffix set differs from getAllFile's: csv and epub files are never
                        // returned. For example, "budget.csv" searched with "budget" is left out,
                        // while "Budget.XLSX" is returned.
                        if (filename.endsWith(".docb")
                            || filename.endsWith(".docx")
                            || filename.endsWith(".doc")
                            || filename.endsWith(".dotx")
                            || filename.endsWith(".xls")
                            || filename.endsWith(".xlsx")
                            || filename.endsWith(".xlt")
                            || filename.endsWith(".xlm")
                            || filename.endsWith(".xlsb")
                            || filename.endsWith(".ppt")
                            || filename.endsWith(".pptx")
                            || filename.endsWith(".pdf")
                            || filename.endsWith(".txt")
                        ) {
                            mSearchFile!!.add(file)
                        }
                    }
                }
            }
        }
        // Returns the shared list, not a copy, holding every match from all folders under dir.
        return mSearchFile
    }


    /**
     * Reads the path from the MediaStore DATA column of the first row. A null cursor gives an
     * empty string. If the column is missing, getColumnIndexOrThrow throws to the caller, and the
     * finally block still closes the cursor.
     */
    fun getRealPathFromUri(context: Context, contentUri: Uri): String {
        var result: String
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                contentUri,
                arrayOf(MediaStore.Images.Media.DATA),
                null,
                null,
                null
            )

            val columnIndex = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor?.moveToFirst()
            result = if (columnIndex != null) cursor?.getString(columnIndex) ?: "" else ""
        }
        finally {
            cursor?.close()
        }
        return result
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }


    // Type codes: 1 folder, 2 audio, 3 unknown, 4 code, 5 excel, 6 image, 7 pdf, 8 ppt, 9 txt, 10 video, 11 doc, 12 archive
    @SuppressLint("DefaultLocale")
    fun fileType(file: File): Int {
        // Folders get code 1 before the name is looked at, so a folder named "x.pdf" is still 1.
        return if (file.isDirectory) {
            1
        } else {
            // Takes the text after the last dot and matches it case-sensitively. "photo.JPG" gives
            // 3 because only lowercase keys exist. A name with no dot gives lastIndexOf -1, so the
            // substring starts at 0 and the whole name is matched: "README" gives 3.
            val type: String = file.name.substring(file.name.lastIndexOf(".") + 1)
            when (type) {
                "3gp" -> 10
                "avi" -> 10
                "bmp" -> 6
                "doc" -> 11
                "docx" -> 11
                "flv" -> 10
                "gif" -> 6
                "jpg" -> 6
                "mkv" -> 10
                "mp3" -> 2
                "mp4" -> 10
                "pdf" -> 7
                "png" -> 6
                "ape" -> 2
                "flac" -> 2
                "rmvb" -> 10
                "ppt" -> 8
                "pptx" -> 8
                "txt" -> 9
                "xls", "xlsx" -> 5
                "zip", "rar" -> 12
                "wav" -> 2
                "wmv" -> 10
                "js" -> 4
                "css" -> 4
                "xml" -> 4
                "html" -> 4
                "java" -> 4
                "json" -> 4
                else -> 3
            }
        }
    }

    /**
     * Uses the same table as the File overload. For an entry that is not a directory, filename is
     * dereferenced with !!, so it must be set; directories return 1 before it is read.
     */
    @SuppressLint("DefaultLocale")
    fun fileType(file: FileListItem): Int {
        return if (file.isDirectory) {
            1
        } else {
            val type: String =
                file.filename!!.substring(file.filename!!.lastIndexOf(".") + 1)
            when (type) {
                "3gp" -> 10
                "avi" -> 10
                "bmp" -> 6
                "doc" -> 11
                "docx" -> 11
                "flv" -> 10
                "gif" -> 6
                "jpg" -> 6
                "mkv" -> 10
                "mp3" -> 2
                "mp4" -> 10
                "pdf" -> 7
                "png" -> 6
                "ape" -> 2
                "flac" -> 2
                "rmvb" -> 10
                "ppt" -> 8
                "pptx" -> 8
                "txt" -> 9
                "xls", "xlsx" -> 5
                "zip", "rar" -> 12
                "wav" -> 2
                "wmv" -> 10
                "js" -> 4
                "css" -> 4
                "xml" -> 4
                "html" -> 4
                "java" -> 4
                "json" -> 4
                else -> 3
            }
        }
    }

    /**
     * Uses binary units and a cutoff that depends on size. For example, 1536 bytes gives 1.5KB.
     * 150 MiB is above 100, so it drops the decimal and gives "150MB". Exactly 100 MiB is not
     * above 100 and gives "100.0MB". Values under 1024 print as whole bytes, such as "512B".
     * String.format uses the default locale, so the decimal mark can be a comma.
     */
    fun convertFileSize(size: Long): String {
        val kB = 1024L
        val mB = 1024 * kB
        val gB = 1024 * mB
        return if (size>=gB) {
            val value = size/gB.toFloat()
            String.format("%.1fGB", value)
        }
        else if (size>=mB) {
            val value = size/mB.toFloat()
            if (value > 100)
                String.format("%.0fMB", value)
            else
                String.format("%.1fMB", value)
        }else if (size>=kB) {
            val value = size/kB.toFloat()
            if (value > 100)
                String.format("%.0fKB", value)
            else
                String.format("%.1fKB", value)
        }else
            String.format("%dB", size)
    }

    /**
     * Same thresholds and rounding as convertFileSize, but with lowercase units: 2048 bytes gives
     * "2.0kb".
     */
    fun convertFileSizeLog(size: Long): String {
        val kB = 1024L
        val mB = 1024 * kB
        val gB = 1024 * mB
        return if (size>=gB) {
            val value = size/gB.toFloat()
            String.format("%.1fgb", value)
        }
        else if (size>=mB) {
            val value = size/mB.toFloat()
            if (value > 100)
                String.format("%.0fmb", value)
            else
                String.format("%.1fmb", value)
        }else if (size>=kB) {
            val value = size/kB.toFloat()
            if (value > 100)
                String.format("%.0fkb", value)
            else
                String.format("%.1fkb", value)
        }else
            String.format("%db", size)
    }

    fun closeKeyboard(activity: Activity) {
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only asks to hide the keyboard when the input method reports it is active.
        if (inputManager.isActive) {
            // Without a focused view the token is null and nothing is hidden.
            inputManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
        }
    }

    /**
     * If Welcome.pdf already exists in the public Downloads folder, the callback runs at once on
     * the calling thread. Otherwise the asset is copied on an IO coroutine and the callback runs
     * on the main thread afterwards. IOExceptions are swallowed, so the callback also runs after a
     * failed copy.
     */
    fun copyAssets( activity: Context, callBack: () -> Unit) {
        if (FileUtils.isFileExists("${Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).absolutePath}/Welcome.pdf")){
            callBack.invoke()
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val assetManager: AssetManager = activity.assets
            try {
                assetManager.list("")
            } catch (e: IOException) {
            }
            var input: InputStream? = null
            var output: OutputStream? = null
            try {
                Log.e("hahahahahaha", "hahahahahaha")
                // Removes anything at the target path before a new stream is opened over it.
                FileUtils.delete("${Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).absolutePath}/Welcome.pdf")
                val outFile = "${Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).absolutePath}/Welcome.pdf"
                // Reads the bundled asset from the root of the app's assets.
                input= assetManager.open("Welcome.pdf")
                output = FileOutputStream(File(outFile))
                copyFile(input, output)
            } catch (e: IOException) {
            } finally {
                // Each stream is closed in its own try, so a failure closing the input still lets
                // the output be closed.
                if (input != null) {
                    try {
                        input.close()
                    } catch (ex: IOException) {
                    }
                }
                if (output != null) {
                    try {
                        output.close()
                    } catch (ex: IOException) {
                    }
                }
            }
            // Runs after the finally block, so the callback fires whether or not the copy worked.
            withContext(Dispatchers.Main) { callBack.invoke() }
        }

    }

    /**
     * Copies until end of stream and writes only the bytes each read returned. A 2500-byte input
     * is written as 1024, 1024 and then 452 bytes. The streams are neither flushed nor closed
     * here; the caller owns them.
     */
    @Throws(IOException::class)
    internal fun copyFile(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(1024)
        var read: Int
        while (input.read(buffer).also { read = it } != -1) {
            output.write(buffer, 0, read)
        }
    }

    /**
     * Sums File.length() over the folder's direct children only, without recursing, so a subfolder
     * counts only the length of its own entry. Names starting with '.' or made only of spaces are
     * skipped. The callback runs synchronously and always runs: a null path or unlistable folder
     * reports 0, and an error reports whatever was summed before it.
     */
    fun getAllFileSize(folderPath: String?, callback: (size: Long) -> Unit) {
        var size : Long = 0
        try {
            val fileFolder = folderPath?.let { File(it) }
            val listFiles = fileFolder?.listFiles()
            try {
                listFiles?.let { listFile ->
                    listFile.forEach { file ->
                        if (file.name.first() == '.' || file.name.replace(" ", "").isEmpty()) {
                            return@forEach
                        }
                        size += file.length()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }catch (ex: Exception){
            ex.printStackTrace()
        }
        callback(size)
    }

    /**
     * Divides by powers of 1024 and formats with DecimalFormat in the default locale. For example,
     * 1536 gives "1.5KB" when isInteger is false, and "2KB" when it is true, since "#0" rounds
     * half-even. Zero and negative sizes fail the first range and land in the KB branch, so 0
     * gives "0KB".
     */
    fun formatFileSize(fileSize: Long, isInteger: Boolean): String {
        var result = ""
        val df = DecimalFormat("#0")
        val dfFractional = DecimalFormat("#0.#")
        var format = df
        if (!isInteger) {
            format = dfFractional
        }
        result = if (fileSize in 1..1023) {
            format.format(fileSize.toDouble()) + "B"
        } else if (fileSize < 1048576) {
            format.format(fileSize.toDouble() / 1024) + "KB"
        } else if (fileSize < 1073741824) {
            format.format(fileSize.toDouble() / 1048576) + "MB"
        } else {
            format.format(fileSize.toDouble() / 1073741824) + "GB"
        }
        return result
    }

    // Filter codes: 1 pdf, 2 doc, 3 xls, 4 ppt, 5 txt; anything else keeps the whole list
    fun filterFileType(lstFile: ArrayList<MyFilesModel>, filter: Int): ArrayList<MyFilesModel> {
        val list = arrayListOf<MyFilesModel>()
        when (filter) {
            // A null extension never equals "pdf", so such entries are left out.
            AppConfig.FILTER_PDF -> {
                lstFile.forEach {
                    if (it.extensionName?.lowercase(Locale.ROOT) == "pdf") {
                        list.add(it)
                    }
                }
            }
            AppConfig.FILTER_DOC -> {
                lstFile.forEach {
                    if ((it.extensionName ?: "").lowercase(Locale.ROOT) in listOf("doc", "docx", "docb" , "dotx")) {
                        list.add(it)
                    }
                }
            }
            AppConfig.FILTER_POWERPOINT -> {
                lstFile.forEach {
                    if ((it.extensionName ?: "").lowercase(Locale.ROOT) in listOf("ppt", "pptx")) {
                        list.add(it)
                    }
                }
            }
            AppConfig.FILTER_EXCEL -> {
                lstFile.forEach {
                    if ((it.extensionName ?: "").lowercase(Locale.ROOT) in listOf("xls", "xlsx", "xlt", "xlm", "xlsb")) {
                        list.add(it)
                    }
                }
            }
            // Matches txt and csv only. Epub files, which getAllFile puts in the txt list, are
            // left out here.
            AppConfig.FILTER_OTHER -> {
                lstFile.forEach {
                    if ((it.extensionName ?: "").lowercase(Locale.ROOT) in listOf("txt", "csv")) {
                        list.add(it)
                    }
                }
            }
            else -> {
                // Unlike the filtered branches, this returns the caller's own list instead of a
                // new one, so changes to the result change the input.
                return lstFile
            }
        }
        return list
    }
    /**
     * Lists the direct children that pass the filter and drops unreadable and hidden entries. The
     * name checks use contains, so "clip.mp4.pdf" is also dropped. Only entries with a reported
     * length above zero are kept. Only a NullPointerException is caught; it yields whatever was
     * added before it.
     */
    fun prepareFileListEntries(inter: File, filter: ExtensionFilter): ArrayList<FileListItem> {
        val internalList =  ArrayList<FileListItem>()
        try {
            val list = inter.listFiles(filter)
            if (list != null) {
                for (file in list) {
                    val filename = file.name
                    if (file.canRead() && !filename.startsWith(".") && !filename.contains(".apk") && !filename.contains(".mp4")
                        && !filename.contains(".mp3") && !filename.contains(".zip") && !filename.contains(".rar")) {
                        val length = FileUtils.getLength(file.absolutePath)
                        if (length > 0) {
                            val listItem = FileListItem()
                            listItem.filename = file.name
                            listItem.isDirectory = file.isDirectory
                            listItem.location = file.absolutePath
                            listItem.time = file.lastModified()
                            // Stored as the fractional label, such as "1.5KB" for 1536 bytes.
                            listItem.size = formatFileSize(length,false)
                            internalList.add(listItem)
                        }
                    }
                }
                // Sorts by FileListItem's own ordering, once all entries are added.
                internalList.sort()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return internalList
    }

    /**
     * Appends readable directories of nonzero length to the caller's list and then re-sorts the
     * whole list, so entries already in it, such as those from prepareFileListEntries, are mixed
     * in with the folders. The returned list is the one passed in, and folder entries get no size
     * label.
     */
    fun getFolderItems(internalList: ArrayList<FileListItem>, inter: File, filter: ExtensionFilter): ArrayList<FileListItem> {
        try {
            val list = inter.listFiles(filter)
            if (list != null) {
                for (file in list) {
                    if (file.canRead() && file.isDirectory && FileUtils.getLength(file.absolutePath) > 0) {
                        val listItem = FileListItem()
                        listItem.filename = file.name
                        listItem.isDirectory = file.isDirectory
                        listItem.location = file.absolutePath
                        listItem.time = file.lastModified()
                        internalList.add(listItem)
                    }
                }
                internalList.sort()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return internalList
    }

    /**
     * Returns "folder" for directories. Otherwise it returns the text after the last dot: the
     * whole name when there is no dot, and an empty string when filename is null.
     */
    fun fileExtensionName(file: FileListItem): String {
        return if (file.isDirectory) {
            "folder"
        } else {
            val filename = file.filename
            filename?.substring(filename.lastIndexOf(".") + 1) ?: ""
        }
    }

    /**
     * Prefers the page saved in the recent list for the same uriPath, then the model's own
     * oldPage, then 0. The recent list is read from preferences on each call.
     */
    fun getOldPage(mFile: MyFilesModel, sharePreferenceUtils: SharePreferenceUtils): Int {
        val list = sharePreferenceUtils.recentFile
        if (list.isNotEmpty()) {
            val page = list.find { it.uriPath == mFile.uriPath}?.oldPage
            if (page != null) {
                return page
            }
        }
        return mFile.oldPage?:0
    }

    /**
     * Matches on uriPath only. When nothing matches it returns the argument itself, so callers can
     * copy fields from it either way.
     */
    fun getRecentFile(mFile: MyFilesModel, lstRecent: ArrayList<MyFilesModel>): MyFilesModel {
        if (lstRecent.isEmpty()) return mFile
        return lstRecent.find { it.uriPath == mFile.uriPath} ?: mFile
    }

    /**
     * Stricter than the list overload: both name and uriPath must match.
     */
    fun getRecentFile(mFile: MyFilesModel, sharePreferenceUtils: SharePreferenceUtils): MyFilesModel {
        val list = sharePreferenceUtils.recentFile
        if (list.isNotEmpty()){
            return list.find { it.name == mFile.name && it.uriPath == mFile.uriPath } ?: mFile
        }
        return mFile
    }

    /**
     * A positive pageNumber is used as given; 0 or below falls back to getOldPage. The chosen page
     * is written to the model and the recent entry is saved before launching. START_PAGE is one
     * more than that value: with pageNumber 0 and a saved page of 4, START_PAGE is 5.
     */
    fun openFile(mContext: Context, mFile: MyFilesModel, pageNumber: Int, isClear: Boolean = false, isFromSplash : Boolean = false, bundleType : String? = null, isCheckVersion: Boolean = false, isCreate: Boolean = false,
                  notificationContent: String? = null) {
        // A global flag set before the launch; createFile sets it to true, and both openFile
        // overloads reset it to false.
        GlobalConstants.isCreateFile = isCreate
        try {
            val sharePreferenceUtils = SharePreferenceUtils(mContext)
            val pageNumberNext = if (pageNumber > 0) { pageNumber } else { FileUtility.getOldPage(mFile, sharePreferenceUtils) }
            mFile.oldPage = pageNumberNext
            sharePreferenceUtils.setRecentFile(mFile)
            val intent = Intent(mContext, OfficeViewActivity::class.java)
            mFile.uriPath?.let {
                intent.setData(Uri.fromFile(File(it)))
            }
            intent.action = Intent.ACTION_VIEW
            intent.putExtra("notificationContent", notificationContent)
            intent.putExtra("STARTED_FROM_EXPLORER", true)
            intent.putExtra("START_PAGE", pageNumberNext+1)
            intent.putExtra("KEY_BUNDLE_DATA", mFile)
            intent.putExtra("KEY_BUNDLE_OPEN_WITH", bundleType)
            intent.putExtra("FROM_SPLASH", isFromSplash)
            intent.putExtra("IS_CHECK_VERSION", isCheckVersion)
            // Files of 10 MiB (10485760 bytes) or more are sent with KEY_BUNDLE_SHOW_LOADING
            // false, and smaller files or a null length with true.
            if ((mFile.length?:0L) >= 10*1024*1024) intent.putExtra("KEY_BUNDLE_SHOW_LOADING", false) else intent.putExtra(
                "KEY_BUNDLE_SHOW_LOADING", true)

            // When isClear is set, the viewer starts as the root of a fresh task.
            if (isClear){
                intent.flags =
                    (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            Logger.showLog("Alex::::openFile: ${intent.extras}")
            mContext.startActivity(intent)

        }
        catch (ex: RuntimeException){
            ex.printStackTrace()
            val sharePreferenceUtils = SharePreferenceUtils(mContext)
            val pageNumberNext = if (pageNumber > 0) { pageNumber } else { FileUtility.getOldPage(mFile, sharePreferenceUtils) }
            mFile.oldPage = pageNumberNext
            sharePreferenceUtils.setRecentFile(mFile)
            Logger.showLog("Sam----mPageNumber: $pageNumberNext")
            val intent = Intent(mContext, OfficeViewActivity::class.java)
            mFile.uriPath?.let {
                intent.setData(Uri.fromFile(File(it)))
            }
            intent.action = Intent.ACTION_VIEW
            intent.putExtra("notificationContent", notificationContent)
            intent.putExtra("STARTED_FROM_EXPLORER", true)
            intent.putExtra("START_PAGE", pageNumberNext+1)
            intent.putExtra("KEY_BUNDLE_DATA", mFile)
            intent.putExtra("KEY_BUNDLE_OPEN_WITH", bundleType)
            intent.putExtra("FROM_SPLASH", isFromSplash)
            intent.putExtra("IS_CHECK_VERSION", isCheckVersion)
            Logger.showLog("Sam-------mFile.length: ${mFile.length}")
            if ((mFile.length?:0L) >= 10*1024*1024) intent.putExtra("KEY_BUNDLE_SHOW_LOADING", false) else intent.putExtra(
                "KEY_BUNDLE_SHOW_LOADING", true)
            intent.flags =
                (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            mContext.startActivity(intent)
        }
    }

    /**
     * Does nothing when the context is null. A path already among the recent entries is reopened
     * through the MyFilesModel overload; any other path is launched directly and is not added to
     * the recents here.
     */
    fun openFile(
        mContext: Context?,
        mFile: File,
        pageNumber: Int,
        isFromSplash : Boolean = false,
        isCheckVersion: Boolean = false,
        bundleType : String? = null,
        isFromWidget: Boolean = false,
        notificationContent: String? = null,
    ) {
        if (mContext != null) {
            GlobalConstants.isCreateFile = false
            val recentFiles = SharePreferenceUtils(mContext).recentFile
            // Matches only on the exact path string, so the same file reached by another path form
            // counts as new.
            val mMyFilesModel = recentFiles.find { it.uriPath == mFile.path }
            Log.e("openFile:::", "openFile with mMyFilesModel = $mMyFilesModel")
            if (mMyFilesModel == null) {
                val intent = Intent(mContext, OfficeViewActivity::class.java)
                intent.setData(UriUtils.file2Uri(mFile))
                intent.action = Intent.ACTION_VIEW
                intent.putExtra("notificationContent", notificationContent)
                intent.putExtra("STARTED_FROM_EXPLORER", true)
                // pageNumber is passed unchanged here, while the recent-entry branch passes it
                // through the other overload, which adds one. pageNumber 3 gives START_PAGE 3
                // here, but 4 there.
                intent.putExtra("START_PAGE", pageNumber)
                intent.putExtra("FROM_SPLASH", isFromSplash)
                intent.putExtra("IS_CHECK_VERSION", isCheckVersion)
                intent.putExtra("KEY_BUNDLE_OPEN_WITH", bundleType)
                intent.putExtra("KEY_BUNDLE_DATA", MyFilesModel(
                        name = mFile.name, uriPath = mFile.path, length = mFile.length(), lastModified = mFile.lastModified(), extensionName = mFile.extension))
                // A launch from a widget may have no activity behind it, so it asks for a new
                // task.
                if (isFromWidget) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                Log.e("openOfficeFile", MyFilesModel(uriPath = mFile.path).toString())
                mContext.startActivity(intent)
                // Published after startActivity so that listeners reload the recent list.
                RxBus.publish(EventsBus.RELOAD_RECENT)
                // Logs, records an analytics event and shows a toast, each tagged by whether the
                // open came from another app (isFromSplash) or from within this app.
                when (isFromSplash) {
                    true -> {
                        Logger.showLogError("open_file_from_other_app")
                        AppUtils.logEventFirebase("open_file_from_other_app")
                        Logger.showToast(mContext, "open_file_from_other_app")
                    }

                    else -> {
                        Logger.showLogError("open_file_from_my_app")
                        AppUtils.logEventFirebase("open_file_from_my_app")
                        Logger.showToast(mContext, "open_file_from_my_app")
                    }
                }
            } else {
                // A recent entry exists, so reopen the file at its saved page
                Log.e("openOfficeFile000:::", "222222")
                // isFromWidget becomes isClear, so a widget launch of a recent file also clears
                // the task.
                FileUtility.openFile(
                    mContext = mContext,
                    mFile = mMyFilesModel,
                    pageNumber = pageNumber,
                    isClear = isFromWidget,
                    isFromSplash = isFromSplash,
                    bundleType = bundleType,
                    isCheckVersion = isCheckVersion,
                    isCreate = false,
                    notificationContent = notificationContent
                )
            }
        }
    }
    /**
     * Does nothing when the context is null. Otherwise it raises the global create flag and
     * launches the viewer at START_PAGE 1 with the requested extension. The bundled model carries
     * only uriPath. No task flags are set, so the context must be able to start an activity on its
     * own.
     */
    fun createFile(mContext: Context?, mFile: File, extensionName: String) {
        if (mContext != null) {
            GlobalConstants.isCreateFile = true
            val intent = Intent(mContext, OfficeViewActivity::class.java)
            intent.setData(UriUtils.file2Uri(mFile))
            intent.action = Intent.ACTION_VIEW
            intent.putExtra("STARTED_FROM_EXPLORER", true)
            intent.putExtra("START_PAGE", 1)
            intent.putExtra("KEY_BUNDLE_CREATE_FILE", true)
            intent.putExtra("KEY_BUNDLE_EXTENSION_NAME", extensionName)
            Log.e("openOfficeFile111::", mFile.toString())
            intent.putExtra("KEY_BUNDLE_DATA", MyFilesModel(uriPath = mFile.path))
            mContext.startActivity(intent)
        }
    }


}
