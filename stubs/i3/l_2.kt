// Joins androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Factory (createAdapter renamed to j)
package i3

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter

interface l_2 : MediaCodecAdapter.Factory {
    fun j(info: MediaCodecAdapter.Configuration): MediaCodecAdapter

    override fun createAdapter(configuration: MediaCodecAdapter.Configuration): MediaCodecAdapter = j(configuration)
}
