/*
 * Opens a stored file in the way its viewer type calls for. Model files reset the shared viewer
 * state and start ViewerActivity for a result. Photos are emitted as a photo attachment on the
 * selected-photo subject. Every other type is fetched as a local File and handed to FilesProvider.
 * Fetches by entity and by urn share one path: a progress dialog is shown, the first emitted File
 * is taken, and on success or failure the dialog is dismissed before the file is opened or an
 * error dialog is shown. The dialog lives in one field, so each show is paired with one dismiss.
 */
package app.fileopen

import timber.log.Timber
import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.evrinex.bim360.docs.R
import app.state.ViewerState
import app.storage.StorageType
import app.sync.OfflineRecordRepository
import app.sync.OfflineRecordRepository.ViewerType
import app.util.AppUtils2
import app.util.Dialogs
import com.evrinex.bim.docs.data.contentprovider.FilesProvider
import com.evrinex.bim.docs.data.model.attachments.Attachment
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.ui.viewer.ViewerActivity
import rx.Observable
import java.io.File
import java.lang.ref.WeakReference

open class FileOpener(
    private val photoSelectedSubject: PhotoSelectedSubject,
    private val viewerStateManager: ViewerState,
    private val fileDataManager: OfflineRecordRepository
){
    /**
     * Set by toggleProgress(true) and cleared by toggleProgress(false); only one dialog reference
     * is held at a time.
     */
    private var progressDialog: Dialog? = null

    open fun openFile(file: FileEntity, context: FragmentActivity, storageType: StorageType) {
        // Always passes request code 0, so a caller that needs its own code for the viewer result
        // must call dispatchOpen directly.
        dispatchOpen(file, context, 0, storageType)
    }

    open fun openRemoteFile(fileEntity: FileEntity, context: Context) {
        // doOnError only logs the file name; the error still reaches the subscriber in
        // subscribeAndOpen, which then shows the error dialog.
        val fileObservable = fileDataManager.getLocalFile(fileEntity)
            .doOnError { e -> logFileError(fileEntity, e) }

        subscribeAndOpen(fileObservable, context)
    }

    private fun subscribeAndOpen(observable: Observable<File>, context: Context) {
        toggleProgress(true, context)
        // The context is held weakly so a pending load does not keep the screen alive
        val wRef: WeakReference<Context> = WeakReference(context)

        observable
            .first()
            .compose<File>(AppUtils2.getIoMainTransformer<File>())
            .subscribe({ file ->
                onFileLoaded(
                    wRef,
                    file
                )
            }) { err -> onFileLoadFailed(wRef, err) }
    }

    private fun logFileError(fileEntity: FileEntity, e: Throwable) {
        Timber.Forest.e(e, FILE_LOAD_OPENING_ERROR_MSG, fileEntity.fileName())
    }

    private fun onFileLoaded(wContext: WeakReference<Context>, file: File?) {
        val context = wContext.get()
        // If the context has already been collected, the callback does nothing at all.
        if (null != context) {
            toggleProgress(false, context)
            if (file != null) {
                FilesProvider.openFileWithIntent(context, file)
            } else {
                // A null file gets the same error dialog as a failed load.
                showErrorDialog(context)
            }
        }
    }

    private fun onFileLoadFailed(wContext: WeakReference<Context>, e: Throwable) {
        val context = wContext.get()
        if (null != context) {
            toggleProgress(false, context)
            showErrorDialog(context)
        }
    }

    open fun dispatchOpen(
        file: FileEntity,
        context: FragmentActivity,
        reqCode: Int,
        storageType: StorageType
    ) {
        val viewerType = fileDataManager.getViewerType(file)
        when (viewerType) {
            ViewerType.LMV -> {
                // The viewer state is reset before the activity starts, so the viewer opens on
                // this file and storage type.
                viewerStateManager.resetWithFile(file, storageType)
                context.startActivityForResult(
                    ViewerActivity.createIntentWithoutIssue(context, file, storageType), reqCode
                )
            }

            ViewerType.PHOTO -> {
                // The URL may be null, and it is passed on to the attachment unchanged.
                val url = fileDataManager.getViewerUrl(file)
                emitPhoto(url)
            }

            // These two types and every unlisted type all take the same fetch-and-hand-off route.
            ViewerType.EXTERNAL_APP,
            ViewerType.PDF_VIEWER -> openRemoteFile(file, context)

            else -> openRemoteFile(file, context)
        }
    }

    open fun openByUrn(urn: String, name: String, context: Context) {

        val downloadObservable = fileDataManager.downloadFileByUrn(urn, name)
            .doOnError { e -> logNameError(name, e) }

        subscribeAndOpen(downloadObservable, context)
    }

    private fun logNameError(name: String, e: Throwable) {
        Timber.Forest.e(e, FILE_LOAD_OPENING_ERROR_MSG, name)
    }

    open fun showImage(file: FileEntity) {
        if (file.isDownloadedLatestVersion()) {
            emitPhoto("file://" + fileDataManager.getFilePath(file))
        } else {

            val url = fileDataManager.getViewerUrl(file)
            if (url != null) {
                emitPhoto(url)
            } else {
                // With no URL, nothing is emitted and the only effect is an error log naming the
                // file's urn.
                val err = StringBuilder()
                    .append("Problem extracting local image URL for file ")
                    .append(file.urn())
                    .toString()
                Timber.Forest.e(err)
            }

        }
    }

    private fun emitPhoto(url: String?) {
        photoSelectedSubject.emit(
            PhotoAttachment.create(
                "",
                PhotoAttachment.Type.Photo,
                url,
                Attachment.Source.None
            )
        )
    }

    private fun showErrorDialog(context: Context) {
        Dialogs.createSimpleDialog(
            context, R.string.error_occurred, 0, R.string.open_file_error_1
        ).show()
    }

    private fun toggleProgress(show: Boolean, context: Context) {
        if (show) {
            progressDialog = Dialogs.createProgressDialog(context, R.string.open_file_progress_msg)
            progressDialog?.show()
        } else {
            // The safe call makes a dismiss with no dialog showing do nothing.
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    companion object {
        /**
         * The %s is filled with the file entity's name or with the name passed to openByUrn.
         */
        private const val FILE_LOAD_OPENING_ERROR_MSG = "Error loading file object name %s"
    }
}
