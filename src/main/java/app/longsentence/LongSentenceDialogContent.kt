/*
 * Draws the long-sentence challenge. BuddyDialogCard gives the white titled card, and
 * LongSentenceDialogContent fills it with the sentence coloured against the typed words, a text
 * field, an error line and the Cancel and Submit buttons. The caller owns input and showError.
 * Typing writes input and clears showError, nothing here sets showError, and the text goes to
 * onSubmit unchecked.
 */
package app.longsentence

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import dimens.Dimens
import org.syretec.dorsanix.R

/**
 * The long-sentence challenge card: the [sentence] to copy (words already typed at their place in
 * black, the rest grey), a field for the [input], "Text does not match" while [showError], and
 * Cancel / Submit. Submit calls [onSubmit] with the typed text; Cancel calls [onCancel].
 */
@Composable
fun LongSentenceDialogContent(
    sentence: String,
    input: MutableState<String>,
    showError: MutableState<Boolean>,
    focusRequester: FocusRequester,
    onCancel: () -> Unit,
    onSubmit: (String) -> Unit,
) {
    // The same purple colours the Cancel text and the Submit button's background.
    val purple = colorResource(R.color.color_803FF1)
    // Reading input.value here makes each keystroke recompose the card, so the colouring follows
    // the typing.
    val typedWords = LongSentences.words(input.value)
    val typedColor = colorResource(R.color.color_14213D)
    val remainingColor = colorResource(R.color.color_9A9A9B)
    val shownSentence = buildAnnotatedString {
        // The sentence is split on single spaces like LongSentences.words, so its indexes line up
        // with typedWords.
        val shown = sentence.split(" ")
        // Words are compared by position, ignoring case but not punctuation. For "The cat sat" and
        // input "the cat", the first two words turn dark and "sat" stays grey. Input "the  cat"
        // splits into "the", an empty word and "cat", so only "The" turns dark.
        shown.forEachIndexed { index, word ->
            val typed = typedWords.getOrNull(index) == word.lowercase()
            withStyle(SpanStyle(color = if (typed) typedColor else remainingColor)) { append(word) }
            // A space goes between words but not after the last, so the rebuilt text is exactly
            // the sentence again.
            if (index < shown.lastIndex) append(" ")
        }
    }
    BuddyDialogCard(stringResource(R.string.long_sentence_tag), stringResource(R.string.enter_long_sentence_message)) {
        Spacer(Modifier.height(Dimens.scaledDp(12)))
        Text(text = shownSentence, fontSize = Dimens.sp(14).sp)
        Spacer(Modifier.height(Dimens.scaledDp(12)))
        // The focus requester is attached to this field, so a caller's requestFocus works only
        // after the field has been composed.
        OutlinedTextField(
            value = input.value,
            onValueChange = {
                input.value = it
                // A changed text hides the old "does not match" message.
                showError.value = false
            },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        )
        // The error line appears only while showError is true, and the next edit hides it again.
        if (showError.value) {
            Spacer(Modifier.height(Dimens.scaledDp(6)))
            Text(
                text = stringResource(R.string.text_not_match),
                color = colorResource(R.color.color_F44336),
                fontSize = Dimens.sp(14).sp,
            )
        }
        Spacer(Modifier.height(Dimens.scaledDp(16)))
        // Arrangement.End pushes the buttons to the right edge, with Cancel before Submit.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onCancel) {
                Text(text = stringResource(R.string.cancel), color = purple)
            }
            Spacer(Modifier.width(Dimens.scaledDp(8)))
            // Submit passes the raw text, surrounding spaces included, and leaves any comparison
            // to onSubmit.
            Button(
                onClick = { onSubmit(input.value) },
                colors = ButtonDefaults.buttonColors(backgroundColor = purple, contentColor = Color.White),
            ) {
                Text(text = stringResource(R.string.submit))
            }
        }
    }
}

/** The buddy dialogs' white card: [title] and [message] over the dialog's own [content]. */
@Composable
fun BuddyDialogCard(title: String, message: String, content: @Composable ColumnScope.() -> Unit) {
    // The first padding is a 20dp margin outside the white background. The second, applied after
    // it, insets the content 20dp inside the rounded card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.scaledDp(20))
            .background(Color.White, RoundedCornerShape(Dimens.scaledDp(16)))
            .padding(Dimens.scaledDp(20)),
    ) {
        Text(
            text = title,
            color = colorResource(R.color.color_14213D),
            fontSize = Dimens.sp(20).sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(Dimens.scaledDp(8)))
        Text(
            text = message,
            color = colorResource(R.color.color_14213D),
            fontSize = Dimens.sp(16).sp,
        )
        // The dialog's own content runs in this Column after the message, so it stacks beneath it.
        content()
    }
}
