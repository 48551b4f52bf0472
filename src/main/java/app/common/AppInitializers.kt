/*
 * Holds a group of one-argument callbacks chosen by id, and each one casts its argument to the
 * type it expects and returns a value or Unit. Ids 0 and 1 convert between CaseInsensitiveKey and
 * String for the key views of CaseInsensitiveMap. Ids 2 to 8 configure Ktor client plugins and the
 * Gson builder, and some of them create further instances for nested configuration blocks. The
 * other ids check a pattern-lock code, return changed copies of FenroTroState or ReferralState,
 * build a camera preview view or draw scanner corner brackets. Any unmatched id falls through to
 * registering Koin definitions on a Module.
 */
package app.common
import p1.*
import player.*

import android.content.Context
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.actions.DefinitionInvoker
import app.blocker.ui.VerificationManager
import app.core.AppComponent
import app.descriptors.DescriptorProvider
import app.di.IndexedLambda
import app.http.logging.ApiLogger
import integrity.IntegrityTokenRequester
import app.logging.LoggerHolder
import app.api.ApiClient2
import app.fenrotro.FenroTroState
import app.serialization2.DeferredDescriptor
import kotlinx.serialization.json.JsonElement as SerializableBase
import app.serialization2.internal.printQuoted
import app.util2.SharedUtils
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Uninitialized
import com.google.gson.GsonBuilder
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.gson.gson
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import player.PlayerBuilder
import player.util.Assertions
import referral.ReferralState

