// Joins androidx.compose.foundation.text.KeyboardOptions (constructor specialised to a $default mask)
@file:JvmName("Join_T_2_U")

package r0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions(...) with the compiled $default [mask] over (capitalization, autoCorrectEnabled,
 * keyboardType, imeAction, platformImeOptions, showKeyboardOnFocus, hintLocales). The release
 * build folded the only explicit value, keyboardType, into the call: the code field uses Number.
 */
fun T_2(mask: Int): KeyboardOptions =
    if (mask and 4 != 0) KeyboardOptions.Default else KeyboardOptions(keyboardType = KeyboardType.Number)
