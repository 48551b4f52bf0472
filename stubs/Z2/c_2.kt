// Stand-in for media3 ReorderingSeiMessageQueue.SeiConsumer (absent from media3 1.4.1): a = consume.
package Z2

fun interface c_2 {
    fun a(presentationTimeUs: Long, seiBuffer: p_2)
}
