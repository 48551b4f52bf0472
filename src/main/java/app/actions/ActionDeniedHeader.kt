/*
 * Draws one lazy-list header row as a function object that the list calls with its item scope,
 * composer and changed flags. It builds the row node by hand. The measure policy, composition
 * locals, compound key and modifier are set on the node in that order. The title text, a gap and
 * the clickable close icon are then emitted inside the node before it ends. The only state is the
 * MutableState passed in, which the remembered close handler captures, so a new state object
 * yields a new handler.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.actions

import D8.e_2 as TextUnitPacking
import E0.d_2 as ComposeUtils
import Q0.a_2 as ComposedModifiers
import W8.l_2 as CompositeKeyHelper
import androidx.compose.foundation.a_2 as ClickableModifiers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.a_2 as PaddingModifiers
import androidx.compose.foundation.layout.c_2 as SizeModifiers
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.res.Color
import app.res.Drawable2
import colors.ColorResources
import com.google.android.gms.internal.mlkit_common.a_2 as ComposeExtensions
import dimens.Dimens
import j0.T_2 as RowMeasurePolicies
import j0.rowScopeInstance
import p1.i_2 as ComposeNodeSetters
import painters.PainterResources
import ra.a_2 as ImageComposables
import res.StringResources
import strings.StringHelper
import theme.body
import typography.AppTypography
import x0.r2_2 as TextComposable
import y1.a

/**
 * Lazy-list item: the action_denied title in bold 22 sp, color_803FF1, on at most one line, then
 * an 8 gap and the 24 close icon; clicking the icon runs StateUpdateAction 2 (logs the referral
 * back event and sets the state to false). Variant 18 of SettingsContentLambda, the header item
 * of app.buddy.ui.LazyColumnContent.
 */
