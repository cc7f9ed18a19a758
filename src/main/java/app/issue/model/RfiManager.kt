package app.issue.model


import rx.Observable

interface RfiManager {
    /**
     * Null is accepted here. clearReviewers and clearManagers are separate calls.
     */
    fun setReviewers(reviewerListData: List<String>?)
    fun reviewerList(): List<String>?
    fun setManagers(managerListData: List<String>?)
    fun managerList(): List<String>?
    fun currentRfiId(): String
    fun selectedItem(): NamedItem
    fun submitReviewers()
    fun notifyChanged()
    fun clearReviewers()
    fun clearManagers()
    fun isLoading() : Boolean
    fun fetchRfi(rfiId: String): io.reactivex.Observable<RfiEntity>
    fun onResume()
    fun onPause()
    fun onCreate()
    fun onStart()
    fun onStop()
    fun onDestroy()
    fun reset()
    fun finish()
    fun observeRfi(): Observable<RfiEntity>
    /**
     * The selection state of the RFI screens; role() names the screen, label() the selected RFI.
     */
    fun stateStream(): Observable<out ViewerSelection>
    /**
     * The caller chooses T and no argument ties it down. A wrong T fails only later, as a cast
     * error where an item is used.
     */
    fun <T> observeResult(): Observable<T>
    fun <T> observeById(id: String): Observable<T>
    fun dismissDialogs()
    fun showProgress()
    fun hideProgress()
    fun isDirty(): Boolean
    fun clearCache()
    fun setFile(file: ProjectFile?)
    fun saveRfiChanges(rfi: RfiEntity, saveRfi: Boolean): io.reactivex.Observable<Boolean>
    fun loadRfi(rfiId: String)
    fun refreshAll()
    fun clearFilters()
    fun clearSelectedAttachments()
    /**
     * Screen requests; each one sets the action whose screen the RFI views open.
     */
    fun requestReview()
    fun requestPrint()
    fun requestDetails()
    fun requestCopy()
    fun requestOpen()
    fun requestShare()
    fun requestEdit()
    fun requestReassign()
    fun requestSend()
    fun requestMark()
    fun requestReject()
    fun requestReopen()
    fun requestClose()
    fun requestExport()
    fun requestArchive()
    /**
     * True while an action screen other than the default one is open.
     */
    fun isActionEnabled(): Boolean
    /**
     * Closes the open action screen.
     */
    fun showDefaultContent()
    fun handleSpinnerEvent()
    fun onDocumentAttachmentClick()
}
