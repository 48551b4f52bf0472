package analytics

/** The analytics event logger under the name the billing and schedule code use. */
typealias AnalyticsLogger = app.util2.SharedUtils
