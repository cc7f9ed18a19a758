/*
 * Drives an RFI detail screen's activity list and attachment opening by subscribing to
 * data-manager streams and pushing results into an IssueDetailView. attach stores the view and
 * starts the read-only and image-height streams. updateView then starts the RFI sync, activities
 * and attachment-file streams, so it needs a view that is already attached. Attachment entities
 * are reduced to document urns, resolved to project files and cached in filesByUrn, which
 * onAttachmentClick reads to open "dm" attachments. readOnly and hasActivities feed
 * updateViewState, and detach releases both the RxJava 2 disposables and the RxJava 1
 * subscriptions.
 */
package app.comment.mention

import app.assignee2.applyRx1Schedulers
import app.assignee2.applyRxIo1Schedulers
import app.assignee2.applySchedulers
import app.assignee2.ListUtils.unsubscribeEach
import app.assignee2.ListUtils.unsubscribeQuietly
import res.ResString
import app.rfi.detail.BaseRfiPresenter
import app.rfi.detail.SyncCallback
import subjects.PhotoSubject

import app.issue.model.AttachableItem
import app.issue.model.AttachmentFactory
import app.issue.model.ActivityItem
import app.issue.model.AttachmentItem
import app.issue.model.ProjectFile
import app.issue.model.CommentItem
import app.issue.model.RfiDependencies
import app.issue.model.RfiEntity
import rx.Observable
import rx.Subscription
import java.util.Collections

class RfiAttachmentPresenter : BaseRfiPresenter(), RfiAttachmentActions {

    companion object
    /**
     * Holds the RxJava 2 streams (read-only, height, RFI sync); the RxJava 1 streams are tracked
     * in the Subscription fields below.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Kept so subscribeAttachments and subscribeActivities can cancel the previous stream before
     * resubscribing on a repeated updateView, and so detach can release them.
     */
    private var issueAttachmentsSubscription: Subscription? = null
    private var pendingSubscription: Subscription? = null
    private var activitiesSubscription: Subscription? = null

    /**
     * Each dependency is read from RfiDependencies with !!, so creating this presenter throws if
     * any of them has not been set yet.
     */
    private val photoRfiSource: PhotoSubject = RfiDependencies.photoSubject!!
    private val attachmentFactory: AttachmentFactory = RfiDependencies.attachmentHelper!!
    private val navigator = RfiDependencies.openAttachmentSubject!!
    private val activityRepository = RfiDependencies.activitiesUtil!!

    // Project files keyed by urn, used to open "dm" attachments
    private var filesByUrn: Map<String, ProjectFile> = HashMap()
    /**
     * Set in attach by casting the SyncCallback, so attaching any callback that is not an
     * IssueDetailView throws.
     */
    private var view: IssueDetailView? = null
    private var readOnly = false
    private var hasActivities = false
    /**
     * Zero means no height has been received yet; updateHeight accepts only the first positive
     * value.
     */
    private var imageHeight = 0
    private val heightSubject = RfiDependencies.integerSubject

    private val refreshSubject = RfiDependencies.booleanSubject

    /**
     * Both the container id and the id are forced non-null, so a null entity throws here.
     */
    private fun watchRfiEntity(entity: RfiEntity?) = rfiDataManager.syncRfi(entity?.rfiContainerId()!!, entity?.id()!!, false, false)

    override fun attach(v: SyncCallback) {
        super.attach(v)
        view = v as IssueDetailView
        subscribeReadOnly()
        subscribeHeight()
    }

    override fun updateView() {
        subscribeRfiChanges()
        subscribeActivities()
        subscribeAttachments()
    }

    /**
     * Photos go through the photo subject unless they are marked removed. "oss" and "dm" urns are
     * turned into an AttachableItem for the navigator. A "dm" file must already be in filesByUrn
     * from subscribeAttachments; if it is not, the empty state is shown and nothing opens. Any
     * other urnType leaves item null when navigator.open is called.
     */
    override fun onAttachmentClick(attachment: AttachmentItem) {
        if (attachment.isPhotoAttachment()) {
            if (!attachment.rfiGetRemoved()!!) photoRfiSource.emitPhotoRfiSource(attachment.id())
        } else {
            var item: AttachableItem? = null
            when (attachment.urnType) {
                "oss" ->
                    item = attachmentFactory.getOssAttachment(attachment.urn!!, attachment.attrs().name()!!)
                "dm" -> {
                    rfiState.onDocumentAttachmentClick()
                    val projectFile = filesByUrn[attachment.urn!!]
                    when (projectFile) {
                        null -> {
                            if (isAttached()) view?.showEmptyState()
                            return
                        }
                        else -> item = attachmentFactory.getIssueDocumentAttachment(projectFile, 6)
                    }
                }
            }
            navigator.open(item)
        }
    }

