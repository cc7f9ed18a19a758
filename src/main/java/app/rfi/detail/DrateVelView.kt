/*
 * Display contract for the RFI detail screen. It extends SyncCallback so sync results reach it,
 * and adds commands for status, comments, attachments, dialogs, loading state and navigation, plus
 * the queries isEditable and hasUnsavedChanges.
 */
package app.rfi.detail

import com.evrinex.rfi.model.RfiV2Status
import app.issue.model.PickerRequest
import app.issue.model.ProjectFile
import app.issue.model.RfiEntity

interface DrateVelView : SyncCallback {

    fun refreshAttachments()

    fun showStatus(v2Status: RfiV2Status?)

    fun showMessage(message: Int)

    fun hideKeyboard()

    fun showSaveProgress()

    fun setLoadingVisible(show: Boolean)

    fun clearComment()

    fun navigateBack()

    fun finishScreen()

    fun openSourceItem(sourceItem: PickerRequest)

    fun openDatePicker()

    fun showOfflineBanner()

    fun isEditable(): Boolean

    fun hideComments()

    fun hasUnsavedChanges(): Boolean

    fun setNewCommentVisible(showNewComment: Boolean)

    fun openAttachment(file: ProjectFile, rfiId: String)

    fun showPhotos()

    fun showDetails()

    fun showConfirmDialog()

    fun showComments()

    fun showSaveButton()

    fun showCreateRfi()

    fun showPreviousStatus(v2Status: RfiV2Status?)

    fun showEmptyState()

    fun showLoading()

    fun showDiscardDialog()

    fun hideLoading()

    fun showAssigneePicker()

    fun setTitleRes(title: Int)

    /**
     * Takes both the current and the previous entity, the same pair BaseRfiPresenter keeps in rfi
     * and previousRfi.
     */
    fun showRfiUpdate(rfiEntity: RfiEntity?, previousRfiEntity: RfiEntity?)
}
