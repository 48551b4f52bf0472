package settingsdata

/**
 * What a row of the settings or account page does when tapped (SettingsPageDataModel.identifiers):
 * the settings rows (sign in, feedback, terms of use, privacy policy, share) and the account rows
 * (log out, delete the account).
 */
enum class InspectableSettingsProperties {
    SIGN_IN,
    FEEDBACK,
    TERMS_OF_USE,
    POLICY,
    SHARE,
    LOGOUT,
    DELETE,
}
