package app.actions

import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp

/**
 * Written from its callers (SheetContentLambda variant 0, the focus session sheet's select
 * callback): it exists nowhere in the tree. The apps and websites chosen in the picker sheet go to
 * the view model ([FocusSessionViewModel.selectChallengeApps]). [kind] is kept as the callers pass
 * it (0); no other kind is constructed.
 */
class SheetSelectLambda(
    private val viewModel: FocusSessionViewModel,
    private val kind: Int,
) : (List<FocusChallengeApp>) -> Unit {
    override fun invoke(apps: List<FocusChallengeApp>) {
        viewModel.selectChallengeApps(apps)
    }
}