class ActionDeniedHeader(@JvmField val state: MutableState<*>) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The lazy list calls this on each composition of the item; it returns nothing useful and
     * works only through the composer it is handed.
     */
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                // The changed flags arrive boxed, so they are unboxed through Number before the
                // skip test reads them.
                val `$changed` = (p3 as Number).toInt()
                // When the flags report no changed input and the composer is skipping, the earlier
                // output is kept and no part of the row is rebuilt.
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    // Vertical centering keeps the one-line title and the 24 close icon on the
                    // same middle line.
                    val verticalAlignment = Alignment.CenterVertically
                    // The bare Modifier is the base of every child modifier below, so no child
                    // inherits the row's padding or width.
                    val modifier = Modifier
                    // The row first fills the full width (fraction 1.0), then takes the scaled
                    // paddings 19, 21, 13 and 0.
                    val rowModifier = PaddingModifiers.n(
                        SizeModifiers.c(modifier, 1.0f),
                        Dimens.scaled(19),
                        Dimens.scaled(21),
                        Dimens.scaled(13),
                        Dimens.scaled(0)
                    )
                    // The row's measure policy comes from the start arrangement and the vertical
                    // alignment; it is the first property set on the node.
                    val measurePolicy = RowMeasurePolicies.a(Arrangement.Start, verticalAlignment, `$composer`, 48)
                    val composerImpl = `$composer` as ComposerImpl
                    // The compound key hash for this position is read before the node starts so it
                    // can be written to the node below.
                    val currentKey = composerImpl.compoundKeyHash
                    // The current composition locals are captured here and set on the node second.
                    val localMap = composerImpl.currentCompositionLocalMap
                    val updatedModifier = ComposedModifiers.c(`$composer`, rowModifier)
                    val nodeFactory = ComposeNodeSetters.b
                    // This opens the row node that endNode closes at the end of the branch;
                    // everything emitted in between becomes the row's children.
                    composerImpl.startReusableNode()
                    // A new node is made from the factory only while inserting; on later passes
                    // the existing node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // Each W call sets one node property through its setter: measure policy, then
                    // locals, and later the modifier.
                    ComposeUtils.W(`$composer`, measurePolicy, ComposeNodeSetters.e)
                    ComposeUtils.W(`$composer`, localMap, ComposeNodeSetters.d)
                    val keyUpdate = ComposeNodeSetters.f
                    // The key is written only when inserting or when the remembered value differs
                    // from the current hash, so an unchanged node is left alone.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != currentKey) {
                        CompositeKeyHelper.S(currentKey, composerImpl, currentKey, keyUpdate)
                    }
                    ComposeUtils.W(`$composer`, updatedModifier, ComposeNodeSetters.c)
                    val actionText = StringHelper.stringResource(`$composer`, StringResources.action_denied)
                    val actionTextStyle = AppTypography.typography.body
                    val fontWeight = FontWeight.Bold
                    // The title style is the body style copied with a size of 22 sp and bold
                    // weight.
                    val actionTextStyle2 = TextStyle.a(
                        actionTextStyle,
                        0L,
                        TextUnitPacking.S(Dimens.spValue(22), 4294967296L),
                        fontWeight,
                        null,
                        0L,
                        null,
                        5,
                        0L,
                        null,
                        16744441
                    )
                    // The colour is passed to the text call separately rather than through the
                    // copied style.
                    val deniedTextColor = ColorResources.colorResource(`$composer`, Color.color_803FF1)
                    // The title gets weight 1.0 in the row scope, so it takes whatever width the
                    // gap and the icon leave.
                    TextComposable.b(
                        actionText,
                        ComposeExtensions.F(rowScopeInstance, modifier, 1.0f),
                        deniedTextColor,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        actionTextStyle2,
                        `$composer`,
                        0,
                        3120,
                        55288
                    )
                    // An 8 gap separates the weighted title from the 24 close icon.
                    j0.c_2.a(`$composer`, SizeModifiers.j(modifier, Dimens.scaled(8)))
                    // The close icon's painter is loaded before the remember group opens.
                    val closeIconDrawable = PainterResources.painterResource(Drawable2.ic_close_purple_bg, `$composer`, 0)
                    val closeIconModifier = SizeModifiers.j(modifier, Dimens.scaled(24))
                    // A fixed-key group brackets the remembered click handler, so its slot sits at
                    // the same position across recompositions.
                    composerImpl.startReplaceGroup(1893534180)
                    // The state is held in a local so the change check and the new handler both
                    // see the same object.
                    val capturedState = state
                    // The handler is rebuilt only on first composition or when the state object
                    // itself changes. Otherwise the stored StateUpdateAction is reused, and the
                    // clickable sees the same lambda instance.
                    val stateChanged = composerImpl.changed(capturedState)
                    // On first composition this slot holds Composer.Empty, which forces the
                    // handler to be built.
                    var rememberedClick = composerImpl.rememberedValue()
                    if (stateChanged || rememberedClick === Composer.Empty) {
                        rememberedClick = StateUpdateAction(capturedState, 2)
                        composerImpl.updateRememberedValue(rememberedClick)
                    }
                    // The remembered slot is untyped, so the stored action is cast back to a
                    // no-argument function for the clickable.
                    @Suppress("UNCHECKED_CAST")
                    val onCloseClick = rememberedClick as () -> Unit
                    // This end closes the remember group before the image is emitted, so the image
                    // stays outside that group.
                    composerImpl.endReplaceGroup()
                    // The close icon has no content description, and its clickable modifier runs
                    // the remembered handler.
                    ImageComposables.e(
                        closeIconDrawable,
                        null,
                        ClickableModifiers.f(closeIconModifier, false, null, onCloseClick, 7),
                        null,
                        null,
                        0.0f,
                        null,
                        `$composer`,
                        48,
                        120
                    )
                    // This closes the row node opened by startReusableNode, after all three
                    // children are emitted.
                    composerImpl.endNode()
                }
                return Unit
    }
}
