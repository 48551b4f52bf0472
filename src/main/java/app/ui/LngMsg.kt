package app.ui

import app.util.MessageHelper

/** Shows the string resource [resId] as an on-screen message (the app's one toast poster). */
fun lngMsg(resId: Int) = MessageHelper.showMessage(resId)
