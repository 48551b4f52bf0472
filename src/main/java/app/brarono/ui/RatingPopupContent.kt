/*
 * Draws a rating panel pinned to the bottom of the screen, driven entirely by the MutableState
 * holders the caller passes in. Reading each holder's value during composition makes the panel
 * recompose whenever the click handlers or the text field change it. isFreeAccessUnlocked picks
 * which heading appears, rating decides how many stars are filled, showFeedback reveals the
 * feedback section, and feedbackText gates the send button. User actions are handed to
 * closeRatingPopup, onRatingStarClicked and sendRatingFeedback together with the shared state
 * holders, so those handlers decide how the state moves between these views.
 */
package app.brarono.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.FeedbackTextField
import components.VerticalSpacer
import app.ui.theme.Typography
import app.util.scaledDp
import dimens.scaledSp
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel

/**
 * The caller owns every state holder here, so it controls their initial values and keeps them
 * across recompositions; this function only reads them and forwards them to the handlers.
 */
@Composable
fun RatingPopupContent(
    isFreeAccessUnlocked: MutableState<Boolean>,
    showFeedback: MutableState<Boolean>,
    feedbackText: MutableState<TextFieldValue>,
    model: MainActivityPageViewModel,
    dialogVisible: MutableState<Boolean>,
    rating: MutableState<Int>,
    context: Context,
) {
    // The outer Box fills the whole screen so the Column can be aligned to BottomCenter and sit as
    // a bottom sheet.
    Box(modifier = Modifier.fillMaxSize()) {
        // The background shape rounds only the top two corners by 20 and leaves the bottom corners
        // square, matching a panel that meets the bottom edge.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(
                    colorResource(R.color.black),
                    RoundedCornerShape(scaledDp(20), scaledDp(20), scaledDp(0), scaledDp(0)),
                )
                .padding(start = scaledDp(20), top = scaledDp(0), end = scaledDp(20), bottom = scaledDp(80)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Top padding is 0, so this spacer is the only gap above the close icon.
            Spacer(modifier = Modifier.fillMaxWidth().height(scaledDp(16)))
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopEnd,
            ) {
                // contentAlignment TopEnd puts the close icon at the right edge of a full-width
                // row, and its click passes the rating, feedback and visibility holders to
                // closeRatingPopup.
                Icon(
                    painter = painterResource(R.drawable.ic_baseline_close_24),
                    contentDescription = null,
                    tint = colorResource(R.color.white).copy(alpha = 0.54f),
                    modifier = Modifier
                        .size(scaledDp(28))
                        .clickable { closeRatingPopup(rating, model, feedbackText, dialogVisible) },
                )
            }
            Spacer(modifier = Modifier.fillMaxWidth().height(scaledDp(8)))

            // This check and the next test the same value with opposite results, so exactly one
            // heading appears on each composition.
            if (!isFreeAccessUnlocked.value) {
                Text(
                    text = stringResource(R.string.black_rating_popup_message),
                    modifier = Modifier.fillMaxWidth(),
                    style = Typography.headlineMedium.copy(
                        color = colorResource(R.color.white),
                        fontSize = scaledSp(16).sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    ),
                )
            }

            if (isFreeAccessUnlocked.value) {
                // The annotated string joins three resource strings with single spaces and styles
                // only the middle one in bold with color_803FF1.
                val message = buildAnnotatedString {
                    append(stringResource(R.string.you_have_unlocked) + " ")
                    withStyle(
                        SpanStyle(color = colorResource(R.color.color_803FF1), fontWeight = FontWeight.Bold)
                    ) {
                        append(stringResource(R.string.free_access))
                    }
                    append(" " + stringResource(R.string.to_all_our_features))
                }
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth(),
                    style = Typography.headlineMedium.copy(
                        color = Color.White,
                        fontSize = scaledSp(18).sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    ),
                )
                VerticalSpacer(10, Modifier)
                Text(
                    text = stringResource(R.string.do_we_deserve_good_rating),
                    modifier = Modifier.fillMaxWidth(),
                    style = Typography.headlineMedium.copy(
                        color = Color.White,
                        fontSize = scaledSp(14).sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    ),
                )
            }

            Spacer(modifier = Modifier.fillMaxWidth().height(scaledDp(30)))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Five stars use zero-based indices 0 to 4, and a spacer follows every star,
                // including the last.
                for (index in 0 until 5) {
                    // A star is filled when its index is at or below the current rating value.
                    Image(
                        painter = painterResource(
                            if (index <= rating.value) R.drawable.ic_star_yellow else R.drawable.ic_star_empty
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(scaledDp(28))
                            .clickable {
                                // The zero-based index is passed on. With rating.value equal to 2,
                                // stars 0, 1 and 2 are filled, so three stars show; a negative
                                // rating leaves all five empty.
                                onRatingStarClicked(index, rating, model, dialogVisible, showFeedback, context)
                            },
                    )
                    Spacer(modifier = Modifier.size(scaledDp(12)))
                }
            }

            // The feedback section appears only when showFeedback is true, so it depends on
            // something elsewhere setting that flag.
            if (showFeedback.value) {
                Spacer(modifier = Modifier.fillMaxWidth().height(scaledDp(36)))
                Text(
                    text = stringResource(R.string.black_rating_popup_message_2),
                    modifier = Modifier.fillMaxWidth(),
                    style = Typography.headlineMedium.copy(
                        color = colorResource(R.color.white),
                        fontSize = scaledSp(14).sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    ),
                )
                Spacer(modifier = Modifier.fillMaxWidth().height(scaledDp(19)))
                // Typing updates feedbackText, and that update recomposes this block and can
                // reveal the send button below.
                FeedbackTextField(
                    stringResource(R.string.write_your_feedback_here),
                    feedbackText,
                    1,
                    maxLines = 5,
                    trailingIcon = null,
                )
                // The send button only appears once some non-blank feedback was typed.
                if (feedbackText.value.text.trim().isNotEmpty()) {
                    Spacer(modifier = Modifier.fillMaxWidth().height(scaledDp(23)))
                    // clickable comes before padding, so the tap area covers the padded white
                    // button. Its corner radius uses plain 12.dp rather than scaledDp.
                    Text(
                        text = stringResource(R.string.send_feedback_tag),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(R.color.white), RoundedCornerShape(12.dp))
                            .clickable {
                                // sendRatingFeedback gets the feedback text together with the
                                // rating, visibility and showFeedback holders, so any reset of the
                                // panel after sending happens there.
                                sendRatingFeedback(feedbackText, model, rating, dialogVisible, showFeedback)
                            }
                            .padding(scaledDp(13)),
                        style = Typography.headlineMedium.copy(
                            color = colorResource(R.color.black),
                            fontSize = scaledSp(14).sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
            }

            // This bottom gap is added on top of the Column's 80 bottom padding.
            Spacer(modifier = Modifier.fillMaxWidth().height(scaledDp(60)))
        }
    }
}
