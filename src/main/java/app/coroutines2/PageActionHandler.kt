/*
 * Runs one of two click actions, chosen by the constructor used. The settings form checks the
 * selected lock action and the prevent flag, then raises a boolean state and may log an analytics
 * event. The main-page form clears a long-sentence status and launches an update coroutine. Both
 * forms share the same five fields, and invoke casts them back according to kind.
 */
package app.coroutines2
import E0.*
import Ba.*

import E0.d0_2
import kotlinx.coroutines.launch
import app.mainactivity.actions.ListItemUpdateCoroutine
import app.settings.LockAction
import app.util2.SharedUtils
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.settingsPage.data.SettingsPageDataModel
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus

class PageActionHandler : () -> Unit {
    /**
     * Set to 0 by the settings constructor and to 1 by the main-page constructor; any value other
     * than 0 takes the main-page branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    val logoutState: d0_2<*>

    @JvmField
    val model: Any

    /**
     * For kind 0 this is the confirmation-dialog state and secondArg is the cannot-logout dialog
     * state; for kind 1 they are the package name and the app name.
     */
    @JvmField
    val firstArg: Any

    @JvmField
    val secondArg: Any

    constructor(model: SettingsPageDataModel, logoutState: d0_2<Boolean>, showLogOutAndDeleteAccountConfirmationDialog: d0_2<Boolean>, showCannotLogoutAccountDialog: d0_2<Boolean>) {
        this.kind = 0
        this.logoutState = logoutState
        this.model = model
        this.firstArg = showLogOutAndDeleteAccountConfirmationDialog
        this.secondArg = showCannotLogoutAccountDialog
    }

    constructor(logoutState: d0_2<LongSentenceShowStatus>, model: MainActivityPageViewModel, packageName: String, appName: String) {
        this.kind = 1
        this.logoutState = logoutState
        this.model = model
        this.firstArg = packageName
        this.secondArg = appName
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val showLogOutAndDeleteAccountConfirmationDialog =
                    this.firstArg as d0_2<Boolean>
                val showCannotLogoutAccountDialog = this.secondArg as d0_2<Boolean>
                // The identifier is first mapped to a local code: 1 for LOGOUT, 2 for DELETE. A
                // null identifier becomes -1 and, like any other value, reaches the branch that
                // calls Q7.f_2.m.
                when (
                    when ((this.model as SettingsPageDataModel).identifiers ?: -1) {
                        LockAction.LOGOUT -> 1
                        LockAction.DELETE -> 2
                        else -> -1
                    }
                ) {
                    1 -> {
                        // With the prevent flag off, logout logs an event and sets logoutState to
                        // true; with it on, only the confirmation dialog state is raised and
                        // nothing is logged.
                        if (!AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT) {
                            SharedUtils.logAnalyticsEvent("setting", "AccountPageHome", "logout")
                            (this.logoutState as d0_2<Boolean>).value = true
                        } else {
                            showLogOutAndDeleteAccountConfirmationDialog.value = true
                        }
                    }

                    2 -> {
                        // Same flag check as logout, but with the flag off it raises the
                        // cannot-logout dialog state rather than logoutState.
                        if (!AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT) {
                            SharedUtils.logAnalyticsEvent("setting", "AccountPageHome", "delete")
                            showCannotLogoutAccountDialog.value = true
                        } else {
                            showLogOutAndDeleteAccountConfirmationDialog.value = true
                        }
                    }

                    else -> Q7.f_2.m()
                }
            }

            else -> {
                (this.logoutState as d0_2<LongSentenceShowStatus>).value =
                    LongSentenceShowStatus(false)
                // The status is set to false before the coroutine is launched, so it already reads
                // false while the update runs; the update gets the view model, package name, app
                // name and 4.
                val viewModel = this.model as MainActivityPageViewModel
                // Launches the app update on the IO dispatcher in the view model's scope
                viewModel.viewModelScope.launch(Ia.e_2.c) {
                    ListItemUpdateCoroutine(viewModel, this@PageActionHandler.firstArg as String, this@PageActionHandler.secondArg as String, 4)()
                }
            }
        }
    }
}
