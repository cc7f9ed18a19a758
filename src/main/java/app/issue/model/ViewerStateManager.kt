package app.issue.model

import r9.n_2

interface ViewerStateManager {
    fun observeEvents(): n_2<ViewerEvent>
    fun observeVisible(): n_2<Boolean>
    /**
     * May be null, while currentFile and state are declared non-null.
     */
    fun viewerId(): String?
    fun currentFile(): ProjectFile
    fun state(): ViewerState2
    fun reset()
}
