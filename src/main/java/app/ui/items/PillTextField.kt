/*
 * Draws one pill-shaped input. A padded, rounded white box with a light grey outline surrounds a
 * material TextField whose own fill and underline are made transparent, so only the pill shows.
 * The text lives in the caller's MutableState, which the field reads on each composition and
 * replaces on every edit. Typing therefore recomposes whoever else reads that state.
 */
package app.ui.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import dimens.Dimens
import modifiers.ModifierUtils
import org.syretec.dorsanix.R

/**
 * A one-line field of the sign-in form: a white pill with a light grey outline, inset 20 from the
 * sides and 8 from its neighbours, showing [hint] while empty. Typing writes [state].
 */
@Composable
internal fun PillTextField(
    hint: String,
    state: MutableState<TextFieldValue>,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailing: (@Composable () -> Unit)? = null,
) {
    val white = Color.White
    // The same radius (50) for the fill and the outline, so the outline follows the fill.
    val pill = ModifierUtils.roundedBorder(
        50,
        ModifierUtils.roundedBackground(
            50,
            Modifier.fillMaxWidth().padding(horizontal = Dimens.dp(20), vertical = Dimens.dp(8)),
            white,
        ),
        Dimens.dp(1),
        colorResource(R.color.color_E3E3E3),
    )
    // The Box carries the pill's fill and outline, and the TextField spans its full width inside
    // it.
    Box(pill) {
        // The transparent background and indicator colours let the pill show through and remove
        // the underline. singleLine keeps the text on one line. The imeAction only picks the
        // keyboard's action key, and since no keyboardActions are given, that key keeps the
        // library's default handling.
        TextField(
            value = state.value,
            onValueChange = { state.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(hint) },
            trailingIcon = trailing,
            singleLine = true,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            colors = TextFieldDefaults.textFieldColors(
                textColor = colorResource(R.color.black),
                backgroundColor = Color.Transparent,
                cursorColor = Color.Blue,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )
    }
}
