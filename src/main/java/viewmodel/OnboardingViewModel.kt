package viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import app.onboarding.ButtonType
import app.onboarding.DistractionStep
import app.onboarding.GoalStep
import app.onboarding.ManagementStep
import app.onboarding.OnboardingOption
import app.onboarding.OnboardingStep
import app.onboarding.ScopeStep
import app.onboarding.StrictnessStep
import app.onboarding.TimeStep
import app.onboarding.WelcomeStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

/**
 * The onboarding questionnaire: which step is shown and what was chosen on each.
 *
 * Guessed (the app's own view model was not available): the step order (welcome, then the six
 * questions in the order of their step1..step6 strings), the choice rule (a SINGLE step keeps one
 * option, a MULTI step toggles each, as the compiled SaveSelectionAction does), and the storage:
 * every change is written to [AppSharedPrefs.ONBOARDING_ANSWERS] as a JSON object from the step's
 * name (its toString, e.g. "DistractionType") to the array of chosen option keys.
 */
class OnboardingViewModel : ViewModel() {

    val steps: List<OnboardingStep> = listOf(
        WelcomeStep.instance,
        GoalStep.instance,
        TimeStep.instance,
        DistractionStep.instance,
        StrictnessStep.instance,
        ManagementStep.instance,
        ScopeStep.instance,
    )

    private val page = MutableStateFlow(0)
    val currentPage: StateFlow<Int> = page.asStateFlow()

    private val stepIndex = mutableIntStateOf(0)
    /** The step shown; always equal to [currentPage], kept as Compose state for the screen. */
    val currentStepIndex: State<Int> = stepIndex

    private val chosen = MutableStateFlow<Map<Int, Set<String>>>(emptyMap())
    /** Chosen option keys by page. */
    val selections: StateFlow<Map<Int, Set<String>>> = chosen.asStateFlow()

    fun goBack() {
        if (page.value > 0) moveTo(page.value - 1)
    }

    fun selectOption(step: OnboardingStep, option: OnboardingOption) {
        val index = steps.indexOf(step)
        if (index < 0) return
        val old = chosen.value[index] ?: emptySet()
        val new = when {
            step.mode == ButtonType.MULTI && option.key in old -> old - option.key
            step.mode == ButtonType.MULTI -> old + option.key
            else -> setOf(option.key)
        }
        chosen.value = chosen.value + (index to new)
        saveAnswers()
    }

    /** Goes to the page after [page], or, on the last one, calls [onDone] (the questionnaire is over). */
    fun onContinue(page: Int, onDone: (() -> Unit)?) {
        if (page < steps.lastIndex) {
            moveTo(page + 1)
        } else {
            saveAnswers()
            onDone?.invoke()
        }
    }

    private fun moveTo(index: Int) {
        page.value = index
        stepIndex.intValue = index
    }

    private fun saveAnswers() {
        val json = JSONObject()
        chosen.value.toSortedMap().forEach { (index, keys) ->
            if (keys.isNotEmpty()) json.put(steps[index].toString(), JSONArray(keys.toList()))
        }
        AppSharedPrefs.ONBOARDING_ANSWERS = json.toString()
    }
}
