// Joins androidx.activity.result.ActivityResultLauncher (`I(input)` = launch(input))
package d

import androidx.activity.result.ActivityResultLauncher

typealias h_2 = ActivityResultLauncher<Any?>

fun <I> ActivityResultLauncher<I>.I(input: I) = launch(input)
