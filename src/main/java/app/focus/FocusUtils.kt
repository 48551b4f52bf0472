/*
 * Draws a horizontal strip that summarizes a list of FocusChallengeApp items, working on
 * composerImpl. The single entry point first chooses between a short branch that only calls Q()
 * and a full body. The full body either shows the empty-list text or builds a row of per-app icons
 * followed by an optional count. Three derived values are read back with L(): the first three
 * apps, the overflow count and each app's icon. Each is recomputed only when its f() call returns
 * true or L() yields the k_2.a marker, and the new value is then passed to g0(). Whenever t()
 * returns a scope, every exit hands it an IndexOfAnyLambda built from changed, a mode number and
 * apps.
 */
package app.focus
import E0.*
import D1.*
import y1.*
import x0.*
import Ba.*
import D4.*
import H9.*
import p1.*
import q1.*
import j1.*
import L1.*
import E1.*
import l4.*
import h4.*
import O0.*
import c.*

import C0.i_2
import D1.u_2
import E0.k_2
import E0.l_2
import E0.p_2
import E0.y_2
import L2.G_2
import Q0.o_2
import X0.H_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.actions.IndexOfAnyLambda
import app.ui.util.AppTypography
import app.util.Dimens
import j0.T_2
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.R
import colors.ColorResources
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import x0.r2_2
import y1.M_2
import z7.v0_2

/**
 * The selected-apps strip (split from the AbstractStreamDecoder grab-bag, its showSelectedApps):
 * up to three app icons (a website shows the access_whitelist image, an app without an icon its initial)
 * overlapping in a row, then "+N" for the rest; no_items_selected when the list is empty. Its
 * restart lambda is IndexOfAnyLambda modes 0 and 1.
 */
