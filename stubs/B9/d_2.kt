// Joins androidx.media3.extractor.ts.SeiReader (`c` = its private outputs, reached by reflection)
@file:JvmName("B9_d_2_members")

package B9

import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.ts.SeiReader

typealias d_2 = SeiReader

private val outputsField = SeiReader::class.java.getDeclaredField("outputs").apply { isAccessible = true }

/** The track outputs the SEI messages are written to. */
@Suppress("UNCHECKED_CAST")
val SeiReader.c: Array<TrackOutput>
    get() = outputsField.get(this) as Array<TrackOutput>
