/*
 * Holds the current DocumentSource in a BehaviorSubject seeded with CREATE_ISSUE_SOURCE. setSource
 * wraps the value in a new DocumentSourceState and emits it, clear restores the default, and
 * getSource reads the latest value.
 */
package app.state

import rx.subjects.BehaviorSubject

open class DocumentSourceStore : ClearableStore {

    private val source = BehaviorSubject.create(DocumentSourceState(DocumentSource.CREATE_ISSUE_SOURCE))

    override fun clear() {
        source.onNext(DocumentSourceState(DocumentSource.CREATE_ISSUE_SOURCE))
    }

    open fun getSource(): DocumentSourceState? = source.getValue()

    open fun setSource(galteNorSource: DocumentSource) {
        source.onNext(DocumentSourceState(galteNorSource))
    }

}
