package org.syretec.dorsanix.features.accessiblityService

import app.session.SessionTask
import analytics.analyticsEvent
import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import appcontext.ContextProvider
import blocker.util.BlockerUtils
import blocksource.BlockSource
import category.BlockCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.syretec.dorsanix.R
import org.syretec.dorsanix.core.DorsaNixApp
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accessiblityService.data.MyAccessibilityEvent
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import org.syretec.dorsanix.features.vpnService.MyVpnService
import org.syretec.dorsanix.receivers.AppInstallUnInstallReceiver
import org.syretec.dorsanix.receivers.MyAutoStartReceiver
import app.blocker.BlockOverlay
import app.screen.isDialogShown
import time.Timestamp
import java.util.Locale

class MyAccessibilityService : AccessibilityService() {
    /**
     * SupervisorJob keeps one failed event coroutine from cancelling the scope and every later
     * launch. IO keeps node lookups off the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        try {
            // While the flag is set, every event is dropped before any check runs, so nothing is
            // blocked and no overlay appears until it is cleared again.
            if (isDialogShown) return
            // This service's own events are ignored so its overlay cannot trigger itself. Content
            // changes with no change type are dropped, and so is any event whose only change type
            // is a subtree change. An event combining subtree with another change type still
            // passes.
            if (event == null ||
                event.packageName == this@MyAccessibilityService.packageName ||
                (event.eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED && event.contentChangeTypes == 0) ||
                event.contentChangeTypes == AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE
            ) {
                return
            }
            // The source node and all event fields are read here, on the callback thread, because
            // the framework may recycle the event once this method returns. That is why only the
            // copied MyAccessibilityEvent goes into the coroutine.
            val nodeInfo = event.source
            val myEvent =
                MyAccessibilityEvent(
                    eventType = event.eventType,
                    contentChangeTypes = event.contentChangeTypes,
                    packageName = event.packageName?.toString() ?: "",
                    className = event.className?.toString() ?: "",
                    text = ya.j.I0(ya.q_2.j0(event.text?.toString() ?: "")),
                    contentDescription = ya.j.I0(ya.q_2.j0(event.contentDescription?.toString() ?: "")),
                )
            coroutineScope.launch {
                this@MyAccessibilityService.processEvent(myEvent, nodeInfo)
            }
        } catch (e: Exception) {
            AppLogger.e(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.d("onDestroy")
    }

    override fun onInterrupt() {
        AppLogger.d("onInterrupt")
    }

    override fun onServiceConnected() {
        AppLogger.d("onServiceConnected!")
        // Settings assigned here replace those from the service's XML config. FLAG_REPORT_VIEW_IDS
        // is what makes view-id lookups and viewIdResourceName work. The 100 ms
        // notificationTimeout lets the system merge events of the same type, so callbacks arrive
        // at most about every 100 ms per type.
        serviceInfo =
            serviceInfo.apply {
                flags =
                    (
                        AccessibilityServiceInfo.DEFAULT or
                            AccessibilityServiceInfo.FLAG_INCLUDE_NOT_IMPORTANT_VIEWS or
                            AccessibilityServiceInfo.FLAG_REQUEST_ENHANCED_WEB_ACCESSIBILITY or
                            AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS or
                            AccessibilityServiceInfo.FLAG_RETRIEVE_INTERACTIVE_WINDOWS
                    )
                eventTypes =
                    (
                        AccessibilityEvent.TYPE_VIEW_CLICKED or
                            AccessibilityEvent.TYPE_VIEW_LONG_CLICKED or
                            AccessibilityEvent.TYPE_VIEW_FOCUSED or
                            AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED or
                            AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED or
                            AccessibilityEvent.TYPE_VIEW_CONTEXT_CLICKED
                    )
                notificationTimeout = 100
            }
        super.onServiceConnected()

        // This is cleared on every connect so a dialog flag left set earlier cannot keep
        // suppressing all events.
        isDialogShown = false
        try {
            // Receiver instances live in the companion object, so a reconnect reuses the same
            // object instead of creating a new one.
            if (appInstallReceiver == null) {
                appInstallReceiver = AppInstallUnInstallReceiver()
            }
            val intentFilter =
                IntentFilter().apply {
                    addAction("android.intent.action.PACKAGE_ADDED")
                    addAction("android.intent.action.PACKAGE_INSTALL")
                    addAction("android.intent.action.PACKAGE_REPLACED")
                    addAction("android.intent.action.PACKAGE_REMOVED")
                    addDataScheme("package")
                }
            // runCatching swallows registration failures without logging them. The outer catch
            // only sees failures from building the receiver or the filter.
            runCatching {
                // RECEIVER_NOT_EXPORTED blocks broadcasts from other apps, but system broadcasts
                // such as package changes are still delivered.
                ContextCompat.registerReceiver(
                    this,
                    appInstallReceiver,
                    intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED,
                )
            }
        } catch (e: Exception) {
            AppLogger.e(e)
        }
        try {
            if (autoStartReceiver == null) {
                autoStartReceiver = MyAutoStartReceiver()
            }
            val intentFilter =
                IntentFilter().apply {
                    priority = IntentFilter.SYSTEM_HIGH_PRIORITY
                    addAction(Intent.ACTION_BOOT_COMPLETED)
                    // ACTION_LOCKED_BOOT_COMPLETED and ACTION_USER_UNLOCKED exist only from API
                    // 24.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        addAction(Intent.ACTION_LOCKED_BOOT_COMPLETED)
                        addAction(Intent.ACTION_USER_UNLOCKED)
                    }
                    addAction(Intent.ACTION_REBOOT)
                    addAction(Intent.ACTION_MY_PACKAGE_REPLACED)
                    addAction(Intent.ACTION_LOCALE_CHANGED)
                    addAction("android.intent.action.QUICKBOOT_POWERON")
                    addAction("com.htc.intent.action.QUICKBOOT_POWERON")
                }
            runCatching {
                ContextCompat.registerReceiver(
                    this,
                    autoStartReceiver,
                    intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED,
                )
            }
        } catch (e: Exception) {
            AppLogger.e(e)
        }
        coroutineScope.launch {
            updateBlockLists()
        }
        SessionTask.resetSessionTick()
        // This runs once per startupFlag set, because the flag is cleared right away. The open
        // count is decremented but never goes below zero.
        if (MainActivity.startupFlag) {
            analyticsEvent("accessibility", "AccessibilityPermissionHome", "permission_success")
            MainActivity.startupFlag = false
            if (AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT > 0) {
                AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT = AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT.minus(1)
            }
            val context = DorsaNixApp.instance
            context.startActivity(
                Intent(DorsaNixApp.instance, MainActivity::class.java).apply {
                    // NEW_TASK is required to start an activity from a non-activity context.
                    // CLEAR_TASK replaces any existing task of MainActivity with the new instance.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                },
            )
        }
    }

    /**
     * The checks run in a fixed priority order, and the first one that returns true ends the pass.
     * App-level blocks win over the in-app browser check, then URL-bar text, then image and video
     * search. The shorts check and the uninstall check run only when none of those matched.
     */
    private suspend fun processEvent(
        myEvent: MyAccessibilityEvent,
        nodeInfo: AccessibilityNodeInfo?,
    ) {
        try {
            updateFamilyFilter(myEvent)
            val packageName = myEvent.packageName
            if (checkAppBlocked(packageName)) {
                return
            }
            if (checkInAppBrowser(myEvent, packageName, nodeInfo)) {
                return
            }
            if (checkTextForBlockedSites(packageName, nodeInfo)) {
                return
            }
            if (checkSearchImageOrVideo(packageName, nodeInfo)) {
                return
            }
            // rootInActiveWindow is read when the coroutine runs, so it may show a different
            // window from the one that raised the event.
            checkShortsReelsSearch(packageName, myEvent, nodeInfo, rootInActiveWindow)
            handleUninstallNotification(packageName, myEvent)
        } catch (e: Exception) {
            AppLogger.e(e)
        }
    }

