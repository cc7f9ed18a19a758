/*
 * Declares an attachment upload that emits a Boolean result through an ObservableSource, plus a
 * check of whether a ProjectFile may attach to an RfiEntity.
 */
package app.issue.model

import io.reactivex.ObservableSource
import rfi.presenter.BaseRfiPresenter

interface RfiAttachmentUploader {
    fun uploadAttachment(
        rfiPresenter: BaseRfiPresenter,
        manifest: AttachmentManifest,
        attributes: SheetInfo?,
        fileName: String?
    ): ObservableSource<Boolean>

    fun isAttachable(
        fileEntity: ProjectFile?,
        rfiEntity: RfiEntity?
    ): Boolean
}
