package app.assignee2

/**
 * One page of a filtered list: the items that pass the filters, and the count of all items before
 * filtering.
 */
data class PagedResultWithCount<T>(
    val items: List<T>?,
    val totalCount: Int
)
