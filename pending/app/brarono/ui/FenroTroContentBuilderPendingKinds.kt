package app.brarono.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel

/*
 * The MainContent case of FenroTroContentBuilder (src/main/java/app/brarono/ui/FenroTroContentBuilder.kt),
 * kept here verbatim until the list items it adds exist; it belongs inside the sealed class.
 */

  /**
   * Main content builder for the overall dialog screen.
   * Adds the list items, showing the camera item only when camera permission is granted.
   */
  class MainContent(
    private val stateHolder: State<FenroTroUiState>,
    private val isCameraPermissionGranted: State<Boolean>,
    private val viewModel: FenroTroViewModel,
    private val nextEventText: State<BlockNextEvent?>,
    private val onNavigateToSettings: () -> Unit,
    private val buttonState: State<FenroTroUiState>
  ) : FenroTroContentBuilder() {

    override fun invoke(scope: Any?): Any {
      val listScope = scope as LazyListScope

      // Items appear in the order they are added here.
      listScope.item { ClickableItemContent() }
      listScope.item { FenroTroProfilerLock(stateHolder = stateHolder) }
      // Read on every build, so the camera item appears or vanishes as permission changes.
      if (isCameraPermissionGranted.value) {
        listScope.item { QrAnimation(onQrClick = viewModel::onCameraClick) }
      }
      listScope.item { FenroTroPermissionAndEvent(nextEvent = nextEventText) }
      listScope.item { InfoSection(onClick = onNavigateToSettings) }
      listScope.item { ButtonSection(state = buttonState) }

      // The function type returns Any, so Unit is returned explicitly.
      return Unit
    }
  }

