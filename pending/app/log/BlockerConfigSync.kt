/*
 * Copies blocking rules from the database, the preset lists and shared preferences into static
 * fields on MyAccessibilityService, and also implements a set of small single-method interfaces.
 * syncBlockingRules reads each source in turn. It then picks the first schedule session whose time
 * window is active now and builds that schedule's app and site lists from its JSON fields. Any
 * failure other than cancellation is reported through sendSignal instead of being thrown. Only v
 * and z look at variant. The companion object holds stateless helpers: logging to every registry
 * in Bd.a_2.b, deleting spans around the cursor, creating codecs, and a lazily created float
 * buffer shared through s_2.s.
 */
package app.log
import D4.*
import i3.*

import D4.PackedFloatMath
import D8.ScheduleUtils
import G2.B_2
import X0.J_2
import Z2.w_2
import Za.A_2
import android.content.Context
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Trace
import android.text.Editable
import android.text.Selection
import android.view.Surface
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentRegistrar
import d0.s_2
import i3.k_2
import i3.l_2
import i3.o_2
import i3.v_2
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyAgreement
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import org.json.JSONObject
import blocker.util.BlocklistPresets
import r3.n_2
import r3.x_2
import v.N_2

/**
 * variant chooses what v and z return: 14 changes v, 27 changes z, and any other value takes their
 * default branches.
 */
