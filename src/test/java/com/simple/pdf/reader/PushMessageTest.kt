/*
 * Feeds messages to MyFirebaseMessagingService.onMessageReceived and inspects the one notification
 * each message posts, then follows its intents. The content tap of a deep-link message goes
 * through the splash to the home, which carries the type and link extras and then opens the link.
 * An update-type message offers two actions. setUp resets JobKit, so single() in deliver finds
 * only this test's notification.
 */
package com.simple.pdf.reader

import android.app.Notification
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import com.simple.pdf.reader.JobKit.app
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.ui.main.SplashScreenActivity
import com.simple.pdf.reader.utils.MyFirebaseMessagingService
import com.simple.pdf.reader.utils.MyFirebaseMessagingService.Companion.DEEPLINK
import com.simple.pdf.reader.utils.MyFirebaseMessagingService.Companion.TYPE_NOTI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A push message becomes a notification; its tap and buttons act by its type. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    @Before
    fun setUp() = JobKit.reset()

    /**
     * A null title builds a RemoteMessage with no notification part, leaving only the data map.
     */
    private fun deliver(data: Map<String, String>, title: String?): Notification {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(data, title?.let { RemoteMessage.Notification(it, "Read it now") }))
        // single() fails if the service posts no notification or more than one.
        return JobKit.notifications().single()
    }

    @Test
    fun messageIsShownAndItsTapOpensTheDeepLinkThroughSplashAndHome() {
        JobKit.returningUser()
        val n = deliver(mapOf(TYPE_NOTI to "notification5", DEEPLINK to "https://example.org/news"), "News")
        assertEquals("News", JobKit.title(n))
        assertEquals("Read it now", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The tap is expected to reach MainActivity with both the type and the deep link extras.
        JobKit.tap(n.contentIntent)
        val home = JobKit.startedClass(MainActivity::class.java)!!
        assertEquals("notification5", home.getStringExtra(TYPE_NOTI))
        assertEquals("https://example.org/news", home.getStringExtra(DEEPLINK))
        // Building the home from that intent is what makes it start the ACTION_VIEW for the link.
        Robolectric.buildActivity(MainActivity::class.java, home).setup()
        val link = JobKit.started { it.action == Intent.ACTION_VIEW }!!
        assertEquals(Uri.parse("https://example.org/news"), link.data)
    }

    @Test
    fun updateMessageWithoutNotificationPartOffersSkipAndUpdate() {
        val n = deliver(mapOf(TYPE_NOTI to "notification6"), null)
        // With no notification part, the title falls back to the app name.
        assertEquals("PDF Reader", JobKit.title(n))
        assertEquals(Notification.CATEGORY_CALL, n.category)
        assertEquals(SplashScreenActivity::class.java.name, JobKit.intentOf(n.contentIntent).component!!.className)
        // The actions are read in order: update first, skip second.
        val (update, skip) = n.actions.toList()

        skip.actionIntent.send()
        // takeIf turns false into null, so waitFor keeps polling until the notification list is
        // empty.
        assertTrue(JobKit.waitFor { JobKit.notifications().isEmpty().takeIf { it } } == true)

        JobKit.tap(update.actionIntent)
        val store = JobKit.started { it.action == Intent.ACTION_VIEW }!!
        // Update opens the store page addressed by this app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.dataString)
    }
}
