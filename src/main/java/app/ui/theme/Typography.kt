package app.ui.theme

import androidx.compose.material3.Typography as Material3Typography

/**
 * The material3 type scale the compiled screens read as `Typography.headlineMedium` (the rating
 * popup). Only the library's default scale is known: each caller sets its own colour, size and
 * weight on top of it, so no custom values are guessed here.
 */
val Typography = Material3Typography()
