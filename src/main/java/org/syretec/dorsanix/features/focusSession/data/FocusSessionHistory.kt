/*
 * Holds one focus session's times, duration, amount and completion state; interruptedAt defaults
 * to null.
 */
package org.syretec.dorsanix.features.focusSession.data

import androidx.annotation.Keep
import java.util.Date

@Keep
data class FocusSessionHistory(
    val id: String,
    val startTime: Date,
    val endTime: Date,
    val duration: Long,
    val amount: Int,
    val isCompleted: Boolean,
    val interruptedAt: Date? = null
)
