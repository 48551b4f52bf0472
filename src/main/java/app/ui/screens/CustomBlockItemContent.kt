/*
 * Renders a custom-block lazy list item by handing its held state holders and their current values
 * to CustomBlockContent.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.common.CustomBlockContent

/**
 * Lazy list item content as a function object; state holders are kept so their values are read
 * each time invoke runs.
 */
class CustomBlockItemContent(
  private val urlFlow: MutableState<Boolean>,
  private val messageFlow: MutableState<Boolean>,
  private val enabledFlow: MutableState<Boolean>,
  private val extraFlow: MutableState<Boolean>,
  private val navigationHandler: MutableState<Boolean>,
  private val urlState: State<String?>,
  private val messageState: State<String?>,
  private val enabledState: State<Boolean>,
  private val extraEnabledFlow: MutableState<Boolean>
) : (LazyItemScope, Composer, Int) -> Unit {
  /**
   * The item scope and changed arguments are unused; only composer is passed on.
   */
  override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) = E0.bridge(composer) {
    // A null url or message becomes an empty string; the extra flag is true when either holder is,
    // so false and true give true.
    CustomBlockContent(
      urlFlow,
      messageFlow,
      enabledFlow,
      urlState.value.orEmpty(),
      messageState.value.orEmpty(),
      enabledState.value,
      extraEnabledFlow.value || extraFlow.value,
      navigationHandler
    )
  }
}
