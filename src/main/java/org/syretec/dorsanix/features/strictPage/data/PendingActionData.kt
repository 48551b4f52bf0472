/*
 * Records one scheduled action: when it runs, its worker id, item type and target item.
 */
package org.syretec.dorsanix.features.strictPage.data

import androidx.annotation.Keep

import uc.PendingActionType

@Keep
data class PendingActionData(
    val executeAtTime: Long,
    val workerId: String,
    val typeOfItemForAction: PendingActionType,
    val selectedFor: String,
)
