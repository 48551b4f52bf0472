package strings

import E0.bridgeValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/**
 * String resources for composables (Compose's stringResource, so the composition's configuration
 * and locale apply). The composer forms serve compiled-style callers that pass their Composer.
 */
object StringResources {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = bridgeValue(composer) { stringResource(id) }

    @JvmStatic
    fun getString(composer: Composer, id: Int): String = stringResource(composer, id)

    @JvmStatic
    fun string(composer: Composer, id: Int): String = stringResource(composer, id)

    @JvmStatic
    fun load(composer: Composer, id: Int): String = stringResource(composer, id)

    @Composable
    fun getString(id: Int): String = stringResource(id)
}
