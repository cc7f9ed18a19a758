/*
 * Open middle link between SortOrderBase and DefaultSortOrder that adds no members.
 */
package app.sort

open class SortOrderMiddle : SortOrderBase()
