/*
 * Fills a list scope with sections, one per scope.e call, each given a count, a null second
 * argument, an ItemContentType with its own index and a renderer over the same list. With no query
 * it shows every website from websitesState. With a query it shows the matches and, when there are
 * none, also the list in queryState. For example, hasQuery true, no matches and three entries in
 * queryState give an empty section followed by three rows.
 */
package app.actions
import k0.*
import E0.*

class WebsiteListContent(
    val hasQuery: Boolean,
    val matches: List<*>,
    val queryState: E0.d0_2<*>,
    val websitesState: E0.d0_2<*>
): (k0.g)->Unit
{
    // The lists are read when the lambda runs, so each call reflects the current state values.
    override fun invoke(p1: k0.g) {
        val scope = p1
        if (hasQuery.not())
        {
            val websites = websitesState.value as List<*>
            scope.e(
                websites.size,
                null,
                ItemContentType(0, websites),
                M0.c_2(-632812321, SessionListItemContent(websites, queryState, 0), true)
            )
        }

        else
        {
            scope.e(
                matches.size,
                null,
                ItemContentType(1, matches),
                M0.c_2(-632812321, ItemContentRenderer(0, matches), true)
            )

            // Nothing matched: fall back to the list held in queryState.
            if (matches.isEmpty() && (queryState.value as List<*>).isNotEmpty())
            {
                val queries = queryState.value as List<*>
                scope.e(
                    queries.size,
                    null,
                    ItemContentType(2, queries),
                    M0.c_2(-632812321, ItemContentRenderer(1, queries), true)
                )
            }

        }
        return
    }
}
