/*
 * Wraps the backend's HTTP endpoints as suspend functions on one class, so callers never build
 * URLs or requests themselves. Each call reads the current base, appends a fixed relative path and
 * sends one request. GET calls send a uid and similar values in the query string, while POST and
 * PUT calls send the request object as the body. The reply is decoded into the method's declared
 * return type. ApiClient keeps no state of its own beyond the injected HttpClient.
 * fetchDeviceLocation alone builds its URL from the base without going through buildUrl.
 */
package app.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import logging.LoggerHolder
import org.syretec.dorsanix.data.models.ApiCommonResponse
import org.syretec.dorsanix.data.models.BlockedAppParam
import org.syretec.dorsanix.data.models.BrowsedSitesParam
import org.syretec.dorsanix.data.models.BrowsedSitesResponse
import org.syretec.dorsanix.data.models.DeleteFirebaseUserParam
import org.syretec.dorsanix.data.models.DeleteUserWebsiteParam
import org.syretec.dorsanix.data.models.DeviceLocationInfoFromIP
import org.syretec.dorsanix.data.models.PremiumDataApiParam
import org.syretec.dorsanix.data.models.SetUserDeviceInfo
import org.syretec.dorsanix.data.models.SignInApiParam
import org.syretec.dorsanix.data.models.SwitchStatusApiParam
import org.syretec.dorsanix.data.models.UserAddedWebsiteResponse
import org.syretec.dorsanix.data.models.UserBlockedAppsResponse
import org.syretec.dorsanix.data.models.UserProfileResponse
import org.syretec.dorsanix.data.models.UserRatingApiParam
import org.syretec.dorsanix.data.models.UserWhitelistedAppsResponse
import org.syretec.dorsanix.data.models.WhitelistedAppParam
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeHistoryData
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeHistoryResponse
import org.syretec.dorsanix.features.focusSession.data.FocusChallengePurchaseRequest
import org.syretec.dorsanix.features.focusSession.data.FocusChallengePurchaseResponse
import org.syretec.dorsanix.features.focusSession.data.FocusChallengePurchaseResponseData
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeRequest
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeResponse
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeResponseData
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeStatusUpdateRequest
import org.syretec.dorsanix.features.patternLock.data.PatternLockEmail
import org.syretec.dorsanix.features.fenroTroDialog.data.FenroTroDataParams
import org.syretec.dorsanix.features.referral.data.ReferUserParams
import org.syretec.dorsanix.features.signInPage.data.SignInDataResponse
import org.syretec.dorsanix.features.strictPage.data.ForceRemoveBuddySwitch
import org.syretec.dorsanix.utils.playIntegrity.IntegrityResponse
import org.syretec.dorsanix.utils.playIntegrity.IntegrityVerifyRequest

/**
 * The trailing "api/" matters in two places: buildUrl appends paths with no separator, and
 * fetchDeviceLocation strips exactly that suffix to reach the server root.
 */
private const val DEFAULT_API_BASE_URL ="https://api.server.example/api/"

/** The API base: the system property "dorsanix.api.base" when set (read at each call), else the default. */
private fun apiBase(): String = System.getProperty("dorsanix.api.base", DEFAULT_API_BASE_URL)
/**
 * This is plain concatenation, with no slash inserted or collapsed, so the base must end with "/"
 * and paths must not start with one. With base "B/api/" and path "v1/g/x" the result is
 * "B/api/v1/g/x". A base of "B/api" would give "B/apiv1/g/x".
 */
private fun buildUrl(path : String): String {
    return "${apiBase()}$path"
}

/**
 * Every endpoint goes through the injected HttpClient, so headers, serialization and timeouts come
 * from its configuration. Two failure styles coexist here. signIn, postFenroTroData,
 * verifyIntegrity and forceRemoveBuddy let network and decoding exceptions reach the caller. Every
 * other call logs the message and returns a locally built fallback object.
 */
class ApiClient(private val httpClient: HttpClient) {
    
