package app.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.settingsPage.data.SettingsPageDataModel
import app.blocker2.FirebaseUserReloader
import app.browser.openInChrome
import app.log.AppLogger
import app.settings.SettingsIdentifier
import app.ui.lngMsg
import app.util.AppContext
import app.util.LegalLink
import app.util.PlayStoreUrl
import app.util2.SharedUtils
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import app.billing.PremiumSource
import v4.PremiumNavigator

/**
 * Click handler that runs one of several actions picked by actionId. What stateHolder, firstArg
 * and secondArg hold depends on that id. Each branch casts them, so a wrong type fails with a
 * ClassCastException only when the click happens.
 */
class UiClickAction : () -> Unit {
    private val actionId: Int
    private val stateHolder: MutableState<*>
    private val firstArg: Any?
    private val secondArg: Any?

    constructor(
        actionId: Int,
        stateHolder: MutableState<*>,
        secondArg: Any?,
        firstArg: Any?,
    ) {
        // The parameter order puts secondArg before firstArg. Every secondary constructor depends
        // on that order when it forwards.
        this.actionId = actionId
        this.stateHolder = stateHolder
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    // The constructors of the other kinds wait with their kinds in UiClickActionPendingKinds.

    /**
     * The context becomes firstArg and the model becomes secondArg, matching handler 3.
     */
    constructor(model: SettingsPageDataModel, stateHolder: MutableState<Boolean>, context: Context) : this(3, stateHolder, model, context)

    override fun invoke() {
        // This cast is unchecked; the held value's real type is only checked by each branch's own
        // cast.
        @Suppress("UNCHECKED_CAST")
        val s0 = stateHolder as MutableState<Any?>
        when (actionId) {
            /**
             * Handles a settings row: [firstArg] is the [Context], [secondArg]
             * the clicked [SettingsPageDataModel].
             */
            3 -> {
                val context = (firstArg as Context)
                val item = (secondArg as SettingsPageDataModel)
                when (item.identifiers) {
                    SettingsIdentifier.SIGN_IN -> {
                        SharedUtils.logAnalyticsEvent("setting", "SettingsPageHome", "account")
                        s0.value = (true)
                    }
                    SettingsIdentifier.FEEDBACK -> {
                        SharedUtils.logAnalyticsEvent("setting", "SettingsPageHome", "feedback")
                        // Non-premium users get a mail composer; premium users instead reload the
                        // signed-in user.
                        if (!AppSharedPrefs.PREMIUM_SUB_STATUS) {
                            val shareIntent = Intent()
                            shareIntent.action = Intent.ACTION_SENDTO
                            shareIntent.data = Uri.parse("mailto:")
                            // NEW_TASK lets startActivity run even when context is not an
                            // Activity.
                            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            shareIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.support_email_subject))
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "")
                            Intent.createChooser(shareIntent, "Share via")
                            // If no app can handle the mail intent, startActivity throws; the user
                            // then sees a retry message instead of a crash.
                            try {
                                context.startActivity(shareIntent)
                            } catch (e: Exception) {
                                AppLogger.report()
                                lngMsg(R.string.something_went_wrong_try_again)
                            }
                        } else {
                            // Premium users: reload the signed-in user, then the support page.
                            // On this path context must be an Activity, or the cast throws.
                            FirebaseUserReloader.reloadCurrentUser(
                                context as Activity
                            )
                        }
                    }
                    SettingsIdentifier.TERMS_OF_USE -> {
                        SharedUtils.logAnalyticsEvent("setting", "SettingsPageHome", "terms")
                        context.openInChrome(LegalLink.TERMS.value)
                    }
                    SettingsIdentifier.POLICY -> {
                        SharedUtils.logAnalyticsEvent("setting", "SettingsPageHome", "policy")
                        context.openInChrome(LegalLink.POLICY.value)
                    }
                    SettingsIdentifier.SHARE -> {
                        SharedUtils.logAnalyticsEvent("setting", "SettingsPageHome", "share")
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_SUBJECT, AppContext.context().getString(R.string.share_text_title))
                        intent.putExtra(
                            Intent.EXTRA_TEXT,
                            AppContext.context().getString(R.string.share_text_description) + "\n\n" + PlayStoreUrl.APP_PLAY_STORE.value
                        )
                        Intent.createChooser(intent, "Share via")
                        context.startActivity(intent)
                    }
                    else -> {}
                }
            }

            4 -> {
                // Premium users toggle how many rows show; everyone else is sent to the premium
                // screen.
                if (AppSharedPrefs.PREMIUM_SUB_STATUS == true) {
                    SharedUtils.logAnalyticsEvent("homePage", "AllowAccessPermissionPage", "view_all")
                    // With 12 items, 5 becomes 12 and 12 becomes 5. With 3 items, 5 becomes 3 and
                    // 3 goes back to 5.
                    if ((s0.value as Int) == 5) {
                        s0.value =  (secondArg as List<*>).size
                    } else {
                        s0.value =  5
                    }
                } else {
                    SharedUtils.logAnalyticsEvent("homePage", "AllowAccessPermissionPage", "premium_banner_click")
                    PremiumNavigator.startPremiumActivity(firstArg as Context, PremiumSource.FROM_FLOATING)
                }
            }
            5 -> {
                if (AppSharedPrefs.PREMIUM_SUB_STATUS == true) {
                    if ((s0.value as Int) == 5) {
                        // The list is read from the State at click time, so the expanded count
                        // follows the current list size.
                        s0.value = ((firstArg as State<*>).value as List<*>).size
                    } else {
                        s0.value = 5
                    }
                } else {
                    PremiumNavigator.startPremiumActivity(secondArg as Context, PremiumSource.FROM_FLOATING)
                }
            }
            6 -> {
                // The flag is cleared on the calling thread before the unblock starts, and the
                // launch returns without waiting for it.
                s0.value = LongSentenceShowStatus(false)
                val model = secondArg as MainActivityPageViewModel
                val website = firstArg as String
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.unblockWebsite(website)
                }
            }
            // The other kinds wait in pending/ (UiClickActionPendingKinds) until the names they use exist.
            else -> throw IllegalArgumentException("UiClickAction kind $actionId is in UiClickActionPendingKinds")
        }
    }
}
