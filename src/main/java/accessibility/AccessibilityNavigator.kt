/*
 * Sends the user to the system accessibility settings screen: it shows a prompt message, sets
 * MainActivity.startupFlag, then starts an activity for Settings.ACTION_ACCESSIBILITY_SETTINGS
 * from the given activity.
 */
package accessibility

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import app.res.StringResources
import app.util.DataClassHelper
import org.syretec.dorsanix.features.mainActivityPage.MainActivity

object AccessibilityNavigator {

    fun openAccessibilitySettings(activity: Activity) {

        DataClassHelper.showMessage(StringResources.goto_acccessiblity_samsung)

        MainActivity.startupFlag = true
        val action: String = Settings.ACTION_ACCESSIBILITY_SETTINGS
        val intent2 = Intent()
        intent2.setAction(action)
        activity.startActivity(intent2)
    }
}
