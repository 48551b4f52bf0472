/*
 * Tests the account page's view model against a local BackendServer that each test starts and
 * stops, with Firebase signed out and MainActivity built first so that the view model's third
 * dependency can be taken from Koin's global context. Each test builds its view model with page().
 * waitFor steps the main looper and reads the Mavericks state until a condition holds. The first
 * test checks the rows, logout and account deletion. The second checks that, with the
 * prevent-logout switch on, both calls return false and nothing changes on the device or the
 * server.
 */
package org.syretec.dorsanix

import account.AccountPageRepository
import account.AccountPageState
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.withState
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.syretec.dorsanix.Screens.signedInUser
import org.syretec.dorsanix.core.DorsaNixApp
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accountPage.AccountPageViewModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import org.syretec.dorsanix.features.settingsPage.data.SettingsPageDataModel
import org.syretec.dorsanix.utils.revenuecatUtils.data.ActivePremiumPlanDataModel
import settingsdata.InspectableSettingsProperties

/** The account page through its view model: rows, logout, delete, and the prevent-logout switch. */
@RunWith(RobolectricTestRunner::class)
class AccountPageTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and store.
     */
    private val server = BackendServer()
    private val app get() = ApplicationProvider.getApplicationContext<DorsaNixApp>()
    private val email = "ann@mail.example"

    @Before
    fun setUp() {
        // start() returns the server's base address, which is set as a system property before the
        // activity is built below.
        System.setProperty("dorsanix.api.base", server.start())
        // Firebase auth is shared by the whole process, so a user from an earlier test would
        // otherwise still be signed in.
        FirebaseAuth.getInstance().signOut()
        // The page is opened from the main activity, which initializes Mavericks once onboarding is done.
        AppSharedPrefs.IS_ONBOARDING_COMPLETE = true
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        server.stop()
        // Koin refuses a second start while a context exists, so it is stopped here for the next
        // test's activity to start it again.
        stopKoin()
    }

    /**
     * Each call builds a new view model with empty state; the third argument is resolved from Koin
     * by type, so this works only after setUp's activity has started Koin.
     */
    private fun page() = AccountPageViewModel(AccountPageState(), AccountPageRepository(), GlobalContext.get().get())

    /**
     * Polls for up to 10 seconds; on timeout the AssertionError carries the last state, for
     * example a pageItemsList still Loading.
     */
    private fun waitFor(vm: AccountPageViewModel, done: (AccountPageState) -> Boolean): AccountPageState {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Runs the main-thread work posted so far, including state updates the view model
            // posts there.
            shadowOf(Looper.getMainLooper()).idle()
            val state = withState(vm) { it }
            if (done(state)) return state
            // Gives background work time to progress between polls.
            Thread.sleep(10)
        }
        throw AssertionError("timed out: ${withState(vm) { it }}")
    }

    @Test
    fun theAccountPageShowsTheSignedInUserLogoutAndDeleteWork() {
        val uid = signedInUser(server, email)
        AppSharedPrefs.PREMIUM_SUB_STATUS = true
        AppSharedPrefs.ACTIVE_PREMIUM_PLAN_DATA = Gson().toJson(ActivePremiumPlanDataModel(productId = "dorsanix_year_1"))
        val vm = page()
        @Suppress("UNCHECKED_CAST")
        val rows = (waitFor(vm) { it.pageItemsList is Success }.pageItemsList() as List<SettingsPageDataModel>)
        assertEquals(listOf("Email" to email, "Premium is active" to "Annual plan"), rows.take(2).map { it.title to it.message })
        // Rows after the first two must be exactly LOGOUT then DELETE, in that order, so any extra
        // row fails here.
        assertEquals(listOf(InspectableSettingsProperties.LOGOUT, InspectableSettingsProperties.DELETE), rows.drop(2).map { it.identifiers })

        // logout returns its result at once, and its effects are checked without waiting.
        assertTrue(vm.logout())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("", AppSharedPrefs.AUTH_TOKEN)

        // Logout signed the user out, and deletion needs a signed-in user again.
        signedInUser(server, email)
        assertTrue(vm.deleteAccount())
        // deleteAccountStatus holds the HTTP status of the delete request once it succeeds.
        assertEquals(200, waitFor(vm) { it.deleteAccountStatus is Success }.deleteAccountStatus())
        // The store is locked because the server's threads write to it.
        assertNull(synchronized(server.store) { server.store.users[uid] })
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The sign-in account is gone with it, and the stored data was cleared.
        assertNotNull(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret-1").exception)
        assertFalse(AppSharedPrefs.PREMIUM_SUB_STATUS)
        assertEquals("", AppSharedPrefs.AUTH_TOKEN)
    }

    @Test
    fun logoutAndDeleteAreRefusedWhileThePreventLogoutSwitchIsOn() {
        val uid = signedInUser(server, email)
        AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT = true
        val vm = page()
        assertFalse(vm.logout())
        assertFalse(vm.deleteAccount())
        // These are checks that nothing happened, so a late effect must be given time to run
        // before asserting.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(uid, FirebaseAuth.getInstance().currentUser?.uid)
        assertEquals("token-$uid", AppSharedPrefs.AUTH_TOKEN)
        assertNotNull(synchronized(server.store) { server.store.users[uid] })
        // Uninitialized shows the delete request was never started.
        assertTrue(withState(vm) { it.deleteAccountStatus } is Uninitialized)
    }
}
