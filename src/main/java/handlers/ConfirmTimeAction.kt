package handlers

import androidx.compose.runtime.MutableState

/**
 * Confirms a picked time: passes "h:mm AM|PM" (e.g. "2:05 PM") built from the current values of
 * [hour], [minute] and [period] to [onSelect]. The states are read when the action runs.
 */
class ConfirmTimeAction(
    private val onSelect: (String) -> Unit,
    private val hour: MutableState<Int>,
    private val minute: MutableState<Int>,
    private val period: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        onSelect("${hour.value}:${minute.value.toString().padStart(2, '0')} ${period.value}")
    }
}
