package app.injection.fields

import app.list.ListItem

/**
 * A titled group of selectable items, such as the options of one category of a list attribute.
 */
data class Category2(val label: String, val items: List<ListItem>)
