package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

/** A website of the user's block list or whitelist, for both the add and the delete calls. */
@Keep
data class DeleteUserWebsiteParam(
    val uid: String,
    val websiteURL: String
)
