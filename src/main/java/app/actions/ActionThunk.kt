/*
 * Runs a no-argument UI action selected by kind, casting the four captured slots to the states,
 * view models, scopes and callbacks that kind needs. The branches validate and add a website to a
 * list, gate a switch behind premium, page an onboarding carousel, and close a rating dialog.
 * Others format a picked time, send a password-reset email off the main thread, close setup
 * instructions, and validate a URL before passing it to a view model. Errors are shown either by
 * writing a message into a MutableState or through MessageHelper. Every handled kind returns Unit;
 * any other kind throws IllegalArgumentException.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.context.AppContextHolder
import app.res.StringResources
import app.util2.SharedUtils
import app.onboarding.OnboardingCarouselJob
import kotlinx.coroutines.launch
import app.auth.AuthRepository
import app.util.MessageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.regex.Pattern
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import store.actionDispatcher
import app.ui.screens.ActionLambda
import blocker.util.BlockerUtils
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel
import v4.PremiumNavigator
import android.app.Activity
import android.content.Context
import app.billing.PremiumSource
import app.buddy.ui.SetupStatus
import app.common.AppInitializers
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.homePage.data.SwitchPageSwitchesPremiumStatus
import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel

/**
 * A no-argument action whose four slots are cast per kind. Kinds 0, 2-8 are here; the others wait
 * in ActionThunkPendingKinds.
 */
