/*
 * Holds a reusable reference to the pageItemsList property of PageItemsState.
 */
package app.accountui

import app.pageitems.PageItemsState

object PageItemsListProperty {
    val pageItemsListProperty = PageItemsState::pageItemsList
}