class BlockerConfigSync(
    @JvmField val variant: Int,
) : E7.f_2,
    F7.a_2,
    M3.g,
    R4.g,
    Y6.h_2,
    f4.e_2,
    q7.c_2,
    l_2,
    q7.d_2,
    o8.l_2 {

    /**
     * Fixes variant to 20, which matches neither 14 nor 27, so v yields a MessageDigest and z a
     * ConcurrentHashMap; the application context is read but not kept.
     */
    constructor(context: Context) : this(20) {
        context.applicationContext
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(registrar: ComponentRegistrar): List<q7.a_2> {
        // Keeps the registrar's order. Components whose a field is null pass through unchanged;
        // the others are rebuilt with B.g(26, name, component) as the sixth constructor argument.
        val list = ArrayList<q7.a_2>()
        for (component in registrar.components as List<q7.a_2>) {
            var wrapped = component
            val name = wrapped.a
            if (name != null) {
                val factory = B.g(26, name, wrapped)
                wrapped = q7.a_2(name, wrapped.b, wrapped.c, wrapped.d, wrapped.e, factory, wrapped.g)
            }
            list.add(wrapped)
        }
        return list
    }

    /**
     * Returns -1 for every input.
     */
    override fun b(input: n_2): Long = -1L

    override fun c(): x_2 = r3.q_2(-9223372036854775807L)

    override fun d(container: kb.c_2): Any =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    override fun e(): Boolean = true

    // Collapses repeated cycles of frames, keeping at most ten repetitions of each cycle
    @Suppress("UNCHECKED_CAST")
    override fun f(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it last started an iteration; seeing a frame again
        // marks a candidate cycle whose length is the gap between the two indices.
        val lastSeen = HashMap<StackTraceElement, Int>()
        // Sized to the input, because the trimmed output can never be longer than it.
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var trimmedSize = 0
        // Counts back-to-back copies of the current cycle, including the first; it goes back to 1
        // whenever a frame is emitted on its own.
        var repeatCount = 1
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previousIndex = lastSeen[element]
            var lastIndex = index
            var repeated = false
            if (previousIndex != null) {
                val cycleLength = index - previousIndex
                // A candidate is checked only when a whole cycle still fits in the remaining
                // frames, so a partial repeat at the tail is copied frame by frame.
                if (index + cycleLength <= elements.size) {
                    var offset = 0
                    while (offset < cycleLength && elements[previousIndex + offset] == elements[index + offset]) {
                        offset++
                    }
                    // Example with frames A B A B A B: at index 2, A was last seen at 0, so the
                    // cycle length is 2. Frames 0..1 match 2..3, A B is copied, and the count
                    // becomes 2. At index 4 the same happens against index 2, so all six frames
                    // survive.
                    if (offset >= cycleLength) {
                        // From the tenth copy on, matching cycles are still consumed but no longer
                        // copied, so at most ten copies of any cycle remain.
                        if (repeatCount < 10) {
                            System.arraycopy(elements, index, trimmed, trimmedSize, cycleLength)
                            trimmedSize += cycleLength
                            repeatCount++
                        }
                        // Jumps past the matched cycle so the next iteration starts at its
                        // following frame.
                        lastIndex = index + cycleLength - 1
                        repeated = true
                    }
                }
            }
            if (!repeated) {
                trimmed[trimmedSize] = elements[index]
                trimmedSize++
                repeatCount = 1
            }
            lastSeen[element] = index
            index = lastIndex + 1
        }
        val result = arrayOfNulls<StackTraceElement>(trimmedSize)
        System.arraycopy(trimmed, 0, result, 0, trimmedSize)
        // Hands back the caller's own array when nothing was dropped, and a new shorter array
        // otherwise.
        if (trimmedSize < elements.size) {
            return result as Array<StackTraceElement>
        }
        return elements
    }

    override fun g(position: Long) {
    }

    @Throws(IOException::class)
    override fun j(info: N_2): i3.m_2 {
        // Kept nullable so the catch blocks release a codec that was created before configure or
        // start failed; if createCodec itself throws, there is nothing to release.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(info)

            Trace.beginSection("configureCodec")
            val surface = info.d as Surface?
            val flags = if (surface == null && (info.a as o_2).h && w_2.a >= 35) {
                8
            } else {
                0
            }
            // The format, surface and crypto are taken from the N_2 fields by cast; null values go
            // through to configure.
            codec.configure(info.b as MediaFormat?, surface, info.e as MediaCrypto?, flags)
            Trace.endSection()

            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            // Wraps the configured and started codec together with info.f.
            return v_2(codec, info.f as k_2?)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun n() {}

    override fun o(
        what: Int,
        payload: Any?,
    ) {
    }

    override fun shutdown() {}

    @Throws(NoSuchAlgorithmException::class)
    override fun v(provider: Provider?): Any =
        when (variant) {
            14 -> provider?.let {
                KeyAgreement.getInstance("SHA-512", it)
            } ?: KeyAgreement.getInstance("SHA-512")
            else -> provider?.let {
                MessageDigest.getInstance("SHA-512", it)
            } ?: MessageDigest.getInstance("SHA-512")
        }

    /**
     * settingsJson is ignored; the result depends only on the current time, as built by
     * createRetryPolicy.
     */
    override fun w(
        source: r3.d_2,
        settingsJson: JSONObject,
    ): E7.d_2 = createRetryPolicy(source)

    /**
     * Returns a new, empty collection on each call: an insertion-ordered set for variant 27,
     * otherwise a concurrent map.
     */
    override fun z(): Any =
        when (variant) {
            27 -> LinkedHashSet<Any?>()
            else -> ConcurrentHashMap<Any, Any>()
        }

    // Loads the blocking rules and filter settings into the accessibility service's caches
    @Suppress("UNCHECKED_CAST")
    suspend fun syncBlockingRules() {
        try {
            // A null DAO gives an empty list, so the service's site list is replaced with nothing
            // rather than left as before; each entry is trimmed.
            val addedWebsites = PackedFloatMath.getDatabase().addedWebsiteDao()?.getAll() ?: emptyList()
            MyAccessibilityService.blockedSitesList = addedWebsites.map { it.website.trim() }

            val whitelistWebsites = PackedFloatMath.getDatabase().addedWhitelistWebsiteDao()?.getAll() ?: emptyList()
            MyAccessibilityService.allowedSitesList = whitelistWebsites.map { it.website.trim() }
            MyAccessibilityService.browserPackagesList = BlocklistPresets.getSupportedBrowsers().map {
                it.packageName
            }.toList()

            MyAccessibilityService.unsupportedBrowsersList = BlocklistPresets.getUnsupportedBrowsers().toList()

            MyAccessibilityService.gamblingSitesList = BlocklistPresets.gamblingSites.toList()
            MyAccessibilityService.socialMediaSitesList = BlocklistPresets.socialMediaSites.toList()
            MyAccessibilityService.entertainmentSitesList = BlocklistPresets.entertainmentSites.toList()
            MyAccessibilityService.cachedList = BlocklistPresets.cachedSites.toList()
            MyAccessibilityService.shoppingSitesList = BlocklistPresets.shoppingSites.toList()
            MyAccessibilityService.blockedAppsList = BlocklistPresets.blockedApps.toList()
            MyAccessibilityService.aiAppsSitesList = BlocklistPresets.aiAppsSites.toList()

            // These flags are copied as values at call time, so later preference changes reach the
            // service only through another call to this routine.
            MyAccessibilityService.unsupportedBrowsersBlocked = AppSharedPrefs.BLOCK_UNSUPPORTED_BROWSER_STATUS
            MyAccessibilityService.gamblingSitesEnabled = AppSharedPrefs.GAMBLING_FILTER
            MyAccessibilityService.socialMediaSitesEnabled = AppSharedPrefs.SOCIAL_MEDIA_FILTER
            // blockedAppsEnabled is taken from AI_APPS_FILTER.
            MyAccessibilityService.blockedAppsEnabled = AppSharedPrefs.AI_APPS_FILTER
            MyAccessibilityService.imageSearchBlocked = AppSharedPrefs.BLOCK_IMAGE_SEARCH
            MyAccessibilityService.videoSearchBlocked = AppSharedPrefs.BLOCK_VIDEO_SEARCH
            MyAccessibilityService.inAppBrowsersBlockEnabled = AppSharedPrefs.BLOCK_IN_APP_BROWSER
            MyAccessibilityService.webCurtainEnabled = AppSharedPrefs.WEB_CURTAIN
            MyAccessibilityService.allowlistedAppsBlockEnabled = AppSharedPrefs.WEB_CURTAIN_WITH_APPS
            MyAccessibilityService.entertainmentSitesEnabled = AppSharedPrefs.ENTERTAINMENT_FILTER
            AppSharedPrefs.NEWS_FILTER
            MyAccessibilityService.shoppingSitesEnabled = AppSharedPrefs.SHOPPING_FILTER
            MyAccessibilityService.uninstallNotificationShown = AppSharedPrefs.PREMIUM_SUB_STATUS
            MyAccessibilityService.lastUrl = AppSharedPrefs.PREMIUM_ANNUAL_LEAST_PRICE
            // Enabled while FOCUS_SESSION_START_TIME plus 7,200,000 is greater than Xc.b_2().b().
            // Example: a start of 1,000,000 keeps it true until b() reaches 8,200,000.
            MyAccessibilityService.focusSessionEnabled = AppSharedPrefs.FOCUS_SESSION_START_TIME + 2 * 60 * 60 * 1000L > Xc.b_2().b()

            // Schedule sessions are loaded by the Ac.d_2 block on the IO dispatcher, and the
            // result is cast to a list of ScheduleSessionModel.
            val scheduleSessions = withContext(
                Dispatchers.IO,
                Ac.d_2(2, null, 9) as suspend CoroutineScope.() -> List<ScheduleSessionModel>,
            )
            // When several schedules overlap the current time, list order decides which wins; the
            // result is null when none matches.
            MyAccessibilityService.scheduleSessionModel = scheduleSessions.firstOrNull { model ->
                ScheduleUtils.isWithinSchedule(
                    model.startTime,
                    model.endTime,
                    model.daysOfWeek,
                )
            }

            // Derived from the chosen model, so this flag and scheduleSessionModel always agree
            // after this line.
            MyAccessibilityService.scheduleSessionEnabled = MyAccessibilityService.scheduleSessionModel != null

            MyAccessibilityService.youtubeShortsEnabled = AppSharedPrefs.BLOCK_YT_SHORTS
            MyAccessibilityService.instaReelsEnabled = AppSharedPrefs.BLOCK_INSTA_REELS
            MyAccessibilityService.instaSearchEnabled = AppSharedPrefs.BLOCK_INSTA_SEARCH
            MyAccessibilityService.snapchatStoriesEnabled = AppSharedPrefs.BLOCK_SNAPCHAT_STORIES

            val blockedApps = PackedFloatMath.getDatabase().blockedAppDao()?.getAll() ?: emptyList()
            // The service's allowed-apps setter is fed from blockedAppDao, and the
            // excluded-packages setter below from whitelistedAppDao.
            MyAccessibilityService.setAllowedAppsList(blockedApps.map { it.packageName.trim() })

            val whitelistApps = PackedFloatMath.getDatabase().whitelistedAppDao()?.getAll() ?: emptyList()
            MyAccessibilityService.setExcludedPackagesList(whitelistApps.map { it.packageName.trim() })

            MyAccessibilityService.supportedAppsList = BlocklistPresets.getSupportedApps().toList()

            val focusSessionApps = PackedFloatMath.getDatabase().focusSessionAppDao()?.getAll() ?: emptyList()
            Objects.toString(focusSessionApps)
            // With no arguments, sendSignal passes an empty string to each registry's e.
            sendSignal()

            // The focus-session DAO is read again for each filter. APP entries need a non-empty
            // package name, and WEBSITE entries below need a non-empty URL.
            val focusApps = PackedFloatMath.getDatabase().focusSessionAppDao()?.getAll() ?: emptyList()
            val apps = focusApps.filter { it.type == "APP" && it.packageName.length > 0 }
            MyAccessibilityService.setFocusAppsList(apps.map { it.packageName.trim() })

            val focusSites = PackedFloatMath.getDatabase().focusSessionAppDao()?.getAll() ?: emptyList()
            val sites = focusSites.filter { it.type == "WEBSITE" && it.websiteUrl.length > 0 }
            MyAccessibilityService.setFocusSitesList(sites.map { it.websiteUrl.trim() })

            // Schedule lists are built only for an active schedule; otherwise both are cleared, so
            // an earlier schedule's lists do not linger.
            if (MyAccessibilityService.scheduleSessionEnabled && MyAccessibilityService.scheduleSessionModel != null) {
                val appsJson = MyAccessibilityService.scheduleSessionModel!!.apps
                // A malformed apps JSON gives an empty list instead of aborting the sync, and so
                // do the websites and keywords JSON further down.
                val entries: List<FocusChallengeApp> = try {
                    var parsedApps: Any? = null
                    try {
                        parsedApps = m8.g().c(Array<FocusChallengeApp>::class.java, appsJson)
                    } catch (e: Exception) {
                    }
                    (parsedApps as Array<FocusChallengeApp>?)?.toList() ?: emptyList()
                } catch (e: Exception) {
                    emptyList()
                }

                // Keeps APP entries with a package name, trimmed.
                val scheduledApps = entries.filter {
                    it.type == "APP" && !it.packageName.isNullOrEmpty()
                }.mapNotNull { it.packageName?.trim() }
                MyAccessibilityService.scheduleAppsList = scheduledApps

                // WEBSITE entries from the same apps JSON also count as schedule sites.
                val entrySites = entries.filter {
                    it.type == "WEBSITE" && !it.websiteUrl.isNullOrEmpty()
                }.mapNotNull { it.websiteUrl?.trim() }

                val websitesJson = MyAccessibilityService.scheduleSessionModel!!.websites
                var parsedWebsites: Any? = null
                try {
                    parsedWebsites = m8.g().c(Array<String>::class.java, websitesJson)
                } catch (e: Exception) {
                }
                val arrayWeb: List<String> = try {
                    (parsedWebsites as Array<String>?)?.toList() ?: emptyList()
                } catch (e: Exception) {
                    emptyList()
                }

                val keywordsJson = MyAccessibilityService.scheduleSessionModel!!.keywords
                var parsedKeywords: Any? = null
                try {
                    parsedKeywords = m8.g().c(Array<String>::class.java, keywordsJson)
                } catch (e: Exception) {
                }
                var arrayKw: List<String> = emptyList()
                try {
                    val keywords = parsedKeywords as Array<String>?
                    if (keywords != null) {
                        arrayKw = keywords.toList()
                    }
                } catch (e: Exception) {
                }

                // Merges entry sites, websites and keywords. toSet drops exact duplicates and
                // keeps first-seen order. Example: [a.com] + [a.com, b.com] + [news] gives [a.com,
                // b.com, news]. Only entry sites are trimmed, so " a.com" from the websites JSON
                // would stay separate.
                MyAccessibilityService.scheduleSitesList = entrySites.plus(arrayWeb)
                    .plus(arrayKw)
                    .toSet()
                    .toList()

                MyAccessibilityService.scheduleSessionModel!!.name
                Objects.toString(MyAccessibilityService.scheduleAppsList)
                Objects.toString(MyAccessibilityService.scheduleSitesList)
                // Called only after both schedule lists are assigned.
                sendSignal()
            } else {
                MyAccessibilityService.scheduleAppsList = emptyList()
                MyAccessibilityService.scheduleSitesList = emptyList()
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops normally. Other errors are logged as
            // "syncBlockingRules" plus the exception text, and any fields already set before the
            // failure keep their new values.
            if (e is CancellationException) throw e
            sendSignal("syncBlockingRules", e)
        }
    }

    companion object {
        @JvmStatic
        fun flushPending() {
            // Calls v with an empty string on each registry in Bd.a_2.b; nothing happens when the
            // collection is empty.
            for (registry in Bd.a_2.b) {
                registry.v("")
            }
        }

        @JvmStatic
        fun dispatchVoid() {
            // Same fan-out, but through each registry's e.
            for (registry in Bd.a_2.b) {
                registry.e("")
            }
        }

        @JvmStatic
        fun postUpdate(vararg args: Any?) {
            for (registry in Bd.a_2.b) {
                registry.w(args.joinToString(" "))
            }
        }

        /**
         * Example: sendSignal("syncBlockingRules", e) sends "syncBlockingRules " followed by e's
         * toString to each registry's e.
         */
        @JvmStatic
        fun sendSignal(vararg args: Any?) {
            for (registry in Bd.a_2.b) {
                registry.e(args.joinToString(" "))
            }
        }

        /**
         * Behaves the same as postUpdate, using w.
         */
        @JvmStatic
        fun dispatchEvent(vararg args: Any?) {
            for (registry in Bd.a_2.b) {
                registry.w(args.joinToString(" "))
            }
        }

        /**
         * Same joining as the others, delivered through each registry's d.
         */
        @JvmStatic
        fun broadcastMessage(vararg args: Any?) {
            for (registry in Bd.a_2.b) {
                registry.d(args.joinToString(" "))
            }
        }

        /**
         * Same joining, delivered through each registry's i.
         */
        @JvmStatic
        fun relayMessage(vararg args: Any?) {
            for (registry in Bd.a_2.b) {
                registry.i(args.joinToString(" "))
            }
        }

        /**
         * Builds a J_2 from the items with h1.c_2.n(0, 0) and h1.c_2.n(+∞, 0); ofListZeroOrigin
         * uses (0, +∞) as its second pair.
         */
        @JvmStatic
        fun ofListHorizontal(items: ArrayList<*>): J_2 = J_2(
            items,
            h1.c_2.n(0.0f, 0.0f),
            h1.c_2.n(Float.POSITIVE_INFINITY, 0.0f),
        )

        /**
         * Finds ab.c_2.a in path.a, falling back to ab.c_2.b, and keeps what follows the match
         * through Za.m_2.o. With no match, a non-null f() and a segment whose d() is 2, Za.m_2.d
         * is used. Returns false only when the result's q() ends in ".class", ignoring case.
         */
        @JvmStatic
        fun isNotClassFile(path: A_2): Boolean {
            ab.f_2.e
            var segment = path.a
            var index = Za.m_2.k(segment, ab.c_2.a)
            if (index == -1) {
                index = Za.m_2.k(path.a, ab.c_2.b)
            }
            if (index != -1) {
                segment = Za.m_2.o(segment, index + 1, 0, 2)
            } else if (path.f() != null && segment.d() == 2) {
                segment = Za.m_2.d
            }
            return !segment.q().endsWith(".class", true)
        }

        @JvmStatic
        fun deleteSpansInRange(
            editText: I2.b_2,
            editable: Editable?,
            charCountBefore: Int,
            charCountAfter: Int,
            useGraphemeClusters: Boolean,
        ): Boolean {
            // Returns false and deletes nothing for a null editable or a negative count.
            if (editable == null || charCountBefore < 0 || charCountAfter < 0) return false

            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Acts only on a collapsed cursor; a missing selection or a selected range returns
            // false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) return false

            var startIdx: Int
            var endIdx: Int

            if (useGraphemeClusters) {
                // Step back by code points, keeping surrogate pairs together
                var countBefore = Math.max(charCountBefore, 0)
                var pos = selectionStart
                var waitingForHighSurrogate = false
                startIdx = -1
                if (pos >= 0 && editable.length >= pos && countBefore >= 0) {
                    while (true) {
                        if (countBefore == 0) {
                            startIdx = pos
                            break
                        }
                        pos--
                        if (pos < 0) {
                            // Hitting the start of the text clamps to 0 when more code points were
                            // asked for than exist, but a low surrogate still waiting for its pair
                            // gives -1.
                            startIdx = if (waitingForHighSurrogate) -1 else 0
                            break
                        }
                        val ch = editable[pos]
                        if (waitingForHighSurrogate) {
                            // Any unpaired surrogate leaves the index at -1, which returns false
                            // below.
                            if (!Character.isHighSurrogate(ch)) break
                            waitingForHighSurrogate = false
                            countBefore--
                        } else if (!Character.isSurrogate(ch)) {
                            countBefore--
                        } else if (Character.isHighSurrogate(ch)) {
                            break
                        } else {
                            waitingForHighSurrogate = true
                        }
                    }
                }

                // Step forward by code points, keeping surrogate pairs together
                var countAfter = Math.max(charCountAfter, 0)
                val length = editable.length
                var endPos = selectionEnd
                var waitingForLowSurrogate = false
                endIdx = -1
                if (endPos >= 0 && length >= endPos && countAfter >= 0) {
                    while (true) {
                        if (countAfter == 0) {
                            endIdx = endPos
                            break
                        }
                        if (endPos >= length) {
                            // Running past the end clamps to the length unless a high surrogate is
                            // still waiting for its low half.
                            endIdx = if (waitingForLowSurrogate) -1 else length
                            break
                        }
                        val ch = editable[endPos]
                        if (waitingForLowSurrogate) {
                            if (!Character.isLowSurrogate(ch)) break
                            waitingForLowSurrogate = false
                            countAfter--
                            endPos++
                        } else if (!Character.isSurrogate(ch)) {
                            countAfter--
                            endPos++
                        } else if (Character.isLowSurrogate(ch)) {
                            break
                        } else {
                            endPos++
                            waitingForLowSurrogate = true
                        }
                    }
                }

                if (startIdx == -1 || endIdx == -1) return false
            } else {
                // UTF-16 mode only clamps. Example: cursor 5 with a before-count of 10 starts at
                // 0, and an after-count past the end stops at the length.
                startIdx = Math.max(selectionStart - charCountBefore, 0)
                endIdx = Math.min(selectionEnd + charCountAfter, editable.length)
            }

            val spans = editable.getSpans(startIdx, endIdx, B_2::class.java)
            // Nothing is deleted unless a B_2 span overlaps the range, however wide the range is.
            if (spans.isNullOrEmpty()) return false

            // Widens the range to cover every overlapping span whole. Example: range 4..6 with a
            // span over 2..8 deletes 2..8.
            var minStart = startIdx
            var maxEnd = endIdx
            for (span in spans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                minStart = Math.min(spanStart, minStart)
                maxEnd = Math.max(spanEnd, maxEnd)
            }

            val deleteStart = Math.max(minStart, 0)
            val deleteEnd = Math.min(maxEnd, editable.length)
            // The deletion is wrapped in a batch edit on the editor.
            editText.beginBatchEdit()
            editable.delete(deleteStart, deleteEnd)
            editText.endBatchEdit()

            return true
        }

        @JvmStatic
        fun sharedFloatBuffer(): FloatArray {
            var buf = s_2.s
            if (buf == null) {
                buf = FloatArray(91)
                s_2.s = buf
            }
            return buf
        }

        @JvmStatic
        fun ofListZeroOrigin(items: List<*>): J_2 = J_2(
            items,
            h1.c_2.n(0.0f, 0.0f),
            h1.c_2.n(0.0f, Float.POSITIVE_INFINITY),
        )

        @JvmStatic
        fun createRetryPolicy(
            source: r3.d_2,
        ): E7.d_2 {
            // source is not used. The expiry is 3,600,000 ms, one hour, after the current
            // wall-clock time, and the other arguments are fixed constants.
            val limits = E7.c_2(8)
            val flags = E7.b_2(true, false, false)
            val expiresAtMillis = System.currentTimeMillis() + 3600000
            return E7.d_2(expiresAtMillis, limits, flags, 10.0, 1.2, 60)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(codecInfo: N_2): MediaCodec {
            // Takes the name from the o_2 info's a and tags the trace section with it;
            // MediaCodec.createByCodecName throws IOException when the codec cannot be created.
            val codecName = (codecInfo.a as o_2).a
            Trace.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }
    }
}
