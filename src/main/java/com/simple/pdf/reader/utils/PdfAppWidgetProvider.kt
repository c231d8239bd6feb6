/*
 * Home-screen widget that shows reading progress for one document and, from its buttons, opens
 * that file, the app or a web page. update builds fresh RemoteViews for each widget id: it shows
 * the first recent file read less than 100 percent, otherwise the stored created file through
 * executeForCreateFile, otherwise the empty view. Clicks come back to this same receiver as
 * broadcasts built by getPendingSelfIntent and are routed by action in onReceive. onReceive also
 * handles an auto-update action and refresh broadcasts that carry widget ids. Periodic refresh
 * through WidgetNotification is scheduled in onEnabled and cleared once no widget instance is
 * left.
 */
package com.simple.pdf.reader.utils

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes

import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.ui.main.SplashScreenActivity

import java.io.File
import java.util.Locale

class PdfAppWidgetProvider : AppWidgetProvider() {

    /**
     * Builds an immutable broadcast aimed back at this provider class, carrying the action and,
     * for file clicks, the path and page. Every call uses request code 0 with FLAG_UPDATE_CURRENT,
     * and PendingIntent identity ignores extras. So two intents with the same action share one
     * entry, and the latest extras replace earlier ones. Different actions stay separate.
     */
    private fun getPendingSelfIntent(
        context: Context,
        action: String,
        pathFile: String? = null,
        currentPage: Int? = null
    ): PendingIntent {
        val intent = Intent(context, javaClass)
        intent.action = action
        intent.putExtra(PATH_OF_FILE, pathFile)
        intent.putExtra(READ_PAGE_IN_FILE, currentPage)
        return PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    @SuppressLint("RemoteViewLayout", "RemoteViewsFail")
    private fun update(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The analytics event and toast are sent only while MainActivity is not active; the widget
        // is redrawn either way.
        if (!MainActivity.active) {
            val eventName = "widget_showed"
            AppUtils.logEventFirebase(eventName)
            Logger.showToast(context, eventName)
        }
        // Each widget id gets its own freshly inflated views, so no click handler or text carries
        // over from an earlier update.
        for (widgetId in appWidgetIds) {
            val remoteViews = RemoteViews(context.packageName, R.layout.appwidget_provider_layout)

            remoteViews.setOnClickPendingIntent(
                R.id.ll_button_1, getPendingSelfIntent(
                    context, ALL_OPEN_FILES_CLICK
                )
            )

            remoteViews.setOnClickPendingIntent(
                R.id.ll_button_2, getPendingSelfIntent(
                    context, DOWNLOAD_NOW_CLICK
                )
            )

            // Preferences are read again on every update, so the widget reflects the latest saved
            // progress.
            val sharePreferenceUtils = SharePreferenceUtils(context)
            val recentFileList = sharePreferenceUtils.recentFile
            // An empty recent list goes straight to the created-file fallback.
            if (recentFileList.isNotEmpty()) {

                remoteViews.setViewVisibility(R.id.noHasDataView, View.GONE)
                remoteViews.setViewVisibility(R.id.hasDataView, View.VISIBLE)
                // Keeps files whose progress is below 100 percent. Example: oldPage 4 and
                // totalPage 10 give (5 / 10) * 100 = 50, so the file is kept. oldPage 9 gives 100,
                // so it is dropped.
                val fileList = recentFileList.filter {
                    // oldPage is treated as a zero-based index, which is why progress and
                    // remaining pages add or subtract 1.
                    val currentPage = (it.oldPage ?: 0)
                    // A missing or zero total becomes 1, so such a file scores (oldPage + 1) *
                    // 100, at least 100 for oldPage 0 or more, and is dropped. A negative total
                    // stays negative and reaches the 100f branch.
                    val totalPage = (it.totalPage ?: 0).let { t ->
                        if (t == 0) {
                            1
                        } else {
                            t
                        }
                    }
                    val percent = if (totalPage > 0) {
                        ((currentPage + 1) / totalPage.toFloat()) * 100
                    } else {
                        100f
                    }.toInt()
                    //  Show all files that haven't been read yet
                    percent < 100
                }
                if (fileList.isNotEmpty()) {
                    // Only the first unfinished file in the stored order is shown.
                    val model = fileList[0]
                    val currentPage = (model.oldPage ?: 0)
                    val totalPage = (model.totalPage ?: 0)
                    // Repeats the progress test on the raw values. Any case that fails falls
                    // through to the created-file fallback, like the later branches.
                    if (totalPage > 0) {
                        // Truncates toward zero: oldPage 1 and totalPage 3 give (2 / 3) * 100 =
                        // 66.67, shown as 66.
                        val percent = (((currentPage + 1) / totalPage.toFloat()) * 100).toInt()
                        // In this branch the info text shows totalPage - currentPage - 1 pages
                        // left, for example 10 - 4 - 1 = 5.
                        if (percent < 100) {
                            // Without a non-empty path no click handler is set on the file tile,
                            // so tapping it does nothing.
                            if (model.uriPath != null && model.uriPath!!.isNotEmpty()) {
                                // click item
                                remoteViews.setOnClickPendingIntent(
                                    R.id.view_file, getPendingSelfIntent(
                                        context,
                                        OPEN_FILE_CLICK, model.uriPath, currentPage
                                    )
                                )
                            }

                            // name of file
                            remoteViews.setTextViewText(
                                R.id.tv_file_name,
                                if (model.name != null && model.name!!.isNotEmpty()) {
                                    // A missing or empty name shows the fixed default name
                                    // instead.
                                    model.name
                                } else {
                                    "Welcome.pdf"
                                }
                            )

                            // status read of file
                            remoteViews.setTextViewText(
                                R.id.tv_file_info,
                                context.getString(
                                    R.string.string_widget_title_2, (totalPage - currentPage - 1)
                                )
                            )

                            // percent
                            remoteViews.setTextViewText(
                                R.id.tv_read_file_percent, String.format("%s%%", percent)
                            )

                            // icon
                            remoteViews.setImageViewResource(
                                R.id.iv_icon, iconOfFile(
                                    model.extensionName ?: "pdf"
                                )
                            )
                        } else {
                            // The three fallbacks below cover a missing total, no unfinished
                            // recent file and an empty recent list.
                            executeForCreateFile(context, sharePreferenceUtils, remoteViews)
                        }
                    } else {
                        executeForCreateFile(context, sharePreferenceUtils, remoteViews)
                    }
                } else {
                    executeForCreateFile(context, sharePreferenceUtils, remoteViews)
                }
            } else {
                executeForCreateFile(context, sharePreferenceUtils, remoteViews)
            }

            // Pushes the finished views to this one id; the other ids are built in their own loop
            // passes.
            appWidgetManager.updateAppWidget(widgetId, remoteViews)
        }
    }

    /**
     * Maps an extension to its icon, ignoring case ("PDF" matches "pdf"). "xlsx" has its own icon,
     * separate from the other spreadsheet extensions, and any unlisted extension gets the generic
     * icon.
     */
    private fun iconOfFile(strExtension: String): Int {
        @DrawableRes val icon: Int
        when (strExtension.lowercase(Locale.ROOT)) {
            "pdf" -> {
                icon = R.drawable.ic_pdf_file
            }

            "ppt", "pptx" -> {
                icon = R.drawable.ic_ppt_file
            }

            "txt" -> {
                icon = R.drawable.ic_txt_file
            }

            "xlm", "xls", "xlt", "xlsb" -> {
                icon = R.drawable.ic_xls_file
            }

            "xlsx" -> {
                icon = R.drawable.ic_xlsx
            }

            "doc", "docb", "docx", "dotx" -> {
                icon = R.drawable.ic_doc_file
            }

            else -> {
                icon = R.drawable.ic_other_file
            }
        }
        return icon
    }

    /**
     * Renders the single stored created file the same way update renders a recent file. It shows
     * the empty view when no file is stored, when its total is missing or 0, or when it is read to
     * 100 percent. Unlike the filter in update, a missing total is not treated as 1 here.
     */
    private fun executeForCreateFile(
        context: Context,
        sharePreferenceUtils: SharePreferenceUtils,
        remoteViews: RemoteViews
    ) {
        val model = sharePreferenceUtils.createFile
        if (model != null) {
            // The data view is shown before the checks; the failing branches below switch back to
            // the empty view.
            remoteViews.setViewVisibility(R.id.noHasDataView, View.GONE)
            remoteViews.setViewVisibility(R.id.hasDataView, View.VISIBLE)
            val currentPage = (model.oldPage ?: 0)
            val totalPage = (model.totalPage ?: 0)
            if (totalPage > 0) {
                // For example, oldPage 2 and totalPage 4 give (3 / 4) * 100 = 75, so the file is
                // shown with 1 page left.
                val percent = (((currentPage + 1) / totalPage.toFloat()) * 100).toInt()
                if (percent < 100) {
                    if (model.uriPath != null && model.uriPath!!.isNotEmpty()) {
                        // click item
                        remoteViews.setOnClickPendingIntent(
                            R.id.view_file, getPendingSelfIntent(
                                context, OPEN_FILE_CLICK, model.uriPath, currentPage
                            )
                        )
                    }

                    // name of file
                    remoteViews.setTextViewText(
                        R.id.tv_file_name,
                        if (model.name != null && model.name!!.isNotEmpty()) {
                            model.name
                        } else {
                            "Welcome.pdf"
                        }
                    )

                    // status read of file
                    remoteViews.setTextViewText(
                        R.id.tv_file_info, context.getString(
                            R.string.string_widget_title_2,
                            totalPage - currentPage - 1
                        )
                    )

                    // percent
                    remoteViews.setTextViewText(
                        R.id.tv_read_file_percent, String.format("%s%%", percent)
                    )

                    // icon
                    remoteViews.setImageViewResource(R.id.iv_icon, iconOfFile(model.extensionName ?: "pdf"))
                } else {
                    remoteViews.setViewVisibility(R.id.noHasDataView, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hasDataView, View.GONE)
                }
            } else {
                remoteViews.setViewVisibility(R.id.noHasDataView, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hasDataView, View.GONE)
            }
        } else {
            remoteViews.setViewVisibility(R.id.noHasDataView, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.hasDataView, View.GONE)
        }
    }

    /**
     * A click opens a file only if its path is currently stored as a recent file or as the created
     * file. Because the check runs against preferences at click time, a path dropped from both
     * since the widget was drawn opens nothing. An empty path is rejected before preferences are
     * read.
     */
    private fun isWidgetFilePath(context: Context, pathFile: String): Boolean {
        if (pathFile.isEmpty()) return false
        val sharePreferenceUtils = SharePreferenceUtils(context)
        return sharePreferenceUtils.recentFile.any { it.uriPath == pathFile } ||
                sharePreferenceUtils.createFile?.uriPath == pathFile
    }

    /**
     * Finds every instance of this provider class and redraws them all; onReceive uses it for the
     * auto-update action.
     */
    private fun onUpdate(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val appWidgetIds = manager.getAppWidgetIds(
            ComponentName(
                context.packageName,
                javaClass.getName()
            )
        )
        this.onUpdate(context, manager, appWidgetIds)
    }

    /**
     * Framework updates and explicit refreshes both end in update.
     */
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        this.update(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Runs when the first instance is added; the analytics event, toast and refresh scheduling are
     * skipped if the context is null.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Logger.showLogError("widget_created")
        if (context != null) {
            val eventName = "widget_created"
            AppUtils.logEventFirebase(eventName)
            Logger.showToast(context, eventName)
            WidgetNotification.scheduleWidgetUpdate(context)
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Logger.showLogError("widget_removed")
        if (context != null) {
            val eventName = "widget_removed"
            AppUtils.logEventFirebase(eventName)
            Logger.showToast(context, eventName)
            // The refresh stops only when no instance is left; the others keep updating.
            if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, javaClass)).isEmpty()) {
                WidgetNotification.clearWidgetUpdate(context)
            }
        }
    }

    /**
     * Clears the scheduled refresh when the last instance is removed; onDeleted may already have
     * cleared it.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        if (context != null) {
            WidgetNotification.clearWidgetUpdate(context)
        }
    }

    /**
     * This class's own actions are checked first. Only intents matching none of them, with no
     * WIDGET_IDS_KEY extra, reach the base class, which routes the standard widget broadcasts to
     * the callbacks above. A null context or action ignores the intent entirely.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        if (context != null && intent.action != null) {
            if (intent.action.equals(OPEN_FILE_CLICK)) {
                val extras = intent.extras
                if (extras != null) {
                    val eventName = "widget_click_file"
                    AppUtils.logEventFirebase(eventName)
                    Logger.showToast(context, eventName)

                    // A missing path becomes empty, which isWidgetFilePath rejects.
                    val pathFile = extras.getString(PATH_OF_FILE) ?: ""
                    if (isWidgetFilePath(context, pathFile)) {
                        // The page defaults to 1 when the extra is absent; otherwise it is the
                        // oldPage value stored when the widget was drawn.
                        FileUtility.openFile(
                            context, File(pathFile),
                            intent.getIntExtra(READ_PAGE_IN_FILE, 1),
                            true, false, null, true
                        )
                    }
                }
            } else if (intent.action.equals(ALL_OPEN_FILES_CLICK)) {
                // Starting an activity from a receiver requires FLAG_ACTIVITY_NEW_TASK. A
                // RuntimeException such as ActivityNotFoundException is caught and printed, so a
                // failed start does not crash the broadcast.
                try {
                    val eventName = "widget_click_viewAllFiles"
                    AppUtils.logEventFirebase(eventName)
                    Logger.showToast(context, eventName)
                    val resultIntent =
                        Intent(context, SplashScreenActivity::class.java)
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(resultIntent)
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
            } else if (intent.action.equals(DOWNLOAD_NOW_CLICK)) {
                try {
                    val eventName = "widget_click_buttonDownload"
                    AppUtils.logEventFirebase(eventName)
                    Logger.showToast(context, eventName)

                    // Opens a fixed web page in whichever app handles ACTION_VIEW, guarded the
                    // same way as the branch above.
                    val browserIntent = Intent(Intent.ACTION_VIEW)
                    browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    browserIntent.setData(Uri.parse("https://openlibrary.org"))
                    context.startActivity(browserIntent)
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
            } else if (intent.action.equals(ACTION_AUTO_UPDATE)) {
                this.onUpdate(context)
            } else if (intent.hasExtra(WIDGET_IDS_KEY)) {
                // The extras are non-null here because hasExtra returned true.
                val widgetIds = intent.extras!!.getIntArray(WIDGET_IDS_KEY)
                // With WIDGET_DATA_KEY present, a null id array is ignored. Without it, senders
                // must supply an IntArray under WIDGET_IDS_KEY, because the array is asserted
                // non-null below.
                if (intent.hasExtra(WIDGET_DATA_KEY)) {
                    if (widgetIds != null) {
                        this.update(
                            context,
                            AppWidgetManager.getInstance(context),
                            widgetIds
                        )
                    }
                } else {
                    this.onUpdate(
                        context,
                        AppWidgetManager.getInstance(context),
                        widgetIds!!
                    )
                }
            } else {
                super.onReceive(context, intent)
            }
        }
    }

    /**
     * The public keys and action let other code build broadcasts that onReceive accepts; the
     * private names are used only by this class's own PendingIntents and extras.
     */
    companion object {
        /**
         * This is not the standard widget update action, so it is handled in onReceive before the
         * base class sees the intent.
         */
        const val ACTION_AUTO_UPDATE: String = "android.appwidget.action.AUTO_UPDATE"
        const val WIDGET_IDS_KEY: String = "WIDGET_IDS_KEY"
        const val WIDGET_DATA_KEY: String = "WIDGET_DATA_KEY"

        private const val OPEN_FILE_CLICK = "OPEN_FILE_CLICK"
        private const val ALL_OPEN_FILES_CLICK = "ALL_OPEN_FILES_CLICK"
        private const val DOWNLOAD_NOW_CLICK = "DOWNLOAD_NOW_CLICK"
        private const val PATH_OF_FILE = "PATH_OF_FILE"
        private const val READ_PAGE_IN_FILE = "READ_PAGE_IN_FILE"
    }
}
