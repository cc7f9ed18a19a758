/*
 * Presents one RFI's attachments screen. It wires the screen to reactive sources for attachments,
 * file sync state, network state, assignees and due dates, and it forwards most user actions to
 * rfiState. attachView starts the long-lived subscriptions and detach clears them. updateView runs
 * again on each network completion or assignee-load change, and it rebuilds the per-RFI
 * attachment, banner and file streams. The attachments, pendingAttachmentIds, loading and editable
 * fields are shared between these streams, and the view is redrawn from them. Retry and discard
 * flows work on attachments whose activity status is SYNC_ERROR.
 */
package app.rfi.attachments

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.util.Pair
import app.assignee2.AssigneeUtils
import app.assignee2.DateFormatter
import app.assignee2.ListUtils
import app.assignee2.applySchedulers
import app.assignee2.applySchedulersIo
import app.assignee2.applyRx1Schedulers
import app.assignee2.applyRxIo1Schedulers
import providers.FileDataManager
import app.rfi.detail.BaseRfiPresenter
import pickerrequest.DatePickerSubject
import subjects.InViewerAbsSubject
import subjects.PhotoSubject
import app.selection.SourceSelectionSubject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import java.util.Date
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.issue.model.AttachmentItem
import app.issue.model.ProjectFile
import app.issue.model.RfiDependencies
import app.issue.model.RfiUserRepository
import app.issue.model.RfiEntity
import app.issue.model.SyncNotificationManager
import app.issue.model.SyncableRecord
import rx.Subscription
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import timber.log.Timber

class RfiAttachmentPresenter : BaseRfiPresenter(), RfiPresenter, KoinComponent {
    private val dateHelper: DateFormatter by inject()
    private var view: RfiView? = null

    /**
     * These dependencies are read once, when the presenter is built, and each !! throws at that
     * point if RfiDependencies has not been filled in. discardSubject is the only one read without
     * !!.
     */
    private val rfiFileRepository: FileDataManager = RfiDependencies.fileDataManager!!
    private val eventSource: SyncNotificationManager = RfiDependencies.syncNotificationManager!!
    private val networkStatus: InViewerAbsSubject = RfiDependencies.inViewerAbs!!
    private val photoSource: PhotoSubject = RfiDependencies.photoSubject!!
    private val dateRepository: DatePickerSubject = RfiDependencies.datePickerSubject!!
    private val userRepository: SourceSelectionSubject = RfiDependencies.sourceSelectionSubject!!
    private val discardSubject: Subject<Boolean> = RfiDependencies.booleanSubject
    private val disposables: CompositeDisposable = CompositeDisposable()

    private var syncSubscription: Subscription? = null
    private var debounceSubscription: Disposable? = null
    private var attachmentsSubscription: Disposable? = null
    /**
     * Ids of attachments being retried. They are added in showAssigneeColumn and removed by sync
     * events in finishPendingPhotoEvent. While this set is non-empty, the view is told an
     * attachment retry is running.
     */
    private val pendingAttachmentIds: HashSet<String> = HashSet()
    private var attachments: List<AttachmentItem> = ArrayList()
    private var selectedFile: ProjectFile? = null
    private var editable: Boolean = false
    private val issueRepository: RfiUserRepository = RfiDependencies.ownerSubject!!

    private fun onDiscardIssueFailed(error: Throwable) {
        Timber.d("Discard issue update failed.")
    }

    private fun onRetryAttachmentsFailed(error: Throwable) {
        Timber.d("Retry attachments changes failed.")
    }

    /**
     * Every completion from networkStateManager rebuilds the per-RFI streams through updateView.
     * The subscription lives in disposables until detach.
     */
    private fun subscribeEditable() {
        disposables.add(
            networkStateManager.observeCompleted()
                .applySchedulers()
                .subscribe { updateView() }
        )
    }

    private fun observeSyncStatus(targetUrn: String) {
        // Drops any earlier sync subscription first, so repeated updateView calls leave only one
        // combined stream. combineLatest emits only after both the file stream and the viewer
        // state have produced a value.
        ListUtils.unsubscribeQuietly(syncSubscription)
        syncSubscription = rx.Observable.combineLatest(
            observeTargetFile(targetUrn),
            networkStatus.observeState()
        ) { file, editStatus -> kotlin.Pair(file, editStatus) }
            .applyRx1Schedulers()
            .subscribe { pair -> onSyncStatusChanged(pair) }
        addSubscription(syncSubscription)
    }

