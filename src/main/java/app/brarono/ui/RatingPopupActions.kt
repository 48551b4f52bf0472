package app.brarono.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.actions.ActionThunk
import app.actions.UiActionCallback
import app.ui.premium.PremiumActionLambda
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

/**
 * The rating popup's close button: ActionThunk kind 4 (logs the close, sends the chosen stars with
 * the typed remark when a star was chosen, hides the popup).
 */
fun closeRatingPopup(
    rating: MutableState<Int>,
    model: MainActivityPageViewModel,
    feedbackText: MutableState<TextFieldValue>,
    dialogVisible: MutableState<Boolean>,
) {
    ActionThunk(rating, feedbackText, dialogVisible, model, 4).invoke()
}

/**
 * The popup's "Send feedback" button: UiActionCallback kind 3 (an empty remark is refused with a
 * message, else the stars and remark are sent and the popup and its feedback part close).
 */
fun sendRatingFeedback(
    feedbackText: MutableState<TextFieldValue>,
    model: MainActivityPageViewModel,
    rating: MutableState<Int>,
    dialogVisible: MutableState<Boolean>,
    showFeedback: MutableState<Boolean>,
) {
    UiActionCallback(feedbackText, model, rating, showFeedback, dialogVisible).invoke()
}

/**
 * A tap on the popup's star [index] (0-based). The body exists nowhere in the tree; it follows
 * the block window's star row (app.rating.RatingChangeListener): four or five stars (index 3 or 4)
 * count as feedback given and a high rating, send the stars, and open the app's store page
 * through PremiumActionLambda kind 0, which then closes the popup (FEEDBACK_GIVEN also lowers the
 * view model's rating flag, PrefChangeListener kind 2). Fewer stars open the feedback field under
 * the stars, and the stars go with the remark on send or close. Guessed: the high rating is sent
 * without a remark (as closing with a star does).
 */
fun onRatingStarClicked(
    index: Int,
    rating: MutableState<Int>,
    model: MainActivityPageViewModel,
    dialogVisible: MutableState<Boolean>,
    showFeedback: MutableState<Boolean>,
    context: Context,
) {
    rating.value = index
    if (index >= 3) {
        AppSharedPrefs.FEEDBACK_GIVEN = true
        AppSharedPrefs.IS_USER_GIVEN_HIGH_RATING = true
        showFeedback.value = false
        model.sendRemark(index + 1, "")
        // Premium "off" here, so the lambda closes the popup once the store page is opened.
        PremiumActionLambda(context, mutableStateOf(false), dialogVisible).invoke()
    } else {
        showFeedback.value = true
    }
}
