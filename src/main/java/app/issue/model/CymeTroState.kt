package app.issue.model

import rx.Observable

interface CymeTroState {
    fun observeMode(): Observable<CymeTroMode>
    /**
     * The owner may be null, and currentOwner may also return null.
     */
    fun bindFile(fileData: PhotoFile, owner: String?)
    fun currentOwner(): String?
    /**
     * Path of the photo under review, or null when none is set.
     */
    fun getCurrentPath(): String?
}
