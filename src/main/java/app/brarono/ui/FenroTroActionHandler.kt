/*
 * Turns untyped callback results into actions on the dialog's view model. Each subclass is itself
 * a function taking one Any? argument, so an instance can be passed directly as a result callback.
 * The permission handler dispatches an initializer when permission is granted and otherwise shows
 * a short toast. The purchase handler logs an event, pauses the view model and launches the
 * purchase in the view model's scope.
 */
package app.brarono.ui
import store.actionDispatcher

import analytics.logAnalyticsEvent
import android.app.Activity
import android.content.Context
import app.common.AppInitializers
import android.widget.Toast
import org.syretec.dorsanix.R
import appcontext.AppContextHolder
import kotlinx.coroutines.launch
import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel
import org.syretec.dorsanix.features.fenroTroDialog.data.FenroTroPurchaseDataItem

internal sealed class FenroTroActionHandler(
  protected val viewModel: FenroTroViewModel,
  protected val context: Context
) : (Any?) -> Unit {
  class CameraPermissionResponseHandler(
    viewModel: FenroTroViewModel,
    context: Context
  ) : FenroTroActionHandler(viewModel, context) {
    override fun invoke(result: Any?) {
      // A null or non-Boolean result throws ClassCastException here.
      val isGranted = result as Boolean
      if (isGranted) {
        viewModel.actionDispatcher.dispatch(AppInitializers(15))
      } else {
        Toast.makeText(
          AppContextHolder.getAppContext(),
          context.getString(R.string.camera_permission_required),
          Toast.LENGTH_SHORT
        ).show()
      }
    }
  }

  class PurchaseFlowHandler(
    viewModel: FenroTroViewModel,
    context: Context
  ) : FenroTroActionHandler(viewModel, context) {
    override fun invoke(data: Any?) {
      val key = data as FenroTroPurchaseDataItem
      logAnalyticsEvent("qr_buddy", "qrCode", "purchase_qr_buddy_instructions")

      val activity = context as Activity
      viewModel.setPaused(true)
      viewModel.scope.launch { viewModel.initiatePurchase(key, activity) }
    }
  }
}
