// Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData (not served here): the fields the
// app reads where R8 inlined getLink()
package com.google.firebase.dynamiclinks

/** A received dynamic link; [dynamicLinkData] is null when the link carried no data. */
class PendingDynamicLinkData(@JvmField val dynamicLinkData: DynamicLinkData?)

/** The link's data; [deepLink] is the deep link URL as a string, or null. */
class DynamicLinkData(@JvmField val deepLink: String?)
