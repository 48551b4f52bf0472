/*
 * Resolves a dependency from the component's Koin container, with the type chosen by the
 * constructor's integer: 7 gives IntegrityTokenRequester, 3, 5 and 6 give ApiClient2, and anything
 * else gives E_2.
 */
package di
import Ba.*

import Ba.E_2

import app.api.ApiClient2
import integrity.IntegrityTokenRequester

import org.koin.core.component.KoinComponent

class ServiceProvider(private val component: KoinComponent, i: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            7    -> component.getKoin().get<IntegrityTokenRequester>()
            5, 6 -> component.getKoin().get<ApiClient2>()
            3    -> component.getKoin().get<ApiClient2>()
            else -> component.getKoin().get<E_2>()
        }
    }

    /**
     * Only invoke reads id, and invoke runs after construction, so id is already set when it is
     * read.
     */
    private val id = i
}
