package app.issue.model

import io.reactivex.Observable
interface ViewerStateManager {
    fun observeEvents(): Observable<ViewerEventType>
    fun observeVisible(): Observable<Boolean>
    /**
     * The manifest of the file open in the viewer, each time one is loaded.
     */
    fun observeManifest(): Observable<AttachmentManifest>
    /**
     * May be null, while currentFile and state are declared non-null.
     */
    fun viewerId(): String?
    fun currentFile(): ProjectFile
    fun state(): ViewerSelection
    fun reset()
}