    // Resolves the app label, falling back to the package name.
    private fun getAppName(packageName: String): String =
        try {
            val packageManager = ContextProvider.getContext().packageManager
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: Exception) {
            AppLogger.w("Error getting app name for package: $packageName")
            packageName
        }

    /**
     * Exclusions come first, so an excluded package is never blocked even if it appears in a block
     * list. The first branch that matches decides the message and the BlockSource. Because the web
     * curtain branch also covers unsupportedBrowsersList, the unsupported-browser branch is
     * reached only while the web curtain is off.
     */
    private fun checkAppBlocked(packageName: String): Boolean =
        try {
            when {
                BlockerUtils.isExcludedPackage(packageName) -> {
                    false
                }

                packageName in excludedPackagesList -> {
                    false
                }

                packageName in blockedAppsList -> {
                    val appName = getAppName(packageName)
                    BlockOverlay.showBlockMessage(
                        this,
                        blocklistMessage.replace("123", appName),
                        packageName,
                        BlockSource.APP,
                    )
                    true
                }

                aiAppsBlockEnabled && packageName in aiAppsList -> {
                    getAppName(packageName)
                    BlockOverlay.showBlockMessage(this, aiAppsWebsiteMessage, packageName, BlockSource.APP)
                    true
                }

                focusSessionEnabled && packageName in focusAppsList -> {
                    getAppName(packageName)
                    BlockOverlay.showBlockMessage(this, focusChallengeMessage, packageName, BlockSource.APP)
                    true
                }

                scheduleSessionEnabled && packageName in scheduleAppsList -> {
                    getAppName(packageName)
                    BlockOverlay.showBlockMessage(this, scheduleSessionMessage, packageName, BlockSource.APP)
                    analyticsEvent("blocking", "AppEvviRo", "block_schedule_session_app")
                    true
                }

                // With this mode on, every package not in supportedAppsList is blocked. If that
                // list is empty, every package that reaches this branch is blocked.
                allowlistedAppsBlockEnabled && packageName !in supportedAppsList -> {
                    BlockOverlay.showBlockMessage(this, webCurtainMessage, packageName, BlockSource.APP)
                    true
                }

                webCurtainEnabled &&
                    (
                        packageName in unsupportedBrowsersList ||
                            packageName in browserPackagesList
                    ) -> {
                    analyticsEvent("blocking", "AppEvviRo", "web_curtain")
                    BlockOverlay.showBlockMessage(this, webCurtainTitle, packageName, BlockSource.OTHER)
                    true
                }

                unsupportedBrowsersBlocked &&
                    packageName in unsupportedBrowsersList -> {
                    analyticsEvent("blocking", "AppEvviRo", "block_un_supported_browser")
                    BlockOverlay.showBlockMessage(this, unsupportedBrowsersTitle, packageName, BlockSource.OTHER)
                    true
                }

                else -> false
            }
        } catch (e: Exception) {
            AppLogger.e(e)
            false
        }

