/*
 * Title, entries, required flag and list kind of one list-attribute request.
 */
package app.di6

data class ListAttributeData(
    val title: String,
    val list: List<Any>,
    val isRequired: Boolean = false,
    val type: ListType = ListType.List)