    override fun showIssueAttachment(issueAttachment: AttachmentItem) {
        // Both this method and openComment do nothing while the network state manager reports
        // pending.
        if (isAttached() && !networkStateManager.isPending()) view?.showAttachment(issueAttachment)
    }

    override fun updateComment(issueComment: CommentItem) {
        val f = rfiDataManager.editComment(issueComment).applyRx1Schedulers()
        // Errors go to the shared errorHandler, and the result is passed to onCommentUpdated.
        addSubscription(f.subscribe({ done -> onCommentUpdated(done) }, { th -> errorHandler.handleError(th) }))
    }

    override fun detach() {
        // Runs the base detach first, then clears the disposables; listOfNotNull skips
        // subscriptions that were never started.
        super<BaseRfiPresenter>.detach()
        disposables.clear()
        unsubscribeEach(*listOfNotNull(issueAttachmentsSubscription, pendingSubscription, activitiesSubscription).toTypedArray())
    }

    override fun openComment(issueComment: CommentItem) {
        if (isAttached() && !networkStateManager.isPending()) view?.showIssueComment(issueComment)
    }

    override fun retryAttachment(items: AttachmentItem) {
        val f = rfiDataManager.deleteAttachment(items).applyRx1Schedulers()
        // The outcome is only logged, and this subscription is not kept in any field.
        f.subscribe({ done -> logRetrySuccess(done) }, { th -> logRetryFailure(th) })
    }

    private fun logRetrySuccess(done: Boolean) = timber.log.Timber.d("Retry attachments changes success.")

    private fun logRetryFailure(throwable: Throwable) = timber.log.Timber.d("Retry attachments changes failed.")

    override fun onRefresh() = refreshSubject.onNext(true)

    private fun onCommentUpdated(done: Boolean) {
        // Only a true result with an attached view shows the message.
        if (done && isAttached())
            view?.onCommentDeleted(ResString.STYLE_RFI_COMMENT_DELETED)
    }

    override fun discardAttachmentChanges(items: AttachmentItem?) {
        // Does nothing unless both the current rfi and the item are non-null; on success,
        // onDiscardSuccess shows the attachment-deleted message.
        rfi?.let { rfi ->
            items?.let { items ->
                rfiDataManager.attachToRfi(items, rfi).applyRx1Schedulers()
                        .subscribe({ done -> onDiscardSuccess(done) }, { th -> logDiscardFailure(th) })
            }
        }
    }

    /**
     * Success needs no handling; only errors are reported.
     */
    override fun deleteComment(issueComment: CommentItem) = addSubscription(rfiDataManager.deleteComment(issueComment).applyRx1Schedulers().subscribe({ }, { th -> errorHandler.handleError(th) }))

    private fun onDiscardSuccess(done: Boolean) {
        timber.log.Timber.d("Discard attachments changes success.")
        if (isAttached()) view?.onCommentDeleted(ResString.STYLE_ATTACHMENT_DELETED)
    }

    private fun logDiscardFailure(throwable: Throwable) = timber.log.Timber.d("Discard attachments changes failed.")

    private fun subscribeHeight() = disposables.add(heightSubject.applySchedulers().subscribe { height -> updateHeight(height) })


    private fun updateHeight(height: Int) {
        // Example: emissions 0, 240, 300: 0 is ignored, 240 is stored and shown as the margin, and
        // 300 is ignored because imageHeight is already set.
        if (height > 0 && imageHeight == 0) {
            imageHeight = height
            timber.log.Timber.d("got height: %d", height)
            view?.showMargin(height)
        }
    }

    private fun subscribeReadOnly() {
        // distinctUntilChanged updates the view only when the completed state actually changes;
        // for example, true, true, false gives two updates.
        val source: io.reactivex.Observable<Boolean> = networkStateManager.observeCompleted().distinctUntilChanged()
        source.applySchedulers().apply {
            disposables.add(subscribe { value -> updateReadOnly(value) })
        }
    }

    private fun updateReadOnly(value: Boolean) {
        readOnly = value
        if (isAttached()) view?.setOfflineMode(value)
        // readOnly is passed to showProgress, so the combined view state is recomputed.
        updateViewState()
    }

