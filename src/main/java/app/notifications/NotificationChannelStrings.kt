/*
 * Holds user-visible channel names and descriptions, read from string resources through the app
 * context once, when the object first initializes.
 */
package app.notifications

import app.context.AppContext
import app.res.StringResources

object NotificationChannelStrings {

    /**
     * Values are fixed at that first access, so a later locale change is not reflected in them.
     */
    val miscChannelName: String =
        AppContext.get().getString(StringResources.notification_channel_name_miscellaneous)

    val miscChannelDescription: String =
        AppContext.get().getString(StringResources.notification_channel_description_miscellaneous)

    val vpnChannelName: String =
        AppContext.get().getString(StringResources.notification_channel_name_vpn)

    val vpnChannelTitle: String = AppContext.get().getString(StringResources.notification_channel_name_vpn)

}
