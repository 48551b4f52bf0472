@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE")  // EntryHolder joins a Ktor-internal class

package app.http.plugins

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.support.v4.media.session.b_2
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.auth.AuthElement
import app.context.AppContextHolder
import app.convert.ObjectConverter
import io.ktor.client.plugins.api.ClientPluginBuilder as PluginInstance
import app.http.plugins.negotiation.EntryHolder
import app.http.plugins.negotiation.value
import app.common.CaseInsensitiveKey
import app.http.util.KeyedEntry
import app.logging.LoggerHolder
import app.premium.IntroPremiumPurchaseState
import X0.e
import app.mainactivity.actions.MainActivityPageState
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.homePage.data.SwitchPageSwitchesPremiumStatus

// Plugin setup blocks and state updates, selected by [id].
class PluginSetupLambda(private val id: Int) : Function1<Any?, Any?> {
    /**
     * Each id casts data to its own type, so a wrong argument type throws ClassCastException.
     */
    override operator fun invoke(data: Any?): Any? {
        return when (id) {
            // Kinds 0-6, 8, 10 and 11 are the setup blocks of Ktor's own client plugins; each runs
            // the library's block on the builder, which registers the same hooks.
            0 -> {
                val plugin = data as PluginInstance<*>
                // BodyProgress: AfterRenderHook (upload progress) and AfterReceiveHook (download progress).
                KtorPluginSetup.run("io.ktor.client.plugins.BodyProgressKt", "getBodyProgress", plugin)
                Unit
            }
            1 -> {
                val plugin = data as PluginInstance<*>
                // SaveBodyPlugin: intercepts the client's receive pipeline before the body is read.
                KtorPluginSetup.run("io.ktor.client.plugins.DoubleReceivePluginKt", "getSaveBodyPlugin", plugin)
                Unit
            }
            2 -> {
                val plugin = data as PluginInstance<*>
                // HttpCallValidator: SetupRequest (expectSuccess), Send (validators in reverse order),
                // RequestError and ReceiveError (exception handlers in reverse order).
                KtorPluginSetup.run("io.ktor.client.plugins.HttpCallValidatorKt", "getHttpCallValidator", plugin)
                Unit
            }
            3 -> {
                val plugin = data as PluginInstance<*>
                // HttpPlainText: the Accept-Charset header (charsets without a quality first, then the
                // weighted ones as "name;q=0.86") on RenderRequestHook, and response bodies decoded with
                // responseCharsetFallback.
                KtorPluginSetup.run("io.ktor.client.plugins.HttpPlainTextKt", "getHttpPlainText", plugin)
                Unit
            }
            4 -> {
                val plugin = data as PluginInstance<*>
                // HttpRedirect: follows redirects on Send.
                KtorPluginSetup.run("io.ktor.client.plugins.HttpRedirectKt", "getHttpRedirect", plugin)
                Unit
            }
            5 -> {
                val plugin = data as PluginInstance<*>
                // HttpRequestLifecycle: ties each request's job to the client on SetupRequestContext.
                KtorPluginSetup.run("io.ktor.client.plugins.HttpRequestLifecycleKt", "getHttpRequestLifecycle", plugin)
                Unit
            }
            6 -> {
                val plugin = data as PluginInstance<*>
                // HttpTimeout: socket, request and connect timeouts applied on Send.
                KtorPluginSetup.run("io.ktor.client.plugins.HttpTimeoutKt", "getHttpTimeout", plugin)
                Unit
            }
            // Returns null for anything that is not an AuthElement.
            7 -> data as? AuthElement
            8 -> {
                val plugin = data as PluginInstance<*>
                // ContentNegotiation: transformRequestBody and transformResponseBody with the configured
                // registrations and ignored types.
                KtorPluginSetup.run("io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt", "getContentNegotiation", plugin)
                Unit
            }
            9 -> {
                val header = data as EntryHolder
                header.value.toString()
            }
            10 -> {
                val plugin = data as PluginInstance<*>
                // Logging: send, response and receive hooks; the body observer (ResponseObserver) is
                // installed on the same client only when the level logs bodies.
                KtorPluginSetup.run("io.ktor.client.plugins.logging.LoggingKt", "getLogging", plugin)
                Unit
            }
            11 -> {
                val plugin = data as PluginInstance<*>
                // ResponseObserver: the configured response handler on AfterReceiveHook.
                KtorPluginSetup.run("io.ktor.client.plugins.observer.ResponseObserverKt", "getResponseObserver", plugin)
                Unit
            }
            12 -> {
                val animationView = data as LottieAnimationView
                // Play is recorded as a user action before the animation starts.
                // (LottieAnimationView.playAnimation records PLAY_OPTION in userActionsTaken, then
                // starts lottieDrawable.)
                animationView.playAnimation()
                Unit
            }
            13 -> {
                val draw = data as DrawScope
                // Top edge spans the full width, and the sides drop to 75% of the height. The
                // bottom is a quadratic curve with its control point at 110% of the height. Its
                // midpoint lies at 0.25·0.75 + 0.5·1.1 + 0.25·0.75 = 0.925 of the height, still
                // inside the bounds.
                val path = (Path() as AndroidPath).apply {
                    moveTo(0f, 0f)
                    lineTo(draw.size.width, 0f)
                    lineTo(draw.size.width, draw.size.height * 0.75f)
                    internalPath.quadTo(draw.size.width / 2, draw.size.height * 1.1f, 0f, draw.size.height * 0.75f)
                    internalPath.close()
                }
                draw.drawPath(path, Color.e)
                Unit
            }
            14 -> {
                val state = data as MainActivityPageState
                state.copy(isAccessibilitySkip = true)
            }
            15 -> {
                val state = data as MainActivityPageState
                state.copy(isPatternLockActive = AppSharedPrefs.IS_PATTERN_LOCK_ENABLED)
            }
            16 -> {
                val state = data as MainActivityPageState

                // A read failure, a parse failure or a null result all fall back to a default
                // SwitchPageSwitchesPremiumStatus.
                val switchStatusFromRemoteConfig = try {
                    val stringDataObject = AppSharedPrefs.SWITCH_PAGE_SWITCHES_PREMIUM_STATUS
                    val parsed = try {
                        ObjectConverter().fromString(SwitchPageSwitchesPremiumStatus::class.java, stringDataObject)
                    } catch (e: Exception) {
                        null
                    }
                    (parsed as SwitchPageSwitchesPremiumStatus?) ?: SwitchPageSwitchesPremiumStatus()
                } catch (e: Exception) {
                    SwitchPageSwitchesPremiumStatus()
                }

                state.copy(switchStatusFromRemoteConfig = switchStatusFromRemoteConfig)
            }

            17 -> {
                val state = data as MainActivityPageState
                state.copy(isFenroTroEnabled = AppSharedPrefs.IS_QR_BUDDY_ENABLED)
            }
            18 -> {
                val state = data as MainActivityPageState
                state.copy(
                    isLongSentence = AppSharedPrefs.LONG_SENTENCE
                )
            }
            19 -> {
                val state = data as MainActivityPageState
                state.copy(
                    premiumStatus = AppSharedPrefs.PREMIUM_SUB_STATUS
                )
            }
            20 -> {
                val state = data as MainActivityPageState
                state.copy(isPreventLogOutAndDeleteAccount = AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT)
            }
            21 -> {
                val state = data as MainActivityPageState
                state.copy(isPreventUninstall = AppSharedPrefs.PREVENT_UNINSTALL)
            }
            22 -> {
                val state = data as MainActivityPageState
                // A missing active network counts as offline. Any exception during the lookup is
                // logged and also counts as offline.
                val isDeviceInternetOn = try {
                    val cm = AppContextHolder.appContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo = cm.activeNetworkInfo
                    activeNetworkInfo != null && activeNetworkInfo.isConnected
                } catch (e: Exception) {
                    LoggerHolder.logger.logFailure()
                    false
                }
                state.copy(isDeviceInternetOn = isDeviceInternetOn)
            }
            23 -> {
                val (key, value) = data as Pair<String, Any?>
                // ("a", 1) gives "a=1", while ("a", null) gives just "a".
                if (value != null) "$key=$value" else key
            }
            24 -> {
                (data as IntroPremiumPurchaseState).copy(isLoading = true)
            }
            25 -> {
                val state = data as IntroPremiumPurchaseState
                state.copy(
                    isLoading = false
                )
            }
            26 -> {
                // A null link only gets logged. Otherwise a missing link data or deep link leaves
                // uri null, and null is still passed on.
                val pending = data as PendingDynamicLinkData?
                LoggerHolder.logger.log()
                if (pending != null) {
                    var uri: Uri? = null
                    val linkData = pending.dynamicLinkData
                    if (linkData != null) {
                        val deepLink = linkData.deepLink
                        if (deepLink != null) {
                            uri = Uri.parse(deepLink)
                        }
                    }
                    uri.toString()
                    LoggerHolder.logger.log()
                    b_2.P(uri)
                } else {
                    LoggerHolder.logger.log()
                }
                Unit
            }
            // No-op for this id.
            27 -> Unit
            28 -> {
                val entry = data as Map.Entry<Any?, Any?>
                // Unwraps a CaseInsensitiveKey to its content, keeping the value.
                KeyedEntry((entry.key as CaseInsensitiveKey).content, entry.value)
            }
            else -> {
                // Every id above 28 lands here and expects a String key, which is wrapped as
                // case-insensitive.
                val entry = data as Map.Entry<Any?, Any?>
                KeyedEntry(CaseInsensitiveKey(entry.key as String), entry.value)
            }
        }
    }
}
