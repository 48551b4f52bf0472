/*
 * Holds unrelated static helpers: a typed binary format for WorkData values, conversion of Kotlin
 * type references into java.lang.reflect types, index and argument checks, a permission and app-op
 * check, file cleanup, tag-based logging, and several Compose screens for the premium paywall,
 * plan cards, custom block URL page and settings dialog. toByteArray writes each entry through
 * writeEntry, and readValue decodes the same type codes. toJavaType, parameterizedType and
 * projectionToJavaType call one another recursively to build nested generic types.
 * IntroPremiumScreen lays out PlanSelectionSheet, which emits one PlanCard per plan and a
 * RoundedActionButton, and the screen's isLoading state drives DimOverlay. Every composable
 * brackets its work between startRestart and endRestart and registers an updater carrying its own
 * arguments, so it can be run again later with the same inputs.
 */
package app.util3

import activityresult.ResultLauncher
import alerts.AlertRestart
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.ImageReader
import android.os.BaseBundle
import android.os.Binder
import android.os.Build
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import appops.AppOpsLegacy
import appops.AppOpsQ
import assets.AssetFactory
import authflow.TokenToRequest
import backnav.BackAction
import backpress.BackHandlers
import base.UnitKey
import buttons.ButtonRestart
import com.google.android.gms.internal.firebase_auth_api.zzagm
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.PackageType
import compat.ComposeCompat
import components.CallbackInvoker
import components.ClickAction
import components.ContentLambda
import components.ListRestartAction
import components.PairAction
import components.RestartAction
import components.SaveCustomUrlAction
import components.StateContent
import components.SuspendAction
import components.TapHandler
import components.UpgradeDialogContent
import composables.LambdaFactory
import coroutines.SuspendWrapper
import customize.CustomizeBlockState
import customurl.BackTap
import customurl.CustomUrlRestart
import customurl.UrlFieldContent
import customurl.UrlTextProperty
import dialogs.ButtonContents
import dialogs.Spacers
import dialogs.UpgradeDialogRestart
import dismiss.DismissAction
import drawables.DrawableTools
import drawing.DrawModifiers
import editing.EditingValue
import effects.StateToggle
import effects.ViewModelEffect
import features.FeatureItem
import filesystem.FileStore
import filesystem.StorePath
import filters.ColorFilters
import fonts.Weight
import gestures.ScrollAxis
import graphics.ColorUtils
import graphics.ColorValue
import graphics.SolidBrush
import handlers.SwitchCallbackDefaults
import hashing.HashUpdater
import helpers.Shortcuts
import host.HostActivity
import images.ImageViews
import intro.IntroPremiumState
import intro.PlanRules
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.Currency
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.Gaps
import layout.LayoutModifierLambda
import layout.RowPolicies
import layout.RowScopeImpl
import lazylist.LazyLists
import lists.ItemInfo
import lookup.ContextLookup
import mainpage.MainPageState
import material.ButtonStyle
import material.IconView
import material.Surfaces
import material.Texts
import material.TypeScale
import material.TypeScaleLocal
import mavericks.ActivityContext
import mavericks.AsyncValue
import mavericks.FragmentContext
import mavericks.StateViewModel
import mavericks.ViewModelContext
import node.NodeSetters
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.onboarding.IntroPremiumNewViewModel
import org.syretec.dorsanix.features.onboarding.data.NewPurchasePremiumPlanDataItem
import org.syretec.dorsanix.features.onboarding.onboardingnew.component.PlanObject
import org.syretec.dorsanix.features.settingsPage.SettingsPageViewModel
import org.syretec.dorsanix.features.settingsPage.data.SettingsPageDataModel
import overlay.OverlayContent
import overlay.OverlayRestart
import paywall.ActionButtonRestart
import paywall.PaywallCloseAction
import paywall.PaywallRestart
import paywall.PlanCardRestart
import paywall.PlansProperty
import paywall.SelectedPlanProperty
import paywall.TimerTextProperty
import paywall.TimerVisibleProperty
import permission.LaunchPermission
import permission.PermissionResultHandler
import plans.PaywallSource
import plans.PlanTimeType
import premium.FeatureRowRestart
import premium.PlanListRestart
import premium.PlanSelectHandler
import premium.PremiumListContent
import premium.PremiumOpenedEffect
import premium.PurchaseContinueHandler
import premium.ReviewListContent
import premium.ShowMoreToggle
import res.Colors
import res.Drawables
import res.Strings
import results.LauncherFactory
import retry.RecaptchaRetry
import runtime.ComposerApi
import runtime.ComposerConstants
import runtime.ComposerImplementation
import runtime.MutableStateHolder
import runtime.RuntimeFunctions
import runtime.RuntimeMarker
import runtime.ScopeHolder
import runtime.StateHolder
import runtime.VectorPathBuilder
import savedstate.StateRegistry
import settings.SettingsDialogContent
import app.accountui.SettingsItemContent
import settings.SettingsItemRestart
import settings.SettingsLambdas
import settings.SettingsStateProperty
import settingspage.SettingsState
import shapes.Corners
import stateowner.RegistryOwner
import styling.StyleHelpers
import support.Joins
import support.KotlinClasses
import support.ReaderWrapper
import tasks.RecaptchaContinuation
import tasks.SwitchCallback
import text.SpanStyleSpec
import text.StyleSpec
import text.StyledText
import text.StyledTextBuilder
import text.TextRanges
import textdeco.Decoration
import textunits.TextUnits
import theme.AppTypography
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierTools
import ui.UiModifier
import units.Dimensions
import urls.UrlValidator
import vector.VectorDefaults
import vector.VectorImage
import vector.VectorImageBuilder
import window.DialogOptions
import work.WorkData
import work.WorkLogTag
import work.WorkLogger

/**
 * Subclasses supply performRequest, and runWithRecaptcha decides whether that request needs a
 * reCAPTCHA token first. Everything else is in the companion object and needs no instance.
 */
abstract class AppUtils {
    /**
     * Called with null on the path where enforcement is off. On the enforced path this instance is
     * handed to TokenToRequest as its owner, and the token goes through that continuation instead.
     */
    abstract fun performRequest(recaptchaToken: String?): Task<*>

    /**
     * Runs [performRequest], fetching a reCAPTCHA token first when the email/password provider
     * enforces it, otherwise retrying through [RecaptchaContinuation] when the plain request fails.
     */
    fun runWithRecaptcha(firebaseAuth: FirebaseAuth, userEmail: String, recaptchaAction: RecaptchaAction): Task<*> {
        // Built before the branch because both paths use it: on the enforced path it consumes the
        // fetched token, and otherwise it becomes the fallback inside RecaptchaContinuation.
        // Setting owner ties it back to this instance.
        val tokenContinuation = TokenToRequest()
        tokenContinuation.owner = this
        // When firebaseAuth.k() yields null, enforcement is never checked and control falls
        // through to the plain request without a token.
        val configHolder = firebaseAuth.k()
        if (configHolder != null) {
            val enforced: Int
            // The config is read and queried under configHolder.lock, and only a 0/1 result leaves
            // the block. A null config counts as not enforced, so it also takes the plain path.
            synchronized(configHolder.lock) {
                val config = configHolder.config as zzagm?
                enforced = if (config != null && config.zzc("EMAIL_PASSWORD_PROVIDER")) 1 else 0
            }
            if (enforced != 0) {
                // Enforced path: the token fetch for userEmail runs first, its result feeds
                // tokenContinuation, and a RecaptchaRetry built from the same email, holder,
                // action and continuation receives whatever that step produces.
                val task = configHolder.fetchToken(userEmail, false, recaptchaAction)
                val retry = RecaptchaRetry(userEmail, configHolder, recaptchaAction, tokenContinuation)
                return task.continueWithTask(tokenContinuation).continueWithTask(retry)
            }
        }
        // Plain path: the request goes out with no token, and RecaptchaContinuation gets the auth
        // instance, email, action and the token continuation so it can act on the request's
        // outcome.
        val task = performRequest(null)
        val continuation = RecaptchaContinuation()
        continuation.action = recaptchaAction
        continuation.auth = firebaseAuth
        continuation.email = userEmail
        continuation.fallback = tokenContinuation
        return task.continueWithTask(continuation)
    }

