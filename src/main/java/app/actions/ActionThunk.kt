package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.context.AppContextHolder
import app.res.StringResources
import app.util2.SharedUtils
import java.util.regex.Pattern
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

/**
 * A no-argument action whose four slots are cast per kind. Kinds 0 and 4 are here; the others wait
 * in ActionThunkPendingKinds.
 */
class ActionThunk(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : Function0<Any?> {


         override fun invoke(): Any? {
            when (kind) {
                0 -> {
                    val websiteField = first as MutableState<Any?>
                    val isInputValid = second as MutableState<Any?>
                    val errorMessage = third as MutableState<Any?>
                    val websites = fourth as MutableState<Any?>
                    val website = (websiteField.value as TextFieldValue).text.trim().toString()
                    if (website.length == 0) {
                        isInputValid.value = false
                        val resId = StringResources.website_cannot_be_empty
                        val message = AppContextHolder.context().resources.getString(resId)
                        errorMessage.value = message
                    } else {
                        if (!website.isBlank()) {
                            // A label of 2 to 63 characters that starts and ends alphanumeric,
                            // then a dot and at least two letters; anything may follow.
                            // Single-character labels such as "a.com" fail.
                            val pattern = Pattern.compile("^[a-zA-Z0-9][a-zA-Z0-9-]{0,61}[a-zA-Z0-9]\\." + "[a-zA-Z]{2,}.*$" as String)
                            val pattern1 = Pattern.compile("^(https?://)?([a-zA-Z0-9][a-zA-Z0-9-]{0,61}[a-zA-Z0-9]\\." + "[a-zA-Z]{2,}).*$" as String)
                            if (pattern.matcher(website).matches() || pattern1.matcher(website).matches()) {
                                val trimmed = website.trim().toString()

                                val pattern2 = Pattern.compile("^https?://")
                                val withoutScheme = pattern2.matcher(trimmed).replaceAll(
                                    "" as String
                                )
                                val pattern3 = Pattern.compile("^www\\.")
                                val domain = pattern3.matcher(withoutScheme).replaceAll(
                                    "" as String
                                )
                                val items = websites.value as List<FocusChallengeApp>
                                for (item in items) {
                                    val websiteUrl = item.websiteUrl

                                    // Duplicates are checked case-insensitively against the
                                    // stripped form; on a match the input is kept so it can be
                                    // corrected.
                                    if (websiteUrl != null && websiteUrl.equals(domain, ignoreCase = true)) {
                                        isInputValid.value = false
                                        val resId = StringResources.website_already_added
                                        val message = AppContextHolder.context().resources.getString(resId)
                                        errorMessage.value = message
                                        return Unit
                                    }
                                }
                                // The new entry stores the stripped domain, so later duplicate
                                // checks compare like with like.
                                websites.value = ca.n_2.i0(FocusChallengeApp("", "", "WEBSITE", domain), items)
                                websiteField.value = TextFieldValue("")
                                SharedUtils.logAnalyticsEvent(
                                    "focus_session", "WebsiteSelection", "website_added"
                                )
                                return Unit
                            }
                        }
                        // Reached whenever neither pattern matches.
                        isInputValid.value = false
                        val resId = StringResources.invalid_website_format
                        val message = AppContextHolder.context().resources.getString(resId)
                        errorMessage.value = message
                    }

                }
                4 -> {
                    val rating = first as MutableState<Any?>
                    val viewModel = fourth as MainActivityPageViewModel
                    val remarkField = second as MutableState<Any?>
                    val showDialog = third as MutableState<Any?>
                    // The close event is logged even when no rating is sent.
                    SharedUtils.logAnalyticsEvent("rating", "RatingDialog", "close")
                    // A negative rating means nothing was chosen; the value sent is one-based, so
                    // 2 is sent as 3.
                    if ((rating.value as Number).toInt() >= 0) {
                        viewModel.sendRemark(
                            (rating.value as Number).toInt() + 1,
                            (remarkField.value as TextFieldValue).text.trim().toString()
                        )
                    }
                    // The dialog closes whether or not a remark was sent.
                    showDialog.value = false
                }
                else -> throw IllegalArgumentException("ActionThunk kind $kind is in ActionThunkPendingKinds")
            }
            return Unit
        }
}
