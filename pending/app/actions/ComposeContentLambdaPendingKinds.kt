package app.actions
import E0.*
import D1.*
import y1.*
import x0.*
import i0.*
import p1.*
import v4.*

import E0.Q0_2

import cards.CardContent
import challenge.ChallengeHistoryUi
import click.ClickLambda
import landing.LandingUi
import layer.GraphicsLayerLambda
import navigation.MainScreen
import onboarding.OnboardingPage
import p1.i_2
import paywall.PaywallUi
import app.billing.PremiumSource
import fenrotro.FenroTroLambda
import res.Colors
import res.Drawables
import res.Strings
import screens.ScreenComposables
import theme.AppTypography
import v4.BlockingUi

import org.syretec.dorsanix.features.focusSession.data.FocusChallengeHistory
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel
import org.syretec.dorsanix.features.fenroTroDialog.data.FenroTroPurchaseDataItem
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel

import x0.r2_2
import x0.s2_2
import x0.t2_2

/**
 * Composable content bodies; [kind] selects which one runs and [target] is the value it captured.
 */
class ComposeContentLambdaPendingKinds(
    val target: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Dispatches on kind. p1 is the receiver, p2 the composer and p3 the changed flags. Kinds 2
     * and 7 return a modifier and the rest return Unit. A target or p1 of the wrong type for the
     * kind throws ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (kind) {
            2 -> {
                val modifier = p1 as Q0.o_2
                val composer = p2 as E0.l_2
                (p3 as Number).toInt()
                val composerImpl = composer as E0.p_2
                // vb.f_2.a gets two keys. A slot equal to E0.k_2.a gets a fresh interaction
                // source, and any other value is reused.
                val remembered = vb.f_2.a(composerImpl, -337757051, -1137333009)
                val interactionSource =
                    (
                        if (remembered === E0.k_2.a) {
                            com.google.android.gms.internal.mlkit_common.a_2.p(composerImpl)
                        } else {
                            remembered
                        }
                    ) as i0.i_2
                composerImpl.p(false)
                val clickableModifier =
                    androidx.compose.foundation.a_2.e(
                        modifier,
                        interactionSource,
                        null,
                        false,
                        null,
                        ClickLambda(target as PremiumSource, 2),
                        28,
                    )
                // This body calls p(false) twice, once after the source lookup and once after
                // building the modifier. Kind 7 follows the same count.
                composerImpl.p(false)
                clickableModifier
            }

            6 -> {
                p1 as k0.c_2
                val composer = p2 as E0.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as E0.p_2).C()) {
                    composer.Q()
                } else {
                    // The container colour comes from Colors.color_FBF8FF. The card body is
                    // SurfaceContentLambda kind 3 on the same CardContent target.
                    val containerColor = kd.c_2.u(composer, Colors.color_FBF8FF)
                    x0.d0_2.k(
                        androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.c_2.m(
                                androidx.compose.foundation.layout.c_2.c(Q0.l_2.a, 1.0f),
                                Lc.a_2.b(320),
                            ),
                            0.0f,
                            Lc.a_2.b(0),
                            1,
                        ),
                        null,
                        containerColor,
                        0L,
                        null,
                        0.0f,
                        M0.h_2.b(1466648313, SurfaceContentLambda(target as CardContent, 3), composer),
                        composer,
                        1572870,
                        58,
                    )
                }
                Unit
            }

            7 -> {
                val modifier = p1 as Q0.o_2
                val composer = p2 as E0.l_2
                (p3 as Number).toInt()
                val composerImpl = composer as E0.p_2
                // Same interaction-source pattern as kind 2, but the click goes to ClickLambda
                // kind 6 on a MainActivityPageViewModel.
                val remembered = vb.f_2.a(composerImpl, -337757051, -1137333009)
                val interactionSource =
                    (
                        if (remembered === E0.k_2.a) {
                            com.google.android.gms.internal.mlkit_common.a_2.p(composerImpl)
                        } else {
                            remembered
                        }
                    ) as i0.i_2
                composerImpl.p(false)
                val clickableModifier =
                    androidx.compose.foundation.a_2.e(
                        modifier,
                        interactionSource,
                        null,
                        false,
                        null,
                        ClickLambda(target as MainActivityPageViewModel, 6),
                        28,
                    )
                composerImpl.p(false)
                clickableModifier
            }

            else -> {
                // This branch runs for every kind not listed above, not only 8.
                p1 as k0.c_2
                val composer = p2 as E0.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as E0.p_2).C()) {
                    composer.Q()
                } else {
                    val qrSize = Lc.a_2.b(500)
                    val modifier = Q0.l_2.a
                    val boxModifier = androidx.compose.foundation.layout.c_2.j(modifier, qrSize)
                    val alignment = Q0.b_2.e
                    // target may be null. The badge then shows the fallback price.
                    val purchaseItem = target as FenroTroPurchaseDataItem?
                    val measurePolicy = j0.o_2.e(alignment, false)
                    val composerImpl = composer as E0.p_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = Q0.a_2.c(composer, boxModifier)
                    val nodeFactory = i_2.b
                    composerImpl.a0()
                    // Outer QR box. It follows the same node sequence as kind 4: open, create or
                    // reuse, then policy, locals, key hash and modifier.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = i_2.e
                    E0.d_2.W(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = i_2.d
                    E0.d_2.W(composer, localMap, setLocalMap)
                    val setKeyHash = i_2.f
                    if (composerImpl.O || composerImpl.L() != keyHash) {
                        W8.l_2.S(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = i_2.c
                    E0.d_2.W(composer, materialized, setModifier)
                    val qrPainter = L2.G_2.t(Drawables.qr_code_qr, composer, 0)
                    val imageModifier = androidx.compose.foundation.layout.c_2.j(modifier, Lc.a_2.b(500))
                    composerImpl.W(822057857)
                    // This layer block is cached with no key. It is built once when the slot holds
                    // E0.k_2.a and reused after that.
                    var layerBlock = composerImpl.L()
                    if (layerBlock === E0.k_2.a) {
                        layerBlock = GraphicsLayerLambda(6)
                        composerImpl.g0(layerBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val layerBlockFn = layerBlock as Function1<Any?, Unit>
                    composerImpl.p(false)
                    ra.a_2.e(
                        qrPainter,
                        null,
                        androidx.compose.ui.graphics.a_2.a(imageModifier, layerBlockFn),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        432,
                        120,
                    )
                    val badgeModifier =
                        androidx.compose.foundation.layout.a_2.l(
                            com.google.android.gms.internal.mlkit_common.a_2.l(
                                25,
                                androidx.compose.foundation.layout.a_2.i(modifier, 0.0f, -Lc.a_2.b(40), 1),
                                kd.c_2.u(composer, Colors.color_0C87E6),
                            ),
                            Lc.a_2.b(20),
                            Lc.a_2.b(12),
                        )
                    // Price badge box nested inside the QR box
                    val badgePolicy = j0.o_2.e(Q0.b_2.a, false)
                    // The badge box is nested inside the QR box. It reuses nodeFactory and the
                    // setter references from the outer box, but takes its own P and locals
                    // snapshot.
                    val badgeKeyHash = composerImpl.P
                    val badgeLocalMap = composerImpl.m()
                    val badgeMaterialized = Q0.a_2.c(composer, badgeModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    E0.d_2.W(composer, badgePolicy, setMeasurePolicy)
                    E0.d_2.W(composer, badgeLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.L() != badgeKeyHash) {
                        W8.l_2.S(badgeKeyHash, composerImpl, badgeKeyHash, setKeyHash)
                    }
                    E0.d_2.W(composer, badgeMaterialized, setModifier)
                    val downloadLabel = r5.a_2.M(composer, Strings.download_qr_for_just)
                    // A null purchase item or a null planPrice both fall back to "$5".
                    val planPrice = purchaseItem?.planPrice ?: "\$5"
                    // The label, a single space and the price are passed to C.x_2.o in that order.
                    val buttonText = C.x_2.o(downloadLabel, " ", planPrice)
                    val typographyLocal: Q0_2 = t2_2.b
                    // The local read via t2_2.b must hold an s2_2, or this cast throws.
                    val bodyStyle = (composerImpl.k(typographyLocal) as s2_2).e
                    val fontSize = D8.e_2.S(Lc.a_2.c(14), 4294967296L)
                    val fontWeight = D1.u_2.L
                    val buttonStyle =
                        y1.M_2.a(
                            bodyStyle,
                            kd.c_2.u(composer, Colors.white),
                            fontSize,
                            fontWeight,
                            null,
                            0L,
                            null,
                            0,
                            0L,
                            null,
                            16777208,
                        )
                    r2_2.b(
                        buttonText,
                        androidx.compose.foundation.layout.b_2.a.a(modifier, alignment),
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        buttonStyle,
                        composer,
                        0,
                        0,
                        65532,
                    )
                    // The first p(true) closes the badge box and the second closes the QR box. The
                    // hint text and trailing I(100) fall outside both.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    val scanHint = r5.a_2.M(composer, Strings.scan_this_qr_code_manage)
                    val hintModifier =
                        androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            0.0f,
                            -Lc.a_2.b(80),
                            1,
                        )
                    val hintBaseStyle = AppTypography.secondary.e
                    val hintFontSize = D8.e_2.S(Lc.a_2.c(16), 4294967296L)
                    val hintFontWeight = D1.u_2.H
                    r2_2.b(
                        scanHint, hintModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        y1.M_2.a(
                            hintBaseStyle,
                            kd.c_2.u(composer, Colors.black),
                            hintFontSize,
                            hintFontWeight,
                            null,
                            0L,
                            null,
                            3,
                            0L,
                            null,
                            16744440,
                        ),
                        composer,
                        48,
                        0,
                        65532,
                    )
                    mb.a_2.I(100, modifier, composer)
                }
                Unit
            }
        }
}
