// Joins androidx.media3.extractor.CeaUtil
package r3

import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.TrackOutput

object a_2 {
    @JvmStatic
    fun d(presentationTimeUs: Long, seiBuffer: ParsableByteArray, outputs: Array<TrackOutput>) {
        CeaUtil.consume(presentationTimeUs, seiBuffer, outputs)
    }
}
