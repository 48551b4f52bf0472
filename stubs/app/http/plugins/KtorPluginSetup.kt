// Joins the setup blocks of Ktor 3.1.3's own client plugins (the bodies passed to createClientPlugin),
// which R8 merged into PluginSetupLambda kinds 0-6, 8, 10 and 11
package app.http.plugins

import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.ClientPluginBuilder

object KtorPluginSetup {
    /**
     * Runs the setup block of the Ktor plugin whose Kotlin file class is [fileClass] (read through
     * its static [getter]) on [builder], which registers that plugin's hooks exactly as Ktor does.
     */
    @JvmStatic
    fun run(fileClass: String, getter: String, builder: ClientPluginBuilder<*>) {
        val plugin = Class.forName(fileClass).getMethod(getter).invoke(null) as ClientPlugin<*>
        // ClientPluginImpl keeps the block in its private `body` field.
        val body = plugin.javaClass.getDeclaredField("body").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (body.get(plugin) as Function1<ClientPluginBuilder<*>, Unit>).invoke(builder)
    }
}
