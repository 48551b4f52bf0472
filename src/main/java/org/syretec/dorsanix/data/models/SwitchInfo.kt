/*
 * Groups eleven on/off filter and blocking settings. Every field is a nullable Boolean that
 * defaults to null, so a setting that was never given stays distinct from false.
 */
package org.syretec.dorsanix.data.models

import androidx.annotation.Keep

/**
 * Kept through code shrinking, so the class and its snake_case names are not removed or renamed.
 */
@Keep
data class SwitchInfo(
    val family_filter: Boolean? = null,
    val adult_filter: Boolean? = null,
    val social_media_filter: Boolean? = null,
    val gambling_filter: Boolean? = null,
    val block_in_app_browser: Boolean? = null,
    val prevent_uninstall: Boolean? = null,
    val block_image_search: Boolean? = null,
    val block_video_search: Boolean? = null,
    val web_curtain: Boolean? = null,
    val web_curtain_with_apps: Boolean? = null,
    val block_unsupported_browser_status: Boolean? = null
)
