package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

/** The user's app rating, 1 to 5 stars. */
@Keep
data class UserRatingApiParam(
    val token: String,
    val totalStars: Int
)
