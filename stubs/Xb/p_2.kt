// Joins a release-build Kotlin lambda class taking one argument (kotlin.jvm.functions.Function1)
package Xb

typealias p_2 = kotlin.jvm.functions.Function1<Any?, Any?>
