package org.syretec.dorsanix

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.provider.Settings
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.ViewModelProvider
import app.blocklist.ui.AddWebsiteDialogContent
import app.blocklist.ui.SelectAppsPicker
import com.airbnb.mvrx.MavericksViewModelWrapper
import com.airbnb.mvrx.withState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.syretec.dorsanix.Screens.click
import org.syretec.dorsanix.Screens.idle
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.texts
import org.syretec.dorsanix.Screens.type
import org.syretec.dorsanix.data.database.addedWebsite.AddWebsiteModel
import org.syretec.dorsanix.data.database.blockedApp.BlockedAppModel
import org.syretec.dorsanix.data.database.core.DatabaseProvider
import org.syretec.dorsanix.data.database.whitelistedApp.WhitelistedAppModel
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

/**
 * Adding to the block and white lists through the Blocking page's add dialogs, composed in a
 * ComposeView inside the started app (the page's route is not in this test): the add-website
 * dialog (AddWebsiteContent) and the app picker (SelectAppsScreenContent) with the app's view model.
 */
@RunWith(RobolectricTestRunner::class)
class AddToListsTest {
    private lateinit var activity: MainActivity
    private lateinit var viewModel: MainActivityPageViewModel
    private val db get() = DatabaseProvider.getDatabase()

    @Before
    fun setUp() {
        DatabaseProvider.reset()
        activity = start()
        viewModel = ViewModelProvider(activity)[MainActivityPageViewModel::class.java.name, MavericksViewModelWrapper::class.java]
            .viewModel as MainActivityPageViewModel
        val resolver = activity.contentResolver
        Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(
            resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            activity.packageName + "/" + MyAccessibilityService::class.java.canonicalName,
        )
    }

    @After
    fun tearDown() = stopKoin()

    private fun show(content: @Composable () -> Unit) {
        activity.setContentView(ComposeView(activity).apply { setContent(content) })
        idle()
    }

    private fun websiteDialog() = show { AddWebsiteDialogContent(0, viewModel, mutableStateOf(true)) }

    private fun addWebsite(address: String) {
        websiteDialog()
        type(activity, 0, address)
        click(activity, "Add")
    }

    /**
     * Runs the main looper until [condition] holds (up to 50 rounds). Each round also measures the
     * Compose views: Robolectric does not draw, and a lazy list composes new rows only when measured.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun waitFor(condition: () -> Boolean) {
        repeat(50) {
            if (condition()) return
            idle()
            (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
                .let { (it as? ViewRootForTest)?.measureAndLayoutForTest() }
        }
    }

    /** Room reads stay off the main thread. */
    private fun <T> read(query: () -> T): T = runBlocking(Dispatchers.IO) { query() }

    private fun websites() = withState(viewModel) { it.userWebsiteList() as List<*>? }.orEmpty()
        .map { (it as AddWebsiteModel).website }

    @Test
    fun aWebsiteGoesToTheBlocklistInRoomAndThePageState() {
        addWebsite("https://www.Example.com/")
        waitFor { websites().isNotEmpty() }
        assertEquals(listOf("example.com"), read { db.addedWebsitesDao().getAll() }.map { it.website })
        assertEquals(listOf("example.com"), websites())
    }

    @Test
    fun aBadUrlIsRefusedWithItsMessage() {
        addWebsite("not a url")
        assertEquals("Please enter a valid URL", ShadowToast.getTextOfLatestToast())
        assertTrue(read { db.addedWebsitesDao().getAll() }.isEmpty())
    }

    @Test
    fun aSecondWebsiteOnTheFreePlanIsRefusedWithItsMessage() {
        addWebsite("example.com")
        waitFor { websites().isNotEmpty() }
        addWebsite("second.org")
        assertEquals("You reached the free website limit.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("example.com"), read { db.addedWebsitesDao().getAll() }.map { it.website })
    }

    /** An installed, launchable user app the picker lists. */
    private fun install(packageName: String, label: String) {
        val app = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label; flags = 0 }
        val pm = shadowOf(activity.packageManager)
        pm.installPackage(PackageInfo().apply { this.packageName = packageName; applicationInfo = app })
        val launcher = ResolveInfo().apply { activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "Main"; applicationInfo = app } }
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher)
    }

    /** Opens the picker for list [mode], searches "chess" and taps the one app left. */
    private fun pickApp(mode: Int) {
        install("com.example.chess", "Chess Game")
        install("com.example.notes", "Notes")
        show { SelectAppsPicker(mode, viewModel, mutableStateOf(true)) }
        waitFor { "Notes" in texts(activity) }
        type(activity, 0, "chess")
        waitFor { "Notes" !in texts(activity) }
        assertTrue(texts(activity).toString(), "Chess Game" in texts(activity) && "Notes" !in texts(activity))
        click(activity, "Chess Game")
    }

    @Test
    fun anInstalledAppGoesToTheBlocklist() {
        pickApp(0)
        waitFor { withState(viewModel) { (it.blockedAppsList() as List<*>?).orEmpty().isNotEmpty() } }
        assertEquals(listOf("com.example.chess"), read { db.blockedAppsDao().getAll() }.map { it.packageName })
        assertEquals(
            listOf("com.example.chess"),
            withState(viewModel) { it.blockedAppsList() as List<*> }.map { (it as BlockedAppModel).packageName },
        )
        assertEquals("Chess Game added to blocklist", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAppIsWhitelistedWhenNoBuddyIsSet() {
        AppSharedPrefs.IS_QR_BUDDY_ENABLED = false // on by default; its approval dialog is not in the build
        pickApp(1)
        waitFor { withState(viewModel) { (it.whitelistedAppsList() as List<*>?).orEmpty().isNotEmpty() } }
        assertEquals(listOf("com.example.chess"), read { db.whitelistedAppsDao().getAll() }.map { it.packageName })
        assertEquals(
            listOf("com.example.chess"),
            withState(viewModel) { it.whitelistedAppsList() as List<*> }.map { (it as WhitelistedAppModel).packageName },
        )
        assertEquals("Chess Game added to whitelist", ShadowToast.getTextOfLatestToast())
    }
}