class ActionThunk(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : Function0<Any?> {


         /**
          * Slots are cast inside each branch, so a slot of the wrong type throws
          * ClassCastException when that kind runs, not when the thunk is built.
          */
         override fun invoke(): Any? {
            when (kind) {
                0 -> {
                    val websiteField = first as MutableState<Any?>
                    val isInputValid = second as MutableState<Any?>
                    val errorMessage = third as MutableState<Any?>
                    val websites = fourth as MutableState<Any?>
                    // The text is trimmed first, so input made only of spaces counts as empty.
                    val website = (websiteField.value as TextFieldValue).text.trim().toString()
                    if (website.length == 0) {
                        isInputValid.value = false
                        val resId = StringResources.website_cannot_be_empty
                        val message = AppContextHolder.context().resources.getString(resId)
                        errorMessage.value = message
                    } else {
                        if (!website.isBlank()) {
                            val pattern = Pattern.compile("^[a-zA-Z0-9][a-zA-Z0-9-]{0,61}[a-zA-Z0-9]\\." + "[a-zA-Z]{2,}.*$" as String)
                            val pattern1 = Pattern.compile("^(https?://)?([a-zA-Z0-9][a-zA-Z0-9-]{0,61}[a-zA-Z0-9]\\." + "[a-zA-Z]{2,}).*$" as String)
                            if (pattern.matcher(website).matches() || pattern1.matcher(website).matches()) {
                                val trimmed = website.trim().toString()

                                val pattern2 = Pattern.compile("^https?://")
                                val withoutScheme = pattern2.matcher(trimmed).replaceAll(
                                    "" as String
                                )
                                val pattern3 = Pattern.compile("^www\\.")
                                val domain = pattern3.matcher(withoutScheme).replaceAll(
                                    "" as String
                                )
                                val items = websites.value as List<FocusChallengeApp>
                                for (item in items) {
                                    val websiteUrl = item.websiteUrl

                                    // Duplicates are found case-insensitively, so Example.com is
                                    // rejected when example.com is already listed; in that case
                                    // the list and the field are left unchanged.
                                    if (websiteUrl != null && websiteUrl.equals(domain, ignoreCase = true)) {
                                        isInputValid.value = false
                                        val resId = StringResources.website_already_added
                                        val message = AppContextHolder.context().resources.getString(resId)
                                        errorMessage.value = message
                                        return Unit
                                    }
                                }
                                // The new entry is a WEBSITE item with empty first two fields and
                                // the cleaned domain. The field is cleared only after the list has
                                // been replaced.
                                websites.value = ca.n_2.i0(FocusChallengeApp("", "", "WEBSITE", domain), items)
                                websiteField.value = TextFieldValue("")
                                SharedUtils.logAnalyticsEvent(
                                    "focus_session", "WebsiteSelection", "website_added"
                                )
                                return Unit
                            }
                        }
                        // Reached when neither pattern matches the input.
                        isInputValid.value = false
                        val resId = StringResources.invalid_website_format
                        val message = AppContextHolder.context().resources.getString(resId)
                        errorMessage.value = message
                    }

                }
                4 -> {
                    val rating = first as MutableState<Any?>
                    val viewModel = fourth as MainActivityPageViewModel
                    val remarkField = second as MutableState<Any?>
                    val showDialog = third as MutableState<Any?>
                    SharedUtils.logAnalyticsEvent("rating", "RatingDialog", "close")
                    // A negative rating value skips sending a remark; otherwise the value is sent
                    // plus one, so 4 is sent as 5. The dialog closes in both cases.
                    if ((rating.value as Number).toInt() >= 0) {
                        viewModel.sendRemark(
                            (rating.value as Number).toInt() + 1,
                            (remarkField.value as TextFieldValue).text.trim().toString()
                        )
                    }
                    showDialog.value = false
                }
                5 -> {
                    val onTimeSelected = fourth as Function1<Any?, Any?>
                    val hour = first as MutableState<Any?>
                    val minute = second as MutableState<Any?>
                    val period = third as MutableState<Any?>
                    // For hour 9, minute 5 and period AM, the callback receives 9:05 AM; minutes
                    // are zero-padded but hours are not.
                    onTimeSelected.invoke(String.format(
                        "%d:%02d %s",
                        (hour.value as Number).toInt(),
                        (minute.value as Number).toInt(),
                        period.value as String))
                }
                2 -> {
                    val context = fourth as Context
                    val showDialog = first as MutableState<Any?>
                    val premiumStatus = second as MutableState<Any?>
                    val isPremium = third as MutableState<Any?>
                    SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", "block_browsers_only")
                    // The premium screen opens only when the webcurtain_website flag is exactly
                    // true and the user is not premium. Otherwise WEB_CURTAIN is enabled and the
                    // dialog closes; on that path the context must be an Activity, or the cast
                    // throws.
                    if ((premiumStatus.value as SwitchPageSwitchesPremiumStatus).webcurtain_website == true && !(isPremium.value as Boolean)) {
                        PremiumNavigator.openPremium(context, PremiumSource.FROM_FLOATING)
                    } else {
                        AppSharedPrefs.WEB_CURTAIN = true
                        context as Activity
                        showDialog.value = false
                    }
                    return Unit
                }
                7 -> {
                    val setupStatus = first as MutableState<Any?>
                    val viewModel = third as FenroTroViewModel
                    val onClose = fourth as Function0<Any?>
                    val showInstructions = second as MutableState<Any?>
                    SharedUtils.logAnalyticsEvent("qr_buddy", "qrCode", "close_qr_buddy_instructions")
                    // The status is reset before AppInitializers(17) is dispatched and onClose
                    // runs, and the instructions are hidden last.
                    setupStatus.value = SetupStatus.INITIAL
                    val action = AppInitializers(17)
                    val dispatcher = viewModel.actionDispatcher
                    dispatcher.dispatch(action)
                    onClose.invoke()
                    showInstructions.value = false
                }
                3 -> {
                    val pagerState = first as n0.d_2
                    val pages = second as List<*>
                    val scope = third as Ga.c_2
                    val onComplete: Function0<Any?> = fourth as Function0<Any?>
                    // On any page before the last, the carousel advances in a coroutine; on the
                    // last page it completes. With 3 pages, pages 0 and 1 advance and page 2 calls
                    // onComplete.
                    if (pagerState.currentPage < pages.size - 1) {
                        SharedUtils.logAnalyticsEvent(
                            "onboarding", "GoalIntroCarouselScreen", "next_button"
                        )
                        scope.launch(block = OnboardingCarouselJob(pagerState, null, 1))
                    } else {
                        SharedUtils.logAnalyticsEvent(
                            "onboarding", "GoalIntroCarouselScreen", "complete_carousal"
                        )
                        onComplete.invoke()
                    }
                    return Unit
                }
                // The password-reset form's send button.
                6 -> {
                    val emailField = first as MutableState<Any?>
                    val isLoading = second as MutableState<Any?>
                    val scope = third as CoroutineScope
                    val onSuccess = fourth as Function0<Any?>
                    // Only empty text is rejected; the email is not trimmed, so text made of
                    // spaces still goes to the request.
                    if ((emailField.value as TextFieldValue).text.length == 0) {
                        MessageHelper.showMessage(StringResources.please_enter_email)
                    } else {
                        // Loading is set before the launch so progress shows while the request
                        // runs.
                        isLoading.value = true
                        // The request (SuspendTask kind 26) exists nowhere: it is
                        // AuthRepository.sendPasswordResetEmail2; on success the reset_password_success
                        // message shows and onSuccess runs, otherwise the repository's message shows.
                        val email = (emailField.value as TextFieldValue).text
                        // The request runs on the IO dispatcher, and state and messages are
                        // updated back on Main, where loading is cleared on both success and
                        // failure.
                        scope.launch(Dispatchers.IO) {
                            val (message, success) = AuthRepository.sendPasswordResetEmail2(email)
                            withContext(Dispatchers.Main) {
                                isLoading.value = false
                                if (success) {
                                    MessageHelper.showMessage(StringResources.reset_password_success)
                                    onSuccess.invoke()
                                } else {
                                    MessageHelper.showMessage(message)
                                }
                            }
                        }
                    }
                    return Unit
                }
                8 -> {
                    val viewModel = third as CalsaRoWindowViewModel
                    val urlInput = first as MutableState<Any?>
                    val scope = fourth as CoroutineScope
                    val dialogState = second as MutableState<Any?>
                    if (BlockerUtils.matchesUrl(
                            (urlInput.value as String).trim().toString().replace("www.", "")
                        )
                    ) {
                        val url = (urlInput.value as String).trim().toString().replace("www.", "")
                        val onResult = ViewModelLambda(scope, dialogState)
                        // The view model receives the URL wrapped in a kind 6 ActionLambda,
                        // together with a ViewModelLambda built from the scope and the dialog
                        // state.
                        viewModel.e(ActionLambda(url, onResult, viewModel, 6))
                    } else {
                        MessageHelper.showMessage(StringResources.please_enter_valid_url)
                    }
                    return Unit
                }
                else -> throw IllegalArgumentException("ActionThunk kind $kind is in ActionThunkPendingKinds")
            }
            // Kinds 4, 5 and 7 reach this point, and so does kind 0 when it reports an empty or
            // invalid website.
            return Unit
        }
}
