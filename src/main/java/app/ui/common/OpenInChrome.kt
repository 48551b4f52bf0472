package app.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.util.AppUiHelpers
import app.ui.util.showToast
import org.syretec.dorsanix.R

fun openInChrome(context: Context, url: String) {
    val uri = Uri.parse(url)
    try {
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            putExtra("com.android.browser.application_id", "com.android.chrome")
            putExtra("create_new_tab", false)
            putExtra("new_window", false)
            putExtra("skip_tab_queue", false)
            // Restricting the package means a missing Chrome install makes startActivity throw,
            // which leads to the fallback below.
            setPackage("com.android.chrome")
            addCategory(Intent.CATEGORY_BROWSABLE)
            // Needed because the context may not be an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    } catch (e: Exception) {
        Q7.f_2.l()
        // Chrome is not available, fall back to any browser
        val webIntent = Intent(Intent.ACTION_VIEW, uri)
        // Checks first so a device with no browser shows a toast instead of throwing a second
        // time.
        if (webIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(webIntent)
        } else {
            AppUiHelpers.showToast(R.string.page_not_found)
        }
    }
}
