/*
 * Declares what the create/edit RFI screen asks of its presenter. This covers attach, detach and
 * isAttached, the text and focus events of the title, question and assigned-to fields, requests to
 * open each editor, and the closing done, reset and discard actions. attach accepts a null state,
 * and getSavedState may return null.
 */
package rfi.edit

import app.issue.model.AttachmentItem
import app.selection.SourceSelectionSubject
import app.issue.model.PhotoFile
import com.evrinex.rfi.model.CreateRfiSource
import com.evrinex.rfi.model.RfiV2Status
import com.evrinex.rfi.model.entity.RfiV2Entity
import com.evrinex.rfi.model.view.CreateStateHolder
import rx.Observable

/**
 * Drives the create/edit RFI screen. The view is held from attach until detach; the saved state
 * passed to attach restores an earlier session.
 */
interface RfiFlowPresenter {

    fun attach(view: RfiEditView, state: CreateStateHolder?)

    fun detach()

    fun isAttached(): Boolean

    fun getSavedState(): CreateStateHolder?

    fun setSource(source: CreateRfiSource)

    fun getRfiEntity(): RfiV2Entity

    fun getTitleResId(): Int

    fun getPopupItems(): SourceSelectionSubject

    fun updateState(attachment: AttachmentItem?)

    fun onTitleRestored(title: String)

    fun onTitleTextChanged(title: String)

    fun onTitleFocusChanged(title: String, hasFocus: Boolean)

    fun onQuestionTextChanged(question: String)

    fun onQuestionFocusChanged(question: String, hasFocus: Boolean)

    fun onAssignedToTextChanged(text: String)

    fun openStatusEditor()

    fun openDueDateEditor()

    fun openAssignToEditor()

    fun openCoReviewersEditor()

    fun openDistributionListEditor()

    fun openPhotoGalleryEditor()

    /**
     * Photos arrive as an RxJava 1 rx.Observable, while the scheduler helpers in rfi.common extend
     * io.reactivex Observables, so those helpers do not apply to this stream.
     */
    fun onPhotosPicked(photos: Observable<PhotoFile>)

    fun setStatus(status: RfiV2Status)

    fun showMarkupReview()

    fun clearFocus()

    fun handleBack(isNativeBack: Boolean): Boolean

    fun done()

    fun reset()

    fun discard()
}
