package org.syretec.dorsanix

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.syretec.dorsanix.Screens.blocks
import org.syretec.dorsanix.Screens.click
import org.syretec.dorsanix.Screens.runningService
import org.syretec.dorsanix.Screens.clickDescribed
import org.syretec.dorsanix.Screens.clickLast
import org.syretec.dorsanix.Screens.forgetBlockWindow
import org.syretec.dorsanix.Screens.idle
import org.syretec.dorsanix.Screens.install
import org.syretec.dorsanix.Screens.nodes
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.switchOf
import org.syretec.dorsanix.Screens.tap
import org.syretec.dorsanix.Screens.text
import org.syretec.dorsanix.Screens.texts
import org.syretec.dorsanix.Screens.type
import org.syretec.dorsanix.Screens.waitFor
import org.syretec.dorsanix.data.database.core.DatabaseProvider
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import v4.PremiumNavigator
import java.time.Duration

/**
 * Schedule sessions from the Home page's "Schedule session" card: a preset and a schedule made by
 * hand are saved in Room, a schedule is edited, switched off and on and deleted, the editor's
 * checks refuse a short name and no days, the free plan allows one schedule, and the
 * accessibility service blocks a schedule's app only within its days and hours.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's height, so that the picker sheet lists the apps
class ScheduleSessionTest {
    private val dao get() = DatabaseProvider.getDatabase().scheduleSessionDao()

    @Before
    fun setUp() {
        DatabaseProvider.reset()
        forgetBlockWindow()
        // The web curtain (on by default) would cover every browser; only the schedules decide here.
        AppSharedPrefs.WEB_CURTAIN = false
        install("com.example.game", "Game")
    }

    @After
    fun tearDown() {
        AppSharedPrefs.PREMIUM_SUB_STATUS = false
        AppSharedPrefs.WEB_CURTAIN = true
        DateTimeUtils.setCurrentMillisSystem()
        forgetBlockWindow()
        stopKoin()
    }

    private fun schedules() = runBlocking(Dispatchers.IO) { dao.getAll() }

    /** A saved schedule blocking Game from [start] to [end] ("HH:mm") on [days]. */
    private fun saved(name: String, start: String = "09:00", end: String = "17:00", days: String = ALL_DAYS) = runBlocking(Dispatchers.IO) {
        dao.insert(ScheduleSessionModel("schedule_$name", name, start, end, days, true,
            Gson().toJson(listOf(FocusChallengeApp("com.example.game", "Game", "APP", ""))), "[]", "[]", 1L, 1L))
    }

    /** Starts the app and opens the schedule page through the Home page's card. */
    private fun openSchedules(): Activity {
        val home = start()
        waitFor(home, "Schedule session")
        click(home, "Schedule session")
        assertTrue(waitFor(home, "Presets").toString(), "Presets" in texts(home))
        return home
    }

    /** Chooses Game in the editor's picker sheet. */
    private fun chooseGame(activity: Activity) {
        click(activity, "Blocked apps")
        waitFor(activity, "Game")
        click(activity, "Game")
        click(activity, "Done")
    }

    @Test
    fun aPresetIsSavedWithItsTimesAndDays() {
        val page = openSchedules()
        click(page, "Work Time")
        chooseGame(page)
        clickLast(page, "Create schedule")
        assertEquals("Schedule created successfully", ShadowToast.getTextOfLatestToast())
        val schedule = schedules().single()
        assertEquals("Work Time", schedule.name)
        assertEquals("09:00" to "19:00", schedule.startTime to schedule.endTime)
        assertEquals("MONDAY,TUESDAY,WEDNESDAY,THURSDAY,FRIDAY", schedule.daysOfWeek)
        assertTrue(schedule.apps, "com.example.game" in schedule.apps)
        assertTrue(waitFor(page, "Your schedules").toString(), "Work Time" in texts(page))
    }

    @Test
    fun aScheduleMadeByHandIsSaved() {
        AppSharedPrefs.PREMIUM_SUB_STATUS = true // a second schedule needs premium
        saved("Reading")
        val page = openSchedules()
        click(page, "Create a new schedule")
        type(page, 0, "Deep work")
        click(page, "Active days")
        click(page, "Tue")
        click(page, "Thu")
        clickLast(page, "Done")
        chooseGame(page)
        click(page, "Select start time")
        clickDescribed(page, "Increase Hour")
        click(page, "OK")
        click(page, "Select end time")
        repeat(3) { clickDescribed(page, "Increase Hour") }
        click(page, "OK")
        clickLast(page, "Create schedule")
        assertEquals("Schedule created successfully", ShadowToast.getTextOfLatestToast())
        val schedule = schedules().single { it.name == "Deep work" }
        assertEquals("TUESDAY,THURSDAY", schedule.daysOfWeek)
        assertTrue(schedule.startTime != schedule.endTime)
        assertTrue(schedule.apps, "com.example.game" in schedule.apps)
    }

    @Test
    fun aScheduleIsEdited() {
        saved("Reading")
        val page = openSchedules()
        waitFor(page, "Reading")
        click(page, "Reading")
        type(page, 0, "Reading time")
        clickLast(page, "Edit schedule")
        assertEquals(listOf("Reading time"), schedules().map { it.name })
    }

    @Test
    fun aScheduleIsSwitchedOffAndOn() {
        saved("Reading")
        val page = openSchedules()
        waitFor(page, "Reading")
        tap(page, "Reading")
        assertFalse(schedules().single().isEnabled)
        assertEquals(ToggleableState.Off, switchOf(page, "Reading").config[SemanticsProperties.ToggleableState])
        tap(page, "Reading")
        assertTrue(schedules().single().isEnabled)
    }

    @Test
    fun aScheduleIsDeleted() {
        saved("Reading")
        val page = openSchedules()
        waitFor(page, "Reading")
        click(page, "Reading")
        click(page, "Delete schedule")
        idle()
        assertTrue(schedules().isEmpty())
        assertFalse("Reading" in texts(page))
    }

    @Test
    fun aShortNameOrNoDaysIsRefused() {
        val page = openSchedules()
        click(page, "Bed Time")
        chooseGame(page)
        type(page, 0, "ab")
        clickLast(page, "Create schedule")
        assertEquals("Session name is too short.", ShadowToast.getTextOfLatestToast())
        type(page, 0, "Night")
        click(page, "Active days")
        listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun").forEach { click(page, it) }
        clickLast(page, "Done")
        clickLast(page, "Create schedule")
        assertEquals("Select at least one day.", ShadowToast.getTextOfLatestToast())
        assertTrue(schedules().isEmpty())
    }

    @Test
    fun onTheFreePlanASecondScheduleIsRefused() {
        saved("Reading")
        val page = openSchedules()
        waitFor(page, "Reading")
        click(page, "Create a new schedule")
        assertEquals(PremiumNavigator.PREMIUM_ACTIVITY, shadowOf(page).nextStartedActivity?.component?.className)
        click(page, "Work Time")
        assertEquals(PremiumNavigator.PREMIUM_ACTIVITY, shadowOf(page).nextStartedActivity?.component?.className)
        assertFalse("Create schedule" in texts(page))
        assertEquals(1, schedules().size)
    }

    @Test
    fun anAppIsBlockedWithinItsScheduleAndPassesOutsideItOrWhenSwitchedOff() {
        saved("Office", start = "09:00", end = "17:00")
        val morning = DateTime().withTime(10, 0, 0, 0)
        DateTimeUtils.setCurrentMillisFixed(morning.millis)
        val page = openSchedules()
        // The service loads its rules when it connects (Robolectric does not connect it).
        val service = runningService()
        open(service, "com.example.game")
        assertTrue(app.screen.isDialogShown)
        forgetBlockWindow()
        // Switching the schedule off hands the service its new rules.
        waitFor(page, "Office")
        tap(page, "Office")
        open(service, "com.example.game")
        assertFalse(app.screen.isDialogShown)
        // On again, but the rules are reloaded in the evening, outside its hours.
        tap(page, "Office")
        DateTimeUtils.setCurrentMillisFixed(morning.withHourOfDay(20).millis)
        runBlocking(Dispatchers.IO) { MyAccessibilityService.syncBlockingRules() }
        open(service, "com.example.game")
        assertFalse(app.screen.isDialogShown)
    }

    @Test
    fun aScheduleBlocksWhenItsHoursBeginAndStopsWhenTheyEnd() {
        val monday = DateTime().withDayOfWeek(DateTimeConstants.MONDAY)
        DateTimeUtils.setCurrentMillisFixed(monday.withTime(8, 15, 0, 0).millis)
        val page = openSchedules()
        val service = runningService()
        click(page, "Work Time") // 09:00 to 19:00 on weekdays
        chooseGame(page)
        clickLast(page, "Create schedule")
        assertFalse(blocks(service, "com.example.game"))
        // The wall clock passes the schedule's start, then its end, while the main thread's clock,
        // which stops while the phone sleeps, moves a minute each time.
        DateTimeUtils.setCurrentMillisFixed(monday.withTime(9, 0, 30, 0).millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue(blocks(service, "com.example.game"))
        DateTimeUtils.setCurrentMillisFixed(monday.withTime(19, 0, 30, 0).millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertFalse(blocks(service, "com.example.game"))
    }

    /** Sends the service a window change to [packageName], as Android does. */
    private fun open(service: MyAccessibilityService, packageName: String) = Screens.send(service, packageName)

    private companion object {
        const val ALL_DAYS = "MONDAY,TUESDAY,WEDNESDAY,THURSDAY,FRIDAY,SATURDAY,SUNDAY"
    }
}