    companion object {
        /**
         * Null until getSearchIcon first runs. It is a public JvmField, so other code can set or
         * clear it, and getSearchIcon returns any non-null value it finds there without checking
         * it.
         */
        @JvmField
        var cachedSearchIcon: VectorImage? = null

        @JvmStatic
        fun logError(error: Exception?, tag: String, message: String?) {
            val fullTag = tagFor(tag)
            if (Log.isLoggable(fullTag, 6)) {
                Log.e(fullTag, message, error)
            }
        }

        @JvmStatic
        fun readValue(stream: DataInputStream, typeCode: Byte): Serializable? {
            return when (typeCode.toInt()) {
                // Code 0 is what writeEntry writes for a null value, so nothing more is read from
                // the stream.
                0 -> null
                1 -> stream.readBoolean()
                2 -> stream.readByte()
                3 -> stream.readInt()
                4 -> stream.readLong()
                5 -> stream.readFloat()
                6 -> stream.readDouble()
                7 -> stream.readUTF()
                8 -> {
                    // Every array code starts with an int element count written by writeEntry. A
                    // negative count makes the Array constructor throw, and a count larger than
                    // the data makes the reads hit end of stream.
                    val size = stream.readInt()
                    // Null elements were written as false, so they come back as false and cannot
                    // be told apart from real false entries; the same applies to the numeric
                    // arrays, which come back as 0.
                    Array(size) { stream.readBoolean() }
                }
                9 -> {
                    val size = stream.readInt()
                    Array(size) { stream.readByte() }
                }
                10 -> {
                    val size = stream.readInt()
                    Array(size) { stream.readInt() }
                }
                11 -> {
                    val size = stream.readInt()
                    Array(size) { stream.readLong() }
                }
                12 -> {
                    val size = stream.readInt()
                    Array(size) { stream.readFloat() }
                }
                13 -> {
                    val size = stream.readInt()
                    Array(size) { stream.readDouble() }
                }
                14 -> {
                    val size = stream.readInt()
                    // Each element is a separate UTF string. Because the sentinel is swapped for
                    // null, a genuine element equal to the sentinel text also reads back as null.
                    Array(size) {
                        val value = stream.readUTF()
                        // The sentinel marks a null entry of a string array
                        if (value == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else value
                    }
                }
                else -> throw IllegalStateException(Shortcuts.concatByte("Unsupported type ", typeCode))
            }
        }

        @JvmStatic
        fun projectionToJavaType(argument: TypeArgument): Type {
            // A null variance stands for a star projection and maps to the shared
            // WildcardTypeValue.star without reading the type.
            val variance = argument.variance ?: return WildcardTypeValue.star
            // With a non-null variance the type is required; a null type makes !! throw
            // NullPointerException.
            val type = argument.type!!
            // IN and OUT wrap the mapped type in a WildcardTypeValue on opposite sides of the
            // constructor, while INVARIANT returns the mapped type itself.
            return when (variance) {
                VarianceKind.IN -> WildcardTypeValue(null, toJavaType(type, true))
                VarianceKind.INVARIANT -> toJavaType(type, true)
                VarianceKind.OUT -> WildcardTypeValue(toJavaType(type, true), null)
            }
        }

        @JvmStatic
        fun getSearchIcon(): VectorImage {
            val cached = cachedSearchIcon
            if (cached != null) {
                return cached
            }
            val builder = VectorImageBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            VectorDefaults.fillType
            val brush = SolidBrush(ColorValue.black)
            // The path has two closed subpaths. The second passes through (9.5, 14), (5, 9.5),
            // (9.5, 5) and (14, 9.5), a circle of radius 4.5 around (9.5, 9.5) inside the first.
            val path = VectorPathBuilder(2)
            path.moveTo(15.5f, 14.0f)
            path.horizontalLineToRelative(-0.79f)
            path.lineToRelative(-0.28f, -0.27f)
            path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
            path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
            path.smoothCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
            path.smoothCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
            path.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
            path.lineToRelative(0.27f, 0.28f)
            path.verticalLineToRelative(0.79f)
            path.lineToRelative(5.0f, 4.99f)
            path.lineTo(20.49f, 19.0f)
            path.lineToRelative(-4.99f, -5.0f)
            path.close()
            path.moveTo(9.5f, 14.0f)
            path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
            path.smoothCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
            path.smoothCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
            path.smoothCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
            path.close()
            // The finished path nodes are added with a solid black brush before build; the cache
            // is written only after build returns.
            VectorImageBuilder.addPath(builder, path.nodes, brush)
            val icon = builder.build()
            cachedSearchIcon = icon
            return icon
        }

        @JvmStatic
        fun selectedText(value: EditingValue): StyledText {
            val text = value.text
            val selection = value.selection
            return text.subSequence(TextRanges.min(selection), TextRanges.max(selection))
        }

        @JvmStatic
        fun tagFor(tag: String): String {
            if (Build.VERSION.SDK_INT < 26) {
                val fullTag = "TRuntime.$tag"
                return if (fullTag.length > 23) fullTag.substring(0, 23) else fullTag
            }
            return "TRuntime.$tag"
        }

        @JvmStatic
        fun textAfterSelection(value: EditingValue, count: Int): StyledText {
            val text = value.text
            val selection = value.selection
            return text.subSequence(
                TextRanges.max(selection),
                Math.min(TextRanges.max(selection) + count, value.text.text.length)
            )
        }

        @JvmStatic
        fun textBeforeSelection(value: EditingValue, count: Int): StyledText {
            val text = value.text
            val selection = value.selection
            return text.subSequence(Math.max(0, TextRanges.min(selection) - count), TextRanges.min(selection))
        }

        @JvmStatic
        fun bindCallback(block: Function2<*, *, *>, callback: Function1<*, *>): SwitchCallback {
            val wrapper = SuspendWrapper(block)
            SwitchCallbackDefaults.instance
            return SwitchCallback(6, wrapper, callback)
        }

        @JvmStatic
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // The comparisons are written as subtractions so they stay right after overflow. Old
            // 2,000,000,000 makes capacity wrap to -1,294,967,296; with min 2,000,000,001 the
            // first difference wraps positive, the second check fires, and the result is
            // 2147483639.
            var capacity = oldCapacity + (oldCapacity shr 1)
            if (capacity - minCapacity < 0) {
                capacity = minCapacity
            }
            // 2147483639 is Int.MAX_VALUE minus 8. Only a minCapacity above it returns
            // Int.MAX_VALUE itself; any other oversized result is cut to 2147483639.
            if (capacity - 2147483639 > 0) {
                if (minCapacity > 2147483639) {
                    return Int.MAX_VALUE
                }
                return 2147483639
            }
            return capacity
        }

        @JvmStatic
        fun mainAxisSize(item: ItemInfo, axis: ScrollAxis): Int {
            return (if (axis == ScrollAxis.Vertical) item.size and 0xffffffffL else item.size shr 32).toInt()
        }

        @JvmStatic
        fun deleteImageFiles(file: File) {
            try {
                if (file.isDirectory) {
                    val files = file.listFiles()
                    if (files != null) {
                        // Each child is handled by its own recursive call with its own try, so a
                        // failure on one entry stops only that entry's subtree, not its siblings.
                        for (child in files) {
                            deleteImageFiles(child)
                        }
                    }
                }
                // The result of delete is ignored. A matching directory is removed only if its
                // children were all deleted first, because File.delete fails on a non-empty
                // directory.
                if (file.name.contains("MixpanelAPI.Images.") || file.name.contains("MP_IMG_")) {
                    file.delete()
                }
            } catch (ignored: Exception) {
            }
        }

        @JvmStatic
        fun setDrawableTint(drawable: Drawable, color: Int) {
            DrawableTools.setTint(drawable, color)
        }

        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun toByteArray(data: WorkData): ByteArray {
            // Keys are cast to String when written; a non-String key throws ClassCastException,
            // which is not an IOException and so escapes the catch below.
            val values = data.values
            try {
                val bytes = ByteArrayOutputStream()
                // use closes the stream on every path, including the early return of the bytes
                // from inside the block.
                DataOutputStream(bytes).use { stream ->
                    // Header: magic number and version, then the entry count
                    stream.writeShort(-21521)
                    stream.writeShort(1)
                    stream.writeInt(values.size)
                    for (entry in values.entries) {
                        writeEntry(stream, entry.key as String, entry.value)
                    }
                    stream.flush()
                    // The size is checked only after everything has been written. A 10241-byte
                    // result throws IllegalStateException, which is not caught here and reaches
                    // the caller.
                    if (stream.size() > 10240) {
                        throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                    }
                    return bytes.toByteArray()
                }
            } catch (e: IOException) {
                WorkLogger.get().error(WorkLogTag.tag, "Error in Data#toByteArray: ", e)
                return ByteArray(0)
            }
        }

        @JvmStatic
        fun writeEntry(stream: DataOutputStream, key: String, value: Any?) {
            // The type codes written here are the same 0..14 codes readValue switches on, so the
            // two must change together.
            if (value == null) {
                stream.writeByte(0)
            } else if (value is Boolean) {
                stream.writeByte(1)
                stream.writeBoolean(value)
            } else if (value is Byte) {
                stream.writeByte(2)
                stream.writeByte(value.toInt())
            } else if (value is Int) {
                stream.writeByte(3)
                stream.writeInt(value)
            } else if (value is Long) {
                stream.writeByte(4)
                stream.writeLong(value)
            } else if (value is Float) {
                stream.writeByte(5)
                stream.writeFloat(value)
            } else if (value is Double) {
                stream.writeByte(6)
                stream.writeDouble(value)
            } else if (value is String) {
                stream.writeByte(7)
                stream.writeUTF(value)
            } else {
                // Anything not listed and not an object array is rejected. Primitive arrays such
                // as IntArray are not Array<*> and also land here.
                if (value !is Array<*>) {
                    throw IllegalArgumentException("Unsupported value type " + value::class.qualifiedName)
                }
                val arrayClass = value::class
                // Array types are matched by exact class. An Array<Any?> that holds only Ints is
                // an Object array, matches none of them, and throws at the String check.
                val typeCode: Int = if (arrayClass == Array<Boolean>::class) {
                    8
                } else if (arrayClass == Array<Byte>::class) {
                    9
                } else if (arrayClass == Array<Int>::class) {
                    10
                } else if (arrayClass == Array<Long>::class) {
                    11
                } else if (arrayClass == Array<Float>::class) {
                    12
                } else if (arrayClass == Array<Double>::class) {
                    13
                } else {
                    if (arrayClass != Array<String>::class) {
                        throw IllegalArgumentException("Unsupported value type " + value::class.simpleName)
                    }
                    14
                }
                stream.writeByte(typeCode)
                // The element count is written before the elements, which is what readValue reads
                // first for codes 8 to 14.
                stream.writeInt(value.size)
                for (element in value) {
                    when (typeCode) {
                        // Null elements are written as false, 0, 0L, 0.0f, 0.0 or the sentinel
                        // string, so the count always matches the number of values written.
                        8 -> stream.writeBoolean((element as? Boolean) ?: false)
                        9 -> stream.writeByte((element as? Byte)?.toInt() ?: 0)
                        10 -> stream.writeInt((element as? Int) ?: 0)
                        11 -> stream.writeLong((element as? Long) ?: 0L)
                        12 -> stream.writeFloat((element as? Float) ?: 0.0f)
                        13 -> stream.writeDouble((element as? Double) ?: 0.0)
                        14 -> stream.writeUTF((element as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
                    }
                }
            }
            // The key follows the value, so a reader must read type, value and then key in that
            // order.
            stream.writeUTF(key)
        }

        @JvmStatic
        fun InfoAlertDialog(isAlertVisible: MutableStateHolder, composerApi: ComposerApi, changed: Int) {
            val composer = composerApi as ComposerImplementation
            composer.startRestart(819598460)
            // Skips only when the caller's low bits say the state argument is unchanged (value 2)
            // and the composer reports skipping; any other mix recomposes the body.
            if ((changed and 3) == 2 && composer.isSkipping()) {
                composer.skipToEnd()
            } else {
                // The context is read from the composition local but is not used further in this
                // function.
                val context = composer.current(AndroidCompositionLocals_androidKt.b) as Context
                if (isAlertVisible.value as Boolean) {
                    val padding = Dimensions.dp(10)
                    val modifier = androidx.compose.foundation.layout.a_2.k(EmptyModifier.instance, padding)
                    val shape = Corners.rounded(Dimensions.dp(15))
                    val containerColor = StyleHelpers.resourceColor(composer, Colors.colorPrimaryVariant)
                    composer.startReplace(327997964)
                    // The dismiss lambda is read from the slot and created only when the slot
                    // holds ComposerConstants.empty. It has no key, so it keeps the isAlertVisible
                    // from the first composition even if a different holder is passed later.
                    var dismissValue = composer.remembered()
                    if (dismissValue === ComposerConstants.empty) {
                        dismissValue = StateToggle(isAlertVisible, 25)
                        composer.remember(dismissValue)
                    }
                    val onDismiss = dismissValue as Function0<*>
                    composer.end(false)
                    SettingsLambdas.iconContent
                    // The confirm content is remembered under its own key through LambdaFactory;
                    // title and text come from shared SettingsLambdas values, and the rounded
                    // shape and resource color come from above.
                    Surfaces.alertDialog(
                        onDismiss, modifier,
                        LambdaFactory.remember(1976685387, ContentLambda(isAlertVisible, 5), composer),
                        SettingsLambdas.titleContent, SettingsLambdas.textContent, shape, containerColor,
                        0L, null, composer, 224688
                    )
                }
            }
            // Whether or not the body ran, endRestart closes the group; a non-null scope gets an
            // updater carrying changed and the same state holder so it can run this function
            // again.
            val scope = composer.endRestart()
            if (scope != null) {
                scope.updater = AlertRestart(changed, 8, isAlertVisible)
            }
        }

        @JvmStatic
        fun DimOverlay(
            context: Context, visible: Boolean, modifier: UiModifier?, color: Long, composerApi: ComposerApi,
            changed: Int, defaults: Int
        ) {
            var overlayColor = color
            val composer = composerApi as ComposerImplementation
            composer.startRestart(674192117)
            // Each parameter has a slot in the flags: changed gives 4 and unchanged gives 2 for
            // context, and 32 or 16 for visible, unless the caller already set the visible slot.
            val contextFlags = changed or (if (composer.changedInstance(context)) 4 else 2)
            val visibleFlags = (if ((changed and 0x30) == 0) {
                contextFlags or (if (composer.changedBoolean(visible)) 32 else 16)
            } else {
                contextFlags
            }) or 0x180
            // The color slot gets 2048 only when the caller supplied a color and it changed; a
            // defaulted color always counts as unchanged (1024).
            val colorFlags: Int = if ((defaults and 8) == 0 && composer.changedLong(overlayColor)) {
                2048
            } else {
                1024
            }
            var dirty = visibleFlags or colorFlags
            val actualModifier: UiModifier?
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToEnd()
                actualModifier = modifier
            } else {
                composer.startDefaults()
                // When the caller's low bit says defaults were already resolved and they are still
                // valid, the given modifier is kept; a defaulted color also clears its slot bits.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToEnd()
                    dirty = if ((defaults and 8) != 0) dirty and 0x1c00.inv() else dirty
                    actualModifier = modifier
                } else {
                    // When defaults are computed, modifier is always replaced by EmptyModifier.
                    // With defaults 12, 12 and 8 gives 8, so the color is read from
                    // overlay_dark_60. IntroPremiumScreen calls it that way.
                    val defaultColor = defaults and 8
                    val defaultModifier = EmptyModifier.instance
                    if (defaultColor != 0) {
                        overlayColor = StyleHelpers.resourceColor(composer, Colors.overlay_dark_60)
                        dirty = dirty and 0x1c00.inv()
                    }
                    actualModifier = defaultModifier
                }
                composer.endDefaults()
                // Shifting the flags right by 3 moves the visible slot into the first slot: a
                // changed visible (32) becomes 4 after the mask with 0xe.
                ComposeCompat.animatedVisibility(
                    visible, null, null, null,
                    LambdaFactory.remember(785054196, OverlayContent(actualModifier, overlayColor, context), composer),
                    composer, ((dirty shr 3) and 0xe) or 0x6000, 14
                )
            }
            val scope = composer.endRestart()
            if (scope != null) {
                // The updater receives the resolved modifier and color but the caller's original
                // changed and defaults, so a restart resolves defaults the same way again.
                scope.updater = OverlayRestart(context, visible, actualModifier, overlayColor, changed, defaults)
            }
        }

        @JvmStatic
        fun PermissionRequestScreen(permissionGiven: Function0<*>, composerApi: ComposerApi, changed: Int) {
            val composer = composerApi as ComposerImplementation
            composer.startRestart(513544578)
            if ((changed and 3) == 2 && composer.isSkipping()) {
                composer.skipToEnd()
            } else {
                val contextKey = AndroidCompositionLocals_androidKt.b
                // Both values come from the same local. Casting it to Activity throws
                // ClassCastException when the context is not an Activity; activity is not used
                // later in this function.
                val context = composer.current(contextKey) as Context
                val activity = composer.current(contextKey) as Activity
                val contract = AssetFactory(4)
                composer.startReplace(-2027938805)
                // The result handler has no key, so it keeps the permissionGiven from the first
                // composition.
                var resultValue = composer.remembered()
                val empty = ComposerConstants.empty
                if (resultValue === empty) {
                    resultValue = PermissionResultHandler(0, permissionGiven)
                    composer.remember(resultValue)
                }
                val onResult = resultValue as Function1<*, *>
                composer.end(false)
                // The launcher is built by LauncherFactory from the AssetFactory contract and the
                // remembered handler; the list content below is rebuilt whenever this launcher
                // instance changes.
                val launcher: ResultLauncher = LauncherFactory.rememberLauncher(contract, onResult, composer, 0)
                val white = ColorValue.white
                val rectangle = ColorUtils.rectangleShape
                val rootModifier = androidx.compose.foundation.a_2.b(EmptyModifier.instance, white, rectangle)
                    .then(androidx.compose.foundation.layout.c_2.c)
                val boxPolicy = BoxPolicies.create(Alignments.topStart, false)
                val boxHash = composer.keyHash
                val boxLocals = composer.localMap()
                val boxModifier = ModifierTools.materialize(composer, rootModifier)
                val factory = NodeSetters.factory
                // Opens a layout node: a new node is created while inserting, otherwise the
                // existing one is reused. The node's policy, locals, key hash and materialized
                // modifier are then written to it. Every startNode here is closed by a later
                // end(true).
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.update(composer, boxPolicy, NodeSetters.setPolicy)
                RuntimeFunctions.update(composer, boxLocals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only when inserting or when the stored value differs
                // from the current one, which avoids rewriting it on each pass.
                if (composer.inserting || composer.remembered() != boxHash) {
                    HashUpdater.update(boxHash, composer, boxHash, setKeyHash)
                }
                RuntimeFunctions.update(composer, boxModifier, NodeSetters.setModifier)
                val centerHorizontally = Alignments.centerHorizontally
                composer.startReplace(127343839)
                val launcherChanged = composer.changedInstance(launcher)
                var contentValue = composer.remembered()
                // LaunchPermission is rebuilt when the launcher instance changes or the slot is
                // still empty, so the list always uses the current launcher.
                if (launcherChanged || contentValue === empty) {
                    contentValue = LaunchPermission(launcher, 0)
                    composer.remember(contentValue)
                }
                val listContent = contentValue as Function1<*, *>
                composer.end(false)
                LazyLists.column(null, null, null, null, centerHorizontally, null, false, listContent, composer, 196608, 223)
                // Closes the box node opened above; the list was emitted as its content.
                composer.end(true)
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.updater = RestartAction(changed, 9, permissionGiven)
            }
        }

        @JvmStatic
        fun PremiumFeatureRow(feature: FeatureItem, index: Int, composerApi: ComposerApi, changed: Int) {
            val composer = composerApi as ComposerImplementation
            composer.startRestart(1822555068)
            // The feature slot is computed only when the caller left it open (bits 2 and 4 clear);
            // otherwise the caller's bits are used as given.
            val featureFlags: Int = if ((changed and 6) == 0) {
                changed or (if (composer.changed(feature)) 4 else 2)
            } else {
                changed
            }
            // 0x13 covers the feature slot, the index slot and the low bit; 18 means both slots
            // hold their unchanged value with the low bit clear.
            if (((if ((changed and 0x30) == 0) featureFlags or (if (composer.changedInt(index)) 32 else 16) else featureFlags) and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToEnd()
            } else {
                val firstTint = ColorUtils.color(4293128957L)
                val first = ColorValue(firstTint)
                val secondTint = ColorUtils.color(4294174197L)
                val second = ColorValue(secondTint)
                val thirdTint = ColorUtils.color(4294763756L)
                val third = ColorValue(thirdTint)
                val fourthTint = ColorUtils.color(4293454582L)
                val fourth = ColorValue(fourthTint)
                val fifthTint = ColorUtils.color(4293718001L)
                val palette = listOf(first, second, third, fourth, ColorValue(fifthTint))
                val chosen: Any?
                if (index >= 0 && index < palette.size) {
                    chosen = palette[index]
                } else {
                    val fallbackTint = ColorUtils.color(4293128957L)
                    chosen = ColorValue(fallbackTint)
                }
                val background = (chosen as ColorValue).value
                val emptyModifier = EmptyModifier.instance
                val rowModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), 24f, 0.0f, 2
                )
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.create(Arrangements.horizontalStart, centerVertically, composer, 48)
                val rowHash = composer.keyHash
                val rowLocals = composer.localMap()
                val rowMaterialized = ModifierTools.materialize(composer, rowModifier)
                val factory = NodeSetters.factory
                // Row node holding the icon box, the gap and the text column; it is closed by the
                // last end(true) of the else branch.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                RuntimeFunctions.update(composer, rowPolicy, setPolicy)
                val setLocals = NodeSetters.setLocals
                RuntimeFunctions.update(composer, rowLocals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.remembered() != rowHash) {
                    HashUpdater.update(rowHash, composer, rowHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeFunctions.update(composer, rowMaterialized, setModifier)
                val iconBoxModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.j(emptyModifier, 58f), background, Corners.rounded(12f)
                )
                val iconBoxPolicy = BoxPolicies.create(Alignments.center, false)
                val iconBoxHash = composer.keyHash
                val iconBoxLocals = composer.localMap()
                val iconBoxMaterialized = ModifierTools.materialize(composer, iconBoxModifier)
                // Box node nested in the row, centred by its policy, holding only the feature's
                // painter image.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.update(composer, iconBoxPolicy, setPolicy)
                RuntimeFunctions.update(composer, iconBoxLocals, setLocals)
                if (composer.inserting || composer.remembered() != iconBoxHash) {
                    HashUpdater.update(iconBoxHash, composer, iconBoxHash, setKeyHash)
                }
                RuntimeFunctions.update(composer, iconBoxMaterialized, setModifier)
                ImageViews.image(
                    AssetFactory.painter(feature.icon, composer, 0), null,
                    androidx.compose.foundation.layout.c_2.j(emptyModifier, 40f), null, null, 0.0f, null, composer, 432, 120
                )
                // Closes the icon box so the following spacer and column are siblings of it inside
                // the row.
                composer.end(true)
                Gaps.spacer(composer, androidx.compose.foundation.layout.c_2.m(emptyModifier, 16f))
                val columnModifier = com.google.android.gms.internal.mlkit_common.a_2.F(RowScopeImpl.instance, emptyModifier, 1.0f)
                val columnPolicy = ColumnPolicies.create(Arrangements.verticalTop, Alignments.start, composer, 0)
                val columnHash = composer.keyHash
                val columnLocals = composer.localMap()
                val columnMaterialized = ModifierTools.materialize(composer, columnModifier)
                // Column node for the two texts, stacked from the top and aligned to the start.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.update(composer, columnPolicy, setPolicy)
                RuntimeFunctions.update(composer, columnLocals, setLocals)
                if (composer.inserting || composer.remembered() != columnHash) {
                    HashUpdater.update(columnHash, composer, columnHash, setKeyHash)
                }
                RuntimeFunctions.update(composer, columnMaterialized, setModifier)
                val title = ComposeCompat.stringResource(composer, feature.title)
                val typeScale = AppTypography.scale
                val titleBase = typeScale.body
                val titleSize = TextUnits.sp(16)
                val titleWeight = Weight.semiBold
                // Title: feature.title resolved as a string resource, drawn black at 16 sp
                // semibold on the body style.
                Texts.text(
                    title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    StyleSpec.copyOf(titleBase, ColorValue.black, titleSize, titleWeight, null, 0L, null, 0, 0L, null, 16777208),
                    composer, 0, 0, 65534
                )
                Gaps.spacer(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, 2f))
                val message = ComposeCompat.stringResource(composer, feature.message)
                val messageBase = typeScale.body
                val messageSize = TextUnits.sp(12)
                val messageWeight = Weight.medium
                // Message: 12 sp medium on the body style, with a TextUnits.sp(18) value passed
                // into the style copy as well.
                Texts.text(
                    message, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    StyleSpec.copyOf(
                        messageBase, ColorUtils.color(4285887861L), messageSize, messageWeight, null, 0L, null, 0,
                        TextUnits.sp(18), null, 16646136
                    ),
                    composer, 0, 0, 65534
                )
                // The first end(true) closes the text column and the second closes the row.
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.updater = FeatureRowRestart(feature, index, changed, 1)
            }
        }

        @JvmStatic
        fun UpgradeDialog(
            showDialog: MutableStateHolder, variant: Int, onUpgradeClick: Function0<*>, composerApi: ComposerApi,
            changed: Int
        ) {
            val composer = composerApi as ComposerImplementation
            composer.startRestart(-1020924303)
            // Flags are built inline: 32/16 for variant and 256/128 for onUpgradeClick. 0x93 masks
            // both slots and the low bits; 146 means both are unchanged.
            if ((((if (composer.changedInt(variant)) 32 else 16) or changed or (if (composer.changedInstance(onUpgradeClick)) 256 else 128)) and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToEnd()
            } else {
                // When hidden, the restart group is closed here and the function returns, so
                // endRestart still runs exactly once on that path.
                if (!(showDialog.value as Boolean)) {
                    val scope = composer.endRestart()
                    if (scope != null) {
                        scope.updater = UpgradeDialogRestart(showDialog, variant, onUpgradeClick, changed, 0)
                        return
                    }
                    return
                }
                val properties = DialogOptions(true, true, false)
                composer.startReplace(1247959856)
                var dismissValue = composer.remembered()
                // The dismiss action has no key, so it keeps the showDialog holder from the first
                // composition.
                if (dismissValue === ComposerConstants.empty) {
                    dismissValue = DismissAction(showDialog, 28)
                    composer.remember(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                composer.end(false)
                // The dialog gets the dismiss action, the dialog options and a content lambda
                // remembered under its own key.
                ComposeCompat.dialog(
                    onDismiss, properties,
                    LambdaFactory.remember(-50638022, UpgradeDialogContent(variant, showDialog, onUpgradeClick), composer),
                    composer, 432, 0
                )
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.updater = UpgradeDialogRestart(showDialog, variant, onUpgradeClick, changed, 1)
            }
        }

        @JvmStatic
        fun RoundedActionButton(
            text: String, cornerRadius: Float, backgroundColor: Long, textColor: Long, modifier: UiModifier?,
            innerPadding: UiModifier?, callback: Function0<*>, composerApi: ComposerApi, changed: Int
        ) {
            val composer = composerApi as ComposerImplementation
            composer.startRestart(-875417221)
            // The text slot gets 4 or 2, the background color 256 or 128, and the callback 1048576
            // or 524288. 0x30000 is always added, so the padding slot is forced to a fixed value.
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or
                (if (composer.changedLong(backgroundColor)) 256 else 128) or 0x30000 or
                (if (composer.changedInstance(callback)) 1048576 else 524288)
            val actualPadding: UiModifier?
            if ((0x92493 and dirty) == 599186 && composer.isSkipping()) {
                composer.skipToEnd()
                actualPadding = innerPadding
            } else {
                composer.startDefaults()
                val emptyModifier = EmptyModifier.instance
                // innerPadding from the caller survives only on the skip paths. Whenever defaults
                // are computed it is replaced by a 16 dp value, so passing null, as
                // PlanSelectionSheet does, still gives padding.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToEnd()
                    actualPadding = innerPadding
                } else {
                    actualPadding = androidx.compose.foundation.layout.a_2.k(emptyModifier, Dimensions.dp(16))
                }
                composer.endDefaults()
                val topStart = Alignments.topStart
                val outerPolicy = BoxPolicies.create(topStart, false)
                val outerHash = composer.keyHash
                val outerLocals = composer.localMap()
                val outerMaterialized = ModifierTools.materialize(composer, modifier)
                val factory = NodeSetters.factory
                // Outer box node using the caller's modifier; the clickable inner box is nested in
                // it.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                RuntimeFunctions.update(composer, outerPolicy, setPolicy)
                val setLocals = NodeSetters.setLocals
                RuntimeFunctions.update(composer, outerLocals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.remembered() != outerHash) {
                    HashUpdater.update(outerHash, composer, outerHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeFunctions.update(composer, outerMaterialized, setModifier)
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), backgroundColor, Corners.rounded(cornerRadius)
                )
                composer.startReplace(1606611581)
                // 0x380000 masks the callback slot; only the changed value 1048576 forces a new
                // CallbackInvoker. An unchanged callback (524288) reuses the stored one.
                val callbackChanged = if ((dirty and 0x380000) == 1048576) 1 else 0
                var clickValue = composer.remembered()
                if (callbackChanged != 0 || clickValue === ComposerConstants.empty) {
                    clickValue = CallbackInvoker(14, callback)
                    composer.remember(clickValue)
                }
                val onClick = clickValue as Function0<*>
                composer.end(false)
                // The click modifier is built on the rounded background, and actualPadding is
                // chained after it with then.
                val clickableModifier = androidx.compose.foundation.a_2.f(backgroundModifier, false, null, onClick, 7)
                    .then(actualPadding)
                val innerPolicy = BoxPolicies.create(topStart, false)
                val innerHash = composer.keyHash
                val innerLocals = composer.localMap()
                val innerMaterialized = ModifierTools.materialize(composer, clickableModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.update(composer, innerPolicy, setPolicy)
                RuntimeFunctions.update(composer, innerLocals, setLocals)
                if (composer.inserting || composer.remembered() != innerHash) {
                    HashUpdater.update(innerHash, composer, innerHash, setKeyHash)
                }
                RuntimeFunctions.update(composer, innerMaterialized, setModifier)
                // The text is the body style at 17 sp bold in textColor; its low flag bits pass on
                // the text slot from dirty.
                Texts.text(
                    text, androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), 0L, 0L, null, 0L, null, null, 0L,
                    0, false, 0, 0, null,
                    StyleSpec.copyOf(
                        (composer.current(TypeScaleLocal.key) as TypeScale).body, textColor,
                        TextUnits.pack(Dimensions.spValue(17), 4294967296L), Weight.bold, null, 0L, null, 3, 0L, null,
                        16744440
                    ),
                    composer, (dirty and 0xe) or 0x30, 0, 65532
                )
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.updater = ActionButtonRestart(
                    text, cornerRadius, backgroundColor, textColor, modifier, actualPadding, callback, changed
                )
            }
        }

        @JvmStatic
        fun IntroPremiumScreen(
            source: PaywallSource?, onClose: Function0<*>?, composerApi: ComposerApi, changed: Int, defaults: Int
        ) {
            val policy = RuntimeMarker.structuralPolicy
            val composer = composerApi as ComposerImplementation
            composer.startRestart(-1994665491)
            // Bit 2 of defaults marks onClose as defaulted; its slot is then forced to 0x30 and
            // not compared.
            val closeDefault = defaults and 2
            val dirty: Int
            var closeAction: Function0<*>?
            if (closeDefault != 0) {
                dirty = changed or 0x30
                closeAction = onClose
            } else if ((changed and 0x30) == 0) {
                closeAction = onClose
                dirty = changed or (if (composer.changedInstance(onClose)) 32 else 16)
            } else {
                closeAction = onClose
                dirty = changed
            }
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToEnd()
            } else {
                // A defaulted onClose becomes null before use, whatever value was passed.
                if (closeDefault != 0) {
                    closeAction = null
                }
                composer.startReplace(1413031632)
                var featuresValue = composer.remembered()
                val empty = ComposerConstants.empty
                if (featuresValue === empty) {
                    // The five feature entries are created once and stored; later passes reuse the
                    // same list instance, so the list content below is not rebuilt because of it.
                    featuresValue = listOf(
                        FeatureItem(
                            Drawables.ic_block_category, Strings.onboarding_premium_feature_1_title,
                            Strings.onboarding_premium_feature_1_message
                        ),
                        FeatureItem(
                            Drawables.ic_block_image, Strings.onboarding_premium_feature_2_title,
                            Strings.onboarding_premium_feature_2_message
                        ),
                        FeatureItem(
                            Drawables.ic_prevent_uninstall_new, Strings.onboarding_premium_feature_3_title,
                            Strings.onboarding_premium_feature_3_message
                        ),
                        FeatureItem(
                            Drawables.ic_block_in_app_browser, Strings.onboarding_premium_feature_4_title,
                            Strings.onboarding_premium_feature_4_message
                        ),
                        FeatureItem(
                            Drawables.ic_add_unlimited_sites, Strings.onboarding_premium_feature_5_title,
                            Strings.onboarding_premium_feature_5_message
                        )
                    )
                    composer.remember(featuresValue)
                }
                val features = featuresValue as List<*>
                // The reviews list is read through Shortcuts.nextRemembered under its own key and
                // created once, like the features list.
                var reviewsValue = Shortcuts.nextRemembered(composer, false, 1413068878)
                if (reviewsValue === empty) {
                    reviewsValue = listOf(
                        FeatureItem(Strings.onboarding_review_1, Strings.review_1_name),
                        FeatureItem(Strings.onboarding_review_2, Strings.review_2_name),
                        FeatureItem(Strings.onboarding_review_3, Strings.review_3_name)
                    )
                    composer.remember(reviewsValue)
                }
                val reviews = reviewsValue as List<*>
                composer.end(false)
                composer.startReplaceable(403151030)
                val contextKey = AndroidCompositionLocals_androidKt.b
                // Both lookups use the same context. A context without a host activity throws
                // IllegalStateException, with a different message at each step.
                val activity = ContextLookup.findHostActivity(composer.current(contextKey) as Context)
                    ?: throw IllegalStateException("LocalContext is not a ComponentActivity!")
                composer.startReplaceable(512170640)
                val hostActivity = ContextLookup.findHostActivity(composer.current(contextKey) as Context)
                    ?: throw IllegalStateException("Composable is not hosted in a ComponentActivity!")
                val registry = activity.registryHolder.registry as StateRegistry
                val mainModelClass = MainActivityPageViewModel::class
                val view = composer.current(AndroidCompositionLocals_androidKt.f) as View
                // These four keys are compared each pass; any change rebuilds the view model
                // context. activity appears twice because it serves as both the owner and the
                // store.
                val keys = arrayOf<Any?>(activity, hostActivity, activity, registry)
                composer.startReplaceable(-568225417)
                var keysChanged = false
                for (i in 0 until 4) {
                    keysChanged = keysChanged or composer.changed(keys[i])
                }
                var mainContextValue = composer.remembered()
                // The argument under "mavericks:arg" in the intent extras goes into the
                // ActivityContext. Missing extras give a null argument rather than an error.
                if (keysChanged || mainContextValue === empty) {
                    val extras: BaseBundle? = hostActivity.intent.extras
                    val argument = extras?.get("mavericks:arg")
                    val viewModelContext = ActivityContext(hostActivity, argument, activity, registry)
                    composer.remember(viewModelContext)
                    mainContextValue = viewModelContext
                }
                composer.end(false)
                val mainContext = mainContextValue as ViewModelContext
                composer.startReplaceable(511388516)
                val mainChanged = composer.changed(mainModelClass) or composer.changed(mainContext)
                val rememberedMain = composer.remembered()
                // The main view model is created through a_2.v only when its class or context
                // changed or the slot is empty; otherwise the stored one is used.
                val mainValue = if (mainChanged || rememberedMain === empty) {
                    com.google.android.gms.internal.mlkit_common.a_2.v(
                        mainModelClass, KotlinClasses.javaClassOf(mainModelClass), MainPageState::class.java, mainContext, composer
                    )
                } else {
                    rememberedMain
                }
                composer.end(false)
                val mainStateModel = mainValue as StateViewModel
                composer.end(false)
                composer.end(false)
                val model = mainStateModel as MainActivityPageViewModel
                val ownerContextKey = AndroidCompositionLocals_androidKt.b
                val context = composer.current(ownerContextKey) as Context
                // The current lifecycle owner must be both a store owner and a registry owner;
                // each missing role throws IllegalStateException before any view model is created.
                val owner = Shortcuts.currentLifecycleOwner(composer, 512170640) as androidx.lifecycle.t_2
                val ownerActivity = ContextLookup.findHostActivity(composer.current(ownerContextKey) as Context)
                    ?: throw IllegalStateException("Composable is not hosted in a ComponentActivity!")
                val storeOwner: androidx.lifecycle.a0_2? = if (owner is androidx.lifecycle.a0_2) owner else null
                if (storeOwner == null) {
                    throw IllegalStateException("LifecycleOwner must be a ViewModelStoreOwner!")
                }
                val registryOwner: RegistryOwner? = if (owner is RegistryOwner) owner else null
                if (registryOwner == null) {
                    throw IllegalStateException("LifecycleOwner must be a SavedStateRegistryOwner!")
                }
                val ownerRegistry = registryOwner.registry()
                val introModelClass = IntroPremiumNewViewModel::class
                val ownerView = composer.current(AndroidCompositionLocals_androidKt.f) as View
                val ownerKeys = arrayOf<Any?>(owner, ownerActivity, storeOwner, ownerRegistry)
                composer.startReplaceable(-568225417)
                var ownerKeysChanged = false
                for (i in 0 until 4) {
                    ownerKeysChanged = ownerKeysChanged or composer.changed(ownerKeys[i])
                }
                var introContextValue = composer.remembered()
                if (ownerKeysChanged || introContextValue === empty) {
                    // An owner that is itself a fragment wins, a HostActivity owner means no
                    // fragment, and anything else looks for a fragment from the current View.
                    val fragment: androidx.fragment.app.b_2? = if (owner is androidx.fragment.app.b_2) {
                        owner
                    } else if (owner is HostActivity) {
                        null
                    } else {
                        ContextLookup.findFragment(ownerView)
                    }
                    if (fragment != null) {
                        // A fragment's arguments feed a FragmentContext; without a fragment, the
                        // activity's extras and the owner's store and registry feed an
                        // ActivityContext.
                        val arguments: BaseBundle? = fragment.g_2
                        val argument = arguments?.get("mavericks:arg")
                        introContextValue = FragmentContext(ownerActivity, argument, fragment)
                    } else {
                        val extras: BaseBundle? = ownerActivity.intent.extras
                        val argument = extras?.get("mavericks:arg")
                        introContextValue = ActivityContext(ownerActivity, argument, storeOwner, ownerRegistry)
                    }
                    composer.remember(introContextValue)
                }
                composer.end(false)
                val introContext = introContextValue as ViewModelContext
                composer.startReplaceable(511388516)
                val introChanged = composer.changed(introModelClass) or composer.changed(introContext)
                val rememberedIntro = composer.remembered()
                val introValue = if (introChanged || rememberedIntro === empty) {
                    com.google.android.gms.internal.mlkit_common.a_2.v(
                        introModelClass, KotlinClasses.javaClassOf(introModelClass), IntroPremiumState::class.java,
                        introContext, composer
                    )
                } else {
                    rememberedIntro
                }
                composer.end(false)
                val introStateModel = introValue as StateViewModel
                composer.end(false)
                val introModel = introStateModel as IntroPremiumNewViewModel
                composer.startReplace(1413092072)
                var showMoreValue = composer.remembered()
                if (showMoreValue === empty) {
                    // isShowMore starts as true. PlanSelectionSheet treats true as the collapsed
                    // state, hiding the monthly and weekly plans and offering view_all_plans.
                    showMoreValue = RuntimeFunctions.stateOf(true, policy)
                    composer.remember(showMoreValue)
                }
                val isShowMore = showMoreValue as MutableStateHolder
                var loadingValue = Shortcuts.nextRemembered(composer, false, 1413093801)
                if (loadingValue === empty) {
                    // isLoading starts false and is handed to PurchaseContinueHandler; its value
                    // decides whether DimOverlay shows.
                    loadingValue = RuntimeFunctions.stateOf(false, policy)
                    composer.remember(loadingValue)
                }
                val isLoading = loadingValue as MutableStateHolder
                composer.end(false)
                val screenActivity = context as Activity
                val scopeValue = composer.remembered()
                // The scope holder comes from the slot, or is built by a_2.j when the slot is
                // empty; only its scope is kept.
                val scope = ((if (scopeValue === empty) {
                    com.google.android.gms.internal.mlkit_common.a_2.j(RuntimeFunctions.effectContext(composer), composer)
                } else {
                    scopeValue
                }) as ScopeHolder).scope
                composer.startReplace(1413098959)
                var openedValue = composer.remembered()
                if (openedValue === empty) {
                    // The opened effect has no key and is launched with UnitKey, so it runs once
                    // while this screen stays in composition.
                    openedValue = PremiumOpenedEffect(source, null, 1)
                    composer.remember(openedValue)
                }
                val openedEffect = openedValue as Function2<*, *, *>
                composer.end(false)
                val unitKey = UnitKey.instance
                RuntimeFunctions.effect(composer, unitKey, openedEffect)
                composer.startReplace(1413105920)
                val modelChanged = composer.changedInstance(model)
                val closeFlags = dirty and 0x70
                // The back action is rebuilt when the model, the onClose slot (32 means changed)
                // or the activity changes, so it never calls a stale onClose.
                val backChanged = modelChanged or (closeFlags == 32) or composer.changedInstance(screenActivity)
                var backValue = composer.remembered()
                if (backChanged || backValue === empty) {
                    backValue = PaywallCloseAction(source, model, closeAction, screenActivity)
                    composer.remember(backValue)
                }
                val onBack = backValue as Function0<*>
                composer.end(false)
                BackHandlers.handle(true, onBack, composer, 6, 0)
                composer.startReplace(1413127438)
                val introModelChanged = composer.changedInstance(introModel)
                var introEffectValue = composer.remembered()
                if (introModelChanged || introEffectValue === empty) {
                    // ViewModelEffect is rebuilt only when introModel changes and is also launched
                    // with UnitKey.
                    introEffectValue = ViewModelEffect(introModel, null, 5)
                    composer.remember(introEffectValue)
                }
                val introEffect = introEffectValue as Function2<*, *, *>
                composer.end(false)
                RuntimeFunctions.effect(composer, unitKey, introEffect)
                val fill = androidx.compose.foundation.layout.c_2.c
                val white = ColorValue.white
                val rectangle = ColorUtils.rectangleShape
                val rootModifier = androidx.compose.foundation.a_2.b(fill, white, rectangle)
                // Root box node, filled white; the list, top bar, sheet and overlay are stacked
                // inside it in this order.
                val rootPolicy = BoxPolicies.create(Alignments.topStart, false)
                val rootHash = composer.keyHash
                val rootLocals = composer.localMap()
                val rootMaterialized = ModifierTools.materialize(composer, rootModifier)
                val factory = NodeSetters.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                RuntimeFunctions.update(composer, rootPolicy, setPolicy)
                val setLocals = NodeSetters.setLocals
                RuntimeFunctions.update(composer, rootLocals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.remembered() != rootHash) {
                    HashUpdater.update(rootHash, composer, rootHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeFunctions.update(composer, rootMaterialized, setModifier)
                val emptyModifier = EmptyModifier.instance
                val listModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                val centerHorizontally = Alignments.centerHorizontally
                val contentPadding = androidx.compose.foundation.layout.a_2.b(7, 450f)
                composer.startReplace(1483002531)
                val listsChanged = composer.changedInstance(features) or composer.changedInstance(reviews)
                var listContentValue = composer.remembered()
                if (listsChanged || listContentValue === empty) {
                    // PremiumListContent holds both lists and is rebuilt only when either list
                    // instance changes, which the stored lists prevent after the first pass.
                    listContentValue = PremiumListContent(features, reviews, 1)
                    composer.remember(listContentValue)
                }
                val listContent = listContentValue as Function1<*, *>
                composer.end(false)
                LazyLists.column(listModifier, null, contentPadding, null, centerHorizontally, null, false, listContent, composer, 196998, 218)
                val topBarModifier = ModifierTools.withAction(
                    androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), LayoutModifierLambda(3)
                )
                val endPadding = 16f
                val topPadding = endPadding
                val topBarPadded = androidx.compose.foundation.layout.a_2.o(topBarModifier, 0.0f, topPadding, endPadding, 0.0f, 9)
                val topBarPolicy = BoxPolicies.create(Alignments.topEnd, false)
                val topBarHash = composer.keyHash
                val topBarLocals = composer.localMap()
                // Top bar box aligned to the top end, holding only the optional close button.
                val topBarMaterialized = ModifierTools.materialize(composer, topBarPadded)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.update(composer, topBarPolicy, setPolicy)
                RuntimeFunctions.update(composer, topBarLocals, setLocals)
                if (composer.inserting || composer.remembered() != topBarHash) {
                    HashUpdater.update(topBarHash, composer, topBarHash, setKeyHash)
                }
                RuntimeFunctions.update(composer, topBarMaterialized, setModifier)
                composer.startReplace(1032457236)
                val resultClose: Function0<*>?
                // The close button is hidden when the paywall was opened from inside the app
                if (source != PaywallSource.FROM_IN_APP) {
                    val closeButtonModifier = androidx.compose.foundation.a_2.b(
                        DrawModifiers.clip(androidx.compose.foundation.layout.c_2.j(emptyModifier, 32f), Corners.circle),
                        ColorUtils.color(4292927712L), rectangle
                    )
                    composer.startReplace(1032467338)
                    val closeChanged = (closeFlags == 32) or composer.changedInstance(model) or composer.changedInstance(screenActivity)
                    var closeValue = composer.remembered()
                    // The close action is reused unless onClose, the model or the activity
                    // changed; resultClose takes closeAction on both paths.
                    if (!closeChanged && closeValue !== empty) {
                        resultClose = closeAction
                    } else {
                        resultClose = closeAction
                        closeValue = PaywallCloseAction(source, resultClose, model, screenActivity)
                        composer.remember(closeValue)
                    }
                    val onCloseClick = closeValue as Function0<*>
                    composer.end(false)
                    val clickableModifier = androidx.compose.foundation.a_2.f(closeButtonModifier, false, null, onCloseClick, 7)
                    val closePolicy = BoxPolicies.create(Alignments.center, false)
                    val closeHash = composer.keyHash
                    val closeLocals = composer.localMap()
                    val closeMaterialized = ModifierTools.materialize(composer, clickableModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeFunctions.update(composer, closePolicy, setPolicy)
                    RuntimeFunctions.update(composer, closeLocals, setLocals)
                    if (composer.inserting || composer.remembered() != closeHash) {
                        HashUpdater.update(closeHash, composer, closeHash, setKeyHash)
                    }
                    RuntimeFunctions.update(composer, closeMaterialized, setModifier)
                    ImageViews.vectorImage(
                        AssetFactory.closeIcon(), androidx.compose.foundation.layout.c_2.j(emptyModifier, topPadding),
                        ColorFilters.tint(5, ColorValue.black), composer
                    )
                    // Closes the close-button box; the following end(false) closes its replace
                    // group and end(true) closes the top bar box.
                    composer.end(true)
                } else {
                    resultClose = closeAction
                }
                composer.end(false)
                composer.end(true)
                composer.startReplace(1483187540)
                val purchaseChanged = composer.changedInstance(scope) or composer.changedInstance(screenActivity)
                val purchaseValue = composer.remembered()
                val loadingState: MutableStateHolder
                val purchaseHandler: Any?
                if (!purchaseChanged && purchaseValue !== empty) {
                    loadingState = isLoading
                    purchaseHandler = purchaseValue
                } else {
                    loadingState = isLoading
                    // The purchase handler is rebuilt when the coroutine scope or activity
                    // changes; the same isLoading holder goes to the handler and the overlay.
                    purchaseHandler = PurchaseContinueHandler(source, loadingState, scope, screenActivity, 1)
                    composer.remember(purchaseHandler)
                }
                val onPurchaseContinue = purchaseHandler as Function1<*, *>
                composer.end(false)
                // The sheet gets the intro view model, the shared isShowMore holder and the
                // purchase handler.
                PlanSelectionSheet(introModel, isShowMore, onPurchaseContinue, composer, 390)
                // DimOverlay reads isLoading each pass, so the overlay appears whenever the
                // purchase handler sets it to true. Defaults 12 supply the modifier and the
                // resource color.
                DimOverlay(context, loadingState.value as Boolean, null, 0L, composer, 0, 12)
                composer.end(true)
                // The updater below receives the resolved close action, which is null when onClose
                // was defaulted.
                closeAction = resultClose
            }
            val restartScope = composer.endRestart()
            if (restartScope != null) {
                restartScope.updater = PaywallRestart(source, closeAction, changed, defaults)
            }
        }

        @JvmStatic
        fun PlanCard(
            item: NewPurchasePremiumPlanDataItem?, planObject: PlanObject?, isSelected: Boolean, onSelect: Function0<*>,
            composerApi: ComposerApi, changed: Int
        ) {
            val composer = composerApi as ComposerImplementation
            composer.startRestart(384075027)
            val dirty = changed or (if (composer.changedInstance(item)) 4 else 2) or
                (if (composer.changed(planObject)) 32 else 16) or
                (if (composer.changedBoolean(isSelected)) 256 else 128) or
                (if (composer.changedInstance(onSelect)) 2048 else 1024)
            // 0x493 covers the item, planObject, isSelected and onSelect slots plus the low bits;
            // 1170 means all four are unchanged.
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToEnd()
            } else {
                // A missing planObject ends the restart group here and returns, so no card node is
                // emitted.
                if (planObject == null) {
                    val scope = composer.endRestart()
                    if (scope != null) {
                        scope.updater = PlanCardRestart(item, planObject, isSelected, onSelect, changed, 0)
                        return
                    }
                    return
                }
                // A selected card gets a white border, and others a fixed dark border color.
                val borderColor = if (isSelected) ColorValue.white else ColorUtils.color(4282203453L)
                val cardColor = ColorUtils.color(4280229663L)
                val timeType = item?.planTimeType
                val lifetime = PlanTimeType.LIFETIME
                val fallback = ""
                val badge: String
                // LIFETIME shows best_value, ANNUAL shows most_popular, and any other type or a
                // null item shows no badge. Each branch opens its own replace group so switching
                // types swaps groups cleanly.
                if (timeType == lifetime) {
                    composer.startReplace(1820611046)
                    badge = ComposeCompat.stringResource(composer, Strings.best_value)
                    composer.end(false)
                } else if (item?.planTimeType == PlanTimeType.ANNUAL) {
                    composer.startReplace(1820614974)
                    badge = ComposeCompat.stringResource(composer, Strings.most_popular)
                    composer.end(false)
                } else {
                    composer.startReplace(604559995)
                    composer.end(false)
                    badge = ""
                }
                val emptyModifier = EmptyModifier.instance
                val rootModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                val topStart = Alignments.topStart
                val rootPolicy = BoxPolicies.create(topStart, false)
                val rootHash = composer.keyHash
                val rootLocals = composer.localMap()
                val rootMaterialized = ModifierTools.materialize(composer, rootModifier)
                val factory = NodeSetters.factory
                // Root box node; the card box and, for lifetime plans, the discount ribbon are its
                // children.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                RuntimeFunctions.update(composer, rootPolicy, setPolicy)
                val setLocals = NodeSetters.setLocals
                RuntimeFunctions.update(composer, rootLocals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.remembered() != rootHash) {
                    HashUpdater.update(rootHash, composer, rootHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeFunctions.update(composer, rootMaterialized, setModifier)
                // Lifetime plans leave room above the card for the discount badge
                val offsetModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), 0.0f,
                    if (item?.planTimeType == lifetime) 10f else 0f, 0.0f, 0.0f, 13
                )
                val corner = 12f
                val cardModifier = DrawModifiers.border(
                    androidx.compose.foundation.a_2.b(
                        DrawModifiers.clip(offsetModifier, Corners.rounded(corner)), cardColor, ColorUtils.rectangleShape
                    ),
                    1f, borderColor, Corners.rounded(corner)
                )
                composer.startReplace(-1469752880)
                val selectChanged = if ((dirty and 0x1c00) == 2048) 1 else 0
                var clickValue = composer.remembered()
                // 0x1c00 masks the onSelect slot; 2048 means it changed and forces a new
                // CallbackInvoker.
                if (selectChanged != 0 || clickValue === ComposerConstants.empty) {
                    clickValue = CallbackInvoker(13, onSelect)
                    composer.remember(clickValue)
                }
                val onClick = clickValue as Function0<*>
                composer.end(false)
                val clickableModifier = androidx.compose.foundation.a_2.f(cardModifier, false, null, onClick, 7)
                val padding = 16f
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(clickableModifier, padding)
                val cardPolicy = BoxPolicies.create(topStart, false)
                val cardHash = composer.keyHash
                val cardLocals = composer.localMap()
                val cardMaterialized = ModifierTools.materialize(composer, paddedModifier)
                // Card box node: clipped, filled, bordered and clickable, with 16 padding, holding
                // the row.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.update(composer, cardPolicy, setPolicy)
                RuntimeFunctions.update(composer, cardLocals, setLocals)
                if (composer.inserting || composer.remembered() != cardHash) {
                    HashUpdater.update(cardHash, composer, cardHash, setKeyHash)
                }
                RuntimeFunctions.update(composer, cardMaterialized, setModifier)
                val rowModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                val centerVertically = Alignments.centerVertically
                // Row node spreading the info column and the price column to opposite ends,
                // centred vertically.
                val rowPolicy = RowPolicies.create(Arrangements.spaceBetween, centerVertically, composer, 54)
                val rowHash = composer.keyHash
                val rowLocals = composer.localMap()
                val rowMaterialized = ModifierTools.materialize(composer, rowModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.update(composer, rowPolicy, setPolicy)
                RuntimeFunctions.update(composer, rowLocals, setLocals)
                if (composer.inserting || composer.remembered() != rowHash) {
                    HashUpdater.update(rowHash, composer, rowHash, setKeyHash)
                }
                RuntimeFunctions.update(composer, rowMaterialized, setModifier)
                val infoModifier = com.google.android.gms.internal.mlkit_common.a_2.F(RowScopeImpl.instance, emptyModifier, 1.0f)
                val verticalTop = Arrangements.verticalTop
                val infoPolicy = ColumnPolicies.create(verticalTop, Alignments.start, composer, 0)
                val infoHash = composer.keyHash
                val infoLocals = composer.localMap()
                val infoMaterialized = ModifierTools.materialize(composer, infoModifier)
                // Info column holding the title row and, for annual plans, the price line under
                // it.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.update(composer, infoPolicy, setPolicy)
                RuntimeFunctions.update(composer, infoLocals, setLocals)
                if (composer.inserting || composer.remembered() != infoHash) {
                    HashUpdater.update(infoHash, composer, infoHash, setKeyHash)
                }
                RuntimeFunctions.update(composer, infoMaterialized, setModifier)
                val titlePolicy = RowPolicies.create(Arrangements.horizontalStart, centerVertically, composer, 48)
                val titleHash = composer.keyHash
                val titleLocals = composer.localMap()
                val titleMaterialized = ModifierTools.materialize(composer, emptyModifier)
                // Title row with the plan name and the optional badge; a null planName prints as
                // an empty string.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.update(composer, titlePolicy, setPolicy)
                RuntimeFunctions.update(composer, titleLocals, setLocals)
                if (composer.inserting || composer.remembered() != titleHash) {
                    HashUpdater.update(titleHash, composer, titleHash, setKeyHash)
                }
                RuntimeFunctions.update(composer, titleMaterialized, setModifier)
                val planName = planObject.planName
                val nameText = planName ?: ""
                val typeScale = AppTypography.scale
                val nameBase = typeScale.body
                val nameSize = TextUnits.sp(16)
                val nameWeight = Weight.medium
                val white = ColorValue.white
                Texts.text(
                    nameText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    StyleSpec.copyOf(nameBase, white, nameSize, nameWeight, null, 0L, null, 0, 0L, null, 16777208),
                    composer, 0, 0, 65534
                )
                composer.startReplace(-1596369520)
                // The spacer and badge text appear only when a badge was chosen, so only lifetime
                // and annual cards carry one.
                if (badge.length > 0) {
                    Gaps.spacer(composer, androidx.compose.foundation.layout.c_2.m(emptyModifier, 8f))
                    val badgeBase = typeScale.body
                    val badgeSize = TextUnits.sp(12)
                    val badgeWeight = Weight.extraBold
                    Texts.text(
                        badge, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        StyleSpec.copyOf(
                            badgeBase, StyleHelpers.resourceColor(composer, Colors.color_803FF1), badgeSize, badgeWeight,
                            null, 0L, null, 0, 0L, null, 16777208
                        ),
                        composer, 0, 0, 65534
                    )
                }
                composer.end(false)
                composer.end(true)
                composer.startReplace(-1781300848)
                val currentType = item?.planTimeType
                val annual = PlanTimeType.ANNUAL
                // Only annual plans show planObject.planPrice under the name, after a small gap; a
                // null price prints empty.
                if (currentType == annual) {
                    Gaps.spacer(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, 4f))
                    val planPrice = planObject.planPrice
                    val priceText = planPrice ?: fallback
                    Texts.text(
                        priceText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        StyleSpec.copyOf(typeScale.body, white, TextUnits.sp(14), null, null, 0L, null, 0, 0L, null, 16777212),
                        composer, 0, 0, 65534
                    )
                }
                composer.end(false)
                composer.end(true)
                // Price column aligned to the end, holding the main price and the optional
                // struck-through price.
                val pricePolicy = ColumnPolicies.create(verticalTop, Alignments.end, composer, 48)
                val priceHash = composer.keyHash
                val priceLocals = composer.localMap()
                val priceMaterialized = ModifierTools.materialize(composer, emptyModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.update(composer, pricePolicy, setPolicy)
                RuntimeFunctions.update(composer, priceLocals, setLocals)
                if (composer.inserting || composer.remembered() != priceHash) {
                    HashUpdater.update(priceHash, composer, priceHash, setKeyHash)
                }
                RuntimeFunctions.update(composer, priceMaterialized, setModifier)
                // Lifetime shows "only " with planPrice; every other type shows "only " with
                // originalPricePerMonth. The string is joined by Shortcuts.concat.
                Texts.text(
                    if (item?.planTimeType == lifetime) {
                        Shortcuts.concat("only ", planObject.planPrice)
                    } else {
                        Shortcuts.concat("only ", planObject.originalPricePerMonth)
                    },
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    StyleSpec.copyOf(typeScale.body, white, TextUnits.sp(16), Weight.semiBold, null, 0L, null, 0, 0L, null, 16777208),
                    composer, 0, 0, 65534
                )
                // Annual plans always show the fixed trial text; every other type shows
                // planObject.cutPrice, which may be null.
                val cutText: String? = if (item?.planTimeType == annual) {
                    "Free for 1 Week"
                } else {
                    planObject.cutPrice
                }
                composer.startReplace(-1781252179)
                // A null or empty cut text draws nothing. Text starting with "Free" is drawn
                // without decoration, so the annual "Free for 1 Week" is not struck through, while
                // a cutPrice such as a former price is.
                if (cutText != null && cutText.length != 0) {
                    val cutBase = typeScale.body
                    val cutSize = TextUnits.sp(12)
                    Texts.text(
                        cutText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        StyleSpec.copyOf(
                            cutBase, ColorValue.gray, cutSize, null, null, 0L,
                            if (cutText.startsWith("Free", false)) Decoration.none else Decoration.lineThrough,
                            0, 0L, null, 16773116
                        ),
                        composer, 0, 0, 65534
                    )
                }
                // Closes the cut-text group, then the price column, the row and the card box, in
                // that order.
                composer.end(false)
                composer.end(true)
                composer.end(true)
                composer.end(true)
                composer.startReplace(-1469641934)
                // Lifetime cards get a white pill at the top end of the root box with the fixed
                // "66% OFF" text in black 10 sp extra bold.
                if (item?.planTimeType == lifetime) {
                    val topEnd = Alignments.topEnd
                    val badgeModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.o(
                                androidx.compose.foundation.layout.b_2.a.a(emptyModifier, topEnd), 0.0f, 0.0f, padding, 0.0f, 11
                            ),
                            white, Corners.pill()
                        ),
                        8f, 2f
                    )
                    val badgePolicy = BoxPolicies.create(topStart, false)
                    val badgeHash = composer.keyHash
                    val badgeLocals = composer.localMap()
                    val badgeMaterialized = ModifierTools.materialize(composer, badgeModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeFunctions.update(composer, badgePolicy, setPolicy)
                    RuntimeFunctions.update(composer, badgeLocals, setLocals)
                    if (composer.inserting || composer.remembered() != badgeHash) {
                        HashUpdater.update(badgeHash, composer, badgeHash, setKeyHash)
                    }
                    RuntimeFunctions.update(composer, badgeMaterialized, setModifier)
                    val discountBase = typeScale.body
                    val discountSize = TextUnits.sp(10)
                    val discountWeight = Weight.extraBold
                    Texts.text(
                        "66% OFF", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        StyleSpec.copyOf(discountBase, ColorValue.black, discountSize, discountWeight, null, 0L, null, 0, 0L, null, 16777208),
                        composer, 6, 0, 65534
                    )
                    composer.end(true)
                }
                composer.end(false)
                composer.end(true)
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.updater = PlanCardRestart(item, planObject, isSelected, onSelect, changed, 1)
            }
        }

        @JvmStatic
        fun PlanSelectionSheet(
            viewModel: IntroPremiumNewViewModel, isShowMore: MutableStateHolder, onPurchaseContinue: Function1<*, *>,
            composerApi: ComposerApi, changed: Int
        ) {
            val composer = composerApi as ComposerImplementation
            composer.startRestart(942396405)
            // Only the viewModel (32/16) and onPurchaseContinue (2048/1024) slots are computed
            // here; isShowMore keeps whatever the caller's bits say.
            val dirty = changed or (if (composer.changedInstance(viewModel)) 32 else 16) or
                (if (composer.changedInstance(onPurchaseContinue)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToEnd()
            } else {
                // Four view model properties are collected as state, so any change in them
                // recomposes this sheet.
                val selectedPlan: MutableStateHolder = ContextLookup.collectState(viewModel, SelectedPlanProperty.instance, composer)
                val plansState: StateHolder = ContextLookup.collectState(viewModel, PlansProperty.instance, composer)
                val timerText: StateHolder = ContextLookup.collectState(viewModel, TimerTextProperty.instance, composer)
                val timerVisible: StateHolder = ContextLookup.collectState(viewModel, TimerVisibleProperty.instance, composer)
                // The plans come from the AsyncValue; when it holds no list yet, there is no
                // monthly reference and no cards are drawn below.
                val plans = (plansState.value as AsyncValue).get() as List<*>?
                val monthlyPlan = plans?.firstOrNull { candidate ->
                    (candidate as NewPurchasePremiumPlanDataItem?)?.planPackage?.packageType == PackageType.MONTHLY
                } as NewPurchasePremiumPlanDataItem?
                val plansValue = (plansState.value as AsyncValue).get()
                composer.startReplace(1654766069)
                val modelChanged = composer.changedInstance(viewModel)
                var loadValue = composer.remembered()
                val empty = ComposerConstants.empty
                if (modelChanged || loadValue === empty) {
                    loadValue = ViewModelEffect(viewModel, null, 6)
                    composer.remember(loadValue)
                }
                val loadEffect = loadValue as Function2<*, *, *>
                composer.end(false)
                // The load effect is launched with the current plans value as its key, so it runs
                // again whenever that value changes.
                RuntimeFunctions.effect(composer, plansValue, loadEffect)
                val emptyModifier = EmptyModifier.instance
                val fullWidth = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                val sheetColor = StyleHelpers.resourceColor(composer, Colors.color_171717)
                val topCorner = 30f
                // The sheet is full width, filled with the sheet color, and rounded only on its
                // two top corners.
                val sheetModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.b(fullWidth, sheetColor, Corners.partial(topCorner, topCorner, 0.0f, 0.0f, 12)),
                    16f, 0.0f, 2
                )
                val bottomCenter = Alignments.bottomCenter
                // Aligned to the bottom centre of the enclosing box from IntroPremiumScreen.
                val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(sheetModifier, bottomCenter)
                val sheetPolicy = BoxPolicies.create(Alignments.topStart, false)
                val sheetHash = composer.keyHash
                val sheetLocals = composer.localMap()
                val sheetMaterialized = ModifierTools.materialize(composer, alignedModifier)
                val factory = NodeSetters.factory
                // Sheet box node holding a single column; both close at the end of the else
                // branch.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                RuntimeFunctions.update(composer, sheetPolicy, setPolicy)
                val setLocals = NodeSetters.setLocals
                RuntimeFunctions.update(composer, sheetLocals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.remembered() != sheetHash) {
                    HashUpdater.update(sheetHash, composer, sheetHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeFunctions.update(composer, sheetMaterialized, setModifier)
                val columnWidth = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                val bottomPadding = 20f
                val columnModifier = androidx.compose.foundation.layout.a_2.o(columnWidth, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                val centerHorizontally = Alignments.centerHorizontally
                val columnPolicy = ColumnPolicies.create(Arrangements.verticalTop, centerHorizontally, composer, 48)
                val columnHash = composer.keyHash
                val columnLocals = composer.localMap()
                val columnMaterialized = ModifierTools.materialize(composer, columnModifier)
                // Column node, centred horizontally, with bottom padding; every element of the
                // sheet is a child of it.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.update(composer, columnPolicy, setPolicy)
                RuntimeFunctions.update(composer, columnLocals, setLocals)
                if (composer.inserting || composer.remembered() != columnHash) {
                    HashUpdater.update(columnHash, composer, columnHash, setKeyHash)
                }
                RuntimeFunctions.update(composer, columnMaterialized, setModifier)
                Gaps.spacer(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, bottomPadding))
                composer.startReplace(-89645780)
                // The countdown line appears only while timerVisible is true; its label is the
                // offer text, ": ", and the timer text in the accent color at black weight.
                if (timerVisible.value as Boolean) {
                    composer.startReplace(-89643905)
                    val builder = StyledTextBuilder()
                    builder.append(ComposeCompat.stringResource(composer, Strings.discount_offer_ends_in) + ": ")
                    val accent = StyleHelpers.resourceColor(composer, Colors.color_803FF1)
                    val timerWeight = Weight.black
                    val styleIndex = builder.pushStyle(
                        SpanStyleSpec(accent, 0L, timerWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530)
                    )
                    // pop runs in finally so the pushed style is removed even if reading the timer
                    // text throws, which keeps the builder's style stack balanced.
                    try {
                        builder.append(timerText.value as String)
                    } finally {
                        builder.pop(styleIndex)
                    }
                    val timerLabel = builder.build()
                    composer.end(false)
                    val timerBase = AppTypography.scale.body
                    val timerSize = TextUnits.sp(16)
                    val timerTextWeight = Weight.medium
                    Texts.styledText(
                        timerLabel, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                        StyleSpec.copyOf(
                            timerBase, StyleHelpers.resourceColor(composer, Colors.white), timerSize, timerTextWeight, null, 0L,
                            null, 3, 0L, null, 16744440
                        ),
                        composer, 0, 131070
                    )
                }
                composer.end(false)
                Gaps.spacer(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, 11f))
                // The first filter keeps plans whose type is ANNUAL, LIFETIME, MONTHLY or
                // WEEKLY_PLAN and enabled in PlanRules. The second then drops MONTHLY and
                // WEEKLY_PLAN while isShowMore is true. With all four enabled and isShowMore true,
                // only annual and lifetime cards remain.
                val allPlans = (plansState.value as AsyncValue).get() as List<*>?
                val visiblePlans: ArrayList<Any?>?
                if (allPlans != null) {
                    // Only plans whose type is enabled are offered
                    val availablePlans = allPlans.filter { candidate ->
                        val planItem = candidate as NewPurchasePremiumPlanDataItem?
                        (planItem?.planTimeType == PlanTimeType.ANNUAL &&
                            planItem?.planTimeType?.let { PlanRules.isEnabled(it) } == true) ||
                            (planItem?.planTimeType == PlanTimeType.LIFETIME &&
                                planItem?.planTimeType?.let { PlanRules.isEnabled(it) } == true) ||
                            (planItem?.planTimeType == PlanTimeType.MONTHLY &&
                                planItem?.planTimeType?.let { PlanRules.isEnabled(it) } == true) ||
                            (planItem?.planTimeType == PlanTimeType.WEEKLY_PLAN &&
                                planItem?.planTimeType?.let { PlanRules.isEnabled(it) } == true)
                    }
                    // While collapsed, the monthly and weekly plans are hidden
                    visiblePlans = availablePlans.filterTo(ArrayList()) { candidate ->
                        val planItem = candidate as NewPurchasePremiumPlanDataItem?
                        !((isShowMore.value as Boolean) &&
                            ((planItem?.planTimeType == PlanTimeType.MONTHLY &&
                                planItem?.planTimeType?.let { PlanRules.isEnabled(it) } == true) ||
                                (planItem?.planTimeType == PlanTimeType.WEEKLY_PLAN &&
                                    planItem?.planTimeType?.let { PlanRules.isEnabled(it) } == true)))
                    }
                } else {
                    // No plans yet means no cards; the button, toggle and note below are still
                    // drawn.
                    visiblePlans = null
                }
                composer.startReplace(-89582530)
                // The index is ignored. Each card's selection handler is stored in its own replace
                // group inside the loop.
                visiblePlans?.forEachIndexed { _, candidate ->
                    val planItem = candidate as NewPurchasePremiumPlanDataItem?
                    val planObject: PlanObject?
                    if (planItem != null) {
                        // A package without a currency code falls back to "AED"; the symbol lookup
                        // result is not used afterwards.
                        val currencyCode = planItem.planPackage?.product?.price?.currencyCode ?: "AED"
                        Currency.getInstance(currencyCode).symbol
                        // formatted is null when the plan has no product or the a_2.m call gives
                        // null; that choice picks the pricePerMonth branch below.
                        val formatted = planItem.planPackage?.product
                            ?.let { com.revenuecat.purchases.models.a_2.m(it, null, 1, null) }?.formatted
                        val planTitle = planItem.planTitle
                        val title = planTitle ?: ""
                        val planTimeType = planItem.planTimeType
                        val monthly = PlanTimeType.MONTHLY
                        // Monthly plans get no discount text; others join discountText, a space
                        // and the off string. A discountText of "40%" gives "40% " plus that
                        // string.
                        val discount = if (planTimeType == monthly) {
                            ""
                        } else {
                            Joins.join(
                                planItem.discountText, " ",
                                Shortcuts.resourceString(Strings.off, "resources.getString(stringResId)")
                            )
                        }
                        val monthlyPrice: String
                        if (planItem.planTimeType == monthly) {
                            monthlyPrice = ""
                        } else {
                            // Non-monthly cards show the monthly reference plan's formatted price
                            // with "/" and the month string; monthly cards leave it empty.
                            val monthlyFormatted = monthlyPlan?.planPackage?.product
                                ?.let { com.revenuecat.purchases.models.a_2.m(it, null, 1, null) }?.formatted
                            monthlyPrice = Joins.join(
                                monthlyFormatted, "/", Shortcuts.resourceString(Strings.month, "resources.getString(stringResId)")
                            )
                        }
                        val pricePerMonth: String
                        // With a formatted value, the card shows it with "/" and the month string.
                        // Otherwise it shows the product's full formatted price, where a null
                        // becomes the text "null" through toString.
                        if (formatted != null) {
                            val perMonthFormatted = planItem.planPackage?.product
                                ?.let { com.revenuecat.purchases.models.a_2.m(it, null, 1, null) }?.formatted
                            pricePerMonth = Joins.join(
                                perMonthFormatted, "/", Shortcuts.resourceString(Strings.month, "resources.getString(stringResId)")
                            )
                        } else {
                            val fullFormatted = planItem.planPackage?.product?.price?.formatted
                            pricePerMonth = fullFormatted.toString()
                        }
                        // Monthly plans append "/" and the month string to totalAmount; others
                        // show totalAmount as is.
                        val total = if (planItem.planTimeType == monthly) {
                            Joins.join(
                                planItem.totalAmount, "/", Shortcuts.resourceString(Strings.month, "resources.getString(stringResId)")
                            )
                        } else {
                            planItem.totalAmount.toString()
                        }
                        // The two trailing empty strings are passed as fixed values; PlanCard
                        // reads planPrice, cutPrice, planName and originalPricePerMonth from this
                        // object.
                        planObject = PlanObject(title, discount, monthlyPrice, pricePerMonth, total, "", "")
                    } else {
                        planObject = null
                    }
                    val itemType = planItem?.planTimeType
                    // Selection is compared by plan type, not by instance. Filtered plans always
                    // have a type, so when no plan is chosen (chosen null) no card is selected.
                    val chosen = (selectedPlan.value as AsyncValue).get() as NewPurchasePremiumPlanDataItem?
                    val isSelected = itemType == chosen?.planTimeType
                    composer.startReplace(1737578711)
                    // PlanSelectHandler is rebuilt when this plan or the view model changes, so
                    // each card selects its own plan.
                    val selectChanged = composer.changedInstance(planItem) or composer.changedInstance(viewModel)
                    var selectValue = composer.remembered()
                    if (selectChanged || selectValue === empty) {
                        selectValue = PlanSelectHandler(planItem, viewModel, 1)
                        composer.remember(selectValue)
                    }
                    val onSelect = selectValue as Function0<*>
                    composer.end(false)
                    // Passing changed 0 leaves every slot for PlanCard to compute from its own
                    // comparisons.
                    PlanCard(planItem, planObject, isSelected, onSelect, composer, 0)
                    Gaps.spacer(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, 10f))
                }
                composer.end(false)
                val buttonText = ComposeCompat.stringResource(composer, Strings.get_it_now)
                val buttonWidth = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                val verticalPadding = 10f
                val buttonModifier = androidx.compose.foundation.layout.a_2.m(buttonWidth, 0.0f, verticalPadding, 1)
                val buttonColor = StyleHelpers.resourceColor(composer, Colors.color_803FF1)
                val buttonCorner = 100f
                val white = ColorValue.white
                composer.startReplace(-89554080)
                // The continue action is rebuilt when the callback slot changed (2048) or the
                // selectedPlan holder differs; PairAction receives both.
                val continueChanged = ((dirty and 0x1c00) == 2048) or composer.changed(selectedPlan)
                var continueValue = composer.remembered()
                if (continueChanged || continueValue === empty) {
                    continueValue = PairAction(7, onPurchaseContinue, selectedPlan)
                    composer.remember(continueValue)
                }
                val onContinue = continueValue as Function0<*>
                composer.end(false)
                // The button gets a 100 corner, the accent color and white text; null innerPadding
                // is replaced by RoundedActionButton's 16 dp default.
                RoundedActionButton(buttonText, buttonCorner, buttonColor, white, buttonModifier, null, onContinue, composer, 27696)
                val smallGap = 5f
                Gaps.spacer(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, smallGap))
                val labelRes: Int
                // isShowMore false shows see_less_tag and true shows view_all_plans, matching
                // which plans the second filter keeps.
                if (!(isShowMore.value as Boolean)) {
                    composer.startReplace(-89547044)
                    labelRes = Strings.see_less_tag
                } else {
                    composer.startReplace(-89545628)
                    labelRes = Strings.view_all_plans
                }
                val toggleLabel = ComposeCompat.stringResource(composer, labelRes)
                composer.end(false)
                val typeScale = AppTypography.scale
                val toggleBase = typeScale.body
                val toggleSize = TextUnits.sp(14)
                val labelWeight = Weight.semiBold
                val toggleStyle = StyleSpec.copyOf(
                    toggleBase, StyleHelpers.resourceColor(composer, Colors.white), toggleSize, labelWeight, null, 0L,
                    Decoration.underline, 3, 0L, null, 16740344
                )
                // Tapping the label runs ShowMoreToggle with isShowMore, the view model and
                // selectedPlan; the label itself is underlined white 14 sp.
                Texts.text(
                    toggleLabel, ModifierTools.withAction(emptyModifier, ShowMoreToggle(isShowMore, viewModel, selectedPlan, 1)),
                    0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, toggleStyle, composer, 0, 0, 65532
                )
                Gaps.spacer(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, smallGap))
                // The note shows the selected plan's planBilledNoteText, or nothing when no plan
                // is selected or it has none.
                val chosenPlan = (selectedPlan.value as AsyncValue).get() as NewPurchasePremiumPlanDataItem?
                val billedNote = chosenPlan?.planBilledNoteText ?: ""
                val noteBase = typeScale.body
                val noteSize = TextUnits.sp(11)
                Texts.text(
                    billedNote, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    StyleSpec.copyOf(
                        noteBase, StyleHelpers.resourceColor(composer, Colors.color_A2A2A2), noteSize, labelWeight, null, 0L,
                        null, 3, 0L, null, 16744440
                    ),
                    composer, 0, 0, 65534
                )
                Gaps.spacer(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, verticalPadding))
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.updater = PlanListRestart(viewModel, isShowMore, onPurchaseContinue, changed, 1)
            }
        }

