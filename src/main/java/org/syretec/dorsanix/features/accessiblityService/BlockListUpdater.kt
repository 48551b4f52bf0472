package org.syretec.dorsanix.features.accessiblityService

import app.context.AppContextHolder
import blocker.util.BlockerUtils
import com.google.gson.Gson
import data.blockstats.BlockStatsItemType
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.syretec.dorsanix.data.database.core.DatabaseProvider
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.scheduleSession.data.DayOfWeek
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import xc.AppScopeHolder

/**
 * Loads everything [MyAccessibilityService] checks events against into its companion: the user's
 * block and allow lists from the database, the preset category lists, the switches from
 * [AppSharedPrefs], the running focus session and the schedule session that is active now.
 * Blank entries are dropped from every list, because the matcher treats an entry as a substring
 * and a blank one would match every text. Database reads block, so call it off the main thread.
 */
suspend fun updateBlockLists() {
    val db = DatabaseProvider.getDatabase()
    val self = MyAccessibilityService

    self.blockedSitesList = db.addedWebsitesDao().getAll().map { it.website.trim().lowercase() }.clean()
    self.allowedSitesList = db.addedWhitelistWebsitesDao().getAll().map { it.website.trim().lowercase() }.clean()
    self.blockedAppsList = db.blockedAppsDao().getAll().map { it.packageName.trim() }.clean()
    val whitelistedApps = db.whitelistedAppsDao().getAll().map { it.packageName.trim() }.clean()
    self.excludedPackagesList = whitelistedApps

    self.browserPackagesList = BlockerUtils.getSupportedBrowsers().map { it.packageName }.clean()
    self.unsupportedBrowsersList = BlockerUtils.findBrowserPackages().toList().clean()
    // With the web curtain covering apps too, only the default communication apps, the user's
    // allow-listed apps and this app stay usable.
    self.supportedAppsList = (
        BlockerUtils.getDefaultAppPackages() + whitelistedApps +
            AppContextHolder.appContext().packageName
        ).toList().clean()

    self.gamblingSitesList = BlockerUtils.blockedCasinoSites.toList().clean()
    self.socialMediaSitesList = BlockerUtils.blockedWebsites.toList().clean()
    self.entertainmentSitesList = BlockerUtils.blockedStreamingSites.toList().clean()
    self.shoppingSitesList = BlockerUtils.blockedShoppingSites.toList().clean()
    self.aiAppsList = BlockerUtils.aiAppPackages.clean()
    self.aiSitesList = BlockerUtils.aiWebsites.clean()

    self.webCurtainEnabled = AppSharedPrefs.WEB_CURTAIN
    self.allowlistedAppsBlockEnabled = AppSharedPrefs.WEB_CURTAIN_WITH_APPS
    self.unsupportedBrowsersBlocked = AppSharedPrefs.BLOCK_UNSUPPORTED_BROWSER_STATUS
    self.gamblingSitesEnabled = AppSharedPrefs.GAMBLING_FILTER
    self.socialMediaSitesEnabled = AppSharedPrefs.SOCIAL_MEDIA_FILTER
    self.entertainmentSitesEnabled = AppSharedPrefs.ENTERTAINMENT_FILTER
    self.shoppingSitesEnabled = AppSharedPrefs.SHOPPING_FILTER
    self.aiAppsBlockEnabled = AppSharedPrefs.AI_APPS_FILTER
    self.imageSearchBlocked = AppSharedPrefs.BLOCK_IMAGE_SEARCH
    self.videoSearchBlocked = AppSharedPrefs.BLOCK_VIDEO_SEARCH
    self.inAppBrowsersBlockEnabled = AppSharedPrefs.BLOCK_IN_APP_BROWSER
    self.youtubeShortsEnabled = AppSharedPrefs.BLOCK_YT_SHORTS
    self.instaReelsEnabled = AppSharedPrefs.BLOCK_INSTA_REELS
    self.instaSearchEnabled = AppSharedPrefs.BLOCK_INSTA_SEARCH
    self.snapchatStoriesEnabled = AppSharedPrefs.BLOCK_SNAPCHAT_STORIES

    // A focus session runs for SESSION_DURATION_MS from its start; 0 means none was started.
    val focusStart = AppSharedPrefs.FOCUS_SESSION_START_TIME
    self.focusSessionEnabled = focusStart > 0L &&
        DateTimeUtils.currentTimeMillis() < focusStart + FocusSessionViewModel.SESSION_DURATION_MS
    val focusItems = db.focusSessionAppDao().getAll()
    self.focusAppsList = focusItems.filter { it.type == "APP" }.map { it.packageName.trim() }.clean()
    self.focusSitesList = focusItems.filter { it.type == "WEBSITE" }.map { it.websiteUrl.trim().lowercase() }.clean()

    // The first enabled schedule whose days and hours include now is the active one.
    val active = db.scheduleSessionDao().getEnabled().firstOrNull { isWithinSchedule(it, DateTime()) }
    self.scheduleSessionModel = active
    self.scheduleSessionEnabled = active != null
    if (active != null) {
        val entries = parseJson(active.apps, Array<FocusChallengeApp>::class.java)
        self.scheduleAppsList = entries.filter { it.type == "APP" }.mapNotNull { it.packageName?.trim() }.clean()
        val entrySites = entries.filter { it.type == "WEBSITE" }.mapNotNull { it.websiteUrl?.trim() }
        val websites = parseJson(active.websites, Array<String>::class.java)
        val keywords = parseJson(active.keywords, Array<String>::class.java)
        self.scheduleSitesList = (entrySites + websites + keywords).map { it.trim().lowercase() }.clean()
    } else {
        self.scheduleAppsList = emptyList()
        self.scheduleSitesList = emptyList()
    }
}

