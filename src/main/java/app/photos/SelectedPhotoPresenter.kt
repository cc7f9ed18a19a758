/*
 * Shows only the currently selected photo attachment through the picker presenter's pipeline, with
 * delete and reorder turned off and no extra load or reset work.
 */
package app.photos

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject
import java.util.Collections
import rx.Observable

class SelectedPhotoPresenter(
    photoSelectedSubject: PhotoSelectedSubject,
    photoTapSubject: ToggleStateSubject,
) :
    PhotoPickerPresenter(photoSelectedSubject, photoTapSubject) {

    override fun attachView(mvpView: PhotoAttachmentView?) {
        super.attachView(mvpView)
        // Subscribes only after the parent has attached the view.
        subscribeToAttachments()
    }

    override fun onLoad() {
    }

    override fun loadAttachments(): Observable<List<PhotoAttachment>> {
        // Copied into a local so the null check smart-casts, since the property could change
        // between reads.
        val selectedAttachment = selectedAttachment

        // Emits only the selected attachment, or an empty list when none is selected
        return if (selectedAttachment == null) {
            Observable.just(Collections.emptyList())
        } else {
            Observable.just(listOf(selectedAttachment))
        }
    }

    /**
     * Nothing to reset, because the list is rebuilt from selectedAttachment on each load.
     */
    override fun onReset() {
    }

    override fun supportsDelete(): Boolean = false
    override fun supportsReorder(): Boolean = false
}
