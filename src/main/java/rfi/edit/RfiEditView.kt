/*
 * Declares the calls the create/edit RFI presenter makes on its screen. These open the picker and
 * editor screens, show and close dialogs, set field values and error marks, and read back the text
 * the user typed. The text getters return non-null strings, so the presenter reads field text
 * without null handling.
 */
package rfi.edit

import android.content.Context
import app.issue.model.AttachmentItem
import app.issue.model.PickerRequest
import com.evrinex.rfi.model.RfiV2Status

/**
 * Screen side of the create/edit RFI flow, driven by [RfiFlowPresenter].
 */
interface RfiEditView {

    /**
     * A null list shows the empty photo state.
     */
    fun showPhotos(photos: List<AttachmentItem>?)

    fun openAssignToScreen()

    fun openCoReviewersScreen()

    fun openDistributionListScreen()

    fun dismissScreen()

    fun closeScreen()

    fun openNextScreen()

    fun onPhotoSourcePicked(sourceType: PickerRequest?)

    fun openPhotoPicker()

    fun getNonNullContext(): Context

    fun showGenericError()

    fun showResetDialog()

    fun showDiscardDialog()

    fun showSaveIssueDialog()

    fun dismissSaveIssueDialog()

    fun hideDialog()

    fun openRelatedRfiScreen()

    fun openAttachmentScreen()

    fun setDoneEnabled(showDone: Boolean)

    fun setStatus(brisaLix: RfiV2Status?)

    /**
     * This setter takes a non-null String, so a cleared due date goes through setDueDateEmpty
     * instead.
     */
    fun setDueDate(dueDate: String)

    fun setDueDateEmpty()

    fun setAssignedToName(name: String)

    fun clearAssignedTo()

    fun setAssignedToEnabled(clickable: Boolean)

    fun setAssignedToError(invalidAssignTo: Boolean)

    fun setTitleError(invalidTitle: Boolean)

    /**
     * This method and setCoReviewers each take one nullable String rather than a list of ids.
     */
    fun setDistributionList(list: String?)

    fun setCoReviewers(list: String?)

    fun getRfiTitle(): String

    fun getQuestion(): String

    fun getLocation(): String

    fun getSuggestedAnswer(): String

    fun showToast(resId: Int)

    fun openCoReviewersFragment()
}
