/*
 * Renders the home page content-blocking section as a lazy list item, reading the current flag
 * values each time it is invoked and forwarding the view model, review manager and two mutable
 * status holders to ContentBlockingSection.
 */
package app.ui.screens

import app.homepage.state.ReviewManager
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.blocker.ui2.ComposeUtils.Companion.ContentBlockingSection
import org.syretec.dorsanix.features.homePage.HomePageViewModel

/**
 * Holds state holders rather than plain values, so invoke sees the latest flags whenever it runs;
 * the item scope argument is unused.
 */
class HomePageItemContent(
  private val viewModel: HomePageViewModel,
  private val blockFlagFlow: MutableState<Boolean>,
  private val searchFlow: MutableState<org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus>,
  private val videoFlow: MutableState<org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus>,
  private val reviewManager: ReviewManager,
  private val aiAppsFlagState: State<Boolean>,
  private val adultFilterFlagState: State<Boolean>,
  private val blockSearchFlagState: State<Boolean>,
  private val blockBrowserFlagState: State<Boolean>,
  private val mainBlockFlow: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(item: LazyItemScope) {
    // The blocking flag is mainBlockFlow or blockFlagFlow, so true if either is; searchFlow and
    // videoFlow are passed as holders so the section can read and change them.
    ContentBlockingSection(
      viewModel,
      aiAppsFlagState.value,
      adultFilterFlagState.value,
      blockSearchFlagState.value,
      blockBrowserFlagState.value,
      mainBlockFlow.value || blockFlagFlow.value,
      searchFlow,
      videoFlow,
      reviewManager
    )
  }
}
