/*
 * Holds three nullable switch flags, each defaulting to false; @Keep keeps the class through code
 * shrinking.
 */
package org.syretec.dorsanix.features.homePage.data

import androidx.annotation.Keep

@Keep
data class SwitchPageSwitchesPremiumStatus(

    val block_unsupported_browser : Boolean? = false ,
    val webcurtain_website : Boolean? = false ,
    val is_show_top_card : Boolean?  = false
)