// Dispatches to one of several small callbacks, selected by id.
class AppInitializers(val id: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Every matched branch returns, so control reaches the code after the when only for ids
        // outside 0 to 28, and an argument of the wrong type for its id throws ClassCastException.
        when (id) {
            0 -> {
                p1 as CaseInsensitiveKey

                return p1.content
            }

            1 -> {
                p1 as String

                return CaseInsensitiveKey(p1)
            }

            2 -> {
                p1 as ContentNegotiationConfig

                // Installs the Gson converter with the builder settings of id 6.
                p1.gson(block = AppInitializers(6) as GsonBuilder.() -> Unit)

                return Unit
            }

            3 -> {
                p1 as LoggingConfig

                p1.logger = ApiLogger(12)
                p1.level = LogLevel.BODY
                // BODY level logs whole requests and responses, but the value of any Authorization
                // header, matched in any case, is masked in the logged output.
                p1.sanitizeHeader { header -> header.equals(HttpHeaders.Authorization, ignoreCase = true) }

                return Unit
            }

            4 -> {
                p1 as HttpTimeoutConfig

                // Request, connect and socket timeouts are all 30 seconds.
                p1.requestTimeoutMillis = 30_000L
                p1.connectTimeoutMillis = 30_000L
                p1.socketTimeoutMillis = 30_000L

                return Unit
            }

            5 -> {
                p1 as DefaultRequest.DefaultRequestBuilder

                p1.contentType(ContentType.Application.Json)

                p1.header("x-app-version", 1064)

                // Add Bearer token if authentication token exists

                val authToken = AppSharedPrefs.AUTH_TOKEN

                // The token is read each time this block runs, and an Authorization header is
                // added only when one is stored.
                if (authToken.isNotEmpty()) {

                    p1.header("Authorization", "Bearer $authToken")

                }

                return Unit
            }

            6 -> {
                p1 as GsonBuilder

                // Pretty-printed output, nulls written out, no HTML escaping.
                p1.setPrettyPrinting()
                p1.serializeNulls()
                p1.disableHtmlEscaping()

                return Unit
            }

            7 -> {
                p1 as HttpClientConfig<*>

                // Installs ContentNegotiation with the plain Gson defaults of id 8, unlike id 2,
                // which applies the builder settings of id 6.
                p1.install(ContentNegotiation, AppInitializers(8) as ContentNegotiationConfig.() -> Unit)

                return Unit
            }

            8 -> {
                p1 as ContentNegotiationConfig

                p1.gson()

                return Unit
            }

            9 -> {
                p1 as ClassSerialDescriptorBuilder

                // Describes the JSON element hierarchy as five named elements, and each one gets
                // its descriptor through DeferredDescriptor with its own provider id.
                p1.element("JsonPrimitive", DeferredDescriptor(DescriptorProvider(15)))
                p1.element("JsonNull", DeferredDescriptor(DescriptorProvider(16)))
                p1.element("JsonLiteral", DeferredDescriptor(DescriptorProvider(17)))
                p1.element("JsonObject", DeferredDescriptor(DescriptorProvider(18)))
                p1.element("JsonArray", DeferredDescriptor(DescriptorProvider(19)))

                return Unit
            }

            10 -> {
                p1 as Map.Entry<*, *>

                // Builds the text of one entry: the key written by printQuoted, then a colon, then
                // the value's toString.
                val (key, value) = p1

                key as String
                value as SerializableBase

                val builder = StringBuilder()
                builder.printQuoted(key)

                return builder.append(':').append(value).toString()
            }

            11 -> {
                p1 as String

                // Every attempt is reported as an analytics event before the check, whether or not
                // it matches.
                SharedUtils.logAnalyticsEvent("pattern_lock", "PatternLockScreen", "verify_pattern")

                // Success needs exact equality with VerificationManager.verificationCode. A match
                // clears the stored pattern password, disables the lock and resets codeSentState
                // to false, while a mismatch changes nothing and returns false.
                val returnValue = p1 == VerificationManager.verificationCode

                LoggerHolder.tree.log()

                if (returnValue) {
                    AppSharedPrefs.PATTERN_LOCK_PASSWORD = ""
                    AppSharedPrefs.IS_PATTERN_LOCK_ENABLED = false
                    VerificationManager.codeSentState.value = false
                }
                return returnValue
            }

            12 -> {
                p1 as PlayerBuilder

                // checkState requires that build has not been called yet before the seek increment
                // is set to 10 seconds.
                Assertions.checkState(!p1.buildCalled)
                p1.seekIncrementMs = 10_000L
                Assertions.checkState(!p1.buildCalled)
                p1.seekIncrementMs = 10_000L

                return Unit
            }

            13 -> {
                p1 as FenroTroState

                // Ids 13 to 21 act as state reducers, and each returns a copy of FenroTroState
                // with only the named fields changed.
                return p1.copy(purchasePlansList = Loading(null))
            }

            14 -> {
                p1 as FenroTroState

                // A failed match sets a user-facing error message together with isQrCodeMatched
                // false, and id 20 clears that message when the code matches.
                return p1.copy(
                    isQrCodeMatched = false,
                    scanError = "QR Code doesn't match the expected code. Please scan the correct QR code."
                )
            }

            15 -> {
                p1 as FenroTroState

                return p1.copy(isCameraEnabled = true)
            }

            16 -> {
                p1 as FenroTroState

                return p1.copy(isQrCodeMatched = false)
            }

            17 -> {
                p1 as FenroTroState

                return p1.copy(purchaseApiSuccessResponse = Uninitialized)
            }

            18 -> {
                p1 as FenroTroState

                // Ids 18 and 19 switch isShowProgressBar between Loading and Uninitialized.
                return p1.copy(isShowProgressBar = Loading(null))
            }

            19 -> {
                p1 as FenroTroState

                return p1.copy(isShowProgressBar = Uninitialized)
            }

            20 -> {
                p1 as FenroTroState

                return p1.copy(isQrCodeMatched = true, scanError = "")
            }

            21 -> {
                p1 as FenroTroState

                return p1.copy(isTimerFinish = true)
            }

            22 -> {
                p1 as Context

                // Creates a CameraX PreviewView that fills its parent, is center-cropped and uses
                // the PERFORMANCE implementation mode.
                val view = PreviewView(p1).apply {
                    scaleType = PreviewView.ScaleType.FILL_CENTER
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    implementationMode = PreviewView.ImplementationMode.PERFORMANCE
                }

                return view
            }

            23 -> {
                p1 as DrawScope

                // Top-left corner bracket
                val l = with(p1) { 50.dp.toPx() }
                val s = with(p1) { 6.dp.toPx() }
                val c = Color(4294155282)
                // Each stroke is s wide and centred on its line, so lines are inset by o, half the
                // width, to keep the whole stroke inside the edge. At density 2, s is 12 px, o is
                // 6 px and each arm is 100 px long.
                val o = s / 2
                p1.drawLine(c, Offset(0.0f, o), Offset(l, o), s)
                p1.drawLine(c, Offset(o, 0.0f), Offset(o, l), s)

                return Unit
            }

            24 -> {
                p1 as DrawScope

                // Top-right corner bracket
                val l = with(p1) { 50.dp.toPx() }
                val s = with(p1) { 6.dp.toPx() }
                val c = Color(4294155282)
                // With a width of 400 px and l of 100 px, the top arm runs from x 300 to 400 and
                // the vertical arm sits at x 400 minus o.
                val fl = p1.size.width
                val o = s / 2
                p1.drawLine(c, Offset(fl - l, o), Offset(fl, o), s)
                p1.drawLine(c, Offset(fl - o, 0.0f), Offset(fl - o, l), s)

                return Unit
            }

            25 -> {
                p1 as DrawScope

                // Bottom-left corner bracket
                val l = with(p1) { 50.dp.toPx() }
                val s = with(p1) { 6.dp.toPx() }
                val c = Color(4294155282)
                // Uses the canvas height, so both arms end at the bottom edge, inset by o.
                val fl = p1.size.height
                val o = s / 2
                p1.drawLine(c, Offset(0.0f, fl - o), Offset(l, fl - o), s)
                p1.drawLine(c, Offset(o, fl - l), Offset(o, fl), s)

                return Unit
            }

            26 -> {
                p1 as DrawScope

                // Bottom-right corner bracket
                val l = with(p1) { 50.dp.toPx() }
                val s = with(p1) { 6.dp.toPx() }
                val c = Color(4294155282)
                // Combines the width and the height so that the two arms meet at the bottom-right
                // corner.
                val flw = p1.size.width
                val flh = p1.size.height
                val o = s / 2
                p1.drawLine(c, Offset(flw - l, flh - o), Offset(flw, flh - o), s)
                p1.drawLine(c, Offset(flw - o, flh - l), Offset(flw - o, flh), s)

                return Unit
            }

            27 -> {
                p1 as ReferralState

                // Ids 27 and 28 copy the stored referral figures from AppSharedPrefs into a new
                // ReferralState.
                return p1.copy(referralPoints = AppSharedPrefs.REFERRAL_POINTS)
            }

            28 -> {
                p1 as ReferralState

                return p1.copy(totalReferrals = AppSharedPrefs.REFERRAL_COUNT)
            }

        }
        // The fallback for every unmatched id requires that the argument is a Koin Module.
        p1 as Module

        // CoroutineScope is a factory, giving a new instance for each injection, while the other
        // four are singles created once and shared.
        p1.factory<CoroutineScope>(definition = DefinitionInvoker(26) as Definition<CoroutineScope>)
        p1.single<HttpClient>(definition = DefinitionInvoker(27) as Definition<HttpClient>)
        p1.single<ApiClient2>(definition = DefinitionInvoker(28) as Definition<ApiClient2>)
        p1.single<IntegrityTokenRequester>(
            definition = DefinitionInvoker(29) as Definition<IntegrityTokenRequester>
        )
        p1.single<AppComponent>(definition = IndexedLambda(0) as Definition<AppComponent>)

        return Unit
    }

}
