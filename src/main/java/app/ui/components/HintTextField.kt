package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import dimens.Dimens
import theme.AppTypography

/**
 * A one-box text field that shows [hint] while [value] is empty, with its keyboard set by the
 * compiled Compose values the screens pass: [keyboardType] (1 Text ... 5 Uri, 6 Email, 7 Password),
 * [capitalization] (0 None, 1 Characters, 2 Words, 3 Sentences) and [imeAction] (7 Done, 6 Next,
 * 3 Search ...); the keyboard's action key runs [onImeAction]. [fontSize] is a packed text size,
 * 0 taking 14 sp; [minLines] and [maxLines] bound the height (maxLines 1 keeps it to one line).
 */
@Composable
fun HintTextField(
    hint: String,
    value: MutableState<String>,
    maxLines: Int,
    fontSize: Long,
    keyboardType: Int,
    capitalization: Int,
    backgroundColor: Color,
    hintColor: Color,
    textColor: Color,
    minLines: Int,
    cornerRadius: Int,
    imeAction: Int,
    onImeAction: () -> Unit,
    isPassword: Boolean,
) {
    val size = textSizeOf(fontSize)
    val style = AppTypography.body1.copy(color = textColor, fontSize = size)
    BasicTextField(
        value = value.value,
        onValueChange = { value.value = it },
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(Dimens.dp(cornerRadius)))
            .padding(vertical = Dimens.dp(10)),
        textStyle = style,
        singleLine = maxLines == 1,
        maxLines = maxLines.coerceAtLeast(1),
        minLines = minLines.coerceIn(1, maxLines.coerceAtLeast(1)),
        keyboardOptions = KeyboardOptions(
            capitalization = capitalizationOf(capitalization),
            keyboardType = keyboardTypeOf(keyboardType),
            imeAction = imeActionOf(imeAction),
        ),
        keyboardActions = KeyboardActions(
            onDone = { onImeAction() }, onGo = { onImeAction() }, onNext = { onImeAction() },
            onSearch = { onImeAction() }, onSend = { onImeAction() },
        ),
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        cursorBrush = SolidColor(textColor),
        decorationBox = { inner ->
            Box {
                if (value.value.isEmpty()) Text(hint, style = style.copy(color = hintColor))
                inner()
            }
        },
    )
}

/** A packed TextUnit (unit type in the high word, the Float bits below): sp or em; anything else 14 sp. */
private fun textSizeOf(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> 14.sp
    }
}

private fun capitalizationOf(value: Int) = when (value) {
    1 -> KeyboardCapitalization.Characters
    2 -> KeyboardCapitalization.Words
    3 -> KeyboardCapitalization.Sentences
    else -> KeyboardCapitalization.None
}

private fun keyboardTypeOf(value: Int) = when (value) {
    2 -> KeyboardType.Ascii
    3 -> KeyboardType.Number
    4 -> KeyboardType.Phone
    5 -> KeyboardType.Uri
    6 -> KeyboardType.Email
    7 -> KeyboardType.Password
    8 -> KeyboardType.NumberPassword
    9 -> KeyboardType.Decimal
    else -> KeyboardType.Text
}

private fun imeActionOf(value: Int) = when (value) {
    0 -> ImeAction.None
    2 -> ImeAction.Go
    3 -> ImeAction.Search
    4 -> ImeAction.Send
    5 -> ImeAction.Previous
    6 -> ImeAction.Next
    7 -> ImeAction.Done
    else -> ImeAction.Default
}
