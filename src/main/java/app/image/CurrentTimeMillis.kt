/*
 * Exposes System.currentTimeMillis as a no-argument function object, returning the Long boxed as
 * Any?.
 */
package app.image

import kotlin.jvm.internal.FunctionReferenceImpl

public object CurrentTimeMillis :
    FunctionReferenceImpl(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return System.currentTimeMillis()
    }
}
