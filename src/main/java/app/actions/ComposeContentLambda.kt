/*
 * Runs one of several composable content bodies chosen by kind, reading p1 as a scope or value, p2
 * as the composer and p3 as an Int flags word, with target cast to the type that kind expects.
 * Kind 0 draws one challenge history item, kind 1 switches on a MainScreen value, and kinds 3, 4
 * and 5 draw onboarding, scanner and schedule-label content. A wrong target type or a non-Number
 * p3 fails with ClassCastException. Any other kind throws IllegalArgumentException.
 */
package app.actions
import E0.*
import D1.*
import y1.*
import x0.*
import i0.*
import p1.*
import v4.*

import E0.Q0_2

import challenge.ChallengeHistoryUi
import fenrotro.FenroTroLambda
import onboarding.OnboardingPage
import landing.LandingUi
import navigation.MainScreen
import p1.i_2
import paywall.PaywallUi
import app.billing.PremiumSource
import app.schedule.ui.SchedulePage
import app.statistics.StatsPage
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
class ComposeContentLambda(
    val target: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Kind 2 has no branch, so it reaches the same throw as unknown kinds; every handled branch
     * returns Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                // p1 is only cast and p3 is converted but dropped, so the item always receives the
                // literal 0 as its flags.
                p1 as c0.i_2
                val composer = p2 as E0.l_2
                (p3 as Number).toInt()
                ChallengeHistoryUi.ChallengeHistoryItem(target as FocusChallengeHistory, composer, 0)
                Unit
            }

            1 -> {
                val screen = p1 as MainScreen
                val composer = p2 as E0.l_2
                val changed = (p3 as Number).toInt()
                // When the bits under mask 6 are clear, composer.f(screen) decides them: 4 if it
                // returns true, 2 if false. For example, changed=16 with f returning false gives
                // dirty=18.
                val dirty =
                    if ((changed and 6) == 0) {
                        changed or (if ((composer as E0.p_2).f(screen)) 4 else 2)
                    } else {
                        changed
                    }
                // 0x13 is 19, so the masked value equals 18 only when bits 2 and 16 are set and
                // bit 1 is clear. For example, dirty=18 gives 18, but dirty=20 gives 16. Only in
                // that case is C() consulted, and a true result runs Q() alone with no screen
                // content.
                if ((dirty and 0x13) == 18 && (composer as E0.p_2).C()) {
                    composer.Q()
                } else {
                    // Each screen branch opens W with its own constant key and closes it with
                    // p(false) after its one call, keeping the keys distinct per screen.
                    when (screen) {
                        MainScreen.HOME -> {
                            val composerImpl = composer as E0.p_2
                            composerImpl.W(-103302179)
                            LandingUi.LandingPage(target as LandingPageViewModel, composerImpl, 0)
                            composerImpl.p(false)
                        }

                        MainScreen.BLOCKING -> {
                            val composerImpl = composer as E0.p_2
                            composerImpl.W(-103105763)
                            BlockingUi.BlockingScreen(composerImpl, 0)
                            composerImpl.p(false)
                        }

                        MainScreen.STATS -> {
                            val composerImpl = composer as E0.p_2
                            composerImpl.W(-102973858)
                            bridge(composerImpl) { StatsPage() }
                            composerImpl.p(false)
                        }

                        MainScreen.STRICT -> {
                            val composerImpl = composer as E0.p_2
                            composerImpl.W(-102842046)
                            android.support.v4.media.session.b_2.m(composerImpl, 0)
                            composerImpl.p(false)
                        }

                        MainScreen.PREMIUM -> {
                            val composerImpl = composer as E0.p_2
                            composerImpl.W(-102711226)
                            PaywallUi.PaywallScreen(PremiumSource.FROM_IN_APP, composerImpl, 6, 2)
                            composerImpl.p(false)
                        }

                        MainScreen.SCHEDULE -> {
                            val composerImpl = composer as E0.p_2
                            composerImpl.W(-102580154)
                            // The page's back arrow returns to HOME.
                            val landing = target as LandingPageViewModel
                            // The lambda captures landing, so every press calls selectNavItem on
                            // the view model given at construction.
                            bridge(composerImpl) { SchedulePage(onBack = { landing.selectNavItem(MainScreen.HOME) }) }
                            composerImpl.p(false)
                        }

                        else -> {
                            // Screens with no branch open and immediately close a group keyed
                            // 1520717321, then call Q7.f_2.m with an empty array outside that
                            // group.
                            val composerImpl = composer as E0.p_2
                            composerImpl.W(1520717321)
                            composerImpl.p(false)
                            Q7.f_2.m(*arrayOfNulls<Any>(0))
                        }
                    }
                }
                Unit
            }

            3 -> {
                p1 as k0.c_2
                val composer = p2 as E0.l_2
                val changed = (p3 as Number).toInt()
                // 0x11 is 17, so the test passes only when bit 16 is set and bit 1 is clear. For
                // example, changed=16 passes, while 0 and 17 fail. Only then can C() lead to Q()
                // instead of the content.
                if ((changed and 0x11) == 16 && (composer as E0.p_2).C()) {
                    composer.Q()
                } else {
                    val modifier = Q0.l_2.a
                    mb.a_2.I(20, modifier, composer)
                    // The image call receives the drawable loaded through L2.G_2.t, the string
                    // "Illustration", a modifier from c_2.p(modifier, null, 3), and the literals
                    // 432 and 120 unchanged.
                    ra.a_2.e(
                        L2.G_2.t(Drawables.ic_onboarding_header, composer, 0),
                        "Illustration",
                        androidx.compose.foundation.layout.c_2.p(modifier, null, 3),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        432,
                        120,
                    )
                    mb.a_2.I(24, modifier, composer)
                    // target must be an OnboardingPage, and its titleRes becomes text through
                    // r5.a_2.M.
                    val title = r5.a_2.M(composer, (target as OnboardingPage).titleRes)
                    // The title style copies AppTypography.primary.e and replaces three of its
                    // values with the colour, fontSize and fontWeight built here through y1.M_2.a.
                    // The literal 3 and the mask 16744440 are passed as given.
                    val baseStyle = AppTypography.primary.e
                    val fontSize = D8.e_2.S(Lc.a_2.c(22), 4294967296L)
                    val fontWeight = D1.u_2.Q
                    r2_2.b(
                        title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        y1.M_2.a(
                            baseStyle,
                            X0.T_2.d(4280032286L),
                            fontSize,
                            fontWeight,
                            null,
                            0L,
                            null,
                            3,
                            0L,
                            null,
                            16744440,
                        ),
                        composer,
                        0,
                        0,
                        65534,
                    )
                    mb.a_2.I(30, modifier, composer)
                }
                Unit
            }

            4 -> {
                p1 as k0.c_2
                val composer = p2 as E0.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as E0.p_2).C()) {
                    composer.Q()
                } else {
                    val modifier = Q0.l_2.a
                    // The chain is built inside out: c_2.c(modifier, 1.0f), then c_2.e with 300,
                    // then a_2.n with 18, 0, 19, 0, and finally mb.a_2.o with 20.
                    val boxModifier =
                        mb.a_2.o(
                            20,
                            androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.c_2.e(
                                    androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                                    Lc.a_2.b(300),
                                ),
                                Lc.a_2.b(18),
                                Lc.a_2.b(0),
                                Lc.a_2.b(19),
                                Lc.a_2.b(0),
                            ),
                        )
                    val alignment = Q0.b_2.e
                    val viewModel = target as FenroTroViewModel
                    val measurePolicy = j0.o_2.e(alignment, false)
                    val composerImpl = composer as E0.p_2
                    // P and m() are read before a0(), and these earlier values are the ones
                    // written in below.
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = Q0.a_2.c(composer, boxModifier)
                    val nodeFactory = i_2.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    E0.d_2.W(composer, measurePolicy, i_2.e)
                    E0.d_2.W(composer, localMap, i_2.d)
                    val setKeyHash = i_2.f
                    // keyHash is written only when O is true or L() differs from keyHash, so an
                    // unchanged hash is not rewritten.
                    if (composerImpl.O || composerImpl.L() != keyHash) {
                        W8.l_2.S(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    E0.d_2.W(composer, materialized, i_2.c)
                    // This group wraps only the callback lookup and is closed by p(false) before
                    // the scanner call.
                    composerImpl.W(-857630491)
                    val viewModelChanged = composerImpl.h(viewModel)
                    var callback = composerImpl.L()
                    // A new FenroTroLambda(viewModel, 1) is built and stored through g0 only when
                    // h(viewModel) is true or L() returned E0.k_2.a. Otherwise the value from L()
                    // is used as the callback.
                    if (viewModelChanged || callback === E0.k_2.a) {
                        callback = FenroTroLambda(viewModel, 1)
                        composerImpl.g0(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val callbackFn = callback as Function1<Any?, Unit>
                    composerImpl.p(false)
                    ScreenComposables.FenroTroScanner(48, composer, androidx.compose.foundation.layout.c_2.c, callbackFn)
                    ScreenComposables.FenroTroFooter(composer, 0)
                    // p(true) follows the scanner and footer, so both are emitted between a0() and
                    // this call. The j0.c_2.a call after it sits outside.
                    composerImpl.p(true)
                    j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.j(modifier, Lc.a_2.b(16)))
                }
                Unit
            }

            5 -> {
                p1 as j0.V_2
                val composer = p2 as E0.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as E0.p_2).C()) {
                    composer.Q()
                } else {
                    val composerImpl: E0.p_2
                    val labelRes: Int
                    // target may be null. A model selects edit_schedule under key -1385639033,
                    // while null selects create_schedule_button under -1385637616; for example,
                    // target=null shows the create label.
                    if ((target as ScheduleSessionModel?) != null) {
                        composerImpl = composer as E0.p_2
                        composerImpl.W(-1385639033)
                        labelRes = Strings.edit_schedule
                    } else {
                        composerImpl = composer as E0.p_2
                        composerImpl.W(-1385637616)
                        labelRes = Strings.create_schedule_button
                    }
                    val label = r5.a_2.M(composerImpl, labelRes)
                    // This single p(false) closes whichever of the two groups was opened, after
                    // the label has been resolved.
                    composerImpl.p(false)
                    r2_2.b(
                        label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        y1.M_2.a(
                            AppTypography.primary.k,
                            X0.y_2.e,
                            0L,
                            D1.u_2.M,
                            null,
                            0L,
                            null,
                            0,
                            0L,
                            null,
                            16777210,
                        ),
                        composer,
                        0,
                        0,
                        65534,
                    )
                }
                Unit
            }

            // The other kinds wait in pending/ (ComposeContentLambdaPendingKinds) until the names they use exist.
            else -> throw IllegalArgumentException("ComposeContentLambda kind $kind is in ComposeContentLambdaPendingKinds")
        }
}
