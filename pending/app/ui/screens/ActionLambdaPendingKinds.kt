package app.ui.screens

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import accessibility.AccessibilityNavigator
import app.accountui.AccountUi
import app.actions.IndexedListAction
import app.actions.ViewModelLambda
import callback.Analytics
import app.async.ListState
import app.async.ViewModelTasks
import blocker.util.BlockerUtils
import altano.WallpaperRequest
import calsaro.CalsaRoWindowState
import app.evviro.ui.wallpapers
import app.dialogs.PurchaseOnboardingFlow
import app.focus.session.FocusSessionState
import app.logging.AppLog
import app.onboarding.ItemContentLambda
import app.onboarding.OnboardingStep
import app.pending.PendingActionType
import app.reducers.IndexedLambda
import app.schedule.ui.SettingsListContent
import app.schedule.ui.ToolbarLambdas
import app.util2.SharedUtils
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.client.request.ResponseAdapterAttributeKey
import io.ktor.http.HeadersImpl
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.cio.KtorDefaultPool
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel
import org.syretec.dorsanix.features.onboarding.data.NewPurchasePremiumPlanDataItem
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * Single-argument function whose behaviour is selected by [arity];
 * the three captured values are interpreted per branch.
 */
class ActionLambdaPendingKinds(
    val param1: Any?,
    val param2: Any?,
    val param3: Any?,
    val arity: Int
) : Function1<Any?, Any?> {
    /**
     * Each branch casts the three captured values and p1 to its own types, so an [arity] paired
     * with the wrong values fails with ClassCastException when invoked. Values 0 to 8 have their
     * own branches, and any other value runs the HttpURLConnection branch.
     */
    override fun invoke(p1: Any?): Any? = when (arity) {
        // Onboarding step options list
        2 -> {
            val step = param1 as OnboardingStep
            val selectedOptions = param2 as Set<String>
            val onOptionToggled = param3 as Function1<String, Unit>
            val listScope = p1 as LazyListScope
            val options = step.options
            // One item per option with no explicit keys; the IndexedListAction is passed as the
            // content type.
            listScope.items(
                options.size,
                null,
                IndexedListAction(options),
                composableLambdaInstance(
                    -632812321,
                    true,
                    ItemContentLambda(
                        options,
                        selectedOptions,
                        step,
                        onOptionToggled,
                        0
                    )
                ) as (@Composable LazyItemScope.(Int) -> Unit)
            )
            Unit
        }
        // Settings page list builder
        4 -> {
            val toggles = param1 as List<*>
            val scope = param2 as CoroutineScope
            val listState = param3 as LazyListState
            val listScope = p1 as LazyListScope
            com.google.android.gms.internal.mlkit_common.a_2.f(listScope, 2, ToolbarLambdas.leadingItem, 6)
            val size = toggles.size
            val keyFn = IndexedListAction(toggles)
            val itemContent = SettingsListContent(toggles, scope, listState, 0)
            // The toggle rows are added between the leading and trailing calls, in that order.
            listScope.items(
                size,
                null,
                keyFn,
                composableLambdaInstance(-1091073711, true, itemContent) as (@Composable LazyItemScope.(Int) -> Unit)
            )
            com.google.android.gms.internal.mlkit_common.a_2.f(listScope, 2, ToolbarLambdas.trailingItem, 6)
            Unit
        }
        // Kind 5 (the settings and account list builder) is in src/main/java/app/ui/screens/ActionLambda.kt.
        // Kind 6 (the custom URL's check and save) is in src/main/java/app/ui/screens/ActionLambda.kt.
        // Wallpaper grid
        7 -> {
            val evviRoViewModel = param1 as CalsaRoWindowViewModel
            val wallpaperSelection = param2 as MutableState<*>
            val selectedWallpaperState = param3 as State<*>
            val gridScope = p1 as LazyGridScope
            val nativeWallpapers = wallpapers
            // One cell per wallpaper, with no keys and default spans.
            gridScope.items(
                count = nativeWallpapers.size,
                key = null,
                span = null,
                contentType = IndexedListAction(nativeWallpapers),
                itemContent = composableLambdaInstance(
                    699646206,
                    true,
                    ItemContentLambda(
                        nativeWallpapers,
                        evviRoViewModel,
                        selectedWallpaperState,
                        wallpaperSelection,
                        3
                    )
                ) as (@Composable LazyGridItemScope.(Int) -> Unit)
            )
            Unit
        }
        8 -> {
            val endReason = param1 as String
            val duration = param2 as String
            val timeMs = param3 as String
            val state = p1 as FocusSessionState
            // This returns a new state; p1 is not modified. The three strings are stored as given.
            state.copy(
                isSessionEnded = true,
                endReason = endReason,
                sessionDuration = duration,
                sessionTime = timeMs
            )
        }
        // Builds the response data for a finished HttpURLConnection
        else -> {
            val callContext = param1 as CoroutineContext
            val requestData = param2 as HttpRequestData
            val requestTime = param3 as GMTDate
            val connection = p1 as HttpURLConnection

            val responseCode = connection.responseCode
            val responseMessage = connection.responseMessage
            // The server's reason phrase is used when present. Otherwise the standard description
            // is used, e.g. 404 gives "Not Found".
            val statusCode = if (responseMessage != null) {
                HttpStatusCode(responseCode, responseMessage)
            } else {
                HttpStatusCode.fromValue(responseCode)
            }
            val bodyStream: ByteReadChannel =
                if (listOf(HttpStatusCode.NotModified.value, HttpStatusCode.NoContent.value).contains(responseCode)) {
                    ByteReadChannel.Empty
                } else {
                    // HttpURLConnection throws IOException from getInputStream for error statuses
                    // such as 4xx and 5xx, so the error body is read instead. If neither stream
                    // exists, the body is empty.
                    val stream = try {
                        connection.inputStream?.buffered()
                    } catch (e: IOException) {
                        connection.errorStream?.buffered()
                    }
                    stream?.toByteReadChannel(callContext, KtorDefaultPool) ?: ByteReadChannel.Empty
                }
            // HttpURLConnection reports the status line under a null key. That key becomes "" here
            // and the filter below drops it.
            val headersLower = connection.headerFields.mapKeys { entry ->
                entry.key?.lowercase(Locale.getDefault()) ?: ""
            }
            val headers = headersLower.filter { !it.key.isBlank() }
            if (requestData.attributes.getOrNull(ResponseAdapterAttributeKey) != null) {
                throw ClassCastException()
            }
            HttpResponseData(
                statusCode,
                requestTime,
                HeadersImpl(headers),
                HttpProtocolVersion.HTTP_1_1,
                bodyStream,
                callContext
            )
        }
    }
}