    //v1
    suspend fun signIn(
        request: SignInApiParam?,
    ): SignInDataResponse {
        // body() takes its decoding target from the declared return type, so changing
        // SignInDataResponse changes what the reply is parsed into. A reply that does not match
        // that type throws to the caller.
        val urlString = buildUrl("v1/g/wbsignin-alpha-feb26-X8LmP2Qz")
        return httpClient.post(urlString) {
            setBody(request)
        }.body()
    }

    //v1
    suspend fun purchaseFocusChallenge(
        request: FocusChallengePurchaseRequest?,
    ): FocusChallengePurchaseResponse {
        // The URL is built inside the try as well. A failure at any step, from reading the base
        // through decoding, ends in the same catch.
        return try {
            val urlString = buildUrl("v1/g/wbfocuspurchase-theta-feb26-Q8LmP2Zx")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            // The fallback carries 0, a fixed message and "Error" as data, so the caller still
            // gets the usual type. A decoding failure can also land here after the server has
            // already handled the purchase, so this value does not prove nothing was stored.
            FocusChallengePurchaseResponse(
                0,
                "Error storing focus challenge purchase",
                FocusChallengePurchaseResponseData("Error")
            )
        }
    }

    //v1
    suspend fun postFenroTroData(
        request: FenroTroDataParams?,
    ): FocusChallengePurchaseResponse {
        // This posts to the same path as purchaseFocusChallenge and decodes into the same response
        // type. Only the request type differs, so changing one path leaves the other untouched.
        val urlString = buildUrl("v1/g/wbfocuspurchase-theta-feb26-Q8LmP2Zx")
        return httpClient.post(urlString) {
            setBody(request)
        }.body()
    }

    //v1
    suspend fun switchStatus(
        request: SwitchStatusApiParam?,
    ): ApiCommonResponse {
        // On any exception the caller receives a default-constructed ApiCommonResponse. A failed
        // switch is visible only through whatever defaults that type carries.
        return try {
            val urlString = buildUrl("v1/g/wbswitch-omega-feb26-Z8LmP2Qx")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            ApiCommonResponse()
        }
    }

