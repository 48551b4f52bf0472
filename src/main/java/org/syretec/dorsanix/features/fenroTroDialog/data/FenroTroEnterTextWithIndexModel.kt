/*
 * Pairs an entered text with its index; equality compares both fields and the exact class.
 */
package org.syretec.dorsanix.features.fenroTroDialog.data

import androidx.annotation.Keep

@Keep
data class FenroTroEnterTextWithIndexModel(
    val text: String = "",
    val index: Int = 0
) {
    /**
     * Matches the generated hashCode, which uses the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FenroTroEnterTextWithIndexModel
        if (text != other.text) return false
        return index == other.index
    }
}
