/*
 * Supplies the fixed items of the no-internet screen as lambdas that take a scope, a composer and
 * changed flags, with one shared instance per item value kept in the companion. Every branch runs
 * the same check on changed and the composer. That check either calls Q() or emits one item: a
 * j0.c_2.a call with a size-based modifier, the banner drawable, or the title or description text.
 * The text items read their typography from the composer and their colour from
 * AppColors.textColor.
 */
package nointernet
import E0.*
import D1.*
import y1.*
import x0.*

import D1.u_2
import D8.e_2
import E0.l_2
import E0.p_2
import L2.G_2
import k0.c_2
import n1.i_2
import org.syretec.dorsanix.R
import theme.AppColors
import x0.r2_2
import x0.s2_2
import x0.t2_2
import y1.M_2

// Lazy list items of the no-internet screen, selected by [item].
class NoInternetItems(private val item: Int) : (c_2, l_2, Int) -> Unit {

    /**
     * The caller passes bit flags in changed, and every branch reads only the bits selected by
     * 0x11.
     */
    override fun invoke(scope: c_2, composer: l_2, changed: Int) {
        when (item) {
            0 -> {
                // Example: changed = 0x10 gives 0x10 and 0x11 = 16, so if C() also returns true
                // only Q() runs; changed = 0x11 gives 17 and the content is emitted.
                if ((changed and 0x11) == 16 && (composer as p_2).C()) {
                    composer.Q()
                } else {
                    // The modifier gets 1.0f and then 100f, and the else branch repeats exactly
                    // these arguments.
                    j0.c_2.a(
                        composer,
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.c(Q0.l_2.a, 1.0f),
                            100f
                        )
                    )
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && (composer as p_2).C()) {
                    composer.Q()
                } else {
                    // The drawable R.drawable.bg_no_internet is loaded through G_2.t and drawn
                    // with a modifier built from 320f.
                    ra.a_2.e(
                        G_2.t(R.drawable.bg_no_internet, composer, 0),
                        null,
                        androidx.compose.foundation.layout.c_2.j(Q0.l_2.a, 320f),
                        null,
                        i_2.f,
                        0.0f,
                        null,
                        composer,
                        25008,
                        104
                    )
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && (composer as p_2).C()) {
                    composer.Q()
                } else {
                    // This is the same call as item 0, but with 48f as the size.
                    j0.c_2.a(
                        composer,
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.c(Q0.l_2.a, 1.0f),
                            48f
                        )
                    )
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && (composer as p_2).C()) {
                    composer.Q()
                } else {
                    // The title string R.string.no_internet_title is resolved through the
                    // composer.
                    val text = r5.a_2.M(composer, R.string.no_internet_title)
                    // The value stored under t2_2.b is cast to s2_2, so any other type there
                    // throws ClassCastException.
                    val typography = (composer as p_2).k(t2_2.b) as s2_2
                    // The style starts from typography.e, with 24 passed through e_2.M and u_2.M
                    // as the fourth argument; most of the remaining arguments are zero or null.
                    val style = M_2.a(typography.e, 0L, e_2.M(24), u_2.M, null, 0L, null, 3, 0L, null, 16744441)
                    r2_2.b(
                        text, null, AppColors.textColor.value.toLong(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 384, 0, 65530
                    )
                }
            }
            4 -> {
                if ((changed and 0x11) == 16 && (composer as p_2).C()) {
                    composer.Q()
                } else {
                    // This is the smallest size among the items, 8f.
                    j0.c_2.a(
                        composer,
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.c(Q0.l_2.a, 1.0f),
                            8f
                        )
                    )
                }
            }
            5 -> {
                if ((changed and 0x11) == 16 && (composer as p_2).C()) {
                    composer.Q()
                } else {
                    val text = r5.a_2.M(composer, R.string.no_internet_desc)
                    val typography = (composer as p_2).k(t2_2.b) as s2_2
                    // The style follows the title's recipe but uses 16 and u_2.H instead of 24 and
                    // u_2.M.
                    val style = M_2.a(typography.e, 0L, e_2.M(16), u_2.H, null, 0L, null, 3, 0L, null, 16744441)
                    val color = AppColors.textColor.value.toLong()
                    // Unlike the title, this call passes a modifier built from 1.0f, 36f and 0f,
                    // and its trailing integers differ from the title's.
                    r2_2.b(
                        text,
                        androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.c_2.c(Q0.l_2.a, 1.0f),
                            36f,
                            0f
                        ),
                        color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 432, 0, 65528
                    )
                }
            }
            6 -> {
                if ((changed and 0x11) == 16 && (composer as p_2).C()) {
                    composer.Q()
                } else {
                    // This is the same call again, with 32f.
                    j0.c_2.a(
                        composer,
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.c(Q0.l_2.a, 1.0f),
                            32f
                        )
                    )
                }
            }
            else -> {
                // This branch handles item 7 and any value outside 0 to 6.
                if ((changed and 0x11) == 16 && (composer as p_2).C()) {
                    composer.Q()
                } else {
                    j0.c_2.a(
                        composer,
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.c(Q0.l_2.a, 1.0f),
                            100f
                        )
                    )
                }
            }
        }
    }

    /**
     * The companion holds eight instances with item values 0 to 7, so callers can reuse them
     * instead of allocating new ones.
     */
    companion object {
        @JvmField
        val topSpacer = NoInternetItems(0)

        @JvmField
        val noInternetBanner = NoInternetItems(1)

        @JvmField
        val bannerSpacer = NoInternetItems(2)

        @JvmField
        val titleItem = NoInternetItems(3)

        @JvmField
        val titleSpacer = NoInternetItems(4)

        @JvmField
        val descriptionItem = NoInternetItems(5)

        @JvmField
        val descriptionSpacer = NoInternetItems(6)

        @JvmField
        val bottomSpacer = NoInternetItems(7)
    }
}
