package settingspage

import app.context.AppContextHolder
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.settingsPage.data.SettingsPageDataModel
import settingsdata.InspectableSettingsProperties

/** Builds the rows of the settings page. */
class SettingsPageRepository {

    /**
     * The settings rows in display order: account (sign in), feedback, terms of use, privacy
     * policy, share. Each row opens something, so each shows an arrow.
     */
    suspend fun fetchResult(): List<SettingsPageDataModel> {
        val context = AppContextHolder.appContext()
        fun row(icon: Int, title: Int, id: InspectableSettingsProperties) = SettingsPageDataModel(
            icon = icon,
            title = context.getString(title),
            hasArrow = true,
            identifiers = id,
        )
        return listOf(
            row(R.drawable.settings_account, R.string.my_account, InspectableSettingsProperties.SIGN_IN),
            row(R.drawable.settings_feedback, R.string.setting_page_feedback, InspectableSettingsProperties.FEEDBACK),
            row(R.drawable.settings_terms, R.string.terms_of_use, InspectableSettingsProperties.TERMS_OF_USE),
            row(R.drawable.settings_privacy, R.string.privacy_policy, InspectableSettingsProperties.POLICY),
            row(R.drawable.settings_share, R.string.share, InspectableSettingsProperties.SHARE),
        )
    }
}
