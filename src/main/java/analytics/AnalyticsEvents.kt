package analytics

import app.util2.SharedUtils

/** Logs an analytics event (category, page, what happened); see [SharedUtils.logAnalyticsEvent]. */
fun logAnalyticsEvent(event: String, pageName: String, eventName: String) =
    SharedUtils.logAnalyticsEvent(event, pageName, eventName)

/** Same as [logAnalyticsEvent] (the accessibility service uses this name). */
fun analyticsEvent(event: String, pageName: String, eventName: String) =
    SharedUtils.logAnalyticsEvent(event, pageName, eventName)
