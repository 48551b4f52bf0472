@file:JvmName("TextFieldValues")

package app.coroutines2

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Written from its callers (ScreenResetAction case 24): it exists nowhere in the tree. Java cannot
 * call TextFieldValue's constructors (its TextRange parameters make them JVM-synthetic), so the
 * compiled reset builds its value here: [text] with the default selection (the cursor at 0) and no
 * composition.
 */
fun textFieldValue(text: String): TextFieldValue = TextFieldValue(text)
