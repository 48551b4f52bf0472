/*
 * Draws a referral info block from the fields passed to the constructor: an outer container with
 * vertical padding, a header container with the heading and the caption, a divider, and a details
 * container with the body text and one small container per bullet. Each container goes through the
 * same steps: read P and m(), build the modifier with Q0.a_2.c, call a0, use l or j0 depending on
 * O, then write the policy, the locals, the key hash and the modifier. The color field tints the
 * heading and the body, while the caption and the bullets use R.color.color_53658C. The method
 * reads the fields but never changes them, and it returns z_2.a.
 */
package button
import E0.*
import D1.*
import y1.*
import x0.*
import p1.*

import groups.GroupEnds

import E0.k0_2
import E0.p_2

import Q0.o_2

import app.lazy.z_2

import colors.ColorHelper

import dimens.Dimens

import j0.T_2
import j0.U_2
import j0.s_2
import j0.u_2

import nodes.NodeKeyHash

import p1.n_2

import res.R

import theme.Type

import units.TextUnits

import x0.r2_2
import x0.s2_2

import y1.M_2

class ReferralInfoContent : pa.e_2<Any?, Any?, Any?> {
    @JvmField val heading: String
    @JvmField val color: Long
    @JvmField val caption: String
    @JvmField val body: String
    /**
     * One container holding a bullet mark and the text is emitted for each entry; an empty list
     * emits none, which leaves only the body in the details container.
     */
    @JvmField val bullets: List<String>

