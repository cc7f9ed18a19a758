/*
 * Shows a checklist template's or instance's attachments in a one-column list and forwards user
 * actions to ChecklistFilesPresenter. The presenter calls back through the
 * ChecklistAttachmentsView methods to fill the list or raise dialogs, snackbars and toasts.
 * newInstance packs a URN-to-flag map, the source, an entity id and optional local attachments
 * into the arguments bundle. onCreate unpacks them, hands them to the presenter and builds the
 * StorageAdapter. onViewCreated binds that adapter before attaching the view, and onDestroyView
 * detaches the view. In setFiles, local attachments become FileEntity objects appended after the
 * remote files.
 */
package app.checklist.files

import R.BackPressHandler
import R.BaseHostFragment
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import app.checklist.presenter.ChecklistDetailsFragment
import app.folder2.StorageAdapter
import app.res.LayoutIds
import app.res.ResourceIds
import app.res.ResourceIds2
import databinding.ChecklistTemplatesAttachmentsListBinding
import app.util.AppUtils2
import app.util.Dialogs
import app.util.ErrorHandler
import app.util.ViewHelpers
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.attachments.Attachment
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity
import com.evrinex.bim.docs.data.model.storage.CurrentVersion
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.data.model.storage.FolderType
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormat
import com.evrinex.bim.docs.util.viewBinding
import errors.ErrorInfo
import javax.inject.Inject
import app.storage.browser.StorageActionListener