    private fun onRetryAttachmentsSuccess(success: Boolean?) {
        Timber.d("Retry attachments changes success.")
    }

    /**
     * Writes a due date only when it differs from the stored one. A null new date with a stored
     * date clears it, and a new date that differs is saved in ISO form. Both null, or equal dates,
     * emit the current rfi without a write.
     */
    private fun loadDueDateSource(newDueDate: Date?): rx.Observable<RfiEntity> {
        val currentDueDate = dateHelper.parseDate(rfi?.dueDate)
        return if ((newDueDate == null && currentDueDate != null) || (newDueDate != null && newDueDate != currentDueDate)) {
            rfiDataManager.updateDueDate(rfi!!, if (newDueDate != null) dateHelper.formatIsoDate(newDueDate) else null)
        } else {
            rx.Observable.just<RfiEntity>(rfi)
        }
    }

    private fun onDiscardIssueSuccess(success: Boolean?) {
        Timber.d("Discard issue update success.")
    }

    /**
     * Runs inside submit's map, so rfiState is reset before the success is logged, and the flag
     * passes through unchanged.
     */
    private fun finishDiscardIssue(success: Boolean): Boolean {
        rfiState.reset()
        return success
    }

    private fun subscribePhotoEvents() {
        // Sync results and sync state changes share one handler. Each event's first value is
        // treated as an attachment id to clear from the pending set.
        disposables.add(
            Observable.merge(
                eventSource.observeSyncResult(),
                eventSource.observeSyncState()
            )
                .applySchedulers()
                .subscribe({ event -> finishPendingPhotoEvent(event) }) { error -> Timber.e(error) })
    }

    private fun subscribeSheetUpdates() {
        // The user is fetched on the IO scheduler. switchMap keeps only the assignment for the
        // latest user, and each result refreshes rfiState and the view.
        disposables.add(
            issueRepository.fetchUser(getAssignee())
                .applySchedulersIo()
                .switchMap { user -> assignRfi(user) }
                .applySchedulers()
                .subscribe { sheet -> refreshAfterIssueUpdate(sheet) }
        )
    }

    private fun observeTargetFile(targetUrn: String): rx.Observable<Boolean> {
        // switchMap drops the inner stream of an earlier file when a new file record arrives. A
        // missing file emits false. A present file emits updateSelectedFile's result each time its
        // synced copy or the failure state changes, with the failure flag inverted into an
        // editable flag.
        return rfiFileRepository.loadFileByUrn(targetUrn)
            .switchMap { file ->
                if (file != null) {
                    Timber.d("entity from getRfiFileRx1: %s", file.toString())
                    rx.Observable.combineLatest(
                        rfiFileRepository.loadSyncedFileInfo(file),
                        networkStateManager.observeFailure().map { !it }
                    ) { accessFile, isEditable -> updateSelectedFile(file, accessFile, isEditable) }
                } else {
                    rx.Observable.just(false)
                }
            }
    }

    private fun onDiscardAttachmentsFailed(throwable: Throwable) {
        Timber.d("Discard attachments changes failed.")
    }

    private fun retryAttachment(attachment: AttachmentItem): io.reactivex.Observable<Boolean> {
        return rfiDataManager.deleteAttachmentLocal(attachment)
    }

    /**
     * Depends only on the RFI's permission to create attachments, not on the editable field. It
     * throws if rfi is null.
     */
    override fun isEditable(): Boolean {
        if (rfi!!.isAllowedToCreateAttachment()) {
            return true
        }
        return false
    }

    private fun shouldSync(sync: kotlin.Pair<SyncStatus, Boolean?>): Boolean {
        // The network flag must be non-null here, or !! throws.
        return canSync(sync.first, sync.second!!)
    }

    private fun toSyncStatusPair(pair: Pair<RfiEntity?, Boolean>): kotlin.Pair<SyncStatus, Boolean?> {
        val record: SyncableRecord? = pair.first
        // A null record counts as SYNCED. For example, (null, true) becomes (SYNCED, true).
        val syncStatus: SyncStatus = record?.getSyncStatus() ?: SyncStatus.SYNCED
        return kotlin.Pair(syncStatus, pair.second)
    }

