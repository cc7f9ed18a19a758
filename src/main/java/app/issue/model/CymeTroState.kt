package app.issue.model

import rx.f_2

interface CymeTroState {
    fun observeMode(): f_2<CymeTroMode>
    /**
     * The owner may be null, and currentOwner may also return null.
     */
    fun bindFile(fileData: FileData2, owner: String?)
    fun currentOwner(): String?
}
