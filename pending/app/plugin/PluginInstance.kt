/*
 * Holds a plugin's network client and config, and collects hooks pairing a HomePageState with a
 * suspend block, kept in addHook call order.
 */
package app.plugin

import app.common.PluginKey
import app.coroutine.SuspendBlock
import app.net.NetworkClient

class PluginInstance(
    key: PluginKey,
    client: NetworkClient,
    pluginConfig: Any
) {
    val client: NetworkClient = client
    val pluginConfig: Any = pluginConfig
    val hooks = ArrayList<HookEntry>()
    /**
     * Kind 0 does nothing when invoked and returns Unit.
     */
    val initialProvider = DispatchSupplier(0)

    fun addHook(
        hook: HomePageState,
        suspendBlock: SuspendBlock
    ) {
        hooks.add(HookEntry(hook, suspendBlock))
    }
}
