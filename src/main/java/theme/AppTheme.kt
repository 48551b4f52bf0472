package theme

/**
 * The app's type scale under the name the home, sign-in and focus composables use
 * (`AppTheme.typography.body1` and so on): the same scale as [AppTypography].
 */
typealias AppTheme = AppTypography
