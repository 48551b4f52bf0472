// Joins androidx.compose.runtime.ComposerImpl (internal) as Composer, with its renamed members as extensions
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package E0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

typealias p_2 = Composer

/** skipping */
fun Composer.C(): Boolean = skipping

/** skipToGroupEnd() */
fun Composer.Q() = skipToGroupEnd()

/** startReplaceGroup(key) */
fun Composer.W(key: Int) = startReplaceGroup(key)

/** startReplaceableGroup(key) */
@Suppress("DEPRECATION")
fun Composer.X(key: Int) = startReplaceableGroup(key)

/** startRestartGroup(key) */
fun Composer.Y(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup() */
fun Composer.t(): ScopeUpdateScope? = endRestartGroup()

/** end(isNode): endNode() for nodes, otherwise the end of a replace/replaceable group. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** rememberedValue() */
fun Composer.L(): Any? = rememberedValue()

/** updateRememberedValue(value) */
fun Composer.g0(value: Any?) = updateRememberedValue(value)

/** inserting */
val Composer.O: Boolean get() = inserting

/** compoundKeyHash */
val Composer.P: Int get() = compoundKeyHash

/** currentCompositionLocalMap */
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode() */
fun Composer.a0() = startReusableNode()

/** createNode(factory) */
@Suppress("UNCHECKED_CAST")
fun Composer.l(factory: Function0<*>) = createNode(factory as Function0<Any?>)

/** useNode() */
fun Composer.j0() = useNode()

/** consume(local) */
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

/** changed(Any?) */
fun Composer.f(value: Any?): Boolean = changed(value)

/** changed(Int) */
fun Composer.d(value: Int): Boolean = changed(value)

/** changed(Long) (packed Color and other inline values) */
fun Composer.e(value: Long): Boolean = changed(value)

/** changed(Boolean) */
fun Composer.g(value: Boolean): Boolean = changed(value)

/** changedInstance(Any?) */
fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** startDefaults() */
fun Composer.S() = startDefaults()

/** defaultsInvalid */
fun Composer.A(): Boolean = defaultsInvalid

/** endDefaults() */
fun Composer.q() = endDefaults()
