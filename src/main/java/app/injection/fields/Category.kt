/*
 * Holds a category header label and the list items shown beneath it.
 */
package app.injection.fields

import app.list.ListItem

data class Category(val label: String, val items: List<ListItem>)
