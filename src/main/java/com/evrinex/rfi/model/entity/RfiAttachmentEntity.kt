/*
 * Room entity and Moshi-mapped model for one RFI attachment row, keyed by its id, that also fills
 * the app's activity and attachment interfaces by returning its own fields through their getters.
 * The companion holds the table and column names shared by the annotations and the raw CREATE
 * TABLE string, plus helpers that filter attachment lists. Local deletion is read from
 * deletionStatus, while removal for activities is read from deletedAt, so the two can disagree for
 * one row.
 */
package com.evrinex.rfi.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json
import app.assignee2.FileExtensions
import app.assignee2.ActivityType
import app.issue.model.ActivityItem
import app.issue.model.AttachmentItem
import app.issue.model.AttachmentItemAttributes
import sync2.RfiSyncStatus

@SuppressLint("ParcelCreator")
@Entity(primaryKeys = [RfiAttachmentEntity.COLUMN_ID], tableName = RfiAttachmentEntity.TABLE_NAME)
class RfiAttachmentEntity(
  @Json(name = "id") @ColumnInfo(name = COLUMN_ID) var attachmentId: String,
  @Json(name = "tempId") @ColumnInfo(name = COLUMN_TEMP_ID) var tempId: String? = null,
  @Json(name = "name") @ColumnInfo(name = COLUMN_NAME) var attachmentName: String,
  @Json(name = "urn") @ColumnInfo(name = COLUMN_URN) var attachmentUrn: String? = null,
  @Json(name = "url") @ColumnInfo(name = COLUMN_URL) var attachmentUrl: String?,
  @Json(name = "urnType") @ColumnInfo(name = COLUMN_URN_TYPE) var attachmentUrnType: String,
  @ColumnInfo(name = COLUMN_REMOVE_ATTACHMENT) var removeAttachment: Boolean = false,
  @Json(name = "updatedAt") @ColumnInfo(name = COLUMN_UPDATED_AT) var updatedAt: String? = null,
  @Json(name = "createdAt") @ColumnInfo(name = COLUMN_CREATED_AT) var createdAt: String,
  @Json(name = "createdBy") @ColumnInfo(name = COLUMN_CREATED_BY) var createdBy: String?,
  @Json(name = "deletedAt") @ColumnInfo(name = COLUMN_DELETED_AT) val deletedAt: String? = null,
  @Json(name = "deletedBy") @ColumnInfo(name = COLUMN_DELETED_BY) val deletedBy: String? = null,
  @Json(name = "syncStatus") @ColumnInfo(name = COLUMN_SYNC_STATUS) var syncStatusV2: String? = null,
  @Json(name = "deletionStatus") @ColumnInfo(name = COLUMN_DELETION_STATUS) var deletionStatus: String? = null,
  @Json(name = "rfiId") @ColumnInfo(name = COLUMN_RFI_ID) var rfiId: String? = null,
  @Json(name = "containerId") @ColumnInfo(name = COLUMN_CONTAINER_ID) var containerId: String
) : ActivityItem, AttachmentItem, AttachmentItemAttributes, Comparable<ActivityItem> {

  // These names are used by the @Entity and @ColumnInfo annotations and by createTableQuery, so
  // renaming one changes both the mapping and the SQL.
  companion object {
    const val TABLE_NAME = "rfi_attachments"
    const val COLUMN_ID = "id"
    const val COLUMN_TEMP_ID = "extra_temp_id"
    const val COLUMN_NAME = "name"
    const val COLUMN_URN = "urn"
    const val COLUMN_URL = "url"
    const val COLUMN_URN_TYPE = "urn_type"
    const val COLUMN_REMOVE_ATTACHMENT = "remove_attachment"
    const val COLUMN_UPDATED_AT = "updated_at"
    const val COLUMN_CREATED_AT = "created_at"
    const val COLUMN_CREATED_BY = "created_by"
    const val COLUMN_DELETED_AT = "deleted_at"
    const val COLUMN_DELETED_BY = "deleted_by"
    const val COLUMN_SYNC_STATUS = "extra_sync_status"
    const val COLUMN_DELETION_STATUS = "extra_deletion_status"
    const val COLUMN_RFI_ID = "extra_rfi_id"
    const val COLUMN_CONTAINER_ID = "extra_container_id"

    /**
     * Column nullability follows the constructor: non-null Kotlin types get NOT NULL, and the
     * Boolean removeAttachment is stored as INTEGER NOT NULL. A field added to or changed in the
     * constructor needs the same change here, or the table will not match the entity.
     */
    fun createTableQuery(): String {
      return "CREATE TABLE IF NOT EXISTS $TABLE_NAME (" +
              " $COLUMN_ID TEXT NOT NULL," +
              " $COLUMN_TEMP_ID TEXT," +
              " $COLUMN_NAME TEXT NOT NULL, " +
              " $COLUMN_URN TEXT," +
              " $COLUMN_URL TEXT," +
              " $COLUMN_URN_TYPE TEXT NOT NULL, " +
              " $COLUMN_REMOVE_ATTACHMENT INTEGER NOT NULL," +
              " $COLUMN_UPDATED_AT TEXT, " +
              " $COLUMN_CREATED_AT TEXT NOT NULL," +
              " $COLUMN_CREATED_BY TEXT, " +
              " $COLUMN_DELETED_AT TEXT," +
              " $COLUMN_DELETED_BY TEXT," +
              " $COLUMN_SYNC_STATUS TEXT, " +
              " $COLUMN_DELETION_STATUS TEXT, " +
              " $COLUMN_RFI_ID TEXT," +
              " $COLUMN_CONTAINER_ID TEXT NOT NULL," +
              " PRIMARY KEY($COLUMN_ID))"
    }

    fun filterDeletedAttachments(attachments: List<RfiAttachmentEntity>?): List<RfiAttachmentEntity> {
      val filteredAttachments = mutableListOf<RfiAttachmentEntity>()
      // Keeps an entry when it is not locally deleted, or when its sync status equals SYNC_ERROR's
      // value even if it is deleted. For example, a row with "deleted_locally" and an error status
      // is kept, but the same row with any other status is dropped. A null list gives an empty
      // list.
      attachments?.forEach { if (!it.isDeleted || it.syncStatusV2 == RfiSyncStatus.SYNC_ERROR.value) filteredAttachments.add(it)}

      return filteredAttachments
    }

    fun filterPhotoAttachmentsAbs(attachments: List<AttachmentItem>): List<AttachmentItem> =
      attachments.filter { it.isPhotoAttachment() }

    /**
     * Returns the ids of the same rows filterDeletedAttachments keeps, in input order.
     */
    fun filterDeletedAttachmentsIds(attachments: List<RfiAttachmentEntity>?): List<String> {
      return filterDeletedAttachments(attachments).map { it.attachmentId }
    }
  }

  // True only for an exact "deleted_locally" status. A null status or "deletion_on_server_failed"
  // counts as not deleted.
  private val isDeleted: Boolean
    get() = (deletionStatus?.equals(DeletedStatus.DELETED_LOCALLY.status)) ?: false

  // Ids that contain this marker are treated as new attachments.
  override fun isNewRfiAttachment(): Boolean = attachmentId.contains("NewId___")

  override fun id(): String = attachmentId

  override fun name(): String = attachmentName

  override fun url(): String? = attachmentUrl

  override val urn: String?
    get() = attachmentUrn

  override val urnType: String
    get() = attachmentUrnType

  // Name and url are checked for null or empty before the url is force-unwrapped. The urn type
  // must also be exactly "oss".
  override fun isPhotoAttachment() =
    !attachmentName.isNullOrEmpty() && !attachmentUrl.isNullOrEmpty() && FileExtensions.isImageFile(attachmentName, attachmentUrl!!) && "oss".equals(attachmentUrnType)

  override fun attachedToItemId(): String? = rfiId

  override fun attachmentCreatedBy(): String? = createdBy

  override val rfiCreatedAt: String
    get() = createdAt

  override val rfiCreatedBy: String?
    get() = createdBy

  // Removal here depends only on a server-side deletedAt value, not on deletionStatus.
  override fun rfiGetRemoved(): Boolean? = (deletedAt != null)

  override val activitySyncStatus: RfiSyncStatus
    get() = RfiSyncStatus.fromValue(syncStatusV2)

  // The entity implements AttachmentItemAttributes itself, so it returns itself as its attributes.
  override fun attrs(): AttachmentItemAttributes = this

  override fun isRemoved(): Boolean = (deletedAt != null)

  override val activityType: ActivityType
    get() = ActivityType.Attachment

  override val rfiContainerId: String?
    get() = containerId

  override fun describeContents(): Int {
    TODO("not implemented")
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    TODO("Not yet implemented")
  }
}
