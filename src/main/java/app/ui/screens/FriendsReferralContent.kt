/*
 * Builds two pieces of lazy-list content as composable lambdas that run inside a LazyItemScope: a
 * referral panel and a sentence-typing prompt. Each function takes MutableState or snapshot-list
 * holders and reads their values inside the lambda, so the item recomposes when the caller changes
 * them. The referral panel shows the referred-friends count and three step cards, and offers
 * invite and copy-code buttons. The sentence prompt compares what the user typed with the target
 * sentence word by word and styles every word not yet typed differently.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import java.util.Locale
import timber.log.Timber
import org.syretec.dorsanix.R
import app.util.AppTypography
import components.VerticalSpacer
import dimens.scaledDp
import dimens.scaledSp
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.strictPage.data.LongSentenceEnterTextWithIndexModel

/**
 * Returns the referral panel rather than drawing it directly, so a LazyColumn can add it with
 * item(content = ...). Reading friendsReferredCount and referralCode inside the lambda means a
 * change to either redraws the panel. The caller owns showReferral, and the back arrow only sets
 * it to false.
 */
fun referralItemContent(
    context: Context,
    referralCode: MutableState<String>,
    clipboardManager: ClipboardManager,
    showReferral: MutableState<Boolean>,
    friendsReferredCount: MutableState<Int>,
): @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(scaledDp(30)))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = scaledDp(19)),
        contentAlignment = Alignment.CenterStart
    ) {
        // The title spans the whole width and is centred, while the back arrow below is drawn on
        // top of it at the start edge of the Box.
        Text(
            text = stringResource(R.string.referral),
            modifier = Modifier.fillMaxWidth(),
            style = AppTypography.body1.copy(
                fontWeight = FontWeight.Bold,
                fontSize = scaledSp(16).sp,
                textAlign = TextAlign.Center
            )
        )
        // With a null contentDescription, accessibility services get no label for this back
        // control.
        Image(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .size(scaledDp(24))
                .noRippleClickable { showReferral.value = false },
        )
    }
    Spacer(modifier = Modifier.size(scaledDp(16)))
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(scaledDp(1))
            .background(colorResource(R.color.color_EDEDED)),
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = scaledDp(24), vertical = scaledDp(16)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The %02d pattern pads the count to two digits, so 3 shows as "03" and 12 shows as "12".
        // String.format uses the default locale here.
        Text(
            text = String.format("%02d", friendsReferredCount.value),
            style = AppTypography.body1.copy(
                color = colorResource(R.color.color_14213D),
                fontWeight = FontWeight.Medium,
                fontSize = scaledSp(56).sp
            )
        )
        // Step cards below are marked current only when the count equals their step number
        // exactly. A count of 0, or of 4 or more, marks no card as current.
        Text(
            text = stringResource(R.string.friends_referred),
            style = AppTypography.body1.copy(
                color = colorResource(R.color.color_803FF1),
                fontWeight = FontWeight.Bold,
                fontSize = scaledSp(16).sp
            ),
            modifier = Modifier.padding(bottom = scaledDp(8))
        )
        // Each card title takes the add_x_friends string and replaces every "#" with the step
        // number, so the resource must contain "#" for the number to appear.
        Text(
            text = stringResource(R.string.unlock_features_at_every_step),
            style = AppTypography.body1.copy(
                color = colorResource(R.color.color_53658C),
                fontWeight = FontWeight.Normal,
                fontSize = scaledSp(14).sp
            )
        )
    }
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(scaledDp(1))
            .background(colorResource(R.color.color_EDEDED)),
    )
    VerticalSpacer(20)

    ReferralStepCard(
        serialNumber = "01",
        header = stringResource(R.string.friends),
        title = stringResource(R.string.add_x_friends).replace("#", "1"),
        description = listOf(
            stringResource(R.string.unlock_category_blocking),
            stringResource(R.string.add_upto_5_items)
        ),
        accentColor = colorResource(R.color.color_803FF1),
        isCurrentStep = (friendsReferredCount.value == 1)
    )
    VerticalSpacer(0)

    ReferralStepCard(
        serialNumber = "02",
        header = stringResource(R.string.friends),
        title = stringResource(R.string.add_x_friends).replace("#", "2"),
        description = listOf(
            stringResource(R.string.unlock_essentials_content_blocking),
            stringResource(R.string.add_upto_10_items_to_blocklist)
        ),
        accentColor = colorResource(R.color.color_803FF1),
        isCurrentStep = (friendsReferredCount.value == 2)
    )
    VerticalSpacer(0)

    ReferralStepCard(
        serialNumber = "03",
        header = stringResource(R.string.friends),
        title = stringResource(R.string.add_x_friends).replace("#", "3"),
        description = listOf(
            stringResource(R.string.unlock_customizable_bw),
            stringResource(R.string.add_unlimited_items_to_blocklist)
        ),
        accentColor = colorResource(R.color.color_803FF1),
        isCurrentStep = (friendsReferredCount.value == 3)
    )

    Spacer(modifier = Modifier.height(scaledDp(20)))
    Button(
        onClick = { shareReferral(context) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = scaledDp(24), vertical = scaledDp(8))
            .height(scaledDp(56)),
        elevation = ButtonDefaults.elevation(defaultElevation = scaledDp(0)),
        shape = RoundedCornerShape(scaledDp(8)),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF25D366)),
    ) {
        // The invite button only calls shareReferral with the context. Everything about what gets
        // shared happens in that call.
        Text(
            text = stringResource(R.string.invite_friends),
            style = AppTypography.body1.copy(
                color = Color.White,
                fontWeight = FontWeight.Medium,
                fontSize = scaledSp(16).sp
            ),
            maxLines = 1
        )
    }
    Button(
        onClick = {
            clipboardManager.setText(AnnotatedString("Referral Code: ${referralCode.value}"))
            Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show()
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = scaledDp(24), vertical = scaledDp(8))
            .height(scaledDp(56)),
        elevation = ButtonDefaults.elevation(defaultElevation = scaledDp(0)),
        shape = RoundedCornerShape(scaledDp(8)),
        border = BorderStroke(scaledDp(1), Color(0xFFE5E5E5)),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
    ) {
        // The copy button puts "Referral Code: " followed by the current code on the clipboard,
        // not the bare code. It then shows a short copied toast.
        Text(
            text = stringResource(R.string.copy_referral_code),
            style = AppTypography.body1.copy(
                color = Color.Black,
                fontWeight = FontWeight.Medium,
                fontSize = scaledSp(16).sp
            ),
            maxLines = 1
        )
    }
    VerticalSpacer(24)
}

