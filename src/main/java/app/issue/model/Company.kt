/*
 * Exposes a company's name, which may be null.
 */
package app.issue.model

interface Company {
    fun name(): String?
}
