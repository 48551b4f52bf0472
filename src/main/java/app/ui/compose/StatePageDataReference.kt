/*
 * Property reference to MainActivityPageState.statePageData. get casts its receiver, which throws
 * for any other type, and returns that Async value.
 */
package app.ui.compose

import app.mainactivity.actions.MainActivityPageState
import kotlin.jvm.internal.PropertyReference1Impl

internal object StatePageDataReference : PropertyReference1Impl(MainActivityPageState::class.java, "statePageData", "getStatePageData()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(`$this`: Any?): Any?  {
        return (`$this` as MainActivityPageState).statePageData
    }

}
