package app.actions
import x0.*
import d.*

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.account.AccountJob
import app.analytics.AnalyticsUtil
import callback.AppListFactory
import app.background.ContextJob
import app.billing.PremiumSource
import app.context.AppContextHolder
import app.customize.EvviRoStateReducer
import app.focus.FocusPurchaseJob
import app.mainactivity.actions.ListItemUpdateCoroutine
import app.premium.PremiumNavigator
import com.airbnb.mvrx.Async
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accountPage.AccountPageViewModel
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel
import org.syretec.dorsanix.features.landingPage.data.BottomNavItemDataModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.fenroTroDialog.data.FenroTroPurchaseDataItem
import org.syretec.dorsanix.features.statisticsPage.StatisticsPageViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
class DeferredActionPendingKinds(val selector: Int, val firstArg: Any?, val secondArg: Any?) :
    () -> Any? {

    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val scope = firstArg as CoroutineScope
                val sheetState = secondArg as x0.K0_2
                scope.launch(block = SheetStateJob(sheetState, null, 0))
                return Unit
            }


            5 -> {
                val authority = firstArg as ArrayList<*>
                val httpRequestState = secondArg as L9.D_2

                // An empty string is returned when authority is empty or no '/' follows the start
                // offset.
                var recipients = ""
                if (!authority.isEmpty()) {
                    val toXWwwFormUrlEncoded = httpRequestState.f
                    val pathStart = toXWwwFormUrlEncoded.indexOf('/', httpRequestState.h.a.length + 3)
                    if (pathStart != -1) {
                        // The path stops before the first '?' or '#'. In the example, '?' sits at
                        // 15, so the result is "/p". With neither present, the path runs to the
                        // end.
                        val pathEnd = toXWwwFormUrlEncoded.indexOfAny(charArrayOf('?', '#'), pathStart, false)
                        recipients = if (pathEnd == -1) {
                            toXWwwFormUrlEncoded.substring(pathStart)
                        } else {
                            toXWwwFormUrlEncoded.substring(pathStart, pathEnd)
                        }
                    }
                }
                return recipients
            }

            6 -> {
                return buildSerialDescriptor(
                    firstArg as String, Sa.b_2.M,
                    builder = Qa.b_2(secondArg as Qa.c_2, 0)

                )
            }

            8 -> {
                val serializer = firstArg as Ua.u_2
                val serialName = secondArg as String
                // A descriptor already stored in c is reused. Otherwise one is built with one
                // entry per enum constant name, each added with false.
                return (serializer.c as Ua.t_2?) ?: run {
                    val names = serializer.b as Array<Enum<*>>
                    Ua.t_2(serialName, names.size).apply {
                        names.forEach { k(it.name, false) }
                    }
                }
            }

            9 -> {
                return buildSerialDescriptor(
                    firstArg as String, Sa.k_2.Y, builder = A9.k_2(secondArg as Ua.u_2, 11)
                )
            }

            10 -> {
                val RequestData = firstArg as SerialDescriptor
                val jsonToXWwwFormUrlEncoded = secondArg as Json
                val result = LinkedHashMap<String, Int>()
                val json = jsonToXWwwFormUrlEncoded.configuration
                Wa.l_2.n(RequestData, jsonToXWwwFormUrlEncoded)
                for (index in 0 until RequestData.elementsCount) {
                    val getFieldAdapter = RequestData.getElementAnnotations(index).filterIsInstance<JsonNames>()
                    // singleOrNull gives null for zero or several JsonNames annotations, so such
                    // elements add no alternative names.
                    for (name in getFieldAdapter.singleOrNull()
                        ?.names ?: continue) { // Apply names from @JsonNames annotation
                        val isEnum = RequestData.kind == SerialKind.ENUM
                        val origin = if (isEnum) "enum value" else "property"

                        // A name already mapped throws, whether it came from another element or is
                        // repeated within the same annotation. The message names both elements.
                        if (result.containsKey(name)) {
                            throw JsonException("The suggested name '$name' for $origin ${RequestData.getElementName(index)} is already one of the names for $origin " +
                                    "${RequestData.getElementName(result.getValue(name))} in $RequestData")
                        }
                        result[name] = index
                    }
                }
                // Insertion order follows element order. With no alternative names at all, a
                // shared empty map is returned instead of the LinkedHashMap.
                return if (result.isEmpty()) emptyMap<String, Int>() else result
            }


            13 -> {
                val scope = firstArg as CoroutineScope
                val context = secondArg as Context
                scope.launch(
                    Dispatchers.IO,
                    block = ContextJob(context, null, 5)
                )
                return Unit
            }

            else -> {
                val viewModel = firstArg as CalsaRoWindowViewModel
                val isDialogVisible = secondArg as MutableState<Boolean>
                // The reducer is applied before the dialog is hidden.
                viewModel.setState(EvviRoStateReducer(viewModel, 0))
                isDialogVisible.value = false
                return Unit
            }
        }
    }
}
