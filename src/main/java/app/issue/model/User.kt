/*
 * Describes a user: a nullable raw name and oxygenId, and a non-null Company.
 */
package app.issue.model

interface User {

    fun nameRaw(): String?

    fun oxygenId(): String?

    fun company(): Company
}
