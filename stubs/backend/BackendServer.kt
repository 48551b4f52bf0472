// Stand-in for the app's own backend: a small HTTP server doing the work of every endpoint ApiClient calls.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.UTF_8

/**
 * Serves base + path exactly as ApiClient builds them (base ends in "/api/"). Every answer is JSON
 * shaped like the client's response classes: {status, message, data}, with status 200 on success
 * and the HTTP status copied into "status" on errors. A missing or unknown bearer token answers 403,
 * the status on which the client's error handler refreshes its token.
 */
class BackendServer(private val port: Int = 0) {
    val store = BackendStore()
    private val gson = Gson()
    private var server: HttpServer? = null

    fun start(): String {
        check(server == null) { "already started" }
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/api/"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private class ApiError(val code: Int, message: String) : Exception(message)

    private class Call(val ex: HttpExchange, val body: JsonObject, val query: Map<String, String>)

    private fun handle(ex: HttpExchange) {
        val (code, payload) = try {
            store.lastRequestHeaders = ex.requestHeaders.mapKeys { it.key.lowercase() }
            val call = Call(ex, readBody(ex), parseQuery(ex.requestURI.rawQuery))
            200 to synchronized(store) { route(call) }
        } catch (e: ApiError) {
            e.code to mapOf("status" to e.code, "message" to e.message, "data" to null)
        } catch (e: Exception) {
            500 to mapOf("status" to 500, "message" to (e.message ?: e.toString()), "data" to null)
        }
        val bytes = gson.toJson(payload).toByteArray(UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(c: Call): Any {
        val path = c.ex.requestURI.rawPath
        val method = c.ex.requestMethod.uppercase()
        store.nextStatus.remove(path.removePrefix("/api/"))?.let { throw ApiError(it, "Status $it set for this request") }
        // location() gives every caller the same fixed values. Country and countryCode come from
        // the store, region, city and zip are empty, coordinates are 0.0, timezone is UTC and
        // query is 127.0.0.1. A real IP-geolocation service instead reports the caller's own
        // address and where that address lies.
        if (path == "/json" || path == "/api/json") return expect(method, "GET") { location() }
        val updatePrefix = "/api/v3/g/wbfocusupdatev3-beta-feb26-Q2ZLm8Px/"
        if (path.startsWith(updatePrefix)) {
            val id = URLDecoder.decode(path.removePrefix(updatePrefix), UTF_8)
            return expect(method, "PUT") { updateChallenge(c, id) }
        }
        val (wanted, action) = routes[path.removePrefix("/api/")] ?: throw ApiError(404, "No endpoint $path")
        return expect(method, wanted) { action(c) }
    }

    private inline fun expect(method: String, wanted: String, block: () -> Any): Any =
        if (method == wanted) block() else throw ApiError(405, "$method not allowed, use $wanted")

    private val routes: Map<String, Pair<String, (Call) -> Any>> = mapOf(
        "v1/g/wbsignin-alpha-feb26-X8LmP2Qz" to ("POST" to ::signIn),
        "v1/g/wbfocuspurchase-theta-feb26-Q8LmP2Zx" to ("POST" to ::purchaseOrBuddy),
        "v1/g/wbswitch-omega-feb26-Z8LmP2Qx" to ("POST" to ::switchStatus),
        "v1/g/wbrating-omega-feb26-Q2ZLm8Px" to ("POST" to ::rating),
        "v1/website-blocker/verify-integrity-beta-feb26-88LmP2Zx" to ("POST" to ::verifyIntegrity),
        "v1/g/wbappsadd-beta-feb26-Z8LmP2Qx" to ("POST" to { c -> addApp(c, blocked = true) }),
        "v1/g/wbappsdel-theta-feb26-Q8LmP2Zx" to ("POST" to { c -> deleteApp(c, blocked = true) }),
        "v1/g/wbapps-alpha-feb26-Q2ZLm8Px" to ("GET" to { c -> fetchApps(c, blocked = true) }),
        "v1/g/wbwhiteappsadd-beta-feb26-P8LmQ2Zx" to ("POST" to { c -> addApp(c, blocked = false) }),
        "v1/g/wbwhiteappsdel-theta-feb26-Q2ZLm8Px" to ("POST" to { c -> deleteApp(c, blocked = false) }),
        "v1/g/wbwhiteapps-alpha-feb26-Z2LmP8Qx" to ("GET" to { c -> fetchApps(c, blocked = false) }),
        "v1/g/wbwebadd-beta-feb26-Z8LmQ2Px" to ("POST" to { c -> addSite(c, whitelist = false) }),
        "v1/g/wbwebdel-theta-feb26-P2ZLm8Qx" to ("POST" to { c -> deleteSite(c, whitelist = false) }),
        "v1/g/wbweb-alpha-feb26-Q2ZLm8Px" to ("GET" to { c -> fetchSites(c, whitelist = false) }),
        "v1/g/wbwhiteadd-beta-feb26-Z8LmQ2Px" to ("POST" to { c -> addSite(c, whitelist = true) }),
        "v1/g/wbwhitedel-theta-feb26-P2ZLm8Qx" to ("POST" to { c -> deleteSite(c, whitelist = true) }),
        "v1/g/wbwhite-alpha-feb26-Q2LmZ8Px" to ("GET" to { c -> fetchSites(c, whitelist = true) }),
        "v1/g/wbbrowseadd-beta-feb26-Q2LmZ8Px" to ("POST" to ::addBrowsed),
        "v1/g/wbbrowse-alpha-feb26-Z8LmP2Qx" to ("GET" to ::fetchBrowsed),
        "v1/g/wbbrowsestat-theta-feb26-Z8LmP2Qx" to ("POST" to ::browsedStats),
        "v1/g/wbfocusadd-beta-feb26-Z8LmP2Qx" to ("POST" to ::createChallenge),
        "v1/g/wbfocushistory-alpha-feb26-Q2ZLm8Px" to ("GET" to ::challengeHistory),
        "v1/g/wbfirebase-omega-feb26-Lm8QZP2x" to ("POST" to ::deleteUser),
        "v1/g/wbforce-alpha-feb26-Z8LmP2Qx" to ("POST" to ::forceSwitch),
        "v1/g/wbprofile-theta-feb26-Z8LmP2Qx" to ("GET" to ::profile),
        "v1/g/wbpremiumadd-omega-feb26-Lm2QZ8Px" to ("POST" to ::addPremium),
        "v1/g/wbrefer-beta-feb26-Z8LmP2Qx" to ("POST" to ::referUser),
        "v1/g/wbfeature-theta-feb26-P8LmQ2Zx" to ("POST" to ::patternLockEmail),
        "v1/g/wbuser-beta-feb26-Q2LmZ8Px" to ("POST" to ::deviceInfo),
    )

    // ---- request helpers ----

    private fun readBody(ex: HttpExchange): JsonObject {
        val text = ex.requestBody.use { String(it.readBytes(), UTF_8) }.trim()
        if (text.isEmpty() || text == "null") return JsonObject()
        val el = try { JsonParser.parseString(text) } catch (e: Exception) { throw ApiError(400, "Body is not JSON") }
        if (!el.isJsonObject) throw ApiError(400, "Body must be a JSON object")
        return el.asJsonObject
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, UTF_8) to "" else URLDecoder.decode(it.substring(0, i), UTF_8) to URLDecoder.decode(it.substring(i + 1), UTF_8)
        }

    /** First non-blank string among [keys]; numbers and booleans are read as text. */
    private fun JsonObject.str(vararg keys: String): String? = keys.firstNotNullOfOrNull { k ->
        get(k)?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.takeIf { it.isNotEmpty() }
    }

    private fun JsonObject.bool(vararg keys: String): Boolean? = keys.firstNotNullOfOrNull { k ->
        val p = get(k)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
        when {
            p == null -> null
            p.isBoolean -> p.asBoolean
            else -> p.asString.trim().lowercase().toBooleanStrictOrNull()
        }
    }

    private fun JsonObject.long(vararg keys: String): Long? = keys.firstNotNullOfOrNull { k ->
        get(k)?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.toDoubleOrNull()?.toLong()
    }

    private fun required(value: String?, name: String): String = value ?: throw ApiError(400, "Missing field: $name")

    /**
     * The caller's user: from the bearer token (403 when missing or unknown). A uid sent in the
     * body or query must be that user's, or the request is refused with 403.
     */
    private fun user(c: Call, claimedUid: String? = c.body.str("uid") ?: c.query["uid"]?.trim()?.takeIf { it.isNotEmpty() }): BackendStore.User {
        val header = c.ex.requestHeaders.getFirst("Authorization")?.trim().orEmpty()
        val token = header.removePrefix("Bearer").removePrefix("bearer").trim()
        val user = if (token.isNotEmpty()) {
            store.userByToken(token) ?: throw ApiError(403, "Invalid or expired token")
        } else if (store.allowUidWithoutToken && claimedUid != null) {
            store.users[claimedUid] ?: throw ApiError(403, "Unknown user")
        } else {
            throw ApiError(403, "Missing token")
        }
        if (claimedUid != null && claimedUid != user.uid) throw ApiError(403, "uid does not belong to this token")
        user.lastActive = System.currentTimeMillis()
        return user
    }

    private fun ok(message: String, data: Any? = null) = mapOf("status" to 200, "message" to message, "data" to data)

    private fun info(info: String, vararg extra: Pair<String, Any?>) = linkedMapOf<String, Any?>("info" to info).apply { putAll(extra) }

    // ---- endpoints ----

    /** Creates the user on first sign-in, then issues a fresh auth/refresh token pair. */
    private fun signIn(c: Call): Any {
        val uid = required(c.body.str("uid"), "uid")
        val now = System.currentTimeMillis()
        val existing = store.users[uid]
        val u = existing ?: BackendStore.User(uid, store.hex(12), store.newReferralCode(), now).also { store.users[uid] = it }
        c.body.str("email")?.let { u.email = it }
        (c.body.str("provider", "signInMethod"))?.let { u.provider = it }
        if (u.username.isEmpty()) u.username = u.email.substringBefore('@')
        u.lastActive = now
        val authToken = store.hex(24)
        val refreshToken = store.hex(24)
        store.tokens[authToken] = uid
        store.refreshTokens[refreshToken] = uid
        val userData = linkedMapOf(
            "__v" to 0, "_id" to u._id, "authToken" to authToken, "createdAt" to u.createdAt, "email" to u.email,
            "lastActive" to u.lastActive, "provider" to u.provider, "refreshToken" to refreshToken, "uid" to uid, "username" to u.username,
        )
        return ok("Signed in", info(if (existing == null) "User created" else "User signed in", "userData" to userData))
    }

    /** The purchase endpoint also takes the QR-buddy data (FenroTroDataParams: type/value). */
    private fun purchaseOrBuddy(c: Call): Any {
        val isBuddy = c.body.has("value") || (c.body.has("type") && !c.body.has("challengeID"))
        return if (isBuddy) buddyData(c) else purchaseChallenge(c)
    }

    private fun purchaseChallenge(c: Call): Any {
        val u = user(c)
        val challengeID = required(c.body.str("challengeID", "challengeId"), "challengeID")
        val token = required(c.body.str("purchaseToken"), "purchaseToken")
        val p = BackendStore.Purchase(store.hex(12), u.uid, challengeID, c.body.str("planName"), c.body.str("orderID", "orderId"),
            token, "purchased", System.currentTimeMillis())
        u.purchases.add(p)
        return ok("Focus challenge purchase stored", info("Purchase stored", "data" to p))
    }

    private fun buddyData(c: Call): Any {
        val u = user(c)
        val type = c.body.str("type") ?: "qr_code"
        val value = required(c.body.str("value", "status"), "value")
        u.buddyData[type] = value
        u.forceSwitches["forceBuddyRemove"] = false
        return ok("Buddy data stored", info("Buddy data stored", "data" to null))
    }

    private fun switchStatus(c: Call): Any {
        val u = user(c)
        val name = required(c.body.str("name", "switchName", "packageName"), "name")
        val status = c.body.bool("status") ?: throw ApiError(400, "Missing field: status")
        u.switches[name] = status
        return ok("Switch updated", info("Switch updated", "switches" to u.switches))
    }

    /** The app sends its remark in the body's `token` field (UserRatingApiParam), so that is read as the remark too. */
    private fun rating(c: Call): Any {
        val u = user(c, c.body.str("uid"))
        val stars = c.body.long("totalStars", "stars", "rating") ?: throw ApiError(400, "Missing field: totalStars")
        if (stars !in 1..5) throw ApiError(400, "totalStars must be between 1 and 5")
        u.ratings.add(BackendStore.Rating(stars.toInt(), c.body.str("feedback", "comment", "message", "token"), System.currentTimeMillis()))
        return ok("Rating submitted", info("Rating submitted", "totalStars" to stars))
    }

    /** A licence check: the stand-in never vouches for the caller, so every verdict fails. */
    private fun verifyIntegrity(c: Call): Any {
        // The request is never read here, not even its token, so every caller gets the same
        // verdict: an empty device verdict list, UNEVALUATED app and licensing verdicts, and a
        // null package name and nonce. A real decoded integrity verdict of this shape reports what
        // was found on the device and echoes the request's package name and nonce.
        val verdict = linkedMapOf(
            "valid" to false,
            "deviceIntegrity" to mapOf("deviceRecognitionVerdict" to emptyList<String>()),
            "appIntegrity" to mapOf("appRecognitionVerdict" to "UNEVALUATED", "packageName" to null),
            "accountDetails" to mapOf("appLicensingVerdict" to "UNEVALUATED"),
            "requestDetails" to mapOf("requestPackageName" to null, "nonce" to null, "timestampMillis" to System.currentTimeMillis()),
        )
        return mapOf("status" to 400, "message" to "Integrity check failed",
            "data" to info("Integrity check failed", "result" to verdict))
    }

    private fun appsOf(u: BackendStore.User, blocked: Boolean) = if (blocked) u.blockedApps else u.whitelistedApps

    private fun addApp(c: Call, blocked: Boolean): Any {
        val u = user(c, c.body.str("uid", "authId"))
        val pkg = required(c.body.str("packageName", "appPackageName", "package"), "packageName")
        val name = c.body.str("appName", "name") ?: pkg
        val apps = appsOf(u, blocked)
        val existing = apps[pkg]
        if (existing != null) existing.appName = name else apps[pkg] = BackendStore.App(pkg, name, System.currentTimeMillis())
        val what = if (blocked) "Blocked app" else "Whitelisted app"
        return ok(if (existing != null) "$what already added" else "$what added", info("$what added", "packageName" to pkg))
    }

    private fun deleteApp(c: Call, blocked: Boolean): Any {
        val u = user(c, c.body.str("uid", "authId"))
        val pkg = required(c.body.str("packageName", "appPackageName", "package"), "packageName")
        val what = if (blocked) "Blocked app" else "Whitelisted app"
        appsOf(u, blocked).remove(pkg) ?: throw ApiError(404, "$what not found: $pkg")
        return ok("$what deleted", info("$what deleted", "packageName" to pkg))
    }

    private fun fetchApps(c: Call, blocked: Boolean): Any {
        val u = user(c)
        val apps = appsOf(u, blocked).values.map { mapOf("packageName" to it.packageName, "appName" to it.appName, "createdAt" to it.createdAt) }
        return ok("Apps fetched", info("Apps fetched", "uid" to u.uid, "apps" to apps))
    }

    private fun sitesOf(u: BackendStore.User, whitelist: Boolean) = if (whitelist) u.whitelistedWebsites else u.websites

    private fun siteField(c: Call) = required(c.body.str("website", "websiteURL", "websiteUrl", "url", "websiteName"), "website")

    private fun addSite(c: Call, whitelist: Boolean): Any {
        val u = user(c)
        val site = siteField(c)
        val added = sitesOf(u, whitelist).add(site)
        return ok(if (added) "Website added" else "Website already added", info("Website added", "website" to site))
    }

    private fun deleteSite(c: Call, whitelist: Boolean): Any {
        val u = user(c)
        val site = siteField(c)
        if (!sitesOf(u, whitelist).remove(site)) throw ApiError(404, "Website not found: $site")
        return ok("Website deleted", info("Website deleted", "website" to site))
    }

    private fun fetchSites(c: Call, whitelist: Boolean): Any {
        val u = user(c)
        return ok("Websites fetched", info("Websites fetched", "uid" to u.uid, "websites" to sitesOf(u, whitelist).toList()))
    }

    /** countBrowsedSite true: the site was opened; false: it was blocked. */
    private fun addBrowsed(c: Call): Any {
        val u = user(c)
        val site = required(c.body.str("website", "websiteURL", "url"), "website")
        val day = c.body.long("timeStampStartDay", "timeStamp") ?: 0L
        val category = c.body.str("category").orEmpty()
        val opened = c.body.bool("countBrowsedSite") ?: (c.body.bool("isBlocked")?.not() ?: true)
        val rec = u.browsedSites.getOrPut("$site|$day") { BackendStore.BrowsedSite(site, category, day) }
        if (category.isNotEmpty()) rec.category = category
        rec.visitCount++
        if (opened) rec.openedCount++ else rec.blockedCount++
        rec.lastVisitedAt = System.currentTimeMillis()
        return ok("Browsed site added", info("Browsed site added", "website" to site, "visitCount" to rec.visitCount))
    }

    /** Sites of the days starting at or after utcZeroHour (0 or absent: all days), aggregated per site. */
    private fun fetchBrowsed(c: Call): Any {
        val u = user(c)
        val from = c.query["utcZeroHour"]?.trim()?.toLongOrNull() ?: 0L
        val recs = u.browsedSites.values.filter { it.timeStampStartDay >= from }
        val sites = recs.groupBy { it.website }.map { (site, list) ->
            linkedMapOf("website" to site, "category" to list.last().category, "visitCount" to list.sumOf { it.visitCount },
                "openedCount" to list.sumOf { it.openedCount }, "blockedCount" to list.sumOf { it.blockedCount },
                "lastVisitedAt" to list.maxOf { it.lastVisitedAt })
        }.sortedByDescending { it["visitCount"] as Int }
        return ok("Browsed sites fetched", info("Browsed sites fetched", "uid" to u.uid, "utcZeroHour" to from, "sites" to sites,
            "totalVisited" to recs.sumOf { it.visitCount }, "totalBlocked" to recs.sumOf { it.blockedCount }))
    }

    /** Counts the sent event (when it names a website) into the day's totals and answers those totals. */
    private fun browsedStats(c: Call): Any {
        val u = user(c)
        val day = c.body.long("timeStampStartDay", "timeStamp") ?: 0L
        val counter = u.stats.getOrPut(day) { BackendStore.StatCounter() }
        val site = c.body.str("website", "websiteURL", "url")
        if (site != null) {
            val opened = c.body.bool("countBrowsedSite") ?: (c.body.bool("isBlocked")?.not() ?: true)
            counter.totalVisited++
            if (opened) counter.totalOpened++ else {
                counter.totalBlocked++
                if (c.body.str("category") != null) counter.fromCategory++ else counter.fromBlockList++
            }
        }
        return ok("Stats fetched", info("Stats fetched", "uid" to u.uid, "timeStampStartDay" to day,
            "totalVisited" to counter.totalVisited, "totalOpened" to counter.totalOpened, "fromCategory" to counter.fromCategory,
            "fromBlockList" to counter.fromBlockList, "totalBlocked" to counter.totalBlocked))
    }

    private fun challengeJson(ch: BackendStore.Challenge) = linkedMapOf(
        "_id" to ch._id, "uid" to ch.uid, "challengeID" to ch.challengeID, "duration" to ch.duration, "apps" to ch.apps,
        "websites" to ch.websites, "createdAt" to ch.createdAt, "updatedAt" to ch.updatedAt, "status" to ch.status,
    )

    private fun createChallenge(c: Call): Any {
        val u = user(c)
        val duration = c.body.long("duration") ?: throw ApiError(400, "Missing field: duration")
        if (duration <= 0) throw ApiError(400, "duration must be positive")
        val apps = (c.body.get("apps") as? JsonArray)?.filter(JsonElement::isJsonObject)?.map { el ->
            val o = el.asJsonObject
            linkedMapOf("packageName" to o.str("packageName").orEmpty(), "name" to o.str("name").orEmpty(),
                "type" to (o.str("type") ?: "APP"), "websiteUrl" to o.str("websiteUrl").orEmpty())
        } ?: emptyList()
        val websites = (c.body.get("websites") as? JsonArray)?.mapNotNull { if (it.isJsonPrimitive) it.asString else null } ?: emptyList()
        val ch = BackendStore.Challenge(store.hex(12), u.uid, c.body.str("challengeID", "challengeId"), duration, apps, websites,
            System.currentTimeMillis(), c.body.str("status") ?: "active")
        u.challenges[ch._id] = ch
        return ok("Focus challenge created", info("Focus challenge created", "data" to challengeJson(ch)))
    }

    private fun updateChallenge(c: Call, id: String): Any {
        val u = user(c)
        val status = required(c.body.str("status"), "status")
        // The app names a challenge by its _id, or by the purchase id (challengeID) it was created with.
        val ch = u.challenges[id] ?: u.challenges.values.firstOrNull { it.challengeID == id }
            ?: throw ApiError(404, "Focus challenge not found: $id")
        ch.status = status
        ch.updatedAt = System.currentTimeMillis()
        return ok("Focus challenge updated", info("Focus challenge updated", "data" to challengeJson(ch)))
    }

    private fun challengeHistory(c: Call): Any {
        val u = user(c)
        val list = u.challenges.values.sortedByDescending { it.createdAt }.map(::challengeJson)
        return ok("Focus challenge history fetched", info("Focus challenge history fetched", "data" to list))
    }

    private fun deleteUser(c: Call): Any {
        val u = user(c)
        store.deleteUser(u.uid)
        return ok("User deleted", info("User deleted", "uid" to u.uid))
    }

    /** Acknowledges a force switch (e.g. forceBuddyRemove=false after the buddy lock was removed). */
    private fun forceSwitch(c: Call): Any {
        val u = user(c)
        if (c.body.str("secretKey") != store.forceSwitchKey) throw ApiError(401, "Invalid secret key")
        val name = required(c.body.str("switchName"), "switchName")
        val flag = c.body.bool("flag") ?: throw ApiError(400, "Missing field: flag")
        u.forceSwitches[name] = flag
        if (name == "forceBuddyRemove" && !flag) u.buddyData.clear()
        return ok("Switch updated", info("Switch updated", "forceSwitches" to u.forceSwitches))
    }

    private fun profile(c: Call): Any {
        val u = user(c)
        val user = linkedMapOf(
            "uid" to u.uid, "email" to u.email, "username" to u.username, "createdAt" to u.createdAt, "lastActive" to u.lastActive,
            "android" to u.deviceInfo, "provider" to u.provider, "switches" to u.switches,
            "premium" to u.premium.map { mapOf("planName" to it.planName, "orderID" to it.orderID, "purchaseToken" to it.purchaseToken,
                "status" to it.status, "purchasedAt" to it.purchasedAt) },
            "referralPoints" to u.referralPoints, "referralCode" to u.referralCode, "forceSwitches" to u.forceSwitches,
            "redeemedPoints" to u.redeemedPoints, "totalReferrals" to u.totalReferrals,
        )
        return ok("Profile fetched", info("Profile fetched", "user" to user))
    }

    /** Records the purchase as the one active plan (earlier active plans become inactive). */
    private fun addPremium(c: Call): Any {
        val u = user(c)
        val token = required(c.body.str("purchaseToken"), "purchaseToken")
        val plan = c.body.str("planName", "productId", "productID")
        val order = c.body.str("orderID", "orderId")
        u.premium.filter { it.status == "active" && it.purchaseToken != token }.forEach { it.status = "inactive" }
        val now = System.currentTimeMillis()
        val existing = u.premium.firstOrNull { it.purchaseToken == token }
        if (existing != null) {
            existing.planName = plan ?: existing.planName; existing.orderID = order ?: existing.orderID
            existing.status = "active"; existing.purchasedAt = now
            u.premium.remove(existing); u.premium.add(0, existing)
        } else {
            u.premium.add(0, BackendStore.Premium(plan, order, token, "active", now))
        }
        return ok("Premium data stored", info("Premium data stored", "planName" to plan))
    }

    /** The caller signed up with someone's code: the code's owner gains a referral and points. */
    private fun referUser(c: Call): Any {
        val u = user(c)
        val code = required(c.body.str("referralCode", "refUser"), "referralCode")
        val owner = store.userByReferralCode(code) ?: throw ApiError(404, "Unknown referral code")
        if (owner.uid == u.uid) throw ApiError(400, "A user cannot refer themselves")
        if (u.referredBy != null) throw ApiError(409, "User was already referred")
        u.referredBy = owner.uid
        owner.totalReferrals++
        owner.referralPoints += store.pointsPerReferral
        store.referrals.add(BackendStore.Referral(owner.uid, u.uid, owner.referralCode, System.currentTimeMillis()))
        return ok("Referral recorded", info("Referral recorded", "referrerUid" to owner.uid))
    }

    /** "Sends" the reset e-mail: keeps e-mail and code (the client's, or a generated one) in the store. */
    private fun patternLockEmail(c: Call): Any {
        val u = user(c)
        val email = c.body.str("email") ?: u.email.ifEmpty { null } ?: throw ApiError(400, "Missing field: email")
        if (!email.contains('@')) throw ApiError(400, "Invalid email")
        val code = c.body.str("code") ?: store.newVerificationCode()
        val template = c.body.str("template") ?: "website_blocker_pattern_reset_pin"
        store.patternLockMails.add(BackendStore.PatternLockMail(u.uid, email, code, template, System.currentTimeMillis()))
        return ok("Email sent", info("Email sent", "email" to email))
    }

    private fun deviceInfo(c: Call): Any {
        val u = user(c)
        val fields = c.body.entrySet().filter { it.key != "uid" && it.value.isJsonPrimitive }
            .associate { it.key to it.value.asString }
        if (fields.isEmpty()) throw ApiError(400, "No device info")
        u.deviceInfo = LinkedHashMap(u.deviceInfo.orEmpty()).apply { putAll(fields) }
        return ok("Device info stored", info("Device info stored"))
    }

    /** Same shape as the outside IP-geolocation service the client calls; country from the store. */
    private fun location() = linkedMapOf(
        "status" to "success", "country" to store.countryName, "countryCode" to store.countryCode,
        "region" to "", "regionName" to "", "city" to "", "zip" to "", "lat" to 0.0, "lon" to 0.0,
        "timezone" to "UTC", "isp" to "", "org" to "", "as" to "", "query" to "127.0.0.1",
    )
}

/** Runs the stand-in backend on the port in the first argument (default 8787) until killed. */
fun main(args: Array<String>) {
    val server = BackendServer(args.firstOrNull()?.toIntOrNull() ?: 8787)
    println(server.start())
}
