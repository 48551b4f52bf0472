@file:Suppress("UNCHECKED_CAST")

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
import app.common.CommonHandler
import app.context.AppContextHolder
import app.convert.ObjectConverter
import app.http.phases.FeatureKeys
import app.http.plugins.api.InstalledPlugin
import app.http.plugins.api.PluginHooks
import app.plugin.PluginInstance
import app.http.plugins.logging.BuilderConfig
import app.http.plugins.logging.BuilderHook
import app.http.plugins.logging.BuilderHooks
import app.http.plugins.negotiation.EntryHolder
import app.http.plugins.negotiation.SetConfig
import app.http.plugins.negotiation.SetEndHook
import app.http.plugins.negotiation.SetHook
import app.http.plugins.observer.BodyHolder
import app.http.plugins.observer.BodyPrepare
import app.http.plugins.observer.ObserverHooks
import app.common.CaseInsensitiveKey
import app.http.util.KeyedEntry
import app.logging.LoggerHolder
import app.premium.IntroPremiumPurchaseState
import app.mainactivity.actions.MainActivityPageState
import app.util.SharedUtils
import app.dorsanix.util.ScheduleUtils
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import java.nio.charset.Charset
import kotlin.math.roundToInt
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.homePage.data.SwitchPageSwitchesPremiumStatus

