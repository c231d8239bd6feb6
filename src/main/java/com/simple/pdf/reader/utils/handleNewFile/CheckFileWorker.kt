/*
 * Keeps a foreground WorkManager job running that watches the whole external storage tree and
 * posts a notification for each supported file that is created or moved in. doWork first promotes
 * the worker to the foreground with a minimum-importance channel notification. It then registers a
 * RecursiveFileObserver and suspends until the work is cancelled. The observer callback filters
 * each event, builds a MyFilesModel and passes it to createNotification. The recursiveFileObserver
 * field is written during registration and read by the cancellation handler, so registration must
 * come before the suspend.
 */
package com.simple.pdf.reader.utils.handleNewFile

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.os.FileObserver
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.simple.pdf.reader.R
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.utils.FileUtility
import com.simple.pdf.reader.utils.MyFirebaseMessagingService
import com.simple.pdf.reader.utils.NotificationTransferActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.util.Random

class CheckFileWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    /**
     * Null until checkHandleNewFile runs; the cancellation handler in doWork uses it to stop every
     * folder observer.
     */
    private var recursiveFileObserver: RecursiveFileObserver? = null
    override suspend fun doWork(): Result {
        // Foreground status is requested before watching starts, so the long wait below runs as
        // foreground work showing the notification from createForegroundInfo.
        setForeground(createForegroundInfo())
        Log.e("checkHandleNewFile:", "CheckFileWorker")
        // The call only registers the observers; the work then stays running, and so in the
        // foreground, until it is stopped, which ends the watch.
        checkHandleNewFile()
        // Nothing ever resumes this continuation, so the coroutine stays suspended until
        // WorkManager cancels the work; cancellation then stops all observers.
        suspendCancellableCoroutine<Unit> { it.invokeOnCancellation { recursiveFileObserver?.stopWatching() } }
        return Result.success()
    }


    private fun checkHandleNewFile(){
         // The watch root is the absolute path of external storage, and this constructor watches
         // with the ALL_EVENTS mask, so every event kind reaches the callback and is filtered
         // here.
         recursiveFileObserver= RecursiveFileObserver(File(Environment.getExternalStorageDirectory().toString()).absolutePath, object : RecursiveFileObserver.IOnEvent {
             override fun onEvent(path: String?, event: Int) {
                 Log.e("checkHandleNewFile:", "event:" + path + " event:" + event)
                 try {
                     if (path!=null){
                         // Only react to files that were created or moved into a watched folder
                         if (!path.contains(".pending") && (event == FileObserver.MOVED_TO || event == FileObserver.CREATE)){
                             Log.e("xxx2", "onEvent:${MainActivity.active}" )
                             // While MainActivity.active is true, matching events are dropped and
                             // no notification is posted.
                             if (MainActivity.active) return
                             val file = File(path)
                             Log.e("checkHandleNewFile:", "event:" + path + " file:" + FileUtility.listExtension.contains(file.extension.lowercase()))
                             // Skips paths that are not a regular file at this moment, such as
                             // folders or files already gone, and files whose lowercased extension
                             // is not in FileUtility.listExtension; for example "Report.PDF" is
                             // checked as "pdf".
                             if (!file.isFile || !FileUtility.listExtension.contains(file.extension.lowercase())) return
                             // The parent folder's name becomes folderName. A path with no parent falls
                             // back to "PDF Reader".
                             val myFilesModel = MyFilesModel(
                             file.name,
                             file.path,
                             file.path,
                             file.lastModified(),
                             file.extension,
                             file.length(),
                                 folderName = file.parentFile?.name?:"PDF Reader",
                                 folderPath = file.parentFile?.path
                             )
                             createNotification(myFilesModel )
                         }
                     }
                 } catch (e: Exception) {
                     // An exception from one event is printed and swallowed, so the observer keeps
                     // delivering later events.
                     e.printStackTrace()
                 }
             }
         })
        // Walks the folder tree as it stands now, then creates and starts one observer per folder.
        recursiveFileObserver!!.startWatching()
    }

    private fun createForegroundInfo(): ForegroundInfo {

        val id = "PDF SERVICE CHANNEL"
        val title = "Pdf Service notifications channel"
        // Notification channels exist only from API 26 (O); older releases ignore the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(NotificationChannel(id, title, NotificationManager.IMPORTANCE_MIN))
        }
        val notification = createNotificationForeground()
        // From API 29 (Q) the foreground info carries the data-sync service type; older releases
        // use the form without a type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo( 12345, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC )
        } else {
            ForegroundInfo(
                12345,
                notification
            )
        }
    }
    /**
     * Builds the foreground notification on the minimum-importance channel, registering that
     * channel first on API 26 and above.
     */
    private fun createNotificationForeground(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                "PDF SERVICE CHANNEL",
                "Pdf Service notifications channel",
                NotificationManager.IMPORTANCE_MIN
            )
            channel.description = "Pdf Service channel"
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            channel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager.createNotificationChannel(channel)
        }
        return NotificationCompat.Builder(applicationContext, "PDF SERVICE CHANNEL")
            .setContentTitle("All Docs PDF Reader").setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()
    }



    /**
     * Posts one notification per new file, with a collapsed layout showing the title and message
     * and an expanded layout that adds an action button; both a tap on the body and the button
     * fire the same PendingIntent.
     */
    private  fun createNotification(myFilesModel: MyFilesModel) {
        try {
            // The same random value serves as the notification id, the PendingIntent request code
            // and an extra, so the opened activity receives the id of the notification that
            // launched it.
            val id=generateRandom()
            val title =  myFilesModel.name
            val content = StringUtils.getString(R.string.notif_content_new_file)
            val intent = Intent(
                applicationContext,
                NotificationTransferActivity::class.java
            )
            intent.putExtra(MyFirebaseMessagingService.NOTIFICATION_ID,id)
                // The file location travels as the pathFile extra, taken from the model's uriPath.
                intent.putExtra("pathFile", myFilesModel.uriPath)

            intent.action = MyFirebaseMessagingService.NOTIFICATION_GO_ACTION_OPEN_FILE

            val pendingIntent: PendingIntent
            // Distinct request codes keep PendingIntents for different files apart;
            // FLAG_UPDATE_CURRENT replaces the extras when a matching one already exists.
            pendingIntent = PendingIntent.getActivity(
                applicationContext,
                id,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val contentView = RemoteViews(
                applicationContext.packageName,
                R.layout.notification_item_small
            )
            contentView.setTextViewText(R.id.tvTitle, title)
            contentView.setTextViewText(R.id.tvMessage, content)


            val expandedView = RemoteViews(
                applicationContext.packageName,
                R.layout.notification_item_large
            )
            expandedView.setTextViewText(R.id.tvTitle, title)
            expandedView.setTextViewText(R.id.tvMessage, content)
            expandedView.setTextViewText(
                R.id.btnOk,
                applicationContext.getString(R.string.notif_new_file_action)
            )
            expandedView.setOnClickPendingIntent(R.id.btnOk, pendingIntent)

            // The channel has id "PDF SHOW NOTIFICATION", is named with the app's package name and
            // uses high importance, unlike the minimum-importance foreground channel.
            val channelConfig = NotificationUtils.ChannelConfig(
                "PDF SHOW NOTIFICATION",
                Utils.getApp().packageName,
                NotificationManager.IMPORTANCE_HIGH
            )
            NotificationUtils.notify(
                id,
                channelConfig,
            ) { builder ->
                builder.setChannelId("PDF SHOW NOTIFICATION")
                    .setSmallIcon(R.mipmap.ic_launcher).setCustomContentView(contentView)
                    .setCustomBigContentView(expandedView)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setGroup("PDF SERVICE CHANNEL")
                    .setContentIntent(pendingIntent)
                    .setPriority(4)
                    .setAutoCancel(true)
            }

        } catch (e: Exception) {
            // Any failure while building or posting is printed, and that notification is skipped.
            e.printStackTrace()
        }
    }
    private fun generateRandom(): Int {
        return Random().nextInt(8999) +1000 // [1000, 9998]
    }

}
