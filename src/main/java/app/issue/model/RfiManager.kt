package app.issue.model

import r9.n_2
import rx.f_2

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
    fun fetchRfi(rfiId: String): n_2<RfiEntity>
    fun onResume()
    fun onPause()
    fun onCreate()
    fun onStart()
    fun onStop()
    fun onDestroy()
    fun reset()
    fun finish()
    fun observeRfi(): f_2<RfiEntity>
    /**
     * The caller chooses T and no argument ties it down. A wrong T fails only later, as a cast
     * error where an item is used.
     */
    fun <T> observeResult(): f_2<T>
    fun <T> observeById(id: String): f_2<T>
    fun dismissDialogs()
    fun showProgress()
    fun hideProgress()
    fun isDirty(): Boolean
    fun clearCache()
    fun setFile(file: ProjectFile?)
    fun saveRfiChanges(rfi: RfiEntity, saveRfi: Boolean): n_2<Boolean>
    fun loadRfi(rfiId: String)
    fun refreshAll()
    fun clearFilters()
    fun clearSelectedAttachments()
}
