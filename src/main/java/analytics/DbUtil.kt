package analytics

/**
 * Analytics access under the name the main view model reads: [mixpanel] is the tracker's user
 * profile ([AnalyticsProfile]).
 */
object DbUtil {
    @JvmStatic
    fun mixpanel(): AnalyticsProfile = AnalyticsProfile
}
