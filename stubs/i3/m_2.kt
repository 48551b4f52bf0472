// Joins androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
package i3

typealias m_2 = androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
