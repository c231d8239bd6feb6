/*
 * Runs as a started foreground service. onCreate shows a minimum-priority ongoing notification,
 * and onStartCommand then either builds a RecursiveFileObserver on the external storage root or
 * tears it down and stops the service. Observer events pass through onFileEvent's filters before
 * createNotification posts one notification per file. recursiveFileObserver is the only mutable
 * state: it is non-null only while watching, and startWatching skips creation when it is already
 * set. A second START therefore never adds a second observer.
 */
package com.simple.pdf.reader.utils.handleNewFile

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Environment
import android.os.FileObserver
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.artifex.sonui.editor.ApiLevelCompat
import com.blankj.utilcode.util.NotificationUtils
import com.simple.pdf.reader.R
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.utils.FileUtility
import com.simple.pdf.reader.utils.MyFirebaseMessagingService
import com.simple.pdf.reader.utils.NotificationTransferActivity
import java.io.File
import java.util.Random

/**
 * The foreground service that keeps watching the storage tree for new documents while the app is
 * away (MainActivity starts it with Actions.START, BootHandler restarts it). A document created
 * in or moved into a watched folder gets a notification whose tap opens it; none is posted while
 * MainActivity is on screen. Its state is kept (setServiceState) so a reboot can bring it back.
 */
class CheckFileEndlessService : Service() {
    private var recursiveFileObserver: RecursiveFileObserver? = null

    /**
     * Binding is not supported; the service is driven only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        log("The service has been created")
        // Every start, STOP included, came through startForegroundService, so the service goes
        // to the foreground at once.
        startInForeground()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        log("onStartCommand executed with startId: $startId action: ${intent?.action}")
        when (intent?.action) {
            Actions.STOP.name -> stopWatching()
            // A sticky restart brings a null intent: watching resumes.
            else -> startWatching()
        }
        // START_STICKY is returned for STOP too; by then stopSelf has already been called.
        return START_STICKY
    }

    override fun onDestroy() {
        recursiveFileObserver?.stopWatching()
        recursiveFileObserver = null
        log("The service has been destroyed")
        super.onDestroy()
    }

    private fun startWatching() {
        // The state is written before the early return, so a repeated START still records STARTED.
        setServiceState(this, ServiceState.STARTED)
        if (recursiveFileObserver != null) return
        val root = Environment.getExternalStorageDirectory().absolutePath
        recursiveFileObserver = RecursiveFileObserver(root, object : RecursiveFileObserver.IOnEvent {
            override fun onEvent(path: String?, event: Int) {
                // Masking with ALL_EVENTS strips the flag bits the kernel adds (for example for
                // directories), so the CREATE and MOVED_TO comparisons match.
                onFileEvent(path, event and FileObserver.ALL_EVENTS)
            }
        })
        recursiveFileObserver?.startWatching()
    }

    /**
     * The observer goes first, then the stored state, then the notification, and stopSelf comes
     * last.
     */
    private fun stopWatching() {
        recursiveFileObserver?.stopWatching()
        recursiveFileObserver = null
        setServiceState(this, ServiceState.STOPPED)
        // STOP_FOREGROUND_REMOVE exists from API 24; the deprecated boolean form is used before
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
        stopSelf()
    }

    private fun onFileEvent(path: String?, event: Int) {
        try {
            // Any path containing ".pending" is ignored, whatever its event.
            if (path == null || path.contains(".pending")) return
            // Only creation and moving in notify; writes to or changes of existing files do not.
            if (event != FileObserver.CREATE && event != FileObserver.MOVED_TO) return
            if (MainActivity.active) return
            val file = File(path)
            // Directories are excluded, and the extension is lower-cased before the lookup, so
            // "A.PDF" is checked as "pdf".
            if (!file.isFile || !FileUtility.listExtension.contains(file.extension.lowercase())) return
            createNotification(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startInForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android O; creating one again with the same id keeps the
            // existing channel.
            val channel = ApiLevelCompat.createNotificationChannel(
                CHANNEL_SERVICE, "Pdf Service notifications channel", NotificationManager.IMPORTANCE_MIN
            )
            channel.description = "Pdf Service channel"
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_SERVICE)
            .setContentTitle(getString(R.string.app_name))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOngoing(true)
            .build()
        // From Android Q the data-sync foreground type is passed along with the start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ApiLevelCompat.startForegroundService(
                this, FOREGROUND_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            startForeground(FOREGROUND_ID, notification)
        }
    }

    /** The new-file notification: its tap (and its button) opens the file. */
    private fun createNotification(file: File) {
        // nextInt(8999) gives 0 to 8998, so ids run from 1000 to 9998 and two files can draw the
        // same one.
        val id = Random().nextInt(8999) + 1000
        val title = file.name
        val content = getString(R.string.notif_content_new_file)
        val intent = Intent(applicationContext, NotificationTransferActivity::class.java)
        intent.putExtra(MyFirebaseMessagingService.NOTIFICATION_ID, id)
        intent.putExtra("pathFile", file.path)
        intent.action = MyFirebaseMessagingService.NOTIFICATION_GO_ACTION_OPEN_FILE
        // The id also serves as the request code, so each notification keeps its own intent; a
        // repeated id replaces the earlier extras through FLAG_UPDATE_CURRENT.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, id, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The collapsed layout shows only the title and text; the expanded one adds the button,
        // which fires the same intent as a tap on the body.
        val contentView = RemoteViews(packageName, R.layout.notification_item_small)
        contentView.setTextViewText(R.id.tvTitle, title)
        contentView.setTextViewText(R.id.tvMessage, content)
        val expandedView = RemoteViews(packageName, R.layout.notification_item_large)
        expandedView.setTextViewText(R.id.tvTitle, title)
        expandedView.setTextViewText(R.id.tvMessage, content)
        expandedView.setTextViewText(R.id.btnOk, getString(R.string.notif_new_file_action))
        expandedView.setOnClickPendingIntent(R.id.btnOk, pendingIntent)

        // The new-file channel is high importance, unlike the service channel, so these alerts can
        // pop up on screen.
        val channelConfig = NotificationUtils.ChannelConfig(
            CHANNEL_NEW_FILE, packageName, NotificationManager.IMPORTANCE_HIGH
        )
        // The notification id is the one the transfer screen cancels after the tap.
        NotificationUtils.notify(id, channelConfig) { builder ->
            builder.setSmallIcon(R.mipmap.ic_launcher)
                .setCustomContentView(contentView)
                .setCustomBigContentView(expandedView)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
        }
    }

    companion object {
        /**
         * Lies outside the range of 1000 to 9998, so a new-file notification never replaces the
         * ongoing one.
         */
        private const val FOREGROUND_ID = 12345
        private const val CHANNEL_SERVICE = "PDF SERVICE CHANNEL"
        private const val CHANNEL_NEW_FILE = "PDF SHOW NOTIFICATION"
    }
}