class ChecklistAttachmentsFragment : BaseHostFragment(LayoutIds.checklistTemplatesAttachmentsList), StorageActionListener,
    ChecklistAttachmentsView, BackPressHandler {

    private val binding by viewBinding(ChecklistTemplatesAttachmentsListBinding::bind)

    @Inject
    lateinit var presenter: ChecklistFilesPresenter

    private lateinit var adapter: StorageAdapter

    /**
     * Uses instance wording only when the SOURCE argument equals ChecklistInstance and template
     * wording otherwise; confirming asks the presenter to remove the file at pos.
     */
    private fun showFileOptionsDialog(fileEntity: FileEntity, pos: Int) {
        // If the SOURCE argument is absent, the safe call yields null and the trailing !! throws
        // NullPointerException.
        val isChecklistInstance =
            arguments!!.getSerializable(SOURCE)?.equals(Attachment.Source.ChecklistInstance)!!
        val titleId =
            if (isChecklistInstance) ResourceIds.instanceAttachmentOptionsTitle else ResourceIds.templateAttachmentOptionsTitle
        Dialogs.createConfirmDialog(
            context, titleId, ResourceIds.remove, ResourceIds.cancel,
            { dialog, _ -> presenter.removeFile(fileEntity, pos) },
            { dialog, _ -> dialog.dismiss() })
            .show()
    }

    /**
     * Serves both the unsynced and the remove warnings: proceeding calls confirmReopenSection,
     * while cancelling dismisses the dialog and tells the presenter to hide loading.
     */
    private fun showMessageDialog(@StringRes title: Int, @StringRes description: Int) {
        Dialogs.createYesNoDialog(
            context,
            title,
            description,
            ResourceIds.proceed,
            ResourceIds.cancel,
            { dialog, _ -> presenter.confirmReopenSection() },
            { dialog, _ ->
                dialog.dismiss()
                presenter.hideLoading()
            }
        ).show()
    }

    /**
     * Resolves the title, body and OK label through context!!, so it throws if the fragment is not
     * attached to a context.
     */
    override fun showAlert(@StringRes title: Int, @StringRes body: Int) {
        Dialogs.createDialogWithTitle(
            context,
            context!!.getString(title),
            context!!.getString(body),
            context!!.getString(ResourceIds2.ok),
            null,
            true
        )
            .show()
    }

    /**
     * This notice has one button, which only dismisses the dialog and makes no presenter call.
     */
    override fun showNotice() {
        Dialogs.createMessageDialog(context,
            requireContext().getString(ResourceIds.noticeMessage),
            getString(ResourceIds2.ok),
            { dialog, _ -> dialog.dismiss() }, true)
            .show()
    }

    /**
     * Opens ChecklistDetailsFragment full screen through newInstanceSwitchTab, passing this
     * class's simple name.
     */
    override fun trackScreenView() {
        showFullScreenRootFragment(
            ChecklistDetailsFragment.newInstanceSwitchTab(ChecklistAttachmentsFragment::class.java.simpleName)
        )
    }

    /**
     * Confirming calls completeChecklist; because the negative listener is null, cancel reaches no
     * presenter method.
     */
    override fun showConfirmDialog() {
        Dialogs.createYesNoDialog(context,
            ResourceIds.confirmDialogTitle,
            ResourceIds.confirmDialogMessage,
            ResourceIds.confirmDialogButton,
            ResourceIds.cancel,
            { dialog, _ -> presenter.completeChecklist() },
            null)
            .show()
    }

    /**
     * The cast throws for a null item or for any item that is not a FileEntity.
     */
    override fun onFileSelected(item: StorageAdapterItem?) {
        presenter.downloadFile(item as FileEntity, context)
    }

    /**
     * Resets the checklist status before going back, the same first step that handleBackPress
     * takes.
     */
    override fun exit() {
        presenter.cancelChecklistStatus()
        activity?.onBackPressed()
    }

    /**
     * Long clicks and folder selections do nothing on this screen.
     */
    override fun onItemLongClicked(item: StorageAdapterItem?) = Unit

    override fun onFolderSelected(folderEntity: FolderEntity?) = Unit

    /**
     * Appends the local entries in place into the list passed in, so that list itself grows. For
     * example, 3 remote files and 2 local docs give 5 entries with the two local ones last, each
     * flagged isLocalFileEntity.
     */
    override fun setFiles(
        files: List<FileEntity>,
        urnsMap: Map<String, Boolean>?,
        localFiles: List<ChecklistItemAttachmentEntity>
    ) {
        val entitiesList: MutableList<FileEntity> = files as MutableList<FileEntity>
        localFiles.forEach { localDoc ->
            val localDocFileEntity: FileEntity = toFileEntity(localDoc)
            localDocFileEntity.isLocalFileEntity = true
            entitiesList.add(localDocFileEntity)
        }
        // urnsMap may be null and goes to the adapter unchanged, together with two false flags;
        // notifyDataSetChanged then redraws every row.
        adapter.setEntitiesWithState(entitiesList as List<StorageAdapterItem>, false, false, urnsMap)
        adapter.notifyDataSetChanged()
    }

    /**
     * Ignores isOffline: it always enables selection mode and passes presenter.online instead.
     */
    override fun setOfflineMode(isOffline: Boolean) {
        adapter.setSelectionMode(true, presenter.online)
        adapter.notifyDataSetChanged()
    }

    /**
     * Resets the checklist status first, then returns whatever
     * AppUtils2.notifyChildFragmentByClass reports for this class.
     */
    override fun handleBackPress(isNativeBack: Boolean): Boolean {
        presenter.cancelChecklistStatus()
        return AppUtils2.notifyChildFragmentByClass(
            this,
            ChecklistAttachmentsFragment::class.java,
            isNativeBack
        )
    }

    /**
     * A tap is sent to deleteLocalFile, so the item must be a FileEntity.
     */
    override fun onItemClicked(item: StorageAdapterItem?) {
        presenter.deleteLocalFile(item as FileEntity)
    }

    override fun getToolbarTitle(): String {
        return getString(ResourceIds.attachmentsTitle)
    }

    override fun getToolbar(): Toolbar {
        return binding.vToolbar
    }

    override fun showUnsyncedWarning() {
        showMessageDialog(ResourceIds.unsyncedWarningTitle, ResourceIds.unsyncedWarningMessage)
    }

    override fun showMessage(@StringRes textResId: Int) {
        ViewHelpers.showSnackbar(binding.coordinator, textResId)
    }

    /**
     * Passes pos on so that removeFile can receive the same row index.
     */
    override fun onFileOpenedForResult(fileEntity: FileEntity, pos: Int) {
        showFileOptionsDialog(fileEntity, pos)
    }

    override fun showRemoveDialog() {
        showMessageDialog(ResourceIds.removeDialogTitle, ResourceIds.removeDialogMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills the presenter field, and the lines below use it at once.
        activityComponent.inject(this)
        // FILE_URNS, SOURCE and ID are required, and a missing one throws at its cast or !!.
        // LOCAL_DOCS is optional and falls back to an empty list.
        val urnsMap =
            arguments!!.getSerializable(FILE_URNS) as HashMap<String, Boolean>


        // local documents are only stored when the caller passed some
        val dr =
            (arguments!!.getSerializable(LOCAL_DOCS) as List<ChecklistItemAttachmentEntity>?) ?: emptyList()

        // The presenter receives files, source and id here, but the view is only attached later,
        // in onViewCreated.
        presenter.initFiles(urnsMap, dr)
        presenter.setSource(arguments!!.getSerializable(SOURCE) as Attachment.Source)

        presenter.setEntityId(arguments!!.getString(ID)!!)


        // The adapter is built here, before any view exists, and reports row actions back to this
        // fragment as its StorageActionListener.
        adapter = StorageAdapter(this)
        adapter.setViewFormat(StorageViewFormat.LIST)
        adapter.setSyncEnabled(true)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A GridLayoutManager with span count 1 lays the items out in a single column.
        binding.recyclerView.layoutManager = GridLayoutManager(view.context, 1)
        binding.recyclerView.adapter = adapter
        setupToolbar()
        // attachView comes last, so presenter callbacks such as setFiles find the adapter already
        // bound to the RecyclerView.
        presenter.attachView(this)
    }

    /**
     * Builds a FileEntity from the attachment's name and its url's ossUrn; the URN is null when
     * the url is null. The latest version is fixed at 1, the status is SYNCED and the folder type
     * is Normal. It also gets a CurrentVersion holding the same URN and name, the literal
     * SEED_FILE and version 1.
     */
    fun toFileEntity(attachment: ChecklistItemAttachmentEntity): FileEntity {

        return FileEntity.builder()
            .setFileName(attachment.attrs().name())
            .setUrn(attachment.attrs().url()?.ossUrn())
            .setParentFolderTypeRaw(FolderType.Normal.strType)
            .setLatestVersion(1)
            .setSyncStatus(SyncStatus.SYNCED)
            .setCurrentVersion(
                CurrentVersion.create(
                    attachment.attrs().url()?.ossUrn(),
                    attachment.attrs().name(),
                    "SEED_FILE",
                    null,
                    null,
                    null,
                    1,
                    null,
                    null,
                    null
                )
            )
            .build()
    }

    /**
     * Uses the activity as the dialog context; proceeding reloads the checklist status, while
     * cancelling dismisses the dialog and hides loading.
     */
    override fun showDiscardChangesDialog() {
        Dialogs.createYesNoDialog(
            activity,
            ResourceIds.discardChangesTitle,
            ResourceIds.discardChangesMessage,
            ResourceIds.proceed,
            ResourceIds.cancel,
            { _, _ -> presenter.reloadChecklistStatus() },
            { dialog, _ ->
                dialog.dismiss()
                presenter.hideLoading()
            }).show()
    }

    override fun onFileOpened(fileEntity: FileEntity) {
        presenter.openFileViewer(fileEntity)
    }

    /**
     * Both answers reach the presenter: confirm calls trackAndFinish and cancel calls
     * trackChecklistView.
     */
    override fun showRemoveConfirmation() {
        Dialogs.createYesNoDialog(
            context,
            ResourceIds.removeConfirmationTitle,
            ResourceIds.removeConfirmationMessage,
            ResourceIds.removeConfirmationButton,
            ResourceIds.cancel,
            { dialog, which -> presenter.trackAndFinish() },
            { _, _ -> presenter.trackChecklistView() }).show()
    }

    /**
     * A null error is passed to ErrorHandler as is.
     */
    override fun showError(error: ErrorInfo?) {
        ErrorHandler.showErrorToast(context, error)
    }

    companion object {
        private const val FILE_URNS = "FILE_URNS"
        private const val SOURCE = "SOURCE"
        private const val ID = "ID"
        private const val LOCAL_DOCS = "LOCAL_DOCS"

        /**
         * Copies urnsMap into a HashMap and the local attachments into an ArrayList so the bundle
         * can store them as Serializable. A null list leaves LOCAL_DOCS out, and onCreate then
         * reads it as empty.
         */
        @JvmStatic
        fun newInstance(
            urnsMap: Map<String, Boolean>,
            source: Attachment.Source,
            entityId: String,
            localAttachmentEntities: List<ChecklistItemAttachmentEntity>?
        ): ChecklistAttachmentsFragment {
            val args = Bundle()
            val hashMap = HashMap(urnsMap)
            localAttachmentEntities?.let {
                args.putSerializable(
                    LOCAL_DOCS,
                    ArrayList(it)
                )
            }
            args.putSerializable(FILE_URNS, hashMap)
            args.putSerializable(SOURCE, source)
            args.putSerializable(ID, entityId)
            val fragment = ChecklistAttachmentsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
