/*
 * Bundles six Compose bodies behind one function object: the constructor stores an action id and
 * up to three untyped arguments, and invoke switches on that id to decide how to cast and use
 * them. Ids 0, 1, 4 and every other id wrap the incoming Modifier in an indication-free clickable
 * whose click runs a UiClickAction built from the stored arguments, and return that modifier. Id 2
 * builds a layout node holding two strings chosen by a login flag, the second made clickable with
 * a remembered ToggleSignUpAction. Id 3 remembers a SignInLambda for a sign-in button. Ids 2 and 3
 * return Unit. Every branch works on the passed Composer, so invoke has to run during composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.dialogs

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.airbnb.mvrx.Async
import kotlinx.coroutines.CoroutineScope
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.onboarding.IntroPremiumNewViewModel
import org.syretec.dorsanix.features.onboarding.data.NewPurchasePremiumPlanDataItem
import org.syretec.dorsanix.features.signInPage.SignInPageViewModel
import app.blocker.ui2.ComposeUtils
import p1.i_2
import app.theme.AppTypography
import app.util.Dimens
import app.util2.SharedUtils
import app.util.SignInLambda
import app.util.StringResources
import app.ui.premium.ToggleSignUpAction

/**
 * p1 is cast to Modifier only by the clickable branches, and ids 2 and 3 ignore it; p3 is read
 * only by ids 2 and 3, as a bit mask that decides whether the body can be skipped.
 */
class ComposeContentLambda : (Any, Composer, Int) -> Any {
    /**
     * Ids 0, 1, 2, 3 and 4 have their own branches, and any other value falls into the last
     * clickable branch.
     */
    private val actionId: Int
    /**
     * The slots are typed Any? and cast inside each branch, so a wrong type for the chosen id
     * fails with ClassCastException only when invoke runs, not at construction.
     */
    private val firstArg: Any?
    private val secondArg: Any?
    private val thirdArg: Any?

