package app.ui.screens

import accessibility.AccessibilityNavigator
import android.app.Activity
import androidx.compose.runtime.MutableState
import app.billing.PremiumSource
import app.homepage.state.ReviewManager
import app.homepage.state.ListState
import app.util.DataClassHelper
import blocker.util.BlockerUtils
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.database.addedWebsite.AddWebsiteModel
import org.syretec.dorsanix.data.database.addedWhitelistWebsite.AddWhitelistWebsiteModel
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import v4.PremiumNavigator

/**
 * The submit of the add-website dialog ([AddWebsiteContent]'s Add button and its field's Done key).
 * [mode] 0 adds the typed address to the blocklist ([blockList]), any other mode to the whitelist
 * ([whitelistStore]); the lists are the page state's website lists.
 *
 * In order: an address that is not a URL is refused with "Please enter a valid URL" (the dialog
 * stays open); without the accessibility service the user is sent to its settings; a free user who
 * already has a website in that list is refused with the free-limit message and sent to the premium
 * screen (premium lifts the limit); an address already in either list is refused with the error of
 * the target list, and the custom redirect URL cannot be blocked. Otherwise the view model adds it
 * (Room, then the backend when signed in), the field is emptied, the dialog closed
 * ([onDismiss] false) and [onAddWebsite] set. [reviewManager] is not used here.
 */
fun submitWebsite(
    onSearch: MutableState<String>,
    viewModel: MainActivityPageViewModel,
    onDismiss: MutableState<Boolean>,
    activity: Activity,
    mode: Int,
    blockList: ListState<*>,
    whitelistStore: ListState<*>,
    @Suppress("UNUSED_PARAMETER") reviewManager: ReviewManager,
    onAddWebsite: MutableState<Boolean>,
) {
    val website = websiteOf(onSearch.value)
    if (!BlockerUtils.matchesUrl(website)) {
        DataClassHelper.showMessage(R.string.please_enter_valid_url)
        return
    }
    if (!BlockerUtils.isAccessibilityServiceEnabled()) {
        AccessibilityNavigator.openAccessibilitySettings(activity)
        return
    }
    val blocked = websitesOf(blockList)
    val whitelisted = websitesOf(whitelistStore)
    val target = if (mode == 0) blocked else whitelisted
    if (target.isNotEmpty() && !AppSharedPrefs.PREMIUM_SUB_STATUS) {
        DataClassHelper.showMessage(R.string.limit_reached_dialog_message)
        PremiumNavigator.launch(activity, PremiumSource.FROM_FLOATING)
        return
    }
    if (website in blocked || website in whitelisted) {
        DataClassHelper.showMessage(if (mode == 0) R.string.add_blocklist_website_error else R.string.add_whitelist_website_error)
        return
    }
    if (mode == 0 && website == websiteOf(AppSharedPrefs.CUSTOM_BLOCK_URL)) {
        DataClassHelper.showMessage(R.string.website_added_as_custom_url_redirect)
        return
    }
    if (mode == 0) viewModel.addBlockAndBlackList(website) else viewModel.addWhitelistWebsite(website)
    onSearch.value = ""
    onDismiss.value = false
    onAddWebsite.value = true
}

/** The address as the lists keep it: trimmed, lower case, without scheme, "www." and trailing slash. */
internal fun websiteOf(input: String): String =
    input.trim().lowercase().removePrefix("https://").removePrefix("http://").removePrefix("www.").trimEnd('/')

/** The addresses of a loaded website list of the page state (none while it loads). */
private fun websitesOf(list: ListState<*>): List<String> =
    (list() as List<*>?).orEmpty().mapNotNull {
        when (it) {
            is AddWebsiteModel -> it.website
            is AddWhitelistWebsiteModel -> it.website
            else -> null
        }
    }
