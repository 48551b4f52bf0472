package org.syretec.dorsanix

import android.Manifest
import android.app.Activity
import android.os.Environment
import androidx.camera.core.CameraFrames
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.airbnb.mvrx.MavericksViewModelWrapper
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.syretec.dorsanix.Screens.click
import org.syretec.dorsanix.Screens.idle
import org.syretec.dorsanix.Screens.signedInUser
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.tap
import org.syretec.dorsanix.Screens.texts
import org.syretec.dorsanix.Screens.waitFor
import org.syretec.dorsanix.core.DorsaNixApp
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import qrscan.QrCodeGenerator

/**
 * The QR buddy: its setup on the Strict page shows the "qr_buddy" plans with their prices and a
 * purchase that the store stand-in ends unpaid; paid (by the test, as the store would), the code
 * is stored with the backend and its QR image saved; the camera (whose stand-in sees an image file)
 * then turns a protection off with that image and refuses another code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the camera stand-in's frames need real pixels
class QrBuddyTest {
    private val server = BackendServer()

    @Before
    fun setUp() {
        System.setProperty("dorsanix.api.base", server.start())
        ApplicationProvider.getApplicationContext<DorsaNixApp>()
        shadowOf(ApplicationProvider.getApplicationContext<DorsaNixApp>()).grantPermissions(Manifest.permission.CAMERA)
        clear()
    }

    @After
    fun tearDown() {
        clear()
        FirebaseAuth.getInstance().signOut()
        server.stop()
        stopKoin()
    }

    private fun clear() {
        AppSharedPrefs.PREMIUM_SUB_STATUS = false
        AppSharedPrefs.IS_QR_BUDDY_ENABLED = false
        AppSharedPrefs.QR_CODE_STORE_DATA = ""
        AppSharedPrefs.SOCIAL_MEDIA_FILTER = false
        CameraFrames.clear()
        MainActivity.startupFlag = false
    }

    /** Opens the Strict tab and the QR buddy's setup, up to its purchase step. */
    private fun toPurchaseStep(): MainActivity {
        val activity = start()
        while (shadowOf(activity).nextStartedActivity != null) Unit
        click(activity, "Strict")
        waitFor(activity, "Prevent logout")
        tap(activity, texts(activity).first { it.startsWith("QR buddy") })
        click(activity, "Continue")
        click(activity, "Generate QR buddy")
        return activity
    }

    private fun viewModel(activity: Activity) = ViewModelProvider(activity as MainActivity)[
        FenroTroViewModel::class.java.name, MavericksViewModelWrapper::class.java].viewModel as FenroTroViewModel

    @Test
    fun thePlansShowWithTheirPricesAndBuyingEndsUnpaid() {
        val activity = toPurchaseStep()
        assertTrue(texts(activity).toString(), "$5.00" in waitFor(activity, "$5.00"))
        click(activity, "Download the QR code for just $5.00")
        waitFor(activity, "Download the QR code for just $5.00")
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        assertEquals("", AppSharedPrefs.QR_CODE_STORE_DATA)
        assertFalse(AppSharedPrefs.IS_QR_BUDDY_ENABLED)
    }

    /** A paid setup (the store's answer given by the test): returns the saved image of the buddy's code. */
    private fun paidSetup(activity: MainActivity, uid: String): File {
        waitFor(activity, "$5.00")
        runBlocking { viewModel(activity).applyPurchase().join() }
        assertTrue(waitFor(activity, "QR buddy code generated").toString(), "QR buddy code generated" in texts(activity))
        val code = AppSharedPrefs.QR_CODE_STORE_DATA
        assertTrue(code.isNotEmpty())
        assertEquals(code, synchronized(server.store) { server.store.users[uid]!!.buddyData["qr_code"] })
        click(activity, "Download this QR code")
        assertEquals("QR code downloaded", ShadowToast.getTextOfLatestToast())
        click(activity, "Done")
        assertTrue(AppSharedPrefs.IS_QR_BUDDY_ENABLED)
        return File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(activity.filesDir, "pictures"), "qr_buddy.png")
    }

    @Test
    fun aPaidSetupsCodeScannedFromItsImageTurnsAProtectionOff() {
        val uid = signedInUser(server, "qr${System.nanoTime()}@mail.example")
        AppSharedPrefs.PREMIUM_SUB_STATUS = true
        AppSharedPrefs.SOCIAL_MEDIA_FILTER = true
        val activity = toPurchaseStep()
        val image = paidSetup(activity, uid)
        click(activity, "Home")
        waitFor(activity, "Social media sites")
        tap(activity, "Social media sites")
        click(activity, "Approve with QR buddy")
        CameraFrames.file = image
        // The frame is analysed on the camera's thread.
        repeat(50) { if (AppSharedPrefs.SOCIAL_MEDIA_FILTER) { Thread.sleep(20); idle() } }
        assertFalse(AppSharedPrefs.SOCIAL_MEDIA_FILTER)
        assertFalse("Approve with QR buddy" in texts(activity))
    }

    /** Home, with the QR buddy on for [code]: "Social media sites" turned off asks for the buddy's code. */
    private fun askForTheBuddy(code: String): MainActivity {
        AppSharedPrefs.PREMIUM_SUB_STATUS = true
        AppSharedPrefs.SOCIAL_MEDIA_FILTER = true
        AppSharedPrefs.IS_QR_BUDDY_ENABLED = true
        AppSharedPrefs.QR_CODE_STORE_DATA = code
        val activity = start()
        waitFor(activity, "Social media sites")
        tap(activity, "Social media sites")
        click(activity, "Approve with QR buddy")
        return activity
    }

    /** The image of [code] as a file, as the buddy keeps it. */
    private fun imageOf(code: String) = File.createTempFile("buddy", ".png").also { file ->
        file.outputStream().use { QrCodeGenerator.generate(code, 512).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun scanningAnotherCodeIsRefused() {
        val activity = askForTheBuddy("buddy-code-1")
        CameraFrames.file = imageOf("someone else")
        val error = "QR Code doesn't match the expected code. Please scan the correct QR code."
        assertTrue(waitFor(activity, error).toString(), error in texts(activity))
        assertTrue(AppSharedPrefs.SOCIAL_MEDIA_FILTER)
    }
}
