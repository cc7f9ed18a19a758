/*
 * Kinds of list an attribute can show, carried in ListAttributeData.type.
 */
package app.di6

enum class ListType {
    List,
    NestedList
}
