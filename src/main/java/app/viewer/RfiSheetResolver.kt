/*
 * Links RFI attachments to the sheet viewer. isAttachable accepts only files in normal folders
 * whose name matches the RFI's sheet metadata and the viewer's current sheet. uploadAttachment
 * finds a sheet in the manifest and wraps the loader's observable for RxJava 2.
 */
package app.viewer

import app.issue.model.AttachmentManifest
import app.issue.model.ProjectFile
import app.issue.model.RfiAttachmentUploader
import app.issue.model.RfiEntity
import app.issue.model.SheetInfo
import app.sheets.SheetLoader
import app.state.ViewerState
import app.util.SheetUtils
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.FolderType
import com.evrinex.bim.docs.data.model.viewer.Manifest
import com.evrinex.bim.docs.data.model.viewer.SheetEntity
import com.evrinex.rfi.model.entity.RfiV2Entity
import interop.ObservableUtils
import io.reactivex.ObservableSource
import rfi.presenter.BaseRfiPresenter

class RfiSheetResolver(
    private val viewerStateManager: ViewerState,
    private val sheetChangeHandler: SheetLoader
) : RfiAttachmentUploader {

    override fun isAttachable(fileEntity: ProjectFile?, rfiEntity: RfiEntity?): Boolean {
        // Both casts assume the concrete types RfiV2Entity and FileEntity, so a null or any other
        // type throws here.
        val rfi = rfiEntity as RfiV2Entity
        val file = fileEntity as FileEntity
        val name = file.getName()

        return file.parentFolderType == FolderType.Normal
                && name != null && SheetUtils.matchesSheet(
            rfi.sheetMetadata,
            viewerStateManager.getCurrentSheet(),
            name
        )
    }

    override fun uploadAttachment(
        rfiPresenter: BaseRfiPresenter,
        manifest: AttachmentManifest,
        attributes: SheetInfo?,
        fileName: String?
    ): ObservableSource<Boolean> {
        val manifest1 = manifest as Manifest
        val sheetEntity: SheetEntity? = SheetUtils.findSheetEntity(manifest1.sheets, attributes, fileName)

        if (sheetEntity == null && rfiPresenter.isViewAttached()) {
            rfiPresenter.refreshFragment()
        }

        return ObservableUtils.toV2Observable(
            sheetChangeHandler.createLoadObservable(sheetEntity ?: manifest1.sheets[0])
        )
    }
}