    private fun subscribeRfiChanges() {
        val entities = watchRfiEntity(rfi).applySchedulers()
        // The emitted values are ignored; the stream keeps the RFI syncing, and only its errors
        // reach the view.
        disposables.add(entities.subscribe({ value -> ignoreValue(value) }, { e -> handleLoadError(e) }))
    }

    private fun handleLoadError(throwable: Throwable) {
        errorHandler.handleError(throwable)
        if (isAttached()) view?.onError(throwable)
        updateViewState()
    }

    private fun subscribeActivities() {
        unsubscribeQuietly(activitiesSubscription)
        val activities = rfiDataManager.getRfiComments(rfi)
        val assignees = assigneeProvider.loadedState()
        // combineLatest emits once both sources have emitted, then again on each new value from
        // either, pairing the latest activity list with the assignee-loaded flag.
        val zip = Observable.combineLatest(activities, assignees, { activities, flag -> kotlin.Pair(activities, flag) })
        // distinctUntilChanged drops a pair equal to the previous one, so identical results are
        // not shown twice.
        val s = zip.distinctUntilChanged().applyRx1Schedulers()
        activitiesSubscription = s.subscribe({ result -> showActivities(result) }, { e -> handleActivitiesError(e) })
    }

    private fun showActivities(result: kotlin.Pair<List<ActivityItem>?, Boolean>) {
        // A null list counts as empty, so hasActivities becomes false and updateViewState shows
        // the empty state.
        val activities = result.first.orEmpty()
        val flag = result.second
        view?.onSyncFinished(false)
        timber.log.Timber.d("Got rfi Activities: %d", activities.size)
        hasActivities = activities.isNotEmpty()
        if (isAttached() && hasActivities) {
            // Removed-attachment entries are added before sorting, so they take their place by the
            // items' natural order.
            val items = activityRepository.addRemovedAttachmentActivities(activities)
            Collections.sort(items)
            view?.showIssueActivities(items, flag, true, true, true, true, null)
        }
        updateViewState()
    }

    private fun handleActivitiesError(throwable: Throwable) {
        // The sync is marked finished without the empty view, even on error.
        view?.onSyncFinished(false)
        errorHandler.handleError(throwable)
        if (isAttached()) view?.onError(throwable)
    }


    private fun updateViewState() {
        if (isAttached()) {
            // Example: hasActivities=false with readOnly=true gives showProgress(true, true) and
            // onSyncFinished(true).
            view?.showProgress(!hasActivities, readOnly)
            val showEmptyView = !hasActivities
            view?.onSyncFinished(showEmptyView)
        }
    }

    private fun subscribeAttachments() {
        unsubscribeQuietly(issueAttachmentsSubscription)
        val attachments = rfiDataManager.getRfiAttachmentEntities(rfi).distinctUntilChanged().applyRxIo1Schedulers()
        // Each step uses switchMap, so a new attachment list drops the file lookup still running
        // for the previous list.
        val urns = attachments.switchMap { items -> filterDocumentUrns(items) }
        val files = urns.switchMap { urns -> fetchFiles(urns) }
        val byUrn = files.switchMap { files -> toFilesByUrn(files) }
        // Only the urn-to-file map is kept; the attachment entities themselves are not stored.
        val s = byUrn.subscribe({ filesByUrn -> storeFilesByUrn(filesByUrn) }, { e -> errorHandler.handleError(e) })
        issueAttachmentsSubscription = s
        // It is also kept in the field so the next subscribeAttachments call can cancel it.
        addSubscription(s)
    }

    private fun storeFilesByUrn(filesByUrn: Map<String, ProjectFile>) {
        this.filesByUrn = filesByUrn
    }

    /**
     * Keeps only AttachmentItem entries whose urnType is "dm" and collects their urns, which may
     * be null, into a single list.
     */
    private fun filterDocumentUrns(items: List<*>?) =
            Observable.from(items).ofType(AttachmentItem::class.java).filter { it.urnType == "dm" }
                    .map { it.urn }.toList()

    /**
     * Null urns are dropped before the lookup.
     */
    private fun fetchFiles(urns: List<String?>) = rfiDataManager.getFilesByUrns(urns.filterNotNull())

    /**
     * toMap keeps the last file when two files share a urn.
     */
    private fun toFilesByUrn(files: List<ProjectFile>) = Observable.from(files).toMap({ it.getUrn() }, { it })

    private fun ignoreValue(results: Boolean) {}

}
