package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import dimens.Dimens
import theme.AppTypography

/**
 * The rating popup's feedback box: a rounded, outlined field on the popup's dark sheet that edits
 * [value] and shows [hint] while it is empty; it grows from [minLines] to [maxLines] lines, with
 * [trailingIcon] at its end when given. Its look (white text, grey outline) is guessed from the
 * dark sheet it sits on; the tree only has its call.
 */
@Composable
fun FeedbackTextField(
    hint: String,
    value: MutableState<TextFieldValue>,
    minLines: Int,
    maxLines: Int = Int.MAX_VALUE,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    val textStyle = AppTypography.body1.copy(color = Color.White, fontSize = 14.sp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(Dimens.dp(1), Color.White.copy(alpha = 0.4f), RoundedCornerShape(Dimens.dp(12)))
            .padding(horizontal = Dimens.dp(14), vertical = Dimens.dp(12)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.weight(1f)) {
            BasicTextField(
                value = value.value,
                onValueChange = { value.value = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = textStyle,
                cursorBrush = SolidColor(Color.White),
                minLines = minLines.coerceIn(1, maxLines.coerceAtLeast(1)),
                maxLines = maxLines.coerceAtLeast(1),
            )
            if (value.value.text.isEmpty()) {
                Text(hint, style = textStyle.copy(color = Color.White.copy(alpha = 0.5f)))
            }
        }
        trailingIcon?.invoke()
    }
}
