/*
 * Maps an integer selector to one two-argument operation, so one class can stand in for many small
 * lambdas. These cover Compose content calls, state copies that replace a single Async field,
 * coroutine-context folding steps and Koin definitions that build services. invoke casts p1 and p2
 * to whatever the chosen branch needs, so wrong types throw ClassCastException, and many branches
 * ignore p2. Selectors 0 to 28 each have a branch. Every other value, including negatives, falls
 * through to the Context-based definition at the end.
 */
package app.actions

import android.content.Context
import androidx.compose.runtime.Composer
import E0.d_2.a0 as updateChangedFlags
import app.api.ApiClient
import app.billing.PurchaseSku
import app.components.SharedComposables
import integrity.IntegrityTokenRequester
import app.landing.LandingPageState
import app.layout.LayoutComposables
import app.mainactivity.actions.MainActivityPageState
import app.onboarding.OnboardingComposables
import app.premium.IntroPremiumPurchaseState
import app.preview.PreviewComposables
import app.fenrotro.FenroTroState
import app.remote.RemoteService
import app.remote.factory.RemoteServiceFactory
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ThreadContextElement
import org.syretec.dorsanix.features.onboarding.data.NewPurchasePremiumPlanDataItem
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
class DefinitionInvoker(val selector: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded; only the second becomes the selector.
     */
    constructor(ignored: Int, selector: Int) : this(selector)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.selector) {
            0 -> {
                // The composable branches take the Composer from p1, pass updateChangedFlags(1) as
                // the second argument, ignore p2 and return Unit.
                SharedComposables.ContentSection(p1 as Composer, updateChangedFlags(1))
                Unit
            }

            1 -> {
                // Returns p1 unchanged, but the cast throws if it is not a Boolean.
                p1 as Boolean
            }

            // Branches 2 and 3 are identical. CoroutineContext.plus replaces any existing element
            // with the same key, so the element from p2 wins.
            2 -> {
                (p1 as CoroutineContext) + (p2 as CoroutineContext.Element)
            }

            3 -> {
                (p1 as CoroutineContext) + (p2 as CoroutineContext.Element)
            }

            4 -> {
                // Branches 4 and 5 make the same call.
                LayoutComposables.BodyLayout(p1 as Composer, updateChangedFlags(1))
                Unit
            }

            5 -> {
                LayoutComposables.BodyLayout(p1 as Composer, updateChangedFlags(1))
                Unit
            }

            6 -> {
                LayoutComposables.TopBarLayout(p1 as Composer, updateChangedFlags(1))
                Unit
            }

            7 -> {
                LayoutComposables.BottomBarLayout(p1 as Composer, updateChangedFlags(1))
                Unit
            }

            8 -> {
                LayoutComposables.BackgroundLayout(p1 as Composer, updateChangedFlags(1))
                Unit
            }

            // Returns the successor, so 4 gives 5.
            9 -> {
                (p1 as Int) + 1
            }

            // Only loadRequest changes; every other field of the state is copied as is.
            10 -> {
                (p1 as LandingPageState).copy(loadRequest = p2 as Async<Nothing>)
            }

            // As a fold step from 0 over a context: the first ThreadContextElement returns the
            // element itself. The second finds a non-Int, so it uses 1 and gives 2, and the third
            // gives 3. Elements of any other kind pass the accumulator through untouched.
            11 -> {
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // Counts the thread context elements; a single one is returned as is
                    val intValue = (p1 as? Int) ?: 1
                    if (intValue == 0) element else intValue + 1
                } else {
                    p1
                }
            }

            // Once a ThreadContextElement has been found it is kept, so in fold order the first
            // such element wins. The result stays null if there is none.
            12 -> {
                val found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                found ?: if (element is ThreadContextElement<*>) element else null
            }

            // For each ThreadContextElement, calls updateThreadContext with state.a. The returned
            // old value goes into state.b and the element into state.c, both at index state.d,
            // because the increment happens only after the second store. For example, with d at 0
            // both land at index 0 and d becomes 1. Other elements leave the state unchanged.
            13 -> {
                val state = p1 as Ga.x_2
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val threadElement = element
                    val oldValue = threadElement.updateThreadContext(state.a)

                    state.b[state.d] = oldValue
                    state.c[state.d++] = threadElement
                }
                state
            }

            14 -> {
                SharedComposables.HeaderSection(p1 as Composer, updateChangedFlags(1))
                Unit
            }

            // copy with no arguments returns a new instance equal to p1.
            15 -> {
                (p1 as MainActivityPageState).copy()
            }

            // Branches 16 to 19 and 24 each replace exactly one Async field and keep the rest.
            16 -> {
                (p1 as MainActivityPageState).copy(userWebsiteList = p2 as Async<Nothing>)
            }

            17 -> {
                (p1 as MainActivityPageState).copy(userWhitelistWebsiteList = p2 as Async<Nothing>)
            }

            18 -> {
                (p1 as MainActivityPageState).copy(blockedAppsList = p2 as Async<Nothing>)
            }

            19 -> {
                (p1 as MainActivityPageState).copy(whitelistedAppsList = p2 as Async<Nothing>)
            }

            20 -> {
                PreviewComposables.ScreenPreview(p1 as Composer, updateChangedFlags(1))
                Unit
            }

            21 -> {
                // Preselects the first plan whose planTimeType is ANNUAL. If the Async has no
                // value yet, or no plan is annual, selectedPlan becomes Success(null).
                val state = p1 as IntroPremiumPurchaseState
                val plans = p2 as Async<ArrayList<NewPurchasePremiumPlanDataItem?>>
                state.copy(
                    purchasePlans = plans,
                    selectedPlan = Success(plans()?.find { it?.planTimeType == PurchaseSku.ANNUAL })
                )
            }

            22 -> {
                OnboardingComposables.OnboardingContent(p1 as Composer, updateChangedFlags(1))
                Unit
            }

            23 -> {
                (p1 as FenroTroState).copy()
            }

            24 -> {
                (p1 as FenroTroState).copy(purchaseApiSuccessResponse = p2 as Async<Nothing>)
            }

            25 -> {
                SharedComposables.FooterSection(p1 as Composer, updateChangedFlags(1))
                Unit
            }

            26 -> {
                // Each call builds a new scope with its own Job, so scopes from separate calls do
                // not cancel one another.
                CoroutineScope(Dispatchers.IO)
            }

            27 -> {
                RemoteServiceFactory(16).service as RemoteService
            }

            28 -> {
                // Resolves RemoteService from the Koin scope passed in p1 and wraps it in an
                // ApiClient.
                ApiClient((p1 as Scope).get<RemoteService>(RemoteService::class, null, null))
            }

            else -> {
                // When Koin has no Context definition, the NoDefinitionFoundException is replaced
                // by another exception whose message points to androidContext().
                val scope = p1 as Scope
                IntegrityTokenRequester(
                    try {
                        scope.get<Context>(Context::class, null, null)
                    } catch (_: NoDefinitionFoundException) {
                        throw Q1.b_2(
                            "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
                            3
                        )
                    }
                )
            }
        }
    }
}
