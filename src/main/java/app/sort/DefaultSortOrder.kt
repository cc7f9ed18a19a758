/*
 * Concrete sort order that adds nothing to SortOrderMiddle.
 */
package app.sort

class DefaultSortOrder : SortOrderMiddle()
