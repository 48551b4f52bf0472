package app.ui.util

import app.util.MessageHelper

/** `AppUiHelpers.showToast(resId)`: shows the string resource [resId] through the app's one toast poster. */
fun AppUiHelpers.showToast(resId: Int) = MessageHelper.showMessage(resId)