        @JvmStatic
        fun ReviewRow(reviews: List<*>, composerApi: ComposerApi, changed: Int) {
            val composer = composerApi as ComposerImplementation
            composer.startRestart(-1844747227)
            // The reviews slot gets 4 when the list instance changed and 2 otherwise; skipping
            // needs value 2 in the low bits.
            if ((((if (composer.changedInstance(reviews)) 4 else 2) or changed) and 3) == 2 && composer.isSkipping()) {
                composer.skipToEnd()
            } else {
                val modifier = androidx.compose.foundation.layout.c_2.c(EmptyModifier.instance, 1.0f)
                val centerVertically = Alignments.centerVertically
                composer.startReplace(1862972957)
                val reviewsChanged = composer.changedInstance(reviews)
                var contentValue = composer.remembered()
                if (reviewsChanged || contentValue === ComposerConstants.empty) {
                    // ReviewListContent is rebuilt only when the list instance changes.
                    contentValue = ReviewListContent(1, reviews)
                    composer.remember(contentValue)
                }
                val rowContent = contentValue as Function1<*, *>
                composer.end(false)
                LazyLists.row(modifier, null, null, null, centerVertically, null, false, rowContent, composer, 196614, 222)
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.updater = ListRestartAction(changed, 3, reviews)
            }
        }

