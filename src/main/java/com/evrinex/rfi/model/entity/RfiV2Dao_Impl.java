/*
 * Stores and reads request-for-information (RFI) records, their comments and attachments,
 * per-container sync tokens and the current user's permissions in SQLite through Room and RxJava.
 * The constructor binds every insert, delete and update statement to the one database handle, and
 * the same handle serves every query. Each write method runs its statement inside its own
 * transaction and returns a row id or an affected-row count. Each read method binds its arguments
 * when it is called, then returns a Maybe, Single or Observable whose callable opens a cursor and
 * maps each row to an entity. Column values pass through one shared RoomTypeConverters instance in
 * both directions.
 */
package com.evrinex.rfi.model.entity;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evrinex.rfi.model.RfiSheetMetadata;
import com.evrinex.rfi.model.RfiUserRole;
import com.evrinex.rfi.model.RfiWorkflowRoles;
import com.evrinex.rfi.model.RfiWorkflowType;
import com.evrinex.rfi.model.responses.PermittedStatus;
import com.evrinex.rfi.model.responses.PushpinLocation;
import com.evrinex.rfi.model.responses.RfiAttribute;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import app.database.RoomTypeConverters;

/**
 * Implements the abstract RfiV2Dao. Each entity class is written through one insertion adapter,
 * and RFIs, comments and attachments each also have one deletion adapter. Each fixed-text update
 * or delete has its own reusable statement. Instances hold no mutable state beyond those statement
 * holders, and every method goes through the database handle passed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RfiV2Dao_Impl extends RfiV2Dao {
  // The database that every adapter, shared statement and query in this class targets.
  // Transactions begin and end on it, and Observable queries subscribe to its table-change
  // notifications.
  private final RoomDatabase __db;

  // Writes the rfi_v2 row. Its SQL lists 41 columns, and its bind method must fill positions 1 to
  // 41 in exactly that column order.
  private final EntityInsertionAdapter<RfiV2Entity> __insertionAdapterOfRfiV2Entity;

  // Writes one sync_token row. Because the statement uses REPLACE, a second write for the same key
  // overwrites the stored token and status instead of failing.
  private final EntityInsertionAdapter<SyncTokenEntity> __insertionAdapterOfSyncTokenEntity;

  // Writes rfi_comments rows through the single-insert and collection insert methods. A row that
  // conflicts on a key is replaced.
  private final EntityInsertionAdapter<RfiCommentEntity> __insertionAdapterOfRfiCommentEntity;

  // Writes the user_me_permission row for a project. Role, workflow and status fields are
  // converted to text before binding.
  private final EntityInsertionAdapter<UsersMeEntity> __insertionAdapterOfUsersMeEntity;

  // Writes rfi_attachments rows. Its column order differs from the RFI table: the attachment id
  // comes first and the container id is bound last.
  private final EntityInsertionAdapter<RfiAttachmentEntity> __insertionAdapterOfRfiAttachmentEntity;

  // Deletes an rfi_v2 row by matching only the entity's id. No other field of the passed entity
  // affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<RfiV2Entity> __deletionAdapterOfRfiV2Entity;

  private final EntityDeletionOrUpdateAdapter<RfiCommentEntity> __deletionAdapterOfRfiCommentEntity;

  private final EntityDeletionOrUpdateAdapter<RfiAttachmentEntity> __deletionAdapterOfRfiAttachmentEntity;

  // Shared statements reuse one compiled statement for each fixed query. The acquire and release
  // calls in the write methods below lend it out and take it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRfis;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRfiEntitySyncStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRfiEntitySyncCounter;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRfiEntitySyncCounterAndStatus;

  private final SharedSQLiteStatement __preparedStmtOfDecrementRfiEntitySyncCounter;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRfiCommentsSyncStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllComments;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRfiComment;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRfiAttachmentSyncStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRfiAttachment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAttachments;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncTokenSyncStatus;

  // One converter instance serves every bind and read in this class. The same conversion pairs
  // must stay inverse to each other, or a row read back would differ from the entity written.
  private final RoomTypeConverters __customTypeConverters = new RoomTypeConverters();

  // Builds every adapter and shared statement up front, but none of them touches the database
  // until a write method uses it.
  public RfiV2Dao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRfiV2Entity = new EntityInsertionAdapter<RfiV2Entity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means a row conflicting on a primary or unique key is deleted and the
        // new one inserted. Re-saving an RFI fetched again from the server therefore overwrites
        // the local copy in place. There are 41 placeholders, one for each listed column.
        return "INSERT OR REPLACE INTO `rfi_v2` (`container_id`,`id`,`custom_identifier`,`title`,`answered_at`,`answered_by`,`assigned_to`,`assigned_to_type`,`close_version`,`close_by`,`co_reviewers`,`distribution_list`,`due_date`,`linked_document`,`location`,`official_response`,`question`,`responded_at`,`responded_by`,`starting_version`,`status`,`suggested_answer`,`updated_at`,`updated_by`,`created_at`,`created_by`,`extra_sync_status`,`extra_sync_counter`,`extra_temp_local_id`,`can_create_comment`,`can_create_attachment`,`can_update_rfi`,`permitted_statuses`,`permitted_attributes`,`pushpin_type`,`pushpin_external_id`,`pushpin_attribute_version`,`pushpin_location`,`pushpin_viewer_state`,`sheet_metadata`,`workflow_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RfiV2Entity value) {
        // Every nullable text field follows this pattern: bindNull when the getter returns null,
        // otherwise bindString at the column's fixed position. Position 1 is container_id.
        if (value.getContainerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContainerId());
        }
        if (value.getRfiId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRfiId());
        }
        if (value.getCustomIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomIdentifier());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getAnsweredAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnsweredAt());
        }
        if (value.getAnsweredBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAnsweredBy());
        }
        if (value.getRfiAssignedTo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRfiAssignedTo());
        }
        if (value.getAssignedToType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssignedToType());
        }
        if (value.getCloseVersion() == null) {
          stmt.bindNull(9);
        } else {
          // The close version is boxed. After the null check it is auto-unboxed and bound as a
          // SQLite integer.
          stmt.bindLong(9, value.getCloseVersion());
        }
        if (value.getClosedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClosedBy());
        }
        // The co-reviewer list has no native column type, so the converter turns it into one
        // string. A null result from the converter is stored as SQL NULL.
        final String _tmp = __customTypeConverters.listToString(value.getCoReviewers());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1 = __customTypeConverters.listToString(value.getDistributionList());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getRfiDueDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRfiDueDate());
        }
        // getGalteNor feeds position 14, which the SQL names linked_document. getRfisForFileUrn
        // later matches on this column.
        if (value.getGalteNor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGalteNor());
        }
        if (value.getRfiLocation() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRfiLocation());
        }
        if (value.getOfficialResponse() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOfficialResponse());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getQuestion());
        }
        if (value.getRespondedAt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRespondedAt());
        }
        if (value.getRespondedBy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRespondedBy());
        }
        if (value.getStartingVersion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getStartingVersion());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStatus());
        }
        if (value.getSuggestedAnswer() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSuggestedAnswer());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUpdatedAt());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUpdatedBy());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCreatedAt());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreatedBy());
        }
        if (value.getSyncStatusV2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSyncStatusV2());
        }
        // The sync counter is a primitive and is always bound. No null case exists here, which
        // matches the reader's unchecked getInt on this column.
        stmt.bindLong(28, value.getSyncCounterV2());
        if (value.getLocalId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLocalId());
        }
        // Booleans are stored as 1 or 0 because SQLite has no boolean type. The readers turn any
        // non-zero value back into true.
        final int _tmp_2 = value.getCanCreateComment() ? 1 : 0;
        stmt.bindLong(30, _tmp_2);
        final int _tmp_3 = value.getCanCreateAttachment() ? 1 : 0;
        stmt.bindLong(31, _tmp_3);
        final int _tmp_4 = value.getCanUpdateRfi() ? 1 : 0;
        stmt.bindLong(32, _tmp_4);
        // Permitted statuses and permitted attributes each become one text column through their
        // own converter. Reading them back uses the matching string-to-list converters.
        final String _tmp_5 = __customTypeConverters.permittedStatusesToString(value.getPermittedStatuses());
        if (_tmp_5 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_5);
        }
        final String _tmp_6 = __customTypeConverters.attributesToString(value.getPermittedRfiAttributes());
        if (_tmp_6 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_6);
        }
        if (value.getPushpinType() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPushpinType());
        }
        if (value.getPushpinExternalId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPushpinExternalId());
        }
        if (value.getPushpinAttributesVersion() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getPushpinAttributesVersion());
        }
        // The pushpin location object is flattened into text for position 38.
        // stringToPushpinLocation reverses this when the row is read.
        final String _tmp_7 = __customTypeConverters.pushpinLocationToString(value.getPushpinLocation());
        if (_tmp_7 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_7);
        }
        if (value.getPushpinViewerState() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getPushpinViewerState());
        }
        final String _tmp_8 = __customTypeConverters.sheetMetadataToString(value.getSheetMetadata());
        if (_tmp_8 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_8);
        }
        // Workflow type fills the last position, 41. A new column needs a new placeholder, a new
        // bind position, a column index in every reader and a new constructor argument in the same
        // order.
        if (value.getWorkflowType() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getWorkflowType());
        }
      }
    };
    this.__insertionAdapterOfSyncTokenEntity = new EntityInsertionAdapter<SyncTokenEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A sync token row is addressed by container and table name. The update statement and both
        // token queries use that same pair.
        return "INSERT OR REPLACE INTO `sync_token` (`container_id`,`table_name`,`token`,`sync_status`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SyncTokenEntity value) {
        if (value.getContainerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContainerId());
        }
        if (value.getTableName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTableName());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSyncStatus());
        }
      }
    };
    this.__insertionAdapterOfRfiCommentEntity = new EntityInsertionAdapter<RfiCommentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Comments carry their RFI id and container id. This lets one RFI's comments be selected,
        // or a whole container's comments deleted, without a join.
        return "INSERT OR REPLACE INTO `rfi_comments` (`container_id`,`id`,`rfi_id`,`body`,`updated_at`,`created_at`,`created_by`,`extra_sync_status`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RfiCommentEntity value) {
        if (value.getContainerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContainerId());
        }
        if (value.getCommentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCommentId());
        }
        if (value.getRfiId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRfiId());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedAt());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedBy());
        }
        if (value.getSyncStatusV2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSyncStatusV2());
        }
      }
    };
    this.__insertionAdapterOfUsersMeEntity = new EntityInsertionAdapter<UsersMeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nine columns. The permission row is looked up by project_id in getPermissions.
        return "INSERT OR REPLACE INTO `user_me_permission` (`project_id`,`can_create_rfi`,`user_id`,`user_name`,`user_role`,`workflow_type`,`workflow_role`,`permitted_statuses`,`virtual_folder`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final UsersMeEntity value) {
        if (value.getProjectId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProjectId());
        }
        // The can-create flag is stored as 1 or 0 at position 2 and decoded with a non-zero test
        // when read.
        final int _tmp = value.getCanCreateRfi() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        final String _tmp_1 = __customTypeConverters.userRoleToString(value.getUserRole());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __customTypeConverters.workflowTypeToString(value.getWorkflowType());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // Workflow roles take two steps. The role objects become a list of strings, and that list
        // becomes one string through the same listToString used for plain string lists.
        // getPermissions reverses both steps in the opposite order.
        final List<String> _tmp_3 = __customTypeConverters.workflowRolesToStrings(value.getWorkflowRoles());
        final String _tmp_4 = __customTypeConverters.listToString(_tmp_3);
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5 = __customTypeConverters.permittedStatusesToString(value.getPermittedStatuses());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        if (value.getVirtualFolderUrn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVirtualFolderUrn());
        }
      }
    };
    this.__insertionAdapterOfRfiAttachmentEntity = new EntityInsertionAdapter<RfiAttachmentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sixteen columns. Here the RFI and container ids use the extra_ prefix, so attachment
        // queries filter on extra_container_id rather than container_id.
        return "INSERT OR REPLACE INTO `rfi_attachments` (`id`,`extra_temp_id`,`name`,`urn`,`url`,`urn_type`,`remove_attachment`,`updated_at`,`created_at`,`created_by`,`deleted_at`,`deleted_by`,`extra_sync_status`,`extra_deletion_status`,`extra_rfi_id`,`extra_container_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RfiAttachmentEntity value) {
        if (value.getAttachmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttachmentId());
        }
        if (value.getTempId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTempId());
        }
        if (value.getAttachmentName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttachmentName());
        }
        if (value.getAttachmentUrn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAttachmentUrn());
        }
        if (value.getAttachmentUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAttachmentUrl());
        }
        if (value.getAttachmentUrnType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAttachmentUrnType());
        }
        // The remove-attachment flag is a primitive boolean, so it is always bound as 1 or 0 and
        // never as NULL.
        final int _tmp = value.getRemoveAttachment() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedBy());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeletedAt());
        }
        if (value.getDeletedBy() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeletedBy());
        }
        if (value.getSyncStatusV2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSyncStatusV2());
        }
        if (value.getDeletionStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeletionStatus());
        }
        if (value.getRfiId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRfiId());
        }
        // The container id is the final position, 16. It is the value that deleteRfiAttachment,
        // deleteAttachmentsByIds and deleteAllAttachments filter on.
        if (value.getContainerId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getContainerId());
        }
      }
    };
    this.__deletionAdapterOfRfiV2Entity = new EntityDeletionOrUpdateAdapter<RfiV2Entity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id identifies the row. An entity from another container with the same id would
        // delete this row as well.
        return "DELETE FROM `rfi_v2` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RfiV2Entity value) {
        // A null RFI id binds NULL, and in SQL "id = NULL" is never true. The delete then removes
        // nothing and reports 0.
        if (value.getRfiId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRfiId());
        }
      }
    };
    this.__deletionAdapterOfRfiCommentEntity = new EntityDeletionOrUpdateAdapter<RfiCommentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Comment deletion by entity matches the comment id alone, unlike deleteRfiComment, which
        // also requires the container id.
        return "DELETE FROM `rfi_comments` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RfiCommentEntity value) {
        if (value.getCommentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCommentId());
        }
      }
    };
    this.__deletionAdapterOfRfiAttachmentEntity = new EntityDeletionOrUpdateAdapter<RfiAttachmentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches the attachment's server id column only. A row known only by extra_temp_id is not
        // reached through this adapter.
        return "DELETE FROM `rfi_attachments` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RfiAttachmentEntity value) {
        if (value.getAttachmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttachmentId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllRfis = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears every RFI of one container. Comments and attachments are cleared by their own
        // container-wide statements.
        final String _query = "Delete From rfi_v2 where container_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRfiEntitySyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The status value is the first placeholder and the RFI id the second.
        // updateRfiEntitySyncStatus binds them in that order.
        final String _query = "Update rfi_v2 set extra_sync_status = ?  Where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRfiEntitySyncCounter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the counter to an absolute value. The decrement statement below instead changes it
        // relative to the stored value.
        final String _query = "Update rfi_v2 set extra_sync_counter = ?  Where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRfiEntitySyncCounterAndStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets counter and status in one UPDATE, so no reader sees one changed without the other.
        final String _query = "Update rfi_v2 set extra_sync_counter = ?, extra_sync_status = ? Where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementRfiEntitySyncCounter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The subtraction is done inside SQLite, so concurrent callers cannot lose a decrement
        // through a read-modify-write gap. Nothing stops the value going below zero: a counter at
        // 0 becomes -1.
        final String _query = "Update rfi_v2 set extra_sync_counter = extra_sync_counter - 1 Where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRfiCommentsSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Updates one comment's sync status by id alone, with no container filter.
        final String _query = "Update rfi_comments set extra_sync_status = ?  Where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllComments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes all comments of one container, whatever their RFI.
        final String _query = "Delete From rfi_comments where container_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRfiComment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Needs both the comment id and the container id to match. A correct id with the wrong
        // container deletes nothing.
        final String _query = "Delete from rfi_comments Where id = ? and container_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRfiAttachmentSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets sync status on the attachment row whose id matches. A row identified only by a
        // temporary id is not matched.
        final String _query = "Update rfi_attachments set extra_sync_status = ?  Where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRfiAttachment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Attachment rows keep their container in extra_container_id, so this delete filters on
        // that column.
        final String _query = "Delete from rfi_attachments Where id = ? and extra_container_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAttachments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes all attachments of one container.
        final String _query = "Delete From rfi_attachments Where extra_container_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncTokenSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The parameter order is status, then table name, then container id, and
        // updateSyncTokenSyncStatus binds in that order.
        final String _query = "Update sync_token set sync_status = ?  Where table_name = ? AND container_id = ?";
        return _query;
      }
    };
  }

  // Returns no converter classes because the converter object is created directly in a field
  // above. Room never has to supply an instance.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final RfiV2Entity entity) {
    // Fails fast when called from a coroutine context inherited from a suspending transaction that
    // this thread does not hold, so blocking writes cannot slip past that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row; SQLite reports -1 when the insert fails.
      // With REPLACE, a row that overwrote an older one gets a new row id.
      final long _result = __insertionAdapterOfRfiV2Entity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even if the insert throws. Without setTransactionSuccessful having run,
      // endTransaction rolls the insert back. Called inside an outer transaction, this one nests
      // and the outer transaction decides the commit.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final Collection<RfiV2Entity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per element, in iteration order. All rows commit together or not at
      // all, because the loop runs inside this single transaction.
      List<Long> _result = __insertionAdapterOfRfiV2Entity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final SyncTokenEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A token write replaces any stored token for the same key in the same statement, so the
      // transaction here covers only that one statement.
      final long _result = __insertionAdapterOfSyncTokenEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertComment(final RfiCommentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same single-row pattern as the RFI insert: a row id on success, and a rollback through
      // endTransaction if the adapter throws.
      final long _result = __insertionAdapterOfRfiCommentEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertComments(final Collection<RfiCommentEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole comment batch commits as one unit. An empty collection commits nothing and
      // returns an empty list.
      List<Long> _result = __insertionAdapterOfRfiCommentEntity.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertPermissions(final UsersMeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Stores the project's permission row, replacing an earlier row for the same key when the
      // table's key constraint matches.
      final long _result = __insertionAdapterOfUsersMeEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertAttachment(final RfiAttachmentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts or replaces one attachment and returns its row id.
      final long _result = __insertionAdapterOfRfiAttachmentEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAttachments(final Collection<RfiAttachmentEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure part-way through the attachment batch rolls back every earlier row in it.
      List<Long> _result = __insertionAdapterOfRfiAttachmentEntity.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final RfiV2Entity entity) {
    __db.assertNotSuspendingTransaction();
    // Counts rows removed. It stays 0 when no row matches the entity's id.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the DELETE, returning the affected-row count, which is 0
      // or 1 when id is unique.
      _total +=__deletionAdapterOfRfiV2Entity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final RfiCommentEntity entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns how many comment rows matched the comment id and were deleted.
      _total +=__deletionAdapterOfRfiCommentEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final RfiAttachmentEntity entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns how many attachment rows matched the attachment id and were deleted.
      _total +=__deletionAdapterOfRfiAttachmentEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllRfis(final String containerId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. If another caller holds it, acquire gives a fresh one
    // instead. Every placeholder is rebound below, so values from an earlier use do not carry
    // over.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRfis.acquire();
    int _argIndex = 1;
    // A null container binds NULL, and no row compares equal to NULL, so nothing is deleted.
    if (containerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerId);
    }
    // The outer try guarantees the statement is released even when the transaction or the delete
    // throws. Otherwise the shared instance would stay locked and each later call would compile a
    // new one.
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows the DELETE removed, which becomes the method's result.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back so the next caller can reuse the compiled SQL.
      __preparedStmtOfDeleteAllRfis.release(_stmt);
    }
  }

  @Override
  public int deleteRfisByIds(final List<String> ids, final String containerId) {
    __db.assertNotSuspendingTransaction();
    // The IN list length depends on the argument, so this SQL is built on each call instead of
    // using a shared statement.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Delete From rfi_v2 where id in (");
    final int _inputSize = ids.size();
    // Appends one comma-separated "?" per id. For ids ["a","b","c"] the SQL becomes "Delete From
    // rfi_v2 where id in (?,?,?) and container_id = ?". The ids must not be null, since its size
    // is read first. Very long lists can exceed SQLite's limit on bound parameters.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and container_id = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Compiles the SQL just built. This statement is not shared, because its text changes with the
    // list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds the ids to positions 1 to n in list order. A null element binds NULL and matches no
    // row.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The container always takes the slot after the ids. In the three-id example that is position
    // 4.
    _argIndex = 1 + _inputSize;
    if (containerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerId);
    }
    // With an empty id list the SQL reads "in ()", which SQLite accepts as matching nothing, so
    // the result is 0.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteCommentsByIds(final List<String> ids, final String containerId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same IN-list pattern as deleteRfisByIds, applied to the comment table and scoped by
    // container_id.
    _stringBuilder.append("Delete From rfi_comments where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and container_id = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The compiled text depends on the ids list size, so a new statement is compiled for each
    // call.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (containerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAttachmentsByIds(final List<String> ids, final String containerId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Attachments are scoped by extra_container_id, so the builder appends that column name after
    // the IN list.
    _stringBuilder.append("Delete From rfi_attachments where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only ids matching a row of this container are removed. Ids from other containers are
    // ignored.
    _stringBuilder.append(") and extra_container_id = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (containerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteRfiComment(final String commentId, final String containerId) {
    __db.assertNotSuspendingTransaction();
    // Placeholder 1 is the comment id and placeholder 2 the container id, matching the shared
    // statement's SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRfiComment.acquire();
    int _argIndex = 1;
    if (commentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, commentId);
    }
    // The container is set explicitly on slot 2 after the id, in the same order as "id = ? and
    // container_id = ?".
    _argIndex = 2;
    if (containerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRfiComment.release(_stmt);
    }
  }

  @Override
  public int deleteAllComments(final String containerId) {
    __db.assertNotSuspendingTransaction();
    // Clears the container's comments through the shared statement, which releases on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllComments.acquire();
    int _argIndex = 1;
    if (containerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllComments.release(_stmt);
    }
  }

  @Override
  public int deleteRfiAttachment(final String attachmentId, final String containerId) {
    __db.assertNotSuspendingTransaction();
    // The attachment id goes to slot 1 and the container to slot 2, matching "id = ? and
    // extra_container_id = ?".
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRfiAttachment.acquire();
    int _argIndex = 1;
    if (attachmentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attachmentId);
    }
    _argIndex = 2;
    if (containerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRfiAttachment.release(_stmt);
    }
  }

  @Override
  public int deleteAllAttachments(final String containerId) {
    __db.assertNotSuspendingTransaction();
    // Removes every attachment stored for the container and returns how many were removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAttachments.acquire();
    int _argIndex = 1;
    if (containerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllAttachments.release(_stmt);
    }
  }

  @Override
  public int updateRfiEntitySyncStatus(final String rfiId, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRfiEntitySyncStatus.acquire();
    int _argIndex = 1;
    // The status is bound first because the SQL's SET clause comes before its WHERE id clause.
    // Swapping these parameters would write the id into the status column.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (rfiId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rfiId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateRfiEntitySyncStatus.release(_stmt);
    }
  }

  @Override
  public int updateRfiEntitySyncCounter(final String rfiId, final int counter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRfiEntitySyncCounter.acquire();
    int _argIndex = 1;
    // The counter is a primitive int bound as a long. The result is the number of RFIs whose id
    // matched: 0 when none did.
    _stmt.bindLong(_argIndex, counter);
    _argIndex = 2;
    if (rfiId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rfiId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateRfiEntitySyncCounter.release(_stmt);
    }
  }

  @Override
  public int updateRfiEntitySyncCounterAndStatus(final String rfiId, final int counter,
      final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRfiEntitySyncCounterAndStatus.acquire();
    int _argIndex = 1;
    // Slot 1 is the counter, slot 2 the status and slot 3 the RFI id, following the SET-then-WHERE
    // order of the SQL.
    _stmt.bindLong(_argIndex, counter);
    _argIndex = 2;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 3;
    if (rfiId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rfiId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateRfiEntitySyncCounterAndStatus.release(_stmt);
    }
  }

  @Override
  public int decrementRfiEntitySyncCounter(final String rfiId) {
    __db.assertNotSuspendingTransaction();
    // Only the id is bound, since the new value is computed in SQL. A stored 3 becomes 2 after one
    // call, and repeated calls keep counting below zero.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementRfiEntitySyncCounter.acquire();
    int _argIndex = 1;
    if (rfiId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rfiId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDecrementRfiEntitySyncCounter.release(_stmt);
    }
  }

  @Override
  public int updateRfiCommentsSyncStatus(final String id, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRfiCommentsSyncStatus.acquire();
    int _argIndex = 1;
    // The status goes to slot 1 and the comment id to slot 2. The result counts matching comment
    // rows.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateRfiCommentsSyncStatus.release(_stmt);
    }
  }

  @Override
  public int updateRfiAttachmentSyncStatus(final String id, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRfiAttachmentSyncStatus.acquire();
    int _argIndex = 1;
    // Updates the attachment's sync status with the same SET-then-WHERE parameter order.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateRfiAttachmentSyncStatus.release(_stmt);
    }
  }

  @Override
  public int updateSyncTokenSyncStatus(final String table, final String containerId,
      final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncTokenSyncStatus.acquire();
    int _argIndex = 1;
    // Slot order is status, table name, container. A sync_token row is changed only when both the
    // table name and the container match.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (table == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, table);
    }
    _argIndex = 3;
    if (containerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSyncTokenSyncStatus.release(_stmt);
    }
  }

  @Override
  public Maybe<List<RfiV2Entity>> getAllRfis() {
    // Reads every RFI in the table without a container filter.
    final String _sql = "Select * From rfi_v2";
    // Takes a pooled query object sized for zero arguments. The finalize override below returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable runs the query once per subscription and does not re-run on table
    // changes. Because the callable always returns a list, subscribers get a value, possibly
    // empty, and never a bare completion.
    return Maybe.fromCallable(new Callable<List<RfiV2Entity>>() {
      @Override
      @Nullable
      public List<RfiV2Entity> call() throws Exception {
        // Opens a cursor on the bound query. The false argument means the rows are not copied into
        // a separate in-memory cursor first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the row loop. A column missing
          // from the result makes getColumnIndexOrThrow throw, so the query fails and builds no
          // partial entities.
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfRfiId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCustomIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_identifier");
          final int _cursorIndexOfRfiTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAnsweredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_at");
          final int _cursorIndexOfAnsweredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_by");
          final int _cursorIndexOfRfiAssignedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to");
          final int _cursorIndexOfAssignedToType = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to_type");
          final int _cursorIndexOfCloseVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "close_version");
          final int _cursorIndexOfClosedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "close_by");
          final int _cursorIndexOfCoReviewers = CursorUtil.getColumnIndexOrThrow(_cursor, "co_reviewers");
          final int _cursorIndexOfDistributionList = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_list");
          final int _cursorIndexOfRfiDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfGalteNor = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_document");
          final int _cursorIndexOfRfiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfOfficialResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "official_response");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfRespondedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_at");
          final int _cursorIndexOfRespondedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_by");
          final int _cursorIndexOfStartingVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_version");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSuggestedAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "suggested_answer");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfSyncStatusV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_status");
          final int _cursorIndexOfSyncCounterV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_counter");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_temp_local_id");
          final int _cursorIndexOfCanCreateComment = CursorUtil.getColumnIndexOrThrow(_cursor, "can_create_comment");
          final int _cursorIndexOfCanCreateAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "can_create_attachment");
          final int _cursorIndexOfCanUpdateRfi = CursorUtil.getColumnIndexOrThrow(_cursor, "can_update_rfi");
          final int _cursorIndexOfPermittedStatuses = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_statuses");
          final int _cursorIndexOfPermittedRfiAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_attributes");
          final int _cursorIndexOfPushpinType = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_type");
          final int _cursorIndexOfPushpinExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_external_id");
          final int _cursorIndexOfPushpinAttributesVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_attribute_version");
          final int _cursorIndexOfPushpinLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_location");
          final int _cursorIndexOfPushpinViewerState = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_viewer_state");
          final int _cursorIndexOfSheetMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "sheet_metadata");
          final int _cursorIndexOfWorkflowType = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_type");
          // Sizes the list to the cursor's row count up front. An empty table yields an empty
          // list.
          final List<RfiV2Entity> _result = new ArrayList<RfiV2Entity>(_cursor.getCount());
          // Each pass reads one row into local values and builds one entity, so the list order
          // follows the cursor order.
          while (_cursor.moveToNext()) {
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpRfiId;
            if (_cursor.isNull(_cursorIndexOfRfiId)) {
              _tmpRfiId = null;
            } else {
              _tmpRfiId = _cursor.getString(_cursorIndexOfRfiId);
            }
            final String _tmpCustomIdentifier;
            if (_cursor.isNull(_cursorIndexOfCustomIdentifier)) {
              _tmpCustomIdentifier = null;
            } else {
              _tmpCustomIdentifier = _cursor.getString(_cursorIndexOfCustomIdentifier);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfRfiTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfRfiTitle);
            }
            final String _tmpAnsweredAt;
            if (_cursor.isNull(_cursorIndexOfAnsweredAt)) {
              _tmpAnsweredAt = null;
            } else {
              _tmpAnsweredAt = _cursor.getString(_cursorIndexOfAnsweredAt);
            }
            final String _tmpAnsweredBy;
            if (_cursor.isNull(_cursorIndexOfAnsweredBy)) {
              _tmpAnsweredBy = null;
            } else {
              _tmpAnsweredBy = _cursor.getString(_cursorIndexOfAnsweredBy);
            }
            final String _tmpRfiAssignedTo;
            if (_cursor.isNull(_cursorIndexOfRfiAssignedTo)) {
              _tmpRfiAssignedTo = null;
            } else {
              _tmpRfiAssignedTo = _cursor.getString(_cursorIndexOfRfiAssignedTo);
            }
            final String _tmpAssignedToType;
            if (_cursor.isNull(_cursorIndexOfAssignedToType)) {
              _tmpAssignedToType = null;
            } else {
              _tmpAssignedToType = _cursor.getString(_cursorIndexOfAssignedToType);
            }
            // Nullable integer columns are checked with isNull first, so an SQL NULL stays a Java
            // null instead of becoming 0.
            final Integer _tmpCloseVersion;
            if (_cursor.isNull(_cursorIndexOfCloseVersion)) {
              _tmpCloseVersion = null;
            } else {
              _tmpCloseVersion = _cursor.getInt(_cursorIndexOfCloseVersion);
            }
            final String _tmpClosedBy;
            if (_cursor.isNull(_cursorIndexOfClosedBy)) {
              _tmpClosedBy = null;
            } else {
              _tmpClosedBy = _cursor.getString(_cursorIndexOfClosedBy);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCoReviewers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCoReviewers);
            }
            // The stored text is turned back into the co-reviewer list. A NULL column passes null
            // into the converter.
            final List<String> _tmpCoReviewers = __customTypeConverters.stringToList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDistributionList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDistributionList);
            }
            final List<String> _tmpDistributionList = __customTypeConverters.stringToList(_tmp_1);
            final String _tmpRfiDueDate;
            if (_cursor.isNull(_cursorIndexOfRfiDueDate)) {
              _tmpRfiDueDate = null;
            } else {
              _tmpRfiDueDate = _cursor.getString(_cursorIndexOfRfiDueDate);
            }
            final String _tmpGalteNor;
            if (_cursor.isNull(_cursorIndexOfGalteNor)) {
              _tmpGalteNor = null;
            } else {
              _tmpGalteNor = _cursor.getString(_cursorIndexOfGalteNor);
            }
            final String _tmpRfiLocation;
            if (_cursor.isNull(_cursorIndexOfRfiLocation)) {
              _tmpRfiLocation = null;
            } else {
              _tmpRfiLocation = _cursor.getString(_cursorIndexOfRfiLocation);
            }
            final String _tmpOfficialResponse;
            if (_cursor.isNull(_cursorIndexOfOfficialResponse)) {
              _tmpOfficialResponse = null;
            } else {
              _tmpOfficialResponse = _cursor.getString(_cursorIndexOfOfficialResponse);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpRespondedAt;
            if (_cursor.isNull(_cursorIndexOfRespondedAt)) {
              _tmpRespondedAt = null;
            } else {
              _tmpRespondedAt = _cursor.getString(_cursorIndexOfRespondedAt);
            }
            final String _tmpRespondedBy;
            if (_cursor.isNull(_cursorIndexOfRespondedBy)) {
              _tmpRespondedBy = null;
            } else {
              _tmpRespondedBy = _cursor.getString(_cursorIndexOfRespondedBy);
            }
            final Integer _tmpStartingVersion;
            if (_cursor.isNull(_cursorIndexOfStartingVersion)) {
              _tmpStartingVersion = null;
            } else {
              _tmpStartingVersion = _cursor.getInt(_cursorIndexOfStartingVersion);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSuggestedAnswer;
            if (_cursor.isNull(_cursorIndexOfSuggestedAnswer)) {
              _tmpSuggestedAnswer = null;
            } else {
              _tmpSuggestedAnswer = _cursor.getString(_cursorIndexOfSuggestedAnswer);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpSyncStatusV2;
            if (_cursor.isNull(_cursorIndexOfSyncStatusV2)) {
              _tmpSyncStatusV2 = null;
            } else {
              _tmpSyncStatusV2 = _cursor.getString(_cursorIndexOfSyncStatusV2);
            }
            // The counter is read without a null check, unlike the nullable columns around it.
            final int _tmpSyncCounterV2;
            _tmpSyncCounterV2 = _cursor.getInt(_cursorIndexOfSyncCounterV2);
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            // Boolean columns are decoded by a non-zero test. A stored 1 gives true and a stored 0
            // gives false.
            final boolean _tmpCanCreateComment;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanCreateComment);
            _tmpCanCreateComment = _tmp_2 != 0;
            final boolean _tmpCanCreateAttachment;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCanCreateAttachment);
            _tmpCanCreateAttachment = _tmp_3 != 0;
            final boolean _tmpCanUpdateRfi;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanUpdateRfi);
            _tmpCanUpdateRfi = _tmp_4 != 0;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPermittedStatuses)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPermittedStatuses);
            }
            // Reverses permittedStatusesToString from the insert adapter. The converter gets null
            // when the column is NULL.
            final List<PermittedStatus> _tmpPermittedStatuses = __customTypeConverters.stringToPermittedStatuses(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPermittedRfiAttributes)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPermittedRfiAttributes);
            }
            final List<RfiAttribute> _tmpPermittedRfiAttributes = __customTypeConverters.stringToRfiAttributes(_tmp_6);
            final String _tmpPushpinType;
            if (_cursor.isNull(_cursorIndexOfPushpinType)) {
              _tmpPushpinType = null;
            } else {
              _tmpPushpinType = _cursor.getString(_cursorIndexOfPushpinType);
            }
            final String _tmpPushpinExternalId;
            if (_cursor.isNull(_cursorIndexOfPushpinExternalId)) {
              _tmpPushpinExternalId = null;
            } else {
              _tmpPushpinExternalId = _cursor.getString(_cursorIndexOfPushpinExternalId);
            }
            final Integer _tmpPushpinAttributesVersion;
            if (_cursor.isNull(_cursorIndexOfPushpinAttributesVersion)) {
              _tmpPushpinAttributesVersion = null;
            } else {
              _tmpPushpinAttributesVersion = _cursor.getInt(_cursorIndexOfPushpinAttributesVersion);
            }
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPushpinLocation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPushpinLocation);
            }
            // Rebuilds the pushpin location object from its text form.
            final PushpinLocation _tmpPushpinLocation = __customTypeConverters.stringToPushpinLocation(_tmp_7);
            final String _tmpPushpinViewerState;
            if (_cursor.isNull(_cursorIndexOfPushpinViewerState)) {
              _tmpPushpinViewerState = null;
            } else {
              _tmpPushpinViewerState = _cursor.getString(_cursorIndexOfPushpinViewerState);
            }
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSheetMetadata)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSheetMetadata);
            }
            final RfiSheetMetadata _tmpSheetMetadata = __customTypeConverters.stringToSheetMetadata(_tmp_8);
            final String _tmpWorkflowType;
            if (_cursor.isNull(_cursorIndexOfWorkflowType)) {
              _tmpWorkflowType = null;
            } else {
              _tmpWorkflowType = _cursor.getString(_cursorIndexOfWorkflowType);
            }
            // The constructor arguments follow the table's column order exactly. Adding or moving
            // a field requires changing this call in every reader.
            _result.add(new RfiV2Entity(_tmpContainerId,_tmpRfiId,_tmpCustomIdentifier,_tmpTitle,_tmpAnsweredAt,_tmpAnsweredBy,_tmpRfiAssignedTo,_tmpAssignedToType,_tmpCloseVersion,_tmpClosedBy,_tmpCoReviewers,_tmpDistributionList,_tmpRfiDueDate,_tmpGalteNor,_tmpRfiLocation,_tmpOfficialResponse,_tmpQuestion,_tmpRespondedAt,_tmpRespondedBy,_tmpStartingVersion,_tmpStatus,_tmpSuggestedAnswer,_tmpUpdatedAt,_tmpUpdatedBy,_tmpCreatedAt,_tmpCreatedBy,_tmpSyncStatusV2,_tmpSyncCounterV2,_tmpLocalId,_tmpCanCreateComment,_tmpCanCreateAttachment,_tmpCanUpdateRfi,_tmpPermittedStatuses,_tmpPermittedRfiAttributes,_tmpPushpinType,_tmpPushpinExternalId,_tmpPushpinAttributesVersion,_tmpPushpinLocation,_tmpPushpinViewerState,_tmpSheetMetadata,_tmpWorkflowType));
          }
          return _result;
        } finally {
          // Closes the cursor on every path, including when a converter throws while a row is
          // being mapped.
          _cursor.close();
        }
      }

      // Returns the pooled query object only when the callable is garbage-collected. The statement
      // must live as long as the callable, because Observable readers may run call() many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<RfiV2Entity>> getProjectRfis(final String containerId) {
    // Selects the RFIs of one container. A null container binds NULL and matches no row.
    final String _sql = "Select * From rfi_v2 Where container_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    // Runs the query when subscribed and again each time the rfi_v2 table is reported as changed.
    // The bound statement is reused across those runs. The false argument means the query does not
    // run inside a transaction.
    return RxRoom.createObservable(__db, false, new String[] {"rfi_v2"}, new Callable<List<RfiV2Entity>>() {
      @Override
      @NonNull
      public List<RfiV2Entity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfRfiId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCustomIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_identifier");
          final int _cursorIndexOfRfiTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAnsweredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_at");
          final int _cursorIndexOfAnsweredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_by");
          final int _cursorIndexOfRfiAssignedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to");
          final int _cursorIndexOfAssignedToType = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to_type");
          final int _cursorIndexOfCloseVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "close_version");
          final int _cursorIndexOfClosedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "close_by");
          final int _cursorIndexOfCoReviewers = CursorUtil.getColumnIndexOrThrow(_cursor, "co_reviewers");
          final int _cursorIndexOfDistributionList = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_list");
          final int _cursorIndexOfRfiDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfGalteNor = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_document");
          final int _cursorIndexOfRfiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfOfficialResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "official_response");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfRespondedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_at");
          final int _cursorIndexOfRespondedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_by");
          final int _cursorIndexOfStartingVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_version");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSuggestedAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "suggested_answer");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfSyncStatusV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_status");
          final int _cursorIndexOfSyncCounterV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_counter");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_temp_local_id");
          final int _cursorIndexOfCanCreateComment = CursorUtil.getColumnIndexOrThrow(_cursor, "can_create_comment");
          final int _cursorIndexOfCanCreateAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "can_create_attachment");
          final int _cursorIndexOfCanUpdateRfi = CursorUtil.getColumnIndexOrThrow(_cursor, "can_update_rfi");
          final int _cursorIndexOfPermittedStatuses = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_statuses");
          final int _cursorIndexOfPermittedRfiAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_attributes");
          final int _cursorIndexOfPushpinType = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_type");
          final int _cursorIndexOfPushpinExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_external_id");
          final int _cursorIndexOfPushpinAttributesVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_attribute_version");
          final int _cursorIndexOfPushpinLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_location");
          final int _cursorIndexOfPushpinViewerState = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_viewer_state");
          final int _cursorIndexOfSheetMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "sheet_metadata");
          final int _cursorIndexOfWorkflowType = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_type");
          // An empty container still produces an empty list, so subscribers get an emission either
          // way.
          final List<RfiV2Entity> _result = new ArrayList<RfiV2Entity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpRfiId;
            if (_cursor.isNull(_cursorIndexOfRfiId)) {
              _tmpRfiId = null;
            } else {
              _tmpRfiId = _cursor.getString(_cursorIndexOfRfiId);
            }
            final String _tmpCustomIdentifier;
            if (_cursor.isNull(_cursorIndexOfCustomIdentifier)) {
              _tmpCustomIdentifier = null;
            } else {
              _tmpCustomIdentifier = _cursor.getString(_cursorIndexOfCustomIdentifier);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfRfiTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfRfiTitle);
            }
            final String _tmpAnsweredAt;
            if (_cursor.isNull(_cursorIndexOfAnsweredAt)) {
              _tmpAnsweredAt = null;
            } else {
              _tmpAnsweredAt = _cursor.getString(_cursorIndexOfAnsweredAt);
            }
            final String _tmpAnsweredBy;
            if (_cursor.isNull(_cursorIndexOfAnsweredBy)) {
              _tmpAnsweredBy = null;
            } else {
              _tmpAnsweredBy = _cursor.getString(_cursorIndexOfAnsweredBy);
            }
            final String _tmpRfiAssignedTo;
            if (_cursor.isNull(_cursorIndexOfRfiAssignedTo)) {
              _tmpRfiAssignedTo = null;
            } else {
              _tmpRfiAssignedTo = _cursor.getString(_cursorIndexOfRfiAssignedTo);
            }
            final String _tmpAssignedToType;
            if (_cursor.isNull(_cursorIndexOfAssignedToType)) {
              _tmpAssignedToType = null;
            } else {
              _tmpAssignedToType = _cursor.getString(_cursorIndexOfAssignedToType);
            }
            final Integer _tmpCloseVersion;
            if (_cursor.isNull(_cursorIndexOfCloseVersion)) {
              _tmpCloseVersion = null;
            } else {
              _tmpCloseVersion = _cursor.getInt(_cursorIndexOfCloseVersion);
            }
            final String _tmpClosedBy;
            if (_cursor.isNull(_cursorIndexOfClosedBy)) {
              _tmpClosedBy = null;
            } else {
              _tmpClosedBy = _cursor.getString(_cursorIndexOfClosedBy);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCoReviewers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCoReviewers);
            }
            final List<String> _tmpCoReviewers = __customTypeConverters.stringToList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDistributionList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDistributionList);
            }
            final List<String> _tmpDistributionList = __customTypeConverters.stringToList(_tmp_1);
            final String _tmpRfiDueDate;
            if (_cursor.isNull(_cursorIndexOfRfiDueDate)) {
              _tmpRfiDueDate = null;
            } else {
              _tmpRfiDueDate = _cursor.getString(_cursorIndexOfRfiDueDate);
            }
            final String _tmpGalteNor;
            if (_cursor.isNull(_cursorIndexOfGalteNor)) {
              _tmpGalteNor = null;
            } else {
              _tmpGalteNor = _cursor.getString(_cursorIndexOfGalteNor);
            }
            final String _tmpRfiLocation;
            if (_cursor.isNull(_cursorIndexOfRfiLocation)) {
              _tmpRfiLocation = null;
            } else {
              _tmpRfiLocation = _cursor.getString(_cursorIndexOfRfiLocation);
            }
            final String _tmpOfficialResponse;
            if (_cursor.isNull(_cursorIndexOfOfficialResponse)) {
              _tmpOfficialResponse = null;
            } else {
              _tmpOfficialResponse = _cursor.getString(_cursorIndexOfOfficialResponse);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpRespondedAt;
            if (_cursor.isNull(_cursorIndexOfRespondedAt)) {
              _tmpRespondedAt = null;
            } else {
              _tmpRespondedAt = _cursor.getString(_cursorIndexOfRespondedAt);
            }
            final String _tmpRespondedBy;
            if (_cursor.isNull(_cursorIndexOfRespondedBy)) {
              _tmpRespondedBy = null;
            } else {
              _tmpRespondedBy = _cursor.getString(_cursorIndexOfRespondedBy);
            }
            final Integer _tmpStartingVersion;
            if (_cursor.isNull(_cursorIndexOfStartingVersion)) {
              _tmpStartingVersion = null;
            } else {
              _tmpStartingVersion = _cursor.getInt(_cursorIndexOfStartingVersion);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSuggestedAnswer;
            if (_cursor.isNull(_cursorIndexOfSuggestedAnswer)) {
              _tmpSuggestedAnswer = null;
            } else {
              _tmpSuggestedAnswer = _cursor.getString(_cursorIndexOfSuggestedAnswer);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpSyncStatusV2;
            if (_cursor.isNull(_cursorIndexOfSyncStatusV2)) {
              _tmpSyncStatusV2 = null;
            } else {
              _tmpSyncStatusV2 = _cursor.getString(_cursorIndexOfSyncStatusV2);
            }
            final int _tmpSyncCounterV2;
            _tmpSyncCounterV2 = _cursor.getInt(_cursorIndexOfSyncCounterV2);
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final boolean _tmpCanCreateComment;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanCreateComment);
            _tmpCanCreateComment = _tmp_2 != 0;
            final boolean _tmpCanCreateAttachment;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCanCreateAttachment);
            _tmpCanCreateAttachment = _tmp_3 != 0;
            final boolean _tmpCanUpdateRfi;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanUpdateRfi);
            _tmpCanUpdateRfi = _tmp_4 != 0;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPermittedStatuses)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPermittedStatuses);
            }
            final List<PermittedStatus> _tmpPermittedStatuses = __customTypeConverters.stringToPermittedStatuses(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPermittedRfiAttributes)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPermittedRfiAttributes);
            }
            final List<RfiAttribute> _tmpPermittedRfiAttributes = __customTypeConverters.stringToRfiAttributes(_tmp_6);
            final String _tmpPushpinType;
            if (_cursor.isNull(_cursorIndexOfPushpinType)) {
              _tmpPushpinType = null;
            } else {
              _tmpPushpinType = _cursor.getString(_cursorIndexOfPushpinType);
            }
            final String _tmpPushpinExternalId;
            if (_cursor.isNull(_cursorIndexOfPushpinExternalId)) {
              _tmpPushpinExternalId = null;
            } else {
              _tmpPushpinExternalId = _cursor.getString(_cursorIndexOfPushpinExternalId);
            }
            final Integer _tmpPushpinAttributesVersion;
            if (_cursor.isNull(_cursorIndexOfPushpinAttributesVersion)) {
              _tmpPushpinAttributesVersion = null;
            } else {
              _tmpPushpinAttributesVersion = _cursor.getInt(_cursorIndexOfPushpinAttributesVersion);
            }
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPushpinLocation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPushpinLocation);
            }
            final PushpinLocation _tmpPushpinLocation = __customTypeConverters.stringToPushpinLocation(_tmp_7);
            final String _tmpPushpinViewerState;
            if (_cursor.isNull(_cursorIndexOfPushpinViewerState)) {
              _tmpPushpinViewerState = null;
            } else {
              _tmpPushpinViewerState = _cursor.getString(_cursorIndexOfPushpinViewerState);
            }
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSheetMetadata)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSheetMetadata);
            }
            final RfiSheetMetadata _tmpSheetMetadata = __customTypeConverters.stringToSheetMetadata(_tmp_8);
            final String _tmpWorkflowType;
            if (_cursor.isNull(_cursorIndexOfWorkflowType)) {
              _tmpWorkflowType = null;
            } else {
              _tmpWorkflowType = _cursor.getString(_cursorIndexOfWorkflowType);
            }
            // Entities are added in cursor order. No ORDER BY is given, so the order is whatever
            // SQLite returns.
            _result.add(new RfiV2Entity(_tmpContainerId,_tmpRfiId,_tmpCustomIdentifier,_tmpTitle,_tmpAnsweredAt,_tmpAnsweredBy,_tmpRfiAssignedTo,_tmpAssignedToType,_tmpCloseVersion,_tmpClosedBy,_tmpCoReviewers,_tmpDistributionList,_tmpRfiDueDate,_tmpGalteNor,_tmpRfiLocation,_tmpOfficialResponse,_tmpQuestion,_tmpRespondedAt,_tmpRespondedBy,_tmpStartingVersion,_tmpStatus,_tmpSuggestedAnswer,_tmpUpdatedAt,_tmpUpdatedBy,_tmpCreatedAt,_tmpCreatedBy,_tmpSyncStatusV2,_tmpSyncCounterV2,_tmpLocalId,_tmpCanCreateComment,_tmpCanCreateAttachment,_tmpCanUpdateRfi,_tmpPermittedStatuses,_tmpPermittedRfiAttributes,_tmpPushpinType,_tmpPushpinExternalId,_tmpPushpinAttributesVersion,_tmpPushpinLocation,_tmpPushpinViewerState,_tmpSheetMetadata,_tmpWorkflowType));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<RfiV2Entity> getRfi(final String localId) {
    // One argument is matched against both the server id and the temporary local id. An RFI can be
    // found before and after it receives a server id, and LIMIT 1 keeps the result to a single
    // row.
    final String _sql = "Select * From rfi_v2 where id = ? or extra_temp_local_id = ? limit 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    _argIndex = 2;
    // The same value fills the second placeholder, for the extra_temp_local_id comparison.
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    // Re-queries whenever rfi_v2 changes. When no row matches, call() returns null, which Room's
    // Rx wrapper turns into no emission for that change rather than a null item.
    return RxRoom.createObservable(__db, false, new String[] {"rfi_v2"}, new Callable<RfiV2Entity>() {
      @Override
      @NonNull
      public RfiV2Entity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfRfiId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCustomIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_identifier");
          final int _cursorIndexOfRfiTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAnsweredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_at");
          final int _cursorIndexOfAnsweredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_by");
          final int _cursorIndexOfRfiAssignedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to");
          final int _cursorIndexOfAssignedToType = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to_type");
          final int _cursorIndexOfCloseVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "close_version");
          final int _cursorIndexOfClosedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "close_by");
          final int _cursorIndexOfCoReviewers = CursorUtil.getColumnIndexOrThrow(_cursor, "co_reviewers");
          final int _cursorIndexOfDistributionList = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_list");
          final int _cursorIndexOfRfiDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfGalteNor = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_document");
          final int _cursorIndexOfRfiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfOfficialResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "official_response");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfRespondedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_at");
          final int _cursorIndexOfRespondedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_by");
          final int _cursorIndexOfStartingVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_version");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSuggestedAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "suggested_answer");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfSyncStatusV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_status");
          final int _cursorIndexOfSyncCounterV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_counter");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_temp_local_id");
          final int _cursorIndexOfCanCreateComment = CursorUtil.getColumnIndexOrThrow(_cursor, "can_create_comment");
          final int _cursorIndexOfCanCreateAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "can_create_attachment");
          final int _cursorIndexOfCanUpdateRfi = CursorUtil.getColumnIndexOrThrow(_cursor, "can_update_rfi");
          final int _cursorIndexOfPermittedStatuses = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_statuses");
          final int _cursorIndexOfPermittedRfiAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_attributes");
          final int _cursorIndexOfPushpinType = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_type");
          final int _cursorIndexOfPushpinExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_external_id");
          final int _cursorIndexOfPushpinAttributesVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_attribute_version");
          final int _cursorIndexOfPushpinLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_location");
          final int _cursorIndexOfPushpinViewerState = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_viewer_state");
          final int _cursorIndexOfSheetMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "sheet_metadata");
          final int _cursorIndexOfWorkflowType = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_type");
          final RfiV2Entity _result;
          // Only the first row is read. With LIMIT 1 there is at most one row anyway.
          if(_cursor.moveToFirst()) {
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpRfiId;
            if (_cursor.isNull(_cursorIndexOfRfiId)) {
              _tmpRfiId = null;
            } else {
              _tmpRfiId = _cursor.getString(_cursorIndexOfRfiId);
            }
            final String _tmpCustomIdentifier;
            if (_cursor.isNull(_cursorIndexOfCustomIdentifier)) {
              _tmpCustomIdentifier = null;
            } else {
              _tmpCustomIdentifier = _cursor.getString(_cursorIndexOfCustomIdentifier);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfRfiTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfRfiTitle);
            }
            final String _tmpAnsweredAt;
            if (_cursor.isNull(_cursorIndexOfAnsweredAt)) {
              _tmpAnsweredAt = null;
            } else {
              _tmpAnsweredAt = _cursor.getString(_cursorIndexOfAnsweredAt);
            }
            final String _tmpAnsweredBy;
            if (_cursor.isNull(_cursorIndexOfAnsweredBy)) {
              _tmpAnsweredBy = null;
            } else {
              _tmpAnsweredBy = _cursor.getString(_cursorIndexOfAnsweredBy);
            }
            final String _tmpRfiAssignedTo;
            if (_cursor.isNull(_cursorIndexOfRfiAssignedTo)) {
              _tmpRfiAssignedTo = null;
            } else {
              _tmpRfiAssignedTo = _cursor.getString(_cursorIndexOfRfiAssignedTo);
            }
            final String _tmpAssignedToType;
            if (_cursor.isNull(_cursorIndexOfAssignedToType)) {
              _tmpAssignedToType = null;
            } else {
              _tmpAssignedToType = _cursor.getString(_cursorIndexOfAssignedToType);
            }
            final Integer _tmpCloseVersion;
            if (_cursor.isNull(_cursorIndexOfCloseVersion)) {
              _tmpCloseVersion = null;
            } else {
              _tmpCloseVersion = _cursor.getInt(_cursorIndexOfCloseVersion);
            }
            final String _tmpClosedBy;
            if (_cursor.isNull(_cursorIndexOfClosedBy)) {
              _tmpClosedBy = null;
            } else {
              _tmpClosedBy = _cursor.getString(_cursorIndexOfClosedBy);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCoReviewers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCoReviewers);
            }
            final List<String> _tmpCoReviewers = __customTypeConverters.stringToList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDistributionList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDistributionList);
            }
            final List<String> _tmpDistributionList = __customTypeConverters.stringToList(_tmp_1);
            final String _tmpRfiDueDate;
            if (_cursor.isNull(_cursorIndexOfRfiDueDate)) {
              _tmpRfiDueDate = null;
            } else {
              _tmpRfiDueDate = _cursor.getString(_cursorIndexOfRfiDueDate);
            }
            final String _tmpGalteNor;
            if (_cursor.isNull(_cursorIndexOfGalteNor)) {
              _tmpGalteNor = null;
            } else {
              _tmpGalteNor = _cursor.getString(_cursorIndexOfGalteNor);
            }
            final String _tmpRfiLocation;
            if (_cursor.isNull(_cursorIndexOfRfiLocation)) {
              _tmpRfiLocation = null;
            } else {
              _tmpRfiLocation = _cursor.getString(_cursorIndexOfRfiLocation);
            }
            final String _tmpOfficialResponse;
            if (_cursor.isNull(_cursorIndexOfOfficialResponse)) {
              _tmpOfficialResponse = null;
            } else {
              _tmpOfficialResponse = _cursor.getString(_cursorIndexOfOfficialResponse);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpRespondedAt;
            if (_cursor.isNull(_cursorIndexOfRespondedAt)) {
              _tmpRespondedAt = null;
            } else {
              _tmpRespondedAt = _cursor.getString(_cursorIndexOfRespondedAt);
            }
            final String _tmpRespondedBy;
            if (_cursor.isNull(_cursorIndexOfRespondedBy)) {
              _tmpRespondedBy = null;
            } else {
              _tmpRespondedBy = _cursor.getString(_cursorIndexOfRespondedBy);
            }
            final Integer _tmpStartingVersion;
            if (_cursor.isNull(_cursorIndexOfStartingVersion)) {
              _tmpStartingVersion = null;
            } else {
              _tmpStartingVersion = _cursor.getInt(_cursorIndexOfStartingVersion);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSuggestedAnswer;
            if (_cursor.isNull(_cursorIndexOfSuggestedAnswer)) {
              _tmpSuggestedAnswer = null;
            } else {
              _tmpSuggestedAnswer = _cursor.getString(_cursorIndexOfSuggestedAnswer);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpSyncStatusV2;
            if (_cursor.isNull(_cursorIndexOfSyncStatusV2)) {
              _tmpSyncStatusV2 = null;
            } else {
              _tmpSyncStatusV2 = _cursor.getString(_cursorIndexOfSyncStatusV2);
            }
            final int _tmpSyncCounterV2;
            _tmpSyncCounterV2 = _cursor.getInt(_cursorIndexOfSyncCounterV2);
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final boolean _tmpCanCreateComment;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanCreateComment);
            _tmpCanCreateComment = _tmp_2 != 0;
            final boolean _tmpCanCreateAttachment;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCanCreateAttachment);
            _tmpCanCreateAttachment = _tmp_3 != 0;
            final boolean _tmpCanUpdateRfi;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanUpdateRfi);
            _tmpCanUpdateRfi = _tmp_4 != 0;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPermittedStatuses)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPermittedStatuses);
            }
            final List<PermittedStatus> _tmpPermittedStatuses = __customTypeConverters.stringToPermittedStatuses(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPermittedRfiAttributes)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPermittedRfiAttributes);
            }
            final List<RfiAttribute> _tmpPermittedRfiAttributes = __customTypeConverters.stringToRfiAttributes(_tmp_6);
            final String _tmpPushpinType;
            if (_cursor.isNull(_cursorIndexOfPushpinType)) {
              _tmpPushpinType = null;
            } else {
              _tmpPushpinType = _cursor.getString(_cursorIndexOfPushpinType);
            }
            final String _tmpPushpinExternalId;
            if (_cursor.isNull(_cursorIndexOfPushpinExternalId)) {
              _tmpPushpinExternalId = null;
            } else {
              _tmpPushpinExternalId = _cursor.getString(_cursorIndexOfPushpinExternalId);
            }
            final Integer _tmpPushpinAttributesVersion;
            if (_cursor.isNull(_cursorIndexOfPushpinAttributesVersion)) {
              _tmpPushpinAttributesVersion = null;
            } else {
              _tmpPushpinAttributesVersion = _cursor.getInt(_cursorIndexOfPushpinAttributesVersion);
            }
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPushpinLocation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPushpinLocation);
            }
            final PushpinLocation _tmpPushpinLocation = __customTypeConverters.stringToPushpinLocation(_tmp_7);
            final String _tmpPushpinViewerState;
            if (_cursor.isNull(_cursorIndexOfPushpinViewerState)) {
              _tmpPushpinViewerState = null;
            } else {
              _tmpPushpinViewerState = _cursor.getString(_cursorIndexOfPushpinViewerState);
            }
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSheetMetadata)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSheetMetadata);
            }
            final RfiSheetMetadata _tmpSheetMetadata = __customTypeConverters.stringToSheetMetadata(_tmp_8);
            final String _tmpWorkflowType;
            if (_cursor.isNull(_cursorIndexOfWorkflowType)) {
              _tmpWorkflowType = null;
            } else {
              _tmpWorkflowType = _cursor.getString(_cursorIndexOfWorkflowType);
            }
            _result = new RfiV2Entity(_tmpContainerId,_tmpRfiId,_tmpCustomIdentifier,_tmpTitle,_tmpAnsweredAt,_tmpAnsweredBy,_tmpRfiAssignedTo,_tmpAssignedToType,_tmpCloseVersion,_tmpClosedBy,_tmpCoReviewers,_tmpDistributionList,_tmpRfiDueDate,_tmpGalteNor,_tmpRfiLocation,_tmpOfficialResponse,_tmpQuestion,_tmpRespondedAt,_tmpRespondedBy,_tmpStartingVersion,_tmpStatus,_tmpSuggestedAnswer,_tmpUpdatedAt,_tmpUpdatedBy,_tmpCreatedAt,_tmpCreatedBy,_tmpSyncStatusV2,_tmpSyncCounterV2,_tmpLocalId,_tmpCanCreateComment,_tmpCanCreateAttachment,_tmpCanUpdateRfi,_tmpPermittedStatuses,_tmpPermittedRfiAttributes,_tmpPushpinType,_tmpPushpinExternalId,_tmpPushpinAttributesVersion,_tmpPushpinLocation,_tmpPushpinViewerState,_tmpSheetMetadata,_tmpWorkflowType);
          } else {
            // Null signals that no row matched the id or the temporary id.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<RfiCommentEntity>> getRfiComments(final String containerId,
      final String rfiId) {
    // Selects one RFI's comments within a container. Both filters must match.
    final String _sql = "Select * From rfi_comments Where rfi_id = ? and container_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The RFI id takes slot 1 and the container slot 2, following the SQL rather than the method's
    // parameter order, which puts the container first.
    if (rfiId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rfiId);
    }
    _argIndex = 2;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    // Subscribes to rfi_comments changes only. Edits to rfi_v2 do not re-run this query.
    return RxRoom.createObservable(__db, false, new String[] {"rfi_comments"}, new Callable<List<RfiCommentEntity>>() {
      @Override
      @NonNull
      public List<RfiCommentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRfiId = CursorUtil.getColumnIndexOrThrow(_cursor, "rfi_id");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfSyncStatusV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_status");
          final List<RfiCommentEntity> _result = new ArrayList<RfiCommentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
            }
            final String _tmpRfiId;
            if (_cursor.isNull(_cursorIndexOfRfiId)) {
              _tmpRfiId = null;
            } else {
              _tmpRfiId = _cursor.getString(_cursorIndexOfRfiId);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpSyncStatusV2;
            if (_cursor.isNull(_cursorIndexOfSyncStatusV2)) {
              _tmpSyncStatusV2 = null;
            } else {
              _tmpSyncStatusV2 = _cursor.getString(_cursorIndexOfSyncStatusV2);
            }
            // The comment constructor takes the eight columns in table order.
            _result.add(new RfiCommentEntity(_tmpContainerId,_tmpCommentId,_tmpRfiId,_tmpBody,_tmpUpdatedAt,_tmpCreatedAt,_tmpCreatedBy,_tmpSyncStatusV2));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<RfiCommentEntity> getComment(final String commentId) {
    // Looks up a comment by id alone. No LIMIT is given, so the cursor's first match is used.
    final String _sql = "Select * From rfi_comments Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (commentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentId);
    }
    return RxRoom.createObservable(__db, false, new String[] {"rfi_comments"}, new Callable<RfiCommentEntity>() {
      @Override
      @NonNull
      public RfiCommentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRfiId = CursorUtil.getColumnIndexOrThrow(_cursor, "rfi_id");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfSyncStatusV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_status");
          final RfiCommentEntity _result;
          // Any rows after the first are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
            }
            final String _tmpRfiId;
            if (_cursor.isNull(_cursorIndexOfRfiId)) {
              _tmpRfiId = null;
            } else {
              _tmpRfiId = _cursor.getString(_cursorIndexOfRfiId);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpSyncStatusV2;
            if (_cursor.isNull(_cursorIndexOfSyncStatusV2)) {
              _tmpSyncStatusV2 = null;
            } else {
              _tmpSyncStatusV2 = _cursor.getString(_cursorIndexOfSyncStatusV2);
            }
            _result = new RfiCommentEntity(_tmpContainerId,_tmpCommentId,_tmpRfiId,_tmpBody,_tmpUpdatedAt,_tmpCreatedAt,_tmpCreatedBy,_tmpSyncStatusV2);
          } else {
            // A missing comment yields null, so the Observable emits nothing until a matching row
            // appears and the table changes.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<String> getSyncToken(final String containerId, final String tableName) {
    // Reads only the token column for one container and table pair.
    final String _sql = "Select token From sync_token Where container_id = ? AND table_name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    _argIndex = 2;
    if (tableName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tableName);
    }
    // A Single must produce exactly one value or an error, so the callable throws when no usable
    // token exists.
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // The query selects one column, so index 0 is read directly without a name lookup.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          // Both cases end here: no row at all, and a row whose token is NULL. Either way the
          // Single fails with EmptyResultSetException, which callers can treat as "no sync token
          // yet".
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<String> getSyncTokenStatus(final String containerId,
      final String tableName) {
    // Same shape as getSyncToken, but it selects the sync_status column instead.
    final String _sql = "Select sync_status From sync_token Where container_id = ? AND table_name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    _argIndex = 2;
    if (tableName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tableName);
    }
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          // A missing row and a NULL status both fail the Single with EmptyResultSetException.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<RfiAttachmentEntity>> getRfiAttachments(final String containerId,
      final String rfiId, final String tempRfiId) {
    // Matches attachments saved under either the server RFI id or the temporary RFI id, within one
    // container.
    final String _sql = "Select * From rfi_attachments Where (extra_rfi_id = ? or extra_rfi_id = ?) and extra_container_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (rfiId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rfiId);
    }
    _argIndex = 2;
    // A null temporary id binds NULL, so that half of the OR never matches and only rfiId selects
    // rows.
    if (tempRfiId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tempRfiId);
    }
    _argIndex = 3;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    // Re-runs when rfi_attachments changes and always emits a list, possibly empty.
    return RxRoom.createObservable(__db, false, new String[] {"rfi_attachments"}, new Callable<List<RfiAttachmentEntity>>() {
      @Override
      @NonNull
      public List<RfiAttachmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_temp_id");
          final int _cursorIndexOfAttachmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAttachmentUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "urn");
          final int _cursorIndexOfAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAttachmentUrnType = CursorUtil.getColumnIndexOrThrow(_cursor, "urn_type");
          final int _cursorIndexOfRemoveAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "remove_attachment");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_by");
          final int _cursorIndexOfSyncStatusV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_status");
          final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_deletion_status");
          final int _cursorIndexOfRfiId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_rfi_id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_container_id");
          final List<RfiAttachmentEntity> _result = new ArrayList<RfiAttachmentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpAttachmentId;
            if (_cursor.isNull(_cursorIndexOfAttachmentId)) {
              _tmpAttachmentId = null;
            } else {
              _tmpAttachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
            }
            final String _tmpTempId;
            if (_cursor.isNull(_cursorIndexOfTempId)) {
              _tmpTempId = null;
            } else {
              _tmpTempId = _cursor.getString(_cursorIndexOfTempId);
            }
            final String _tmpAttachmentName;
            if (_cursor.isNull(_cursorIndexOfAttachmentName)) {
              _tmpAttachmentName = null;
            } else {
              _tmpAttachmentName = _cursor.getString(_cursorIndexOfAttachmentName);
            }
            final String _tmpAttachmentUrn;
            if (_cursor.isNull(_cursorIndexOfAttachmentUrn)) {
              _tmpAttachmentUrn = null;
            } else {
              _tmpAttachmentUrn = _cursor.getString(_cursorIndexOfAttachmentUrn);
            }
            final String _tmpAttachmentUrl;
            if (_cursor.isNull(_cursorIndexOfAttachmentUrl)) {
              _tmpAttachmentUrl = null;
            } else {
              _tmpAttachmentUrl = _cursor.getString(_cursorIndexOfAttachmentUrl);
            }
            final String _tmpAttachmentUrnType;
            if (_cursor.isNull(_cursorIndexOfAttachmentUrnType)) {
              _tmpAttachmentUrnType = null;
            } else {
              _tmpAttachmentUrnType = _cursor.getString(_cursorIndexOfAttachmentUrnType);
            }
            final boolean _tmpRemoveAttachment;
            final int _tmp;
            // The remove flag is decoded by a non-zero test, like the other boolean columns.
            _tmp = _cursor.getInt(_cursorIndexOfRemoveAttachment);
            _tmpRemoveAttachment = _tmp != 0;
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpDeletedBy;
            if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
              _tmpDeletedBy = null;
            } else {
              _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
            }
            final String _tmpSyncStatusV2;
            if (_cursor.isNull(_cursorIndexOfSyncStatusV2)) {
              _tmpSyncStatusV2 = null;
            } else {
              _tmpSyncStatusV2 = _cursor.getString(_cursorIndexOfSyncStatusV2);
            }
            final String _tmpDeletionStatus;
            if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
              _tmpDeletionStatus = null;
            } else {
              _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
            }
            final String _tmpRfiId;
            if (_cursor.isNull(_cursorIndexOfRfiId)) {
              _tmpRfiId = null;
            } else {
              _tmpRfiId = _cursor.getString(_cursorIndexOfRfiId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            // The attachment constructor follows the insert adapter's 16-column order.
            _result.add(new RfiAttachmentEntity(_tmpAttachmentId,_tmpTempId,_tmpAttachmentName,_tmpAttachmentUrn,_tmpAttachmentUrl,_tmpAttachmentUrnType,_tmpRemoveAttachment,_tmpUpdatedAt,_tmpCreatedAt,_tmpCreatedBy,_tmpDeletedAt,_tmpDeletedBy,_tmpSyncStatusV2,_tmpDeletionStatus,_tmpRfiId,_tmpContainerId));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<RfiAttachmentEntity> getAttachment(final String tempId) {
    // The single argument is tested against both the server id and the temporary id. Despite its
    // name, tempId also finds rows by server id.
    final String _sql = "Select * From rfi_attachments Where id = ? or extra_temp_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tempId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tempId);
    }
    _argIndex = 2;
    if (tempId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tempId);
    }
    return RxRoom.createObservable(__db, false, new String[] {"rfi_attachments"}, new Callable<RfiAttachmentEntity>() {
      @Override
      @NonNull
      public RfiAttachmentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_temp_id");
          final int _cursorIndexOfAttachmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAttachmentUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "urn");
          final int _cursorIndexOfAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAttachmentUrnType = CursorUtil.getColumnIndexOrThrow(_cursor, "urn_type");
          final int _cursorIndexOfRemoveAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "remove_attachment");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_by");
          final int _cursorIndexOfSyncStatusV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_status");
          final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_deletion_status");
          final int _cursorIndexOfRfiId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_rfi_id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_container_id");
          final RfiAttachmentEntity _result;
          // No LIMIT is given. When both columns could match, the first row the cursor returns
          // wins.
          if(_cursor.moveToFirst()) {
            final String _tmpAttachmentId;
            if (_cursor.isNull(_cursorIndexOfAttachmentId)) {
              _tmpAttachmentId = null;
            } else {
              _tmpAttachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
            }
            final String _tmpTempId;
            if (_cursor.isNull(_cursorIndexOfTempId)) {
              _tmpTempId = null;
            } else {
              _tmpTempId = _cursor.getString(_cursorIndexOfTempId);
            }
            final String _tmpAttachmentName;
            if (_cursor.isNull(_cursorIndexOfAttachmentName)) {
              _tmpAttachmentName = null;
            } else {
              _tmpAttachmentName = _cursor.getString(_cursorIndexOfAttachmentName);
            }
            final String _tmpAttachmentUrn;
            if (_cursor.isNull(_cursorIndexOfAttachmentUrn)) {
              _tmpAttachmentUrn = null;
            } else {
              _tmpAttachmentUrn = _cursor.getString(_cursorIndexOfAttachmentUrn);
            }
            final String _tmpAttachmentUrl;
            if (_cursor.isNull(_cursorIndexOfAttachmentUrl)) {
              _tmpAttachmentUrl = null;
            } else {
              _tmpAttachmentUrl = _cursor.getString(_cursorIndexOfAttachmentUrl);
            }
            final String _tmpAttachmentUrnType;
            if (_cursor.isNull(_cursorIndexOfAttachmentUrnType)) {
              _tmpAttachmentUrnType = null;
            } else {
              _tmpAttachmentUrnType = _cursor.getString(_cursorIndexOfAttachmentUrnType);
            }
            final boolean _tmpRemoveAttachment;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRemoveAttachment);
            _tmpRemoveAttachment = _tmp != 0;
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpDeletedBy;
            if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
              _tmpDeletedBy = null;
            } else {
              _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
            }
            final String _tmpSyncStatusV2;
            if (_cursor.isNull(_cursorIndexOfSyncStatusV2)) {
              _tmpSyncStatusV2 = null;
            } else {
              _tmpSyncStatusV2 = _cursor.getString(_cursorIndexOfSyncStatusV2);
            }
            final String _tmpDeletionStatus;
            if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
              _tmpDeletionStatus = null;
            } else {
              _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
            }
            final String _tmpRfiId;
            if (_cursor.isNull(_cursorIndexOfRfiId)) {
              _tmpRfiId = null;
            } else {
              _tmpRfiId = _cursor.getString(_cursorIndexOfRfiId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            _result = new RfiAttachmentEntity(_tmpAttachmentId,_tmpTempId,_tmpAttachmentName,_tmpAttachmentUrn,_tmpAttachmentUrl,_tmpAttachmentUrnType,_tmpRemoveAttachment,_tmpUpdatedAt,_tmpCreatedAt,_tmpCreatedBy,_tmpDeletedAt,_tmpDeletedBy,_tmpSyncStatusV2,_tmpDeletionStatus,_tmpRfiId,_tmpContainerId);
          } else {
            // Null when neither the id nor the temporary id matches, which results in no emission.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<RfiV2Entity> getRfiSingle(final String localId) {
    // Same lookup as getRfi, but read once through a Single, with no re-query on table changes.
    final String _sql = "Select * From rfi_v2 where id = ? or extra_temp_local_id = ? limit 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    _argIndex = 2;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    // createSingle runs the callable at subscription. A thrown exception becomes the Single's
    // error.
    return RxRoom.createSingle(new Callable<RfiV2Entity>() {
      @Override
      @Nullable
      public RfiV2Entity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfRfiId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCustomIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_identifier");
          final int _cursorIndexOfRfiTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAnsweredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_at");
          final int _cursorIndexOfAnsweredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_by");
          final int _cursorIndexOfRfiAssignedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to");
          final int _cursorIndexOfAssignedToType = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to_type");
          final int _cursorIndexOfCloseVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "close_version");
          final int _cursorIndexOfClosedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "close_by");
          final int _cursorIndexOfCoReviewers = CursorUtil.getColumnIndexOrThrow(_cursor, "co_reviewers");
          final int _cursorIndexOfDistributionList = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_list");
          final int _cursorIndexOfRfiDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfGalteNor = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_document");
          final int _cursorIndexOfRfiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfOfficialResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "official_response");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfRespondedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_at");
          final int _cursorIndexOfRespondedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_by");
          final int _cursorIndexOfStartingVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_version");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSuggestedAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "suggested_answer");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfSyncStatusV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_status");
          final int _cursorIndexOfSyncCounterV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_counter");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_temp_local_id");
          final int _cursorIndexOfCanCreateComment = CursorUtil.getColumnIndexOrThrow(_cursor, "can_create_comment");
          final int _cursorIndexOfCanCreateAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "can_create_attachment");
          final int _cursorIndexOfCanUpdateRfi = CursorUtil.getColumnIndexOrThrow(_cursor, "can_update_rfi");
          final int _cursorIndexOfPermittedStatuses = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_statuses");
          final int _cursorIndexOfPermittedRfiAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_attributes");
          final int _cursorIndexOfPushpinType = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_type");
          final int _cursorIndexOfPushpinExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_external_id");
          final int _cursorIndexOfPushpinAttributesVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_attribute_version");
          final int _cursorIndexOfPushpinLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_location");
          final int _cursorIndexOfPushpinViewerState = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_viewer_state");
          final int _cursorIndexOfSheetMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "sheet_metadata");
          final int _cursorIndexOfWorkflowType = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_type");
          final RfiV2Entity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpRfiId;
            if (_cursor.isNull(_cursorIndexOfRfiId)) {
              _tmpRfiId = null;
            } else {
              _tmpRfiId = _cursor.getString(_cursorIndexOfRfiId);
            }
            final String _tmpCustomIdentifier;
            if (_cursor.isNull(_cursorIndexOfCustomIdentifier)) {
              _tmpCustomIdentifier = null;
            } else {
              _tmpCustomIdentifier = _cursor.getString(_cursorIndexOfCustomIdentifier);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfRfiTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfRfiTitle);
            }
            final String _tmpAnsweredAt;
            if (_cursor.isNull(_cursorIndexOfAnsweredAt)) {
              _tmpAnsweredAt = null;
            } else {
              _tmpAnsweredAt = _cursor.getString(_cursorIndexOfAnsweredAt);
            }
            final String _tmpAnsweredBy;
            if (_cursor.isNull(_cursorIndexOfAnsweredBy)) {
              _tmpAnsweredBy = null;
            } else {
              _tmpAnsweredBy = _cursor.getString(_cursorIndexOfAnsweredBy);
            }
            final String _tmpRfiAssignedTo;
            if (_cursor.isNull(_cursorIndexOfRfiAssignedTo)) {
              _tmpRfiAssignedTo = null;
            } else {
              _tmpRfiAssignedTo = _cursor.getString(_cursorIndexOfRfiAssignedTo);
            }
            final String _tmpAssignedToType;
            if (_cursor.isNull(_cursorIndexOfAssignedToType)) {
              _tmpAssignedToType = null;
            } else {
              _tmpAssignedToType = _cursor.getString(_cursorIndexOfAssignedToType);
            }
            final Integer _tmpCloseVersion;
            if (_cursor.isNull(_cursorIndexOfCloseVersion)) {
              _tmpCloseVersion = null;
            } else {
              _tmpCloseVersion = _cursor.getInt(_cursorIndexOfCloseVersion);
            }
            final String _tmpClosedBy;
            if (_cursor.isNull(_cursorIndexOfClosedBy)) {
              _tmpClosedBy = null;
            } else {
              _tmpClosedBy = _cursor.getString(_cursorIndexOfClosedBy);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCoReviewers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCoReviewers);
            }
            final List<String> _tmpCoReviewers = __customTypeConverters.stringToList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDistributionList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDistributionList);
            }
            final List<String> _tmpDistributionList = __customTypeConverters.stringToList(_tmp_1);
            final String _tmpRfiDueDate;
            if (_cursor.isNull(_cursorIndexOfRfiDueDate)) {
              _tmpRfiDueDate = null;
            } else {
              _tmpRfiDueDate = _cursor.getString(_cursorIndexOfRfiDueDate);
            }
            final String _tmpGalteNor;
            if (_cursor.isNull(_cursorIndexOfGalteNor)) {
              _tmpGalteNor = null;
            } else {
              _tmpGalteNor = _cursor.getString(_cursorIndexOfGalteNor);
            }
            final String _tmpRfiLocation;
            if (_cursor.isNull(_cursorIndexOfRfiLocation)) {
              _tmpRfiLocation = null;
            } else {
              _tmpRfiLocation = _cursor.getString(_cursorIndexOfRfiLocation);
            }
            final String _tmpOfficialResponse;
            if (_cursor.isNull(_cursorIndexOfOfficialResponse)) {
              _tmpOfficialResponse = null;
            } else {
              _tmpOfficialResponse = _cursor.getString(_cursorIndexOfOfficialResponse);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpRespondedAt;
            if (_cursor.isNull(_cursorIndexOfRespondedAt)) {
              _tmpRespondedAt = null;
            } else {
              _tmpRespondedAt = _cursor.getString(_cursorIndexOfRespondedAt);
            }
            final String _tmpRespondedBy;
            if (_cursor.isNull(_cursorIndexOfRespondedBy)) {
              _tmpRespondedBy = null;
            } else {
              _tmpRespondedBy = _cursor.getString(_cursorIndexOfRespondedBy);
            }
            final Integer _tmpStartingVersion;
            if (_cursor.isNull(_cursorIndexOfStartingVersion)) {
              _tmpStartingVersion = null;
            } else {
              _tmpStartingVersion = _cursor.getInt(_cursorIndexOfStartingVersion);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSuggestedAnswer;
            if (_cursor.isNull(_cursorIndexOfSuggestedAnswer)) {
              _tmpSuggestedAnswer = null;
            } else {
              _tmpSuggestedAnswer = _cursor.getString(_cursorIndexOfSuggestedAnswer);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpSyncStatusV2;
            if (_cursor.isNull(_cursorIndexOfSyncStatusV2)) {
              _tmpSyncStatusV2 = null;
            } else {
              _tmpSyncStatusV2 = _cursor.getString(_cursorIndexOfSyncStatusV2);
            }
            final int _tmpSyncCounterV2;
            _tmpSyncCounterV2 = _cursor.getInt(_cursorIndexOfSyncCounterV2);
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final boolean _tmpCanCreateComment;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanCreateComment);
            _tmpCanCreateComment = _tmp_2 != 0;
            final boolean _tmpCanCreateAttachment;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCanCreateAttachment);
            _tmpCanCreateAttachment = _tmp_3 != 0;
            final boolean _tmpCanUpdateRfi;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanUpdateRfi);
            _tmpCanUpdateRfi = _tmp_4 != 0;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPermittedStatuses)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPermittedStatuses);
            }
            final List<PermittedStatus> _tmpPermittedStatuses = __customTypeConverters.stringToPermittedStatuses(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPermittedRfiAttributes)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPermittedRfiAttributes);
            }
            final List<RfiAttribute> _tmpPermittedRfiAttributes = __customTypeConverters.stringToRfiAttributes(_tmp_6);
            final String _tmpPushpinType;
            if (_cursor.isNull(_cursorIndexOfPushpinType)) {
              _tmpPushpinType = null;
            } else {
              _tmpPushpinType = _cursor.getString(_cursorIndexOfPushpinType);
            }
            final String _tmpPushpinExternalId;
            if (_cursor.isNull(_cursorIndexOfPushpinExternalId)) {
              _tmpPushpinExternalId = null;
            } else {
              _tmpPushpinExternalId = _cursor.getString(_cursorIndexOfPushpinExternalId);
            }
            final Integer _tmpPushpinAttributesVersion;
            if (_cursor.isNull(_cursorIndexOfPushpinAttributesVersion)) {
              _tmpPushpinAttributesVersion = null;
            } else {
              _tmpPushpinAttributesVersion = _cursor.getInt(_cursorIndexOfPushpinAttributesVersion);
            }
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPushpinLocation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPushpinLocation);
            }
            final PushpinLocation _tmpPushpinLocation = __customTypeConverters.stringToPushpinLocation(_tmp_7);
            final String _tmpPushpinViewerState;
            if (_cursor.isNull(_cursorIndexOfPushpinViewerState)) {
              _tmpPushpinViewerState = null;
            } else {
              _tmpPushpinViewerState = _cursor.getString(_cursorIndexOfPushpinViewerState);
            }
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSheetMetadata)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSheetMetadata);
            }
            final RfiSheetMetadata _tmpSheetMetadata = __customTypeConverters.stringToSheetMetadata(_tmp_8);
            final String _tmpWorkflowType;
            if (_cursor.isNull(_cursorIndexOfWorkflowType)) {
              _tmpWorkflowType = null;
            } else {
              _tmpWorkflowType = _cursor.getString(_cursorIndexOfWorkflowType);
            }
            _result = new RfiV2Entity(_tmpContainerId,_tmpRfiId,_tmpCustomIdentifier,_tmpTitle,_tmpAnsweredAt,_tmpAnsweredBy,_tmpRfiAssignedTo,_tmpAssignedToType,_tmpCloseVersion,_tmpClosedBy,_tmpCoReviewers,_tmpDistributionList,_tmpRfiDueDate,_tmpGalteNor,_tmpRfiLocation,_tmpOfficialResponse,_tmpQuestion,_tmpRespondedAt,_tmpRespondedBy,_tmpStartingVersion,_tmpStatus,_tmpSuggestedAnswer,_tmpUpdatedAt,_tmpUpdatedBy,_tmpCreatedAt,_tmpCreatedBy,_tmpSyncStatusV2,_tmpSyncCounterV2,_tmpLocalId,_tmpCanCreateComment,_tmpCanCreateAttachment,_tmpCanUpdateRfi,_tmpPermittedStatuses,_tmpPermittedRfiAttributes,_tmpPushpinType,_tmpPushpinExternalId,_tmpPushpinAttributesVersion,_tmpPushpinLocation,_tmpPushpinViewerState,_tmpSheetMetadata,_tmpWorkflowType);
          } else {
            _result = null;
          }
          // A Single cannot carry null, so a missing RFI fails with EmptyResultSetException, where
          // getRfi would only stay silent.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<RfiV2Entity> getRfiWithTempId(final String tempId) {
    // Matches only the temporary local id. Once an RFI is stored with extra_temp_local_id NULL,
    // this query no longer finds it.
    final String _sql = "Select * From rfi_v2 where extra_temp_local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tempId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tempId);
    }
    return RxRoom.createObservable(__db, false, new String[] {"rfi_v2"}, new Callable<RfiV2Entity>() {
      @Override
      @NonNull
      public RfiV2Entity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfRfiId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCustomIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_identifier");
          final int _cursorIndexOfRfiTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAnsweredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_at");
          final int _cursorIndexOfAnsweredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_by");
          final int _cursorIndexOfRfiAssignedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to");
          final int _cursorIndexOfAssignedToType = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to_type");
          final int _cursorIndexOfCloseVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "close_version");
          final int _cursorIndexOfClosedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "close_by");
          final int _cursorIndexOfCoReviewers = CursorUtil.getColumnIndexOrThrow(_cursor, "co_reviewers");
          final int _cursorIndexOfDistributionList = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_list");
          final int _cursorIndexOfRfiDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfGalteNor = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_document");
          final int _cursorIndexOfRfiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfOfficialResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "official_response");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfRespondedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_at");
          final int _cursorIndexOfRespondedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_by");
          final int _cursorIndexOfStartingVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_version");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSuggestedAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "suggested_answer");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfSyncStatusV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_status");
          final int _cursorIndexOfSyncCounterV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_counter");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_temp_local_id");
          final int _cursorIndexOfCanCreateComment = CursorUtil.getColumnIndexOrThrow(_cursor, "can_create_comment");
          final int _cursorIndexOfCanCreateAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "can_create_attachment");
          final int _cursorIndexOfCanUpdateRfi = CursorUtil.getColumnIndexOrThrow(_cursor, "can_update_rfi");
          final int _cursorIndexOfPermittedStatuses = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_statuses");
          final int _cursorIndexOfPermittedRfiAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_attributes");
          final int _cursorIndexOfPushpinType = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_type");
          final int _cursorIndexOfPushpinExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_external_id");
          final int _cursorIndexOfPushpinAttributesVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_attribute_version");
          final int _cursorIndexOfPushpinLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_location");
          final int _cursorIndexOfPushpinViewerState = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_viewer_state");
          final int _cursorIndexOfSheetMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "sheet_metadata");
          final int _cursorIndexOfWorkflowType = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_type");
          final RfiV2Entity _result;
          // The first matching row is used, since the query has no LIMIT.
          if(_cursor.moveToFirst()) {
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpRfiId;
            if (_cursor.isNull(_cursorIndexOfRfiId)) {
              _tmpRfiId = null;
            } else {
              _tmpRfiId = _cursor.getString(_cursorIndexOfRfiId);
            }
            final String _tmpCustomIdentifier;
            if (_cursor.isNull(_cursorIndexOfCustomIdentifier)) {
              _tmpCustomIdentifier = null;
            } else {
              _tmpCustomIdentifier = _cursor.getString(_cursorIndexOfCustomIdentifier);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfRfiTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfRfiTitle);
            }
            final String _tmpAnsweredAt;
            if (_cursor.isNull(_cursorIndexOfAnsweredAt)) {
              _tmpAnsweredAt = null;
            } else {
              _tmpAnsweredAt = _cursor.getString(_cursorIndexOfAnsweredAt);
            }
            final String _tmpAnsweredBy;
            if (_cursor.isNull(_cursorIndexOfAnsweredBy)) {
              _tmpAnsweredBy = null;
            } else {
              _tmpAnsweredBy = _cursor.getString(_cursorIndexOfAnsweredBy);
            }
            final String _tmpRfiAssignedTo;
            if (_cursor.isNull(_cursorIndexOfRfiAssignedTo)) {
              _tmpRfiAssignedTo = null;
            } else {
              _tmpRfiAssignedTo = _cursor.getString(_cursorIndexOfRfiAssignedTo);
            }
            final String _tmpAssignedToType;
            if (_cursor.isNull(_cursorIndexOfAssignedToType)) {
              _tmpAssignedToType = null;
            } else {
              _tmpAssignedToType = _cursor.getString(_cursorIndexOfAssignedToType);
            }
            final Integer _tmpCloseVersion;
            if (_cursor.isNull(_cursorIndexOfCloseVersion)) {
              _tmpCloseVersion = null;
            } else {
              _tmpCloseVersion = _cursor.getInt(_cursorIndexOfCloseVersion);
            }
            final String _tmpClosedBy;
            if (_cursor.isNull(_cursorIndexOfClosedBy)) {
              _tmpClosedBy = null;
            } else {
              _tmpClosedBy = _cursor.getString(_cursorIndexOfClosedBy);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCoReviewers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCoReviewers);
            }
            final List<String> _tmpCoReviewers = __customTypeConverters.stringToList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDistributionList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDistributionList);
            }
            final List<String> _tmpDistributionList = __customTypeConverters.stringToList(_tmp_1);
            final String _tmpRfiDueDate;
            if (_cursor.isNull(_cursorIndexOfRfiDueDate)) {
              _tmpRfiDueDate = null;
            } else {
              _tmpRfiDueDate = _cursor.getString(_cursorIndexOfRfiDueDate);
            }
            final String _tmpGalteNor;
            if (_cursor.isNull(_cursorIndexOfGalteNor)) {
              _tmpGalteNor = null;
            } else {
              _tmpGalteNor = _cursor.getString(_cursorIndexOfGalteNor);
            }
            final String _tmpRfiLocation;
            if (_cursor.isNull(_cursorIndexOfRfiLocation)) {
              _tmpRfiLocation = null;
            } else {
              _tmpRfiLocation = _cursor.getString(_cursorIndexOfRfiLocation);
            }
            final String _tmpOfficialResponse;
            if (_cursor.isNull(_cursorIndexOfOfficialResponse)) {
              _tmpOfficialResponse = null;
            } else {
              _tmpOfficialResponse = _cursor.getString(_cursorIndexOfOfficialResponse);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpRespondedAt;
            if (_cursor.isNull(_cursorIndexOfRespondedAt)) {
              _tmpRespondedAt = null;
            } else {
              _tmpRespondedAt = _cursor.getString(_cursorIndexOfRespondedAt);
            }
            final String _tmpRespondedBy;
            if (_cursor.isNull(_cursorIndexOfRespondedBy)) {
              _tmpRespondedBy = null;
            } else {
              _tmpRespondedBy = _cursor.getString(_cursorIndexOfRespondedBy);
            }
            final Integer _tmpStartingVersion;
            if (_cursor.isNull(_cursorIndexOfStartingVersion)) {
              _tmpStartingVersion = null;
            } else {
              _tmpStartingVersion = _cursor.getInt(_cursorIndexOfStartingVersion);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSuggestedAnswer;
            if (_cursor.isNull(_cursorIndexOfSuggestedAnswer)) {
              _tmpSuggestedAnswer = null;
            } else {
              _tmpSuggestedAnswer = _cursor.getString(_cursorIndexOfSuggestedAnswer);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpSyncStatusV2;
            if (_cursor.isNull(_cursorIndexOfSyncStatusV2)) {
              _tmpSyncStatusV2 = null;
            } else {
              _tmpSyncStatusV2 = _cursor.getString(_cursorIndexOfSyncStatusV2);
            }
            final int _tmpSyncCounterV2;
            _tmpSyncCounterV2 = _cursor.getInt(_cursorIndexOfSyncCounterV2);
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final boolean _tmpCanCreateComment;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanCreateComment);
            _tmpCanCreateComment = _tmp_2 != 0;
            final boolean _tmpCanCreateAttachment;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCanCreateAttachment);
            _tmpCanCreateAttachment = _tmp_3 != 0;
            final boolean _tmpCanUpdateRfi;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanUpdateRfi);
            _tmpCanUpdateRfi = _tmp_4 != 0;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPermittedStatuses)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPermittedStatuses);
            }
            final List<PermittedStatus> _tmpPermittedStatuses = __customTypeConverters.stringToPermittedStatuses(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPermittedRfiAttributes)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPermittedRfiAttributes);
            }
            final List<RfiAttribute> _tmpPermittedRfiAttributes = __customTypeConverters.stringToRfiAttributes(_tmp_6);
            final String _tmpPushpinType;
            if (_cursor.isNull(_cursorIndexOfPushpinType)) {
              _tmpPushpinType = null;
            } else {
              _tmpPushpinType = _cursor.getString(_cursorIndexOfPushpinType);
            }
            final String _tmpPushpinExternalId;
            if (_cursor.isNull(_cursorIndexOfPushpinExternalId)) {
              _tmpPushpinExternalId = null;
            } else {
              _tmpPushpinExternalId = _cursor.getString(_cursorIndexOfPushpinExternalId);
            }
            final Integer _tmpPushpinAttributesVersion;
            if (_cursor.isNull(_cursorIndexOfPushpinAttributesVersion)) {
              _tmpPushpinAttributesVersion = null;
            } else {
              _tmpPushpinAttributesVersion = _cursor.getInt(_cursorIndexOfPushpinAttributesVersion);
            }
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPushpinLocation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPushpinLocation);
            }
            final PushpinLocation _tmpPushpinLocation = __customTypeConverters.stringToPushpinLocation(_tmp_7);
            final String _tmpPushpinViewerState;
            if (_cursor.isNull(_cursorIndexOfPushpinViewerState)) {
              _tmpPushpinViewerState = null;
            } else {
              _tmpPushpinViewerState = _cursor.getString(_cursorIndexOfPushpinViewerState);
            }
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSheetMetadata)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSheetMetadata);
            }
            final RfiSheetMetadata _tmpSheetMetadata = __customTypeConverters.stringToSheetMetadata(_tmp_8);
            final String _tmpWorkflowType;
            if (_cursor.isNull(_cursorIndexOfWorkflowType)) {
              _tmpWorkflowType = null;
            } else {
              _tmpWorkflowType = _cursor.getString(_cursorIndexOfWorkflowType);
            }
            _result = new RfiV2Entity(_tmpContainerId,_tmpRfiId,_tmpCustomIdentifier,_tmpTitle,_tmpAnsweredAt,_tmpAnsweredBy,_tmpRfiAssignedTo,_tmpAssignedToType,_tmpCloseVersion,_tmpClosedBy,_tmpCoReviewers,_tmpDistributionList,_tmpRfiDueDate,_tmpGalteNor,_tmpRfiLocation,_tmpOfficialResponse,_tmpQuestion,_tmpRespondedAt,_tmpRespondedBy,_tmpStartingVersion,_tmpStatus,_tmpSuggestedAnswer,_tmpUpdatedAt,_tmpUpdatedBy,_tmpCreatedAt,_tmpCreatedBy,_tmpSyncStatusV2,_tmpSyncCounterV2,_tmpLocalId,_tmpCanCreateComment,_tmpCanCreateAttachment,_tmpCanUpdateRfi,_tmpPermittedStatuses,_tmpPermittedRfiAttributes,_tmpPushpinType,_tmpPushpinExternalId,_tmpPushpinAttributesVersion,_tmpPushpinLocation,_tmpPushpinViewerState,_tmpSheetMetadata,_tmpWorkflowType);
          } else {
            // Null when no row has this temporary id.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<RfiV2Entity>> getRfisForFileUrn(final String urn) {
    // Finds the RFIs whose linked_document equals the given URN, the column written from
    // getGalteNor.
    final String _sql = "Select * From rfi_v2 Where linked_document = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (urn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, urn);
    }
    // Re-emits the list on each rfi_v2 change, so links added or removed for the document appear
    // without a new subscription.
    return RxRoom.createObservable(__db, false, new String[] {"rfi_v2"}, new Callable<List<RfiV2Entity>>() {
      @Override
      @NonNull
      public List<RfiV2Entity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfRfiId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCustomIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_identifier");
          final int _cursorIndexOfRfiTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAnsweredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_at");
          final int _cursorIndexOfAnsweredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_by");
          final int _cursorIndexOfRfiAssignedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to");
          final int _cursorIndexOfAssignedToType = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to_type");
          final int _cursorIndexOfCloseVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "close_version");
          final int _cursorIndexOfClosedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "close_by");
          final int _cursorIndexOfCoReviewers = CursorUtil.getColumnIndexOrThrow(_cursor, "co_reviewers");
          final int _cursorIndexOfDistributionList = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_list");
          final int _cursorIndexOfRfiDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfGalteNor = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_document");
          final int _cursorIndexOfRfiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfOfficialResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "official_response");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfRespondedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_at");
          final int _cursorIndexOfRespondedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_by");
          final int _cursorIndexOfStartingVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_version");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSuggestedAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "suggested_answer");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfSyncStatusV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_status");
          final int _cursorIndexOfSyncCounterV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_counter");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_temp_local_id");
          final int _cursorIndexOfCanCreateComment = CursorUtil.getColumnIndexOrThrow(_cursor, "can_create_comment");
          final int _cursorIndexOfCanCreateAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "can_create_attachment");
          final int _cursorIndexOfCanUpdateRfi = CursorUtil.getColumnIndexOrThrow(_cursor, "can_update_rfi");
          final int _cursorIndexOfPermittedStatuses = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_statuses");
          final int _cursorIndexOfPermittedRfiAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_attributes");
          final int _cursorIndexOfPushpinType = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_type");
          final int _cursorIndexOfPushpinExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_external_id");
          final int _cursorIndexOfPushpinAttributesVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_attribute_version");
          final int _cursorIndexOfPushpinLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_location");
          final int _cursorIndexOfPushpinViewerState = CursorUtil.getColumnIndexOrThrow(_cursor, "pushpin_viewer_state");
          final int _cursorIndexOfSheetMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "sheet_metadata");
          final int _cursorIndexOfWorkflowType = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_type");
          // A document with no linked RFIs yields an empty list.
          final List<RfiV2Entity> _result = new ArrayList<RfiV2Entity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpRfiId;
            if (_cursor.isNull(_cursorIndexOfRfiId)) {
              _tmpRfiId = null;
            } else {
              _tmpRfiId = _cursor.getString(_cursorIndexOfRfiId);
            }
            final String _tmpCustomIdentifier;
            if (_cursor.isNull(_cursorIndexOfCustomIdentifier)) {
              _tmpCustomIdentifier = null;
            } else {
              _tmpCustomIdentifier = _cursor.getString(_cursorIndexOfCustomIdentifier);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfRfiTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfRfiTitle);
            }
            final String _tmpAnsweredAt;
            if (_cursor.isNull(_cursorIndexOfAnsweredAt)) {
              _tmpAnsweredAt = null;
            } else {
              _tmpAnsweredAt = _cursor.getString(_cursorIndexOfAnsweredAt);
            }
            final String _tmpAnsweredBy;
            if (_cursor.isNull(_cursorIndexOfAnsweredBy)) {
              _tmpAnsweredBy = null;
            } else {
              _tmpAnsweredBy = _cursor.getString(_cursorIndexOfAnsweredBy);
            }
            final String _tmpRfiAssignedTo;
            if (_cursor.isNull(_cursorIndexOfRfiAssignedTo)) {
              _tmpRfiAssignedTo = null;
            } else {
              _tmpRfiAssignedTo = _cursor.getString(_cursorIndexOfRfiAssignedTo);
            }
            final String _tmpAssignedToType;
            if (_cursor.isNull(_cursorIndexOfAssignedToType)) {
              _tmpAssignedToType = null;
            } else {
              _tmpAssignedToType = _cursor.getString(_cursorIndexOfAssignedToType);
            }
            final Integer _tmpCloseVersion;
            if (_cursor.isNull(_cursorIndexOfCloseVersion)) {
              _tmpCloseVersion = null;
            } else {
              _tmpCloseVersion = _cursor.getInt(_cursorIndexOfCloseVersion);
            }
            final String _tmpClosedBy;
            if (_cursor.isNull(_cursorIndexOfClosedBy)) {
              _tmpClosedBy = null;
            } else {
              _tmpClosedBy = _cursor.getString(_cursorIndexOfClosedBy);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCoReviewers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCoReviewers);
            }
            final List<String> _tmpCoReviewers = __customTypeConverters.stringToList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDistributionList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDistributionList);
            }
            final List<String> _tmpDistributionList = __customTypeConverters.stringToList(_tmp_1);
            final String _tmpRfiDueDate;
            if (_cursor.isNull(_cursorIndexOfRfiDueDate)) {
              _tmpRfiDueDate = null;
            } else {
              _tmpRfiDueDate = _cursor.getString(_cursorIndexOfRfiDueDate);
            }
            final String _tmpGalteNor;
            if (_cursor.isNull(_cursorIndexOfGalteNor)) {
              _tmpGalteNor = null;
            } else {
              _tmpGalteNor = _cursor.getString(_cursorIndexOfGalteNor);
            }
            final String _tmpRfiLocation;
            if (_cursor.isNull(_cursorIndexOfRfiLocation)) {
              _tmpRfiLocation = null;
            } else {
              _tmpRfiLocation = _cursor.getString(_cursorIndexOfRfiLocation);
            }
            final String _tmpOfficialResponse;
            if (_cursor.isNull(_cursorIndexOfOfficialResponse)) {
              _tmpOfficialResponse = null;
            } else {
              _tmpOfficialResponse = _cursor.getString(_cursorIndexOfOfficialResponse);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpRespondedAt;
            if (_cursor.isNull(_cursorIndexOfRespondedAt)) {
              _tmpRespondedAt = null;
            } else {
              _tmpRespondedAt = _cursor.getString(_cursorIndexOfRespondedAt);
            }
            final String _tmpRespondedBy;
            if (_cursor.isNull(_cursorIndexOfRespondedBy)) {
              _tmpRespondedBy = null;
            } else {
              _tmpRespondedBy = _cursor.getString(_cursorIndexOfRespondedBy);
            }
            final Integer _tmpStartingVersion;
            if (_cursor.isNull(_cursorIndexOfStartingVersion)) {
              _tmpStartingVersion = null;
            } else {
              _tmpStartingVersion = _cursor.getInt(_cursorIndexOfStartingVersion);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSuggestedAnswer;
            if (_cursor.isNull(_cursorIndexOfSuggestedAnswer)) {
              _tmpSuggestedAnswer = null;
            } else {
              _tmpSuggestedAnswer = _cursor.getString(_cursorIndexOfSuggestedAnswer);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpSyncStatusV2;
            if (_cursor.isNull(_cursorIndexOfSyncStatusV2)) {
              _tmpSyncStatusV2 = null;
            } else {
              _tmpSyncStatusV2 = _cursor.getString(_cursorIndexOfSyncStatusV2);
            }
            final int _tmpSyncCounterV2;
            _tmpSyncCounterV2 = _cursor.getInt(_cursorIndexOfSyncCounterV2);
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final boolean _tmpCanCreateComment;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanCreateComment);
            _tmpCanCreateComment = _tmp_2 != 0;
            final boolean _tmpCanCreateAttachment;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCanCreateAttachment);
            _tmpCanCreateAttachment = _tmp_3 != 0;
            final boolean _tmpCanUpdateRfi;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanUpdateRfi);
            _tmpCanUpdateRfi = _tmp_4 != 0;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPermittedStatuses)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPermittedStatuses);
            }
            final List<PermittedStatus> _tmpPermittedStatuses = __customTypeConverters.stringToPermittedStatuses(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPermittedRfiAttributes)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPermittedRfiAttributes);
            }
            final List<RfiAttribute> _tmpPermittedRfiAttributes = __customTypeConverters.stringToRfiAttributes(_tmp_6);
            final String _tmpPushpinType;
            if (_cursor.isNull(_cursorIndexOfPushpinType)) {
              _tmpPushpinType = null;
            } else {
              _tmpPushpinType = _cursor.getString(_cursorIndexOfPushpinType);
            }
            final String _tmpPushpinExternalId;
            if (_cursor.isNull(_cursorIndexOfPushpinExternalId)) {
              _tmpPushpinExternalId = null;
            } else {
              _tmpPushpinExternalId = _cursor.getString(_cursorIndexOfPushpinExternalId);
            }
            final Integer _tmpPushpinAttributesVersion;
            if (_cursor.isNull(_cursorIndexOfPushpinAttributesVersion)) {
              _tmpPushpinAttributesVersion = null;
            } else {
              _tmpPushpinAttributesVersion = _cursor.getInt(_cursorIndexOfPushpinAttributesVersion);
            }
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPushpinLocation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPushpinLocation);
            }
            final PushpinLocation _tmpPushpinLocation = __customTypeConverters.stringToPushpinLocation(_tmp_7);
            final String _tmpPushpinViewerState;
            if (_cursor.isNull(_cursorIndexOfPushpinViewerState)) {
              _tmpPushpinViewerState = null;
            } else {
              _tmpPushpinViewerState = _cursor.getString(_cursorIndexOfPushpinViewerState);
            }
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSheetMetadata)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSheetMetadata);
            }
            final RfiSheetMetadata _tmpSheetMetadata = __customTypeConverters.stringToSheetMetadata(_tmp_8);
            final String _tmpWorkflowType;
            if (_cursor.isNull(_cursorIndexOfWorkflowType)) {
              _tmpWorkflowType = null;
            } else {
              _tmpWorkflowType = _cursor.getString(_cursorIndexOfWorkflowType);
            }
            // Each matching RFI is mapped with the same full column set as the other RFI readers.
            _result.add(new RfiV2Entity(_tmpContainerId,_tmpRfiId,_tmpCustomIdentifier,_tmpTitle,_tmpAnsweredAt,_tmpAnsweredBy,_tmpRfiAssignedTo,_tmpAssignedToType,_tmpCloseVersion,_tmpClosedBy,_tmpCoReviewers,_tmpDistributionList,_tmpRfiDueDate,_tmpGalteNor,_tmpRfiLocation,_tmpOfficialResponse,_tmpQuestion,_tmpRespondedAt,_tmpRespondedBy,_tmpStartingVersion,_tmpStatus,_tmpSuggestedAnswer,_tmpUpdatedAt,_tmpUpdatedBy,_tmpCreatedAt,_tmpCreatedBy,_tmpSyncStatusV2,_tmpSyncCounterV2,_tmpLocalId,_tmpCanCreateComment,_tmpCanCreateAttachment,_tmpCanUpdateRfi,_tmpPermittedStatuses,_tmpPermittedRfiAttributes,_tmpPushpinType,_tmpPushpinExternalId,_tmpPushpinAttributesVersion,_tmpPushpinLocation,_tmpPushpinViewerState,_tmpSheetMetadata,_tmpWorkflowType));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<UsersMeEntity> getPermissions(final String projectId) {
    // Reads the stored permission row for one project.
    final String _sql = "Select * From user_me_permission Where project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Maybe.fromCallable completes without a value when the callable returns null, so a project
    // without stored permissions gives an empty Maybe and no error.
    return Maybe.fromCallable(new Callable<UsersMeEntity>() {
      @Override
      @Nullable
      public UsersMeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfCanCreateRfi = CursorUtil.getColumnIndexOrThrow(_cursor, "can_create_rfi");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
          final int _cursorIndexOfWorkflowType = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_type");
          final int _cursorIndexOfWorkflowRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_role");
          final int _cursorIndexOfPermittedStatuses = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_statuses");
          final int _cursorIndexOfVirtualFolderUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_folder");
          final UsersMeEntity _result;
          // Only the first row is mapped. Extra rows for the same project, if any, are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            final boolean _tmpCanCreateRfi;
            final int _tmp;
            // The create flag comes back true for any non-zero stored value.
            _tmp = _cursor.getInt(_cursorIndexOfCanCreateRfi);
            _tmpCanCreateRfi = _tmp != 0;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpUserRole;
            if (_cursor.isNull(_cursorIndexOfUserRole)) {
              _tmpUserRole = null;
            } else {
              _tmpUserRole = _cursor.getString(_cursorIndexOfUserRole);
            }
            // Converts the stored role text back into the role type. The converter receives null
            // when the column is NULL.
            final RfiUserRole _tmpUserRoleConverted = __customTypeConverters.stringToUserRole(_tmpUserRole);
            final String _tmpWorkflowType;
            if (_cursor.isNull(_cursorIndexOfWorkflowType)) {
              _tmpWorkflowType = null;
            } else {
              _tmpWorkflowType = _cursor.getString(_cursorIndexOfWorkflowType);
            }
            final RfiWorkflowType _tmpWorkflowType_1 = __customTypeConverters.stringToWorkflowType(_tmpWorkflowType);
            final String _tmpWorkflowRoles;
            if (_cursor.isNull(_cursorIndexOfWorkflowRoles)) {
              _tmpWorkflowRoles = null;
            } else {
              _tmpWorkflowRoles = _cursor.getString(_cursorIndexOfWorkflowRoles);
            }
            // Reverses the two-step write: the stored text becomes a string list, then the list
            // becomes workflow role values.
            final List<String> _tmp_1 = __customTypeConverters.stringToList(_tmpWorkflowRoles);
            final List<RfiWorkflowRoles> _tmpWorkflowRoles_1 = __customTypeConverters.stringsToWorkflowRoles(_tmp_1);
            final String _tmpPermittedStatuses;
            if (_cursor.isNull(_cursorIndexOfPermittedStatuses)) {
              _tmpPermittedStatuses = null;
            } else {
              _tmpPermittedStatuses = _cursor.getString(_cursorIndexOfPermittedStatuses);
            }
            final List<PermittedStatus> _tmpPermittedStatuses_1 = __customTypeConverters.stringToPermittedStatuses(_tmpPermittedStatuses);
            final String _tmpVirtualFolderUrn;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderUrn)) {
              _tmpVirtualFolderUrn = null;
            } else {
              _tmpVirtualFolderUrn = _cursor.getString(_cursorIndexOfVirtualFolderUrn);
            }
            // Arguments follow the nine columns of the permission insert, with the converted role,
            // workflow type, roles and statuses in place of their raw text.
            _result = new UsersMeEntity(_tmpProjectId,_tmpCanCreateRfi,_tmpUserId,_tmpUserName,_tmpUserRoleConverted,_tmpWorkflowType_1,_tmpWorkflowRoles_1,_tmpPermittedStatuses_1,_tmpVirtualFolderUrn);
          } else {
            // No row for the project gives null, and the Maybe then completes empty.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object once the callable is garbage-collected, which can be
        // well after the Maybe has finished.
        _statement.release();
      }
    });
  }
}
