/*
 * Checks the morning and night reminder alarms, one of each already armed before any test code
 * runs. Each test fires an alarm's PendingIntent at a chosen local time, then reads the
 * notifications it posted and the alarm it left scheduled. clockAt moves the local clock by
 * changing the default time zone rather than the system time. tearDown puts back the zone saved
 * when the test instance was built.
 */
package com.simple.pdf.reader

import android.app.AlarmManager
import com.simple.pdf.reader.JobKit.app
import com.simple.pdf.reader.utils.alarm.AlarmReceiver
import com.simple.pdf.reader.utils.alarm.MyAlarmManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/** The daily reminders, armed as the app starts, posted by the hour and re-armed. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() = JobKit.reset()

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    /**
     * single() fails unless exactly one scheduled alarm carries the type, so re-arming must
     * replace the old alarm rather than add one.
     */
    private fun alarm(type: Int): ScheduledAlarm =
        shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single {
            JobKit.intentOf(it.operation!!).getIntExtra(MyAlarmManager.KEY_ALARM_TYPE, 0) == type
        }

    /** The device's clock now reads [weekday] at [hour]:10 (a time zone that makes it so). */
    private fun clockAt(weekday: Int, hour: Int) {
        val now = System.currentTimeMillis()
        // The target keeps the current instant's week in UTC; only the weekday, hour and minute
        // are changed.
        val at = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = now
            set(Calendar.DAY_OF_WEEK, weekday)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, 10)
        }
        val week = 7 * 24 * 3600_000L
        // The difference is folded into half a week either way. A target six days ahead becomes
        // one day behind, giving an offset of -86,400,000 ms, so the shift stays within 3.5 days
        // and fits the Int that SimpleTimeZone takes.
        val offset = Math.floorMod(at.timeInMillis - now + week / 2, week) - week / 2
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "Test"))
    }

    /** The alarm goes off: the system sends its broadcast. Returns the reminders posted. */
    private fun fire(type: Int): List<String?> {
        val before = JobKit.notifications().size
        // Sending the alarm's PendingIntent delivers its broadcast as the system would at trigger
        // time.
        alarm(type).operation!!.send()
        JobKit.idle()
        // Only the notifications posted by this firing are returned, by title.
        return JobKit.notifications().drop(before).map { JobKit.title(it) }
    }

    private fun local(alarm: ScheduledAlarm) =
        Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }.let {
            // These are read in the shifted default zone, so they match the local clock that
            // clockAt set.
            listOf(it[Calendar.DAY_OF_YEAR], it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE])
        }

    /**
     * Computed after clockAt, so tomorrow is taken in the same shifted zone.
     */
    private fun tomorrow() = Calendar.getInstance().apply { add(Calendar.DATE, 1) }[Calendar.DAY_OF_YEAR]

    @Test
    fun appStartArmsBothAndEachAlarmPostsItsReminderAndArmsTheNextDay() {
        alarm(AlarmReceiver.TYPE_MORNING)
        alarm(AlarmReceiver.TYPE_NIGHT)

        clockAt(Calendar.WEDNESDAY, 7)
        assertEquals(listOf("\uD83D\uDCDA Good morning"), fire(AlarmReceiver.TYPE_MORNING))
        // A morning firing at 07:10 re-arms for 07:30 the next day.
        assertEquals(listOf(tomorrow(), 7, 30), local(alarm(AlarmReceiver.TYPE_MORNING)))

        clockAt(Calendar.WEDNESDAY, 21)
        assertEquals(listOf("\uD83D\uDCDA Good evening\uD83D\uDD25\uD83D\uDD25\uD83D\uDD25"), fire(AlarmReceiver.TYPE_NIGHT))
        // A night firing at 21:10 re-arms for 21:00 the next day.
        assertEquals(listOf(tomorrow(), 21, 0), local(alarm(AlarmReceiver.TYPE_NIGHT)))
    }

    @Test
    fun lateMorningAlarmAndWeekendNightPostNothingButArmTheNextDay() {
        clockAt(Calendar.WEDNESDAY, 15)
        // At 15:10 the morning alarm posts nothing but still re-arms for 07:30.
        assertTrue(fire(AlarmReceiver.TYPE_MORNING).isEmpty())
        assertEquals(listOf(tomorrow(), 7, 30), local(alarm(AlarmReceiver.TYPE_MORNING)))

        clockAt(Calendar.SATURDAY, 21)
        // On a Saturday the night alarm posts nothing but still re-arms for 21:00.
        assertTrue(fire(AlarmReceiver.TYPE_NIGHT).isEmpty())
        assertEquals(listOf(tomorrow(), 21, 0), local(alarm(AlarmReceiver.TYPE_NIGHT)))
    }
}
