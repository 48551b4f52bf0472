// Joins kotlinx.coroutines.channels.ProducerScope (renamed member h = trySend)
@file:JvmName("Da_t_2_members")

package Da

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope

typealias t_2 = ProducerScope<Any?>

fun ProducerScope<Any?>.h(element: Any?): ChannelResult<Unit> = trySend(element)
