package forms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.blocker.ui.ButtonContent
import app.res.StringResources

// Written from its callers (PasswordResetContent: the e-mail field's label and the dismiss
// button's content): it exists nowhere in the tree.
object FormLambdas {
    /** The e-mail field's label: "Email". */
    val fieldLabel: @Composable () -> Unit = {
        Text(stringResource(StringResources.email))
    }

    /** The dismiss button's content: src's cancel label ([ButtonContent.outlinedButton]). */
    val secondaryButtonContent: @Composable RowScope.() -> Unit = {
        with(ButtonContent.outlinedButton) { Content() }
    }
}
