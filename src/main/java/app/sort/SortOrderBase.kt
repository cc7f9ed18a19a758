/*
 * Open base of the sort-order chain. It extends ApiService and adds nothing.
 */
package app.sort

open class SortOrderBase : ApiService()
