/*
 * Mutable holder for an app-store name, a raw referrer string and two timestamps.
 */
package installreferrer

data class InstallReferrerResult(
    var appStore: String?,
    var latestInstallTimestamp: Long,
    var latestRawReferrer: String?,
    var latestClickTimestamp: Long
)
