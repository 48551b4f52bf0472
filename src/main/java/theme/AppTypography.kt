package theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/**
 * The app's type scale (Material 1 [Typography]; the code names no custom font, so Material's
 * default faces and sizes) and the names its screens read styles under. Every screen copies a
 * style with its own colour, size and weight, so a base style mainly contributes letter spacing
 * and line height.
 *
 * Material 3 names map onto this scale as in Material's M2-to-M3 table (h4 headlineMedium,
 * h5 headlineSmall, h6 titleLarge, subtitle2 titleSmall, body1 bodyLarge, body2 bodyMedium);
 * headlineLarge has no M2 counterpart and takes h4.
 */
object AppTypography {
    /** The scale itself; [b], [d], [primary] and [secondary] are the same scale. */
    @JvmField
    val typography: Typography = Typography()

    @JvmField
    val b: Typography = typography

    @JvmField
    val d: Typography = typography

    @JvmField
    val primary: Typography = typography

    @JvmField
    val secondary: Typography = typography

    /** Style groups callers read through ([styles].body, [defaults].buttonStyle ...): this object. */
    @JvmField
    val styles: AppTypography = this

    @JvmField
    val defaults: AppTypography = this

    @JvmField
    val Default: AppTypography = this

    @JvmField
    val current: AppTypography = this

    @JvmField
    val scale: AppTypography = this

    @JvmField
    val h1: TextStyle = typography.h1

    @JvmField
    val h4: TextStyle = typography.h4

    @JvmField
    val h5: TextStyle = typography.h5

    @JvmField
    val h6: TextStyle = typography.h6

    @JvmField
    val body1: TextStyle = typography.body1

    @JvmField
    val body2: TextStyle = typography.body2

    @JvmField
    val caption: TextStyle = typography.caption

    @JvmField
    val button: TextStyle = typography.button

    /** h5 under its compiled field name. */
    @JvmField
    val e: TextStyle = typography.h5

    @JvmField
    val heading: TextStyle = typography.h5

    @JvmField
    val body: TextStyle = typography.body1

    /** The style plain text starts from (Material's content text style, body1). */
    @JvmField
    val baseStyle: TextStyle = typography.body1

    @JvmField
    val hint: TextStyle = typography.body1

    @JvmField
    val label: TextStyle = typography.button

    @JvmField
    val labelStyle: TextStyle = typography.button

    @JvmField
    val buttonStyle: TextStyle = typography.button

    @JvmField
    val headlineLarge: TextStyle = typography.h4

    @JvmField
    val headlineMedium: TextStyle = typography.h4

    @JvmField
    val titleLarge: TextStyle = typography.h6

    @JvmField
    val titleSmall: TextStyle = typography.subtitle2

    @JvmField
    val bodyLarge: TextStyle = typography.body1

    @JvmField
    val bodyMedium: TextStyle = typography.body2
}

/** Body text of a scale (body1), read as `typography.body`. */
val Typography.body: TextStyle get() = body1

/** Headline of a scale (h5), read as `typography.headline`. */
val Typography.headline: TextStyle get() = h5

/** The style plain text starts from (body1), read as `typography.baseStyle`. */
val Typography.baseStyle: TextStyle get() = body1
