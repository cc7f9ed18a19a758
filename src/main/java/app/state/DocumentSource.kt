/*
 * Two sources a document can come from; DocumentSourceStore defaults to CREATE_ISSUE_SOURCE.
 */
package app.state

enum class DocumentSource {
    CREATE_ISSUE_SOURCE,
    EDIT_ISSUE_SOURCE
}
