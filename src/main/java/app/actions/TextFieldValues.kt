package app.actions

import androidx.compose.ui.text.input.TextFieldValue

/**
 * A new empty text-field value (no text, cursor at 0), for Java callers: TextFieldValue's
 * constructors take an inline-class selection and cannot be called from Java.
 */
fun emptyTextFieldValue(): TextFieldValue = TextFieldValue("")
