/*
 * Resolves a dependency from the owner's Koin scope on every invocation, with caseIndex choosing
 * the type: 0 and 2 yield ApiClient, while 1 and any other value yield ServiceLocator.
 */
package app.homepage.state

import android.content.ComponentCallbacks
import app.api.ApiClient
import app.services.ServiceLocator
import org.koin.android.ext.android.getKoinScope

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class DependencyProvider(val owner: ComponentCallbacks, val caseIndex: Int) : () -> Any {
  override fun invoke(): Any {
    return when(caseIndex) {
      0 -> owner.getKoinScope().get<ApiClient>()
      1 -> owner.getKoinScope().get<ServiceLocator>()
      2 -> owner.getKoinScope().get<ApiClient>()
      else -> owner.getKoinScope().get<ServiceLocator>()
    }
  }
}