    private constructor(
        actionId: Int,
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
    ) {
        this.actionId = actionId
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }
    /**
     * Puts stateHolder in firstArg, plansSource in secondArg and plans in thirdArg, which is the
     * order ids 0 and 1 cast them back in.
     */
    constructor(stateHolder: MutableState<Boolean>, plansSource: IntroPremiumNewViewModel, plans: MutableState<Async<NewPurchasePremiumPlanDataItem>>, actionId: Int) : this(actionId, stateHolder, plansSource, plans)
    /**
     * The second parameter is stored in thirdArg and the third in secondArg. For example, id 3
     * expects (SignInPageViewModel, CoroutineScope, Context, 3), so secondArg ends up holding the
     * Context and thirdArg the scope.
     */
    constructor(firstArg: Any?, thirdArg: Any?, secondArg: Any?, actionId: Int) : this(actionId, firstArg, secondArg, thirdArg)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Composer, p3: Int): Any {
        when (actionId) {
            // Clickable modifier without indication, backed by a remembered interaction source.
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2
                // The outer group stays open until the clickable modifier is built, and the inner
                // group wraps only the remember step. The starts and ends must pair up in reverse
                // order, or the groups recorded on later compositions will not line up with the
                // first one.
                composer.startReplaceableGroup(-337757051)
                composer.startReplaceableGroup(-1137333009)
                // Composer.Empty means this slot was never written. The interaction source is
                // created on first composition, and the same instance comes back on every
                // recomposition at this position.
                var interactionSource = composer.rememberedValue()
                if (interactionSource == Composer.Empty) {
                    interactionSource = MutableInteractionSource()
                    composer.updateRememberedValue(interactionSource)
                }
                composer.endReplaceableGroup()
                // A new UiClickAction is built on every call. With id 0 it flips the Boolean in
                // firstArg and may select the default plan.
                val clickableModifier = modifier.clickable(
                    interactionSource = interactionSource as MutableInteractionSource,
                    indication = null,
                    onClick = UiClickAction(
                        firstArg as MutableState<Boolean>,
                        secondArg as IntroPremiumNewViewModel,
                        thirdArg as MutableState<Async<NewPurchasePremiumPlanDataItem>>,
                        0
                    )
                )
                composer.endReplaceableGroup()
                return clickableModifier
            }
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2
                composer.startReplaceableGroup(-337757051)
                composer.startReplaceableGroup(-1137333009)
                var interactionSource = composer.rememberedValue()
                if (interactionSource == Composer.Empty) {
                    interactionSource = MutableInteractionSource()
                    composer.updateRememberedValue(interactionSource)
                }
                composer.endReplaceableGroup()
                // Differs from id 0 only in two ways: plans is passed as read-only State, and the
                // handler uses id 1, which also logs an analytics event on each click.
                val clickableModifier = modifier.clickable(
                    interactionSource = interactionSource as MutableInteractionSource,
                    indication = null,
                    onClick = UiClickAction(
                        firstArg as MutableState<Boolean>,
                        secondArg as IntroPremiumNewViewModel,
                        thirdArg as State<Async<NewPurchasePremiumPlanDataItem>>,
                        1
                    )
                )
                composer.endReplaceableGroup()
                return clickableModifier
            }
            2->{
                val composer = p2
                val intValue = p3
                // The body is skipped only when bit 0 of p3 is clear, bit 4 is set and the
                // composer reports skipping. For example, p3 = 16 with skipping true jumps to the
                // group end, while p3 = 17 or p3 = 0 always runs the body.
                if ((intValue and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val verticalAlignment = Alignment.CenterVertically
                    val horizontalArrangement = Arrangement.Center
                    val modifier = Modifier.fillMaxWidth(1f).padding(vertical = Dimens.sdp(16))
                    // The flag is read on each composition, and it picks both strings below.
                    val isLoginMode = firstArg as MutableState<Boolean>
                    val thirdState = thirdArg as MutableState<*>
                    val secondState = secondArg as MutableState<*>

                    // Row layout node
                    val measurePolicy = j0.T_2.a(horizontalArrangement, verticalAlignment, composer, 54)
                    // The key hash, the composition locals and the materialized modifier are read
                    // before startReusableNode, so they belong to the surrounding group, not to
                    // the node.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = Q0.a_2.c(composer, modifier)
                    val factory = i_2.b
                    composer.startReusableNode()
                    // inserting is true the first time this position is composed, so a new node is
                    // created then; on recomposition the existing node is reused instead.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    E0.d_2.W(composer, measurePolicy, i_2.e)
                    E0.d_2.W(composer, localMap, i_2.d)
                    val setCompositeKeyHash = i_2.f
                    // The key hash step runs on first insertion, or when the remembered value no
                    // longer equals the current compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        W8.l_2.S(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    E0.d_2.W(composer, materialized, i_2.c)

                    // When isLoginMode is true, the strings are dont_have_account and then
                    // sign_up. When it is false, they are already_have_an_account and then login.
                    val text1 = StringResources.stringResource(
                        composer, if (isLoginMode.value) R.string.dont_have_account else R.string.already_have_an_account)
                    val typography = AppTypography
                    val style1 = typography.bodyMedium.copy(
                        color = E0.bridgeValue(composer) { SharedUtils.getThemeColor(R.color.black) },
                        fontSize = Dimens.ssp(14).sp,
                        fontWeight = FontWeight.Normal
                    )
                    x0.r2_2.b(text1, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style1, composer, 0, 0, 65534)
                    E0.bridge(composer) { Spacer(Modifier.width(Dimens.sdp(8))) }
                    val text2 = StringResources.stringResource(
                        composer, if (isLoginMode.value) R.string.sign_up else R.string.login
                    )
                    val style2 = typography.bodyMedium.copy(
                        color = E0.bridgeValue(composer) { SharedUtils.getThemeColor(R.color.color_803FF1) },
                        fontSize = Dimens.ssp(14).sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The toggle is created only while the slot is empty, with no changed()
                    // checks. Later recompositions keep the first ToggleSignUpAction and the three
                    // state objects it captured.
                    composer.startReplaceableGroup(-1819162999)
                    var toggle = composer.rememberedValue()
                    if (toggle == Composer.Empty) {
                        toggle = ToggleSignUpAction(thirdState, secondState, isLoginMode, 4)
                        composer.updateRememberedValue(toggle)
                    }
                    composer.endReplaceableGroup()
                    x0.r2_2.b(
                        text2, Modifier.clickable(onClick = toggle as () -> Unit), 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, style2, composer, 0, 0, 65532
                    )
                    // Closes the node opened by startReusableNode; every node opened here needs
                    // exactly one endNode.
                    composer.endNode()
                }
                return Unit
            }
            3->{
                // These casts match the swapped order of the second constructor: the view model
                // sits in firstArg, the Context in secondArg and the scope in thirdArg.
                val context = secondArg as Context
                val coroutineScope = thirdArg as CoroutineScope
                val p0 = firstArg as SignInPageViewModel
                val composer = p2
                val intValue = p3
                if ((intValue and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-82893159)
                    // Uses the non-short-circuit or so that all three changed() calls run every
                    // time. Each call records its value in its own slot, and skipping one would
                    // shift the slots on later compositions.
                    val z = composer.changed(p0
                    ) or composer.changed(coroutineScope
                    ) or composer.changed(context)
                    var signIn = composer.rememberedValue()
                    // A new SignInLambda is stored on first composition or when any input differs.
                    // For example, a new Context instance makes changed(context) true, so the
                    // lambda is rebuilt around it.
                    if (z || signIn == Composer.Empty) {
                        signIn = SignInLambda(
                            p0, coroutineScope,
                            context, 7
                        )
                        composer.updateRememberedValue(signIn)
                    }
                    composer.endReplaceableGroup()

                    E0.bridge(composer) {
                        ComposeUtils.GoogleSignInButton(signIn as () -> Unit)
                    }

                }
                return Unit
            }
            4 -> {
                val modifier = p1 as Modifier
                val composer = p2
                composer.startReplaceableGroup(-337757051)
                composer.startReplaceableGroup(-1137333009)
                var interactionSource = composer.rememberedValue()
                if (interactionSource == Composer.Empty) {
                    interactionSource = MutableInteractionSource()
                    composer.updateRememberedValue(interactionSource)
                }
                composer.endReplaceableGroup()
                val clickableModifier = modifier.clickable(
                    interactionSource = interactionSource as MutableInteractionSource,
                    indication = null,
                    onClick = UiClickAction(4, firstArg as MutableState<*>, thirdArg as List<*>, secondArg as Context)
                )
                composer.endReplaceableGroup()
                return clickableModifier
            }
            else -> {
                val modifier = p1 as Modifier
                val composer = p2
                composer.startReplaceableGroup(-337757051)
                composer.startReplaceableGroup(-1137333009)
                var interactionSource = composer.rememberedValue()
                if (interactionSource == Composer.Empty) {
                    interactionSource = MutableInteractionSource()
                    composer.updateRememberedValue(interactionSource)
                }
                composer.endReplaceableGroup()
                // Reached for any id other than 0–4. thirdArg must be a Context, and secondArg
                // must be a State whose value is a List, because that is what the handler's id 5
                // reads.
                val clickableModifier = modifier.clickable(
                    interactionSource = interactionSource as MutableInteractionSource,
                    indication = null,
                    onClick = UiClickAction(5, firstArg as MutableState<*>, thirdArg as Context, secondArg as State<*>)
                )
                composer.endReplaceableGroup()
                return clickableModifier
            }

        }
    }
}