    private fun handleUninstallNotification(
        packageName: String,
        myEvent: MyAccessibilityEvent,
    ) {
        try {
            val isExcluded = BlockerUtils.isExcludedPackage(packageName)
            // A block event is sent only for a long click in an excluded package whose text
            // contains this app's name. Both sides are lowercased with English rules so the
            // comparison does not depend on the device locale.
            val isLongClick = myEvent.eventType == AccessibilityEvent.TYPE_VIEW_LONG_CLICKED
            val eventText = myEvent.text.lowercase(Locale.ENGLISH)
            val appName = getString(R.string.app_name).lowercase(Locale.ENGLISH)
            val mentionsApp = eventText.contains(appName)
            if (isExcluded && isLongClick && mentionsApp && !uninstallNotificationShown) {
                try {
                    analyticsEvent("blocking", "AppEvviRo", "block_uninstall_notification")
                    // The event is sent on the main dispatcher in GlobalScope, so it is not tied
                    // to this service's scope.
                    GlobalScope.launch(Dispatchers.Main) {
                        FamilyClient.sendEvent(
                            packageName = this@MyAccessibilityService.packageName,
                            type = FilterType.APP,
                            isBlocked = true,
                        )
                    }
                    return
                } catch (e: Exception) {
                    AppLogger.d(e.toString())
                    return
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun checkTextForBlockedSites(
        packageName: String,
        nodeInfo: AccessibilityNodeInfo?,
    ): Boolean =
        try {
            // URL-bar nodes that have focus are skipped, so text the user is still typing is not
            // matched. Node texts are joined with ", " per id and again across ids, then
            // lowercased. For example, one unfocused node "Example.com" under the first id gives
            // "example.com".
            val urlText =
                BlockerUtils.getUrlBarIds(packageName)
                    .map { id ->
                        findNodesByViewId(nodeInfo ?: rootInActiveWindow, id)
                            ?.filterNot { it.isFocused }
                            ?.joinToString { it.text.toString() }
                    }.joinToString().lowercase()

            // A match in allowedSitesList overrides every block list, including category and
            // session lists.
            when {
                BlockerUtils.matchWebOrWord(
                    urlText,
                    allowedSitesList,
                ).first -> {
                    false
                }

                else -> {
                    var result =
                        BlockerUtils.matchWebOrWord(
                            urlText,
                            blockedSitesList,
                        )
                    // sessionType records which list produced the match. Each later check runs
                    // only while result.first is false, so the first matching list wins: user
                    // blocklist (0), then gambling 1 through AI 7. sessionType is also overwritten
                    // by checks that fail, but it is read only when result.first is true. At that
                    // point it belongs to the last check that ran, which is the one that matched.
                    var sessionType = 0
                    if (!result.first && gamblingSitesEnabled) {
                        result = BlockerUtils.matchWebOrWord(urlText, gamblingSitesList)
                        sessionType =
                            1
                    }
                    if (!result.first && socialMediaSitesEnabled) {
                        result =
                            BlockerUtils.matchWebOrWord(
                                urlText,
                                socialMediaSitesList,
                            )
                        sessionType = 2
                    }
                    if (!result.first && entertainmentSitesEnabled) {
                        result =
                            BlockerUtils.matchWebOrWord(
                                urlText,
                                entertainmentSitesList,
                            )
                        sessionType = 3
                    }
                    if (!result.first && shoppingSitesEnabled) {
                        result =
                            BlockerUtils.matchWebOrWord(
                                urlText,
                                shoppingSitesList,
                            )
                        sessionType = 4
                    }
                    if (!result.first && focusSessionEnabled) {
                        result =
                            BlockerUtils.matchWebOrWord(
                                urlText,
                                focusSitesList,
                            )
                        sessionType = 5
                    }
                    if (!result.first && scheduleSessionEnabled) {
                        result =
                            BlockerUtils.matchWebOrWord(urlText, scheduleSitesList)
                        sessionType = 6
                    }
                    if (!result.first && aiAppsBlockEnabled) {
                        result =
                            BlockerUtils.matchWebOrWord(
                                urlText,
                                aiSitesList,
                            )
                        sessionType = 7
                    }
                    if (result.first) {
                        val analyticsLabel =
                            when (sessionType) {
                                1 -> BlockCategory.GAMBLING

                                2 -> BlockCategory.SOCIAL_MEDIA

                                3 -> BlockCategory.ENTERTAINMENT

                                4 -> BlockCategory.SHOPPING

                                5 -> BlockCategory.FOCUS_SESSION

                                6 -> BlockCategory.SCHEDULE_SESSION

                                7 -> BlockCategory.AI_APPS_WEBSITE

                                else -> BlockCategory.USER_ADDED
                            }
                        analyticsEvent(
                            "blocking",
                            "AppEvviRo",
                            "block_${analyticsLabel.value}",
                        )
                        BlockOverlay.showBlockOverlay(
                            this,
                            when (sessionType) {
                                1 -> gamblingSitesText
                                2 -> socialMediaSitesText
                                3 -> entertainmentSitesText
                                4 -> shoppingAppsText
                                5 -> focusChallengeMessage
                                6 -> scheduleSessionMessage
                                7 -> aiAppsWebsiteMessage
                                else -> blocklistTitle.replace("123", result.second ?: "")
                            },
                            result.second ?: "",
                            packageName,
                            if (sessionType == 0) BlockSource.WEBSITE else BlockSource.OTHER,
                        )
                        // The family event is sent even if showing the overlay did not complete.
                        coroutineScope.launch(Dispatchers.IO) {
                            FamilyClient.sendEvent(
                                data = result.second ?: "",
                                type = FilterType.APP_OR_WEB,
                                isBlocked = true,
                            )
                        }
                        true
                    } else {
                        // Text that matched no list is passed on as a visit; any throttling
                        // happens inside recordVisitedUrl.
                        recordVisitedUrl(urlText)
                        false
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.e(e)
            false
        }

    private fun checkSearchImageOrVideo(
        packageName: String,
        nodeInfo: AccessibilityNodeInfo?,
    ): Boolean =
        try {
            val urlText =
                BlockerUtils.getUrlBarIds(packageName)
                    .map { id ->
                        findNodesByViewId(nodeInfo ?: rootInActiveWindow, id)
                            ?.filterNot { it.isFocused }
                            ?.joinToString { it.text.toString() }
                    }.joinToString().lowercase()

            when {
                // Both the engine keyword and its query marker must appear somewhere in the joined
                // URL text; they need not be in the same URL. Image search is tested before video,
                // so text matching both shows the image overlay.
                imageSearchBlocked &&
                    (
                        ("google" in urlText && ("tbm=isch" in urlText || "udm=2" in urlText)) ||
                            ("bing" in urlText && "form=hdrsc3" in urlText) ||
                            ("yahoo" in urlText && "/images" in urlText) ||
                            ("yandex.com" in urlText && "/images" in urlText) ||
                            ("duckduckgo" in urlText && "iax=images" in urlText) ||
                            ("brave" in urlText && "images?q=" in urlText)
                    ) -> {
                    analyticsEvent(
                        "blocking",
                        "AppEvviRo",
                        "block_image_search",
                    )
                    BlockOverlay.showBlockOverlay(
                        this,
                        blockImagesTitle,
                        "",
                        packageName,
                        BlockSource.OTHER,
                    )
                    true
                }

                videoSearchBlocked &&
                    (
                        ("google" in urlText && ("udm=7" in urlText || "udm=39" in urlText)) ||
                            ("bing" in urlText && "form=hdrsc4" in urlText) ||
                            ("yahoo" in urlText && "/video" in urlText) ||
                            ("yandex.com" in urlText && "/video" in urlText) ||
                            ("duckduckgo" in urlText && "iax=videos" in urlText) ||
                            ("brave" in urlText && "videos?q=" in urlText)
                    ) -> {
                    analyticsEvent(
                        "blocking",
                        "AppEvviRo",
                        "block_video_search",
                    )
                    BlockOverlay.showBlockOverlay(
                        this,
                        blockVideosTitle,
                        "",
                        packageName,
                        BlockSource.OTHER,
                    )
                    true
                }

                else -> {
                    false
                }
            }
        } catch (e: Exception) {
            AppLogger.e(e)
            false
        }

    private fun checkInAppBrowser(
        myEvent: MyAccessibilityEvent,
        packageName: String,
        nodeInfo: AccessibilityNodeInfo?,
    ): Boolean {
        return try {
            // This check applies only to packages with no known URL-bar ids. Regular browsers with
            // URL-bar ids are handled by the text check instead. The web curtain alone is enough
            // to enable it.
            if ((inAppBrowsersBlockEnabled || webCurtainEnabled) && BlockerUtils.getUrlBarIds(packageName).isEmpty()) {
                val isLinkedInBrowser = myEvent.className == "com.linkedin.android.webrouter.webviewer.WebViewerActivity"
                val isFacebookBrowser = myEvent.className == "com.facebook.browser.litev2.lite.BrowserLiteDIActivity"
                val isInstagramBrowser =
                    myEvent.className == "com.instagram.inappbrowser.fragments.BrowserLiteInMainProcessIGActivity"
                val isFacebookBottomSheetBrowser =
                    myEvent.className == "com.facebook.browser.lite.BrowserLiteInMainProcessBottomSheetActivity"
                val isLineBrowser = myEvent.className == "com.linecorp.browser.OpenUriActivity"

                // A WebView as the next forward-focus node counts as an in-app browser. The
                // "jp.naver.line.android" package is left out here and from the URL-text test, and
                // is matched only by its activity class.
                val webViewDetected =
                    nodeInfo
                        ?.focusSearch(View.FOCUS_FORWARD)
                        ?.className == "android.webkit.WebView" && myEvent.packageName != "jp.naver.line.android"

                val isInAppBrowserByStructure =
                    if (myEvent.className != "android.webkit.WebView" || myEvent.packageName == "jp.naver.line.android") {
                        val nodeText = nodeInfo?.text?.toString() ?: ""
                        (URLUtil.isValidUrl(nodeText) && myEvent.packageName != "jp.naver.line.android") ||
                            isFacebookBottomSheetBrowser || isLineBrowser || webViewDetected ||
                            isInstagramBrowser || isFacebookBrowser || isLinkedInBrowser
                    } else {
                        true
                    }

                // A link typed into an Instagram chat composer is not an in-app browser.
                if (nodeInfo?.viewIdResourceName == "com.instagram.android:id/row_thread_composer_edittext") {
                    val text = nodeInfo.text?.toString() ?: ""
                    if (URLUtil.isValidUrl(text)) return false
                }

                // Returning false on the composer case above lets the later URL, search and shorts
                // checks still run for that event.
                if (isInAppBrowserByStructure) {
                    analyticsEvent(
                        "blocking",
                        "AppEvviRo",
                        "block_in_app_browser",
                    )
                    BlockOverlay.showBlockOverlay(
                        this,
                        if (webCurtainEnabled) webCurtainTitle else blockInAppBrowsersTitle,
                        "",
                        packageName,
                        BlockSource.OTHER,
                    )
                    return true
                }
            }
            false
        } catch (e: Exception) {
            AppLogger.e(e)
            false
        }
    }

    private suspend fun updateFamilyFilter(myEvent: MyAccessibilityEvent) {
        // This runs only on click or long-click, with the family filter pref on and the VPN
        // service not running. updateDefaultDNS is switched onto the main thread.
        if ((myEvent.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED || myEvent.eventType == AccessibilityEvent.TYPE_VIEW_LONG_CLICKED) &&
            AppSharedPrefs.FAMILY_FILTER && !MyVpnService.isRunning
        ) {
            withContext(Dispatchers.Main) { updateDefaultDNS() }
        }
    }

    private fun checkShortsReelsSearch(
        packageName: String,
        myEvent: MyAccessibilityEvent,
        nodeInfo: AccessibilityNodeInfo?,
        rootNode: AccessibilityNodeInfo?,
    ) {
        try {
            // Later matches overwrite earlier ones, so the last matching check decides the
            // overlay. For example, a shorts match (1) followed by a search-field match (3) shows
            // the search title. The reels and search lookups search the whole active window
            // whatever package sent the event.
            var analyticsLabelType = 0
            if (youtubeShortsEnabled) {
                if (myEvent.packageName == youtubeSearchResultsPackageMusic &&
                    nodeInfo?.focusSearch(View.FOCUS_FORWARD)?.viewIdResourceName == "com.google.android.apps.youtube.music:id/section_list_content"
                ) {
                    analyticsLabelType = 1
                }
                if (myEvent.packageName == youtubeSearchResultsPackage &&
                    !findNodesByViewId(rootNode, youtubeSearchResultsPackage + ":id/reel_recycler").isNullOrEmpty()
                ) {
                    analyticsLabelType = 1
                }
                if (myEvent.packageName == youtubeRevancedSearchResultsPackage &&
                    !findNodesByViewId(rootNode, youtubeRevancedSearchResultsPackage + ":id/reel_recycler").isNullOrEmpty()
                ) {
                    analyticsLabelType = 1
                }
            }
            if (instaReelsEnabled &&
                !findNodesByViewId(rootNode, instaReelsVideoPackage + "gesture_manager").isNullOrEmpty()
            ) {
                analyticsLabelType = 2
            }
            if (instaSearchEnabled) {
                if (!findNodesByViewId(rootNode, instaSearchVideoPackage + "action_bar_search_edit_text").isNullOrEmpty()) {
                    analyticsLabelType = 3
                }
                if (!findNodesByViewId(rootNode, instaSearchVideoBarPackage + ":id/search_bar_real_field").isNullOrEmpty()) {
                    analyticsLabelType = 3
                }
                if (!findNodesByViewId(rootNode, instaSearchVideoBarPackage + ":id/search_bar_underline").isNullOrEmpty()) {
                    analyticsLabelType = 3
                }
            }
            if (snapchatStoriesEnabled) {
                if (myEvent.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    // These two lookups search only the clicked node's subtree, not the whole
                    // window, and run only on click events.
                    val nodes = findNodesByViewId(nodeInfo, snapchatStoriesPackage + ":id/ngs_spotlight_icon_container")
                    if (!nodes.isNullOrEmpty()) analyticsLabelType = 4
                }
                if (myEvent.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    val nodes = findNodesByViewId(nodeInfo, snapchatStoriesPackage + ":id/ngs_community_icon_container")
                    if (!nodes.isNullOrEmpty()) analyticsLabelType = 4
                }
                // The backward-focus test runs on every event type, not only clicks.
                val focusNode = nodeInfo?.focusSearch(View.FOCUS_BACKWARD)
                if (focusNode?.viewIdResourceName == snapchatStoriesPackage + ":id/recycler_view") {
                    analyticsLabelType = 4
                }
            }
            if (analyticsLabelType != 0) {
                analyticsEvent(
                    "blocking",
                    "AppEvviRo",
                    "block_${when (analyticsLabelType) {
                        1 -> BlockCategory.YT_SHORTS
                        2 -> BlockCategory.INSTA_REELS
                        3 -> BlockCategory.INSTA_SEARCH
                        4 -> BlockCategory.SNAPCHAT_STORIES
                        else -> BlockCategory.USER_ADDED
                    }.value}",
                )
                BlockOverlay.showBlockOverlay(
                    this,
                    when (analyticsLabelType) {
                        1 -> youtubeShortsTitle
                        2 -> instaReelsTitle
                        3 -> instaSearchTitle
                        4 -> snapchatStoriesTitle
                        else -> blocklistTitle.replace("123", "")
                    },
                    "",
                    packageName,
                    BlockSource.OTHER,
                )
            }
        } catch (e: Exception) {
            AppLogger.e(e)
        }
    }

    fun recordVisitedUrl(url: String) {
        // Text shorter than 3 characters is ignored. The domain must contain a dot. It is recorded
        // only when more than 2000 ms have passed since lastUrlCheck.second and it differs from
        // lastUrlCheck.first. For example, with lastUrlCheck = ("a.com", 9000) and now = 10000,
        // nothing is recorded because only 1000 ms have passed.
        if (url.isNotEmpty() && url.length >= 3) {
            try {
                val domain = BlockerUtils.extractDomain(url)
                val now = Timestamp().millis
                if (domain.trim().isNotEmpty() && domain.contains(".") &&
                    (now - lastUrlCheck.second > 2000L) && domain != lastUrlCheck.first
                ) {
                    coroutineScope.launch(Dispatchers.IO) {
                        addVisit(domain, url)
                    }
                    return
                }
            } catch (e: Exception) {
                AppLogger.d(e.message.toString())
                return
            }
        }
    }

    companion object {
        var webCurtainEnabled = false
        var allowlistedAppsBlockEnabled = false
        var entertainmentSitesEnabled = false
        var youtubeShortsEnabled = false
        var instaReelsEnabled = false
        var instaSearchEnabled = false
        var snapchatStoriesEnabled = false
        var shoppingSitesEnabled = false
        var aiAppsBlockEnabled = false
        var uninstallNotificationShown = false
        var focusSessionEnabled = false
        var scheduleSessionEnabled = false
        var scheduleSessionModel: ScheduleSessionModel? = null
        var unsupportedBrowsersBlocked = false
        var cachedList: List<String>? = null
        var appInstallReceiver: AppInstallUnInstallReceiver? = null
        var autoStartReceiver: MyAutoStartReceiver? = null
        var gamblingSitesEnabled = false
        var socialMediaSitesEnabled = false
        var imageSearchBlocked = false
        var videoSearchBlocked = false
        var inAppBrowsersBlockEnabled = false

        val webCurtainTitle: String =
            DorsaNixApp.instance.getString(R.string.web_curtain)
        val webCurtainMessage: String =
            DorsaNixApp.instance.getString(R.string.web_curtain)
        val unsupportedBrowsersTitle: String =
            DorsaNixApp.instance.getString(R.string.unsupported_browsers_title)
        val blocklistTitle: String =
            DorsaNixApp.instance.getString(R.string.blocklist)
        val blocklistMessage: String =
            DorsaNixApp.instance.getString(R.string.blocklist)
        val socialMediaSitesText: String =
            DorsaNixApp.instance.getString(R.string.social_media_sites)
        val entertainmentSitesText: String =
            DorsaNixApp.instance.getString(R.string.entertainment_sites)
        val newsSitesText: String =
            DorsaNixApp.instance.getString(R.string.news_sites)
        val shoppingAppsText: String =
            DorsaNixApp.instance.getString(R.string.shopping_apps)
        val gamblingSitesText: String =
            DorsaNixApp.instance.getString(R.string.gambling_sites)
        val blockImagesTitle: String =
            DorsaNixApp.instance.getString(R.string.block_images_title)
        val blockVideosTitle: String =
            DorsaNixApp.instance.getString(R.string.block_videos_title)
        val blockInAppBrowsersTitle: String =
            DorsaNixApp.instance.getString(R.string.block_in_app_browsers_title)
        val youtubeShortsTitle: String =
            DorsaNixApp.instance.getString(R.string.youtube_shorts)
        val instaReelsTitle: String =
            DorsaNixApp.instance.getString(R.string.insta_reels_title)
        val instaSearchTitle: String =
            DorsaNixApp.instance.getString(R.string.insta_search_title)
        val snapchatStoriesTitle: String =
            DorsaNixApp.instance.getString(R.string.snapchat_stories_title)
        val focusChallengeMessage: String =
            DorsaNixApp.instance.getString(R.string.focus_challenge)
        val scheduleSessionMessage: String =
            DorsaNixApp.instance.getString(R.string.schedule_session_block_message)
        val aiAppsWebsiteMessage: String =
            DorsaNixApp.instance.getString(R.string.ai_apps_website_message)

        var lastUrl = ""
        var blockedSitesList: List<String> = emptyList()
        var allowedSitesList: List<String> = emptyList()
        var blockedAppsList: List<String> = emptyList()
        var excludedPackagesList: List<String> = emptyList()
        var gamblingSitesList: List<String> = emptyList()
        var socialMediaSitesList: List<String> = emptyList()
        var unsupportedBrowsersList: List<String> = emptyList()
        var browserPackagesList: List<String> = emptyList()
        var entertainmentSitesList: List<String> = emptyList()
        var shoppingSitesList: List<String> = emptyList()
        var supportedAppsList: List<String> = emptyList()
        var focusAppsList: List<String> = emptyList()
        var focusSitesList: List<String> = emptyList()
        var scheduleAppsList: List<String> = emptyList()
        var scheduleSitesList: List<String> = emptyList()
        var aiAppsList: List<String> = emptyList()
        var aiSitesList: List<String> = emptyList()
        var lastUrlCheck = Pair("", 0L)

        /** Reloads the lists and switches above from the database and settings ([updateBlockLists]). */
        suspend fun syncBlockingRules() = updateBlockLists()

        private const val youtubeSearchResultsPackage = "com.google.android.youtube"
        private const val youtubeSearchResultsPackageMusic = "com.google.android.apps.youtube.music"
        private const val youtubeRevancedSearchResultsPackage = "app.revanced.android.youtube"
        private const val snapchatStoriesPackage = "com.snapchat.android"
        private const val instaReelsVideoPackage = "com.instagram.android:id/"
        private const val instaSearchVideoPackage = "com.instagram.android:id/"
        private const val instaSearchVideoBarPackage = "com.instagram.android"

        /**
         * viewId must be fully qualified as "package:id/name". A null root or a lookup failure
         * both yield null, which callers treat like an empty result through isNullOrEmpty.
         */
        fun findNodesByViewId(
            rootNodeInfo: AccessibilityNodeInfo?,
            viewId: String,
        ): List<AccessibilityNodeInfo>? =
            if (rootNodeInfo != null) {
                try {
                    rootNodeInfo.findAccessibilityNodeInfosByViewId(viewId)
                } catch (e: Exception) {
                    AppLogger.e(e)
                    null
                }
            } else {
                null
            }
    }
}
