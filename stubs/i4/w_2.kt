@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANSION", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")
// Joins androidx.room.TransactionElement (Room 2.6.1, internal in Kotlin metadata)
package i4

import androidx.room.TransactionElement
import kotlin.coroutines.ContinuationInterceptor

internal typealias w_2 = TransactionElement

internal val TransactionElement.Key.c: TransactionElement.Key get() = this

internal val TransactionElement.a_3: ContinuationInterceptor get() = transactionDispatcher
