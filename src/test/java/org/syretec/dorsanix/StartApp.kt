package org.syretec.dorsanix

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.platform.ViewRootForTest
import backend.BackendServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivity

/**
 * The start command (README): starts the stand-in backend, launches the app as Android would
 * (the Application, then MainActivity, or on a first start the onboarding it opens), prints the texts on the screen and writes a screenshot to
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = BackendServer()
        System.setProperty("dorsanix.api.base", server.start())
        try {
            // -Ddorsanix.onboarded=true: a device whose onboarding was done at an earlier start.
            if (System.getProperty("dorsanix.onboarded") == "true") AppSharedPrefs.IS_ONBOARDING_COMPLETE = true
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // A first start hands on to the onboarding: launch what MainActivity started, as Android would.
            val next = shadowOf(main).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val activity = if (main.isFinishing && next != null) {
                Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            } else main
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            val root = activity.window.decorView
            screenTexts(root).forEach { println("screen: $it") }
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: target/screenshot.png")
        } finally {
            server.stop()
            stopKoin()
        }
    }
}

/** The texts of every Compose node under [view], in order. */
fun screenTexts(view: View): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v is ViewRootForTest) {
            fun node(n: androidx.compose.ui.semantics.SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                n.children.forEach(::node)
            }
            node(v.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
    return out
}
