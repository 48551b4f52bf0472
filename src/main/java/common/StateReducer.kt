package common

import app.http.plugins.PluginSetupLambda
import app.mainactivity.actions.MainActivityPageState

/**
 * Typed view of PluginSetupLambda's MainActivityPageState cases, for setState, which takes an
 * `(S) -> S`: 14 accessibility skipped, 15 pattern lock, 16 switch premium status, 17 QR buddy,
 * 18 long sentence, 19 premium status, 20 prevent log-out/delete, 21 prevent uninstall,
 * 22 internet on; each but 14 re-reads its value from AppSharedPrefs (or the device).
 */
class StateReducer(index: Int) : (MainActivityPageState) -> MainActivityPageState {

    private val body = PluginSetupLambda(index)

    override fun invoke(state: MainActivityPageState): MainActivityPageState =
        body(state) as MainActivityPageState
}
