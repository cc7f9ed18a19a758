package app.issue.model

import com.evrinex.rfi.model.entity.RfiAttachmentEntity
import com.evrinex.rfi.model.entity.RfiV2Entity
import com.evrinex.rfi.model.entity.UsersMeEntity
import java.io.File
import reactive.ObservableSource
import rx.f_2

interface RfiRepository {
    fun findRfiById(rfiId: String?): f_2<RfiEntity>

    fun loadRfi(id: String): ObservableSource<RfiEntity>

    fun isSyncPending(): ObservableSource<Boolean>

    fun isRfiSynced(rfiId: String?): ObservableSource<Boolean>

    val lastSyncDate: f_2<String>

    fun getFilesByUrns(urns: List<String>?): f_2<List<ProjectFile>>

    /**
     * May return null instead of a stream, so callers must check for it.
     */
    fun getFileRfis(fileEntity: ProjectFile): f_2<MutableList<RfiEntity>>?

    fun getRfisForContainer(containerId: String): f_2<MutableList<RfiEntity>>?

    fun getRfiAttachments(rfiEntity: RfiEntity?): ObservableSource<List<IssueAttachment2>>

    /**
     * The emitted list itself may be null.
     */
    fun getRfiAttachmentEntities(
        rfiEntity: RfiEntity?
    ): f_2<MutableList<RfiAttachmentEntity>?>

    fun attachPhoto(rfi: RfiV2Entity, photo: File): f_2<Boolean>

    fun attachToRfi(issueAttachment: IssueAttachment2, rfiEntity: RfiEntity): f_2<Boolean>

    fun uploadPhoto(
        entity: RfiV2Entity,
        photo: File,
        actionModeListener: RfiActionModeListener
    ): f_2<Boolean>

    fun saveRfi(rfiEntity: RfiEntity): ObservableSource<Boolean>

    /**
     * Both flags must be given explicitly; neither has a default value.
     */
    fun syncRfi(
        containerId: String,
        rfiId: String,
        overrideLocalChanges: Boolean,
        saveIssue: Boolean
    ): ObservableSource<Boolean>

    /**
     * A null file is accepted; immediate defaults to true.
     */
    fun syncRfis(
        file: ProjectFile?,
        immediate: Boolean = true
    ): ObservableSource<Boolean>

    fun syncAll(): ObservableSource<Boolean>

    fun updateTitle(
        rfiEntity: RfiV2Entity,
        title: String?
    ): f_2<RfiEntity>

    fun updateDescription(
        rfiEntity: RfiV2Entity,
        description: String?
    ): f_2<RfiEntity>

    fun updateManager(
        rfiEntity: RfiV2Entity,
        manager: String?
    ): f_2<RfiEntity>

    /**
     * Takes a User object, while the other update methods take string values.
     */
    fun updateAssignee(
        rfiEntity: RfiV2Entity,
        assignee: User
    ): f_2<RfiEntity>

    fun updateSuggestedAnswer(
        rfiEntity: RfiV2Entity,
        suggestedAnswer: String?
    ): f_2<RfiEntity>

    fun updateResponse(
        rfiEntity: RfiV2Entity,
        response: String?
    ): f_2<RfiEntity>

    /**
     * Updates several fields in one call; status is required and the other values may be null.
     */
    fun updateRfi(
        rfiEntity: RfiV2Entity,
        status: String,
        reviewer: String?,
        dueDate: String?,
        coReviewers: List<String>?,
        distributionList: List<String>?
    ): f_2<RfiEntity>

    fun updateLocation(
        rfiEntity: RfiV2Entity,
        location: String?
    ): f_2<RfiEntity>

    fun updateDueDate(
        rfiEntity: RfiV2Entity,
        date: String?
    ): f_2<RfiEntity>

    fun updateStatus(
        rfiEntity: RfiV2Entity,
        status: String?
    ): f_2<RfiEntity>

    fun addComment(rfi: RfiEntity, commentText: String): ObservableSource<Boolean>

    fun editComment(rfiComment: RfiComment2): f_2<Boolean>

    fun getCurrentUser(): ObservableSource<UsersMeEntity?>

    fun fetchCurrentUser(): f_2<UsersMeEntity>

    fun fetchRfi(
        containerId: String,
        rfiId: String,
        saveRfi: Boolean,
        includeActivities: Boolean
    ): ObservableSource<Boolean>

    fun unlinkAttachment(
        issueAttachment: IssueAttachment2?,
        rfiEntity: RfiEntity?
    ): ObservableSource<Boolean>

    fun getRfiComments2(rfiEntity: RfiEntity?): f_2<MutableList<IssueActivity2>?>

    fun deleteComment(rfiComment: RfiComment2): f_2<Boolean>

    /**
     * This method and the next two may emit a null entity, unlike the single-field updates above.
     */
    fun updateCoReviewers(
        rfiEntity: RfiV2Entity,
        list: List<String>?
    ): f_2<RfiEntity?>

    fun updateDistributionList(
        rfiEntity: RfiV2Entity,
        idList: List<String>?
    ): f_2<RfiEntity?>

    fun updateStatusAndDistribution(
        rfiEntity: RfiV2Entity,
        status: String,
        distributionList: List<String>?
    ): f_2<RfiEntity?>

    /**
     * Takes the V2 entity, while fetch and sync work with container and RFI ids.
     */
    fun deleteRfi(rfi: RfiV2Entity): ObservableSource<Boolean>

    fun deleteAttachmentLocal(
        issueAttachment: IssueAttachment2
    ): ObservableSource<Boolean>

    fun deleteAttachment(
        issueAttachment: IssueAttachment2
    ): f_2<Boolean>
}
