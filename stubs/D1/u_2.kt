// Joins androidx.compose.ui.text.font.FontWeight (constants renamed on its companion)
package D1

import androidx.compose.ui.text.font.FontWeight

typealias u_2 = FontWeight

// The renamed constant names carry no weight; this map is read from how the call sites use them
// (H on subtitles/captions, L the most common label weight, M and Q on titles, X on 100sp glyphs).
val FontWeight.Companion.H: FontWeight get() = FontWeight.Normal
val FontWeight.Companion.L: FontWeight get() = FontWeight.Medium
val FontWeight.Companion.M: FontWeight get() = FontWeight.SemiBold
val FontWeight.Companion.Q: FontWeight get() = FontWeight.Bold
val FontWeight.Companion.X: FontWeight get() = FontWeight.ExtraBold
