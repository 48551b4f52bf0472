package org.syretec.dorsanix

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.provider.Settings
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.blocker.BlockOverlay
import backend.BackendServer
import backend.BackendStore
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/** Test helpers: start the app as Android does and read or tap what its screen shows. */
object Screens {
    fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Starts the app as the launcher does, after [openings] earlier ones, with the onboarding done
     * unless [onboarded] is false and premium lapsed at the store if [lapsed]. The preferences
     * outlive a test (AppSharedPrefs keeps the first test's), so these are set each time.
     */
    fun start(onboarded: Boolean = true, openings: Int = 0, lapsed: Boolean = false): MainActivity {
        forgetLastTestsWork()
        AppSharedPrefs.IS_ONBOARDING_COMPLETE = onboarded
        AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT = openings
        AppSharedPrefs.ACTIVE_PREMIUM_PLAN_DATA = if (lapsed) "\"\"" else ""
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get().also { idle() }
    }

    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Destroys the activities that [start] started, as leaving the app does: their pages' jobs end with them. */
    fun closeAll() {
        started.forEach { it.pause().stop().destroy() }
        started.clear()
    }

    /**
     * Compose's main-thread dispatcher and its frame clock live for the whole run, bound to the
     * first test's Choreographer, while Robolectric gives each test a new Choreographer and empties
     * the main looper. Work posted at the end of a test is lost then, yet still counted as posted:
     * the dispatcher would never post again, and a waiting coroutine (such as Compose's own
     * snapshot-apply loop) would never resume, so no page would redraw. Bind them to this test's
     * Choreographer and post the waiting work again.
     */
    private fun forgetLastTestsWork() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun set(owner: Any, name: String, value: Any) =
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        fun get(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
        val waiting = synchronized(get("lock")!!) {
            val queue = get("toRunTrampolined") as MutableCollection<*>
            queue.toList().also { queue.clear() }.also { (get("toRunOnFrame") as MutableList<*>).clear() }
        }
        set(dispatcher, "scheduledTrampolineDispatch", false)
        set(dispatcher, "scheduledFrameDispatch", false)
        set(dispatcher, "choreographer", Choreographer.getInstance())
        set(dispatcher.frameClock, "choreographer", Choreographer.getInstance())
        waiting.forEach { dispatcher.dispatch(EmptyCoroutineContext, it as Runnable) }
    }

    /** Turns the app's accessibility service on in the device settings, as the user does. */
    fun accessibilityOn(activity: Activity) {
        val resolver = activity.contentResolver
        Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(
            resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            activity.packageName + "/" + MyAccessibilityService::class.java.canonicalName,
        )
    }

    /** The compose roots of every window: the activity's and those of its dialogs. */
    fun roots(activity: Activity): List<ViewRootForTest> {
        val out = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        (WindowManagerGlobal.getInstance().windowViews + activity.window.decorView).distinct().forEach(::walk)
        return out
    }

    fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun node(n: SemanticsNode) { out += n; n.children.forEach(::node) }
        roots(activity).forEach { node(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /**
     * Runs frames until [label] shows (at most 10 s): pages load off the main thread, and under
     * Robolectric a window lays out rows that arrive later only when asked again.
     */
    fun waitFor(activity: Activity, label: String): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            val texts = texts(activity)
            if (label in texts || System.currentTimeMillis() > end) return texts
            roots(activity).forEach { it.view.requestLayout() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    fun texts(activity: Activity) = nodes(activity).map(::text).filter { it.isNotEmpty() }

    /** Taps the nearest clickable ancestor of the first node whose text is [label]. */
    fun click(activity: Activity, label: String) {
        var node: SemanticsNode? = nodes(activity).first { text(it) == label }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The switch of the card titled [title] (the nearest toggleable node around that text). */
    fun switchOf(activity: Activity, title: String): SemanticsNode {
        fun SemanticsNode.switch(): SemanticsNode? =
            if (config.getOrNull(SemanticsProperties.ToggleableState) != null) this else children.firstNotNullOfOrNull { it.switch() }
        var node = nodes(activity).first { text(it) == title }
        while (node.switch() == null) node = node.parent!!
        return node.switch()!!
    }

    /** Taps the control announced as [description] (an icon: a row's delete, a picker's arrow). */
    fun clickDescribed(activity: Activity, description: String) {
        var node = nodes(activity).first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Taps the switch of the card titled [title]. */
    fun tap(activity: Activity, title: String) {
        switchOf(activity, title).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Taps the last node showing [label] (a dialog's button over a page's, a form's save under its title). */
    fun clickLast(activity: Activity, label: String) {
        var node: SemanticsNode? = nodes(activity).last { text(it) == label }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types [value] into the n-th editable text field on the screen. */
    fun type(activity: Activity, index: Int, value: String) {
        val field = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** An installed, launchable user app that the app pickers list. */
    fun install(packageName: String, label: String) {
        val app = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label; flags = 0 }
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply { this.packageName = packageName; applicationInfo = app })
        val launcher = ResolveInfo().apply { activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "Main"; applicationInfo = app } }
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher)
    }

    /** The app's accessibility service, running: it loads its rules as it does when it connects (Robolectric does not connect it). */
    fun runningService(): MyAccessibilityService =
        Robolectric.setupService(MyAccessibilityService::class.java).also { runBlocking(Dispatchers.IO) { MyAccessibilityService.syncBlockingRules() } }

    /**
     * Sends [service] a window change of [packageName], as Android does; its address bar, if any,
     * shows [url]. Work started just before (a rule reload) runs first.
     */
    fun send(service: MyAccessibilityService, packageName: String, url: String? = null) {
        Thread.sleep(100)
        if (url != null) {
            val addressBar = AccessibilityNodeInfo.obtain().apply { text = url }
            shadowOf(service).setRootInActiveWindow(object : AccessibilityNodeInfo() {
                override fun findAccessibilityNodeInfosByViewId(id: String) =
                    if (id == "$packageName:id/url_bar") listOf(addressBar) else emptyList()
            })
        }
        service.onAccessibilityEvent(
            AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).also {
                it.packageName = packageName
                it.className = "$packageName.Main"
            }
        )
        // The event is handled on IO; the window is put up on the main thread.
        repeat(40) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        }
    }

    /** Whether the block window came up for [packageName] (and [url]); it is put away again. */
    fun blocks(service: MyAccessibilityService, packageName: String, url: String? = null): Boolean {
        send(service, packageName, url)
        return app.screen.isDialogShown.also { forgetBlockWindow() }
    }

    /** The block window and its state are kept statically between blocks (and tests). */
    fun forgetBlockWindow() {
        BlockOverlay.overlayView = null
        BlockOverlay.lastShownTime = 0L
        app.screen.isDialogShown = false
    }

    /** A Firebase user [email] signed in (created if new), known to [server], with the backend's token stored. */
    fun signedInUser(server: BackendServer, email: String): String {
        val auth = FirebaseAuth.getInstance()
        if (auth.signInWithEmailAndPassword(email, "secret-1").exception != null) {
            auth.createUserWithEmailAndPassword(email, "secret-1")
        }
        val uid = auth.currentUser!!.uid
        synchronized(server.store) {
            server.store.users[uid] = BackendStore.User(uid, "id-$uid", "REF12345", System.currentTimeMillis())
            server.store.tokens["token-$uid"] = uid
        }
        AppSharedPrefs.AUTH_TOKEN = "token-$uid"
        return uid
    }
}
