package app.longsentence

import android.content.Context
import org.syretec.dorsanix.R
import kotlin.random.Random

/**
 * The sentence the long-sentence challenge asks for: three of the app's 19 sentences (there is no
 * long_sentence_8 or long_sentence_12), one from each third of the list, joined by single spaces.
 */
object LongSentences {
    private val ids = intArrayOf(
        R.string.long_sentence_1, R.string.long_sentence_2, R.string.long_sentence_3,
        R.string.long_sentence_4, R.string.long_sentence_5, R.string.long_sentence_6,
        R.string.long_sentence_7, R.string.long_sentence_9, R.string.long_sentence_10,
        R.string.long_sentence_11, R.string.long_sentence_13, R.string.long_sentence_14,
        R.string.long_sentence_15, R.string.long_sentence_16, R.string.long_sentence_17,
        R.string.long_sentence_18, R.string.long_sentence_19, R.string.long_sentence_20,
        R.string.long_sentence_21,
    )

    fun pick(context: Context, random: Random = Random): String {
        // A typographic apostrophe could not be typed on most keyboards, so it is dropped.
        val sentences = ids.map { context.getString(it).replace("\u2019", "") }
        val third = sentences.size / 3
        return listOf(
            sentences[random.nextInt(third)],
            sentences[random.nextInt(third, third * 2)],
            sentences[random.nextInt(third * 2, sentences.size)],
        ).joinToString(" ")
    }

    /** The words of [text], lowercased and split on single spaces (two spaces give an empty word). */
    fun words(text: String): List<String> = text.lowercase().split(" ")

    /** True when [typed] is [sentence] word for word, ignoring case and spaces around it. */
    fun matches(typed: String, sentence: String): Boolean =
        sentence.isNotEmpty() && words(typed.trim()) == words(sentence.trim())
}
