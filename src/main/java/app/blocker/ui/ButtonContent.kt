package app.blocker.ui
import D1.*

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import E0.bridge
import androidx.compose.ui.res.stringResource
import app.res.Color
import app.res.StringResources
import app.util2.SharedUtils

/**
 * Contents of the forgot-password text button and the cancel outlined button.
 */
fun interface ButtonContent : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Declared on RowScope so the text sits directly inside a Material button's row content.
     */
    @Composable
    fun RowScope.Content()

    /** The compiled form that ComposableHolderA/B's lambdas call (a composable block is a Function3). */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = bridge(composer) { scope.Content() }

    companion object {
        val textButton =
            ButtonContent {
                Text(
                    stringResource(StringResources.forgot_password),
                    color = SharedUtils.getThemeColor(Color.white),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        val outlinedButton =
            ButtonContent {
                Text(stringResource(StringResources.cancel), fontWeight = D1.u_2.L)
            }
    }
}