    private fun finishPendingPhotoEvent(event: kotlin.Pair<String, *>) {
        pendingAttachmentIds.remove(event.first)
        // Redisplays only once the last pending id is removed, so inAttachmentsRetry is always false
        // in this call. Removing an unknown id is a no-op.
        if (pendingAttachmentIds.isEmpty() && isAttached()) {
            // Same view call as in onAttachmentsLoaded, made from the last stored attachments
            // list.
            view?.displayRfi(
                rfiEntity = rfi!!,
                previousEntity = null,
                offlineCurrently = networkStateManager.isPending(),
                inRetry = loading,
                inAttachmentsRetry = pendingAttachmentIds.isEmpty().not(),
                attachments = attachments
            )
        }
    }

    private fun onDiscardAttachmentsSuccess(success: Boolean?) {
        Timber.d("Discard attachments changes success.")
        if (isAttached()) {
            view?.hideRetry()
        }
    }

    private fun flattenAttachments(list: List<AttachmentItem>): Observable<AttachmentItem> {
        return Observable.fromIterable(list)
    }

    /**
     * The pair's contents are ignored. Reaching here already means the filtered, debounced state
     * allowed syncing.
     */
    private fun onDebouncedSync(sync: kotlin.Pair<SyncStatus, Boolean?>) {
        if (isAttached()) {
            view?.setOfflineBanner(true)
        }
    }

    override fun detach() {
        super.detach()
        // clear disposes the current subscriptions but leaves the composite usable, so a later
        // attachView can add new ones.
        disposables.clear()
        view = null
    }

    override fun getAttachmentStore(): SourceSelectionSubject {
        return userRepository
    }

    override fun pause() {
        Timber.d("Retry Rfi update. rfiId = %s", rfi?.id())
        // loading stays true until updateView sees SYNCED or SYNC_ERROR. Only the first
        // isRfiSynced result is used.
        loading = true
        if (isAttached()) {
            view?.showLoading()
        }
        disposables.add(
            rfiDataManager.isRfiSynced(rfi?.id())
                .applySchedulers()
                .firstElement()
                .subscribe({ onRetryIssueUpdateSuccess(it) }) { onRetryIssueUpdateFailed(it) })
    }

    override fun stop() {
        rfiState.requestReject()
    }

    override fun onResume() {
        discardSubject.onNext(false)
    }

    override fun close() {
        rfiState.requestPrint()
    }

    override fun loadDetails() {
        rfiState.requestShare()
    }

    override fun openComments() {
        // The assignee stream starts before rfiState is asked for details, so an assignment made
        // from that request is caught.
        subscribeSheetUpdates()
        rfiState.requestDetails()
    }

    override fun save() {
        // The date picker is subscribed before rfiState is asked to open, so a picked date is
        // received.
        subscribeDueDate()
        rfiState.requestOpen()
    }

    override fun refresh() {
        rfiState.requestReassign()
    }

    private fun onRetryIssueUpdateFailed(error: Throwable) {
        Timber.e(error, "Retry issue update failed.")
    }

    @SuppressLint("CheckResult")
    override fun reload() {
        // The list is taken once, up front. flatMap runs the unlinks without waiting for each
        // other, and last(true) reports the final result, or true when no attachment failed to
        // sync. The subscription is not kept, so detach does not end it, and
        // onDiscardAttachmentsSuccess checks isAttached itself.
        val attachments: List<AttachmentItem> = getAttachmentsWithSyncError()
        Observable.just(attachments)
            .flatMap { items -> flattenAttachments(items) }
            .flatMap { attachment -> discardAttachment(attachment) }
            .last(true)
            .subscribe(
                ::onDiscardAttachmentsSuccess,
                ::onDiscardAttachmentsFailed
            )
    }

    override fun navigateBack() {
        rfiState.requestEdit()
    }

    override fun markAsRead() {
        rfiState.requestMark()
    }

    private fun subscribeDueDate() {
        addSubscription(
            dateRepository.requestDate(dateHelper.parseDate(rfi?.dueDate))
                .applyRxIo1Schedulers()
                .switchMap { newDueDate -> loadIssuesDueOn(newDueDate) }
                .applyRx1Schedulers()
                .subscribe({ sheet -> refreshAfterDueDate(sheet) }) { throwable -> logDueDateError(throwable) })
    }

    override fun formatAssignees(context: Context?, distributionList: List<String>?, isLoaded: Boolean): String? {
        return AssigneeUtils.joinAssigneeNames(assigneeProvider, context, distributionList, isLoaded)
    }

    private fun discardAttachment(attachment: AttachmentItem): io.reactivex.Observable<Boolean> {
        return rfiDataManager.unlinkAttachment(attachment, rfi)
    }

