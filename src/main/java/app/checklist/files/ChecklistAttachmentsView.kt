/*
 * Declares the MvpView callbacks that drive the attachments screen. They fill the list with files,
 * a URN flag map and local attachments, set offline mode and exit the screen. Others show alerts,
 * notices, messages, unsynced warnings and the confirm, remove and discard dialogs.
 */
package app.checklist.files

import R.MvpView
import androidx.annotation.StringRes
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity
import com.evrinex.bim.docs.data.model.storage.FileEntity

interface ChecklistAttachmentsView : MvpView {

    fun showAlert(@StringRes title: Int, @StringRes body: Int)

    fun showNotice()

    fun trackScreenView()

    fun showConfirmDialog()

    fun exit()

    fun setFiles(
        files: List<FileEntity>,
        filesMap: Map<String, Boolean>?,
        localFiles: List<ChecklistItemAttachmentEntity>
    )
    fun setOfflineMode(isOffline: Boolean)
    fun showUnsyncedWarning()
    fun showMessage(@StringRes textResId: Int)

    fun showRemoveDialog()

    fun showDiscardChangesDialog()

    fun showRemoveConfirmation()
}