    constructor(heading: String, color: Long, caption: String, body: String, bullets: List<String>) {
        this.heading = heading
        this.color = color
        this.caption = caption
        this.body = body
        this.bullets = bullets
    }

    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as E0.l_2
        // When the low two bits of changed equal 2 and C() returns true, only Q() runs; for
        // example changed = 2 may skip, while changed = 0 always draws.
        if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).C()) {
            (composer as p_2).Q()
        } else {
            val verticalPadding = Dimens.dp(11)
            val modifier: Q0.l_2 = Q0.l_2.a
            // Only the vertical padding, Dimens.dp(11), is set here, and the horizontal value is
            // 0.
            val rowModifier: o_2 = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, verticalPadding, 1)
            val rowAlignment: Q0.f_2 = Q0.b_2.Q
            val rowPolicy: U_2 = T_2.a(j0.i_2.a, rowAlignment, composer, 48)
            val composerImpl = composer as p_2
            val rowKeyHash = composerImpl.P
            val rowLocals: k0_2 = composerImpl.m()
            val rowMaterialized: o_2 = Q0.a_2.c(composer, rowModifier)
            // This constructor is reused for the header and details containers, but the bullet
            // loop reads p1.i_2.b again.
            val nodeConstructor: n_2 = p1.i_2.b
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.j0()
            }
            // These setters are kept in locals and reused for the header and details containers,
            // while the bullet rows read the p1.i_2 fields directly.
            val setMeasurePolicy: p1.h_2 = p1.i_2.e
            E0.d_2.W(composer, rowPolicy, setMeasurePolicy)
            val setLocals: p1.h_2 = p1.i_2.d
            E0.d_2.W(composer, rowLocals, setLocals)
            val setKeyHash: p1.h_2 = p1.i_2.f
            // The key hash is written only when O is true or L() differs from rowKeyHash, so an
            // unchanged hash skips NodeKeyHash.update.
            if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                NodeKeyHash.update(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier: p1.h_2 = p1.i_2.c
            E0.d_2.W(composer, rowMaterialized, setModifier)
            val headerAlignment: Q0.e_2 = Q0.b_2.Z
            // Dimens.dp(16) is given as the first and third padding values, with 0 for the other
            // two.
            val headerPadding: o_2 = androidx.compose.foundation.layout.a_2.o(modifier, Dimens.dp(16), 0.0f, Dimens.dp(16), 0.0f, 10)
            val columnArrangement: j0.b_2 = j0.i_2.c
            val headerPolicy: u_2 = s_2.a(columnArrangement, headerAlignment, composer, 48)
            val headerKeyHash = composerImpl.P
            val headerLocals: k0_2 = composerImpl.m()
            val headerMaterialized: o_2 = Q0.a_2.c(composer, headerPadding)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.j0()
            }
            E0.d_2.W(composer, headerPolicy, setMeasurePolicy)
            E0.d_2.W(composer, headerLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != headerKeyHash) {
                NodeKeyHash.update(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
            }
            E0.d_2.W(composer, headerMaterialized, setModifier)
            val typography: s2_2 = Type.typography
            val headingBase: M_2 = typography.e
            val headingWeight: D1.u_2 = D1.u_2.M
            // The heading size is Dimens.sp(24) packed by TextUnits.pack, and together with
            // D1.u_2.M weight and the accent color it differs from the caption's style.
            val headingSize = TextUnits.pack(Dimens.sp(24), 4294967296L)
            val accent = this.color
            val headingStyle: M_2 = M_2.a(headingBase, accent, headingSize, headingWeight, null, 0L, null, 0, 0L, null, 16777208)
            r2_2.b(this.heading, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 0, 0, 65534)
            val captionBase: M_2 = typography.e
            val captionWeight: D1.u_2 = D1.u_2.H
            val captionSize = TextUnits.pack(Dimens.sp(12), 4294967296L)
            // The caption uses D1.u_2.H weight at 12 sp in the fixed resource color, not the
            // accent.
            val captionStyle: M_2 = M_2.a(captionBase, ColorHelper.colorResource(composer, R.color.color_53658C), captionSize, captionWeight, null, 0L, null, 0, 0L, null, 16777208)
            r2_2.b(this.caption, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65534)
            composerImpl.p(true)
            // Divider between the header and the details
            j0.o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.m(modifier,
                    Dimens.dp(2)), Dimens.dp(80)), X0.T_2.d(4294286859L), X0.T_2.a), composer, 6)
            val detailsPadding: o_2 = androidx.compose.foundation.layout.a_2.o(modifier, Dimens.dp(16), 0.0f, Dimens.dp(16), 0.0f, 10)
            // The details container uses Q0.b_2.Y alignment and passes 0 where the header passed
            // 48.
            val detailsPolicy: u_2 = s_2.a(columnArrangement, Q0.b_2.Y, composer, 0)
            val detailsKeyHash = composerImpl.P
            val detailsLocals: k0_2 = composerImpl.m()
            val detailsMaterialized: o_2 = Q0.a_2.c(composer, detailsPadding)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.j0()
            }
            E0.d_2.W(composer, detailsPolicy, setMeasurePolicy)
            E0.d_2.W(composer, detailsLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != detailsKeyHash) {
                NodeKeyHash.update(detailsKeyHash, composerImpl, detailsKeyHash, setKeyHash)
            }
            E0.d_2.W(composer, detailsMaterialized, setModifier)
            // The body reuses captionWeight and the 12 sp size but takes the accent color, as the
            // heading does.
            val bodyStyle: M_2 = M_2.a(typography.e, accent, TextUnits.pack(Dimens.sp(12), 4294967296L), captionWeight, null, 0L, null, 0, 0L, null, 16777208)
            // Only the fourth padding value is set, Dimens.dp(10), and it is applied to the body
            // text alone.
            val bodyPadding: o_2 = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, 0.0f, Dimens.dp(10), 7)
            r2_2.b(this.body, bodyPadding, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65532)
            composerImpl.W(1238995129)
            // The loop runs in list order; any duplicate strings each get their own container.
            for (bullet in this.bullets) {
                val bulletAlignment: Q0.f_2 = Q0.b_2.M
                // The fourth padding value is Dimens.dp(0), so this modifier adds no space.
                val bulletRowPadding: o_2 = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, 0.0f, Dimens.dp(0), 7)
                val bulletRowPolicy: U_2 = T_2.a(j0.i_2.a, bulletAlignment, composer, 48)
                val bulletKeyHash = composerImpl.P
                val bulletLocals: k0_2 = composerImpl.m()
                val bulletMaterialized: o_2 = Q0.a_2.c(composer, bulletRowPadding)
                val bulletConstructor: n_2 = p1.i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(bulletConstructor)
                } else {
                    composerImpl.j0()
                }
                E0.d_2.W(composer, bulletRowPolicy, p1.i_2.e)
                E0.d_2.W(composer, bulletLocals, p1.i_2.d)
                val bulletSetKeyHash: p1.h_2 = p1.i_2.f
                if (composerImpl.O || composerImpl.L() != bulletKeyHash) {
                    NodeKeyHash.update(bulletKeyHash, composerImpl, bulletKeyHash, bulletSetKeyHash)
                }
                E0.d_2.W(composer, bulletMaterialized, p1.i_2.c)
                val bulletTypography: s2_2 = Type.typography
                val markBase: M_2 = bulletTypography.e
                val markSize = TextUnits.pack(Dimens.sp(16), 4294967296L)
                val markStyle: M_2 = M_2.a(markBase, ColorHelper.colorResource(composer, R.color.color_53658C), markSize, null, null, 0L, null, 0, 0L, null, 16777212)
                // The mark is the bullet character at 16 sp in color_53658C, with Dimens.dp(8) as
                // its third padding value.
                r2_2.b("\u2022", androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, Dimens.dp(8), 0.0f, 11), 0L, 0L,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, markStyle, composer, 54, 0, 65532)
                val textBase: M_2 = bulletTypography.e
                val textSize = TextUnits.pack(Dimens.sp(12), 4294967296L)
                // Each entry's text is set at 12 sp, and colorResource is called again for every
                // entry.
                r2_2.b(bullet, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        M_2.a(textBase, ColorHelper.colorResource(composer, R.color.color_53658C), textSize, null, null, 0L, null, 0, 0L, null, 16777212),
                        composer, 0, 0, 65534)
                composerImpl.p(true)
            }
            GroupEnds.endGroups(composerImpl, false, true, true)
        }
        return z_2.a
    }
}
