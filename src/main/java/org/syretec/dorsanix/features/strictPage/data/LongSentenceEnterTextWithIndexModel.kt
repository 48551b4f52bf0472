/*
 * Pairs an entered text with an index, with equality and hashing over both fields written by hand.
 */
package org.syretec.dorsanix.features.strictPage.data

import androidx.annotation.Keep

@Keep
data class LongSentenceEnterTextWithIndexModel(val text: String = "", val index: Int = 0) {

    // Only instances of exactly this class are equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LongSentenceEnterTextWithIndexModel

        if (text != other.text) return false
        return index == other.index
    }

    override fun hashCode(): Int {
        // For example, text "a" (hash 97) and index 2 give 97 * 31 + 2 = 3009.
        return text.hashCode() * 31 + index
    }
}
