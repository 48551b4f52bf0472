package app.analytics

/** The analytics event logger under the name the action lambdas use (`logEvent(event, page, name)`). */
typealias AnalyticsUtil = app.util2.SharedUtils
