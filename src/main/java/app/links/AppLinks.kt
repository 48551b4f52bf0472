package app.links

/** Default site of the support page, used when the "dorsanix.support.base" setting is not set. */
private const val DEFAULT_SUPPORT_BASE_URL = "https://support.server.example/"

/** The support site: the system property "dorsanix.support.base" when set (read at each call), else the default. */
private fun supportBase(): String = System.getProperty("dorsanix.support.base", DEFAULT_SUPPORT_BASE_URL)

/**
 * Links of the app besides the legal pages. [SUPPORT_URL] is the support page of a premium user;
 * its "hereismytoken" placeholder is replaced by the user's token before it is opened
 * (PermissionResultHandler). The address exists nowhere in the code: the site and the
 * `?token=` form are guessed.
 */
enum class AppLinks(private val path: String) {
    SUPPORT_URL("support?token=hereismytoken");

    val value: String
        get() = supportBase().trimEnd('/') + "/" + path
}
