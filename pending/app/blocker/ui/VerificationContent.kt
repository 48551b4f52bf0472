/*
 * Draws one of three layouts chosen by `mode`, which is fixed by the constructor used. Mode 0 lays
 * out a column with a title and subtitle. Below them it shows either a progress row, while
 * `sendingState` is true, or a code field, an optional error line and a dismiss/verify button row.
 * Mode 1 draws a card whose content is a new mode 0 instance built from the same states and
 * callbacks. Any other mode passes a cached `ItemListContent` to `a.a_2.d`. The `MutableState`
 * fields are shared with `StateUpdater`, `VerifyAndAddAction` and `ItemListContent`, so values
 * written by those handlers are what the next `invoke` reads.
 */
package app.blocker.ui
import E0.*
import D1.*
import y1.*
import x0.*
import p1.*
import O0.*

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.util2.SharedUtils
import components.StateContent
import handlers.StateUpdater
import lists.ItemListContent
import org.syretec.dorsanix.R

/**
 * Composable content with three modes: 0 is the forgot-pattern code entry,
 * 1 wraps mode 0 in a card and 2 shows a list.
 */
@Suppress("UNCHECKED_CAST")
class VerificationContent : (E0.l_2, Int) -> Unit {
    /**
     * Selects the branch in `invoke`. The eight-argument constructor always sets 2, so that
     * instance takes the list branch.
     */
    val mode: Int
    val sendingState: MutableState<Any?>
    /**
     * Holds `onDismiss` for modes 0 and 1, or the item `ArrayList` for the list mode. `invoke`
     * casts it by mode, so the stored type must match the mode value.
     */
    val dismissOrItems: Any
    /**
     * Holds `onVerified` for modes 0 and 1, or the `y1.E_2` text for the list mode.
     */
    val verifiedOrText: Any
    val codeState: MutableState<Any?>
    /**
     * Holds `validateCode` for modes 0 and 1, or the `O0.s_2` snapshot for the list mode.
     */
    val validatorOrSnapshot: Any
    /**
     * Read as a `Boolean` in mode 0. When true, the field shows its error state and the message
     * line appears.
     */
    val codeErrorState: MutableState<Any?>
    val errorMessageState: MutableState<Any?>
    /**
     * Read as a `Boolean`. The verify button is enabled only while it is false.
     */
    val verifyingState: MutableState<Any?>

    /**
     * Builds the list-mode instance. Items, text and snapshot go into the shared `Any` fields, and
     * `mode` is forced to 2.
     */
    constructor(
        sendingState: MutableState<Any?>,
        codeState: MutableState<Any?>,
        codeErrorState: MutableState<Any?>,
        errorMessageState: MutableState<Any?>,
        verifyingState: MutableState<Any?>,
        snapshot: O0.s_2,
        items: ArrayList<*>,
        text: y1.E_2
    ) {
        mode = 2
        this.sendingState = sendingState
        dismissOrItems = items
        verifiedOrText = text
        this.codeState = codeState
        validatorOrSnapshot = snapshot
        this.codeErrorState = codeErrorState
        this.errorMessageState = errorMessageState
        this.verifyingState = verifyingState
    }

    /**
     * Builds a mode 0 or mode 1 instance. Mode 1 passes these same arguments on, with `mode` 0, to
     * create its inner content.
     */
    constructor(
        sendingState: MutableState<Any?>,
        codeState: MutableState<Any?>,
        codeErrorState: MutableState<Any?>,
        errorMessageState: MutableState<Any?>,
        onDismiss: () -> Unit,
        validateCode: (String) -> Boolean,
        onVerified: () -> Unit,
        verifyingState: MutableState<Any?>,
        mode: Int
    ) {
        this.mode = mode
        this.sendingState = sendingState
        this.codeState = codeState
        this.codeErrorState = codeErrorState
        this.errorMessageState = errorMessageState
        dismissOrItems = onDismiss
        validatorOrSnapshot = validateCode
        verifiedOrText = onVerified
        this.verifyingState = verifyingState
    }

