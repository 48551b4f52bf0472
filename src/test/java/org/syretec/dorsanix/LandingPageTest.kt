package org.syretec.dorsanix

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.airbnb.mvrx.MavericksViewModelWrapper
import com.airbnb.mvrx.withState
import navigation.HomeNavTarget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivity

/** The start: MainActivity shows the landing page, and a bottom navigation choice switches it. */
@RunWith(RobolectricTestRunner::class)
class LandingPageTest {
    @After
    fun tearDown() = stopKoin()

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: android.view.View) {
            if (v is ViewRootForTest) {
                fun node(n: SemanticsNode) { out += n; n.children.forEach(::node) }
                node(v.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun landing(activity: MainActivity) =
        ViewModelProvider(activity)[LandingPageViewModel::class.java.name, MavericksViewModelWrapper::class.java]
            .viewModel as LandingPageViewModel

    @Test
    fun startShowsTheLandingPageWithItsBottomNavigation() {
        val activity = start()
        val texts = nodes(activity).map(::text)
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Blocking", "Stats", "Strict", "Premium")))
        assertEquals(HomeNavTarget.HOME, withState(landing(activity)) { it.selectedNavItem })
    }

    @Test
    fun choosingANavItemSwitchesTheScreen() {
        val activity = start()
        var tab: SemanticsNode? = nodes(activity).first { text(it) == "Blocking" }
        while (tab != null && tab.config.getOrNull(SemanticsActions.OnClick) == null) tab = tab.parent
        tab!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals(HomeNavTarget.BLOCKING, withState(landing(activity)) { it.selectedNavItem })
    }
}
