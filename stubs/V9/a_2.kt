// Joins io.ktor.util.reflect.TypeInfo (renamed members a = type, b = kotlinType)
@file:JvmName("V9_a_2_members")

package V9

import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KClass
import kotlin.reflect.KType

typealias a_2 = TypeInfo

val TypeInfo.a: KClass<*> get() = type

val TypeInfo.b: KType? get() = kotlinType
