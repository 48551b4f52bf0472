package premium

import app.mainactivity.actions.MainViewModelLoadLambda
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

/**
 * The request behind MainActivityPageViewModel.showPremiumPrompt (run with execute on IO; its
 * result is not used by the reducer). Kind 1 decides which premium intro to show once the prompt
 * was reset: the second intro on every fourth app open (unless skipped), otherwise the first one.
 * That decision is the default body of [MainViewModelLoadLambda], which runs it here.
 */
class PremiumPromptRequest(
    private val viewModel: MainActivityPageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            1 -> MainViewModelLoadLambda(viewModel, null, PROMPT_KIND).invokeSuspend(Unit)
            else -> throw IllegalArgumentException("PremiumPromptRequest: no request of kind $kind")
        }
    }

    private companion object {
        /** MainViewModelLoadLambda's kinds above 3 run its prompt branch. */
        const val PROMPT_KIND = 4
    }
}