// Plugin setup blocks and state updates, selected by [id].
class PluginSetupLambda(private val id: Int) : Function1<Any?, Any?> {
    /**
     * Each id casts data to its own type, so a wrong argument type throws ClassCastException.
     */
    override operator fun invoke(data: Any?): Any? {
        return when (id) {
            0 -> {
                val plugin = data as PluginInstance
                plugin.addHook(PluginKeys.afterRender, AppErrorHook(3, null))
                plugin.addHook(PluginKeys.afterReceive, ReceiveHandler(2, null, 0))
                Unit
            }
            1 -> {
                val plugin = data as PluginInstance
                plugin.pluginConfig as FeatureConfig
                plugin.client.pipeline.intercept(FeatureKeys.interceptPhase, FeatureHook(3, null, 2))
                Unit
            }
            2 -> {
                val plugin = data as PluginInstance
                val config = plugin.pluginConfig as ListConfig
                // Header and cookie hooks get the configured lists in reverse order.
                val headers = config.headers.reversed()
                val cookies = config.cookies.reversed()
                val capture = config.capture
                plugin.addHook(PluginHooks.setupRequest, CaptureHook(capture, null))
                plugin.addHook(PluginHooks.send, HeaderHook(headers, null, 1))
                plugin.addHook(PluginKeys.requestError, CookieHook(cookies, null, 0))
                plugin.addHook(PluginKeys.receiveError, CookieHook(cookies, null, 1))
                Unit
            }
            3 -> {
                val plugin = data as PluginInstance
                val config = plugin.pluginConfig as CharsetConfig
                val weighted = config.charsetQuality.toList()
                val sortedWeighted = weighted.sortedWith(QualityOrder(1))
                val defaultCharset = config.defaultCharset
                // Charsets without a quality entry come first in the header, with no q parameter.
                val withoutQuality = config.charsets.filter { it !in config.charsetQuality }
                val orderedWithoutQuality: List<Charset> = withoutQuality.sortedWith(QualityOrder(0))
                val acceptString = buildString {
                    for (charset in orderedWithoutQuality) {
                        // The comma is written only between entries, so the header never starts or
                        // ends with one.
                        if (isNotEmpty()) append(",")
                        append(ScheduleUtils.getCharsetName(charset))
                    }
                    for ((charset, quality) in sortedWeighted) {
                        if (isNotEmpty()) append(",")
                        // Quality values must lie within 0..1
                        check(quality.toDouble() in 0.0..1.0)
                        // Rounds to two decimals: a quality of 0.856 becomes 85.6, then 86, then
                        // 0.86, giving "q=0.86".
                        val entryQuality = (100 * quality).roundToInt() / 100.0
                        append("${ScheduleUtils.getCharsetName(charset)};q=$entryQuality")
                    }
                    // With no charsets and no qualities, the header names only the default
                    // charset.
                    if (isEmpty()) append(ScheduleUtils.getCharsetName(defaultCharset))
                }
                // The first unweighted charset wins, then the first weighted one after sorting.
                // SharedUtils.DEFAULT_CHARSET is used only when both lists are empty, never
                // config.defaultCharset.
                val selectedDefaultCharset = orderedWithoutQuality.firstOrNull()
                    ?: sortedWeighted.firstOrNull()?.first
                    ?: SharedUtils.DEFAULT_CHARSET

                plugin.addHook(PluginKeys.renderRequest, AcceptHook(acceptString, selectedDefaultCharset, null))
                // Response bodies are decoded with config.defaultCharset, which can differ from
                // the charset selected above.
                plugin.addHook(PluginHooks.transformResponseBody, AcceptCharsetHook(defaultCharset, null))
                Unit
            }
            4 -> {
                val plugin = data as PluginInstance
                plugin.pluginConfig as SendConfig
                plugin.addHook(PluginHooks.send, HeaderHook(plugin, null, 2))
                Unit
            }
            5 -> {
                val plugin = data as PluginInstance
                plugin.addHook(PluginKeys.setupRequestContext, HeaderHook(plugin, null, 3))
                Unit
            }
            6 -> {
                val plugin = data as PluginInstance
                val config = plugin.pluginConfig as TimeoutConfig
                val socketTimeoutMillis = config.socketTimeoutMillis
                val requestTimeoutMillis = config.requestTimeoutMillis
                val connectTimeoutMillis = config.connectTimeoutMillis
                plugin.addHook(PluginHooks.send, TimeoutHook(socketTimeoutMillis, requestTimeoutMillis, connectTimeoutMillis, null))
                Unit
            }
            // Returns null for anything that is not an AuthElement.
            7 -> data as? AuthElement
            8 -> {
                val plugin = data as PluginInstance
                val config = plugin.pluginConfig as SetConfig
                val block = config.block
                val useDefaults = config.useDefaults
                plugin.addHook(PluginHooks.transformRequestBody, SetHook(plugin, block, useDefaults, null))
                plugin.addHook(PluginHooks.transformResponseBody, SetEndHook(plugin, block, useDefaults, null))
                Unit
            }
            9 -> {
                val header = data as EntryHolder
                header.value.toString()
            }
            10 -> {
                val plugin = data as PluginInstance
                val config = plugin.pluginConfig as BuilderConfig
                val block = config.block
                val useDefaults = config.useDefaults
                // CommonHandler(7) stands in when no fallback is configured.
                val fallback = config.fallback ?: CommonHandler(7)
                val path = config.path
                plugin.addHook(BuilderHooks.sendHook, BuilderHook(block, fallback, path, useDefaults, null))
                plugin.addHook(BuilderHooks.responseHook, TimeoutHook(path, useDefaults, null))
                plugin.addHook(BuilderHooks.receiveHook, HeaderHook(path, null, 5))

                // The body observer is installed on the same client only when path.body is set.
                if (path.body) {
                    // Installs the body observer with a handler bound to this configuration
                    val taskHook = SuspendTaskHook(path, null, 6)
                    val observer = BodyHolder.plugin
                    val observerConfig = observer.createConfig()
                    (observerConfig as BodyPrepare).handler = taskHook
                    observer.install(InstalledPlugin(observer.key, observerConfig, observer.body), plugin.client)
                }

                Unit
            }
            11 -> {
                val plugin = data as PluginInstance
                val handler = (plugin.pluginConfig as BodyPrepare).handler
                // The stored handler is used as a two-argument function, so it must have been set
                // as one.
                val hook = BuilderHook(plugin, handler as Function2<Any?, Any?, Any?>, null)
                plugin.addHook(ObserverHooks.afterResponse, hook)
                Unit
            }
            12 -> {
                val animationView = data as LottieAnimationView
                // Play is recorded as a user action before the animation starts.
                animationView.userActionsTaken.add(LottieAnimationView.UserActionTaken.PLAY_OPTION)
                animationView.lottieDrawable.playAnimation()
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
                KeyedEntry(ScheduleUtils.toCaseInsensitive(entry.key as String), entry.value)
            }
        }
    }
}
