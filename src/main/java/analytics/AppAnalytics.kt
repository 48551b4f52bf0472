package analytics

/** The analytics event logger under the name the screen callbacks use (`logEvent(event, page, name)`). */
typealias AppAnalytics = app.util2.SharedUtils