        @JvmStatic
        fun CustomUrlScreen(
            isShowCustomUrl: MutableStateHolder, model: CalsaRoWindowViewModel?, onBackClick: Function0<*>,
            composerApi: ComposerApi, changed: Int
        ) {
            val composer = composerApi as ComposerImplementation
            composer.startRestart(-920862084)
            val blockModel: CalsaRoWindowViewModel?
            if (((changed or 0x10) and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToEnd()
                blockModel = model
            } else {
                composer.startDefaults()
                val empty = ComposerConstants.empty
                // The passed model is used only on the skip paths. Whenever defaults are computed,
                // a CalsaRoWindowViewModel is resolved from the current lifecycle owner instead.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToEnd()
                    blockModel = model
                } else {
                    // As in IntroPremiumScreen, the owner must be both a store owner and a
                    // registry owner, and a context without a host activity throws
                    // IllegalStateException.
                    val owner = Shortcuts.currentLifecycleOwner(composer, 512170640) as androidx.lifecycle.t_2
                    val ownerActivity = ContextLookup.findHostActivity(composer.current(AndroidCompositionLocals_androidKt.b) as Context)
                        ?: throw IllegalStateException("Composable is not hosted in a ComponentActivity!")
                    val storeOwner: androidx.lifecycle.a0_2? = if (owner is androidx.lifecycle.a0_2) owner else null
                    if (storeOwner == null) {
                        throw IllegalStateException("LifecycleOwner must be a ViewModelStoreOwner!")
                    }
                    val registryOwner: RegistryOwner? = if (owner is RegistryOwner) owner else null
                    if (registryOwner == null) {
                        throw IllegalStateException("LifecycleOwner must be a SavedStateRegistryOwner!")
                    }
                    val ownerRegistry = registryOwner.registry()
                    val modelClass = CalsaRoWindowViewModel::class
                    val view = composer.current(AndroidCompositionLocals_androidKt.f) as View
                    val keys = arrayOf<Any?>(owner, ownerActivity, storeOwner, ownerRegistry)
                    composer.startReplaceable(-568225417)
                    var keysChanged = false
                    for (i in 0 until 4) {
                        keysChanged = keysChanged or composer.changed(keys[i])
                    }
                    var contextValue = composer.remembered()
                    // The view model context is rebuilt when any of the four keys changes; a
                    // fragment found from the owner or view gives a FragmentContext, and otherwise
                    // an ActivityContext is built.
                    if (keysChanged || contextValue === empty) {
                        val fragment: androidx.fragment.app.b_2? = if (owner is androidx.fragment.app.b_2) {
                            owner
                        } else if (owner is HostActivity) {
                            null
                        } else {
                            ContextLookup.findFragment(view)
                        }
                        if (fragment != null) {
                            val arguments: BaseBundle? = fragment.g_2
                            val argument = arguments?.get("mavericks:arg")
                            contextValue = FragmentContext(ownerActivity, argument, fragment)
                        } else {
                            val extras: BaseBundle? = ownerActivity.intent.extras
                            val argument = extras?.get("mavericks:arg")
                            contextValue = ActivityContext(ownerActivity, argument, storeOwner, ownerRegistry)
                        }
                        composer.remember(contextValue)
                    }
                    composer.end(false)
                    val viewModelContext = contextValue as ViewModelContext
                    composer.startReplaceable(511388516)
                    val modelChanged = composer.changed(modelClass) or composer.changed(viewModelContext)
                    val rememberedModel = composer.remembered()
                    val modelValue = if (modelChanged || rememberedModel === empty) {
                        com.google.android.gms.internal.mlkit_common.a_2.v(
                            modelClass, KotlinClasses.javaClassOf(modelClass), CustomizeBlockState::class.java, viewModelContext, composer
                        )
                    } else {
                        rememberedModel
                    }
                    composer.end(false)
                    val stateModel = modelValue as StateViewModel
                    composer.end(false)
                    blockModel = stateModel as CalsaRoWindowViewModel
                }
                composer.endDefaults()
                // When hidden, the restart group is closed with the resolved model and the
                // function returns before any layout is emitted.
                if (!(isShowCustomUrl.value as Boolean)) {
                    val scope = composer.endRestart()
                    if (scope != null) {
                        scope.updater = CustomUrlRestart(isShowCustomUrl, blockModel, onBackClick, changed, 4)
                        return
                    }
                    return
                }
                // The URL text comes from the view model as state, so each edit recomposes the
                // validation and the save button.
                val urlState: MutableStateHolder = ContextLookup.collectState(blockModel, UrlTextProperty.instance, composer)
                val context = composer.current(AndroidCompositionLocals_androidKt.b) as Context
                val scopeValue = composer.remembered()
                val scope = ((if (scopeValue === empty) {
                    com.google.android.gms.internal.mlkit_common.a_2.j(RuntimeFunctions.effectContext(composer), composer)
                } else {
                    scopeValue
                }) as ScopeHolder).scope
                composer.startReplace(-2046700704)
                var savedValue = composer.remembered()
                if (savedValue === empty) {
                    // The saved URL is read from AppSharedPrefs once and kept in local state;
                    // later changes to the preference are not seen unless this state is updated.
                    savedValue = RuntimeFunctions.stateOf(AppSharedPrefs.CUSTOM_BLOCK_URL, RuntimeMarker.structuralPolicy)
                    composer.remember(savedValue)
                }
                val savedUrl = savedValue as MutableStateHolder
                var backValue = Shortcuts.nextRemembered(composer, false, -2046698239)
                if (backValue === empty) {
                    backValue = BackAction(11, onBackClick)
                    composer.remember(backValue)
                }
                val onBack = backValue as Function0<*>
                composer.end(false)
                // BackHandlers.handle gets false as its first argument here, unlike the paywall,
                // which passes true.
                BackHandlers.handle(false, onBack, composer, 0, 1)
                composer.startReplace(-2046696343)
                val modelChanged = composer.changed(blockModel)
                var effectValue = composer.remembered()
                if (modelChanged || effectValue === empty) {
                    // The effect receives the model and the saved URL state, is rebuilt when the
                    // model changes, and is launched with UnitKey.
                    effectValue = SuspendAction(blockModel, savedUrl, null, 20)
                    composer.remember(effectValue)
                }
                val loadEffect = effectValue as Function2<*, *, *>
                composer.end(false)
                RuntimeFunctions.effect(composer, UnitKey.instance, loadEffect)
                val rootModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c,
                        StyleHelpers.resourceColor(composer, Colors.color_FBF8FF), ColorUtils.rectangleShape
                    ),
                    Dimensions.dp(16)
                )
                // Root column node with 16 dp padding on a fixed background; the header, field,
                // messages and buttons are its children.
                val rootPolicy = ColumnPolicies.create(Arrangements.verticalTop, Alignments.start, composer, 0)
                val rootHash = composer.keyHash
                val rootLocals = composer.localMap()
                val rootMaterialized = ModifierTools.materialize(composer, rootModifier)
                val factory = NodeSetters.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                RuntimeFunctions.update(composer, rootPolicy, setPolicy)
                val setLocals = NodeSetters.setLocals
                RuntimeFunctions.update(composer, rootLocals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.remembered() != rootHash) {
                    HashUpdater.update(rootHash, composer, rootHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeFunctions.update(composer, rootMaterialized, setModifier)
                val emptyModifier = EmptyModifier.instance
                val headerModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                val topStart = Alignments.topStart
                val headerPolicy = BoxPolicies.create(topStart, false)
                val headerHash = composer.keyHash
                val headerLocals = composer.localMap()
                val headerMaterialized = ModifierTools.materialize(composer, headerModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.update(composer, headerPolicy, setPolicy)
                RuntimeFunctions.update(composer, headerLocals, setLocals)
                if (composer.inserting || composer.remembered() != headerHash) {
                    HashUpdater.update(headerHash, composer, headerHash, setKeyHash)
                }
                RuntimeFunctions.update(composer, headerMaterialized, setModifier)
                // The back icon runs BackTap with the model and onBackClick when tapped; the
                // description is "Back".
                val backIcon = AssetFactory.painter(Drawables.ic_back, composer, 0)
                val backTint = StyleHelpers.resourceColor(composer, Colors.color_14213D)
                IconView.show(
                    backIcon, "Back",
                    ModifierTools.withAction(
                        androidx.compose.foundation.layout.c_2.j(emptyModifier, Dimensions.dp(24)),
                        BackTap(blockModel, onBackClick, 1)
                    ),
                    backTint, composer, 48, 0
                )
                Gaps.spacer(composer, androidx.compose.foundation.layout.c_2.m(emptyModifier, Dimensions.dp(16)))
                val title = ComposeCompat.stringResource(composer, Strings.set_custom_url)
                val typeScale = AppTypography.scale
                val titleBase = typeScale.body
                // Title size is packed through TextUnits.pack from a 20 sp value; the title is
                // bold in the accent color and centred in the header box.
                val titleSize = TextUnits.pack(Dimensions.spValue(20), 4294967296L)
                val titleWeight = Weight.bold
                val titleStyle = StyleSpec.copyOf(
                    titleBase, StyleHelpers.resourceColor(composer, Colors.color_803FF1), titleSize, titleWeight, null, 0L,
                    null, 0, 0L, null, 16777208
                )
                val center = Alignments.center
                Texts.text(
                    title, androidx.compose.foundation.layout.b_2.a.a(emptyModifier, center), 0L, 0L, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532
                )
                composer.end(true)
                Gaps.spacer(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, Dimensions.dp(40)))
                val fieldBoxModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                val fieldBoxPolicy = BoxPolicies.create(topStart, false)
                val fieldBoxHash = composer.keyHash
                val fieldBoxLocals = composer.localMap()
                val fieldBoxMaterialized = ModifierTools.materialize(composer, fieldBoxModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.update(composer, fieldBoxPolicy, setPolicy)
                RuntimeFunctions.update(composer, fieldBoxLocals, setLocals)
                if (composer.inserting || composer.remembered() != fieldBoxHash) {
                    HashUpdater.update(fieldBoxHash, composer, fieldBoxHash, setKeyHash)
                }
                RuntimeFunctions.update(composer, fieldBoxMaterialized, setModifier)
                val cardModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                val cardShape = Corners.rounded(Dimensions.dp(16))
                val white = ColorValue.white
                val elevation = Dimensions.dp(0)
                // The URL field is drawn inside a white card with a 1 dp border and 16 dp corners
                // by UrlFieldContent, which holds the model and URL state.
                Surfaces.card(
                    cardModifier, cardShape, white,
                    StyleHelpers.borderStroke(Dimensions.dp(1), StyleHelpers.resourceColor(composer, Colors.color_E5E5E5)),
                    elevation, LambdaFactory.remember(-1589551470, UrlFieldContent(blockModel, urlState, 1), composer),
                    composer, 1769862, 8
                )
                composer.end(true)
                composer.startReplace(-747772601)
                if ((urlState.value as String).length > 0) {
                    UrlValidator.instance
                    if (!UrlValidator.isValid((urlState.value as String).trim().replace("www.", ""))) {
                        Spacers.vertical(8, emptyModifier, composer)
                        val centerVertically = Alignments.centerVertically
                        val horizontalStart = Arrangements.horizontalStart
                        val errorRowModifier = androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), Dimensions.dp(8), 0.0f, 2
                        )
                        val errorRowPolicy = RowPolicies.create(horizontalStart, centerVertically, composer, 54)
                        val errorRowHash = composer.keyHash
                        val errorRowLocals = composer.localMap()
                        val errorRowMaterialized = ModifierTools.materialize(composer, errorRowModifier)
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeFunctions.update(composer, errorRowPolicy, setPolicy)
                        RuntimeFunctions.update(composer, errorRowLocals, setLocals)
                        if (composer.inserting || composer.remembered() != errorRowHash) {
                            HashUpdater.update(errorRowHash, composer, errorRowHash, setKeyHash)
                        }
                        RuntimeFunctions.update(composer, errorRowMaterialized, setModifier)
                        val errorIcon = AssetFactory.painter(Drawables.ic_error, composer, 0)
                        val errorColor = ColorUtils.color(4293212469L)
                        // The error row shows a red icon with the description "Error" and the
                        // fixed text "incorrect URL" in the same color.
                        IconView.show(
                            errorIcon, "Error", androidx.compose.foundation.layout.c_2.j(emptyModifier, Dimensions.dp(18)),
                            errorColor, composer, 3504, 0
                        )
                        Gaps.spacer(composer, androidx.compose.foundation.layout.c_2.m(emptyModifier, Dimensions.dp(8)))
                        val labelStyle = typeScale.label
                        val errorSize = TextUnits.pack(Dimensions.spValue(14), 4294967296L)
                        Texts.text(
                            "incorrect URL", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            StyleSpec.copyOf(
                                labelStyle, ColorUtils.color(4293212469L), errorSize, Weight.medium, null, 0L, null, 0, 0L,
                                null, 16777208
                            ),
                            composer, 6, 0, 65534
                        )
                        composer.end(true)
                    }
                }
                composer.end(false)
                Gaps.spacer(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, Dimensions.dp(16)))
                val hint = ComposeCompat.stringResource(composer, Strings.when_you_press_go_back_on_the_blocking_screen)
                val hintBase = typeScale.body
                val hintSize = TextUnits.pack(Dimensions.spValue(16), 4294967296L)
                val hintStyle = StyleSpec.copyOf(
                    hintBase, StyleHelpers.resourceColor(composer, Colors.color_53658C), hintSize, Weight.normal, null, 0L,
                    null, 0, 0L, null, 16777208
                )
                Texts.text(
                    hint, androidx.compose.foundation.layout.a_2.m(emptyModifier, Dimensions.dp(4), 0.0f, 2), 0L, 0L, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 48, 0, 65532
                )
                Gaps.spacer(composer, com.google.android.gms.internal.mlkit_common.a_2.E(emptyModifier))
                composer.startReplace(-747719362)
                // The save action is rebuilt when the URL state, model or scope changes;
                // SaveCustomUrlAction also gets isShowCustomUrl.
                val saveChanged = composer.changed(urlState) or composer.changed(blockModel) or composer.changedInstance(scope)
                var saveValue = composer.remembered()
                if (saveChanged || saveValue === empty) {
                    saveValue = SaveCustomUrlAction(blockModel, urlState, scope, isShowCustomUrl)
                    composer.remember(saveValue)
                }
                val onSave = saveValue as Function0<*>
                composer.end(false)
                val saveModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), Dimensions.dp(56)
                )
                val saveShape = Corners.rounded(Dimensions.dp(28))
                ButtonStyle.contentPadding
                val contentColor = ColorValue.onAccent
                val accent = StyleHelpers.resourceColor(composer, Colors.color_803FF1)
                // The same trimmed text is validated again here: a valid URL keeps the accent
                // color at alpha 1.0, and an invalid or empty one drops it to 0.3. The button's
                // onClick is not changed by this.
                UrlValidator.instance
                // The save button is dimmed while the entered URL is invalid
                val colors = ButtonStyle.colors(
                    ColorValue.withAlpha(
                        if (UrlValidator.isValid((urlState.value as String).trim().replace("www.", ""))) 1.0f else 0.3f,
                        accent
                    ),
                    contentColor, 0L, composer, 48, 12
                )
                val saveContent = LambdaFactory.remember(732749026, StateContent(savedUrl, 26), composer)
                Surfaces.button(
                    onSave, saveModifier, false, null, null, saveShape, null, colors, null, saveContent, composer,
                    805306416, 348
                )
                composer.startReplace(-747664803)
                // The remove action appears only while the saved URL is non-empty; ClickAction
                // gets the model and the saved URL state.
                if ((savedUrl.value as String).length > 0) {
                    Spacers.vertical(19, emptyModifier, composer)
                    val removeLabel = ComposeCompat.stringResource(composer, Strings.remove_url)
                    val removeBase = typeScale.body
                    val removeSize = TextUnits.pack(Dimensions.spValue(16), 4294967296L)
                    val removeWeight = Weight.semiBold
                    val removeStyle = StyleSpec.copyOf(
                        removeBase, StyleHelpers.resourceColor(composer, Colors.color_14213D), removeSize, removeWeight, null,
                        0L, null, 3, 0L, null, 16744440
                    )
                    Texts.text(
                        removeLabel,
                        ModifierTools.withAction(
                            androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), ClickAction(4, blockModel, savedUrl)
                        ),
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, removeStyle, composer, 0, 0, 65532
                    )
                }
                composer.end(false)
                composer.end(true)
            }
            val restartScope = composer.endRestart()
            if (restartScope != null) {
                restartScope.updater = CustomUrlRestart(isShowCustomUrl, blockModel, onBackClick, changed, 5)
            }
        }

        @JvmStatic
        fun SettingsPageDialog(settingsPageVisible: MutableStateHolder, composerApi: ComposerApi, changed: Int) {
            val policy = RuntimeMarker.structuralPolicy
            val composer = composerApi as ComposerImplementation
            composer.startRestart(-308248530)
            if ((changed and 3) == 2 && composer.isSkipping()) {
                composer.skipToEnd()
            } else {
                // When hidden, the restart group is closed and the function returns before any
                // view model is looked up.
                if (!(settingsPageVisible.value as Boolean)) {
                    val scope = composer.endRestart()
                    if (scope != null) {
                        scope.updater = AlertRestart(changed, 6, settingsPageVisible)
                        return
                    }
                    return
                }
                val contextKey = AndroidCompositionLocals_androidKt.b
                val context = composer.current(contextKey) as Context
                composer.startReplaceable(403151030)
                val activity = ContextLookup.findHostActivity(composer.current(contextKey) as Context)
                    ?: throw IllegalStateException("LocalContext is not a ComponentActivity!")
                composer.startReplaceable(512170640)
                val hostActivity = ContextLookup.findHostActivity(composer.current(contextKey) as Context)
                    ?: throw IllegalStateException("Composable is not hosted in a ComponentActivity!")
                // The main view model is scoped to the host activity's registry, the same way
                // IntroPremiumScreen does it.
                val registry = activity.registryHolder.registry as StateRegistry
                val mainModelClass = MainActivityPageViewModel::class
                val view = composer.current(AndroidCompositionLocals_androidKt.f) as View
                val keys = arrayOf<Any?>(activity, hostActivity, activity, registry)
                composer.startReplaceable(-568225417)
                var keysChanged = false
                for (i in 0 until 4) {
                    keysChanged = keysChanged or composer.changed(keys[i])
                }
                var mainContextValue = composer.remembered()
                val empty = ComposerConstants.empty
                if (keysChanged || mainContextValue === empty) {
                    val extras: BaseBundle? = hostActivity.intent.extras
                    val argument = extras?.get("mavericks:arg")
                    val viewModelContext = ActivityContext(hostActivity, argument, activity, registry)
                    composer.remember(viewModelContext)
                    mainContextValue = viewModelContext
                }
                composer.end(false)
                val mainContext = mainContextValue as ViewModelContext
                composer.startReplaceable(511388516)
                val mainChanged = composer.changed(mainModelClass) or composer.changed(mainContext)
                val rememberedMain = composer.remembered()
                val mainValue = if (mainChanged || rememberedMain === empty) {
                    com.google.android.gms.internal.mlkit_common.a_2.v(
                        mainModelClass, KotlinClasses.javaClassOf(mainModelClass), MainPageState::class.java, mainContext, composer
                    )
                } else {
                    rememberedMain
                }
                composer.end(false)
                val mainStateModel = mainValue as StateViewModel
                composer.end(false)
                composer.end(false)
                val model = mainStateModel as MainActivityPageViewModel
                val owner = Shortcuts.currentLifecycleOwner(composer, 512170640) as androidx.lifecycle.t_2
                val ownerActivity = ContextLookup.findHostActivity(composer.current(AndroidCompositionLocals_androidKt.b) as Context)
                    ?: throw IllegalStateException("Composable is not hosted in a ComponentActivity!")
                val storeOwner: androidx.lifecycle.a0_2? = if (owner is androidx.lifecycle.a0_2) owner else null
                if (storeOwner == null) {
                    throw IllegalStateException("LifecycleOwner must be a ViewModelStoreOwner!")
                }
                val registryOwner: RegistryOwner? = if (owner is RegistryOwner) owner else null
                if (registryOwner == null) {
                    throw IllegalStateException("LifecycleOwner must be a SavedStateRegistryOwner!")
                }
                val ownerRegistry = registryOwner.registry()
                val settingsModelClass = SettingsPageViewModel::class
                val ownerView = composer.current(AndroidCompositionLocals_androidKt.f) as View
                val ownerKeys = arrayOf<Any?>(owner, ownerActivity, storeOwner, ownerRegistry)
                composer.startReplaceable(-568225417)
                var ownerKeysChanged = false
                for (i in 0 until 4) {
                    ownerKeysChanged = ownerKeysChanged or composer.changed(ownerKeys[i])
                }
                var settingsContextValue = composer.remembered()
                if (ownerKeysChanged || settingsContextValue === empty) {
                    val fragment: androidx.fragment.app.b_2? = if (owner is androidx.fragment.app.b_2) {
                        owner
                    } else if (owner is HostActivity) {
                        null
                    } else {
                        ContextLookup.findFragment(ownerView)
                    }
                    if (fragment != null) {
                        val arguments: BaseBundle? = fragment.g_2
                        val argument = arguments?.get("mavericks:arg")
                        settingsContextValue = FragmentContext(ownerActivity, argument, fragment)
                    } else {
                        val extras: BaseBundle? = ownerActivity.intent.extras
                        val argument = extras?.get("mavericks:arg")
                        settingsContextValue = ActivityContext(ownerActivity, argument, storeOwner, ownerRegistry)
                    }
                    composer.remember(settingsContextValue)
                }
                composer.end(false)
                val settingsContext = settingsContextValue as ViewModelContext
                composer.startReplaceable(511388516)
                val settingsChanged = composer.changed(settingsModelClass) or composer.changed(settingsContext)
                val rememberedSettings = composer.remembered()
                val settingsValue = if (settingsChanged || rememberedSettings === empty) {
                    com.google.android.gms.internal.mlkit_common.a_2.v(
                        settingsModelClass, KotlinClasses.javaClassOf(settingsModelClass), SettingsState::class.java,
                        settingsContext, composer
                    )
                } else {
                    rememberedSettings
                }
                composer.end(false)
                val settingsStateModel = settingsValue as StateViewModel
                composer.end(false)
                // The settings view model's state is collected, so changes recompose the dialog
                // content.
                val settingsState: MutableStateHolder = ContextLookup.collectState(
                    settingsStateModel as SettingsPageViewModel, SettingsStateProperty.instance, composer
                )
                composer.startReplace(-751409545)
                // Two flags start false and are created once; both are passed to
                // SettingsDialogContent.
                var firstFlagValue = composer.remembered()
                if (firstFlagValue === empty) {
                    firstFlagValue = RuntimeFunctions.stateOf(false, policy)
                    composer.remember(firstFlagValue)
                }
                val firstFlag = firstFlagValue as MutableStateHolder
                var secondFlagValue = Shortcuts.nextRemembered(composer, false, -751407401)
                if (secondFlagValue === empty) {
                    secondFlagValue = RuntimeFunctions.stateOf(false, policy)
                    composer.remember(secondFlagValue)
                }
                val secondFlag = secondFlagValue as MutableStateHolder
                composer.end(false)
                val properties = DialogOptions(true, true, false)
                composer.startReplace(-751399152)
                var dismissValue = composer.remembered()
                if (dismissValue === empty) {
                    // The dismiss toggle has no key and keeps the holder from the first
                    // composition.
                    dismissValue = StateToggle(settingsPageVisible, 24)
                    composer.remember(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                composer.end(false)
                ComposeCompat.dialog(
                    onDismiss, properties,
                    LambdaFactory.remember(
                        -15460667, SettingsDialogContent(firstFlag, secondFlag, settingsState, settingsPageVisible, context), composer
                    ),
                    composer, 432, 0
                )
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.updater = AlertRestart(changed, 7, settingsPageVisible)
            }
        }

        @JvmStatic
        fun SettingsItemCard(model: SettingsPageDataModel, onClick: Function0<*>, composerApi: ComposerApi, changed: Int) {
            val composer = composerApi as ComposerImplementation
            composer.startRestart(927135262)
            // model gets 4 or 2 and onClick 32 or 16; 0x13 masks both slots and the low bit, and
            // 18 means both are unchanged.
            if ((((if (composer.changed(model)) 4 else 2) or changed or (if (composer.changedInstance(onClick)) 32 else 16)) and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToEnd()
            } else {
                // TapHandler is created on every pass rather than stored, so the card's modifier
                // is rebuilt each time the body runs.
                val tapHandler = TapHandler(8, onClick)
                val modifier = ModifierTools.withAction(EmptyModifier.instance, tapHandler)
                composer.startReplace(-718177098)
                // The account entry is highlighted with the accent color
                val cardColor = if (model.icon == Drawables.ic_my_account) {
                    StyleHelpers.resourceColor(composer, Colors.color_803FF1)
                } else {
                    ColorValue.white
                }
                composer.end(false)
                Surfaces.card(
                    modifier, Corners.rounded(Dimensions.dp(16)), cardColor, null, 0.0f,
                    LambdaFactory.remember(-150676645, SettingsItemContent(model, 0), composer), composer, 1572864, 56
                )
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.updater = SettingsItemRestart(model, onClick, changed, 0)
            }
        }

        @JvmStatic
        fun RoundedBlackButton(modifier: UiModifier, onClick: Function0<*>, composerApi: ComposerApi, changed: Int) {
            val composer = composerApi as ComposerImplementation
            composer.startRestart(-755561669)
            val dirty = changed or (if (composer.changedInstance(onClick)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToEnd()
            } else {
                ButtonStyle.contentPadding
                val colors = ButtonStyle.colors(StyleHelpers.resourceColor(composer, Colors.black), 0L, 0L, composer, 0, 14)
                // Shifting by 3 moves the onClick slot into the first slot; an unchanged onClick
                // (16) becomes 2, and a changed one (32) becomes 4.
                Surfaces.button(
                    onClick, modifier, false, null, null, Corners.rounded(Dimensions.dp(50)), null, colors, null,
                    ButtonContents.instance, composer, ((dirty shr 3) and 0xe) or 0x30000030, 348
                )
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.updater = ButtonRestart(modifier, onClick, changed, 2)
            }
        }

        @JvmStatic
        fun typeName(type: Type): String {
            if (type is Class<*>) {
                if (type.isArray) {
                    val componentTypes = generateSequence(type as Type, ComponentTypeStep.instance)
                    return StringBuilder()
                        .append((componentTypes.last() as Class<*>).name)
                        .append("[]".repeat(componentTypes.count()))
                        .toString()
                }
                return type.name
            }
            return type.toString()
        }

        @JvmStatic
        fun checkRangeIndexes(startIndex: Int, endIndex: Int, size: Int) {
            if (startIndex < 0 || endIndex > size) {
                throw IndexOutOfBoundsException(
                    Shortcuts.describeRange(startIndex, endIndex, "startIndex: ", ", endIndex: ", ", size: ").append(size)
                        .toString()
                )
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException(Shortcuts.describePair("startIndex: ", startIndex, endIndex, " > endIndex: "))
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(Shortcuts.describePair("index: ", index, size, ", size: "))
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Long, name: String) {
            if (value < 0L) {
                throw IllegalArgumentException("$name ($value) must be >= 0")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(Shortcuts.describePair("index: ", index, size, ", size: "))
            }
        }

        @JvmStatic
        fun checkFromToIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    Shortcuts.describeRange(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ").append(size)
                        .toString()
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(Shortcuts.describePair("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
            }
        }

        /**
         * Returns 0 when the permission is granted, -1 when it is denied and -2 when its app op is not allowed.
         */
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName = context.packageName
            // -1 is PackageManager.PERMISSION_DENIED; any other result goes on to the app-op
            // check.
            if (context.checkPermission(permission, pid, uid) != -1) {
                val op = AppOpsLegacy.opForPermission(permission)
                // A permission with no associated app op is granted as soon as checkPermission
                // passes.
                if (op != null) {
                    // Without a package name, the first package registered for the uid is used;
                    // none at all counts as denied.
                    if (packageName == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(uid)
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return -1
                        }
                        packageName = packagesForUid[0]
                    }
                    val currentUid = android.os.Process.myUid()
                    val currentPackage = context.packageName
                    val mode: Int
                    if (currentUid == uid && currentPackage == packageName) {
                        // From API 29 the op is checked for the Binder calling uid first; only if
                        // that allows it is it checked again for this uid with the context's op
                        // package name.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val manager = AppOpsQ.appOpsManager(context)
                            var result = AppOpsQ.checkOp(manager, op, Binder.getCallingUid(), packageName)
                            if (result == 0) {
                                result = AppOpsQ.checkOp(manager, op, uid, AppOpsQ.opPackageName(context))
                            }
                            mode = result
                        } else {
                            mode = AppOpsLegacy.noteProxyOp(
                                AppOpsLegacy.systemService(context, AppOpsManager::class.java), op, packageName
                            )
                        }
                    } else {
                        mode = AppOpsLegacy.noteProxyOp(
                            AppOpsLegacy.systemService(context, AppOpsManager::class.java), op, packageName
                        )
                    }
                    // Any mode other than 0 (AppOpsManager.MODE_ALLOWED) turns a granted
                    // permission into -2.
                    if (mode != 0) {
                        return -2
                    }
                }
                return 0
            }
            return -1
        }

        @JvmStatic
        fun toJavaType(typeRef: TypeRef, useObjectType: Boolean): Type {
            val reference = typeRef as kotlin.jvm.internal.G_2
            val classifier = reference.a
            // A classifier of type E_2 becomes a TypeVariableValue wrapping it.
            if (classifier is kotlin.jvm.internal.E_2) {
                return TypeVariableValue(classifier)
            }
            if (classifier !is ClassRef) {
                // Any classifier that is neither E_2 nor ClassRef throws
                // UnsupportedOperationException naming the type.
                throw UnsupportedOperationException("Unsupported type classifier: $typeRef")
            }
            var type: Type
            val javaClass: Class<*>
            if (useObjectType) {
                javaClass = KotlinClasses.javaObjectClassOf(classifier)
                type = javaClass
            } else {
                javaClass = KotlinClasses.javaClassOf(classifier)
                type = javaClass
            }
            val arguments = reference.b
            // With no type arguments, the class itself is returned.
            if (!arguments.isEmpty()) {
                if (!javaClass.isArray) {
                    // Non-array generic classes are delegated to parameterizedType, which also
                    // handles their outer classes.
                    return parameterizedType(javaClass, arguments)
                }
                // Primitive-component arrays keep their class. Object arrays need exactly one type
                // argument, or IllegalArgumentException is thrown.
                if (!javaClass.componentType.isPrimitive) {
                    val argument = arguments.singleOrNull() as TypeArgument?
                        ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $typeRef")
                    val variance = argument.variance
                    val argumentType = argument.type
                    when (variance) {
                        // IN and star projections keep the plain array class; INVARIANT and OUT
                        // map the element with useObjectType false.
                        null, VarianceKind.IN -> {
                        }
                        VarianceKind.INVARIANT, VarianceKind.OUT -> {
                            val elementType = toJavaType(argumentType!!, false)
                            // Only a non-Class element, such as a parameterized type, is wrapped
                            // in GenericArrayTypeValue; Array<String> stays a plain array class,
                            // while Array<List<String>> becomes a generic array type.
                            if (elementType !is Class<*>) {
                                type = GenericArrayTypeValue(elementType)
                            }
                        }
                    }
                }
            }
            return type
        }

        @JvmStatic
        fun newImageReader(width: Int, height: Int, format: Int, maxImages: Int): ReaderWrapper {
            val reader = ImageReader.newInstance(width, height, format, maxImages)
            return ReaderWrapper(reader)
        }

        @JvmStatic
        fun parameterizedType(javaClass: Class<*>, arguments: List<*>): ParameterizedTypeValue {
            val declaringClass = javaClass.declaringClass
            if (declaringClass == null) {
                return ParameterizedTypeValue(
                    javaClass, null, arguments.map { projectionToJavaType(it as TypeArgument) }
                )
            }
            if (Modifier.isStatic(javaClass.modifiers)) {
                return ParameterizedTypeValue(
                    javaClass, declaringClass, arguments.map { projectionToJavaType(it as TypeArgument) }
                )
            }
            // Arguments of the outer class follow the class's own type parameters
            val length = javaClass.typeParameters.size
            // For Outer<A>.Inner<B>, Inner has one type parameter and the arguments are [B, A]: B
            // stays on Inner, and [A] goes to the recursive call for Outer.
            val owner = parameterizedType(declaringClass, arguments.subList(length, arguments.size))
            return ParameterizedTypeValue(
                javaClass, owner, arguments.subList(0, length).map { projectionToJavaType(it as TypeArgument) }
            )
        }

        @JvmStatic
        fun logDebug(value: Any?, tag: String, format: String) {
            val fullTag = tagFor(tag)
            if (Log.isLoggable(fullTag, 3)) {
                Log.d(fullTag, String.format(format, value))
            }
        }

        @JvmStatic
        fun deleteRecursively(fileStore: FileStore, path: StorePath) {
            val children: List<*>
            try {
                children = fileStore.list(path)
            } catch (e: FileNotFoundException) {
                // A path that cannot be listed because it does not exist counts as already empty.
                return
            }
            var firstError: IOException? = null
            for (child in children) {
                val childPath = child as StorePath
                try {
                    // Directories are emptied first by the recursive call, which itself throws
                    // only after trying all of its own children.
                    if (fileStore.metadata(childPath).isDirectory) {
                        deleteRecursively(fileStore, childPath)
                    }
                    fileStore.delete(childPath)
                } catch (e: IOException) {
                    // Only the first error is kept; later ones are dropped, and the loop continues
                    // with the next child.
                    if (firstError == null) {
                        firstError = e
                    }
                }
            }
            if (firstError != null) {
                throw firstError
            }
        }
    }
}
