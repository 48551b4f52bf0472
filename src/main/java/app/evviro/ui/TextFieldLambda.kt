/*
 * Renders one of two Compose text fields, picked by the index given at construction, and reads the
 * current text from a State<String>, so each new value shows on recomposition. The text is not
 * changed here. Each variant passes onValueChange to a CalsaRoWindowHandler built from the view
 * model and a tag, 1 or 2, and that handler receives the edited string. The handler is remembered
 * with the view model as its key, so it is rebuilt only when a different view model instance
 * arrives.
 */
package app.evviro.ui

import Gc.AppTypography
import Lc.Dimens
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel
import calsaro.CalsaRoWindowHandler

// index 0 shows the single-line field inside a padded column, any other index the field with placeholder and trailing icon
class TextFieldLambda(
    private val viewModel: CalsaRoWindowViewModel,
    private val text: State<String>,
    private val index: Int,
) {
    /**
     * Calling an instance as a function emits its UI into the current composition, so it may only
     * be called from composable code.
     */
    @Composable
    operator fun invoke() {
        // The index never changes for an instance, so an instance always draws the same variant.
        // Any value other than 0, negatives included, takes the else branch.
        when (index) {
            0 -> {
                // The column adds 16 scaled dp of padding on every side of a field that is fixed
                // at 70 scaled dp high.
                Column(modifier = Modifier.fillMaxWidth().padding(Dimens.scaledDp(16))) {
                    // maxLines = 1 only limits the field to one visible line. Unlike singleLine in
                    // the other branch, it does not turn Enter into an IME action. Edits go to the
                    // handler with tag 1.
                    TextField(
                        value = text.value,
                        modifier = Modifier.fillMaxWidth().height(Dimens.scaledDp(70)),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.White,
                            focusedIndicatorColor = colorResource(R.color.color_803FF1),
                            unfocusedIndicatorColor = colorResource(R.color.color_E5E5E5),
                            cursorColor = colorResource(R.color.color_803FF1)
                        ),
                        textStyle = AppTypography.h5.copy(
                            color = colorResource(R.color.color_803FF1),
                            fontSize = Dimens.scaledSize(16).sp,
                            fontWeight = FontWeight.Medium
                        ),
                        onValueChange = remember(viewModel) { CalsaRoWindowHandler(viewModel, 1) },
                        maxLines = 1
                    )
                }
            }
            else -> {
                // Transparent indicators hide the underline. The placeholder is drawn by invoking
                // EvviRoPreview.lambda directly with the current composer and 0. The trailing text
                // shows String.length, which counts UTF-16 units, so "hello" shows 5 and a single
                // emoji can show 2.
                TextField(
                    value = text.value,
                    modifier = Modifier.fillMaxWidth(),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.White,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        cursorColor = colorResource(R.color.color_803FF1)
                    ),
                    textStyle = AppTypography.body1.copy(
                        color = colorResource(R.color.color_14213D),
                        fontSize = Dimens.scaledSize(14).sp
                    ),
                    onValueChange = remember(viewModel) { CalsaRoWindowHandler(viewModel, 2) },
                    placeholder = { EvviRoPreview.lambda.invoke(currentComposer, 0) },
                    trailingIcon = { Text(text = text.value.length.toString()) },
                    singleLine = true
                )
            }
        }
    }
}
