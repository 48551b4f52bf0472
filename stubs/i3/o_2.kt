// Joins androidx.media3.exoplayer.mediacodec.MediaCodecInfo
package i3

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo

typealias o_2 = MediaCodecInfo

val MediaCodecInfo.a: String get() = name
