// Joins androidx.compose.foundation.pager.PagerSnapDistanceMaxPages (the pager's default snap distance)
@file:JvmName("u_2Kt")
package n0

import androidx.compose.foundation.pager.PagerSnapDistance

/** PagerSnapDistance.atMost(1), the default of PagerDefaults.flingBehavior. */
fun u_2(): PagerSnapDistance = PagerSnapDistance.atMost(1)
