/*
 * Provides fourteen shared function objects, one per index 0 to 13, that each emit a fixed piece
 * of UI when invoked with a scope, a composer and a change mask. A single invoke dispatches on the
 * stored index. Nine indices emit a DividerHelper.space of a fixed size, and indices 3 and 4 emit
 * a text label built from a string resource. Indices 7 and 10 call j0.c_2.a with a modifier chain,
 * and any other index emits a row holding the ic_crown icon, a spacer and the upgrade_now text. No
 * state is shared beyond the immutable index, and each branch casts scope to the type it expects.
 */
package app.blocklist.ui
import E0.*
import D1.*
import y1.*
import x0.*
import p1.*

import org.syretec.dorsanix.R
import strings.StringResources
import dimens.Dimens
import theme.AppTypography
import app.util2.SharedUtils

/**
 * The index alone selects the branch in invoke and is fixed at construction. Because the
 * constructor is public, an index outside 0 to 13 also reaches the else branch and emits the
 * upgrade row.
 */
class UpgradeLambdas(@JvmField val index: Int) : Function3<Any, Any, Any, Any?> {
    companion object {
        /**
         * Shared instances keyed by index. The names do not always describe the output:
         * addSitesButton (3) emits only a padded text label, and firstItem and ninthItem (0 and 8)
         * both emit a space of 23.
         */
        @JvmField val firstItem = UpgradeLambdas(0)
        @JvmField val secondItem = UpgradeLambdas(1)
        @JvmField val thirdItem = UpgradeLambdas(2)
        @JvmField val addSitesButton = UpgradeLambdas(3)
        @JvmField val addAppsButton = UpgradeLambdas(4)
        @JvmField val sixthItem = UpgradeLambdas(5)
        @JvmField val seventhItem = UpgradeLambdas(6)
        @JvmField val dividerItem = UpgradeLambdas(7)
        @JvmField val ninthItem = UpgradeLambdas(8)
        @JvmField val tenthItem = UpgradeLambdas(9)
        @JvmField val colorDividerItem = UpgradeLambdas(10)
        @JvmField val twelfthItem = UpgradeLambdas(11)
        @JvmField val thirteenthItem = UpgradeLambdas(12)
        /**
         * Index 13 is the only companion instance that reaches the else branch.
         */
        @JvmField val upgradeNowButton = UpgradeLambdas(13)
    }

