/*
 * Declares the data layer for RFI records: lookup and loading, syncing, single-field and combined
 * updates, comments, attachments, photos and the current user, all returned as Observables. The
 * unqualified Observable is the imported RxJava 1 type, while io.reactivex.Observable is RxJava 2.
 * A caller that combines results from both kinds must bridge between them. Reads and syncs take
 * the RfiEntity interface, but every update method takes the concrete RfiV2Entity and emits an
 * RfiEntity.
 */
package app.issue.model

import com.evrinex.rfi.model.entity.RfiAttachmentEntity
import com.evrinex.rfi.model.entity.RfiV2Entity
import com.evrinex.rfi.model.entity.UsersMeEntity
import java.io.File
import rx.Observable

interface RfiRepository {
    /**
     * Accepts a null id and returns RxJava 1, whereas loadRfi needs a non-null id and returns
     * RxJava 2.
     */
    fun findRfiById(rfiId: String?): Observable<RfiEntity>

    fun loadRfi(id: String): io.reactivex.Observable<RfiEntity>

    fun isSyncPending(): io.reactivex.Observable<Boolean>

    fun isRfiSynced(rfiId: String?): io.reactivex.Observable<Boolean>

    val lastSyncDate: Observable<String>

    fun getFilesByUrns(urns: List<String>?): Observable<List<ProjectFile>>

    /**
     * The returned Observable itself is nullable here and in getRfisForContainer, so callers must
     * handle a null stream as well as emitted lists.
     */
    fun getFileRfis(fileEntity: ProjectFile): Observable<MutableList<RfiEntity>>?

    fun getRfisForContainer(containerId: String): Observable<MutableList<RfiEntity>>?

    fun getRfiAttachments(rfiEntity: RfiEntity?): io.reactivex.Observable<List<AttachmentItem>>

    /**
     * Both the stream and each emitted list may be null.
     */
    fun getRfiAttachmentEntities(
        rfiEntity: RfiEntity?
    ): Observable<MutableList<RfiAttachmentEntity>?>

    fun attachPhoto(rfi: RfiV2Entity, photo: File): Observable<Boolean>

    fun attachToRfi(issueAttachment: AttachmentItem, rfiEntity: RfiEntity): Observable<Boolean>

    fun uploadPhoto(
        entity: RfiV2Entity,
        photo: File,
        actionModeListener: RfiActionModeListener
    ): Observable<Boolean>

    fun saveRfi(rfiEntity: RfiEntity): io.reactivex.Observable<Boolean>

    fun syncRfi(
        containerId: String,
        rfiId: String,
        overrideLocalChanges: Boolean,
        saveIssue: Boolean
    ): io.reactivex.Observable<Boolean>

    fun syncRfis(
        file: ProjectFile?,
        immediate: Boolean = true
    ): io.reactivex.Observable<Boolean>

    fun syncAll(): io.reactivex.Observable<Boolean>

    fun updateTitle(
        rfiEntity: RfiV2Entity,
        title: String?
    ): Observable<RfiEntity>

    fun updateDescription(
        rfiEntity: RfiV2Entity,
        description: String?
    ): Observable<RfiEntity>

    fun updateManager(
        rfiEntity: RfiV2Entity,
        manager: String?
    ): Observable<RfiEntity>

    fun updateAssignee(
        rfiEntity: RfiV2Entity,
        assignee: User
    ): Observable<RfiEntity>

    fun updateSuggestedAnswer(
        rfiEntity: RfiV2Entity,
        suggestedAnswer: String?
    ): Observable<RfiEntity>

    fun updateResponse(
        rfiEntity: RfiV2Entity,
        response: String?
    ): Observable<RfiEntity>

    /**
     * Changes status, reviewer, due date, co-reviewers and distribution list in one call. Only
     * status is required, and the other four accept null.
     */
    fun updateRfi(
        rfiEntity: RfiV2Entity,
        status: String,
        reviewer: String?,
        dueDate: String?,
        coReviewers: List<String>?,
        distributionList: List<String>?
    ): Observable<RfiEntity>

    fun updateLocation(
        rfiEntity: RfiV2Entity,
        location: String?
    ): Observable<RfiEntity>

    fun updateDueDate(
        rfiEntity: RfiV2Entity,
        date: String?
    ): Observable<RfiEntity>

    fun updateStatus(
        rfiEntity: RfiV2Entity,
        status: String?
    ): Observable<RfiEntity>

    /**
     * Adding a comment returns RxJava 2, while editing and deleting one return RxJava 1.
     */
    fun addComment(rfi: RfiEntity, commentText: String): io.reactivex.Observable<Boolean>

    fun editComment(rfiComment: CommentItem): Observable<Boolean>

    /**
     * Emits a nullable user through RxJava 2. fetchCurrentUser emits a non-null user through
     * RxJava 1.
     */
    fun getCurrentUser(): io.reactivex.Observable<UsersMeEntity?>

    fun fetchCurrentUser(): Observable<UsersMeEntity>

    fun fetchRfi(
        containerId: String,
        rfiId: String,
        saveRfi: Boolean,
        includeActivities: Boolean
    ): io.reactivex.Observable<Boolean>

    fun unlinkAttachment(
        issueAttachment: AttachmentItem?,
        rfiEntity: RfiEntity?
    ): io.reactivex.Observable<Boolean>

    fun getRfiComments(rfiEntity: RfiEntity?): Observable<MutableList<ActivityItem>?>

    fun deleteComment(rfiComment: CommentItem): Observable<Boolean>

    /**
     * Here and in the next two methods the emitted entity itself may be null.
     */
    fun updateCoReviewers(
        rfiEntity: RfiV2Entity,
        list: List<String>?
    ): Observable<RfiEntity?>

    fun updateDistributionList(
        rfiEntity: RfiV2Entity,
        idList: List<String>?
    ): Observable<RfiEntity?>

    fun updateStatusAndDistribution(
        rfiEntity: RfiV2Entity,
        status: String,
        distributionList: List<String>?
    ): Observable<RfiEntity?>

    fun deleteRfi(rfi: RfiV2Entity): io.reactivex.Observable<Boolean>

    /**
     * The two deletion variants take the same non-null attachment and differ in return type: the
     * local one is RxJava 2, the other RxJava 1.
     */
    fun deleteAttachmentLocal(
        issueAttachment: AttachmentItem
    ): io.reactivex.Observable<Boolean>

    fun deleteAttachment(
        issueAttachment: AttachmentItem
    ): Observable<Boolean>
}
