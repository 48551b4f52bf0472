/*
 * Lays out one settings header by emitting a Row layout node directly on the composer instead of
 * calling a Row composable. The node is opened, reused or created, given its measure policy, local
 * map, compound key and modifier, then filled with the title text, an 8 spacer and the clickable
 * settings icon, and closed. The constructor's state is not read here; it is handed to
 * StateClickModifier, so a click on the icon updates state that the caller also holds. The node
 * setters must run before the children are emitted, and endNode must come last.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.actions

import D8.e_2 as TextUnitPacking
import E0.d_2 as ComposeUtils
import Q0.a_2 as ComposedModifiers
import W8.l_2 as CompositeKeyHelper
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
import app.res.Drawable2
import app.ui.components.Spacers
import com.google.android.gms.internal.mlkit_common.a_2 as ComposeExtensions
import dimens.Dimens
import j0.T_2 as RowMeasurePolicies
import j0.rowScopeInstance
import p1.i_2 as ComposeNodeSetters
import painters.PainterResources
import ra.a_2 as ImageComposables
import strings.StringHelper
import theme.body
import typography.AppTypography
import x0.r2_2 as TextComposable
import y1.a

/**
 * Lazy-list item: the [titleRes] title in bold 16 sp, taking the row's free width, an 8 gap, then
 * the 43 settings icon, clickable through StateClickModifier [selector] (StateUpdateAction
 * [selector]: logs that settings click and sets the state to true). Variants 15 (statistics,
 * selector 7), 21 (strict_mode_cap, 11) and 23 (blocklist_and_whitelist, 12) of
 * SettingsContentLambda, which differ only in these two.
 */
class SettingsHeaderRow(
    @JvmField val state: MutableState<*>,
    private val titleRes: Int,
    private val selector: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                // The body is skipped only when the composer is skipping and the changed bits
                // masked with 0x11 equal exactly 16. For example, 0x10 gives 16 and can skip,
                // while 0x11 gives 17 and always runs the body.
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    // One companion modifier is the base for the weight, spacer and icon modifiers
                    // in this row, so each gets a fresh chain instead of the row's padded one.
                    val modifier = Modifier
                    // Only this padded, full-width chain reaches the Row node itself, through
                    // updatedModifier below.
                    val rowModifier = PaddingModifiers.l(
                        SizeModifiers.c(modifier, 1.0f),
                        Dimens.scaled(20),
                        Dimens.scaled(0)
                    )
                    val verticalAlignment = Alignment.CenterVertically
                    // Row children are laid out from the start and centered vertically.
                    val measurePolicy = RowMeasurePolicies.a(Arrangement.Start, verticalAlignment, `$composer`, 48)
                    // The compound key and the local map are read before the node starts, so the
                    // setters below get this position's values.
                    val composerImpl = `$composer` as ComposerImpl
                    val currentKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val updatedModifier = ComposedModifiers.c(`$composer`, rowModifier)
                    val nodeFactory = ComposeNodeSetters.b
                    // A reusable node needs exactly one of createNode or useNode: createNode on
                    // first insertion and useNode when an existing node is recomposed.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.W(`$composer`, measurePolicy, ComposeNodeSetters.e)
                    ComposeUtils.W(`$composer`, localMap, ComposeNodeSetters.d)
                    val keyUpdate = ComposeNodeSetters.f
                    // The key setter runs on insertion, or when the remembered value no longer
                    // matches currentKey, so an unchanged key costs no node update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != currentKey) {
                        CompositeKeyHelper.S(currentKey, composerImpl, currentKey, keyUpdate)
                    }
                    ComposeUtils.W(`$composer`, updatedModifier, ComposeNodeSetters.c)
                    // The title is looked up on every recomposition of this body, so titleRes can
                    // be any string resource the caller passes.
                    val titleText = StringHelper.stringResource(`$composer`, titleRes)
                    val titleTextStyle = AppTypography.typography.body
                    val fontWeight = FontWeight.Bold
                    // The size is packed from Dimens.spValue(16), and the weight is set to bold
                    // over the shared body style.
                    val titleTextStyle2 = TextStyle.a(
                        titleTextStyle,
                        0L,
                        TextUnitPacking.S(Dimens.spValue(16), 4294967296L),
                        fontWeight,
                        null,
                        0L,
                        null,
                        5,
                        0L,
                        null,
                        16744441
                    )
                    // A weight of 1 lets the title take all width left after the 8 spacer and the
                    // 43 icon, which pushes the icon to the end of the row.
                    TextComposable.b(
                        titleText,
                        ComposeExtensions.F(rowScopeInstance, modifier, 1.0f),
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleTextStyle2,
                        `$composer`,
                        0,
                        0,
                        65532
                    )
                    // The spacer and the icon build from the bare Modifier, so the row's padding
                    // is not applied twice.
                    Spacers.horizontal(8, modifier, `$composer`)
                    // The 43 icon is the only clickable child: StateClickModifier gets this row's
                    // state and selector, so the three header variants differ only in the action
                    // run.
                    ImageComposables.e(
                        PainterResources.painterResource(Drawable2.ic_settings_top, `$composer`, 0),
                        null,
                        ComposedModifiers.a(SizeModifiers.j(modifier, Dimens.scaled(43)), StateClickModifier(state, selector)),
                        null,
                        null,
                        0.0f,
                        null,
                        `$composer`,
                        48,
                        120
                    )
                    // This closes the node opened by startReusableNode. Leaving it out would leave
                    // the group stack unbalanced for every later sibling.
                    composerImpl.endNode()
                }
                return Unit
    }
}
