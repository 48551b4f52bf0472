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
class LandingPageComposablesPendingKinds(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : pa.e_2<Any?, Any?, Any?> {

    /**
     * Reorders its arguments: firstState becomes first, secondState becomes second and onConfirm
     * becomes third, and kind is fixed at 4, so these instances always take the else branch of
     * invoke.
     */
    constructor(onConfirm: pa.a_2<*>, secondState: E0.d0_2<*>, firstState: E0.d0_2<*>) :
        this(firstState, secondState, onConfirm, 4)

    /**
     * kind picks the branch, and the branch decides how first, second and third are cast. Passing
     * the wrong types for a kind throws ClassCastException at the casts. Any kind outside 0 to 3,
     * not just 4, falls into the else branch.
     */
    override fun invoke(composerParam: Any?, changed: Any?): Any? {
        when (kind) {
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
                    // Kind 3 expects first as the package name, second as the app name and third
                    // as the delete callback taking two arguments.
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
                    val context = impl.k(LocalContext) as Context
                    // The icon lookup is cached in the slot and repeated only when packageName
                    // changes or the slot is empty. This keeps PackageManager and bitmap work out
                    // of every pass.
                    impl.W(59031471)
                    val packageChanged = impl.f(packageName)
                    var cachedIcon = impl.L()
                    val empty = E0.k_2.a
                    // A failed lookup stores null through g0. The placeholder is then shown, and
                    // the lookup is not retried until packageName changes.
                    if (packageChanged || cachedIcon === empty) {
                        cachedIcon = null
                        try {
                            // PackageManager throws NameNotFoundException for a package that is
                            // not installed. The catch below takes it along with any other
                            // Exception.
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
                    // The two branches use different W keys, 1830333901 and 1830547429. This keeps
                    // the icon group and the placeholder group from being mistaken for each other
                    // when the icon appears or disappears.
                    if (icon != null) {
                        impl.W(1830333901)
                        ra.a_2.g(
                            icon, appName, androidx.compose.foundation.layout.c_2.j(modifier, Dimens.b(40)),
                            composer, 384, 248
                        )
                        impl.p(false)
                    } else {
                        impl.W(1830547429)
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
                        // If ya.j.t0 returns null, the placeholder box shows an empty string.
                        val initial = ya.j.t0(appName)?.toString() ?: ""
                        val white = kd.c_2.u(composer, ColorRes.white)
                        val typographyLocal = x0.t2_2.b
                        x0.r2_2.b(
                            initial, null, white, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (impl.k(typographyLocal) as x0.s2_2).f, composer, 0, 0, 65530
                        )
                        // p(true) closes the placeholder box, then p(false) closes its W group.
                        // Swapping the two would unbalance the nesting.
                        impl.p(true)
                        impl.p(false)
                    }
                    mb.a_2.L(12, modifier, composer)
                    val columnModifier = com.google.android.gms.internal.mlkit_common.a_2.F(j0.rowScopeInstance, modifier, 1.0f)
                    val columnPolicy = j0.s_2.a(j0.i_2.c, Q0.b_2.Y, composer, 0)
                    val columnKeyHash = impl.P
                    val columnLocals = impl.m()
                    val columnMaterialized = Q0.a_2.c(composer, columnModifier)
                    val columnConstructor = p1.i_2.b
                    // The text column is nested inside the row and closed by the p(true) after
                    // BlockerHelpers.v. That places the delete icon next to the column, not inside
                    // it.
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
                    BlockerHelpers.v(packageName, null, composer, 0)
                    impl.p(true)
                    val deleteIcon = L2.G_2.t(DrawableRes.ic_delete, composer, 0)
                    val deleteTint = kd.c_2.u(composer, ColorRes.color_FF0000)
                    val deleteModifier = androidx.compose.foundation.layout.c_2.j(modifier, Dimens.b(24))
                    impl.W(59105171)
                    // All three f checks run on every pass because `or` does not short-circuit. A
                    // change to any one of onDelete, packageName or appName rebuilds the
                    // UiActionHandler.
                    val deleteChanged = impl.f(onDelete) or impl.f(packageName) or impl.f(appName)
                    var deleteAction = impl.L()
                    if (deleteChanged || deleteAction === empty) {
                        deleteAction = UiActionHandler(onDelete, packageName, appName, 11)
                        impl.g0(deleteAction)
                    }
                    val onDeleteClick = deleteAction as pa.a_2<*>
                    impl.p(false)
                    x0.t0_2.a(
                        deleteIcon, null,
                        androidx.compose.foundation.a_2.f(deleteModifier, false, null, onDeleteClick, 7),
                        deleteTint, composer, 48, 0
                    )
                    // This closes the row opened at the first a0() of this branch.
                    impl.p(true)
                }
                return ba.z_2.a
            }
        }
    }
}
