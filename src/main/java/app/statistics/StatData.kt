/*
 * Carries one set of statistics results as a value: visit and block counts, website lists, and an
 * error string that may be null.
 */
package app.statistics

import app.lazy.Pair

data class StatData(
  val stats: List<*>,
  val totalWebsitesVisited: Int,
  val totalWebsitesBlocked: Int,
  val totalAppsBlocked: Int,
  val totalKeywordsBlocked: Int,
  val websitesFromCategories: Int,
  val websitesFromBlockList: Int,
  val mostVisitedWebsites: List<Pair>,
  val websitesInBlocklist: List<String>,
  val error: String?,
)