    //v3
    suspend fun updateFocusChallengeStatus(
        id: String,
        request: FocusChallengeStatusUpdateRequest?,
    ): FocusChallengeResponse {
        return try {
            // The id is placed into the path verbatim, so it must be a single path segment. An id
            // containing "/" or "?" would change which path or query is requested. This is the
            // only PUT and the only v3 path in the class.
            val urlString = buildUrl("v3/g/wbfocusupdatev3-beta-feb26-Q2ZLm8Px/${id}")
            httpClient.put(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            // This fallback has the same shape as the one in createFocusChallenge, differing only
            // in its message text.
            FocusChallengeResponse(
                0,
                "Error updating focus challenge status",
                FocusChallengeResponseData("Error")
            )
        }
    }

    //v1
    suspend fun submitUserRating(
        request: UserRatingApiParam?,
    ): ApiCommonResponse {
        return try {
            // The rating object becomes the body as it is, nullable, and its encoding is left to
            // the serializer configured on the client.
            val urlString = buildUrl("v1/g/wbrating-omega-feb26-Q2ZLm8Px")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            ApiCommonResponse()
        }
    }

    //v1
    suspend fun verifyIntegrity(
        request: IntegrityVerifyRequest?,
    ): IntegrityResponse {
        // This is the only path under "v1/website-blocker/" rather than "v1/g/", so a change to
        // the shared prefix has to be made here separately.
        val urlString = buildUrl("v1/website-blocker/verify-integrity-beta-feb26-88LmP2Zx")
        return httpClient.post(urlString) {
            setBody(request)
        }.body()
    }

    //v1
    suspend fun addBlockedApp(
        request: BlockedAppParam?,
    ): ApiCommonResponse {
        // deleteBlockedApp sends the same BlockedAppParam type, so a change to that model affects
        // both add and delete.
        return try {
            val urlString = buildUrl("v1/g/wbappsadd-beta-feb26-Z8LmP2Qx")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            ApiCommonResponse()
        }
    }

    //v1
    suspend fun addUserWebsite(
        request: DeleteUserWebsiteParam?,
    ): ApiCommonResponse {
        // This takes DeleteUserWebsiteParam, the same type that deleteUserWebsite,
        // addWhitelistedWebsite and deleteWhitelistedWebsite send. One parameter shape serves all
        // four endpoints.
        return try {
            val urlString = buildUrl("v1/g/wbwebadd-beta-feb26-Z8LmQ2Px")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            ApiCommonResponse()
        }
    }

    //v1
    suspend fun addWhitelistedWebsite(
        request: DeleteUserWebsiteParam?,
    ): ApiCommonResponse {
        // This differs from addUserWebsite only in its path, so the request body has the same
        // shape.
        return try {
            val urlString = buildUrl("v1/g/wbwhiteadd-beta-feb26-Z8LmQ2Px")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            ApiCommonResponse()
        }
    }

    //v1
    suspend fun addWhitelistedApp(
        request: WhitelistedAppParam?,
    ): ApiCommonResponse {
        // deleteWhitelistedApp sends the same WhitelistedAppParam, mirroring the blocked-app pair.
        return try {
            val urlString = buildUrl("v1/g/wbwhiteappsadd-beta-feb26-P8LmQ2Zx")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            ApiCommonResponse()
        }
    }

    //v1
    suspend fun fetchBrowsedSites(
        uid: String,
        utcZeroHour: Long,
    ): BrowsedSitesResponse {
        // Ktor's parameter appends each pair to the query string with URL encoding. For example,
        // uid "u1" and utcZeroHour 3600 yield "?uid=u1&utcZeroHour=3600" after the path.
        return try{
            val urlString = buildUrl("v1/g/wbbrowse-alpha-feb26-Z8LmP2Qx")
            httpClient.get(urlString) {
                parameter("uid", uid)
                parameter("utcZeroHour", utcZeroHour)
            }.body()
        }catch (e: Exception){
            LoggerHolder.logger.broadcastMessage(e.message)
            // Unlike the focus-challenge fallbacks, this default-constructed response carries no
            // error message. Its defaults are all the caller sees.
            BrowsedSitesResponse()
        }

    }

    //v1
    suspend fun addBrowsedSites(
        request: BrowsedSitesParam?,
    ): ApiCommonResponse {
        // This sends BrowsedSitesParam, the type fetchBrowsedStats also posts.
        return try {
            val urlString = buildUrl("v1/g/wbbrowseadd-beta-feb26-Q2LmZ8Px")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            ApiCommonResponse()
        }
    }

    /**
     * Despite the fetch name, this is a POST with a BrowsedSitesParam body, and its reply is
     * decoded only as ApiCommonResponse. Any statistics must therefore fit that common type.
     */
    suspend fun fetchBrowsedStats(
        request: BrowsedSitesParam?,
    ): ApiCommonResponse {
        return try {
            val urlString = buildUrl("v1/g/wbbrowsestat-theta-feb26-Z8LmP2Qx")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            ApiCommonResponse()
        }
    }

    //v1
    suspend fun createFocusChallenge(
        request: FocusChallengeRequest?,
    ): FocusChallengeResponse {
        // This shares FocusChallengeResponse with updateFocusChallengeStatus, so a change to that
        // model affects both the create reply and the update reply.
        return try {
            val urlString = buildUrl("v1/g/wbfocusadd-beta-feb26-Z8LmP2Qx")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            // The fallback uses 0 and "Error" like the update fallback. Only the message tells a
            // failed create apart from a failed update.
            FocusChallengeResponse(
                0,
                "Error creating focus challenge",
                FocusChallengeResponseData("Error")
            )
        }
    }

    //v1
    suspend fun deleteBlockedApp(
        request: BlockedAppParam?,
    ): ApiCommonResponse {
        // Like every delete call here, this uses POST to its own path rather than HTTP DELETE,
        // with the item described in the body.
        return try {
            val urlString = buildUrl("v1/g/wbappsdel-theta-feb26-Q8LmP2Zx")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            ApiCommonResponse()
        }
    }

    //v1
    suspend fun deleteFirebaseUser(
        request: DeleteFirebaseUserParam?,
    ): ApiCommonResponse {
        // A failure here is only logged. The caller gets a default response and must rely on its
        // fields to learn that the deletion did not complete.
        return try {
            val urlString = buildUrl("v1/g/wbfirebase-omega-feb26-Lm8QZP2x")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            ApiCommonResponse()
        }
    }

    //v1
    suspend fun deleteUserWebsite(
        request: DeleteUserWebsiteParam?,
    ): ApiCommonResponse {
        // This sends DeleteUserWebsiteParam, the same shape addUserWebsite sends for the same
        // site.
        return try {
            val urlString = buildUrl("v1/g/wbwebdel-theta-feb26-P2ZLm8Qx")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            ApiCommonResponse()
        }
    }

    //v1
    suspend fun deleteWhitelistedWebsite(
        request: DeleteUserWebsiteParam?,
    ): ApiCommonResponse {
        // This differs from deleteUserWebsite only in its path.
        return try {
            val urlString = buildUrl("v1/g/wbwhitedel-theta-feb26-P2ZLm8Qx")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            ApiCommonResponse()
        }
    }

    //v1
    suspend fun deleteWhitelistedApp(
        request: WhitelistedAppParam?,
    ): ApiCommonResponse {
        // This sends WhitelistedAppParam, matching addWhitelistedApp.
        return try {
            val urlString = buildUrl("v1/g/wbwhiteappsdel-theta-feb26-Q2ZLm8Px")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            ApiCommonResponse()
        }
    }

    /**
     * This returns ApiCommonResponse like the calls that catch errors, yet a failure arrives as an
     * exception instead of a default response. Callers must wrap it themselves.
     */
    suspend fun forceRemoveBuddy(
        request: ForceRemoveBuddySwitch?,
    ): ApiCommonResponse {
        val urlString = buildUrl("v1/g/wbforce-alpha-feb26-Z8LmP2Qx")
        return httpClient.post(urlString) {
            setBody(request)
        }.body()
    }

    //v1
    suspend fun fetchUserBlockedApps(
        uid: String,
    ): UserBlockedAppsResponse {
        // The uid travels in the query string rather than a body, like every GET in this class.
        return try {
            val urlString = buildUrl("v1/g/wbapps-alpha-feb26-Q2ZLm8Px")
            httpClient.get(urlString) {
                parameter("uid", uid)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            // The fallback is built with 0 as its only argument, so the other properties take
            // their declared defaults. The profile, website and whitelisted-apps fetches use the
            // same pattern.
            UserBlockedAppsResponse(0)
        }
    }

    //v1
    suspend fun fetchFocusChallengeHistory(
        uid: String,
    ): FocusChallengeHistoryResponse {
        // This is the only GET whose fallback includes a message text.
        return try {
            val urlString = buildUrl("v1/g/wbfocushistory-alpha-feb26-Q2ZLm8Px")
            httpClient.get(urlString) {
                parameter("uid", uid)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            // The fallback history holds "Error" and an empty list, so a caller iterating entries
            // sees none instead of a missing list.
            FocusChallengeHistoryResponse(
                0,
                "Error fetching focus challenge history",
                FocusChallengeHistoryData("Error", emptyList()),
            )
        }
    }

    /**
     * With base "B/api/" the request goes to "B/json". If an overriding base does not end in
     * "api/", nothing is removed and "json" is appended to the whole base, for example
     * "B/v2/json".
     */
    suspend fun fetchDeviceLocation(
    ): DeviceLocationInfoFromIP {
        return try {
            // The IP-geolocation service at the API base's server root ("json" beside "api/"),
            // bypassing buildUrl. The reply describes the address the request arrives from. On
            // failure a default-constructed DeviceLocationInfoFromIP is returned.
            httpClient.get("${apiBase().removeSuffix("api/")}json").body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            DeviceLocationInfoFromIP()
        }
    }

    //v1
    suspend fun fetchUserProfile(
        uid: String,
    ): UserProfileResponse {
        // The profile is fetched by uid alone, with no body, and decoded into UserProfileResponse.
        return try {
            val urlString = buildUrl("v1/g/wbprofile-theta-feb26-Z8LmP2Qx")
            httpClient.get(urlString) {
                parameter("uid", uid)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            UserProfileResponse(0)
        }
    }

    //v1
    suspend fun fetchUserAddedWebsites(
        uid: String,
    ): UserAddedWebsiteResponse {
        // This returns the sites the user added. The whitelist fetch decodes into this same type.
        return try {
            val urlString = buildUrl("v1/g/wbweb-alpha-feb26-Q2ZLm8Px")
            httpClient.get(urlString) {
                parameter("uid", uid)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            UserAddedWebsiteResponse(0)
        }
    }

    //v1
    suspend fun fetchWhitelistedWebsites(
        uid: String,
    ): UserAddedWebsiteResponse {
        // This decodes into UserAddedWebsiteResponse, the type fetchUserAddedWebsites uses, so
        // both lists share one model and differ only by path.
        return try {
            val urlString = buildUrl("v1/g/wbwhite-alpha-feb26-Q2LmZ8Px")
            httpClient.get(urlString) {
                parameter("uid", uid)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            UserAddedWebsiteResponse(0)
        }
    }

    //v1
    suspend fun fetchWhitelistedApps(
        uid: String,
    ): UserWhitelistedAppsResponse {
        // This is the GET counterpart of addWhitelistedApp and deleteWhitelistedApp, decoded into
        // UserWhitelistedAppsResponse.
        return try {
            val urlString = buildUrl("v1/g/wbwhiteapps-alpha-feb26-Z2LmP8Qx")
            httpClient.get(urlString) {
                parameter("uid", uid)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            UserWhitelistedAppsResponse(0)
        }
    }

    //v1
    suspend fun addPremiumData(
        request: PremiumDataApiParam?,
    ): ApiCommonResponse {
        // A failure is only broadcast through LoggerHolder. The caller receives a default response
        // and cannot see the exception itself.
        return try {
            val urlString = buildUrl("v1/g/wbpremiumadd-omega-feb26-Lm2QZ8Px")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            ApiCommonResponse()
        }
    }

    /**
     * This uses the same POST-with-body pattern. Any failure yields a default ApiCommonResponse
     * after the message is broadcast.
     */
    suspend fun referUser(
        request: ReferUserParams?,
    ): ApiCommonResponse {
        return try {
            val urlString = buildUrl("v1/g/wbrefer-beta-feb26-Z8LmP2Qx")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            ApiCommonResponse()
        }
    }

    //v1
    suspend fun submitPatternLockEmail(
        request: PatternLockEmail?,
    ): ApiCommonResponse {
        // The PatternLockEmail object is sent as the body. Errors turn into a default
        // ApiCommonResponse, as in the other catching calls.
        return try {
            val urlString = buildUrl("v1/g/wbfeature-theta-feb26-P8LmQ2Zx")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            ApiCommonResponse()
        }
    }

    //v1
    suspend fun setUserDeviceInfo(
        request: SetUserDeviceInfo?,
    ): ApiCommonResponse {
        // The device information is posted as the body. As elsewhere, the caller sees a default
        // ApiCommonResponse when sending or decoding fails.
        return try {
            val urlString = buildUrl("v1/g/wbuser-beta-feb26-Q2LmZ8Px")
            httpClient.post(urlString) {
                setBody(request)
            }.body()
        } catch (e: Exception) {
            LoggerHolder.logger.broadcastMessage(e.message)
            ApiCommonResponse()
        }
    }


}