/**
 * Brings the family filter's DNS in line with the preference by (re)starting the VPN service,
 * which applies the filtering DNS servers while FAMILY_FILTER is on.
 */
fun updateDefaultDNS() {
    AppScopeHolder.refreshFilterLists()
}

/**
 * Records one visit of [domain] (seen in a browser's URL bar as [url]) in today's usage stats and
 * remembers it as the last checked URL, so the same domain is not counted again right away.
 */
suspend fun addVisit(domain: String, url: String) {
    MyAccessibilityService.lastUrlCheck = Pair(domain, System.currentTimeMillis())
    MyAccessibilityService.lastUrl = url
    DatabaseProvider.getDatabase().blockStatsDao().insertStat(
        itemName = domain,
        displayName = domain,
        itemType = BlockStatsItemType.WEBSITE.value,
        category = "",
        isBlocked = false,
    )
}

private fun List<String>.clean(): List<String> = filter { it.isNotBlank() }.distinct()

/** Parses a JSON array column; an empty or malformed value gives an empty list. */
private fun <T> parseJson(json: String, type: Class<Array<T>>): List<T> =
    if (json.isBlank()) {
        emptyList()
    } else {
        runCatching { Gson().fromJson(json, type)?.filterNotNull() }.getOrNull() ?: emptyList()
    }

/**
 * Whether [now] falls on one of the session's days (comma-separated [DayOfWeek] names, matched
 * case-insensitively, also by short name) and between its "HH:mm" start and end. An end before
 * the start means the session runs past midnight.
 */
internal fun isWithinSchedule(session: ScheduleSessionModel, now: DateTime): Boolean {
    val start = parseMinutes(session.startTime) ?: return false
    val end = parseMinutes(session.endTime) ?: return false
    val minute = now.hourOfDay * 60 + now.minuteOfHour
    val today = DayOfWeek.entries[now.dayOfWeek - 1]
    val yesterday = DayOfWeek.entries[(now.dayOfWeek + 5) % 7]
    val days = session.daysOfWeek.split(",").map { it.trim() }.filter { it.isNotEmpty() }
    fun runsOn(day: DayOfWeek) = days.any { it.equals(day.name, true) || it.equals(day.shortName, true) }
    return if (start <= end) {
        runsOn(today) && minute in start until end
    } else {
        (runsOn(today) && minute >= start) || (runsOn(yesterday) && minute < end)
    }
}

internal fun parseMinutes(text: String): Int? {
    val parts = text.trim().split(":")
    if (parts.size < 2) return null
    val hours = parts[0].toIntOrNull() ?: return null
    val minutes = parts[1].toIntOrNull() ?: return null
    return hours * 60 + minutes
}

