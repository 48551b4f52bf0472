package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Background of the settings list: the settings page's own colour (color_FBF8FF), so the list blends into the page. */
val SettingsListBackground: Color = Color(0xFFFBF8FF)
