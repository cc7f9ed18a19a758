package app.issue.model

import io.reactivex.Observable
interface ViewerStateManager {
    fun observeEvents(): Observable<ViewerEventType>
    fun observeVisible(): Observable<Boolean>
    /**
     * May be null, while currentFile and state are declared non-null.
     */
    fun viewerId(): String?
    fun currentFile(): ProjectFile
    fun state(): ViewerState2
    fun reset()
}