object FocusUtils {
    /**
     * apps is an untyped list. Each element that gets drawn, at most the first three, is cast to
     * FocusChallengeApp, so an element of another type throws ClassCastException. changed is ORed
     * into the mask tested below and also goes unchanged into each IndexOfAnyLambda.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun showSelectedApps(apps: List<*>, composer: l_2, changed: Int) {
        // center is shared by every container policy built below: the outer one, the website's
        // inner one and the app's fallback one.
        val center = Q0.b_2.e
        val composerImpl = composer as p_2
        composerImpl.Y(855335872)
        // The mask is 4 if h(apps) is true and 2 otherwise, ORed with changed and then ANDed with
        // 0x93. The short branch needs exactly 146 and C() to hold. For example, h(apps) false
        // with changed 144 gives 2 or 144 = 146, while changed 0 gives 2 and runs the full body.
        if ((((if (composerImpl.h(apps)) 4 else 2) or changed) and 0x93) == 146 && composerImpl.C()) {
            composerImpl.Q()
        } else {
            composerImpl.W(-596475096)
            // With no apps, a placeholder text is shown and the function returns early. The
            // restart lambda is still registered, with mode 0 instead of 1.
            if (apps.isEmpty()) {
                // The empty text is the no_items_selected string in the body style at
                // Dimens.sp(14), tinted with the theme color color_53658C.
                val text = r5.a_2.M(composerImpl, R.string.no_items_selected)
                val body = AppTypography.styles.body
                val fontSize = D8.e_2.S(Dimens.sp(14), 4294967296L)
                r2_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    M_2.a(body, ColorResources.getThemeColor(composerImpl, R.color.color_53658C), fontSize, u_2.H, null, 0L, null, 0, 0L, null, 16777208),
                    composerImpl, 0, 0, 65534)
                composerImpl.p(false)
                val scope = composerImpl.t()
                if (scope != null) {
                    scope.updateScope(IndexOfAnyLambda(changed, 0, apps) as (Composer, Int) -> Unit)
                    // Both returns leave before the final block, so the empty path registers mode
                    // 0 only and never mode 1.
                    return
                }
                return
            }
            composerImpl.p(false)
            // context is read from LocalContext once and is used only for the package manager icon
            // lookups further down.
            val context = composerImpl.k(LocalContext) as Context
            composerImpl.W(-596460538)
            val appsChanged = composerImpl.f(apps)
            // When appsChanged is false and L() does not return the k_2.a marker, whatever L()
            // returned is used as the list and cast to List<*>.
            var cachedLimited: Any? = composerImpl.L()
            // empty is the k_2.a marker that every L() read in this function is compared with: for
            // limitedApps, for extraCount and for each app icon.
            val empty = k_2.a
            if (appsChanged || cachedLimited == empty) {
                // At most three apps get an icon. The rest are summed into extraCount.
                cachedLimited = apps.take(3)
                composerImpl.g0(cachedLimited)
            }
            val limitedApps = cachedLimited as List<*>
            composerImpl.p(false)
            composerImpl.W(-596458278)
            // The count has its own f(apps) check, separate from appsChanged, but it is keyed on
            // the same apps value as the list.
            val countChanged = composerImpl.f(apps)
            var cachedExtra: Any? = composerImpl.L()
            if (countChanged || cachedExtra == empty) {
                // Clamped at zero. 5 apps show 3 icons and "+2", while 2 apps show 2 icons and
                // no count.
                val extra = apps.size - 3
                cachedExtra = if (extra < 0) 0 else extra
                composerImpl.g0(cachedExtra)
            }
            // extraCount goes through Number because L() returns Any?. The marker case never
            // reaches this point, because it is replaced by a computed value first.
            val extraCount = (cachedExtra as Number).toInt()
            composerImpl.p(false)
            val verticalCenter = Q0.b_2.Q
            // rowPolicy, rowLocals, rowHash and rowModifier are then applied through the setters
            // p1.i_2.e, p1.i_2.d, p1.i_2.f and p1.i_2.c, in the same order that each container
            // below uses.
            val rowPolicy = T_2.a(j0.i_2.a, verticalCenter, composerImpl, 54)
            val rowHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val companion = Q0.l_2.a
            val rowModifier = Q0.a_2.c(composerImpl, companion)
            val rowFactory = p1.i_2.b
            // a0() is followed by l(rowFactory) when O is true and by j0() otherwise. The outer,
            // inner and fallback containers open with the same pattern.
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(rowFactory)
            } else {
                composerImpl.j0()
            }
            E0.d_2.W(composerImpl, rowPolicy, p1.i_2.e)
            E0.d_2.W(composerImpl, rowLocals, p1.i_2.d)
            val setRowHash = p1.i_2.f
            // W8.l_2.S runs only when O is true or L() differs from rowHash. Every container below
            // repeats this check with its own hash.
            if (composerImpl.O || composerImpl.L() != rowHash) {
                W8.l_2.S(rowHash, composerImpl, rowHash, setRowHash)
            }
            E0.d_2.W(composerImpl, rowModifier, p1.i_2.c)
            composerImpl.W(862950751)
            // Items are drawn in list order starting at index 0, and only from limitedApps, so
            // there are never more than three.
            limitedApps.forEachIndexed { index, item ->
                val app = item as FocusChallengeApp
                composerImpl.W(862948754)
                // Only items after the first get the element built from Dimens.dp(-10). With three
                // apps, the second and third icons each follow one such element and the first has
                // none.
                if (index > 0) {
                    // Icons overlap each other
                    j0.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.m(companion, Dimens.dp(-10).value))
                }
                composerImpl.p(false)
                // isWebsite picks the branch. A website is always drawn with the access_whitelist
                // image. An app gets its package icon or, failing that, the initial-letter
                // fallback.
                val website = app.isWebsite
                // shape is shared by the website's inner container and the app's fallback
                // container.
                val shape = X0.T_2.a
                if (website) {
                    composerImpl.W(-2076262862)
                    // Websites and apps build their outer container from the same
                    // Dimens.scaledDp(40.0f) value, so every item in the row gets the same outer
                    // size value.
                    val outerModifier = mb.a_2.o(12, androidx.compose.foundation.layout.c_2.j(companion, Dimens.scaledDp(40.0f).value))
                    val outerPolicy = j0.o_2.e(center, false)
                    val outerHash = composerImpl.P
                    val outerLocals = composerImpl.m()
                    val outerMaterialized = Q0.a_2.c(composerImpl, outerModifier)
                    val boxFactory = p1.i_2.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(boxFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setPolicy = p1.i_2.e
                    E0.d_2.W(composerImpl, outerPolicy, setPolicy)
                    val setLocals = p1.i_2.d
                    E0.d_2.W(composerImpl, outerLocals, setLocals)
                    val setHash = p1.i_2.f
                    if (composerImpl.O || composerImpl.L() != outerHash) {
                        W8.l_2.S(outerHash, composerImpl, outerHash, setHash)
                    }
                    val setModifier = p1.i_2.c
                    E0.d_2.W(composerImpl, outerMaterialized, setModifier)
                    // The inner container uses Dimens.scaledDp(28.0f), the same value as an app
                    // icon. Its two tints come from color_803FF1 passed through X0.y_2.b with 0.1f
                    // and 0.3f, and it also gets Dimens.dp(1).
                    val innerModifier = mb.a_2.p(8,
                        androidx.compose.foundation.a_2.b(mb.a_2.o(8,
                            androidx.compose.foundation.layout.c_2.j(companion, Dimens.scaledDp(28.0f).value)),
                            X0.y_2.b(0.1f, ColorResources.getThemeColor(composerImpl, R.color.color_803FF1)), shape), Dimens.dp(1).value,
                        X0.y_2.b(0.3f, ColorResources.getThemeColor(composerImpl, R.color.color_803FF1)))
                    val innerPolicy = j0.o_2.e(center, false)
                    val innerHash = composerImpl.P
                    val innerLocals = composerImpl.m()
                    val innerMaterialized = Q0.a_2.c(composerImpl, innerModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(boxFactory)
                    } else {
                        composerImpl.j0()
                    }
                    E0.d_2.W(composerImpl, innerPolicy, setPolicy)
                    E0.d_2.W(composerImpl, innerLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != innerHash) {
                        W8.l_2.S(innerHash, composerImpl, innerHash, setHash)
                    }
                    E0.d_2.W(composerImpl, innerMaterialized, setModifier)
                    // Every website gets the same image at Dimens.scaledDp(20.0f). app.websiteUrl
                    // is passed along with it, so website entries differ only in that value.
                    ra.a_2.e(G_2.t(R.drawable.access_whitelist, composerImpl, 0), app.websiteUrl,
                        androidx.compose.foundation.layout.c_2.j(companion, Dimens.scaledDp(20.0f).value), null, null, 0.0f, null, composerImpl,
                        0, 120)
                    // The website branch ends with this single call, while the app branch ends
                    // with p(true) followed by p(false).
                    C.x_2.B(composerImpl, true, true, false)
                } else {
                    composerImpl.W(-2074941983)
                    val packageName = app.packageName
                    composerImpl.W(1457087471)
                    // The icon's check is keyed on packageName alone, so changes to other fields
                    // of the app never trigger a new lookup.
                    val packageChanged = composerImpl.f(packageName)
                    var cachedIcon: Any? = composerImpl.L()
                    // The icon lookup runs again only when the package name changes, and a
                    // null result is stored too. A missing package or a failed conversion
                    // therefore does not retry on every recomposition.
                    if (packageChanged || cachedIcon == empty) {
                        var icon: X0.h_2? = null
                        try {
                            val iconPackage = app.packageName
                            // A null package name leaves the icon null, so the initial-letter
                            // fallback is drawn.
                            if (iconPackage != null) {
                                // getApplicationIcon throws PackageManager.NameNotFoundException
                                // for a package that is not installed. The catch below turns that
                                // into a null icon instead of letting it propagate.
                                val applicationIcon: Drawable = context.packageManager.getApplicationIcon(iconPackage)
                                // The Drawable is turned into a Bitmap by v0_2.W with the
                                // arguments 0, 0 and 7, and is then wrapped in X0.h_2.
                                val bitmap: Bitmap = v0_2.W(applicationIcon, 0, 0, 7)
                                icon = X0.h_2(bitmap)
                            }
                        } catch (e: Exception) {
                            // No icon: the first letter of the name is shown instead
                        }
                        // g0 receives the icon whether or not the lookup worked, and cachedIcon
                        // takes the same value so this pass uses it right away.
                        composerImpl.g0(icon)
                        cachedIcon = icon
                    }
                    val appIcon = cachedIcon as H_2?
                    composerImpl.p(false)
                    val outerModifier = mb.a_2.o(12, androidx.compose.foundation.layout.c_2.j(companion, Dimens.scaledDp(40.0f).value))
                    val outerPolicy = j0.o_2.e(center, false)
                    val outerHash = composerImpl.P
                    val outerLocals = composerImpl.m()
                    val outerMaterialized = Q0.a_2.c(composerImpl, outerModifier)
                    val boxFactory = p1.i_2.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(boxFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setPolicy = p1.i_2.e
                    E0.d_2.W(composerImpl, outerPolicy, setPolicy)
                    val setLocals = p1.i_2.d
                    E0.d_2.W(composerImpl, outerLocals, setLocals)
                    val setHash = p1.i_2.f
                    if (composerImpl.O || composerImpl.L() != outerHash) {
                        W8.l_2.S(outerHash, composerImpl, outerHash, setHash)
                    }
                    val setModifier = p1.i_2.c
                    E0.d_2.W(composerImpl, outerMaterialized, setModifier)
                    // A non-null icon is drawn at Dimens.scaledDp(28.0f), with app.name passed
                    // alongside it. A null icon falls through to a filled container holding one
                    // letter.
                    if (appIcon != null) {
                        composerImpl.W(1415307334)
                        ra.a_2.g(appIcon, app.name, androidx.compose.foundation.layout.c_2.j(companion, Dimens.scaledDp(28.0f).value), composerImpl,
                            0, 248)
                        composerImpl.p(false)
                    } else {
                        composerImpl.W(1415593371)
                        // The fallback container is filled with color_803FF1 in the shared shape
                        // at Dimens.scaledDp(28.0f), the same size value a real icon gets.
                        val fallbackModifier = androidx.compose.foundation.a_2.b(mb.a_2.o(8,
                            androidx.compose.foundation.layout.c_2.j(companion, Dimens.scaledDp(28.0f).value)),
                            ColorResources.getThemeColor(composerImpl, R.color.color_803FF1), shape)
                        val fallbackPolicy = j0.o_2.e(center, false)
                        val fallbackHash = composerImpl.P
                        val fallbackLocals = composerImpl.m()
                        val fallbackMaterialized = Q0.a_2.c(composerImpl, fallbackModifier)
                        composerImpl.a0()
                        if (composerImpl.O) {
                            composerImpl.l(boxFactory)
                        } else {
                            composerImpl.j0()
                        }
                        E0.d_2.W(composerImpl, fallbackPolicy, setPolicy)
                        E0.d_2.W(composerImpl, fallbackLocals, setLocals)
                        if (composerImpl.O || composerImpl.L() != fallbackHash) {
                            W8.l_2.S(fallbackHash, composerImpl, fallbackHash, setHash)
                        }
                        E0.d_2.W(composerImpl, fallbackMaterialized, setModifier)
                        val name = app.name
                        // A null or empty name shows "A".
                        val initial = name?.firstOrNull()?.toString() ?: "A"
                        val caption = AppTypography.styles.caption
                        // Scales the letter with screen width, relative to 16 at a width of
                        // 412. A width of 360 gives about 13.98.
                        val fontSize = D8.e_2.S(Dimens.screenWidth / 412.0f * 16.0f, 4294967296L)
                        val weight = u_2.Q
                        // The letter uses the caption style, with X0.y_2.e as its color and u_2.Q
                        // as its weight.
                        r2_2.b(initial, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            M_2.a(caption, X0.y_2.e, fontSize, weight, null, 0L, null, 0, 0L, null, 16777208), composerImpl, 0, 0, 65534)
                        // p(true) is called once for each a0() on this path, innermost first: here
                        // for the fallback container, and again after the branch for the outer
                        // container.
                        composerImpl.p(true)
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                    composerImpl.p(false)
                }
            }
            composerImpl.p(false)
            composerImpl.W(863062479)
            // The "+N" count is drawn only when there are more than three apps, after a 4 dp
            // gap.
            if (extraCount > 0) {
                j0.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.m(companion, Dimens.dp(4).value))
                val text = "+$extraCount"
                val caption = AppTypography.styles.caption
                // The count text uses Dimens.sp(18), larger than the 14 used by the empty text,
                // and is colored color_803FF1.
                val fontSize = D8.e_2.S(Dimens.sp(18), 4294967296L)
                val weight = u_2.L
                r2_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    M_2.a(caption, ColorResources.getThemeColor(composerImpl, R.color.color_803FF1), fontSize, weight, null, 0L, null, 0, 0L, null, 16777208),
                    composerImpl, 0, 0, 65534)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
        // Both the short branch and the non-empty full body reach this block, so either one
        // registers mode 1 when t() returns a scope. If the scope is null, nothing is registered.
        val scope = composerImpl.t()
        if (scope != null) {
            scope.updateScope(IndexOfAnyLambda(changed, 1, apps) as (Composer, Int) -> Unit)
        }
    }
}
