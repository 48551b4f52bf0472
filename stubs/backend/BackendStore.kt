// Stand-in for the app's own backend: the in-memory data behind BackendServer (users, tokens, lists).
package backend

import java.security.SecureRandom

/**
 * Everything the stand-in backend keeps, per user and globally. Not thread-safe on its own:
 * BackendServer locks on the store around each request, and tests should do the same
 * (`synchronized(store) { ... }`) if they read it while the server runs.
 */
class BackendStore {
    /** Country code answered by the IP-geolocation stand-in endpoint. */
    @Volatile var countryCode: String = "US"
    @Volatile var countryName: String = "United States"
    /** Points a referrer earns for each user who signs up with the referrer's code. */
    @Volatile var pointsPerReferral: Int = 10
    /** Key the client sends with force-switch acknowledgements (ForceRemoveBuddySwitch.secretKey). */
    @Volatile var forceSwitchKey: String = "friendly-bohr"
    /** When true, a request without an Authorization header may name its user by a known uid. */
    @Volatile var allowUidWithoutToken: Boolean = false

    class App(val packageName: String, var appName: String, val createdAt: Long)

    class BrowsedSite(val website: String, var category: String, val timeStampStartDay: Long) {
        var visitCount = 0
        var openedCount = 0
        var blockedCount = 0
        var lastVisitedAt = 0L
    }

    class StatCounter {
        var totalVisited = 0
        var totalOpened = 0
        var fromCategory = 0
        var fromBlockList = 0
        var totalBlocked = 0
    }

    class Challenge(
        val _id: String, val uid: String, val challengeID: String?, val duration: Long,
        val apps: List<Map<String, Any?>>, val websites: List<String>, val createdAt: Long, var status: String,
    ) { var updatedAt = createdAt }

    class Purchase(
        val _id: String, val uid: String, val challengeID: String, val planName: String?,
        val orderID: String?, val purchaseToken: String, val status: String, val purchasedAt: Long,
    )

    class Premium(var planName: String?, var orderID: String?, val purchaseToken: String, var status: String, var purchasedAt: Long)

    class Rating(val totalStars: Int, val feedback: String?, val at: Long)

    class Referral(val referrerUid: String, val referredUid: String, val code: String, val at: Long)

    class PatternLockMail(val uid: String, val email: String, val code: String, val template: String, val sentAt: Long)

    class User(val uid: String, val _id: String, val referralCode: String, val createdAt: Long) {
        var email = ""
        var provider = ""
        var username = ""
        var lastActive = createdAt
        val blockedApps = LinkedHashMap<String, App>()
        val websites = LinkedHashSet<String>()
        val whitelistedWebsites = LinkedHashSet<String>()
        val whitelistedApps = LinkedHashMap<String, App>()
        /** Key "website|timeStampStartDay". */
        val browsedSites = LinkedHashMap<String, BrowsedSite>()
        /** Key timeStampStartDay. */
        val stats = LinkedHashMap<Long, StatCounter>()
        val challenges = LinkedHashMap<String, Challenge>()
        val purchases = ArrayList<Purchase>()
        /** QR-buddy data: type (e.g. "qr_code") to value. */
        val buddyData = LinkedHashMap<String, String>()
        val switches = LinkedHashMap<String, Boolean>()
        val forceSwitches = LinkedHashMap<String, Boolean>()
        val ratings = ArrayList<Rating>()
        val premium = ArrayList<Premium>()
        var deviceInfo: Map<String, Any?>? = null
        var referredBy: String? = null
        var referralPoints = 0
        var redeemedPoints = 0
        var totalReferrals = 0
    }

    val users = LinkedHashMap<String, User>()
    /** Auth token to uid. */
    val tokens = HashMap<String, String>()
    /** Refresh token to uid. */
    val refreshTokens = HashMap<String, String>()
    val referrals = ArrayList<Referral>()
    val patternLockMails = ArrayList<PatternLockMail>()

    private val random = SecureRandom()

    fun hex(bytes: Int): String = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    fun newReferralCode(): String {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        while (true) {
            val code = (1..8).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("")
            if (users.values.none { it.referralCode == code }) return code
        }
    }

    fun newVerificationCode(): String = "%06d".format(random.nextInt(1_000_000))

    fun userByToken(token: String): User? = tokens[token]?.let(users::get)

    fun userByReferralCode(code: String): User? = users.values.firstOrNull { it.referralCode.equals(code, ignoreCase = true) }

    /** Latest verification code sent to [email] by the pattern-lock reset call, or null. */
    fun patternLockCode(email: String): String? =
        synchronized(this) { patternLockMails.lastOrNull { it.email.equals(email, ignoreCase = true) }?.code }

    /** Sets a force switch (e.g. "forceBuddyRemove") that the user's profile then reports. */
    fun setForceSwitch(uid: String, name: String, value: Boolean) = synchronized(this) {
        (users[uid] ?: error("unknown uid $uid")).forceSwitches[name] = value
    }

    /**
     * One-off answers: endpoint path (as ApiClient builds it after the base, e.g.
     * "v1/g/wbapps-alpha-feb26-Q2ZLm8Px") to the HTTP status its next request gets instead of the
     * result, e.g. 412 (precondition failed) or 426 (upgrade required). Each entry answers once.
     */
    val nextStatus = HashMap<String, Int>()

    /** Headers of the latest request (names in lower case), to check what the client sends. */
    @Volatile var lastRequestHeaders: Map<String, List<String>> = emptyMap()

    /** Makes the next request to [path] answer [status] (see [nextStatus]). */
    fun answerNext(path: String, status: Int) = synchronized(this) { nextStatus[path] = status }

    /** Drops the user and everything stored for them; tokens stop working. */
    fun deleteUser(uid: String) {
        users.remove(uid)
        tokens.values.removeAll { it == uid }
        refreshTokens.values.removeAll { it == uid }
        patternLockMails.removeAll { it.uid == uid }
    }
}
