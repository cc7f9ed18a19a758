package app.list

/**
 * One row of a selectable list: its title, the id of what it stands for, its view type (0 an item,
 * 1 the blank clear row, 3 a category header) and whether it is selected.
 */
data class ListItem @JvmOverloads constructor(
    val title: String,
    val id: String,
    val type: Int = 0,
    val selected: Boolean = false
)
