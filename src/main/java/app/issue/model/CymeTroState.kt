package app.issue.model

import rx.Observable

interface CymeTroState {
    fun observeMode(): Observable<CymeTroMode>
    /**
     * The owner may be null, and currentOwner may also return null.
     */
    fun bindFile(fileData: FileData2, owner: String?)
    fun currentOwner(): String?
}
