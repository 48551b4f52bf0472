package app.links

/** Default site of the legal pages, used when the "dorsanix.legal.base" setting is not set. */
private const val DEFAULT_LEGAL_BASE_URL = "https://legal.server.example/"

/** The legal site: the system property "dorsanix.legal.base" when set (read at each call), else the default. */
private fun legalBase(): String = System.getProperty("dorsanix.legal.base", DEFAULT_LEGAL_BASE_URL)

/** Legal pages of the app; [value] is the page's full URL on the legal site. */
enum class LegalLink(private val path: String) {
    IPHONE_TERMS("terms"),
    TERMS("terms"),
    POLICY("privacy");

    val value: String
        get() = legalBase().trimEnd('/') + "/" + path
}