    /**
     * Copies every field into locals before branching, so each branch only casts what its mode
     * stored.
     */
    override fun invoke(composer: E0.l_2, changed: Int) {
        val mode = this.mode
        // Marker compared with `L()` results. A match means nothing has been stored yet, so a
        // handler must be built and stored with `g0`.
        val empty = E0.k_2.a
        val sending: State<Any?> = sendingState
        val second = validatorOrSnapshot
        val first = dismissOrItems
        val third = verifiedOrText
        when (mode) {
            0 -> {
                // When the low two bits of `changed` equal 2 and `C()` returns true, `Q()` runs
                // and nothing is drawn.
                if ((changed and 3) == 2) {
                    val skipping = composer as E0.p_2
                    if (skipping.C()) {
                        skipping.Q()
                        return
                    }
                }
                // 24 is reused as the column padding, the height of two spacers and the progress
                // indicator size.
                val padding = 24f
                val base = Q0.l_2.a
                val columnModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.a_2.k(base, padding), 1.0f
                )
                val alignment = Q0.b_2.Z
                val onDismiss = first as () -> Unit
                val validateCode = second as (String) -> Boolean
                val onVerified = third as () -> Unit
                val columnPolicy = j0.s_2.a(j0.i_2.c, alignment, composer, 48)
                val impl = composer as E0.p_2
                val keyHash = impl.P
                val localMap = impl.m()
                val materialized = Q0.a_2.c(composer, columnModifier)
                val nodeFactory = p1.i_2.b
                // The column is set up by `a0()` first, then `l(nodeFactory)` when `impl.O` is
                // true, else `j0()`. Policy, locals and modifier then go through `E0.d_2.W`. The
                // key-hash setter runs only when `impl.O` is true or `L()` differs from `keyHash`.
                impl.a0()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.j0()
                }
                val setPolicy = p1.i_2.e
                E0.d_2.W(composer, columnPolicy, setPolicy)
                val setLocals = p1.i_2.d
                E0.d_2.W(composer, localMap, setLocals)
                val setKeyHash = p1.i_2.f
                if (impl.O || impl.L() != keyHash) {
                    W8.l_2.S(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = p1.i_2.c
                E0.d_2.W(composer, materialized, setModifier)

                // Title from `R.string.forgot_pattern` at size 20, with a fixed theme colour.
                val title = r5.a_2.M(composer, R.string.forgot_pattern)
                val titleWeight = D1.u_2.Q
                val titleSize = D8.e_2.M(20)
                x0.r2_2.b(
                    title, null, SharedUtils.getThemeColor(composer, R.color.color_14213D), titleSize, titleWeight, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
                )
                val spacing = 16f
                j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(base, spacing))
                // Subtitle from `R.string.verification_code_sent` at size 14, with `J1.i_2(3)`
                // passed as well.
                val subtitle = r5.a_2.M(composer, R.string.verification_code_sent)
                val subtitleSize = D8.e_2.M(14)
                x0.r2_2.b(
                    subtitle, null, SharedUtils.getThemeColor(composer, R.color.color_53658C), subtitleSize, null, 0L,
                    null, J1.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130546
                )
                j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(base, padding))

                // `sendingState` must hold a `Boolean`. While it is true, only the progress row is
                // shown, with no field and no buttons.
                if (sending.value as Boolean) {
                    // Each `W(...)` call in this method is closed later by a `p(false)`. The row
                    // and column set-ups are closed by `p(true)`. These calls must stay balanced
                    // when branches are edited.
                    impl.W(-1376527287)
                    x0.Y0_2.a(
                        androidx.compose.foundation.layout.c_2.j(base, padding),
                        SharedUtils.getThemeColor(composer, R.color.color_803FF1), 2f, 0L, 0, composer, 390, 24
                    )
                    j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(base, spacing))
                    val sendingSize = D8.e_2.M(14)
                    x0.r2_2.b(
                        "Sending verification code...", null, SharedUtils.getThemeColor(composer, R.color.color_53658C),
                        sendingSize, null, 0L, null, J1.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 130546
                    )
                    j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(base, spacing))
                    impl.p(false)
                } else {
                    impl.W(-1375722930)
                    val code = codeState
                    // `codeState` must hold a `String`. It is the text shown in the field and the
                    // value `VerifyAndAddAction` later checks.
                    val codeValue = code.value as String
                    val fieldModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                    val keyboardOptions = r0.T_2(123)
                    val codeError = codeErrorState
                    val hasError = codeError.value as Boolean
                    val fieldColors = x0.R1_2.f(
                        0L, 0L, 0L, SharedUtils.getThemeColor(composer, R.color.color_803FF1),
                        SharedUtils.getThemeColor(composer, R.color.color_D9D9D9), 0L, 0L, composer, 2097055
                    )
                    impl.W(-1014208575)
                    // The change handler is built once and then reused. There is no key check
                    // here, so later recompositions keep the `StateUpdater` built with the first
                    // `code` and `codeError` states.
                    var codeChangeHandler = impl.L()
                    if (codeChangeHandler == empty) {
                        codeChangeHandler = StateUpdater(code, codeError, 1)
                        impl.g0(codeChangeHandler)
                    }
                    val onCodeChange = codeChangeHandler as (Any?) -> Unit
                    impl.p(false)
                    // The field receives the current code, the cached handler, `hasError` and
                    // `VerificationSingletons.fieldContent`.
                    x0.S0_2.b(
                        codeValue, onCodeChange, fieldModifier, false, null, VerificationSingletons.fieldContent, null,
                        null, hasError, null, keyboardOptions, null, true, 0, 0, null, fieldColors, composer,
                        1573296, 24960, 502712
                    )
                    impl.W(-1014176572)
                    // Reads `codeErrorState` again to decide whether to draw the message line
                    // under the field.
                    val showError = codeError.value as Boolean
                    val errorMessage = errorMessageState
                    if (showError) {
                        val messageText = errorMessage.value as String
                        val colorSchemeLocal = x0.M_2.a
                        // The error line takes its colour from the `x0.M_2.a` local and its style
                        // from `x0.t2_2.b`, not from `SharedUtils` theme colours.
                        val errorColor = (impl.k(colorSchemeLocal) as x0.K_2).b()
                        val messageStyle = (impl.k(x0.t2_2.b) as x0.s2_2).l
                        x0.r2_2.b(
                            messageText, androidx.compose.foundation.layout.a_2.o(base, 8f, 4f, 0.0f, 0.0f, 12),
                            errorColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer,
                            48, 0, 65528
                        )
                    }
                    impl.p(false)
                    j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(base, padding))

                    // The button row is set up in the same order as the column above, reusing the
                    // same setters and node factory.
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                    val rowPolicy = j0.T_2.a(j0.i_2.f, Q0.b_2.M, composer, 6)
                    val rowKeyHash = impl.P
                    val rowLocalMap = impl.m()
                    val rowMaterialized = Q0.a_2.c(composer, rowModifier)
                    impl.a0()
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.j0()
                    }
                    E0.d_2.W(composer, rowPolicy, setPolicy)
                    E0.d_2.W(composer, rowLocalMap, setLocals)
                    if (impl.O || impl.L() != rowKeyHash) {
                        W8.l_2.S(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    E0.d_2.W(composer, rowMaterialized, setModifier)

                    val rowScope = j0.V_2.a
                    // Both buttons get the same `F(rowScope, base, 1.0f)` modifier and an 8-corner
                    // shape, with a `c_2.m` spacer of 16 between them.
                    val dismissModifier = com.google.android.gms.internal.mlkit_common.a_2.F(rowScope, base, 1.0f)
                    val dismissColors = x0.C_2.c(X0.y_2.h, SharedUtils.getThemeColor(composer, R.color.color_14213D), composer, 4, 0)
                    val corner = 8f
                    // Dismiss button. It calls the `onDismiss` callback passed to the constructor
                    // directly.
                    x0.d0_2.h(
                        onDismiss, dismissModifier, q0.g.b(corner), dismissColors,
                        VerificationSingletons.dismissContent, composer, 805306368, 348
                    )
                    j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.m(base, spacing))
                    val verifyModifier = com.google.android.gms.internal.mlkit_common.a_2.F(rowScope, base, 1.0f)
                    val verifyColors = x0.C_2.a(
                        SharedUtils.getThemeColor(composer, R.color.color_803FF1),
                        SharedUtils.getThemeColor(composer, R.color.white), 0L, composer, 0, 12
                    )
                    val verifyShape = q0.g.b(corner)
                    val verifying = verifyingState
                    // Example: once `VerifyAndAddAction` accepts a six-character code and sets
                    // `verifyingState` to true, this button stays disabled. Only a rejected code
                    // sets the state back to false.
                    val verifyEnabled = !(verifying.value as Boolean)
                    impl.W(-2089106362)
                    // The action is rebuilt only when `impl.f` reports a change in `validateCode`
                    // or `onVerified`, or when nothing is cached. The state objects are not part
                    // of this check.
                    val inputsChanged = impl.f(validateCode) or impl.f(onVerified)
                    var verifyAction = impl.L()
                    if (inputsChanged || verifyAction == empty) {
                        verifyAction = VerifyAndAddAction(validateCode, onVerified, code, verifying, codeError, errorMessage)
                        impl.g0(verifyAction)
                    }
                    val onVerify = verifyAction as () -> Unit
                    impl.p(false)
                    // The button content comes from `StateContent(verifying, 5)`, so it also reads
                    // `verifyingState`.
                    x0.d0_2.c(
                        onVerify, verifyModifier, verifyEnabled, null, null, verifyShape, null, verifyColors, null,
                        M0.h_2.b(-311924850, StateContent(verifying, 5), composer), composer, 805306368, 344
                    )
                    // `p(true)` closes the row, and `p(false)` closes the non-sending branch
                    // opened at `W(-1375722930)`.
                    impl.p(true)
                    impl.p(false)
                }
                // Closes the column opened by `a0()` at the start of mode 0.
                impl.p(true)
            }
            1 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as E0.p_2
                    if (skipping.C()) {
                        skipping.Q()
                        return
                    }
                }
                // The card uses a 16-corner shape and the white theme colour, with 8f passed as
                // well.
                val cardShape = q0.g.b(16f)
                val cardColor = SharedUtils.getThemeColor(composer, R.color.white)
                val onDismiss = first as () -> Unit
                val validateCode = second as (String) -> Boolean
                val onVerified = third as () -> Unit
                val verifying = verifyingState
                x0.d0_2.d(
                    null, cardShape, cardColor, null, 8f,
                    M0.h_2.b(
                        -149407712,
                        VerificationContent(sendingState, codeState, codeErrorState, errorMessageState, onDismiss, validateCode, onVerified, verifying, 0),
                        composer
                    ),
                    composer, 1769472, 25
                )
            }
            else -> {
                // These casts run before the skip check, so they happen even when the call is
                // skipped.
                val text = third as y1.E_2
                val items = first as ArrayList<*>
                if ((changed and 3) == 2) {
                    val skipping = composer as E0.p_2
                    if (skipping.C()) {
                        skipping.Q()
                        return
                    }
                }
                val impl = composer as E0.p_2
                impl.W(2146743498)
                // The list content is rebuilt when `sending` or `text` changes by `impl.f`, or
                // `items` changes by `impl.h`, or when nothing is cached.
                val inputsChanged = impl.f(sending) or impl.h(items) or impl.f(text)
                val snapshot = second as O0.s_2
                var listContent = impl.L()
                if (inputsChanged || listContent == empty) {
                    val created = ItemListContent(sendingState, codeState, codeErrorState, errorMessageState, verifyingState, snapshot, items, text)
                    impl.g0(created)
                    listContent = created
                }
                val content = listContent as (Any?) -> Unit
                impl.p(false)
                // The cached `ItemListContent` is passed, together with `Q0.l_2.a` and
                // default-style arguments, as the content of `a.a_2.d`.
                a.a_2.d(Q0.l_2.a, null, null, null, null, null, false, content, impl, 6, 254)
            }
        }
    }
}
