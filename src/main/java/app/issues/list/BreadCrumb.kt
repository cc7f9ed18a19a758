/*
 * Immutable record of one breadcrumb: entity id, display name, parent link and depth.
 */
package app.issues.list

data class BreadCrumb(val id: String, val name: String, val parentId: String?, val level: Int)
