/*
 * Draws one of five kinds of landing-page content from a single invoke entry point, chosen by
 * kind. The five are: a message with cancel and yes actions, a row of bottom navigation items, a
 * camera-permission panel, an app row with icon, names and delete action, and a call to x0.r0_2.a
 * with a cached click handler and DialogContentLambda content. The three untyped fields carry each
 * branch's arguments and are cast back to the types that branch expects, so the values stored must
 * match kind. Every branch has the same shape: a skip test on changed, then layout nodes opened
 * with impl.a0, impl.l or impl.j0 and E0.d_2.W calls. Click handlers are held in the composer slot
 * and rebuilt only when their inputs report a change, and nodes are closed in reverse order of
 * opening.
 */
package Fc
import E0.*
import D1.*
import y1.*
import x0.*
import m5.*
import p1.*

import Ab.UiActionHandler
import Eb.NavigationAction
import Eb.StateResetAction
import Gc.AppColors
import Gc.AppTypography
import Hb.HomeNavTarget
import Lc.Dimens
import app.onboarding.premium.BlockerHelpers
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.res.ColorRes
import app.res.DrawableRes
import app.res.StringResources
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel
import org.syretec.dorsanix.features.landingPage.data.BottomNavItemDataModel
import app.blocker.ui3.LauncherLambda
import app.buddy.ui.CallbackLambda
import app.blocklist.ui.DialogContentLambda

/**
 * Composable content shared by several landing page screens; [kind] selects which content is drawn.
 */