/**
 * Returns the sentence prompt as a LazyItemScope lambda. typedText and sentence are read inside
 * it, so typing recomposes the item. sentenceWords must already hold the target sentence split
 * into word models in order. matchedWords is consulted only when the typed-word list is empty.
 */
fun longSentenceItemContent(
    typedText: MutableState<String>,
    sentenceWords: SnapshotStateList<LongSentenceEnterTextWithIndexModel>,
    matchedWords: ArrayList<LongSentenceEnterTextWithIndexModel>,
    remainingWordStyle: SpanStyle,
    sentence: MutableState<String>,
): @Composable LazyItemScope.() -> Unit = {
    val annotatedText = if (typedText.value.isNotEmpty()) {
        // The typed text is lower-cased with Locale.ROOT and split on single spaces, and each word
        // is paired with its position. For example, "The Cat" becomes ("the", 0) and ("cat", 1).
        // Sentence words are compared as stored, so they match only if they are lower-case too.
        val typedWords = typedText.value.lowercase(Locale.ROOT).split(" ")
            .mapIndexed { index, word -> LongSentenceEnterTextWithIndexModel(word, index) }
        // Rebuilt on every recomposition, so the whole sentence is restyled after each keystroke.
        buildAnnotatedString {
            // Iterates over the target words, not the typed ones. Extra typed words therefore
            // never appear, and the output keeps the sentence's own order.
            for (model in sentenceWords) {
                // Logs every word model on each recomposition.
                Timber.d("$model")
                // Words already typed keep the plain style, the rest get the remaining-word style
                val isTyped = if (typedWords.isNotEmpty()) typedWords.contains(model) else matchedWords.contains(model)
                // Typed words get an empty SpanStyle and keep the Text's base grey colour and
                // size. All other words get remainingWordStyle laid over that base.
                withStyle(if (isTyped) SpanStyle() else remainingWordStyle) {
                    // A space follows every word, including the last, so the built text ends with
                    // a trailing space.
                    append(model.text)
                    append(" ")
                }
            }
        }
    } else {
        // With nothing typed, the raw sentence is shown as one unstyled run in the base text
        // style, and sentenceWords is not read at all.
        buildAnnotatedString { append(sentence.value) }
    }
    Text(
        text = annotatedText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = scaledDp(20), top = scaledDp(0), end = scaledDp(21), bottom = scaledDp(0)),
        style = AppTypography.body1.copy(
            color = colorResource(R.color.color_9A9A9B),
            fontWeight = FontWeight.Normal,
            fontSize = scaledSp(14).sp,
            textAlign = TextAlign.Left
        )
    )
}

// toggleSectionItemContent, focusChallengeSheetContent and fenroTroItemContent
// wait in pending/app/ui/screens/FriendsReferralContentPendingKinds.kt.
