package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncCounter;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.activities.DeletedItemSync;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Local database row for an item attachment, also parcelable and Gson-serialisable.
 */
@SuppressWarnings("PMD.TooManyMethods")
@AutoValue
public abstract class ChecklistItemAttachmentEntity extends BaseChecklistEntity implements
    DbEntity, Parcelable, ChecklistErrorMessagingItem {

  /**
   * Builder.
   *
   * @return the builder
   */
  public static Builder builder() {
    // Only the tree counters get defaults. AutoValue's build() fails if any other non-@Nullable
    // property is left unset.
    return new AutoValue_ChecklistItemAttachmentEntity.Builder()
        .setTreeErrorCounter(0)
        .setTreeSyncCounter(0);
  }

  /**
   * Create.
   *
   * @param id
   *     the id
   * @param containerId
   *     the container id
   * @param attrs
   *     the attrs
   * @param checkListId
   *     the checklist id
   * @param itemId
   *     the item id
   *
   * @return the checklist item attachment entity
   */
  public static ChecklistItemAttachmentEntity create(final String id, final String containerId,
      final ChecklistItemAttachmentAttributes attrs, final String checkListId,
      final String itemId) {
    // Arguments are positional in AutoValue property order, including properties from
    // BaseChecklistEntity. Adding or reordering accessors shifts them. The entity starts synced,
    // with zero counters and deletion status EXISTING.
    return new AutoValue_ChecklistItemAttachmentEntity(id, containerId, SyncStatus.SYNCED.getValue(),
        SyncCounter.SYNCED.getValue(), 0, 0, attrs, checkListId, itemId, false,
        DeletedItemSync.Status.EXISTING.value(), null, false);
  }

  /**
   * The Gson type adapter.
   *
   * @param gson
   *     the gson
   *
   * @return the type adapter
   */
  public static TypeAdapter<ChecklistItemAttachmentEntity> typeAdapter(final Gson gson) {
    return new AutoValue_ChecklistItemAttachmentEntity.GsonTypeAdapter(gson);
  }

  /**
   * Create a checklist item attachment from the row provided by <code>Cursor</code>.
   *
   * @param c
   *     the c
   *
   * @return the checklist item attachment entity
   */
  public static ChecklistItemAttachmentEntity create(final Cursor c) {
    // The column names read from the cursor come from the accessors and their @ColumnName
    // annotations, so renaming one changes the column read.
    return AutoValue_ChecklistItemAttachmentEntity.createFromCursor(c);
  }

  /**
   * The attributes.
   *
   * @return the attributes
   */
  @Override
  @ColumnName("attributes")
  public abstract ChecklistItemAttachmentAttributes attrs();

  /**
   * The local reference to its parent container.
   *
   * @return the checklist id
   */
  public abstract String checklistId();

  /**
   * Represents whether the entity has been marked for deletion
   *
   * @return the deletion status
   */
  public abstract String deletionStatus();

  /**
   * The local reference to its parent item.
   *
   * @return the item id
   */
  public abstract String itemId();

  /**
   * A flag to indicate whether this attachment entity represents a project based document (true)
   * or an attached file (false)
   *
   * @return the is document flag, may be null
   */
  @Nullable
  public abstract Boolean isDocument();

  /**
   * Checks if is removed.
   *
   * @return the boolean
   */
  public abstract Boolean isRemoved();

  /**
   * The temporary local id of this attachment entity.
   *
   * @return the temp local id
   */
  @Nullable
  public abstract String tmpLocalId();

  /**
   * To builder.
   *
   * @return the builder
   */
  @Override
  public abstract Builder toBuilder();

  /**
   * To content values.
   *
   * @return the content values
   */
  @Override
  public abstract ContentValues toContentValues();

  /**
   * Deletion status.
   *
   * @return the Status Enum
   */
  public DeletedItemSync.Status getDeletionStatus() {
    // Maps the stored string back to the enum. Unknown strings get whatever findByValue returns
    // for them.
    return DeletedItemSync.Status.findByValue(deletionStatus());
  }

  @Override
  public ChecklistItemType getErrorItemType() {
    return ChecklistItemType.CHECKLIST_ITEM_ATTACHMENT;
  }

  /**
   * Gets the sync status.
   *
   * @return the sync status
   */
  @Override
  public SyncStatus getSyncStatus() {
    // Maps the stored sync status value back to the enum through getByValue.
    return SyncStatus.getByValue(syncStatus());
  }

  @Override
  public Type getType() {
    return Type.ATTACHMENT;
  }


  /**
   * Must match the key column of the checklist_item_attachment table. Updates and deletes locate
   * the row by id().
   */
  @Override
  public String primaryKeyColumnName() {
    return "id";
  }

  @Override
  public String primaryKeyValue() {
    return id();
  }

  /**
   * Must match the table that toContentValues() columns are written to.
   */
  @Override
  public String tableName() {
    return "checklist_item_attachment";
  }

  /**
   * The Interface Builder.
   */
  @AutoValue.Builder
  public abstract static class Builder extends
      BaseChecklistEntity.BaseBuilder<Builder, ChecklistItemAttachmentAttributes> {

    /**
     * Builds the entity.
     *
     * @return the checklist item attachment entity
     */
    @Override
    public abstract ChecklistItemAttachmentEntity build();

    /**
     * Sets the attributes.
     *
     * @param attrs
     *     the attrs
     *
     * @return the builder
     */
    @Override
    public abstract Builder setAttrs(ChecklistItemAttachmentAttributes attrs);

    /**
     * Sets the checklist id.
     *
     * @param checklistId
     *     the checklist id
     *
     * @return the builder
     */
    public abstract Builder setChecklistId(String checklistId);

    /**
     * Sets the deletion status.
     *
     * @param deletionStatus
     *     the deletion status
     *
     * @return the builder
     */
    public abstract Builder setDeletionStatus(String deletionStatus);

    /**
     * Sets the item id.
     *
     * @param itemId
     *     the item id
     *
     * @return the builder
     */
    public abstract Builder setItemId(String itemId);

    /**
     * Sets to <code>true</code> if this entity represents a project based document or
     * <code>false</code> it represents an attachment file for the item
     *
     * @param isDocument
     *     the is document
     *
     * @return the builder
     */
    public abstract Builder setIsDocument(Boolean isDocument);

    /**
     * Sets the removed flag to <code>true</code> if this attachment entity should be removed or
     * <code>false</code> otherwise
     *
     * @param isRemoved
     *     the is removed
     *
     * @return the builder
     */
    public abstract Builder setIsRemoved(Boolean isRemoved);

    /**
     * Sets the temp local id for this attachment entity.
     *
     * @param tmpLocalId
     *     the tmp local id
     *
     * @return the builder
     */
    public abstract Builder setTmpLocalId(String tmpLocalId);
  }

}