class LandingPageComposables(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : pa.e_2<Any?, Any?, Any?> {

    /**
     * Fixes kind at 4, which sends the instance to the else branch of invoke. The stored order
     * differs from the parameter order: firstState goes into first, secondState into second and
     * onConfirm into third, and the else branch casts them back in that same field order.
     */
    constructor(onConfirm: pa.a_2<*>, secondState: E0.d0_2<*>, firstState: E0.d0_2<*>) :
        this(firstState, secondState, onConfirm, 4)

    /**
     * Each branch casts composerParam to E0.l_2 and changed to Number, and returns ba.z_2.a
     * whether it drew or not. Because first, second and third are cast to per-branch types, an
     * instance built with arguments that do not fit its kind throws ClassCastException on its
     * first call.
     */
    override fun invoke(composerParam: Any?, changed: Any?): Any? {
        // Kinds 0 to 3 have their own branch; any other value, including the 4 set by the
        // secondary constructor, reaches else.
        when (kind) {
            0 -> {
                val composer = composerParam as E0.l_2
                // When the low two bits of changed equal 2 and impl.C() returns true, only
                // impl.Q() runs and nothing below is emitted. For example, changed 6 gives 6 and 3
                // = 2, so the outcome depends on impl.C(); changed 7 gives 3, and the content is
                // always drawn.
                if ((((changed as Number).toInt()) and 3) == 2 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    val centerHorizontally = Q0.b_2.Z
                    val modifier = Q0.l_2.a
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val padding = 16f
                    // The modifier is built from the inside out: fullWidth is wrapped by the call
                    // with the 16f value, then by the foundation a_2.b call with X0.y_2.e and
                    // q0.g.b(15), and last by the call with 24f. Each step wraps the previous
                    // result, so their order is part of the result.
                    val contentModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.k(fullWidth, padding),
                            X0.y_2.e,
                            q0.g.b(15)
                        ),
                        24f
                    )
                    // Kind 0 reads first as the message String, second as the dialog state passed
                    // to both handlers and third as the callback that only the yes handler
                    // receives.
                    val message = first as String
                    val dialogState = second as E0.d0_2<Any?>
                    val onConfirm = third as pa.a_2<*>
                    val columnPolicy = j0.s_2.a(j0.i_2.c, centerHorizontally, composer, 48)
                    val impl = composer as E0.p_2
                    // A layout node opens here. keyHash and locals are read before impl.a0(); then
                    // impl.l(constructor) runs when impl.O is true and impl.j0() otherwise. After
                    // that, the policy, locals, key hash and materialized modifier are written
                    // through the p1.i_2 setter values, and every nested node below repeats these
                    // steps in this order.
                    val keyHash = impl.P
                    val locals = impl.m()
                    val materialized = Q0.a_2.c(composer, contentModifier)
                    val constructor = p1.i_2.b
                    impl.a0()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.j0()
                    }
                    val setMeasurePolicy = p1.i_2.e
                    E0.d_2.W(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = p1.i_2.d
                    E0.d_2.W(composer, locals, setLocals)
                    val setKeyHash = p1.i_2.f
                    // W8.l_2.S writes the key hash only when impl.O is true or the value returned
                    // by impl.L() differs from keyHash, so a pass where they match leaves it
                    // untouched.
                    if (impl.O || impl.L() != keyHash) {
                        W8.l_2.S(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = p1.i_2.c
                    E0.d_2.W(composer, materialized, setModifier)
                    // This impl.W key is closed at once by impl.p(false) with nothing between.
                    // Throughout the file each impl.W(key) is followed by its own impl.p(false),
                    // and each impl.a0() by an impl.p(true), properly nested, so edits must keep
                    // these calls paired.
                    impl.W(575435761)
                    impl.p(false)
                    val typographyLocal = x0.t2_2.b
                    val messageBase = (impl.k(typographyLocal) as x0.s2_2).e
                    val textWeight = D1.u_2.L
                    // The style is built from the e entry of the typography read through
                    // x0.t2_2.b, with size D8.e_2.M(18) and weight D1.u_2.L; the cancel and yes
                    // styles use the same call but pass 3 where this one passes 5.
                    val messageStyle = y1.M_2.a(
                        messageBase, 0L, D8.e_2.M(18), textWeight, null, 0L, null, 5, 0L, null, 16744441
                    )
                    x0.r2_2.b(
                        message, null, AppColors.n, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        messageStyle, composer, 384, 0, 65530
                    )
                    // An element made from a full-width modifier and 18f sits between the message
                    // and the action row.
                    j0.c_2.a(
                        composer,
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 18f
                        )
                    )
                    // The action row is a second node nested inside the column. It reuses the
                    // constructor and the four setter values read for the column, and it is closed
                    // by the second impl.p(true) at the end of this branch.
                    val rowArrangement = j0.i_2.b
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val rowPolicy = j0.T_2.a(rowArrangement, Q0.b_2.M, composer, 6)
                    val rowKeyHash = impl.P
                    val rowLocals = impl.m()
                    val rowMaterialized = Q0.a_2.c(composer, rowModifier)
                    impl.a0()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.j0()
                    }
                    E0.d_2.W(composer, rowPolicy, setMeasurePolicy)
                    E0.d_2.W(composer, rowLocals, setLocals)
                    if (impl.O || impl.L() != rowKeyHash) {
                        W8.l_2.S(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    E0.d_2.W(composer, rowMaterialized, setModifier)
                    impl.W(1885112207)
                    // The cancel handler lives in the composer slot. It is rebuilt as
                    // StateResetAction(dialogState, 6) and stored through impl.g0 only when
                    // impl.f(dialogState) is true or the slot still holds E0.k_2.a, as it does on
                    // the first pass; otherwise the earlier object is reused.
                    val stateChanged = impl.f(dialogState)
                    var cancelAction = impl.L()
                    val empty = E0.k_2.a
                    if (stateChanged || cancelAction === empty) {
                        cancelAction = StateResetAction(dialogState, 6)
                        impl.g0(cancelAction)
                    }
                    val onCancel = cancelAction as pa.a_2<*>
                    impl.p(false)
                    // Cancel and yes are plain texts made clickable by the foundation a_2.f call
                    // with their cached handler; cancel is drawn in AppColors.q and yes in
                    // AppColors.o.
                    val cancelModifier = androidx.compose.foundation.a_2.f(modifier, false, null, onCancel, 7)
                    val cancelText = r5.a_2.M(composer, StringResources.cancel_tag)
                    val cancelStyle = y1.M_2.a(
                        (impl.k(typographyLocal) as x0.s2_2).e, 0L, D8.e_2.M(18), textWeight, null, 0L, null, 3,
                        0L, null, 16744441
                    )
                    x0.r2_2.b(
                        cancelText, cancelModifier, AppColors.q, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, cancelStyle, composer, 384, 0, 65528
                    )
                    // A spacing element built from 34f and the 16f padding value separates the two
                    // action texts.
                    j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(modifier, 34f, padding))
                    impl.W(1885132223)
                    // Using or rather than || makes both impl.f calls run on every pass, even when
                    // the first already returns true. The yes handler StateCallbackLambda(0,
                    // dialogState, onConfirm) is rebuilt when either input reports a change.
                    val confirmChanged = impl.f(onConfirm) or impl.f(dialogState)
                    var confirmAction = impl.L()
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = StateCallbackLambda(0, dialogState, onConfirm)
                        impl.g0(confirmAction)
                    }
                    val onYes = confirmAction as pa.a_2<*>
                    impl.p(false)
                    val yesModifier = androidx.compose.foundation.a_2.f(modifier, false, null, onYes, 7)
                    val yesText = r5.a_2.M(composer, StringResources.yes)
                    val yesStyle = y1.M_2.a(
                        (impl.k(typographyLocal) as x0.s2_2).e, 0L, D8.e_2.M(18), textWeight, null, 0L, null, 3,
                        0L, null, 16744441
                    )
                    x0.r2_2.b(
                        yesText, yesModifier, AppColors.o, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        yesStyle, composer, 384, 0, 65528
                    )
                    // The first impl.p(true) closes the action row and the second closes the
                    // column, in reverse order of opening.
                    impl.p(true)
                    impl.p(true)
                }
                return ba.z_2.a
            }
            1 -> {
                val composer = composerParam as E0.l_2
                if ((((changed as Number).toInt()) and 3) == 2 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    // The bottom row's modifier takes the four insets Dimens.b(23), Dimens.b(0),
                    // Dimens.b(23) and Dimens.b(13), in argument order, around a full-width
                    // modifier.
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.c(Q0.l_2.a, 1.0f),
                        Dimens.b(23), Dimens.b(0), Dimens.b(23), Dimens.b(13)
                    )
                    val rowArrangement = j0.i_2.f
                    // Kind 1 reads first as the holder whose a() result is the item list, second
                    // as the current HomeNavTarget and third as the LandingPageViewModel; the last
                    // two are forwarded unchanged to every drawn item.
                    val itemsState = first as m5.b_2<*>
                    val navTarget = second as HomeNavTarget
                    val viewModel = third as LandingPageViewModel
                    val rowPolicy = j0.T_2.a(rowArrangement, Q0.b_2.M, composer, 6)
                    val impl = composer as E0.p_2
                    val keyHash = impl.P
                    val locals = impl.m()
                    val materialized = Q0.a_2.c(composer, rowModifier)
                    val constructor = p1.i_2.b
                    impl.a0()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.j0()
                    }
                    E0.d_2.W(composer, rowPolicy, p1.i_2.e)
                    E0.d_2.W(composer, locals, p1.i_2.d)
                    val setKeyHash = p1.i_2.f
                    if (impl.O || impl.L() != keyHash) {
                        W8.l_2.S(keyHash, impl, keyHash, setKeyHash)
                    }
                    E0.d_2.W(composer, materialized, p1.i_2.c)
                    // The list is read once per pass through itemsState.a(). A null result draws
                    // no items, but the impl.W(189690777) group around the loop is still opened
                    // and closed.
                    val items = itemsState.a() as List<*>?
                    impl.W(189690777)
                    if (items != null) {
                        // The cast to List<BottomNavItemDataModel?> is unchecked, so a list
                        // holding other element types fails only when an element is used. Every
                        // element, drawn or not, gets its own impl.W(189691569)/impl.p(false)
                        // pair. For example, [visible A, null, hidden B] opens three groups but
                        // calls BlockerHelpers.g only for A.
                        for (item in items as List<BottomNavItemDataModel?>) {
                            impl.W(189691569)
                            // Hidden or missing entries get no tab
                            if (item != null && item.isVisible) {
                                // BlockerHelpers.g receives the item with navTarget, viewModel and
                                // composer; what each tab shows and does is decided there.
                                BlockerHelpers.g(item, navTarget, viewModel, composer, 0)
                            }
                            impl.p(false)
                        }
                    }
                    // Closes the group opened around the loop, then the row node.
                    impl.p(false)
                    impl.p(true)
                }
                return ba.z_2.a
            }
            2 -> {
                val composer = composerParam as E0.l_2
                if ((((changed as Number).toInt()) and 3) == 2 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    val modifier = Q0.l_2.a
                    val columnModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), Dimens.b(32)
                    )
                    val centerHorizontally = Q0.b_2.Z
                    // Kind 2 reads first as the d.h_2 value handed to LauncherLambda, second as
                    // the Context handed to NavigationAction and third as the callback wrapped by
                    // CallbackLambda.
                    val launcher = first as d.h_2
                    val context = second as Context
                    val onCancel = third as pa.a_2<*>
                    val columnPolicy = j0.s_2.a(j0.i_2.c, centerHorizontally, composer, 48)
                    val impl = composer as E0.p_2
                    val keyHash = impl.P
                    val locals = impl.m()
                    val materialized = Q0.a_2.c(composer, columnModifier)
                    val constructor = p1.i_2.b
                    impl.a0()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.j0()
                    }
                    val setMeasurePolicy = p1.i_2.e
                    E0.d_2.W(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = p1.i_2.d
                    E0.d_2.W(composer, locals, setLocals)
                    val setKeyHash = p1.i_2.f
                    if (impl.O || impl.L() != keyHash) {
                        W8.l_2.S(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = p1.i_2.c
                    E0.d_2.W(composer, materialized, setModifier)
                    // A 64-sized icon from DrawableRes.ic_menu_camera, tinted
                    // ColorRes.color_CE3809, with no content description.
                    x0.t0_2.a(
                        L2.G_2.t(DrawableRes.ic_menu_camera, composer, 0), null,
                        androidx.compose.foundation.layout.c_2.j(modifier, Dimens.b(64)),
                        kd.c_2.u(composer, ColorRes.color_CE3809), composer, 432, 0
                    )
                    mb.a_2.I(24, modifier, composer)
                    // Title and message both start from AppTypography.b's e entry and set their
                    // own colour, size and weight. The sizes pass through Dimens.c before
                    // D8.e_2.S, so they follow whatever Dimens.c gives for 20 and 14.
                    val title = r5.a_2.M(composer, StringResources.camera_permission_required)
                    val typography = AppTypography.b
                    val titleBase = typography.e
                    // 4294967296L is the packed sp unit type
                    val titleSize = D8.e_2.S(Dimens.c(20), 4294967296L)
                    val titleWeight = D1.u_2.Q
                    x0.r2_2.b(
                        title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        y1.M_2.a(
                            titleBase, kd.c_2.u(composer, ColorRes.black), titleSize, titleWeight, null, 0L, null,
                            3, 0L, null, 16744440
                        ),
                        composer, 0, 0, 65534
                    )
                    mb.a_2.I(16, modifier, composer)
                    val message = r5.a_2.M(composer, StringResources.camera_permission_required_msg_qr)
                    val messageBase = typography.e
                    val messageSize = D8.e_2.S(Dimens.c(14), 4294967296L)
                    val bodyWeight = D1.u_2.H
                    x0.r2_2.b(
                        message, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        y1.M_2.a(
                            messageBase, kd.c_2.u(composer, ColorRes.color_626262), messageSize, bodyWeight, null,
                            0L, null, 3, 0L, null, 16744440
                        ),
                        composer, 0, 0, 65534
                    )
                    j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, Dimens.b(32)))
                    // The allow button's modifier comes from the mlkit_common a_2.l call with 25,
                    // a full-width modifier and ColorRes.color_CE3809; the settings button below
                    // starts from the same call with X0.y_2.h.
                    val allowBackground = com.google.android.gms.internal.mlkit_common.a_2.l(
                        25,
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        kd.c_2.u(composer, ColorRes.color_CE3809)
                    )
                    impl.W(-666546105)
                    // The launcher and the context are checked with impl.h, while onCancel further
                    // down uses impl.f. LauncherLambda(launcher, 1) is rebuilt only when
                    // impl.h(launcher) is true or the slot holds E0.k_2.a.
                    val launcherChanged = impl.h(launcher)
                    var launchAction = impl.L()
                    val empty = E0.k_2.a
                    if (launcherChanged || launchAction === empty) {
                        launchAction = LauncherLambda(launcher, 1)
                        impl.g0(launchAction)
                    }
                    val onAllow = launchAction as pa.a_2<*>
                    impl.p(false)
                    val allowModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(allowBackground, false, null, onAllow, 7), Dimens.b(16)
                    )
                    val topStart = Q0.b_2.a
                    // Each button is its own box node built from j0.o_2.e(Q0.b_2.a, false),
                    // holding one text and opened with the same setup steps as the column.
                    val allowBoxPolicy = j0.o_2.e(topStart, false)
                    val allowKeyHash = impl.P
                    val allowLocals = impl.m()
                    val allowMaterialized = Q0.a_2.c(composer, allowModifier)
                    impl.a0()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.j0()
                    }
                    E0.d_2.W(composer, allowBoxPolicy, setMeasurePolicy)
                    E0.d_2.W(composer, allowLocals, setLocals)
                    if (impl.O || impl.L() != allowKeyHash) {
                        W8.l_2.S(allowKeyHash, impl, allowKeyHash, setKeyHash)
                    }
                    E0.d_2.W(composer, allowMaterialized, setModifier)
                    val allowText = r5.a_2.M(composer, StringResources.allow_camera_access)
                    val allowTextModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val typographyLocal = x0.t2_2.b
                    val allowBase = (impl.k(typographyLocal) as x0.s2_2).e
                    val allowSize = D8.e_2.S(Dimens.c(16), 4294967296L)
                    val buttonWeight = D1.u_2.M
                    x0.r2_2.b(
                        allowText, allowTextModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        y1.M_2.a(
                            allowBase, kd.c_2.u(composer, ColorRes.white), allowSize, buttonWeight, null, 0L, null,
                            3, 0L, null, 16744440
                        ),
                        composer, 48, 0, 65532
                    )
                    // Closes the allow box, so the next spacing element and the settings box are
                    // siblings of it inside the column.
                    impl.p(true)
                    j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, Dimens.b(12)))
                    // The settings button passes the same 25 to mb.a_2.p, along with Dimens.b(1)
                    // and ColorRes.color_CE3809, on top of the modifier made with X0.y_2.h.
                    val settingsBorder = mb.a_2.p(
                        25,
                        com.google.android.gms.internal.mlkit_common.a_2.l(
                            25, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), X0.y_2.h
                        ),
                        Dimens.b(1),
                        kd.c_2.u(composer, ColorRes.color_CE3809)
                    )
                    impl.W(-666502267)
                    // NavigationAction(context, 7) is kept across passes and rebuilt only when
                    // impl.h(context) is true or the slot is still empty.
                    val contextChanged = impl.h(context)
                    var settingsAction = impl.L()
                    if (contextChanged || settingsAction === empty) {
                        settingsAction = NavigationAction(context, 7)
                        impl.g0(settingsAction)
                    }
                    val onSettings = settingsAction as pa.a_2<*>
                    impl.p(false)
                    val settingsModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(settingsBorder, false, null, onSettings, 7), Dimens.b(16)
                    )
                    val settingsBoxPolicy = j0.o_2.e(topStart, false)
                    val settingsKeyHash = impl.P
                    val settingsLocals = impl.m()
                    val settingsMaterialized = Q0.a_2.c(composer, settingsModifier)
                    impl.a0()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.j0()
                    }
                    E0.d_2.W(composer, settingsBoxPolicy, setMeasurePolicy)
                    E0.d_2.W(composer, settingsLocals, setLocals)
                    if (impl.O || impl.L() != settingsKeyHash) {
                        W8.l_2.S(settingsKeyHash, impl, settingsKeyHash, setKeyHash)
                    }
                    E0.d_2.W(composer, settingsMaterialized, setModifier)
                    val settingsText = r5.a_2.M(composer, StringResources.go_to_settings)
                    val settingsTextModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val settingsBase = (impl.k(typographyLocal) as x0.s2_2).e
                    val settingsSize = D8.e_2.S(Dimens.c(16), 4294967296L)
                    x0.r2_2.b(
                        settingsText, settingsTextModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        y1.M_2.a(
                            settingsBase, kd.c_2.u(composer, ColorRes.color_CE3809), settingsSize, buttonWeight,
                            null, 0L, null, 3, 0L, null, 16744440
                        ),
                        composer, 48, 0, 65532
                    )
                    impl.p(true)
                    j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, Dimens.b(12)))
                    // This branch uses StringResources.cancel, while kind 0 uses
                    // StringResources.cancel_tag for its cancel text.
                    val cancelText = r5.a_2.M(composer, StringResources.cancel)
                    impl.W(-666466781)
                    // The cancel text's handler is CallbackLambda(2, onCancel), rebuilt only when
                    // impl.f(onCancel) reports a change.
                    val cancelChanged = impl.f(onCancel)
                    var cancelAction = impl.L()
                    if (cancelChanged || cancelAction === empty) {
                        cancelAction = CallbackLambda(2, onCancel)
                        impl.g0(cancelAction)
                    }
                    val onCancelClick = cancelAction as pa.a_2<*>
                    impl.p(false)
                    val cancelModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(modifier, false, null, onCancelClick, 7), Dimens.b(8)
                    )
                    val cancelBase = (impl.k(typographyLocal) as x0.s2_2).e
                    val cancelSize = D8.e_2.S(Dimens.c(14), 4294967296L)
                    x0.r2_2.b(
                        cancelText, cancelModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        y1.M_2.a(
                            cancelBase, kd.c_2.u(composer, ColorRes.color_A0A0A0), cancelSize, bodyWeight, null,
                            0L, null, 3, 0L, null, 16744440
                        ),
                        composer, 0, 0, 65532
                    )
                    // Closes the column; both button boxes were already closed by their own
                    // impl.p(true).
                    impl.p(true)
                }
                return ba.z_2.a
            }
            3 -> {
                val composer = composerParam as E0.l_2
                if ((((changed as Number).toInt()) and 3) == 2 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    val padding = Dimens.b(16)
                    val modifier = Q0.l_2.a
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.a_2.k(modifier, padding), 1.0f
                    )
                    val centerVertically = Q0.b_2.Q
                    // Kind 3 reads first as the package name, which is used as the icon lookup
                    // key, shown as the second text line, passed to TextLabels.label and given to
                    // the delete handler. Second is the app name, which becomes the icon's second
                    // argument, the placeholder's source text and the first text line. Third is
                    // the onDelete callback.
                    val packageName = first as String
                    val appName = second as String
                    val onDelete = third as pa.e_2<*, *, *>
                    val rowPolicy = j0.T_2.a(j0.i_2.a, centerVertically, composer, 48)
                    val impl = composer as E0.p_2
                    val keyHash = impl.P
                    val locals = impl.m()
                    val materialized = Q0.a_2.c(composer, rowModifier)
                    val constructor = p1.i_2.b
                    impl.a0()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.j0()
                    }
                    E0.d_2.W(composer, rowPolicy, p1.i_2.e)
                    E0.d_2.W(composer, locals, p1.i_2.d)
                    val setKeyHash = p1.i_2.f
                    if (impl.O || impl.L() != keyHash) {
                        W8.l_2.S(keyHash, impl, keyHash, setKeyHash)
                    }
                    E0.d_2.W(composer, materialized, p1.i_2.c)
                    // The Context is read through impl.k(LocalContext) on every drawn pass, but it
                    // is only used when the icon is looked up again.
                    val context = impl.k(LocalContext) as Context
                    impl.W(59031471)
                    // The icon lookup runs only when impl.f(packageName) is true or the slot holds
                    // E0.k_2.a. impl.g0(cachedIcon) sits outside the try, so a failed lookup
                    // stores null as well, and the placeholder then stays until the package name
                    // changes. A new appName alone never triggers a new lookup.
                    val packageChanged = impl.f(packageName)
                    var cachedIcon = impl.L()
                    val empty = E0.k_2.a
                    if (packageChanged || cachedIcon === empty) {
                        cachedIcon = null
                        try {
                            // getApplicationIcon throws PackageManager.NameNotFoundException for a
                            // package that is not installed. That exception, or any other
                            // Exception from z7.v0_2.W or X0.h_2, leaves cachedIcon null.
                            val applicationIcon = context.packageManager.getApplicationIcon(packageName)
                            val bitmap = z7.v0_2.W(applicationIcon, 0, 0, 7)
                            cachedIcon = X0.h_2(bitmap)
                        } catch (e: Exception) {
                            // No icon available; the initial-letter placeholder is shown instead
                        }
                        impl.g0(cachedIcon)
                    }
                    val icon = cachedIcon as X0.H_2?
                    impl.p(false)
                    // The icon and placeholder paths open different impl.W keys, 1830333901 and
                    // 1830547429, so each path has its own group.
                    if (icon != null) {
                        impl.W(1830333901)
                        // The loaded icon is drawn at Dimens.b(40), with appName passed as its
                        // second argument.
                        ra.a_2.g(
                            icon, appName, androidx.compose.foundation.layout.c_2.j(modifier, Dimens.b(40)),
                            composer, 384, 248
                        )
                        impl.p(false)
                    } else {
                        impl.W(1830547429)
                        // The placeholder is a 40-sized box whose modifier comes from the
                        // mlkit_common a_2.l call with 8 and ColorRes.color_803FF1; its content is
                        // placed with Q0.b_2.e.
                        val placeholderModifier = com.google.android.gms.internal.mlkit_common.a_2.l(
                            8,
                            androidx.compose.foundation.layout.c_2.j(modifier, Dimens.b(40)),
                            kd.c_2.u(composer, ColorRes.color_803FF1)
                        )
                        val placeholderPolicy = j0.o_2.e(Q0.b_2.e, false)
                        val placeholderKeyHash = impl.P
                        val placeholderLocals = impl.m()
                        val placeholderMaterialized = Q0.a_2.c(composer, placeholderModifier)
                        val placeholderConstructor = p1.i_2.b
                        impl.a0()
                        if (impl.O) {
                            impl.l(placeholderConstructor)
                        } else {
                            impl.j0()
                        }
                        E0.d_2.W(composer, placeholderPolicy, p1.i_2.e)
                        E0.d_2.W(composer, placeholderLocals, p1.i_2.d)
                        val placeholderSetKeyHash = p1.i_2.f
                        if (impl.O || impl.L() != placeholderKeyHash) {
                            W8.l_2.S(placeholderKeyHash, impl, placeholderKeyHash, placeholderSetKeyHash)
                        }
                        E0.d_2.W(composer, placeholderMaterialized, p1.i_2.c)
                        // When ya.j.t0(appName) returns null, the elvis operator puts an empty
                        // text in the placeholder instead of failing.
                        val initial = ya.j.t0(appName)?.toString() ?: ""
                        val white = kd.c_2.u(composer, ColorRes.white)
                        val typographyLocal = x0.t2_2.b
                        x0.r2_2.b(
                            initial, null, white, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (impl.k(typographyLocal) as x0.s2_2).f, composer, 0, 0, 65530
                        )
                        // impl.p(true) closes the placeholder box node, and impl.p(false) then
                        // closes group 1830547429.
                        impl.p(true)
                        impl.p(false)
                    }
                    // mb.a_2.L(12, ...) sits between the icon or placeholder and the text column.
                    mb.a_2.L(12, modifier, composer)
                    // This is the only use of j0.rowScopeInstance: the column's modifier comes
                    // from the mlkit_common a_2.F call with weight value 1.0f, placing the text
                    // column between the icon and the delete icon.
                    val columnModifier = com.google.android.gms.internal.mlkit_common.a_2.F(j0.rowScopeInstance, modifier, 1.0f)
                    val columnPolicy = j0.s_2.a(j0.i_2.c, Q0.b_2.Y, composer, 0)
                    val columnKeyHash = impl.P
                    val columnLocals = impl.m()
                    val columnMaterialized = Q0.a_2.c(composer, columnModifier)
                    val columnConstructor = p1.i_2.b
                    impl.a0()
                    if (impl.O) {
                        impl.l(columnConstructor)
                    } else {
                        impl.j0()
                    }
                    E0.d_2.W(composer, columnPolicy, p1.i_2.e)
                    E0.d_2.W(composer, columnLocals, p1.i_2.d)
                    val columnSetKeyHash = p1.i_2.f
                    if (impl.O || impl.L() != columnKeyHash) {
                        W8.l_2.S(columnKeyHash, impl, columnKeyHash, columnSetKeyHash)
                    }
                    E0.d_2.W(composer, columnMaterialized, p1.i_2.c)
                    // The name line uses AppTypography.d's e entry, and the package line uses its
                    // j entry with no weight set.
                    val typography = AppTypography.d
                    val nameBase = typography.e
                    val nameWeight = D1.u_2.L
                    // 4294967296L is the packed sp unit type
                    val nameSize = D8.e_2.S(Dimens.c(14), 4294967296L)
                    x0.r2_2.b(
                        appName, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        y1.M_2.a(
                            nameBase, kd.c_2.u(composer, ColorRes.color_14213D), nameSize, nameWeight, null, 0L,
                            null, 0, 0L, null, 16777208
                        ),
                        composer, 0, 0, 65534
                    )
                    val packageBase = typography.j
                    val packageSize = D8.e_2.S(Dimens.c(12), 4294967296L)
                    x0.r2_2.b(
                        packageName, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        y1.M_2.a(
                            packageBase, kd.c_2.u(composer, ColorRes.color_53658C), packageSize, null, null, 0L,
                            null, 0, 0L, null, 16777212
                        ),
                        composer, 0, 0, 65534
                    )
                    // BlockerHelpers.v is src's TextLabels.label: the time left of a change of this app
                    // that waits (keyed by the package name), nothing otherwise.
                    app.ui.components.TextLabels.label(packageName, null, composer, 0)
                    // Closes the text column, so the delete icon that follows is the last child of
                    // the row.
                    impl.p(true)
                    val deleteIcon = L2.G_2.t(DrawableRes.ic_delete, composer, 0)
                    val deleteTint = kd.c_2.u(composer, ColorRes.color_FF0000)
                    val deleteModifier = androidx.compose.foundation.layout.c_2.j(modifier, Dimens.b(24))
                    impl.W(59105171)
                    // or keeps all three impl.f calls running on every pass.
                    // UiActionHandler(onDelete, packageName, appName, 11) is rebuilt when any of
                    // the three reports a change, so a click always reaches the current callback
                    // with the current names.
                    val deleteChanged = impl.f(onDelete) or impl.f(packageName) or impl.f(appName)
                    var deleteAction = impl.L()
                    if (deleteChanged || deleteAction === empty) {
                        deleteAction = UiActionHandler(onDelete, packageName, appName, 11)
                        impl.g0(deleteAction)
                    }
                    val onDeleteClick = deleteAction as pa.a_2<*>
                    impl.p(false)
                    // The delete icon is drawn at Dimens.b(24), tinted ColorRes.color_FF0000, with
                    // no content description, and is made clickable with the cached handler.
                    x0.t0_2.a(
                        deleteIcon, null,
                        androidx.compose.foundation.a_2.f(deleteModifier, false, null, onDeleteClick, 7),
                        deleteTint, composer, 48, 0
                    )
                    // Closes the row opened at the start of this branch.
                    impl.p(true)
                }
                return ba.z_2.a
            }
            else -> {
                val composer = composerParam as E0.l_2
                // Unlike the other branches, the casts here run before the skip test, so wrong
                // argument types throw even on a pass that would otherwise draw nothing.
                val changedFlags = (changed as Number).toInt()
                val firstState = first as E0.d0_2<Any?>
                val secondState = second as E0.d0_2<Any?>
                val onConfirm = third as pa.a_2<*>
                if ((changedFlags and 3) == 2 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    val impl = composer as E0.p_2
                    impl.W(-295896641)
                    // Only impl.f(onConfirm) is checked, so the cached UiActionHandler(onConfirm,
                    // secondState, firstState, 12) keeps the state objects it was first built
                    // with. Both it and DialogContentLambda take secondState before firstState.
                    val confirmChanged = impl.f(onConfirm)
                    var confirmAction = impl.L()
                    if (confirmChanged || confirmAction === E0.k_2.a) {
                        confirmAction = UiActionHandler(onConfirm, secondState, firstState, 12)
                        impl.g0(confirmAction)
                    }
                    val onClick = confirmAction as pa.a_2<*>
                    impl.p(false)
                    // x0.r0_2.a receives the cached onClick, null, false and content from M0.h_2.b
                    // with key -1293494307. The DialogContentLambda inside is created anew on
                    // every drawn pass, whereas the click handler is reused from the slot.
                    x0.r0_2.a(
                        onClick, null, false,
                        M0.h_2.b(-1293494307, DialogContentLambda(3, secondState, firstState), impl),
                        impl, 24576, 14
                    )
                }
                return ba.z_2.a
            }
        }
    }
}
