// Stand-in for firebase-encoders EncodingException (not served here): thrown when a value cannot be encoded.
package com.google.firebase.encoders

class EncodingException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
