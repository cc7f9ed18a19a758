/*
 * Wraps a single DocumentSource; toString labels it SourceState rather than DocumentSourceState.
 */
package app.state

data class DocumentSourceState(val documentSource: DocumentSource) {

    override fun toString(): String = "SourceState(documentSource=$documentSource)"
}