    /**
     * Builds a new list on each call, so callers work on a copy that later attachment loads do not
     * change. It returns an empty list when nothing has SYNC_ERROR.
     */
    private fun getAttachmentsWithSyncError(): List<AttachmentItem> {
        val result: MutableList<AttachmentItem> =
            ArrayList()
        if (!attachments.isEmpty()) {
            for (att in attachments) {
                if (att.activitySyncStatus === sync2.RfiSyncStatus.SYNC_ERROR) {
                    result.add(att)
                }
            }
        }
        return result
    }

    // Returns false only when offline and no accessible copy of the file exists.
    private fun updateSelectedFile(file: ProjectFile, it: ProjectFile?, isEditable: Boolean): Boolean {
        // An accessible synced copy is preferred over the raw file record. If the RFI names a
        // non-empty sheet guid, that sheet is then selected on the chosen file.
        selectedFile = if (it != null) it else file
        val selectedSheetNumber = rfi?.rfiSheetMetadata()?.sheetGuid
        if (selectedSheetNumber != null && selectedSheetNumber.isNotEmpty()) {
            selectedFile = selectedFile?.setSelectedSheet(selectedSheetNumber)
        }
        // Also overwritten by onSyncStatusChanged from the same stream, so both writes agree once
        // the combined emission arrives. Example: offline with no access copy gives false;
        // connected gives true whatever the access copy is.
        editable = !(!isEditable && it == null)
        return editable
    }

    override fun updateView() {
        // loading is cleared only for SYNCED or SYNC_ERROR. Any other state leaves it as it was.
        if (rfi?.getSyncStatus() != SyncStatus.SYNC_ERROR) {
            if (rfi?.getSyncStatus() == SyncStatus.SYNCED) {
                loading = false
            }
        } else {
            loading = false
        }
        // Both methods dispose their previous subscription before making a new one, so calling
        // updateView many times does not stack streams.
        subscribeIssueAttachments()
        subscribeAttachmentChanges()
        // File sync tracking starts only when the RFI has a URN.
        if (rfi?.getUrn() != null) {
            observeSyncStatus(rfi?.getUrn()!!)
        }
    }

    /**
     * Each change in the assignee-loaded flag is pushed to the view and then triggers a full
     * updateView.
     */
    private fun onDiscardStateChanged(loaded: Boolean) {
        view?.setAssigneesLoaded(loaded)
        updateView()
    }

    private fun onDiscardIssueCompleted(success: Boolean?) {
        Timber.d("Discard issue update success.")
    }

    private fun onRetryIssueUpdateSuccess(success: Boolean?) {
        Timber.d("Retry issue update success.")
    }

    private fun onSyncStatusChanged(sync: kotlin.Pair<Boolean, Boolean>) {
        val fileAvailable = sync.first
        val inViewer = sync.second
        // The file is clickable only when it is available and the viewer state is false. For
        // example, (true, false) gives clickable and (true, true) does not.
        this.editable = fileAvailable
        if (isAttached()) {
            view?.setFileClickable(selectedFile, fileAvailable && !inViewer)
        }
    }

    private fun loadIssuesDueOn(newDueDate: Date?): rx.Observable<RfiEntity> {
        return loadDueDateSource(newDueDate)
    }

    private fun refreshAfterIssueUpdate(it: RfiEntity) {
        rfiState.refreshAll()
        updateView()
    }

    private fun refreshAfterDueDate(it: RfiEntity) {
        rfiState.refreshAll()
        updateView()
    }

    /**
     * attach runs first so that isAttached already holds when the new subscriptions emit. Each
     * call adds fresh subscriptions, so calls are expected to pair with detach.
     */
    override fun attachView(view: RfiView) {
        super.attach(view)
        this.view = view
        subscribeDiscardState()
        subscribeEditable()
        subscribePhotoEvents()
    }

    @SuppressLint("CheckResult")
    override fun initialize() {
        // With no RFI nothing happens. A new RFI just closes the screen, and an existing one is
        // fetched again, keeping only the first result, which is logged.
        if (rfi == null) {
            return
        }
        if (rfi!!.isNewRfi(rfi?.id())) {
            if (isAttached()) {
                view?.finishScreen()
            }
        } else {
            rfiDataManager.fetchRfi(
                rfi!!.rfiContainerId(),
                rfi!!.id(),
                true,
                false
            )
                .applySchedulers()
                .firstElement()
                .subscribe({ onDiscardIssueCompleted(it) }) { onDiscardIssueFailed(it) }
        }
    }

