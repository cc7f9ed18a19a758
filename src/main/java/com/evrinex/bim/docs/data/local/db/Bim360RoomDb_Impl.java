/*
 * Implements the app's Room database. It lays out a fixed SQLite schema of 37 tables, checks an
 * existing file against that schema, and hands out one lazily built DAO object per DAO type.
 * createOpenHelper wraps a RoomOpenHelper delegate whose createAllTables, dropAllTables and
 * onValidateSchema each walk the same 37 tables, so a table change has to be made in all three and
 * also in clearAllTables and createInvalidationTracker. onOpen turns on foreign keys and starts
 * the invalidation tracker before user callbacks run. The 29 DAO getters all use this object as
 * their lock, and getRequiredTypeConverters lists the converters each DAO implementation needs.
 */
package com.evrinex.bim.docs.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.actionqueue.ActionQueueInspectionDao;
import app.actionqueue.ActionQueueInspectionDao_Impl;

import com.evrinex.bim.docs.data.model.auth.ValidationTokenDao;
import com.evrinex.bim.docs.data.model.auth.ValidationTokenDao_Impl;
import com.evrinex.bim.docs.data.model.calibration.CalibrationDataDao;
import com.evrinex.bim.docs.data.model.calibration.CalibrationDataDao_Impl;
import com.evrinex.bim.docs.data.model.checklist.ChecklistDocAttachmentDao;
import com.evrinex.bim.docs.data.model.checklist.ChecklistDocAttachmentDao_Impl;
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataDao;
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataDao_Impl;
import com.evrinex.bim.docs.data.model.checklist.ChecklistOfflineIssuesDao;
import com.evrinex.bim.docs.data.model.checklist.ChecklistOfflineIssuesDao_Impl;
import com.evrinex.bim.docs.data.model.checklist.largechecklists.dbentity.ChecklistSyncFilesDao;
import com.evrinex.bim.docs.data.model.checklist.largechecklists.dbentity.ChecklistSyncFilesDao_Impl;
import com.evrinex.bim.docs.data.model.checklist.largechecklists.dbentity.ChecklistSyncInstanceDao;
import com.evrinex.bim.docs.data.model.checklist.largechecklists.dbentity.ChecklistSyncInstanceDao_Impl;
import com.evrinex.bim.docs.data.model.checklist.largechecklists.downloadentity.ChecklistDownloadInstanceDao;
import com.evrinex.bim.docs.data.model.checklist.largechecklists.downloadentity.ChecklistDownloadInstanceDao_Impl;
import com.evrinex.bim.docs.data.model.milelio.MileLioInstanceSyncDao;
import com.evrinex.bim.docs.data.model.milelio.MileLioInstanceSyncDao_Impl;
import com.evrinex.bim.docs.data.model.milelio.MileLioSyncFilesDao;
import com.evrinex.bim.docs.data.model.milelio.MileLioSyncFilesDao_Impl;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentDao;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentDao_Impl;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDao;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDao_Impl;
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateCategoryDao;
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateCategoryDao_Impl;
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateDao;
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateDao_Impl;
import com.evrinex.bim.docs.data.model.issue.entity.requiredattributes.RequiredAttributesDao;
import com.evrinex.bim.docs.data.model.issue.entity.requiredattributes.RequiredAttributesDao_Impl;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCauseDao;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCauseDao_Impl;
import com.evrinex.bim.docs.data.model.location2d.Location2DDao;
import com.evrinex.bim.docs.data.model.location2d.Location2DDao_Impl;
import com.evrinex.bim.docs.data.model.migration.MigrationAppVersionDao;
import com.evrinex.bim.docs.data.model.migration.MigrationAppVersionDao_Impl;
import com.evrinex.bim.docs.data.model.oss.OssFileDownloadRecordDao;
import com.evrinex.bim.docs.data.model.oss.OssFileDownloadRecordDao_Impl;
import com.evrinex.bim.docs.data.model.project.ProjectSyncDao;
import com.evrinex.bim.docs.data.model.project.ProjectSyncDao_Impl;
import com.evrinex.bim.docs.data.model.storage.set.SetDao;
import com.evrinex.bim.docs.data.model.storage.set.SetDao_Impl;
import com.evrinex.bim.docs.data.model.selranex.SelranexDao;
import com.evrinex.bim.docs.data.model.selranex.SelranexDao_Impl;
import com.evrinex.bim.docs.data.model.selranex.SelranexItemAttachmentDao;
import com.evrinex.bim.docs.data.model.selranex.SelranexItemAttachmentDao_Impl;
import com.evrinex.bim.docs.data.model.selranex.SelranexMetadataDao;
import com.evrinex.bim.docs.data.model.selranex.SelranexMetadataDao_Impl;
import com.evrinex.bim.docs.data.model.selranex.SelranexSpecDao;
import com.evrinex.bim.docs.data.model.selranex.SelranexSpecDao_Impl;
import com.evrinex.bim.docs.data.model.selranex.SubmittalsUserDao;
import com.evrinex.bim.docs.data.model.selranex.SubmittalsUserDao_Impl;
import com.evrinex.bim.docs.data.model.sync.SyncTimeStampDao;
import com.evrinex.bim.docs.data.model.sync.SyncTimeStampDao_Impl;
import com.evrinex.rfi.model.entity.RfiV2Dao;
import com.evrinex.rfi.model.entity.RfiV2Dao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class. It supplies the open helper, the invalidation tracker, table clearing,
 * converter and auto-migration requirements, and one getter per DAO. A single instance owns every
 * DAO object it creates, and each of those objects is built with a reference back to this
 * instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Bim360RoomDb_Impl extends Bim360RoomDb {
  // Cached DAO implementation, null until getSetDao first runs. It is volatile so the getter's
  // unsynchronized fast path sees a fully constructed object that another thread wrote under the
  // lock. Each DAO field below follows the same rule with its own getter, and nothing in this
  // class ever sets one back to null.
  private volatile SetDao _setDao;

  private volatile CustomAttributeDao _customAttributeDao;

  private volatile ValidationTokenDao _validationTokenDao;

  private volatile ChecklistIssueMetadataDao _checklistIssueMetadataDao;

  private volatile MigrationAppVersionDao _migrationAppVersionDao;

  private volatile SyncTimeStampDao _syncTimeStampDao;

  private volatile RootCauseDao _rootCauseDao;

  private volatile ProjectSyncDao _projectSyncDao;

  private volatile SelranexDao _selranexDao;

  private volatile SelranexMetadataDao _selranexMetadataDao;

  private volatile SelranexItemAttachmentDao _selranexItemAttachmentDao;

  private volatile SelranexSpecDao _selranexSpecDao;

  private volatile SubmittalsUserDao _submittalsUserDao;

  private volatile OssFileDownloadRecordDao _ossFileDownloadRecordDao;

  private volatile Location2DDao _location2DDao;

  // Filled by getRfiV2Dao. Several rfi-related tables (rfi_v2, rfi_comments, rfi_attachments,
  // user_me_permission, sync_token) exist in the schema, but this is the only field whose type
  // comes from that package.
  private volatile RfiV2Dao _rfiV2Dao;

  private volatile IssueTemplateDao _issueTemplateDao;

  private volatile IssueTemplateCategoryDao _issueTemplateCategoryDao;

  private volatile ChecklistSyncFilesDao _checklistSyncFilesDao;

  private volatile MileLioSyncFilesDao _mileLioSyncFilesDao;

  private volatile CalibrationDataDao _calibrationDataDao;

  private volatile ChecklistSyncInstanceDao _checklistSyncInstanceDao;

  private volatile ChecklistDownloadInstanceDao _checklistDownloadInstanceDao;

  private volatile MileLioInstanceSyncDao _mileLioInstanceSyncDao;

  // Filled by getDownloadDao. That getter's name does not match this field's type, so a search for
  // ActionQueueInspectionDao getters will not find it by name.
  private volatile ActionQueueInspectionDao _actionQueueInspectionDao;

  private volatile DailyLogAttachmentDao _dailyLogAttachmentDao;

  private volatile RequiredAttributesDao _requiredAttributesDao;

  private volatile ChecklistDocAttachmentDao _checklistDocAttachmentDao;

  private volatile ChecklistOfflineIssuesDao _checklistOfflineIssuesDao;

  // Builds the SQLite open helper that Room uses for its connections. The callback decides what
  // happens when the file is created, upgraded or opened. The factory taken from the configuration
  // then builds the concrete helper from the name and callback assembled below.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The integer given to the delegate is the schema version. RoomOpenHelper compares it with the
    // file's user_version to choose between create, upgrade and plain open. The two strings after
    // the delegate are the identity hash and the legacy hash. On open, RoomOpenHelper accepts a
    // stored hash equal to either one and otherwise refuses the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(300200000) {
      // Runs when the file is new, and again right after dropAllTables during a destructive
      // migration. IF NOT EXISTS makes each statement a no-op when the table is already present.
      // The column order, affinity, NOT NULL flags and key clause here must agree with the
      // matching TableInfo in onValidateSchema, or validation reports that table as mismatched.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Keyed by a single text id. name must be present, while issuanceDate and extra_project_id
        // may be NULL, which matches the notNull flags true, false, false in this table's
        // validation block.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sets` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `issuanceDate` TEXT, `extra_project_id` TEXT, PRIMARY KEY(`id`))");
        // Two integer columns, both NOT NULL, keyed by id. An insert therefore has to supply a
        // version for every row, and a second row with the same id breaks the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `one_time_use_app_version` (`id` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Sixteen columns keyed by id. Only id, container_id, title, data_type and
        // is_required_default are NOT NULL. The boolean-like is_required_default is stored with
        // INTEGER affinity, and all audit columns (created, updated, deleted, each with _at and
        // _by) may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `issue_custom_attr_definition` (`id` TEXT NOT NULL, `container_id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `data_type` TEXT NOT NULL, `metadata` TEXT, `default_value` TEXT, `is_required_default` INTEGER NOT NULL, `permitted_actions` TEXT, `permitted_attributes` TEXT, `created_at` TEXT, `deleted_at` TEXT, `updated_at` TEXT, `created_by` TEXT, `deleted_by` TEXT, `updated_by` TEXT, PRIMARY KEY(`id`))");
        // `order` is backtick-quoted because ORDER is an SQL keyword, and any raw query touching
        // it must quote it the same way. No FOREIGN KEY clause ties attribute_definition_id to
        // issue_custom_attr_definition, so SQLite does not check that the referenced definition
        // exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `issue_custom_attr_mapping` (`id` TEXT NOT NULL, `attribute_definition_id` TEXT NOT NULL, `mapped_item_type` TEXT NOT NULL, `mapped_item_id` TEXT NOT NULL, `order` INTEGER NOT NULL, `is_required` INTEGER NOT NULL, `permitted_actions` TEXT, `permitted_attributes` TEXT, `created_at` TEXT, `deleted_at` TEXT, `updated_at` TEXT, `created_by` TEXT, `deleted_by` TEXT, `updated_by` TEXT, PRIMARY KEY(`id`))");
        // The composite key (id, containerId) lets one id repeat across containers. For example,
        // ("c1", "p1") and ("c1", "p2") are two separate rows. This is the parent table of
        // issue_custom_root_cause, and it is created first so the child's foreign key names an
        // existing table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `issue_custom_root_cause_category` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `deletedAt` TEXT, `containerId` TEXT NOT NULL, PRIMARY KEY(`id`, `containerId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `issue_custom_root_cause` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `deletedAt` TEXT, `categoryId` TEXT NOT NULL, `containerId` TEXT NOT NULL, PRIMARY KEY(`id`, `containerId`), FOREIGN KEY(`categoryId`, `containerId`) REFERENCES `issue_custom_root_cause_category`(`id`, `containerId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keyed by id alone. rootCauseCategoryId names a category, but no FOREIGN KEY clause is
        // declared, so deleting a category leaves these rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_root_cause_category_type_mapping` (`id` TEXT NOT NULL, `mappedItemId` TEXT NOT NULL, `mappedItemType` TEXT NOT NULL, `rootCauseCategoryId` TEXT NOT NULL, `deletedAt` TEXT, PRIMARY KEY(`id`))");
        // The key (table_name, container_id) holds one timestamp per table per container. The
        // timestamp is TEXT here, while project_sync keeps its last_sync_time as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sync_timestamps` (`table_name` TEXT NOT NULL, `container_id` TEXT NOT NULL, `updated_at_time` TEXT NOT NULL, PRIMARY KEY(`table_name`, `container_id`))");
        // A three-part key (id, container_id, table_name), so the same id may carry different
        // tokens for different containers or tables. token itself must be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `validation_token` (`id` TEXT NOT NULL, `container_id` TEXT NOT NULL, `table_name` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`, `container_id`, `table_name`))");
        // Keyed by (container_id, checklist_id, item_id), giving one metadata row per checklist
        // item within a container. auto_generate is a nullable INTEGER, so a row can hold 1, 0 or
        // NULL there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_issue_metadata` (`container_id` TEXT NOT NULL, `checklist_id` TEXT NOT NULL, `item_id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `assignee_id` TEXT, `owner_id` TEXT, `rootCause_id` TEXT, `subType_id` TEXT, `type_id` TEXT, `auto_generate` INTEGER, PRIMARY KEY(`container_id`, `checklist_id`, `item_id`))");
        // Keyed by (id, project_id). last_sync_time is a NOT NULL INTEGER and sync_type a NOT NULL
        // TEXT, so both must be supplied on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `project_sync` (`id` TEXT NOT NULL, `project_id` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `sync_type` TEXT NOT NULL, PRIMARY KEY(`id`, `project_id`))");
        // The primary key is urn, not id. id, project_id and owner_id are all NOT NULL but not
        // unique, so two rows may share an id yet never a urn.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `oss_file_download_record` (`id` TEXT NOT NULL, `project_id` TEXT NOT NULL, `owner_id` TEXT NOT NULL, `urn` TEXT NOT NULL, `download_status` TEXT NOT NULL, PRIMARY KEY(`urn`))");
        // Thirty-six columns keyed by id. Nine of them are NOT NULL: id, updated_by, identifier,
        // created_by, revision, title, created_at, updated_at and type_id. container_id may be
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `selranex_item` (`id` TEXT NOT NULL, `container_id` TEXT, `updated_by` TEXT NOT NULL, `subsection` TEXT, `identifier` INTEGER NOT NULL, `due_date` TEXT, `responded_by` TEXT, `required_on_job_date` TEXT, `response_id` INTEGER, `response_comment` TEXT, `opened_at` TEXT, `assigned_to_field` TEXT, `opened_by` TEXT, `description` TEXT, `responded_at` TEXT, `created_by` TEXT NOT NULL, `revision` INTEGER NOT NULL, `assigned_to` TEXT, `manager` TEXT, `reviewer` TEXT, `subcontractor` TEXT, `cc_list` TEXT, `consultants_list` TEXT, `status_id` INTEGER, `title` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `workflow_id` TEXT, `state_id` TEXT, `type_id` INTEGER NOT NULL, `package_title` TEXT, `package_identifier` TEXT, `spec_identifier` TEXT, `package_spec_identifier` TEXT, `folder_urn` TEXT, `priority` TEXT, PRIMARY KEY(`id`))");
        // Keyed by (project_id, id, metadata_type) with an INTEGER id, so the same numeric id may
        // recur under a different metadata_type. `key` and `value` are quoted identifiers, and
        // both must be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `selranex_metadata` (`project_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `metadata_type` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`project_id`, `id`, `metadata_type`))");
        // Keyed by id. item_id and item_type are both required, and the three flags
        // is_file_uploaded, is_review and is_response are NOT NULL INTEGER columns. sync_time and
        // upload_urn may stay NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `selranex_item_attachment` (`id` TEXT NOT NULL, `project_id` TEXT, `is_file_uploaded` INTEGER NOT NULL, `urn` TEXT, `revision_folder_urn` TEXT NOT NULL, `updated_at` TEXT, `updated_by` TEXT, `created_at` TEXT NOT NULL, `created_by` TEXT NOT NULL, `name` TEXT NOT NULL, `upload_urn` TEXT, `revision` INTEGER NOT NULL, `is_review` INTEGER NOT NULL, `is_response` INTEGER NOT NULL, `sync_time` INTEGER, `item_id` TEXT NOT NULL, `item_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id. created_at, created_by and identifier are required, while project_id, title
        // and the updated_* pair may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `selranex_spec` (`id` TEXT NOT NULL, `project_id` TEXT, `updated_at` TEXT, `updated_by` TEXT, `created_at` TEXT NOT NULL, `created_by` TEXT NOT NULL, `title` TEXT, `identifier` TEXT NOT NULL, `sync_time` INTEGER, PRIMARY KEY(`id`))");
        // One row per project_id. roles is nullable TEXT, so a project can be recorded with no
        // roles value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `selranex_user` (`project_id` TEXT NOT NULL, `roles` TEXT, PRIMARY KEY(`project_id`))");
        // Forty-one columns keyed by id alone, even though container_id is NOT NULL. Ids must
        // therefore be unique across containers. The three can_* flags and extra_sync_counter are
        // NOT NULL INTEGER, and status and created_at are the only other required columns besides
        // the two ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rfi_v2` (`container_id` TEXT NOT NULL, `id` TEXT NOT NULL, `custom_identifier` TEXT, `title` TEXT, `answered_at` TEXT, `answered_by` TEXT, `assigned_to` TEXT, `assigned_to_type` TEXT, `close_version` INTEGER, `close_by` TEXT, `co_reviewers` TEXT, `distribution_list` TEXT, `due_date` TEXT, `linked_document` TEXT, `location` TEXT, `official_response` TEXT, `question` TEXT, `responded_at` TEXT, `responded_by` TEXT, `starting_version` INTEGER, `status` TEXT NOT NULL, `suggested_answer` TEXT, `updated_at` TEXT, `updated_by` TEXT, `created_at` TEXT NOT NULL, `created_by` TEXT, `extra_sync_status` TEXT, `extra_sync_counter` INTEGER NOT NULL, `extra_temp_local_id` TEXT, `can_create_comment` INTEGER NOT NULL, `can_create_attachment` INTEGER NOT NULL, `can_update_rfi` INTEGER NOT NULL, `permitted_statuses` TEXT, `permitted_attributes` TEXT, `pushpin_type` TEXT, `pushpin_external_id` TEXT, `pushpin_attribute_version` INTEGER, `pushpin_location` TEXT, `pushpin_viewer_state` TEXT, `sheet_metadata` TEXT, `workflow_type` TEXT, PRIMARY KEY(`id`))");
        // Keyed by id. rfi_id and body are required. rfi_id is not declared as a foreign key into
        // rfi_v2, so comments are not removed when an rfi row is.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rfi_comments` (`container_id` TEXT NOT NULL, `id` TEXT NOT NULL, `rfi_id` TEXT NOT NULL, `body` TEXT NOT NULL, `updated_at` TEXT, `created_at` TEXT NOT NULL, `created_by` TEXT, `extra_sync_status` TEXT, PRIMARY KEY(`id`))");
        // One row per project_id. can_create_rfi is the only required column besides the key, and
        // every user_* and workflow_* field may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_me_permission` (`project_id` TEXT NOT NULL, `can_create_rfi` INTEGER NOT NULL, `user_id` TEXT, `user_name` TEXT, `user_role` TEXT, `workflow_type` TEXT, `workflow_role` TEXT, `permitted_statuses` TEXT, `virtual_folder` TEXT, PRIMARY KEY(`project_id`))");
        // Keyed by id. name, urn_type, remove_attachment, created_at and extra_container_id are
        // required, while extra_rfi_id may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rfi_attachments` (`id` TEXT NOT NULL, `extra_temp_id` TEXT, `name` TEXT NOT NULL, `urn` TEXT, `url` TEXT, `urn_type` TEXT NOT NULL, `remove_attachment` INTEGER NOT NULL, `updated_at` TEXT, `created_at` TEXT NOT NULL, `created_by` TEXT, `deleted_at` TEXT, `deleted_by` TEXT, `extra_sync_status` TEXT, `extra_deletion_status` TEXT, `extra_rfi_id` TEXT, `extra_container_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The key lists container_id before table_name, the reverse of sync_timestamps. The
        // validation positions (container_id 1, table_name 2) follow this order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sync_token` (`container_id` TEXT NOT NULL, `table_name` TEXT NOT NULL, `token` TEXT NOT NULL, `sync_status` TEXT NOT NULL, PRIMARY KEY(`container_id`, `table_name`))");
        // The key is (id, lineageUrn), even though containerId is declared first and may be NULL.
        // version is a required INTEGER, while dataBlob, syncTime and hasArea are optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location2d` (`containerId` TEXT, `lineageUrn` TEXT NOT NULL, `version` INTEGER NOT NULL, `dataBlob` TEXT, `syncTime` INTEGER, `hasArea` INTEGER, `id` TEXT NOT NULL, `parentId` TEXT, PRIMARY KEY(`id`, `lineageUrn`))");
        // Keyed by (id, extra_projectId), so one template id can be stored once per project.
        // containerId is required, and isSelected is the only NOT NULL flag; isActive, isValid and
        // issuesCount may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `issue_templates` (`id` TEXT NOT NULL, `extra_projectId` TEXT NOT NULL, `containerId` TEXT NOT NULL, `issueTemplateCategoryId` TEXT, `issueAttributes` TEXT, `isActive` INTEGER, `isValid` INTEGER, `invalidAttributes` TEXT, `issuesCount` INTEGER, `createdBy` TEXT, `updatedBy` TEXT, `deletedBy` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, `permittedActions` TEXT, `permittedAttributes` TEXT, `isSelected` INTEGER NOT NULL, `extra_syncTime` INTEGER, PRIMARY KEY(`id`, `extra_projectId`))");
        // Same key shape as issue_templates, (id, extra_projectId). containerId is required and
        // every other field is optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `issue_template_categories` (`id` TEXT NOT NULL, `extra_projectId` TEXT NOT NULL, `containerId` TEXT NOT NULL, `title` TEXT, `isActive` INTEGER, `createdBy` TEXT, `updatedBy` TEXT, `deletedBy` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, `permittedActions` TEXT, `permittedAttributes` TEXT, `extra_syncTime` INTEGER, PRIMARY KEY(`id`, `extra_projectId`))");
        // Keyed by urn alone, so a urn appears at most once whatever its containerId. syncStatus
        // and processingStatus are NOT NULL INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_sync_files` (`urn` TEXT NOT NULL, `containerId` TEXT NOT NULL, `requestId` TEXT NOT NULL, `syncStatus` INTEGER NOT NULL, `processingStatus` INTEGER NOT NULL, PRIMARY KEY(`urn`))");
        // Keyed by (template_id, project_id), so the same template can hold its own last_selected
        // value in several projects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_templates` (`template_id` TEXT NOT NULL, `last_selected` INTEGER NOT NULL, `project_id` TEXT NOT NULL, PRIMARY KEY(`template_id`, `project_id`))");
        // Keyed by (container_id, version_urn). scale_factor is the only REAL column in the
        // schema, and it may be NULL along with units, while guid is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calibration_data` (`container_id` TEXT NOT NULL, `version_urn` TEXT NOT NULL, `guid` TEXT NOT NULL, `units` TEXT, `scale_factor` REAL, PRIMARY KEY(`container_id`, `version_urn`))");
        // One row per container_id. last_sync_time is required TEXT, while user_checksum and
        // did_complete_sync may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_sync_instances` (`container_id` TEXT NOT NULL, `user_checksum` TEXT, `last_sync_time` TEXT NOT NULL, `did_complete_sync` INTEGER, PRIMARY KEY(`container_id`))");
        // Same layout as checklist_sync_instances but with download-named columns. It is a
        // separate table, so its rows are tracked independently.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_download_instances` (`container_id` TEXT NOT NULL, `user_checksum` TEXT, `last_download_time` TEXT NOT NULL, `did_complete_download` INTEGER, PRIMARY KEY(`container_id`))");
        // Keyed by (project_id, action_type), giving one row per action type per project.
        // current_items and total_items are required integers, and action_data and status are
        // required text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `action_queue_inspections` (`project_id` TEXT NOT NULL, `action_type` TEXT NOT NULL, `action_data` TEXT NOT NULL, `status` TEXT NOT NULL, `last_update_time` INTEGER NOT NULL, `current_items` INTEGER NOT NULL, `total_items` INTEGER NOT NULL, PRIMARY KEY(`project_id`, `action_type`))");
        // Sixteen columns keyed by id. container_id, extra_daily_log_id, extra_url, created_at,
        // extra_sync_counter, item_id and extra_is_removed are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_log_attachment` (`id` TEXT NOT NULL, `container_id` TEXT NOT NULL, `extra_daily_log_id` TEXT NOT NULL, `extra_url` TEXT NOT NULL, `updated_at` TEXT, `updated_by` TEXT, `created_at` TEXT NOT NULL, `created_by` TEXT, `name` TEXT, `extra_sync_status` TEXT, `extra_sync_counter` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `extra_is_removed` INTEGER NOT NULL, `extra_tmp_local_id` TEXT, `extra_deletion_status` TEXT, `extra_captured_data` TEXT, PRIMARY KEY(`id`))");
        // Keyed by id. containerId, field_name and is_required are all NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `issue_required_attr` (`id` TEXT NOT NULL, `containerId` TEXT NOT NULL, `field_name` TEXT NOT NULL, `is_required` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id. container_id, extra_checklist_id and lineage_urn are required, while
        // instance_id, version and instance_attachment may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_doc_attachment` (`id` TEXT NOT NULL, `container_id` TEXT NOT NULL, `extra_checklist_id` TEXT NOT NULL, `lineage_urn` TEXT NOT NULL, `instance_id` TEXT, `version` INTEGER, `instance_attachment` INTEGER, PRIMARY KEY(`id`))");
        // Same columns as checklist_sync_instances but stored as a separate table. Its validation
        // block ties it to a different entity class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_templates_sync_instances` (`container_id` TEXT NOT NULL, `user_checksum` TEXT, `last_sync_time` TEXT NOT NULL, `did_complete_sync` INTEGER, PRIMARY KEY(`container_id`))");
        // Same columns as checklist_sync_files, but keyed by (containerId, urn). Here one urn may
        // appear once per container, whereas checklist_sync_files allows it only once overall.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_template_sync_files` (`urn` TEXT NOT NULL, `containerId` TEXT NOT NULL, `requestId` TEXT NOT NULL, `syncStatus` INTEGER NOT NULL, `processingStatus` INTEGER NOT NULL, PRIMARY KEY(`containerId`, `urn`))");
        // The key (containerID, checklistId, itemID) follows the key clause, not column order.
        // issuesID and sectionId are required but outside the key, so each item in a checklist
        // holds exactly one such pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_offline_issues_list` (`checklistId` TEXT NOT NULL, `issuesID` TEXT NOT NULL, `itemID` TEXT NOT NULL, `sectionId` TEXT NOT NULL, `containerID` TEXT NOT NULL, PRIMARY KEY(`containerID`, `checklistId`, `itemID`))");
        // The one-row table in which Room keeps the schema identity. It is created with the other
        // tables so the identity can be written in the same pass.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row and overwrites any
        // earlier value. The string must equal the identity hash passed to RoomOpenHelper, or the
        // next open fails its integrity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f220138ca93000533b7d2c8b48db1f3d')");
      }

      // Used for destructive migration, after which RoomOpenHelper calls createAllTables. It drops
      // the 37 schema tables in creation order but leaves room_master_table, whose row is
      // rewritten by the following create.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sets`");
        _db.execSQL("DROP TABLE IF EXISTS `one_time_use_app_version`");
        _db.execSQL("DROP TABLE IF EXISTS `issue_custom_attr_definition`");
        _db.execSQL("DROP TABLE IF EXISTS `issue_custom_attr_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `issue_custom_root_cause_category`");
        _db.execSQL("DROP TABLE IF EXISTS `issue_custom_root_cause`");
        _db.execSQL("DROP TABLE IF EXISTS `custom_root_cause_category_type_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `sync_timestamps`");
        _db.execSQL("DROP TABLE IF EXISTS `validation_token`");
        _db.execSQL("DROP TABLE IF EXISTS `checklist_issue_metadata`");
        _db.execSQL("DROP TABLE IF EXISTS `project_sync`");
        _db.execSQL("DROP TABLE IF EXISTS `oss_file_download_record`");
        _db.execSQL("DROP TABLE IF EXISTS `selranex_item`");
        _db.execSQL("DROP TABLE IF EXISTS `selranex_metadata`");
        _db.execSQL("DROP TABLE IF EXISTS `selranex_item_attachment`");
        _db.execSQL("DROP TABLE IF EXISTS `selranex_spec`");
        _db.execSQL("DROP TABLE IF EXISTS `selranex_user`");
        _db.execSQL("DROP TABLE IF EXISTS `rfi_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `rfi_comments`");
        _db.execSQL("DROP TABLE IF EXISTS `user_me_permission`");
        _db.execSQL("DROP TABLE IF EXISTS `rfi_attachments`");
        _db.execSQL("DROP TABLE IF EXISTS `sync_token`");
        _db.execSQL("DROP TABLE IF EXISTS `location2d`");
        _db.execSQL("DROP TABLE IF EXISTS `issue_templates`");
        _db.execSQL("DROP TABLE IF EXISTS `issue_template_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `checklist_sync_files`");
        _db.execSQL("DROP TABLE IF EXISTS `recent_templates`");
        _db.execSQL("DROP TABLE IF EXISTS `calibration_data`");
        _db.execSQL("DROP TABLE IF EXISTS `checklist_sync_instances`");
        _db.execSQL("DROP TABLE IF EXISTS `checklist_download_instances`");
        _db.execSQL("DROP TABLE IF EXISTS `action_queue_inspections`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_log_attachment`");
        _db.execSQL("DROP TABLE IF EXISTS `issue_required_attr`");
        _db.execSQL("DROP TABLE IF EXISTS `checklist_doc_attachment`");
        _db.execSQL("DROP TABLE IF EXISTS `checklist_templates_sync_instances`");
        _db.execSQL("DROP TABLE IF EXISTS `checklist_template_sync_files`");
        _db.execSQL("DROP TABLE IF EXISTS `checklist_offline_issues_list`");
        // The null check covers a database with no callback list.
        if (mCallbacks != null) {
          // The size is read once, and callbacks run in the order they appear in the list.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Tells each callback that all data was discarded, after every table is already gone.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a new file, after createAllTables and the identity write. The loop lets
      // callbacks seed data into the fresh schema.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or upgrade has finished. The order of the steps below
      // is fixed so that callbacks see a fully prepared connection.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // Stored before anything else so the tracker and the callbacks can reach the open database
        // through this field.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection, so changes to the tables named in
        // createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks run last, once foreign keys and tracking are in place.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. It removes Room's FTS content-sync triggers so migration
      // statements can change tables freely. No FTS table appears in createAllTables, so this
      // schema contributes none of those triggers itself.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty. With no FTS tables in this schema, there are no sync triggers to restore after a
      // migration.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      // Checks all 37 tables in creation order. For each table it builds the expected TableInfo,
      // reads the real one from the file and returns invalid at the first difference, so later
      // tables go unchecked. RoomOpenHelper calls this after migrations and turns an invalid
      // result into an exception that includes the message below.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Each Column holds the name, the affinity, notNull, the position in the primary key (0
        // for a column outside it), the default value (null) and a marker that the expectation
        // comes from the entity definition. For example, id here is TEXT, NOT NULL and the first
        // key column.
        final HashMap<String, TableInfo.Column> _columnsSets = new HashMap<String, TableInfo.Column>(4);
        _columnsSets.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSets.put("issuanceDate", new TableInfo.Column("issuanceDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSets.put("extra_project_id", new TableInfo.Column("extra_project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that this table is expected to carry no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSets = new TableInfo("sets", _columnsSets, _foreignKeysSets, _indicesSets);
        // Reads the table's current layout from the open file. A missing table reads back with no
        // columns, so it fails the comparison below.
        final TableInfo _existingSets = TableInfo.read(_db, "sets");
        // On a mismatch the message names the table and its entity class and prints the expected
        // and found layouts one after the other, which is the quickest way to spot which column
        // differs.
        if (! _infoSets.equals(_existingSets)) {
          return new RoomOpenHelper.ValidationResult(false, "sets(com.evrinex.bim.docs.data.model.storage.set.BimSet).\n"
                  + " Expected:\n" + _infoSets + "\n"
                  + " Found:\n" + _existingSets);
        }
        // Two INTEGER columns. id has key position 1 and version has 0, matching PRIMARY
        // KEY(`id`).
        final HashMap<String, TableInfo.Column> _columnsOneTimeUseAppVersion = new HashMap<String, TableInfo.Column>(2);
        _columnsOneTimeUseAppVersion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneTimeUseAppVersion.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOneTimeUseAppVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOneTimeUseAppVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOneTimeUseAppVersion = new TableInfo("one_time_use_app_version", _columnsOneTimeUseAppVersion, _foreignKeysOneTimeUseAppVersion, _indicesOneTimeUseAppVersion);
        final TableInfo _existingOneTimeUseAppVersion = TableInfo.read(_db, "one_time_use_app_version");
        if (! _infoOneTimeUseAppVersion.equals(_existingOneTimeUseAppVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "one_time_use_app_version(com.evrinex.bim.docs.data.model.migration.MigrationAppVersion).\n"
                  + " Expected:\n" + _infoOneTimeUseAppVersion + "\n"
                  + " Found:\n" + _existingOneTimeUseAppVersion);
        }
        // Sixteen expected columns. The notNull flags here must stay in step with the NOT NULL
        // markers in the create statement, for example true for is_required_default and false for
        // metadata.
        final HashMap<String, TableInfo.Column> _columnsIssueCustomAttrDefinition = new HashMap<String, TableInfo.Column>(16);
        _columnsIssueCustomAttrDefinition.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("data_type", new TableInfo.Column("data_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("default_value", new TableInfo.Column("default_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("is_required_default", new TableInfo.Column("is_required_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("permitted_actions", new TableInfo.Column("permitted_actions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("permitted_attributes", new TableInfo.Column("permitted_attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("deleted_by", new TableInfo.Column("deleted_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrDefinition.put("updated_by", new TableInfo.Column("updated_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueCustomAttrDefinition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIssueCustomAttrDefinition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssueCustomAttrDefinition = new TableInfo("issue_custom_attr_definition", _columnsIssueCustomAttrDefinition, _foreignKeysIssueCustomAttrDefinition, _indicesIssueCustomAttrDefinition);
        final TableInfo _existingIssueCustomAttrDefinition = TableInfo.read(_db, "issue_custom_attr_definition");
        if (! _infoIssueCustomAttrDefinition.equals(_existingIssueCustomAttrDefinition)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_custom_attr_definition(com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionEntity).\n"
                  + " Expected:\n" + _infoIssueCustomAttrDefinition + "\n"
                  + " Found:\n" + _existingIssueCustomAttrDefinition);
        }
        // Fourteen columns. The map key is the plain name "order" without backticks, because
        // TableInfo compares names, not SQL text.
        final HashMap<String, TableInfo.Column> _columnsIssueCustomAttrMapping = new HashMap<String, TableInfo.Column>(14);
        _columnsIssueCustomAttrMapping.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("attribute_definition_id", new TableInfo.Column("attribute_definition_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("mapped_item_type", new TableInfo.Column("mapped_item_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("mapped_item_id", new TableInfo.Column("mapped_item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("is_required", new TableInfo.Column("is_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("permitted_actions", new TableInfo.Column("permitted_actions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("permitted_attributes", new TableInfo.Column("permitted_attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("deleted_by", new TableInfo.Column("deleted_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomAttrMapping.put("updated_by", new TableInfo.Column("updated_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueCustomAttrMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIssueCustomAttrMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssueCustomAttrMapping = new TableInfo("issue_custom_attr_mapping", _columnsIssueCustomAttrMapping, _foreignKeysIssueCustomAttrMapping, _indicesIssueCustomAttrMapping);
        final TableInfo _existingIssueCustomAttrMapping = TableInfo.read(_db, "issue_custom_attr_mapping");
        if (! _infoIssueCustomAttrMapping.equals(_existingIssueCustomAttrMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_custom_attr_mapping(com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeMappingEntity).\n"
                  + " Expected:\n" + _infoIssueCustomAttrMapping + "\n"
                  + " Found:\n" + _existingIssueCustomAttrMapping);
        }
        // containerId is declared last but has key position 2. Positions follow PRIMARY KEY(`id`,
        // `containerId`), not the order in which the columns are declared.
        final HashMap<String, TableInfo.Column> _columnsIssueCustomRootCauseCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsIssueCustomRootCauseCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomRootCauseCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomRootCauseCategory.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomRootCauseCategory.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomRootCauseCategory.put("containerId", new TableInfo.Column("containerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueCustomRootCauseCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIssueCustomRootCauseCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssueCustomRootCauseCategory = new TableInfo("issue_custom_root_cause_category", _columnsIssueCustomRootCauseCategory, _foreignKeysIssueCustomRootCauseCategory, _indicesIssueCustomRootCauseCategory);
        final TableInfo _existingIssueCustomRootCauseCategory = TableInfo.read(_db, "issue_custom_root_cause_category");
        if (! _infoIssueCustomRootCauseCategory.equals(_existingIssueCustomRootCauseCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_custom_root_cause_category(com.evrinex.bim.docs.data.model.issue.entity.rootcause.Category).\n"
                  + " Expected:\n" + _infoIssueCustomRootCauseCategory + "\n"
                  + " Found:\n" + _existingIssueCustomRootCauseCategory);
        }
        // categoryId has position 0: it takes part in the foreign key but not in this table's
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsIssueCustomRootCause = new HashMap<String, TableInfo.Column>(6);
        _columnsIssueCustomRootCause.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomRootCause.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomRootCause.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomRootCause.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomRootCause.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueCustomRootCause.put("containerId", new TableInfo.Column("containerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueCustomRootCause = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. So "CASCADE" and "NO ACTION" mirror the DDL,
        // and the two lists pair up by index: categoryId with id, containerId with containerId.
        _foreignKeysIssueCustomRootCause.add(new TableInfo.ForeignKey("issue_custom_root_cause_category", "CASCADE", "NO ACTION", Arrays.asList("categoryId", "containerId"), Arrays.asList("id", "containerId")));
        final HashSet<TableInfo.Index> _indicesIssueCustomRootCause = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssueCustomRootCause = new TableInfo("issue_custom_root_cause", _columnsIssueCustomRootCause, _foreignKeysIssueCustomRootCause, _indicesIssueCustomRootCause);
        final TableInfo _existingIssueCustomRootCause = TableInfo.read(_db, "issue_custom_root_cause");
        if (! _infoIssueCustomRootCause.equals(_existingIssueCustomRootCause)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_custom_root_cause(com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause).\n"
                  + " Expected:\n" + _infoIssueCustomRootCause + "\n"
                  + " Found:\n" + _existingIssueCustomRootCause);
        }
        // Five columns keyed by id alone. No foreign key to the category table is expected here.
        final HashMap<String, TableInfo.Column> _columnsCustomRootCauseCategoryTypeMapping = new HashMap<String, TableInfo.Column>(5);
        _columnsCustomRootCauseCategoryTypeMapping.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomRootCauseCategoryTypeMapping.put("mappedItemId", new TableInfo.Column("mappedItemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomRootCauseCategoryTypeMapping.put("mappedItemType", new TableInfo.Column("mappedItemType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomRootCauseCategoryTypeMapping.put("rootCauseCategoryId", new TableInfo.Column("rootCauseCategoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomRootCauseCategoryTypeMapping.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomRootCauseCategoryTypeMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomRootCauseCategoryTypeMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomRootCauseCategoryTypeMapping = new TableInfo("custom_root_cause_category_type_mapping", _columnsCustomRootCauseCategoryTypeMapping, _foreignKeysCustomRootCauseCategoryTypeMapping, _indicesCustomRootCauseCategoryTypeMapping);
        final TableInfo _existingCustomRootCauseCategoryTypeMapping = TableInfo.read(_db, "custom_root_cause_category_type_mapping");
        if (! _infoCustomRootCauseCategoryTypeMapping.equals(_existingCustomRootCauseCategoryTypeMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_root_cause_category_type_mapping(com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryMapping).\n"
                  + " Expected:\n" + _infoCustomRootCauseCategoryTypeMapping + "\n"
                  + " Found:\n" + _existingCustomRootCauseCategoryTypeMapping);
        }
        // table_name has key position 1 and container_id position 2, as in its key clause.
        // Swapping them would make this table fail validation.
        final HashMap<String, TableInfo.Column> _columnsSyncTimestamps = new HashMap<String, TableInfo.Column>(3);
        _columnsSyncTimestamps.put("table_name", new TableInfo.Column("table_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTimestamps.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTimestamps.put("updated_at_time", new TableInfo.Column("updated_at_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncTimestamps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncTimestamps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncTimestamps = new TableInfo("sync_timestamps", _columnsSyncTimestamps, _foreignKeysSyncTimestamps, _indicesSyncTimestamps);
        final TableInfo _existingSyncTimestamps = TableInfo.read(_db, "sync_timestamps");
        if (! _infoSyncTimestamps.equals(_existingSyncTimestamps)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_timestamps(com.evrinex.bim.docs.data.model.sync.SyncTimestamp).\n"
                  + " Expected:\n" + _infoSyncTimestamps + "\n"
                  + " Found:\n" + _existingSyncTimestamps);
        }
        // All three key columns are listed with positions 1, 2 and 3, the same order as PRIMARY
        // KEY(`id`, `container_id`, `table_name`).
        final HashMap<String, TableInfo.Column> _columnsValidationToken = new HashMap<String, TableInfo.Column>(4);
        _columnsValidationToken.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationToken.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationToken.put("table_name", new TableInfo.Column("table_name", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationToken.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValidationToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValidationToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValidationToken = new TableInfo("validation_token", _columnsValidationToken, _foreignKeysValidationToken, _indicesValidationToken);
        final TableInfo _existingValidationToken = TableInfo.read(_db, "validation_token");
        if (! _infoValidationToken.equals(_existingValidationToken)) {
          return new RoomOpenHelper.ValidationResult(false, "validation_token(com.evrinex.bim.docs.data.model.auth.ValidationTokenEntity).\n"
                  + " Expected:\n" + _infoValidationToken + "\n"
                  + " Found:\n" + _existingValidationToken);
        }
        // Eleven columns. container_id, checklist_id and item_id take key positions 1 to 3, and
        // the remaining eight are nullable with position 0.
        final HashMap<String, TableInfo.Column> _columnsChecklistIssueMetadata = new HashMap<String, TableInfo.Column>(11);
        _columnsChecklistIssueMetadata.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("checklist_id", new TableInfo.Column("checklist_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("assignee_id", new TableInfo.Column("assignee_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("rootCause_id", new TableInfo.Column("rootCause_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("subType_id", new TableInfo.Column("subType_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("type_id", new TableInfo.Column("type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistIssueMetadata.put("auto_generate", new TableInfo.Column("auto_generate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistIssueMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistIssueMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistIssueMetadata = new TableInfo("checklist_issue_metadata", _columnsChecklistIssueMetadata, _foreignKeysChecklistIssueMetadata, _indicesChecklistIssueMetadata);
        final TableInfo _existingChecklistIssueMetadata = TableInfo.read(_db, "checklist_issue_metadata");
        if (! _infoChecklistIssueMetadata.equals(_existingChecklistIssueMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "checklist_issue_metadata(com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataEntity).\n"
                  + " Expected:\n" + _infoChecklistIssueMetadata + "\n"
                  + " Found:\n" + _existingChecklistIssueMetadata);
        }
        // id is key position 1 and project_id position 2. last_sync_time is expected as a NOT NULL
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsProjectSync = new HashMap<String, TableInfo.Column>(4);
        _columnsProjectSync.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectSync.put("project_id", new TableInfo.Column("project_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectSync.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectSync.put("sync_type", new TableInfo.Column("sync_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectSync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectSync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectSync = new TableInfo("project_sync", _columnsProjectSync, _foreignKeysProjectSync, _indicesProjectSync);
        final TableInfo _existingProjectSync = TableInfo.read(_db, "project_sync");
        if (! _infoProjectSync.equals(_existingProjectSync)) {
          return new RoomOpenHelper.ValidationResult(false, "project_sync(com.evrinex.bim.docs.data.model.project.ProjectSync).\n"
                  + " Expected:\n" + _infoProjectSync + "\n"
                  + " Found:\n" + _existingProjectSync);
        }
        // urn alone carries key position 1, and id is an ordinary NOT NULL column with position 0.
        final HashMap<String, TableInfo.Column> _columnsOssFileDownloadRecord = new HashMap<String, TableInfo.Column>(5);
        _columnsOssFileDownloadRecord.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOssFileDownloadRecord.put("project_id", new TableInfo.Column("project_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOssFileDownloadRecord.put("owner_id", new TableInfo.Column("owner_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOssFileDownloadRecord.put("urn", new TableInfo.Column("urn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOssFileDownloadRecord.put("download_status", new TableInfo.Column("download_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOssFileDownloadRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOssFileDownloadRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOssFileDownloadRecord = new TableInfo("oss_file_download_record", _columnsOssFileDownloadRecord, _foreignKeysOssFileDownloadRecord, _indicesOssFileDownloadRecord);
        final TableInfo _existingOssFileDownloadRecord = TableInfo.read(_db, "oss_file_download_record");
        if (! _infoOssFileDownloadRecord.equals(_existingOssFileDownloadRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "oss_file_download_record(com.evrinex.bim.docs.data.model.oss.OssFileDownloadRecord).\n"
                  + " Expected:\n" + _infoOssFileDownloadRecord + "\n"
                  + " Found:\n" + _existingOssFileDownloadRecord);
        }
        // The 36 columns of selranex_item. The capacity of 36 rounds up to 64 buckets with room
        // for 48 entries, so the map never resizes.
        final HashMap<String, TableInfo.Column> _columnsSelranexItem = new HashMap<String, TableInfo.Column>(36);
        // id is the sole key column with position 1. Every other column in this map has position
        // 0.
        _columnsSelranexItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("container_id", new TableInfo.Column("container_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("updated_by", new TableInfo.Column("updated_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("subsection", new TableInfo.Column("subsection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("identifier", new TableInfo.Column("identifier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("due_date", new TableInfo.Column("due_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("responded_by", new TableInfo.Column("responded_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("required_on_job_date", new TableInfo.Column("required_on_job_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("response_id", new TableInfo.Column("response_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("response_comment", new TableInfo.Column("response_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("opened_at", new TableInfo.Column("opened_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("assigned_to_field", new TableInfo.Column("assigned_to_field", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("opened_by", new TableInfo.Column("opened_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("responded_at", new TableInfo.Column("responded_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("created_by", new TableInfo.Column("created_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("revision", new TableInfo.Column("revision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("assigned_to", new TableInfo.Column("assigned_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("manager", new TableInfo.Column("manager", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("reviewer", new TableInfo.Column("reviewer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("subcontractor", new TableInfo.Column("subcontractor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("cc_list", new TableInfo.Column("cc_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("consultants_list", new TableInfo.Column("consultants_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("status_id", new TableInfo.Column("status_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("workflow_id", new TableInfo.Column("workflow_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("state_id", new TableInfo.Column("state_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("package_title", new TableInfo.Column("package_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("package_identifier", new TableInfo.Column("package_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("spec_identifier", new TableInfo.Column("spec_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("package_spec_identifier", new TableInfo.Column("package_spec_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("folder_urn", new TableInfo.Column("folder_urn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItem.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelranexItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelranexItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelranexItem = new TableInfo("selranex_item", _columnsSelranexItem, _foreignKeysSelranexItem, _indicesSelranexItem);
        final TableInfo _existingSelranexItem = TableInfo.read(_db, "selranex_item");
        if (! _infoSelranexItem.equals(_existingSelranexItem)) {
          return new RoomOpenHelper.ValidationResult(false, "selranex_item(com.evrinex.bim.docs.data.model.selranex.SelranexEntity).\n"
                  + " Expected:\n" + _infoSelranexItem + "\n"
                  + " Found:\n" + _existingSelranexItem);
        }
        // Three key columns, project_id, id and metadata_type, with id expected as INTEGER, unlike
        // the TEXT ids used by most other tables.
        final HashMap<String, TableInfo.Column> _columnsSelranexMetadata = new HashMap<String, TableInfo.Column>(5);
        _columnsSelranexMetadata.put("project_id", new TableInfo.Column("project_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexMetadata.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexMetadata.put("metadata_type", new TableInfo.Column("metadata_type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexMetadata.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexMetadata.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelranexMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelranexMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelranexMetadata = new TableInfo("selranex_metadata", _columnsSelranexMetadata, _foreignKeysSelranexMetadata, _indicesSelranexMetadata);
        final TableInfo _existingSelranexMetadata = TableInfo.read(_db, "selranex_metadata");
        if (! _infoSelranexMetadata.equals(_existingSelranexMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "selranex_metadata(com.evrinex.bim.docs.data.model.selranex.SelranexMetadataItem).\n"
                  + " Expected:\n" + _infoSelranexMetadata + "\n"
                  + " Found:\n" + _existingSelranexMetadata);
        }
        // Seventeen columns keyed by id. The three boolean-like flags are expected as NOT NULL
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSelranexItemAttachment = new HashMap<String, TableInfo.Column>(17);
        _columnsSelranexItemAttachment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItemAttachment.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItemAttachment.put("is_file_uploaded", new TableInfo.Column("is_file_uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItemAttachment.put("urn", new TableInfo.Column("urn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItemAttachment.put("revision_folder_urn", new TableInfo.Column("revision_folder_urn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItemAttachment.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItemAttachment.put("updated_by", new TableInfo.Column("updated_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItemAttachment.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItemAttachment.put("created_by", new TableInfo.Column("created_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItemAttachment.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItemAttachment.put("upload_urn", new TableInfo.Column("upload_urn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItemAttachment.put("revision", new TableInfo.Column("revision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItemAttachment.put("is_review", new TableInfo.Column("is_review", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItemAttachment.put("is_response", new TableInfo.Column("is_response", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItemAttachment.put("sync_time", new TableInfo.Column("sync_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItemAttachment.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexItemAttachment.put("item_type", new TableInfo.Column("item_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelranexItemAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelranexItemAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelranexItemAttachment = new TableInfo("selranex_item_attachment", _columnsSelranexItemAttachment, _foreignKeysSelranexItemAttachment, _indicesSelranexItemAttachment);
        final TableInfo _existingSelranexItemAttachment = TableInfo.read(_db, "selranex_item_attachment");
        if (! _infoSelranexItemAttachment.equals(_existingSelranexItemAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "selranex_item_attachment(com.evrinex.bim.docs.data.model.selranex.SelranexItemAttachmentEntity).\n"
                  + " Expected:\n" + _infoSelranexItemAttachment + "\n"
                  + " Found:\n" + _existingSelranexItemAttachment);
        }
        // Keyed by id. identifier is TEXT here, unlike the INTEGER identifier in selranex_item.
        final HashMap<String, TableInfo.Column> _columnsSelranexSpec = new HashMap<String, TableInfo.Column>(9);
        _columnsSelranexSpec.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexSpec.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexSpec.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexSpec.put("updated_by", new TableInfo.Column("updated_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // created_at and created_by are expected NOT NULL, while the updated_* pair above may be
        // NULL.
        _columnsSelranexSpec.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexSpec.put("created_by", new TableInfo.Column("created_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexSpec.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexSpec.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexSpec.put("sync_time", new TableInfo.Column("sync_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelranexSpec = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelranexSpec = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelranexSpec = new TableInfo("selranex_spec", _columnsSelranexSpec, _foreignKeysSelranexSpec, _indicesSelranexSpec);
        final TableInfo _existingSelranexSpec = TableInfo.read(_db, "selranex_spec");
        if (! _infoSelranexSpec.equals(_existingSelranexSpec)) {
          return new RoomOpenHelper.ValidationResult(false, "selranex_spec(com.evrinex.bim.docs.data.model.selranex.SelranexSpecEntity).\n"
                  + " Expected:\n" + _infoSelranexSpec + "\n"
                  + " Found:\n" + _existingSelranexSpec);
        }
        // Two columns. project_id is the key and roles is nullable.
        final HashMap<String, TableInfo.Column> _columnsSelranexUser = new HashMap<String, TableInfo.Column>(2);
        _columnsSelranexUser.put("project_id", new TableInfo.Column("project_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelranexUser.put("roles", new TableInfo.Column("roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelranexUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelranexUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelranexUser = new TableInfo("selranex_user", _columnsSelranexUser, _foreignKeysSelranexUser, _indicesSelranexUser);
        final TableInfo _existingSelranexUser = TableInfo.read(_db, "selranex_user");
        if (! _infoSelranexUser.equals(_existingSelranexUser)) {
          return new RoomOpenHelper.ValidationResult(false, "selranex_user(com.evrinex.bim.docs.data.model.selranex.SubmittalsUserEntity).\n"
                  + " Expected:\n" + _infoSelranexUser + "\n"
                  + " Found:\n" + _existingSelranexUser);
        }
        // Forty-one columns. A capacity of 41 becomes a 64-slot table with a resize threshold of
        // 48, so all 41 puts fit without growing. container_id is NOT NULL but has position 0,
        // because id is the only key column.
        final HashMap<String, TableInfo.Column> _columnsRfiV2 = new HashMap<String, TableInfo.Column>(41);
        _columnsRfiV2.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("custom_identifier", new TableInfo.Column("custom_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("answered_at", new TableInfo.Column("answered_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("answered_by", new TableInfo.Column("answered_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("assigned_to", new TableInfo.Column("assigned_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("assigned_to_type", new TableInfo.Column("assigned_to_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("close_version", new TableInfo.Column("close_version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("close_by", new TableInfo.Column("close_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("co_reviewers", new TableInfo.Column("co_reviewers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("distribution_list", new TableInfo.Column("distribution_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("due_date", new TableInfo.Column("due_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("linked_document", new TableInfo.Column("linked_document", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("official_response", new TableInfo.Column("official_response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("responded_at", new TableInfo.Column("responded_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("responded_by", new TableInfo.Column("responded_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("starting_version", new TableInfo.Column("starting_version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("suggested_answer", new TableInfo.Column("suggested_answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("updated_by", new TableInfo.Column("updated_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("extra_sync_status", new TableInfo.Column("extra_sync_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("extra_sync_counter", new TableInfo.Column("extra_sync_counter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("extra_temp_local_id", new TableInfo.Column("extra_temp_local_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("can_create_comment", new TableInfo.Column("can_create_comment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("can_create_attachment", new TableInfo.Column("can_create_attachment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("can_update_rfi", new TableInfo.Column("can_update_rfi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("permitted_statuses", new TableInfo.Column("permitted_statuses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("permitted_attributes", new TableInfo.Column("permitted_attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("pushpin_type", new TableInfo.Column("pushpin_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("pushpin_external_id", new TableInfo.Column("pushpin_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("pushpin_attribute_version", new TableInfo.Column("pushpin_attribute_version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("pushpin_location", new TableInfo.Column("pushpin_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("pushpin_viewer_state", new TableInfo.Column("pushpin_viewer_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("sheet_metadata", new TableInfo.Column("sheet_metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiV2.put("workflow_type", new TableInfo.Column("workflow_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRfiV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRfiV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRfiV2 = new TableInfo("rfi_v2", _columnsRfiV2, _foreignKeysRfiV2, _indicesRfiV2);
        final TableInfo _existingRfiV2 = TableInfo.read(_db, "rfi_v2");
        if (! _infoRfiV2.equals(_existingRfiV2)) {
          return new RoomOpenHelper.ValidationResult(false, "rfi_v2(com.evrinex.rfi.model.entity.RfiV2Entity).\n"
                  + " Expected:\n" + _infoRfiV2 + "\n"
                  + " Found:\n" + _existingRfiV2);
        }
        // Eight columns keyed by id. container_id, rfi_id, body and created_at are expected NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsRfiComments = new HashMap<String, TableInfo.Column>(8);
        _columnsRfiComments.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiComments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiComments.put("rfi_id", new TableInfo.Column("rfi_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiComments.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiComments.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiComments.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiComments.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiComments.put("extra_sync_status", new TableInfo.Column("extra_sync_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRfiComments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRfiComments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRfiComments = new TableInfo("rfi_comments", _columnsRfiComments, _foreignKeysRfiComments, _indicesRfiComments);
        final TableInfo _existingRfiComments = TableInfo.read(_db, "rfi_comments");
        if (! _infoRfiComments.equals(_existingRfiComments)) {
          return new RoomOpenHelper.ValidationResult(false, "rfi_comments(com.evrinex.rfi.model.entity.RfiCommentEntity).\n"
                  + " Expected:\n" + _infoRfiComments + "\n"
                  + " Found:\n" + _existingRfiComments);
        }
        // Nine columns keyed by project_id. Only can_create_rfi is NOT NULL among the non-key
        // columns.
        final HashMap<String, TableInfo.Column> _columnsUserMePermission = new HashMap<String, TableInfo.Column>(9);
        _columnsUserMePermission.put("project_id", new TableInfo.Column("project_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMePermission.put("can_create_rfi", new TableInfo.Column("can_create_rfi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMePermission.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMePermission.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMePermission.put("user_role", new TableInfo.Column("user_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMePermission.put("workflow_type", new TableInfo.Column("workflow_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMePermission.put("workflow_role", new TableInfo.Column("workflow_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMePermission.put("permitted_statuses", new TableInfo.Column("permitted_statuses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMePermission.put("virtual_folder", new TableInfo.Column("virtual_folder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMePermission = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserMePermission = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserMePermission = new TableInfo("user_me_permission", _columnsUserMePermission, _foreignKeysUserMePermission, _indicesUserMePermission);
        final TableInfo _existingUserMePermission = TableInfo.read(_db, "user_me_permission");
        if (! _infoUserMePermission.equals(_existingUserMePermission)) {
          return new RoomOpenHelper.ValidationResult(false, "user_me_permission(com.evrinex.rfi.model.entity.UsersMeEntity).\n"
                  + " Expected:\n" + _infoUserMePermission + "\n"
                  + " Found:\n" + _existingUserMePermission);
        }
        // Sixteen columns keyed by id. extra_container_id is the only extra_* column expected NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsRfiAttachments = new HashMap<String, TableInfo.Column>(16);
        _columnsRfiAttachments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiAttachments.put("extra_temp_id", new TableInfo.Column("extra_temp_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiAttachments.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiAttachments.put("urn", new TableInfo.Column("urn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiAttachments.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiAttachments.put("urn_type", new TableInfo.Column("urn_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiAttachments.put("remove_attachment", new TableInfo.Column("remove_attachment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiAttachments.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiAttachments.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiAttachments.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiAttachments.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiAttachments.put("deleted_by", new TableInfo.Column("deleted_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiAttachments.put("extra_sync_status", new TableInfo.Column("extra_sync_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiAttachments.put("extra_deletion_status", new TableInfo.Column("extra_deletion_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiAttachments.put("extra_rfi_id", new TableInfo.Column("extra_rfi_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfiAttachments.put("extra_container_id", new TableInfo.Column("extra_container_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRfiAttachments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRfiAttachments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRfiAttachments = new TableInfo("rfi_attachments", _columnsRfiAttachments, _foreignKeysRfiAttachments, _indicesRfiAttachments);
        final TableInfo _existingRfiAttachments = TableInfo.read(_db, "rfi_attachments");
        if (! _infoRfiAttachments.equals(_existingRfiAttachments)) {
          return new RoomOpenHelper.ValidationResult(false, "rfi_attachments(com.evrinex.rfi.model.entity.RfiAttachmentEntity).\n"
                  + " Expected:\n" + _infoRfiAttachments + "\n"
                  + " Found:\n" + _existingRfiAttachments);
        }
        // container_id takes key position 1 and table_name position 2, the reverse of
        // sync_timestamps, as in this table's key clause.
        final HashMap<String, TableInfo.Column> _columnsSyncToken = new HashMap<String, TableInfo.Column>(4);
        _columnsSyncToken.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncToken.put("table_name", new TableInfo.Column("table_name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncToken.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncToken.put("sync_status", new TableInfo.Column("sync_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncToken = new TableInfo("sync_token", _columnsSyncToken, _foreignKeysSyncToken, _indicesSyncToken);
        final TableInfo _existingSyncToken = TableInfo.read(_db, "sync_token");
        if (! _infoSyncToken.equals(_existingSyncToken)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_token(com.evrinex.rfi.model.entity.SyncTokenEntity).\n"
                  + " Expected:\n" + _infoSyncToken + "\n"
                  + " Found:\n" + _existingSyncToken);
        }
        // containerId comes first but is nullable and outside the key. id is key position 1 and
        // lineageUrn position 2.
        final HashMap<String, TableInfo.Column> _columnsLocation2d = new HashMap<String, TableInfo.Column>(8);
        _columnsLocation2d.put("containerId", new TableInfo.Column("containerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation2d.put("lineageUrn", new TableInfo.Column("lineageUrn", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation2d.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation2d.put("dataBlob", new TableInfo.Column("dataBlob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation2d.put("syncTime", new TableInfo.Column("syncTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation2d.put("hasArea", new TableInfo.Column("hasArea", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation2d.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation2d.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation2d = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation2d = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation2d = new TableInfo("location2d", _columnsLocation2d, _foreignKeysLocation2d, _indicesLocation2d);
        final TableInfo _existingLocation2d = TableInfo.read(_db, "location2d");
        if (! _infoLocation2d.equals(_existingLocation2d)) {
          return new RoomOpenHelper.ValidationResult(false, "location2d(com.evrinex.bim.docs.data.model.location2d.Location2dEntity).\n"
                  + " Expected:\n" + _infoLocation2d + "\n"
                  + " Found:\n" + _existingLocation2d);
        }
        // Nineteen columns. id and extra_projectId form the key, and isSelected is the only
        // non-key flag expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsIssueTemplates = new HashMap<String, TableInfo.Column>(19);
        _columnsIssueTemplates.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("extra_projectId", new TableInfo.Column("extra_projectId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("containerId", new TableInfo.Column("containerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("issueTemplateCategoryId", new TableInfo.Column("issueTemplateCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("issueAttributes", new TableInfo.Column("issueAttributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("isValid", new TableInfo.Column("isValid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("invalidAttributes", new TableInfo.Column("invalidAttributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("issuesCount", new TableInfo.Column("issuesCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("deletedBy", new TableInfo.Column("deletedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("permittedActions", new TableInfo.Column("permittedActions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("permittedAttributes", new TableInfo.Column("permittedAttributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplates.put("extra_syncTime", new TableInfo.Column("extra_syncTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueTemplates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIssueTemplates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssueTemplates = new TableInfo("issue_templates", _columnsIssueTemplates, _foreignKeysIssueTemplates, _indicesIssueTemplates);
        final TableInfo _existingIssueTemplates = TableInfo.read(_db, "issue_templates");
        if (! _infoIssueTemplates.equals(_existingIssueTemplates)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_templates(com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateEntity).\n"
                  + " Expected:\n" + _infoIssueTemplates + "\n"
                  + " Found:\n" + _existingIssueTemplates);
        }
        // Fourteen columns with the same key pair as issue_templates.
        final HashMap<String, TableInfo.Column> _columnsIssueTemplateCategories = new HashMap<String, TableInfo.Column>(14);
        _columnsIssueTemplateCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplateCategories.put("extra_projectId", new TableInfo.Column("extra_projectId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplateCategories.put("containerId", new TableInfo.Column("containerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplateCategories.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplateCategories.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplateCategories.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplateCategories.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplateCategories.put("deletedBy", new TableInfo.Column("deletedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplateCategories.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplateCategories.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplateCategories.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplateCategories.put("permittedActions", new TableInfo.Column("permittedActions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplateCategories.put("permittedAttributes", new TableInfo.Column("permittedAttributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTemplateCategories.put("extra_syncTime", new TableInfo.Column("extra_syncTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueTemplateCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIssueTemplateCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssueTemplateCategories = new TableInfo("issue_template_categories", _columnsIssueTemplateCategories, _foreignKeysIssueTemplateCategories, _indicesIssueTemplateCategories);
        final TableInfo _existingIssueTemplateCategories = TableInfo.read(_db, "issue_template_categories");
        if (! _infoIssueTemplateCategories.equals(_existingIssueTemplateCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_template_categories(com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateCategoryEntity).\n"
                  + " Expected:\n" + _infoIssueTemplateCategories + "\n"
                  + " Found:\n" + _existingIssueTemplateCategories);
        }
        // urn alone has key position 1, so containerId is a plain required column here.
        final HashMap<String, TableInfo.Column> _columnsChecklistSyncFiles = new HashMap<String, TableInfo.Column>(5);
        _columnsChecklistSyncFiles.put("urn", new TableInfo.Column("urn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSyncFiles.put("containerId", new TableInfo.Column("containerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSyncFiles.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSyncFiles.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSyncFiles.put("processingStatus", new TableInfo.Column("processingStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistSyncFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistSyncFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistSyncFiles = new TableInfo("checklist_sync_files", _columnsChecklistSyncFiles, _foreignKeysChecklistSyncFiles, _indicesChecklistSyncFiles);
        final TableInfo _existingChecklistSyncFiles = TableInfo.read(_db, "checklist_sync_files");
        if (! _infoChecklistSyncFiles.equals(_existingChecklistSyncFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "checklist_sync_files(com.evrinex.bim.docs.data.model.checklist.largechecklists.dbentity.ChecklistSyncFilesEntity).\n"
                  + " Expected:\n" + _infoChecklistSyncFiles + "\n"
                  + " Found:\n" + _existingChecklistSyncFiles);
        }
        // template_id is key position 1 and project_id position 2, even though last_selected sits
        // between them.
        final HashMap<String, TableInfo.Column> _columnsRecentTemplates = new HashMap<String, TableInfo.Column>(3);
        _columnsRecentTemplates.put("template_id", new TableInfo.Column("template_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTemplates.put("last_selected", new TableInfo.Column("last_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTemplates.put("project_id", new TableInfo.Column("project_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentTemplates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentTemplates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentTemplates = new TableInfo("recent_templates", _columnsRecentTemplates, _foreignKeysRecentTemplates, _indicesRecentTemplates);
        final TableInfo _existingRecentTemplates = TableInfo.read(_db, "recent_templates");
        if (! _infoRecentTemplates.equals(_existingRecentTemplates)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_templates(com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateAdditionalInfoEntity).\n"
                  + " Expected:\n" + _infoRecentTemplates + "\n"
                  + " Found:\n" + _existingRecentTemplates);
        }
        // scale_factor is expected with REAL affinity. An INTEGER or TEXT column there would count
        // as a mismatch.
        final HashMap<String, TableInfo.Column> _columnsCalibrationData = new HashMap<String, TableInfo.Column>(5);
        _columnsCalibrationData.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalibrationData.put("version_urn", new TableInfo.Column("version_urn", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalibrationData.put("guid", new TableInfo.Column("guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalibrationData.put("units", new TableInfo.Column("units", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalibrationData.put("scale_factor", new TableInfo.Column("scale_factor", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalibrationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalibrationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalibrationData = new TableInfo("calibration_data", _columnsCalibrationData, _foreignKeysCalibrationData, _indicesCalibrationData);
        final TableInfo _existingCalibrationData = TableInfo.read(_db, "calibration_data");
        if (! _infoCalibrationData.equals(_existingCalibrationData)) {
          return new RoomOpenHelper.ValidationResult(false, "calibration_data(com.evrinex.bim.docs.data.model.calibration.CalibrationDataEntity).\n"
                  + " Expected:\n" + _infoCalibrationData + "\n"
                  + " Found:\n" + _existingCalibrationData);
        }
        // Four columns keyed by container_id. last_sync_time is expected NOT NULL TEXT.
        final HashMap<String, TableInfo.Column> _columnsChecklistSyncInstances = new HashMap<String, TableInfo.Column>(4);
        _columnsChecklistSyncInstances.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSyncInstances.put("user_checksum", new TableInfo.Column("user_checksum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSyncInstances.put("last_sync_time", new TableInfo.Column("last_sync_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistSyncInstances.put("did_complete_sync", new TableInfo.Column("did_complete_sync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistSyncInstances = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistSyncInstances = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistSyncInstances = new TableInfo("checklist_sync_instances", _columnsChecklistSyncInstances, _foreignKeysChecklistSyncInstances, _indicesChecklistSyncInstances);
        final TableInfo _existingChecklistSyncInstances = TableInfo.read(_db, "checklist_sync_instances");
        if (! _infoChecklistSyncInstances.equals(_existingChecklistSyncInstances)) {
          return new RoomOpenHelper.ValidationResult(false, "checklist_sync_instances(com.evrinex.bim.docs.data.model.checklist.largechecklists.dbentity.ChecklistSyncInstanceEntity).\n"
                  + " Expected:\n" + _infoChecklistSyncInstances + "\n"
                  + " Found:\n" + _existingChecklistSyncInstances);
        }
        // Same shape as the sync-instance table, with last_download_time required.
        final HashMap<String, TableInfo.Column> _columnsChecklistDownloadInstances = new HashMap<String, TableInfo.Column>(4);
        _columnsChecklistDownloadInstances.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDownloadInstances.put("user_checksum", new TableInfo.Column("user_checksum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDownloadInstances.put("last_download_time", new TableInfo.Column("last_download_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDownloadInstances.put("did_complete_download", new TableInfo.Column("did_complete_download", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistDownloadInstances = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistDownloadInstances = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistDownloadInstances = new TableInfo("checklist_download_instances", _columnsChecklistDownloadInstances, _foreignKeysChecklistDownloadInstances, _indicesChecklistDownloadInstances);
        final TableInfo _existingChecklistDownloadInstances = TableInfo.read(_db, "checklist_download_instances");
        if (! _infoChecklistDownloadInstances.equals(_existingChecklistDownloadInstances)) {
          return new RoomOpenHelper.ValidationResult(false, "checklist_download_instances(com.evrinex.bim.docs.data.model.checklist.largechecklists.downloadentity.ChecklistDownloadInstanceEntity).\n"
                  + " Expected:\n" + _infoChecklistDownloadInstances + "\n"
                  + " Found:\n" + _existingChecklistDownloadInstances);
        }
        // Seven columns keyed by (project_id, action_type). The message names the entity class,
        // whose package differs from the DAO's imported package.
        final HashMap<String, TableInfo.Column> _columnsActionQueueInspections = new HashMap<String, TableInfo.Column>(7);
        _columnsActionQueueInspections.put("project_id", new TableInfo.Column("project_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionQueueInspections.put("action_type", new TableInfo.Column("action_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionQueueInspections.put("action_data", new TableInfo.Column("action_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionQueueInspections.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionQueueInspections.put("last_update_time", new TableInfo.Column("last_update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionQueueInspections.put("current_items", new TableInfo.Column("current_items", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionQueueInspections.put("total_items", new TableInfo.Column("total_items", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionQueueInspections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionQueueInspections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActionQueueInspections = new TableInfo("action_queue_inspections", _columnsActionQueueInspections, _foreignKeysActionQueueInspections, _indicesActionQueueInspections);
        final TableInfo _existingActionQueueInspections = TableInfo.read(_db, "action_queue_inspections");
        if (! _infoActionQueueInspections.equals(_existingActionQueueInspections)) {
          return new RoomOpenHelper.ValidationResult(false, "action_queue_inspections(com.evrinex.bim.docs.ui.sync.db.ActionQueueInspectionEntity).\n"
                  + " Expected:\n" + _infoActionQueueInspections + "\n"
                  + " Found:\n" + _existingActionQueueInspections);
        }
        // Sixteen columns keyed by id. Seven of them are expected NOT NULL, as in the create
        // statement.
        final HashMap<String, TableInfo.Column> _columnsDailyLogAttachment = new HashMap<String, TableInfo.Column>(16);
        _columnsDailyLogAttachment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogAttachment.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogAttachment.put("extra_daily_log_id", new TableInfo.Column("extra_daily_log_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogAttachment.put("extra_url", new TableInfo.Column("extra_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogAttachment.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogAttachment.put("updated_by", new TableInfo.Column("updated_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogAttachment.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogAttachment.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogAttachment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogAttachment.put("extra_sync_status", new TableInfo.Column("extra_sync_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogAttachment.put("extra_sync_counter", new TableInfo.Column("extra_sync_counter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogAttachment.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogAttachment.put("extra_is_removed", new TableInfo.Column("extra_is_removed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogAttachment.put("extra_tmp_local_id", new TableInfo.Column("extra_tmp_local_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogAttachment.put("extra_deletion_status", new TableInfo.Column("extra_deletion_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogAttachment.put("extra_captured_data", new TableInfo.Column("extra_captured_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyLogAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyLogAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyLogAttachment = new TableInfo("daily_log_attachment", _columnsDailyLogAttachment, _foreignKeysDailyLogAttachment, _indicesDailyLogAttachment);
        final TableInfo _existingDailyLogAttachment = TableInfo.read(_db, "daily_log_attachment");
        if (! _infoDailyLogAttachment.equals(_existingDailyLogAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_log_attachment(com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity).\n"
                  + " Expected:\n" + _infoDailyLogAttachment + "\n"
                  + " Found:\n" + _existingDailyLogAttachment);
        }
        // Four columns, all NOT NULL, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsIssueRequiredAttr = new HashMap<String, TableInfo.Column>(4);
        _columnsIssueRequiredAttr.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueRequiredAttr.put("containerId", new TableInfo.Column("containerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueRequiredAttr.put("field_name", new TableInfo.Column("field_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueRequiredAttr.put("is_required", new TableInfo.Column("is_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueRequiredAttr = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIssueRequiredAttr = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssueRequiredAttr = new TableInfo("issue_required_attr", _columnsIssueRequiredAttr, _foreignKeysIssueRequiredAttr, _indicesIssueRequiredAttr);
        final TableInfo _existingIssueRequiredAttr = TableInfo.read(_db, "issue_required_attr");
        if (! _infoIssueRequiredAttr.equals(_existingIssueRequiredAttr)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_required_attr(com.evrinex.bim.docs.data.model.issue.entity.requiredattributes.RequiredAttributesEntity).\n"
                  + " Expected:\n" + _infoIssueRequiredAttr + "\n"
                  + " Found:\n" + _existingIssueRequiredAttr);
        }
        // Seven columns keyed by id. version and instance_attachment are nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsChecklistDocAttachment = new HashMap<String, TableInfo.Column>(7);
        _columnsChecklistDocAttachment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDocAttachment.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDocAttachment.put("extra_checklist_id", new TableInfo.Column("extra_checklist_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDocAttachment.put("lineage_urn", new TableInfo.Column("lineage_urn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDocAttachment.put("instance_id", new TableInfo.Column("instance_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDocAttachment.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDocAttachment.put("instance_attachment", new TableInfo.Column("instance_attachment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistDocAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistDocAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistDocAttachment = new TableInfo("checklist_doc_attachment", _columnsChecklistDocAttachment, _foreignKeysChecklistDocAttachment, _indicesChecklistDocAttachment);
        final TableInfo _existingChecklistDocAttachment = TableInfo.read(_db, "checklist_doc_attachment");
        if (! _infoChecklistDocAttachment.equals(_existingChecklistDocAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "checklist_doc_attachment(com.evrinex.bim.docs.data.model.checklist.ChecklistDocAttachmentEntity).\n"
                  + " Expected:\n" + _infoChecklistDocAttachment + "\n"
                  + " Found:\n" + _existingChecklistDocAttachment);
        }
        // The local names follow the table name, while the message names the entity class. Both
        // refer to checklist_templates_sync_instances.
        final HashMap<String, TableInfo.Column> _columnsChecklistTemplatesSyncInstances = new HashMap<String, TableInfo.Column>(4);
        _columnsChecklistTemplatesSyncInstances.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTemplatesSyncInstances.put("user_checksum", new TableInfo.Column("user_checksum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTemplatesSyncInstances.put("last_sync_time", new TableInfo.Column("last_sync_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTemplatesSyncInstances.put("did_complete_sync", new TableInfo.Column("did_complete_sync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistTemplatesSyncInstances = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistTemplatesSyncInstances = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistTemplatesSyncInstances = new TableInfo("checklist_templates_sync_instances", _columnsChecklistTemplatesSyncInstances, _foreignKeysChecklistTemplatesSyncInstances, _indicesChecklistTemplatesSyncInstances);
        final TableInfo _existingChecklistTemplatesSyncInstances = TableInfo.read(_db, "checklist_templates_sync_instances");
        if (! _infoChecklistTemplatesSyncInstances.equals(_existingChecklistTemplatesSyncInstances)) {
          return new RoomOpenHelper.ValidationResult(false, "checklist_templates_sync_instances(com.evrinex.bim.docs.data.model.milelio.MileLioSyncInstanceEntity).\n"
                  + " Expected:\n" + _infoChecklistTemplatesSyncInstances + "\n"
                  + " Found:\n" + _existingChecklistTemplatesSyncInstances);
        }
        // The local names follow the DAO's naming, but the table checked is
        // checklist_template_sync_files. containerId is key position 1 and urn position 2.
        final HashMap<String, TableInfo.Column> _columnsMileLioSyncFiles = new HashMap<String, TableInfo.Column>(5);
        _columnsMileLioSyncFiles.put("urn", new TableInfo.Column("urn", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileLioSyncFiles.put("containerId", new TableInfo.Column("containerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileLioSyncFiles.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileLioSyncFiles.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileLioSyncFiles.put("processingStatus", new TableInfo.Column("processingStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMileLioSyncFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMileLioSyncFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMileLioSyncFiles = new TableInfo("checklist_template_sync_files", _columnsMileLioSyncFiles, _foreignKeysMileLioSyncFiles, _indicesMileLioSyncFiles);
        final TableInfo _existingMileLioSyncFiles = TableInfo.read(_db, "checklist_template_sync_files");
        if (! _infoMileLioSyncFiles.equals(_existingMileLioSyncFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "checklist_template_sync_files(com.evrinex.bim.docs.data.model.milelio.MileLioSyncFileEntity).\n"
                  + " Expected:\n" + _infoMileLioSyncFiles + "\n"
                  + " Found:\n" + _existingMileLioSyncFiles);
        }
        // checklistId is position 2, itemID position 3 and containerID position 1, matching the
        // key clause rather than the column order.
        final HashMap<String, TableInfo.Column> _columnsChecklistOfflineIssuesList = new HashMap<String, TableInfo.Column>(5);
        _columnsChecklistOfflineIssuesList.put("checklistId", new TableInfo.Column("checklistId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistOfflineIssuesList.put("issuesID", new TableInfo.Column("issuesID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistOfflineIssuesList.put("itemID", new TableInfo.Column("itemID", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistOfflineIssuesList.put("sectionId", new TableInfo.Column("sectionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistOfflineIssuesList.put("containerID", new TableInfo.Column("containerID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistOfflineIssuesList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistOfflineIssuesList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistOfflineIssuesList = new TableInfo("checklist_offline_issues_list", _columnsChecklistOfflineIssuesList, _foreignKeysChecklistOfflineIssuesList, _indicesChecklistOfflineIssuesList);
        final TableInfo _existingChecklistOfflineIssuesList = TableInfo.read(_db, "checklist_offline_issues_list");
        if (! _infoChecklistOfflineIssuesList.equals(_existingChecklistOfflineIssuesList)) {
          return new RoomOpenHelper.ValidationResult(false, "checklist_offline_issues_list(com.evrinex.bim.docs.data.model.checklist.ChecklistOfflineIssuesEntity).\n"
                  + " Expected:\n" + _infoChecklistOfflineIssuesList + "\n"
                  + " Found:\n" + _existingChecklistOfflineIssuesList);
        }
        // Reached only when all 37 tables matched. The null message goes with a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f220138ca93000533b7d2c8b48db1f3d", "65736ef31b8840d0ab5dd8969c8dade8");
    // The context and database name come from the configuration. A null name means an in-memory
    // database under the SupportSQLiteOpenHelper contract.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory turns the name and callback into a concrete helper, which Room keeps
    // for later readable and writable access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker that reports table changes to observers. The 37 names must match the
  // tables in createAllTables, because an observer naming a table missing from this list is
  // rejected.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because the schema has no FTS tables and so no shadow content tables to map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sets","one_time_use_app_version","issue_custom_attr_definition","issue_custom_attr_mapping","issue_custom_root_cause_category","issue_custom_root_cause","custom_root_cause_category_type_mapping","sync_timestamps","validation_token","checklist_issue_metadata","project_sync","oss_file_download_record","selranex_item","selranex_metadata","selranex_item_attachment","selranex_spec","selranex_user","rfi_v2","rfi_comments","user_me_permission","rfi_attachments","sync_token","location2d","issue_templates","issue_template_categories","checklist_sync_files","recent_templates","calibration_data","checklist_sync_instances","checklist_download_instances","action_queue_inspections","daily_log_attachment","issue_required_attr","checklist_doc_attachment","checklist_templates_sync_instances","checklist_template_sync_files","checklist_offline_issues_list");
  }

  // Removes every row from all 37 tables but keeps the tables and room_master_table. All deletes
  // run in one transaction, followed by a checkpoint and a VACUUM.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, because this
    // clears every table and rewrites the file.
    super.assertNotMainThread();
    // The writable database is obtained before the transaction so the finally block can still
    // checkpoint and vacuum it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the database class rather than calling _db directly, so Room's own
      // transaction handling runs as well.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `sets`");
      _db.execSQL("DELETE FROM `one_time_use_app_version`");
      _db.execSQL("DELETE FROM `issue_custom_attr_definition`");
      _db.execSQL("DELETE FROM `issue_custom_attr_mapping`");
      // The category table is emptied before issue_custom_root_cause. With enforcement on, the
      // cascade already removes the child rows, and the next DELETE finds whatever remains.
      _db.execSQL("DELETE FROM `issue_custom_root_cause_category`");
      _db.execSQL("DELETE FROM `issue_custom_root_cause`");
      _db.execSQL("DELETE FROM `custom_root_cause_category_type_mapping`");
      _db.execSQL("DELETE FROM `sync_timestamps`");
      _db.execSQL("DELETE FROM `validation_token`");
      _db.execSQL("DELETE FROM `checklist_issue_metadata`");
      _db.execSQL("DELETE FROM `project_sync`");
      _db.execSQL("DELETE FROM `oss_file_download_record`");
      _db.execSQL("DELETE FROM `selranex_item`");
      _db.execSQL("DELETE FROM `selranex_metadata`");
      _db.execSQL("DELETE FROM `selranex_item_attachment`");
      _db.execSQL("DELETE FROM `selranex_spec`");
      _db.execSQL("DELETE FROM `selranex_user`");
      _db.execSQL("DELETE FROM `rfi_v2`");
      _db.execSQL("DELETE FROM `rfi_comments`");
      _db.execSQL("DELETE FROM `user_me_permission`");
      _db.execSQL("DELETE FROM `rfi_attachments`");
      _db.execSQL("DELETE FROM `sync_token`");
      _db.execSQL("DELETE FROM `location2d`");
      _db.execSQL("DELETE FROM `issue_templates`");
      _db.execSQL("DELETE FROM `issue_template_categories`");
      _db.execSQL("DELETE FROM `checklist_sync_files`");
      _db.execSQL("DELETE FROM `recent_templates`");
      _db.execSQL("DELETE FROM `calibration_data`");
      _db.execSQL("DELETE FROM `checklist_sync_instances`");
      _db.execSQL("DELETE FROM `checklist_download_instances`");
      _db.execSQL("DELETE FROM `action_queue_inspections`");
      _db.execSQL("DELETE FROM `daily_log_attachment`");
      _db.execSQL("DELETE FROM `issue_required_attr`");
      _db.execSQL("DELETE FROM `checklist_doc_attachment`");
      _db.execSQL("DELETE FROM `checklist_templates_sync_instances`");
      _db.execSQL("DELETE FROM `checklist_template_sync_files`");
      _db.execSQL("DELETE FROM `checklist_offline_issues_list`");
      // Reached only after all 37 deletes succeed. If any one throws, this is skipped and
      // endTransaction rolls back, so the tables are cleared all together or not at all.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful ran. It still runs
      // before any exception from a delete leaves the method.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file so the VACUUM below
      // sees every change. The returned cursor is closed at once because only the side effect is
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller holds an outer transaction,
      // endTransaction only closed the inner level and the vacuum is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are returned instead of staying as
        // free space inside it.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the 29 DAO interfaces to the converter classes its implementation declares
  // through its static getRequiredConverters. Room checks these against the converters given to
  // the database builder, and a DAO whose list is empty needs none.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SetDao.class, SetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomAttributeDao.class, CustomAttributeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ValidationTokenDao.class, ValidationTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChecklistIssueMetadataDao.class, ChecklistIssueMetadataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MigrationAppVersionDao.class, MigrationAppVersionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncTimeStampDao.class, SyncTimeStampDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RootCauseDao.class, RootCauseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectSyncDao.class, ProjectSyncDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelranexDao.class, SelranexDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelranexMetadataDao.class, SelranexMetadataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelranexItemAttachmentDao.class, SelranexItemAttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelranexSpecDao.class, SelranexSpecDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubmittalsUserDao.class, SubmittalsUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OssFileDownloadRecordDao.class, OssFileDownloadRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Location2DDao.class, Location2DDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RfiV2Dao.class, RfiV2Dao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IssueTemplateDao.class, IssueTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IssueTemplateCategoryDao.class, IssueTemplateCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChecklistSyncFilesDao.class, ChecklistSyncFilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MileLioSyncFilesDao.class, MileLioSyncFilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CalibrationDataDao.class, CalibrationDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChecklistSyncInstanceDao.class, ChecklistSyncInstanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChecklistDownloadInstanceDao.class, ChecklistDownloadInstanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MileLioInstanceSyncDao.class, MileLioInstanceSyncDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActionQueueInspectionDao.class, ActionQueueInspectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DailyLogAttachmentDao.class, DailyLogAttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RequiredAttributesDao.class, RequiredAttributesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChecklistDocAttachmentDao.class, ChecklistDocAttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChecklistOfflineIssuesDao.class, ChecklistOfflineIssuesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty: the schema uses no auto-migration specs, so the builder needs none supplied.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no auto migrations and ignores the spec map. Version upgrades therefore rely on
  // Migration objects passed to the builder or on destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  // Double-checked lazy creation. The first read skips the lock once the field is set. If two
  // threads both see null, the one that enters second finds the field already filled by the check
  // inside the lock and returns that same instance, so only one SetDao_Impl is ever built per
  // database.
  @Override
  public SetDao getSetDao() {
    if (_setDao != null) {
      return _setDao;
    } else {
      synchronized(this) {
        if(_setDao == null) {
          _setDao = new SetDao_Impl(this);
        }
        return _setDao;
      }
    }
  }

  // Same lazy pattern as getSetDao. The first call builds CustomAttributeDao_Impl around this
  // database, and later calls return that object without locking.
  @Override
  public CustomAttributeDao getCustomAttributeDao() {
    if (_customAttributeDao != null) {
      return _customAttributeDao;
    } else {
      synchronized(this) {
        if(_customAttributeDao == null) {
          _customAttributeDao = new CustomAttributeDao_Impl(this);
        }
        return _customAttributeDao;
      }
    }
  }

  // Lazily builds ValidationTokenDao_Impl under the database lock. The re-check inside the lock
  // keeps a second instance from replacing the first.
  @Override
  public ValidationTokenDao getValidationTokenDao() {
    if (_validationTokenDao != null) {
      return _validationTokenDao;
    } else {
      synchronized(this) {
        if(_validationTokenDao == null) {
          _validationTokenDao = new ValidationTokenDao_Impl(this);
        }
        return _validationTokenDao;
      }
    }
  }

  // Same lazy pattern. The instance built here pairs with the ChecklistIssueMetadataDao entry in
  // getRequiredTypeConverters.
  @Override
  public ChecklistIssueMetadataDao getChecklistIssueMetadataDao() {
    if (_checklistIssueMetadataDao != null) {
      return _checklistIssueMetadataDao;
    } else {
      synchronized(this) {
        if(_checklistIssueMetadataDao == null) {
          _checklistIssueMetadataDao = new ChecklistIssueMetadataDao_Impl(this);
        }
        return _checklistIssueMetadataDao;
      }
    }
  }

  // Same lazy pattern. This database object is the lock shared by every DAO getter, so concurrent
  // first calls to different getters wait on each other briefly.
  @Override
  public MigrationAppVersionDao getMigrationAppVersionDao() {
    if (_migrationAppVersionDao != null) {
      return _migrationAppVersionDao;
    } else {
      synchronized(this) {
        if(_migrationAppVersionDao == null) {
          _migrationAppVersionDao = new MigrationAppVersionDao_Impl(this);
        }
        return _migrationAppVersionDao;
      }
    }
  }

  // Lazily creates SyncTimeStampDao_Impl. Because the field is volatile, a thread that reads it
  // outside the lock never sees a partially built object.
  @Override
  public SyncTimeStampDao getSyncTimeStampDao() {
    if (_syncTimeStampDao != null) {
      return _syncTimeStampDao;
    } else {
      synchronized(this) {
        if(_syncTimeStampDao == null) {
          _syncTimeStampDao = new SyncTimeStampDao_Impl(this);
        }
        return _syncTimeStampDao;
      }
    }
  }

  // Same lazy pattern. The instance is built once and returned unchanged for the life of this
  // database object.
  @Override
  public RootCauseDao getRootCauseDao() {
    if (_rootCauseDao != null) {
      return _rootCauseDao;
    } else {
      synchronized(this) {
        if(_rootCauseDao == null) {
          _rootCauseDao = new RootCauseDao_Impl(this);
        }
        return _rootCauseDao;
      }
    }
  }

  // Lazily creates ProjectSyncDao_Impl using the same check, lock and re-check sequence as the
  // other getters.
  @Override
  public ProjectSyncDao getProjectSyncDao() {
    if (_projectSyncDao != null) {
      return _projectSyncDao;
    } else {
      synchronized(this) {
        if(_projectSyncDao == null) {
          _projectSyncDao = new ProjectSyncDao_Impl(this);
        }
        return _projectSyncDao;
      }
    }
  }

  // Same lazy pattern. Later calls take the fast path and return the cached SelranexDao_Impl.
  @Override
  public SelranexDao getSelranexDao() {
    if (_selranexDao != null) {
      return _selranexDao;
    } else {
      synchronized(this) {
        if(_selranexDao == null) {
          _selranexDao = new SelranexDao_Impl(this);
        }
        return _selranexDao;
      }
    }
  }

  // Lazily creates SelranexMetadataDao_Impl, passing this database into its constructor.
  @Override
  public SelranexMetadataDao getSelranexMetadataDao() {
    if (_selranexMetadataDao != null) {
      return _selranexMetadataDao;
    } else {
      synchronized(this) {
        if(_selranexMetadataDao == null) {
          _selranexMetadataDao = new SelranexMetadataDao_Impl(this);
        }
        return _selranexMetadataDao;
      }
    }
  }

  // Same lazy pattern. A racing second caller blocks on the lock, then finds the field set and
  // returns it.
  @Override
  public SelranexItemAttachmentDao getSelranexItemAttachmentDao() {
    if (_selranexItemAttachmentDao != null) {
      return _selranexItemAttachmentDao;
    } else {
      synchronized(this) {
        if(_selranexItemAttachmentDao == null) {
          _selranexItemAttachmentDao = new SelranexItemAttachmentDao_Impl(this);
        }
        return _selranexItemAttachmentDao;
      }
    }
  }

  // Lazily creates SelranexSpecDao_Impl once and caches it in its volatile field.
  @Override
  public SelranexSpecDao getSelranexSpecDao() {
    if (_selranexSpecDao != null) {
      return _selranexSpecDao;
    } else {
      synchronized(this) {
        if(_selranexSpecDao == null) {
          _selranexSpecDao = new SelranexSpecDao_Impl(this);
        }
        return _selranexSpecDao;
      }
    }
  }

  // Same lazy pattern for SubmittalsUserDao.
  @Override
  public SubmittalsUserDao getSubmittalsUserDao() {
    if (_submittalsUserDao != null) {
      return _submittalsUserDao;
    } else {
      synchronized(this) {
        if(_submittalsUserDao == null) {
          _submittalsUserDao = new SubmittalsUserDao_Impl(this);
        }
        return _submittalsUserDao;
      }
    }
  }

  // Lazily creates OssFileDownloadRecordDao_Impl, built once and reused afterwards.
  @Override
  public OssFileDownloadRecordDao getOssFileDownloadRecordDao() {
    if (_ossFileDownloadRecordDao != null) {
      return _ossFileDownloadRecordDao;
    } else {
      synchronized(this) {
        if(_ossFileDownloadRecordDao == null) {
          _ossFileDownloadRecordDao = new OssFileDownloadRecordDao_Impl(this);
        }
        return _ossFileDownloadRecordDao;
      }
    }
  }

  // Same lazy pattern for Location2DDao. The field is filled only inside the lock.
  @Override
  public Location2DDao getLocation2DDao() {
    if (_location2DDao != null) {
      return _location2DDao;
    } else {
      synchronized(this) {
        if(_location2DDao == null) {
          _location2DDao = new Location2DDao_Impl(this);
        }
        return _location2DDao;
      }
    }
  }

  // Lazily creates RfiV2Dao_Impl, the only getter whose DAO type comes from the rfi package.
  @Override
  public RfiV2Dao getRfiV2Dao() {
    if (_rfiV2Dao != null) {
      return _rfiV2Dao;
    } else {
      synchronized(this) {
        if(_rfiV2Dao == null) {
          _rfiV2Dao = new RfiV2Dao_Impl(this);
        }
        return _rfiV2Dao;
      }
    }
  }

  // Same lazy pattern. The first call pays for the lock and every later call reads the volatile
  // field only.
  @Override
  public IssueTemplateDao getIssueTemplateDao() {
    if (_issueTemplateDao != null) {
      return _issueTemplateDao;
    } else {
      synchronized(this) {
        if(_issueTemplateDao == null) {
          _issueTemplateDao = new IssueTemplateDao_Impl(this);
        }
        return _issueTemplateDao;
      }
    }
  }

  // Lazily creates IssueTemplateCategoryDao_Impl with the shared check, lock and re-check steps.
  @Override
  public IssueTemplateCategoryDao getIssueTemplateCategoryDao() {
    if (_issueTemplateCategoryDao != null) {
      return _issueTemplateCategoryDao;
    } else {
      synchronized(this) {
        if(_issueTemplateCategoryDao == null) {
          _issueTemplateCategoryDao = new IssueTemplateCategoryDao_Impl(this);
        }
        return _issueTemplateCategoryDao;
      }
    }
  }

  // Same lazy pattern for ChecklistSyncFilesDao.
  @Override
  public ChecklistSyncFilesDao getChecklistSyncFilesDao() {
    if (_checklistSyncFilesDao != null) {
      return _checklistSyncFilesDao;
    } else {
      synchronized(this) {
        if(_checklistSyncFilesDao == null) {
          _checklistSyncFilesDao = new ChecklistSyncFilesDao_Impl(this);
        }
        return _checklistSyncFilesDao;
      }
    }
  }

  // Lazily creates MileLioSyncFilesDao_Impl. This getter and getChecklistSyncFilesDao cache
  // separate objects in separate fields.
  @Override
  public MileLioSyncFilesDao getMileLioSyncFilesDao() {
    if (_mileLioSyncFilesDao != null) {
      return _mileLioSyncFilesDao;
    } else {
      synchronized(this) {
        if(_mileLioSyncFilesDao == null) {
          _mileLioSyncFilesDao = new MileLioSyncFilesDao_Impl(this);
        }
        return _mileLioSyncFilesDao;
      }
    }
  }

  // Same lazy pattern for CalibrationDataDao.
  @Override
  public CalibrationDataDao getCalibrationDataDao() {
    if (_calibrationDataDao != null) {
      return _calibrationDataDao;
    } else {
      synchronized(this) {
        if(_calibrationDataDao == null) {
          _calibrationDataDao = new CalibrationDataDao_Impl(this);
        }
        return _calibrationDataDao;
      }
    }
  }

  // Lazily creates ChecklistSyncInstanceDao_Impl once per database object.
  @Override
  public ChecklistSyncInstanceDao getChecklistSyncInstanceDao() {
    if (_checklistSyncInstanceDao != null) {
      return _checklistSyncInstanceDao;
    } else {
      synchronized(this) {
        if(_checklistSyncInstanceDao == null) {
          _checklistSyncInstanceDao = new ChecklistSyncInstanceDao_Impl(this);
        }
        return _checklistSyncInstanceDao;
      }
    }
  }

  // Same lazy pattern for the download-instance DAO, cached in its own field apart from the
  // sync-instance DAO.
  @Override
  public ChecklistDownloadInstanceDao getChecklistDownloadInstanceDao() {
    if (_checklistDownloadInstanceDao != null) {
      return _checklistDownloadInstanceDao;
    } else {
      synchronized(this) {
        if(_checklistDownloadInstanceDao == null) {
          _checklistDownloadInstanceDao = new ChecklistDownloadInstanceDao_Impl(this);
        }
        return _checklistDownloadInstanceDao;
      }
    }
  }

  // Lazily creates MileLioInstanceSyncDao_Impl once and returns it on every later call.
  @Override
  public MileLioInstanceSyncDao getMileLioInstanceSyncDao() {
    if (_mileLioInstanceSyncDao != null) {
      return _mileLioInstanceSyncDao;
    } else {
      synchronized(this) {
        if(_mileLioInstanceSyncDao == null) {
          _mileLioInstanceSyncDao = new MileLioInstanceSyncDao_Impl(this);
        }
        return _mileLioInstanceSyncDao;
      }
    }
  }

  // The getter name differs from its return type: it builds and caches
  // ActionQueueInspectionDao_Impl in _actionQueueInspectionDao, using the same lazy pattern as the
  // other getters.
  @Override
  public ActionQueueInspectionDao getDownloadDao() {
    if (_actionQueueInspectionDao != null) {
      return _actionQueueInspectionDao;
    } else {
      synchronized(this) {
        if(_actionQueueInspectionDao == null) {
          _actionQueueInspectionDao = new ActionQueueInspectionDao_Impl(this);
        }
        return _actionQueueInspectionDao;
      }
    }
  }

  // Same lazy pattern for DailyLogAttachmentDao.
  @Override
  public DailyLogAttachmentDao getDailyLogAttachmentDao() {
    if (_dailyLogAttachmentDao != null) {
      return _dailyLogAttachmentDao;
    } else {
      synchronized(this) {
        if(_dailyLogAttachmentDao == null) {
          _dailyLogAttachmentDao = new DailyLogAttachmentDao_Impl(this);
        }
        return _dailyLogAttachmentDao;
      }
    }
  }

  // Lazily creates RequiredAttributesDao_Impl, guarded by the same lock on this database.
  @Override
  public RequiredAttributesDao getRequiredAttributesDao() {
    if (_requiredAttributesDao != null) {
      return _requiredAttributesDao;
    } else {
      synchronized(this) {
        if(_requiredAttributesDao == null) {
          _requiredAttributesDao = new RequiredAttributesDao_Impl(this);
        }
        return _requiredAttributesDao;
      }
    }
  }

  // Same lazy pattern for ChecklistDocAttachmentDao.
  @Override
  public ChecklistDocAttachmentDao getChecklistDocAttachmentDao() {
    if (_checklistDocAttachmentDao != null) {
      return _checklistDocAttachmentDao;
    } else {
      synchronized(this) {
        if(_checklistDocAttachmentDao == null) {
          _checklistDocAttachmentDao = new ChecklistDocAttachmentDao_Impl(this);
        }
        return _checklistDocAttachmentDao;
      }
    }
  }

  // Lazily creates ChecklistOfflineIssuesDao_Impl. This is the last of the 29 cached DAO objects,
  // each built at most once per database object.
  @Override
  public ChecklistOfflineIssuesDao getChecklistOfflineIssuesDao() {
    if (_checklistOfflineIssuesDao != null) {
      return _checklistOfflineIssuesDao;
    } else {
      synchronized(this) {
        if(_checklistOfflineIssuesDao == null) {
          _checklistOfflineIssuesDao = new ChecklistOfflineIssuesDao_Impl(this);
        }
        return _checklistOfflineIssuesDao;
      }
    }
  }
}
