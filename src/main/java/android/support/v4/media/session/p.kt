package android.support.v4.media.session

import androidx.compose.runtime.Composable


/**
 * Written from its callers (app.actions.FocusDateRangeContent, the "From" and "To" fields): it
 * exists nowhere in the tree.
 *
 * One date field of a date range, drawn as the schedule form's time field (SessionItems'
 * ScheduleTimeField): [label] above a single-line field showing [value]; typing goes to
 * [onValueChange], a tap runs [onPickDate] (the caller's date picker).
 */
@Composable
fun p(label: String, value: String, onValueChange: (String) -> Unit, onPickDate: () -> Unit) =
    ScheduleTimeField(label, value, onValueChange, onPickDate)