    @SuppressLint("CheckResult")
    override fun submit() {
        // Only the first save result is used. It resets rfiState before the outcome is logged.
        rfiDataManager.saveRfi(rfi!!)
            .applySchedulers()
            .firstElement()
            .map { discarded -> finishDiscardIssue(discarded) }
            .subscribe({ discarded -> onDiscardIssueSuccess(discarded) }) { error -> onDiscardIssueFailed(error) }
    }

    override fun showAssignees() {
        // Acts only when the viewer state is exactly false, so null or true does nothing. It then
        // hands over the selected file when editable, or shows an error.
        if (networkStatus.state == false) {
            if (editable) {
                rfiState.setFile(selectedFile)
            } else if (isAttached()) {
                view?.showError()
            }
        }
    }

    private fun onAttachmentsLoaded(attachments: List<AttachmentItem>) {
        // Stored so the retry and discard flows can find failed attachments later.
        this.attachments = attachments
        if (isAttached()) {
            view?.displayRfi(
                rfiEntity = rfi!!,
                previousEntity = null,
                offlineCurrently = networkStateManager.isPending(),
                inRetry = loading,
                inAttachmentsRetry = pendingAttachmentIds.isEmpty().not(),
                attachments = attachments
            )
            // The online flag passed to canSync is the inverse of isPending. When syncing is not
            // possible, the banner is set to false right away, without the debounce.
            if (!canSync(rfi!!.getSyncStatus(), !networkStateManager.isPending())) {
                view?.setOfflineBanner(false)
            }
        }
    }

    private fun subscribeAttachmentChanges() {
        debounceSubscription?.let { disposables.remove(it) }
        // Only changes of (status, online) that canSync accepts get through. The banner is shown
        // once no such change has come for timeoutMillis, measured in seconds because of the unit
        // given.
        debounceSubscription =
            observeRfiWithNetwork()
                .map(::toSyncStatusPair)
                .distinctUntilChanged()
                .filter(::shouldSync)
                .debounce(timeoutMillis, TimeUnit.SECONDS)
                .applySchedulers()
                .subscribe { sync -> onDebouncedSync(sync) }
        disposables.add(debounceSubscription!!)
    }

    private fun logDueDateError(throwable: Throwable) {
        Timber.e(throwable)
    }

    private fun subscribeDiscardState() {
        disposables.add(
            assigneeProvider.observeLoaded()
                .applySchedulers()
                .subscribe { aBoolean -> onDiscardStateChanged(aBoolean) })
    }

    override fun cancel() {
        rfiState.requestSend()
    }

    @SuppressLint("CheckResult")
    override fun showAssigneeColumn() {
        // Failed ids are marked pending before the retries start, so the view shows an attachment
        // retry until sync events clear them. With no failed attachments, nothing becomes pending
        // and last(true) emits true.
        val attachments: List<AttachmentItem> = getAttachmentsWithSyncError()
        for (att in attachments) {
            pendingAttachmentIds.add(att.id())
        }
        if (isAttached()) {
            view?.showLoading()
        }
        Observable.just(attachments)
            .flatMap { items -> flattenAttachments(items) }
            .switchMap { attachment -> retryAttachment(attachment) }
            .last(true)
            .subscribe(
                ::onRetryAttachmentsSuccess,
                ::onRetryAttachmentsFailed
            )
    }

    override fun retry() {
        rfiState.requestCopy()
    }

    override fun retryAttachments() {
        // The retry prompt appears only while attached and online.
        if (!isAttached() || networkStateManager.isPending()) {
            return
        }
        view?.showLoading()
    }

    override fun removeAttachment(attachment: AttachmentItem) {
        // When isPending is false, an error is shown. Otherwise the attachment id is sent to
        // photoSource.
        if (!networkStateManager.isPending()) {
            if (isAttached()) {
                view?.showError()
            }
        } else {
            photoSource.emitPhotoRfiSource(attachment.id())
        }
    }

    private fun subscribeIssueAttachments() {
        attachmentsSubscription?.let { disposables.remove(it) }
        // Requires a non-null rfi. distinctUntilChanged skips lists equal to the previous one, so
        // the view is not redrawn for repeats.
        attachmentsSubscription = rfiDataManager.getRfiAttachments(rfi!!)
            .distinctUntilChanged()
            .applySchedulers()
            .subscribe { onAttachmentsLoaded(it) }
        disposables.add(attachmentsSubscription!!)
    }
}
