package app.state

import Wa.a_2

open class DocumentSourceStore : ClearableStore {

    private val source = a_2.j1(DocumentSourceState(DocumentSource.CREATE_ISSUE_SOURCE))

    /**
     * Returns to CREATE_ISSUE_SOURCE, the same source the field is built with.
     */
    override fun clear() {
        source.onNext(DocumentSourceState(DocumentSource.CREATE_ISSUE_SOURCE))
    }

    open fun getSource(): DocumentSourceState? = source.l1()

    open fun setSource(galteNorSource: DocumentSource) {
        source.onNext(DocumentSourceState(galteNorSource))
    }

}
