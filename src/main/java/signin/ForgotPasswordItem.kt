// Written for the sign-in list from the pieces it joins: the "Forgot password?" button content
// (ComposableHolderA.lambdaB) and the reset form (PasswordResetContent's forgot-password card) were
// built, but nothing placed them.
package signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.Dialog
import E0.composable3
import app.blocker.ui.ComposableHolderA
import app.dimens.toDimen
import app.res.ColorResources
import app.ui.screens.PasswordResetContent

/**
 * The log-in mode's "Forgot password?" button (its label is white, so it sits on the page's purple);
 * it opens the reset form in a dialog, which mails the reset link (ActionThunk 6) and closes on
 * success or Cancel.
 */
@Composable
internal fun ForgotPasswordItem() {
    val open = remember { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.toDimen()), horizontalArrangement = Arrangement.End) {
        Button(
            onClick = { open.value = true },
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(ColorResources.color_803FF1)),
            content = composable3(ComposableHolderA.lambdaB),
        )
    }
    if (open.value) {
        val email = remember { mutableStateOf<Any?>(TextFieldValue("")) }
        val sending = remember { mutableStateOf<Any?>(false) }
        val scope = rememberCoroutineScope()
        val form = remember(scope) { PasswordResetContent(email, sending, scope) { open.value = false } }
        Dialog(onDismissRequest = { open.value = false }) { form(currentComposer, 0) }
    }
}