    // Every branch skips its content when nothing changed and the composer allows skipping.
    override fun invoke(scope: Any, composer: Any, changed: Any): Any? {
        when (index) {
            0 -> {
                // The cast stands as a statement and yields no value here, but it throws
                // ClassCastException when the caller passes a scope of another type. Indices 3, 4
                // and the else branch expect j0.V_2 instead.
                scope as k0.c_2
                composer as E0.l_2
                // changed must be a Number. It is narrowed to Int before masking.
                val dirty = (changed as Number).toInt()
                // Only bits 0x01 and 0x10 are kept, and the test passes when 0x10 is set and 0x01
                // is clear. For example, changed 16 masks to 16 and may skip, 17 masks to 17 and
                // always renders, and 0 masks to 0 and renders. C() is consulted only after the
                // mask test succeeds, because && short-circuits.
                if ((dirty and 0x11) == 16 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    // Index 0 emits a space of 23 on the base modifier Q0.l_2.a. The other space
                    // branches differ only in this number, in index order: 70, 100, 30, 16, 23,
                    // 19, 21 and 70.
                    DividerHelper.space(23, Q0.l_2.a, composer)
                }
            }
            1 -> {
                scope as k0.c_2
                composer as E0.l_2
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x11) == 16 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    DividerHelper.space(70, Q0.l_2.a, composer)
                }
            }
            2 -> {
                scope as k0.c_2
                composer as E0.l_2
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x11) == 16 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    DividerHelper.space(100, Q0.l_2.a, composer)
                }
            }
            3 -> {
                scope as j0.V_2
                composer as E0.l_2
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x11) == 16 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    // The label text is read through the composer. Unlike index 4, it keeps the
                    // resource's original case.
                    val title = StringResources.getString(composer, R.string.add_sites)
                    val typo = AppTypography.typography
                    // The style combines typography entry e with the theme white color, a 16 sp
                    // size and D1.u_2.L. The remaining arguments are identical to those of index 4
                    // and the upgrade row.
                    val style = y1.M_2.a(
                        typo.e,
                        SharedUtils.getThemeColor(composer, R.color.white),
                        D8.e_2.S(Dimens.sp(16), 4294967296L),
                        D1.u_2.L,
                        null, 0L, null, 0, 0L, null, 16777208
                    )
                    // Dimens.b(14) is passed with Q0.l_2.a into a_2.k to build the text's
                    // modifier.
                    val p = Dimens.b(14)
                    x0.r2_2.b(
                        title, androidx.compose.foundation.layout.a_2.k(Q0.l_2.a, p), 0L, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532
                    )
                }
            }
            4 -> {
                scope as j0.V_2
                composer as E0.l_2
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x11) == 16 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    // uppercase() uses the invariant locale, so the label converts the same way on
                    // every device. This is the only difference from index 3.
                    val title = StringResources.getString(composer, R.string.add_apps).uppercase()
                    val typo = AppTypography.typography
                    val style = y1.M_2.a(
                        typo.e,
                        SharedUtils.getThemeColor(composer, R.color.white),
                        D8.e_2.S(Dimens.sp(16), 4294967296L),
                        D1.u_2.L,
                        null, 0L, null, 0, 0L, null, 16777208
                    )
                    val p = Dimens.b(14)
                    x0.r2_2.b(
                        title, androidx.compose.foundation.layout.a_2.k(Q0.l_2.a, p), 0L, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532
                    )
                }
            }
            5 -> {
                scope as k0.c_2
                composer as E0.l_2
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x11) == 16 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    DividerHelper.space(30, Q0.l_2.a, composer)
                }
            }
            6 -> {
                scope as k0.c_2
                composer as E0.l_2
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x11) == 16 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    DividerHelper.space(16, Q0.l_2.a, composer)
                }
            }
            7 -> {
                scope as k0.c_2
                composer as E0.l_2
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x11) == 16 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    // Index 7 passes no child content. Its modifier is built from Dimens.b(10)
                    // through c_2.j and then c_2.c with 1.0f.
                    j0.c_2.a(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.j(Q0.l_2.a, Dimens.b(10)), 1.0f
                        )
                    )
                }
            }
            8 -> {
                scope as k0.c_2
                composer as E0.l_2
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x11) == 16 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    DividerHelper.space(23, Q0.l_2.a, composer)
                }
            }
            9 -> {
                scope as k0.c_2
                composer as E0.l_2
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x11) == 16 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    DividerHelper.space(19, Q0.l_2.a, composer)
                }
            }
            10 -> {
                scope as k0.c_2
                composer as E0.l_2
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x11) == 16 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    // The modifier is built from Q0.l_2.a with 1.0f and then Dimens.b(1). The
                    // following call adds the theme color color_EDEDED with X0.T_2.a before
                    // handing the result to j0.c_2.a.
                    val mod = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.c(Q0.l_2.a, 1.0f), Dimens.b(1)
                    )
                    j0.c_2.a(
                        composer,
                        androidx.compose.foundation.a_2.b(
                            mod, SharedUtils.getThemeColor(composer, R.color.color_EDEDED), X0.T_2.a
                        )
                    )
                }
            }
            11 -> {
                scope as k0.c_2
                composer as E0.l_2
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x11) == 16 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    DividerHelper.space(21, Q0.l_2.a, composer)
                }
            }
            12 -> {
                scope as k0.c_2
                composer as E0.l_2
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x11) == 16 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    DividerHelper.space(70, Q0.l_2.a, composer)
                }
            }
            else -> {
                scope as j0.V_2
                composer as E0.l_2
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x11) == 16 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    // modifierP is the common base for the row, the icon, the spacer and the text,
                    // so each child builds its own chain from the same starting value.
                    val modifierP = Q0.l_2.a
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifierP, 1.0f)
                    val verticalAlignment: Q0.f_2 = Q0.b_2.Q
                    // The measure policy is computed before any node work so it can be written
                    // into the node once the node exists.
                    val measurePolicy = j0.T_2.a(j0.i_2.d, verticalAlignment, composer, 54)
                    // Inlined row layout: create or reuse the node, then set its policy, locals and modifier
                    val composerImpl = composer as E0.p_2
                    // keyHash and the local map are read before a0(). keyHash is compared again
                    // after setup to decide whether the keyed write must run.
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = Q0.a_2.c(composer, rowModifier)
                    val constructor: p1.n_2 = p1.i_2.b
                    composerImpl.a0()
                    // When O is true, l is called with the constructor from p1.i_2.b. Otherwise
                    // j0() is called and no constructor is passed.
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.j0()
                    }
                    // The policy, the locals and the materialized modifier are each written with
                    // E0.d_2.W under their own p1.i_2 key, in that order around the keyHash step.
                    E0.d_2.W(composer, measurePolicy, p1.i_2.e)
                    E0.d_2.W(composer, localMap, p1.i_2.d)
                    val setKeyHash: p1.h_2 = p1.i_2.f
                    // The keyed write runs when O is true or when L() returns a value other than
                    // keyHash, and it is skipped only when both checks fail.
                    if (composerImpl.O || composerImpl.L() != keyHash) {
                        W8.l_2.S(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    E0.d_2.W(composer, materialized, p1.i_2.c)
                    // The icon painter comes from ic_crown and is drawn with a null second
                    // argument, sized by Dimens.b(20) through c_2.j.
                    val painter = L2.G_2.t(R.drawable.ic_crown, composer, 0)
                    ra.a_2.e(
                        painter, null,
                        androidx.compose.foundation.layout.c_2.j(modifierP, Dimens.b(20)), null, null, 0.0f, null,
                        composer, 432, 120
                    )
                    // This is a six-unit gap between the icon and the text, built from the shared
                    // base modifier.
                    DividerHelper.space(6, modifierP, composer)
                    val refUp = StringResources.getString(composer, R.string.upgrade_now)
                    val typo = AppTypography.typography
                    // Unlike indices 3 and 4, the text color is X0.y_2.e rather than a theme
                    // color, and the size is 14 sp instead of 16.
                    val style = y1.M_2.a(
                        typo.e,
                        X0.y_2.e,
                        D8.e_2.S(Dimens.sp(14), 4294967296L),
                        D1.u_2.L,
                        null, 0L, null, 0, 0L, null, 16777208
                    )
                    // The text modifier passes 0f, Dimens.b(10) and a final 1 to a_2.m.
                    val modBottom = androidx.compose.foundation.layout.a_2.m(modifierP, 0f, Dimens.b(10), 1)
                    x0.r2_2.b(
                        refUp, modBottom, 0L, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532
                    )
                    // p(true) follows the three children and pairs with the earlier a0(), so the
                    // icon, spacer and text all sit between those two calls.
                    composerImpl.p(true)
                }
            }
        }
        // Every branch falls through to here, so the result is Unit regardless of index or of
        // whether the content was skipped.
        return Unit
    }
}
