// Joins org.koin.core.Koin (`a` = scopeRegistry, `a.b` = rootScope, `a.b.c(clazz, qualifier, parameters)` = get)
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package gd

import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

typealias a_2 = Koin

val Koin.a: ScopeRegistry
    get() = scopeRegistry

val ScopeRegistry.b: Scope
    get() = rootScope

fun <T> Scope.c(clazz: KClass<*>, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?): T = get(clazz, qualifier, parameters)
