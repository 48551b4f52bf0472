package theme

import androidx.compose.ui.text.TextStyle

/** The schedule screens' text styles, read as `appTypography.sectionTitle` and so on. */
object AppTypographyStyles {
    /** Title above a list section (h6). */
    val sectionTitle: TextStyle get() = AppTypography.typography.h6

    /** Label of a text button (button). */
    val buttonLabel: TextStyle get() = AppTypography.typography.button
}

val appTypography: AppTypographyStyles get() = AppTypographyStyles
