/*
 * Declares the Room database over the listed entities, together with the chain of Migration
 * objects that brings an older on-device SQLite file up to the current schema. Room generates the
 * DAO getters. When the database opens, Room picks migrations by matching each one's start and end
 * integers, here AppVersion version codes, against the version stored in the file and the declared
 * version. Files from 1.0 through 2.1.2 are wiped and rebuilt from DatabaseSchema in a single step
 * to 2.5, while files from 2.2 on move forward one release at a time by adding columns, creating
 * tables or rebuilding tables by copying them. Two companion flags allow at most one completed run
 * per process of the DatabaseSchema create statements and of the one_time_use_app_version insert,
 * so the order in which migrations call those helpers matters.
 */
package com.evrinex.bim.docs.data.local.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.actionqueue.ActionQueueInspectionDao
import app.actionqueue.ActionQueueInspectionEntity
import app.database.DatabaseSchema
import app.database.RoomTypeConverters
import app.sync.OfflineRecordRepository
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.auth.ValidationTokenDao
import com.evrinex.bim.docs.data.model.auth.ValidationTokenEntity
import com.evrinex.bim.docs.data.model.base.AppVersion
import com.evrinex.bim.docs.data.model.calibration.CalibrationDataDao
import com.evrinex.bim.docs.data.model.calibration.CalibrationDataEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistDocAttachmentDao
import com.evrinex.bim.docs.data.model.checklist.ChecklistDocAttachmentEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataDao
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistOfflineIssuesDao
import com.evrinex.bim.docs.data.model.checklist.ChecklistOfflineIssuesEntity
import com.evrinex.bim.docs.data.model.checklist.largechecklists.dbentity.ChecklistSyncFilesDao
import com.evrinex.bim.docs.data.model.checklist.largechecklists.dbentity.ChecklistSyncFilesEntity
import com.evrinex.bim.docs.data.model.checklist.largechecklists.dbentity.ChecklistSyncInstanceDao
import com.evrinex.bim.docs.data.model.checklist.largechecklists.dbentity.ChecklistSyncInstanceEntity
import com.evrinex.bim.docs.data.model.checklist.largechecklists.downloadentity.ChecklistDownloadInstanceDao
import com.evrinex.bim.docs.data.model.checklist.largechecklists.downloadentity.ChecklistDownloadInstanceEntity
import com.evrinex.bim.docs.data.model.milelio.MileLioInstanceSyncDao
import com.evrinex.bim.docs.data.model.milelio.MileLioSyncFileEntity
import com.evrinex.bim.docs.data.model.milelio.MileLioSyncFilesDao
import com.evrinex.bim.docs.data.model.milelio.MileLioSyncInstanceEntity
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentDao
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDao
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionEntity
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeMappingEntity
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateAdditionalInfoEntity
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateCategoryDao
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateCategoryEntity
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateDao
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateEntity
import com.evrinex.bim.docs.data.model.issue.entity.requiredattributes.RequiredAttributesDao
import com.evrinex.bim.docs.data.model.issue.entity.requiredattributes.RequiredAttributesEntity
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.Category
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryMapping
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCauseDao
import com.evrinex.bim.docs.data.model.location2d.Location2DDao
import com.evrinex.bim.docs.data.model.location2d.Location2dEntity
import com.evrinex.bim.docs.data.model.migration.MigrationAppVersion
import com.evrinex.bim.docs.data.model.migration.MigrationAppVersionDao
import com.evrinex.bim.docs.data.model.oss.OssFileDownloadRecord
import com.evrinex.bim.docs.data.model.oss.OssFileDownloadRecordDao
import com.evrinex.bim.docs.data.model.project.ProjectSync
import com.evrinex.bim.docs.data.model.project.ProjectSyncDao
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.data.model.storage.set.BimSet
import com.evrinex.bim.docs.data.model.storage.set.SetDao
import com.evrinex.bim.docs.data.model.selranex.SelranexDao
import com.evrinex.bim.docs.data.model.selranex.SelranexEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexItemAttachmentDao
import com.evrinex.bim.docs.data.model.selranex.SelranexItemAttachmentEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexMetadataDao
import com.evrinex.bim.docs.data.model.selranex.SelranexMetadataItem
import com.evrinex.bim.docs.data.model.selranex.SelranexSpecDao
import com.evrinex.bim.docs.data.model.selranex.SelranexSpecEntity
import com.evrinex.bim.docs.data.model.selranex.SubmittalsUserDao
import com.evrinex.bim.docs.data.model.selranex.SubmittalsUserEntity
import com.evrinex.bim.docs.data.model.sync.SyncTimeStampDao
import com.evrinex.bim.docs.data.model.sync.SyncTimestamp
import com.evrinex.bim.docs.data.model.user.RoleEntity
import com.evrinex.rfi.model.entity.RfiAttachmentEntity
import com.evrinex.rfi.model.entity.RfiCommentEntity
import com.evrinex.rfi.model.entity.RfiV2Dao
import com.evrinex.rfi.model.entity.RfiV2Entity
import com.evrinex.rfi.model.entity.SyncTokenEntity
import com.evrinex.rfi.model.entity.UsersMeEntity

/**
 * Room database of the app, with the migrations between app versions.
 */
@Database(entities = [BimSet::class, MigrationAppVersion::class, CustomAttributeDefinitionEntity::class,
    CustomAttributeMappingEntity::class, Category::class, RootCause::class, CategoryMapping::class,
    SyncTimestamp::class, ValidationTokenEntity::class, ChecklistIssueMetadataEntity::class,
    ProjectSync::class, OssFileDownloadRecord::class, SelranexEntity::class, SelranexMetadataItem::class,
    SelranexItemAttachmentEntity::class, SelranexSpecEntity::class, SubmittalsUserEntity::class, RfiV2Entity::class,
    RfiCommentEntity::class, UsersMeEntity::class, RfiAttachmentEntity::class, SyncTokenEntity::class,
    Location2dEntity::class, IssueTemplateEntity::class, IssueTemplateCategoryEntity::class,
    ChecklistSyncFilesEntity::class, IssueTemplateAdditionalInfoEntity::class, CalibrationDataEntity::class,
    ChecklistSyncInstanceEntity::class, ChecklistDownloadInstanceEntity::class, ActionQueueInspectionEntity::class,
    DailyLogAttachmentEntity::class, RequiredAttributesEntity::class, ChecklistDocAttachmentEntity::class,
    MileLioSyncInstanceEntity::class, MileLioSyncFileEntity::class,
    ChecklistOfflineIssuesEntity::class], version = 300200000, exportSchema = false)
/**
 * Room applies RoomTypeConverters to every entity and DAO of this database, so fields of the types
 * it converts can be stored in the entities listed in the annotation above. The version in that
 * annotation is what Room compares with the file's stored version when it picks migrations, and
 * exportSchema = false stops Room from writing a schema JSON file at build time.
 */
@TypeConverters(RoomTypeConverters::class)
abstract class Bim360RoomDb : RoomDatabase() {

    /**
     * Room generates the subclass that implements this class and every abstract DAO property
     * below. Each property returns a DAO whose queries run against this one database file.
     */
    abstract val setDao: SetDao
    abstract val migrationAppVersionDao: MigrationAppVersionDao
    abstract val customAttributeDao: CustomAttributeDao
    abstract val rootCauseDao: RootCauseDao
    abstract val syncTimeStampDao: SyncTimeStampDao
    abstract val validationTokenDao: ValidationTokenDao
    /**
     * The table behind this DAO is created by migrationFrom2_21To2_22 using
     * ChecklistIssueMetadataEntity.createTableQuery.
     */
    abstract val checklistIssueMetadataDao: ChecklistIssueMetadataDao
    abstract val projectSyncDao: ProjectSyncDao
    /**
     * OssFileDownloadRecord gets its table in migrationFrom2_27_1To2_28, in the same step as the
     * submittal tables.
     */
    abstract val ossFileDownloadRecordDao: OssFileDownloadRecordDao
    /**
     * SelranexEntity and SelranexMetadataItem tables are both created by migrationFrom2_27_1To2_28
     * from their entities' createTableQuery methods.
     */
    abstract val selranexDao: SelranexDao
    abstract val selranexMetadataDao: SelranexMetadataDao
    abstract val selranexItemAttachmentDao: SelranexItemAttachmentDao
    /**
     * The SelranexSpecEntity table is created by migrationFrom2_27_1To2_28, after the attachment
     * and download record tables.
     */
    abstract val selranexSpecDao: SelranexSpecDao
    /**
     * SubmittalsUserEntity's table is first created in migrationFrom2_29_1To2_30.
     */
    abstract val submittalsUserDao: SubmittalsUserDao
    /**
     * The RfiV2Entity table is created in migrationFrom2_26To2_27 and then dropped and created
     * again in migrationFrom2_29_1To2_30. Any rows stored between those two versions are lost on
     * the way to 2.30.
     */
    abstract val rfiV2Dao: RfiV2Dao
    /**
     * Location2dEntity's table is created in migrationFrom2_28_1To2_29.
     */
    abstract val location2DDao: Location2DDao
    /**
     * Issue template tables come from createTableQuery in migrationFrom2_28_1To2_29. In
     * migrationFrom2_35To2_36 they are dropped and rebuilt with createTableQueryV2, so this DAO
     * only ever sees the V2 layout after that step.
     */
    abstract val issueTemplateDao: IssueTemplateDao
    abstract val issueTemplateCategoryDao: IssueTemplateCategoryDao
    /**
     * ChecklistSyncFilesEntity's table is created by migrationFrom2_31To2_32.
     */
    abstract val checklistSyncFilesDao: ChecklistSyncFilesDao
    /**
     * CalibrationDataEntity's table is created by migrationFrom2_37To2_38.
     */
    abstract val calibrationDataDao: CalibrationDataDao
    /**
     * ChecklistSyncInstanceEntity's table is created in migrationFrom2_38_1To2_39.
     * migrationFrom2_46_1To2_47 later adds a did_complete_sync column, defaulting to 0, to
     * checklist_sync_instances.
     */
    abstract val checklistSyncInstanceDao: ChecklistSyncInstanceDao
    /**
     * ChecklistDownloadInstanceEntity's table is created in migrationFrom2_93_1To2_94.
     */
    abstract val checklistDownloadInstanceDao: ChecklistDownloadInstanceDao
    /**
     * DailyLogAttachmentEntity and RequiredAttributesEntity both get their tables in
     * migrationFrom2_45To2_46.
     */
    abstract val dailyLogAttachmentDao: DailyLogAttachmentDao
    abstract val requiredAttributesDao: RequiredAttributesDao
    /**
     * ChecklistDocAttachmentEntity's table is created by migrationFrom2_51_1To2_52, next to the
     * doc attachment columns on checklist and checklist_section_item.
     */
    abstract val checklistDocAttachmentDao: ChecklistDocAttachmentDao
    /**
     * Both MileLio entity tables are created in migrationFrom2_56To2_57, the file table first and
     * then the instance table.
     */
    abstract val mileLioInstanceSyncDao: MileLioInstanceSyncDao
    abstract val mileLioSyncFilesDao: MileLioSyncFilesDao
    /**
     * ChecklistOfflineIssuesEntity's table is created in migrationFrom2_60To2_61.
     */
    abstract val checklistOfflineIssuesDao: ChecklistOfflineIssuesDao
    /**
     * Callers reach ActionQueueInspectionDao through the name downloadDao. Its entity table comes
     * from ActionQueueInspectionEntity.createTableSql, run in migrationFrom2_42_1To2_43.
     */
    abstract val downloadDao: ActionQueueInspectionDao

    /**
     * Holds all the migration that need to be done for version upgrades.
     */
    companion object Migrations {

        /**
         * Records the version being migrated from in the one_time_use_app_version table, once per process.
         */
        private fun recordOneTimeUseVersion(database: SupportSQLiteDatabase, version: AppVersion) {
            // The flag lives in the companion, so it lasts for the whole process, and in one
            // upgrade chain only the first migration that calls this writes anything. Example:
            // going from 2.3 to 2.3.2, migrationFrom2_3To2_3_1 records VERSION_2_3 and sets the
            // flag, and migrationFrom2_3_1To2_3_2 then records nothing.
            if (!oneTimeUseTableCreated) {
                // The table creation commits in its own short transaction before the insert below.
                // IF NOT EXISTS leaves an existing table and its row untouched.
                database.beginTransaction()
                try {
                    database.execSQL("CREATE TABLE IF NOT EXISTS one_time_use_app_version (id INTEGER NOT NULL PRIMARY KEY, version INTEGER NOT NULL)")
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // The row is always written with id 1, and id is the primary key, so the table
                // holds at most one row.
                val values = ContentValues()
                values.put("id", 1)
                values.put("version", version.versionCode)
                // With CONFLICT_IGNORE, an existing id 1 row wins. An upgrade in a later process,
                // where the flag starts false again, tries to insert its own version and is
                // skipped, so the stored value stays the first version ever recorded. This insert
                // runs outside the transaction opened above.
                database.insert(
                        "one_time_use_app_version",
                        SQLiteDatabase.CONFLICT_IGNORE, values)
                // The flag is set only after the insert returns. If the CREATE or the insert
                // throws, it stays false and the next caller in the process tries again.
                oneTimeUseTableCreated = true
            }
        }

        /**
         * Adds a project_id text column to each of the 19 failed-action tables below, in the order
         * listed. migrationFrom2_45To2_46 is the only caller shown. A throw from any call stops
         * the calls after it.
         */
        private fun addProjectIdColumns(database: SupportSQLiteDatabase) {
            DbSchemaHelper.addTextColumn(database, "failed_update_issue_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_update_field_issue_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_update_rfi_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_update_markup_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_update_issue_comment_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_update_rfi_comment_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_update_checklist_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_update_checklist_section_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_update_checklist_section_item_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_update_checklist_signature_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_pagination_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_update_photo_attachment_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_update_daily_log_weather_widget_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_update_daily_log_labor_widget_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_update_daily_log_note_widget_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_update_daily_log_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_checklist_item_photo_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_rfi_photo_actions", "project_id")
            DbSchemaHelper.addTextColumn(database, "failed_daily_log_note_attachment_actions", "project_id")
        }

        /**
         * Resets the app by dropping all the tables listed in DatabaseSchema and creating them again.
         * */
        private fun resetTables(database: SupportSQLiteDatabase) {
            // The drops and the recreation share one transaction. If any statement throws,
            // endTransaction runs without setTransactionSuccessful and SQLite rolls everything
            // back, so a failure does not leave some tables dropped and others rebuilt.
            database.beginTransaction()
            try {
                // The sets table is created here by hand.
                database.execSQL("CREATE TABLE IF NOT EXISTS sets (id TEXT Not NULL PRIMARY KEY, name TEXT Not NULL, issuanceDate TEXT, extra_project_id TEXT)")
                // Every name in DatabaseSchema.tableNames is dropped with IF EXISTS, so names
                // missing from a very old file are skipped instead of throwing. If sets is among
                // those names, the table created just above is dropped along with the rest.
                for (table in DatabaseSchema.tableNames) {
                    database.execSQL("DROP TABLE IF EXISTS $table")
                }
                // Recreation relies on runPendingStatements, which executes the DatabaseSchema
                // create statements only while sqlStatementsApplied is still false in this
                // process. resetTables must therefore run before anything else in the process sets
                // that flag, or the tables stay dropped.
                runPendingStatements(database)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        /**
         * Executes each DatabaseSchema.createTableStatements entry in list order, then sets
         * sqlStatementsApplied so later calls in the same process do nothing. It opens no
         * transaction of its own, so callers wrap it in one. A null entry makes the !! throw a
         * NullPointerException, which ends the loop before the flag is set.
         */
        private fun runPendingStatements(database: SupportSQLiteDatabase) {
            if (!sqlStatementsApplied) {
                DatabaseSchema.createTableStatements.forEach { database.execSQL(it!!) }
                sqlStatementsApplied = true
            }
        }

        /**
         * Run any pending SQL statements declared in DatabaseSchema. Used for non-destructive migrations.
         * */
        fun runPendingStatementsInTransaction(database: SupportSQLiteDatabase) {
            // Commits only when runPendingStatements returns normally. On a throw, the finally
            // block ends the transaction without marking it successful, and the statements are
            // rolled back. Every incremental migration from 2.2 to 2.4.1 calls this first, and
            // because of the flag only the first of them in a chain actually runs the statements.
            database.beginTransaction()
            try {
                runPendingStatements(database)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        /**
         * Builds an UPDATE that writes the viewer's key into
         * offline_files_record.extra_view_option_downloaded for each record whose file, matched by
         * file.urn = file_urn, has a parent folder whose view_option equals that same key. Records
         * with no file row, with no parent folder row, or with a folder of another view option are
         * left as they were. The key is placed between single quotes in both the SET and the WHERE
         * text, so the SQL compares against it literally.
         */
        fun buildViewOptionUpdateSql(viewOption: OfflineRecordRepository.ViewerType): String {
            val viewerType = viewOption.key
            return "UPDATE offline_files_record" +
                    " SET extra_view_option_downloaded = '$viewerType'" +
                    " WHERE EXISTS" +
                    " (SELECT * FROM file,folder" +
                    " WHERE (file.urn" +
                    " = offline_files_record.file_urn)" +
                    " AND (file.parent_folder_urn" +
                    " = folder.urn)" +
                    " AND (folder.view_option" +
                    " = '$viewerType'))"
        }

        // Migrations.
        @JvmStatic
        val migrationFrom1_0To2_5: Migration =
            object : Migration(AppVersion.VERSION_1_0.versionCode, AppVersion.VERSION_2_5.versionCode) {
                // Used when the stored version is VERSION_1_0. resetTables discards every listed
                // table with its rows and rebuilds the schema, then VERSION_1_0 is recorded as the
                // version the device came from. This is the only migration here that starts at
                // VERSION_1_0, so such a device reaches 2.5 in this single step and never runs the
                // 2.2 to 2.5 incremental steps.
                override fun migrate(database: SupportSQLiteDatabase) {
                    resetTables(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_1_0)
                }
            }

        /**
         * Same destructive reset for a file at VERSION_1_1, recording VERSION_1_1. Local data in
         * every DatabaseSchema table is lost.
         */
        @JvmStatic
        val migrationFrom1_1To2_5: Migration =
            object : Migration(AppVersion.VERSION_1_1.versionCode, AppVersion.VERSION_2_5.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    resetTables(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_1_1)
                }
            }

        /**
         * Reset path for VERSION_1_2. Like the others in this group, it jumps straight to the 2.5
         * code rather than chaining through intermediate versions.
         */
        @JvmStatic
        val migrationFrom1_2To2_5: Migration =
            object : Migration(AppVersion.VERSION_1_2.versionCode, AppVersion.VERSION_2_5.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    resetTables(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_1_2)
                }
            }

        /**
         * Reset path for VERSION_1_3, recording VERSION_1_3 only if no earlier migration in this
         * process has already written the row.
         */
        @JvmStatic
        val migrationFrom1_3To2_5: Migration =
            object : Migration(AppVersion.VERSION_1_3.versionCode, AppVersion.VERSION_2_5.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    resetTables(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_1_3)
                }
            }

        /**
         * Reset path for VERSION_1_4. It must stay the only migration starting at this code for
         * Room to pick it.
         */
        @JvmStatic
        val migrationFrom1_4To2_5: Migration =
            object : Migration(AppVersion.VERSION_1_4.versionCode, AppVersion.VERSION_2_5.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    resetTables(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_1_4)
                }
            }

        /**
         * Reset path for VERSION_1_5. resetTables runs before the recording, so the version row is
         * written into a database whose tables were just rebuilt.
         */
        @JvmStatic
        val migrationFrom1_5To2_5: Migration =
            object : Migration(AppVersion.VERSION_1_5.versionCode, AppVersion.VERSION_2_5.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    resetTables(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_1_5)
                }
            }

        /**
         * Reset path for VERSION_1_6. one_time_use_app_version is created by
         * recordOneTimeUseVersion itself, so this table is not rebuilt by the reset.
         */
        @JvmStatic
        val migrationFrom1_6To2_5: Migration =
            object : Migration(AppVersion.VERSION_1_6.versionCode, AppVersion.VERSION_2_5.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    resetTables(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_1_6)
                }
            }

        /**
         * Reset path for VERSION_1_7, recording VERSION_1_7.
         */
        @JvmStatic
        val migrationFrom1_7To2_5: Migration =
            object : Migration(AppVersion.VERSION_1_7.versionCode, AppVersion.VERSION_2_5.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    resetTables(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_1_7)
                }
            }

        /**
         * Reset path for VERSION_1_8, recording VERSION_1_8.
         */
        @JvmStatic
        val migrationFrom1_8To2_5: Migration =
            object : Migration(AppVersion.VERSION_1_8.versionCode, AppVersion.VERSION_2_5.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    resetTables(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_1_8)
                }
            }

        /**
         * Reset path for VERSION_1_9, recording VERSION_1_9.
         */
        @JvmStatic
        val migrationFrom1_9To2_5: Migration =
            object : Migration(AppVersion.VERSION_1_9.versionCode, AppVersion.VERSION_2_5.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    resetTables(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_1_9)
                }
            }

        /**
         * Reset path for the 1.9.1 code, which has its own AppVersion entry and so needs its own
         * Migration object. Room matches exact start integers.
         */
        @JvmStatic
        val migrationFrom1_9_1To2_5: Migration =
            object : Migration(AppVersion.VERSION_1_9_1.versionCode, AppVersion.VERSION_2_5.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    resetTables(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_1_9_1)
                }
            }

        /**
         * Reset path for VERSION_2_0, recording VERSION_2_0.
         */
        @JvmStatic
        val migrationFrom2_0To2_5: Migration =
            object : Migration(AppVersion.VERSION_2_0.versionCode, AppVersion.VERSION_2_5.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    resetTables(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_2_0)
                }
            }

        /**
         * Reset path for the 2.0.1 code, recording VERSION_2_0_1.
         */
        @JvmStatic
        val migrationFrom2_0_1To2_5: Migration =
            object : Migration(AppVersion.VERSION_2_0_1.versionCode, AppVersion.VERSION_2_5.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    resetTables(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_2_0_1)
                }
            }

        /**
         * Reset path for VERSION_2_1, recording VERSION_2_1.
         */
        @JvmStatic
        val migrationFrom2_1To2_5: Migration =
            object : Migration(AppVersion.VERSION_2_1.versionCode, AppVersion.VERSION_2_5.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    resetTables(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_2_1)
                }
            }

        /**
         * Reset path for the 2.1.1 code, recording VERSION_2_1_1.
         */
        @JvmStatic
        val migrationFrom2_1_1To2_5: Migration =
            object : Migration(AppVersion.VERSION_2_1_1.versionCode, AppVersion.VERSION_2_5.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    resetTables(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_2_1_1)
                }
            }

        /**
         * Last of the reset paths, for 2.1.2. Files from 2.2 onward keep their data and go through
         * the stepwise migrations below instead.
         */
        @JvmStatic
        val migrationFrom2_1_2To2_5: Migration =
            object : Migration(AppVersion.VERSION_2_1_2.versionCode, AppVersion.VERSION_2_5.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    resetTables(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_2_1_2)
                }
            }

        /**
         * First non-destructive step. Pending DatabaseSchema statements run in their own
         * transaction before project gains account_display_name, and then VERSION_2_2 is recorded.
         */
        @JvmStatic
        val migrationFrom2_2To2_2_1: Migration =
            object : Migration(AppVersion.VERSION_2_2.versionCode, AppVersion.VERSION_2_2_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    runPendingStatementsInTransaction(database)
                    DbSchemaHelper.addTextColumn(database, "project", "account_display_name")
                    recordOneTimeUseVersion(database, AppVersion.VERSION_2_2)
                }
            }

        /**
         * The only work here is the pending DatabaseSchema statements, which run in this step only
         * when it is the first step of the chain, as for a device starting at 2.2.1.
         */
        @JvmStatic
        val migrationFrom2_2_1To2_2_2: Migration =
            object : Migration(AppVersion.VERSION_2_2_1.versionCode, AppVersion.VERSION_2_2_2.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    runPendingStatementsInTransaction(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_2_2_1)
                }
            }

        /**
         * Adds sync counter columns to checklist, checklist_section, checklist_section_item and
         * checklist_item_attachment. Each is created with default 0, so existing rows read 0 in
         * every new counter. The view option columns added at the end default to the LMV viewer
         * key.
         */
        @JvmStatic
        val migrationFrom2_2_2To2_3: Migration =
            object : Migration(AppVersion.VERSION_2_2_2.versionCode, AppVersion.VERSION_2_3.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    runPendingStatementsInTransaction(database)

                    // Adding extra_tree_sync_counter column to checklist table.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist",
                            "extra_tree_sync_counter", DbSchemaHelper.ColumnType.INTEGER, 0)

                    // Adding extra_tree_sync_error_counter column to checklist table.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist",
                            "extra_tree_sync_error_counter", DbSchemaHelper.ColumnType.INTEGER, 0)

                    // Adding extra_sync_counter column to checklist_section table.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist_section",
                            "extra_sync_counter", DbSchemaHelper.ColumnType.INTEGER, 0)

                    // Adding extra_tree_sync_counter column to checklist_section table.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist_section",
                            "extra_tree_sync_counter", DbSchemaHelper.ColumnType.INTEGER, 0)

                    // Adding extra_tree_sync_error_counter column to checklist_section table.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist_section",
                            "extra_tree_sync_error_counter", DbSchemaHelper.ColumnType.INTEGER, 0)

                    // Adding extra_sync_counter column to checklist_section_item table.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist_section_item",
                            "extra_sync_counter", DbSchemaHelper.ColumnType.INTEGER, 0)

                    // Adding extra_tree_sync_counter column to checklist_section_item table.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist_section_item",
                            "extra_tree_sync_counter", DbSchemaHelper.ColumnType.INTEGER, 0)

                    // Adding extra_tree_sync_error_counter column to checklist_section_item table.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist_section_item",
                            "extra_tree_sync_error_counter", DbSchemaHelper.ColumnType.INTEGER, 0)

                    // Adding extra_sync_counter column to checklist_item_attachment table.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist_item_attachment",
                            "extra_sync_counter", DbSchemaHelper.ColumnType.INTEGER, 0)

                    // Adding extra_tree_sync_counter column to checklist_item_attachment table.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist_item_attachment",
                            "extra_tree_sync_counter", DbSchemaHelper.ColumnType.INTEGER, 0)

                    // Adding extra_tree_sync_error_counter column to checklist_item_attachment table.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist_item_attachment",
                            "extra_tree_sync_error_counter", DbSchemaHelper.ColumnType.INTEGER, 0)

                    // Adding extra_container_id column to checklist_item_attachment table.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist_item_attachment",
                            "extra_container_id", DbSchemaHelper.ColumnType.INTEGER, 0)
                    // Adding view option default columns.
                    DbSchemaHelper.addTextColumnWithDefault(database, "folder",
                            "view_option", OfflineRecordRepository.ViewerType.LMV.key)

                    // Files get the same LMV key that folders receive just above, so both columns
                    // agree for every row that existed before this step.
                    DbSchemaHelper.addTextColumnWithDefault(database, "file",
                            "extra_parent_folder_view_option", OfflineRecordRepository.ViewerType.LMV.key)

                    // The version recorded is this step's start version, VERSION_2_2_2, not the
                    // target VERSION_2_3.
                    recordOneTimeUseVersion(database, AppVersion.VERSION_2_2_2)
                }
            }

        /**
         * Adds a project flag defaulting to false and three text columns.
         * file.current_version_custom_attributes, added here, is later moved into
         * current_version_sheet_title by migrationFrom2_25To2_26.
         */
        @JvmStatic
        val migrationFrom2_3To2_3_1: Migration =
            object : Migration(AppVersion.VERSION_2_3.versionCode, AppVersion.VERSION_2_3_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    runPendingStatementsInTransaction(database)

                    // tb_number_only boolean column in project table.
                    DbSchemaHelper.addBooleanColumn(database, "project", "tb_number_only", false)
                    // Additional column for file.
                    DbSchemaHelper.addTextColumn(database, "file", "current_version_custom_attributes")
                    // Additional column for rfi.
                    DbSchemaHelper.addTextColumn(database, "rfi", "co_reviewers")
                    DbSchemaHelper.addTextColumn(database, "rfi", "distribution_list")
                    // Records VERSION_2_3, the start of this step, only if no earlier step in this
                    // process wrote the row.
                    recordOneTimeUseVersion(database, AppVersion.VERSION_2_3)
                }
            }

        /**
         * No column changes. It exists so a 2.3.1 file can reach 2.3.2, and so the pending
         * DatabaseSchema statements run when the chain starts here.
         */
        @JvmStatic
        val migrationFrom2_3_1To2_3_2: Migration =
            object : Migration(AppVersion.VERSION_2_3_1.versionCode, AppVersion.VERSION_2_3_2.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    runPendingStatementsInTransaction(database)
                    recordOneTimeUseVersion(database, AppVersion.VERSION_2_3_1)
                }
            }

        /**
         * Existing folders receive the NOT_DOWNLOADED progress value and the NOT_SYNCED status as
         * defaults, so every folder present before this step reads as not downloaded and not
         * synced. field_issue gains a nullable text column.
         */
        @JvmStatic
        val migrationFrom2_3_2To2_4: Migration =
            object : Migration(AppVersion.VERSION_2_3_2.versionCode, AppVersion.VERSION_2_4.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    runPendingStatementsInTransaction(database)
                    DbSchemaHelper.addColumnWithDefaultInt(database, "folder",
                            "extra_file_sync_progress", DbSchemaHelper.ColumnType.INTEGER,
                            FolderEntity.DownloadProgress.NOT_DOWNLOADED.progress)
                    DbSchemaHelper
                            .addTextColumnWithDefault(database, "folder",
                                    "extra_sync_status", SyncStatus.NOT_SYNCED.value)
                    // Additional column for field_issue.
                    DbSchemaHelper.addTextColumn(database, "field_issue", "issue_sub_type_id")

                    recordOneTimeUseVersion(database, AppVersion.VERSION_2_3_2)
                }
            }

        /**
         * Adds three nullable text columns. Existing rows read NULL in each, including
         * extra_is_unzipping_required on pending_downloads_table, which migrationFrom2_12_2To2_13
         * later recreates as INTEGER.
         */
        @JvmStatic
        val migrationFrom2_4To2_4_1: Migration =
            object : Migration(AppVersion.VERSION_2_4.versionCode, AppVersion.VERSION_2_4_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    runPendingStatementsInTransaction(database)
                    // Adding ng_issue_type_id column to field_issue table.
                    DbSchemaHelper.addTextColumn(database, "field_issue", "ng_issue_type_id")

                    // Adding checklist_container_id column to project table.
                    DbSchemaHelper.addTextColumn(database, "project", "checklist_container_id")

                    // Adding extra_is_unzipping_required column to pending downloads table.
                    DbSchemaHelper.addTextColumn(database, "pending_downloads_table", "extra_is_unzipping_required")

                    recordOneTimeUseVersion(database, AppVersion.VERSION_2_4)
                }
            }

        /**
         * This is the last step that replays the DatabaseSchema statements and records a one-time
         * version. It creates sets with the same statement resetTables uses, so files that reach
         * 2.5 by reset and files that reach it by this step get the same sets layout.
         */
        @JvmStatic
        val migrationFrom2_4_1To2_5: Migration =
            object : Migration(AppVersion.VERSION_2_4_1.versionCode, AppVersion.VERSION_2_5.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    runPendingStatementsInTransaction(database)

                    // Adding new sets table.
                    database.execSQL("CREATE TABLE IF NOT EXISTS sets (id TEXT Not NULL PRIMARY KEY, name TEXT Not NULL, issuanceDate TEXT, extra_project_id TEXT)")

                    // Adding new changes_issue_sub_type_from and changes_issue_sub_type_to columns
                    // to the issue_changeset table.
                    DbSchemaHelper.addTextColumn(database, "issue_changeset", "changes_issue_sub_type_from")
                    // Pairs of _from and _to columns, like these, let issue_changeset hold both
                    // sides of a change; later steps follow the same pattern for other fields.
                    DbSchemaHelper.addTextColumn(database, "issue_changeset", "changes_issue_sub_type_to")

                    // Adding new changes_issue_ng_type_from and changes_issue_ng_type_to columns
                    // to the issue_changeset table.
                    DbSchemaHelper.addTextColumn(database, "issue_changeset", "changes_issue_ng_type_from")
                    DbSchemaHelper.addTextColumn(database, "issue_changeset", "changes_issue_ng_type_to")

                    // Adding new current_version_sets column to file table.
                    DbSchemaHelper.addTextColumn(database, "file", "current_version_sets")

                    recordOneTimeUseVersion(database, AppVersion.VERSION_2_4_1)
                }
            }

        /**
         * From here on, migrations neither replay DatabaseSchema statements nor call
         * recordOneTimeUseVersion, so one_time_use_app_version keeps whatever a pre-2.5 upgrade
         * wrote. Existing pending downloads get 5 in extra_retries_left and an empty string as
         * extra_project_id. No version is recorded for 2.5.
         */
        @JvmStatic
        val migrationFrom2_5To2_5_1: Migration =
            object : Migration(AppVersion.VERSION_2_5.versionCode, AppVersion.VERSION_2_5_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    runPendingStatementsInTransaction(database)

                    // Adding retries counter column to pending downloads table.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "pending_downloads_table",
                            "extra_retries_left", DbSchemaHelper.ColumnType.INTEGER, 5)

                    // Adding new project id column to pending downloads table.
                    DbSchemaHelper.addTextColumnWithDefault(database, "pending_downloads_table",
                            "extra_project_id", "")

                    // Adding new extra_template_attachments_ids column to template section item table.
                    DbSchemaHelper.addTextColumn(database, "checklist_template_section_item",
                            "extra_template_attachments_ids")

                    // Adding new extra_sync_progress_callouts column to offline_files_record.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "offline_files_record",
                            "extra_sync_progress_callouts", DbSchemaHelper.ColumnType.INTEGER, 0)
                }
            }

        /**
         * No statements. The step only links the 2.5.1 and 2.6 codes, so a chain through these
         * versions has no gap.
         */
        @JvmStatic
        val migrationFrom2_5_1To2_6: Migration =
            object : Migration(AppVersion.VERSION_2_5_1.versionCode, AppVersion.VERSION_2_6.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Replaces the template section item attachment table with an ids column on
         * checklist_section_item that defaults to an empty string, and creates the two custom
         * attribute tables. In the mapping table, the column order is written [order] because
         * ORDER is an SQL keyword, and square brackets quote identifiers in SQLite.
         */
        @JvmStatic
        val migrationFrom2_6To2_7: Migration =
            object : Migration(AppVersion.VERSION_2_6.versionCode, AppVersion.VERSION_2_7.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // IF EXISTS keeps this from throwing on a file that never had the table. Its
                    // rows are discarded with it.
                    database.execSQL("DROP TABLE IF EXISTS checklist_template_section_item_attachment")

                    // Adding new extra_template_attachments_ids column to section item table.
                    DbSchemaHelper.addTextColumnWithDefault(database, "checklist_section_item",
                            "extra_template_attachments_ids", "")

                    // field_issue gains nullable custom_attributes; the two custom attribute
                    // tables created next hold the definitions and mappings behind it.
                    DbSchemaHelper.addTextColumn(database, "field_issue", "custom_attributes")

                    // Create table for issue custom attribute mappings.
                    database.execSQL("CREATE TABLE IF NOT EXISTS issue_custom_attr_mapping (id TEXT Not NULL PRIMARY KEY, attribute_definition_id TEXT Not NULL, mapped_item_type TEXT Not NULL, mapped_item_id TEXT Not NULL, [order] INTEGER Not NULL, is_required INTEGER Not NULL, permitted_actions TEXT, permitted_attributes TEXT,created_at TEXT, deleted_at TEXT, updated_at TEXT, created_by TEXT, deleted_by TEXT, updated_by TEXT )")

                    // Create table for issue custom attribute definitions.
                    database.execSQL("CREATE TABLE IF NOT EXISTS issue_custom_attr_definition (id TEXT Not NULL PRIMARY KEY, container_id TEXT Not NULL, is_required_default INTEGER Not NULL, permitted_actions TEXT, permitted_attributes TEXT, created_at TEXT, deleted_at TEXT, updated_at TEXT, created_by TEXT, deleted_by TEXT, updated_by TEXT, title TEXT Not NULL, description TEXT, data_type TEXT Not NULL, metadata TEXT, default_value TEXT )")
                }
            }

        /**
         * Adds four nullable text columns across sheet, pending_downloads_table and
         * issue_changeset. Existing rows read NULL in each.
         */
        @JvmStatic
        val migrationFrom2_7To2_8: Migration =
            object : Migration(AppVersion.VERSION_2_7.versionCode, AppVersion.VERSION_2_8.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Adding pdf links urn to sheet table.
                    DbSchemaHelper.addTextColumn(database, "sheet", "pdf_links_urn")
                    // Adding downloadable urn.
                    DbSchemaHelper.addTextColumn(database, "pending_downloads_table", "extra_downloadable_urn")
                    // Adding custom attributes columns to issue changesets table.
                    DbSchemaHelper.addTextColumn(database, "issue_changeset", "custom_attributes_from")
                    DbSchemaHelper.addTextColumn(database, "issue_changeset", "custom_attributes_to")
                }
            }

        /**
         * Adds the from/to pair for location description changes to issue_changeset. Older
         * changeset rows read NULL on both sides.
         */
        @JvmStatic
        val migrationFrom2_8To2_9: Migration =
            object : Migration(AppVersion.VERSION_2_8.versionCode, AppVersion.VERSION_2_9.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addTextColumn(database, "issue_changeset", "changes_location_description_from")
                    DbSchemaHelper.addTextColumn(database, "issue_changeset", "changes_location_description_to")
                }
            }

        /**
         * Adds sticky issue type columns and four LBS text columns, then creates sync_timestamps.
         * Later steps edit that table by table_name: migrationFrom2_13To2_14 deletes a row and
         * migrationFrom2_53_1To2_54 resets updated_at_time.
         */
        @JvmStatic
        val migrationFrom2_9To2_10: Migration =
            object : Migration(AppVersion.VERSION_2_9.versionCode, AppVersion.VERSION_2_10.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Add columns into project_extra_data table for saving issue type and sub type.
                    DbSchemaHelper.addTextColumn(database, "project_extra_data", "extra_sticky_issue_type_id")
                    DbSchemaHelper.addTextColumn(database, "project_extra_data", "extra_sticky_issue_sub_type_id")

                    // Add new fields to LBS table.
                    DbSchemaHelper.addTextColumn(database, "lbs", "description")
                    DbSchemaHelper.addTextColumn(database, "lbs", "code")
                    DbSchemaHelper.addTextColumn(database, "lbs", "change_status")
                    DbSchemaHelper.addTextColumn(database, "lbs", "change_time")

                    // The key (table_name, container_id) allows one timestamp per table per
                    // container, so two containers syncing the same table keep two separate rows.
                    database.execSQL("CREATE TABLE IF NOT EXISTS sync_timestamps (table_name TEXT NOT NULL, container_id TEXT NOT NULL, updated_at_time TEXT NOT NULL, PRIMARY KEY (table_name, container_id) )")
                }
            }

        /**
         * Creates the root cause, validation token and checklist signature tables, and adds
         * signature counters, a viewable order column and pushpin ids. The three counters on
         * checklist default to 0 for existing rows.
         */
        @JvmStatic
        val migrationFrom2_10To2_11: Migration =
            object : Migration(AppVersion.VERSION_2_10.versionCode, AppVersion.VERSION_2_11.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Add tables for root causes.
                    database.execSQL("CREATE TABLE IF NOT EXISTS issue_custom_root_cause_category (id TEXT Not NULL PRIMARY KEY, title TEXT Not NULL, isActive INTEGER Not NULL, deletedAt TEXT)")
                    // Mapping rows refer to a category by rootCauseCategoryId with no foreign key,
                    // so nothing in SQLite removes them when a category goes away;
                    // migrationFrom2_13To2_14 clears them by hand.
                    database.execSQL("CREATE TABLE IF NOT EXISTS custom_root_cause_category_type_mapping (id TEXT Not NULL PRIMARY KEY, mappedItemId TEXT Not NULL, mappedItemType TEXT Not NULL, rootCauseCategoryId TEXT Not NULL, deletedAt TEXT)")
                    // The foreign key on categoryId uses ON DELETE CASCADE, so when SQLite
                    // enforces foreign keys, deleting a category row also deletes its root causes.
                    database.execSQL("CREATE TABLE IF NOT EXISTS issue_custom_root_cause (id TEXT Not NULL PRIMARY KEY, title TEXT Not NULL, isActive INTEGER Not NULL, categoryId TEXT Not NULL, deletedAt TEXT, FOREIGN KEY(categoryId) REFERENCES issue_custom_root_cause_category(id) ON DELETE CASCADE)")

                    // The key (id, container_id, table_name) allows one token per item, container
                    // and table, so the same id can hold separate tokens for two tables.
                    database.execSQL("CREATE TABLE IF NOT EXISTS validation_token (id TEXT NOT NULL, container_id TEXT NOT NULL, table_name TEXT NOT NULL, token TEXT NOT NULL, PRIMARY KEY (id, container_id, table_name) )")

                    // Add columns for required and signed signatures.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist",
                            "total_required_signatures", DbSchemaHelper.ColumnType.INTEGER, 0)
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist",
                            "total_signed_signatures", DbSchemaHelper.ColumnType.INTEGER, 0)
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist",
                            "total_unsigned_signatures", DbSchemaHelper.ColumnType.INTEGER, 0)

                    // Adding bubble viewable order column to file table.
                    DbSchemaHelper.addTextColumn(database, "file", "current_version_bubble_viewable_order")

                    // Adding pushpin external id to issue, field issue and rfi tables.
                    DbSchemaHelper.addTextColumn(database, "issue", "pushpin_external_id")
                    // Same nullable pushpin_external_id column on field_issue as on issue above
                    // and rfi below, so each of the three record types can carry one.
                    DbSchemaHelper.addTextColumn(database, "field_issue", "pushpin_external_id")
                    DbSchemaHelper.addTextColumn(database, "rfi", "pushpin_external_id")

                    // Signatures are keyed by (id, extra_container_id). The two tree counters
                    // default to 0, while extra_sync_counter has no default and reads NULL unless
                    // written.
                    database.execSQL("CREATE TABLE IF NOT EXISTS checklist_signature (id TEXT, extra_container_id TEXT, checklist_id TEXT, idx INTEGER, required_by TEXT, is_required INTEGER, required_name TEXT, required_company TEXT, error_code TEXT, signed_name TEXT, signed_company TEXT, signed_at TEXT, updated_at TEXT, submitted_by TEXT, uuid TEXT, graphic_type TEXT, graphic_content TEXT, is_signed INTEGER, permitted_attributes TEXT, permitted_actions TEXT, extra_sync_status TEXT, extra_sync_counter INTEGER, extra_tree_sync_counter INTEGER DEFAULT 0, extra_tree_sync_error_counter INTEGER DEFAULT 0, PRIMARY KEY (id, extra_container_id) ); ")
                }
            }

        /**
         * Adds template signatures, an integer error type on checklist defaulting to 0, and two
         * permission text columns on checklist_signature.
         */
        @JvmStatic
        val migrationFrom2_11To2_12: Migration =
            object : Migration(AppVersion.VERSION_2_11.versionCode, AppVersion.VERSION_2_12.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Add signatures to template schema.
                    DbSchemaHelper.addTextColumn(database, "checklist_template", "template_signatures")

                    // Adding checklist error type column.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist",
                            "extra_sync_error_type", DbSchemaHelper.ColumnType.INTEGER, 0)

                    DbSchemaHelper.addTextColumn(database, "checklist_signature", "permitted_actions")
                    DbSchemaHelper.addTextColumn(database, "checklist_signature", "permitted_attributes")
                }
            }

        /**
         * Creates the failed signature action table with the seven columns that every
         * failed-action table created in this file shares: id, action_type, data, timestamp,
         * priority, status and project_id.
         */
        @JvmStatic
        val migrationFrom2_12To2_12_1: Migration =
            object : Migration(AppVersion.VERSION_2_12.versionCode, AppVersion.VERSION_2_12_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Create failed update signature action table.
                    database.execSQL("CREATE TABLE IF NOT EXISTS failed_update_checklist_signature_actions (id TEXT PRIMARY KEY, action_type TEXT, data TEXT, timestamp INTEGER, priority TEXT, status TEXT, project_id TEXT ); ")
                }
            }

        /**
         * No statements. The step only keeps the chain continuous from 2.12.1 to 2.12.2.
         */
        @JvmStatic
        val migrationFrom2_12_1To2_12_2: Migration =
            object : Migration(AppVersion.VERSION_2_12_1.versionCode, AppVersion.VERSION_2_12_2.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Rebuilds pending_downloads_table with a composite key, drops every queued download row
         * in the process, puts unfinished offline syncs back to pending, and backfills offline
         * records for files that have none.
         */
        @JvmStatic
        val migrationFrom2_12_2To2_13: Migration =
            object : Migration(AppVersion.VERSION_2_12_2.versionCode, AppVersion.VERSION_2_13.versionCode) {
                // Order matters here. The table is dropped first because its key cannot be altered
                // in place. The status reset then turns SYNC_ERROR, STARTING and SYNC_IN_PROGRESS
                // records into PENDING. The backfill then inserts one record per file whose urn
                // has no offline_files_record row. Its 15 target columns match the SELECT in
                // order: urn, bubble urn, viewable guid, current_version_name, revision number,
                // insertion time 0, the NOT_SYNCED status, seven progress zeros and then the
                // numeric literal for extra_app_reversion. Thanks to the NOT EXISTS filter,
                // running the insert twice adds no duplicates.
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Remove existing table. We can't directly update the Primary key.
                    database.execSQL("DROP TABLE IF EXISTS pending_downloads_table")
                    // Create table with the new primary key.
                    database.execSQL("CREATE TABLE IF NOT EXISTS pending_downloads_table (extra_download_id INTEGER , extra_viewable_urn TEXT, extra_file_urn TEXT, extra_download_uri TEXT, extra_is_unzipping_required INTEGER, extra_retries_left INTEGER, extra_project_id TEXT, extra_downloadable_urn TEXT, extra_status TEXT, extra_cookies TEXT, total_bytes INTEGER, PRIMARY KEY (extra_file_urn, extra_download_uri));")

                    // Set all failed, starting and in progress offline files to pending.
                    database.execSQL("UPDATE offline_files_record " +
                            "SET extra_sync_status " +
                            "= '${SyncStatus.PENDING.value}'" +
                            " WHERE extra_sync_status = '${SyncStatus.SYNC_ERROR.value}'" +
                            " OR extra_sync_status = '${SyncStatus.STARTING.value}'" +
                            " OR extra_sync_status = '${SyncStatus.SYNC_IN_PROGRESS.value}'")

                    // Add entries for all of the files that currently don't have an entry in the records.
                    database.execSQL("INSERT INTO offline_files_record(" +
                            "file_urn, " +
                            "bubble_urn, " +
                            "bubble_viewable_guid, " +
                            "file_latest_version, " +
                            "file_revision_number, " +
                            "extra_insertion_time, " +
                            "extra_sync_status, " +
                            "extra_sync_progress, " +
                            "extra_sync_progress_issues, " +
                            "extra_sync_progress_field_issues, " +
                            "extra_sync_progress_rfis, " +
                            "extra_sync_progress_markups, " +
                            "extra_sync_progress_model_parts, " +
                            "extra_sync_progress_callouts, " +
                            "extra_app_reversion)" +
                            " SELECT " +
                            "urn, " +
                            "current_version_bubble_urn, " +
                            "current_version_bubble_viewable_guid, " +
                            "current_version_name, " +
                            "current_version_revision_number, " +
                            "0, " +
                            "'${SyncStatus.NOT_SYNCED.value}', " +
                            "0, 0, 0, 0, 0, 0, 0, 1000300203 FROM file" +
                            " WHERE NOT EXISTS (SELECT * FROM offline_files_record" +
                            " WHERE offline_files_record.file_urn" +
                            " = file.urn)")
                }
            }

        /**
         * Adds three template count columns and pushpin viewer state columns, and rebuilds both
         * root cause tables with a containerId column. No root cause data is kept.
         */
        @JvmStatic
        val migrationFrom2_13To2_14: Migration =
            object : Migration(AppVersion.VERSION_2_13.versionCode, AppVersion.VERSION_2_14.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumn(database, "checklist_template",
                            "allow_section_assignee", DbSchemaHelper.ColumnType.INTEGER)
                    DbSchemaHelper.addColumn(database, "checklist_template",
                            "totalItems", DbSchemaHelper.ColumnType.INTEGER)
                    DbSchemaHelper.addColumn(database, "checklist_template",
                            "totalSections", DbSchemaHelper.ColumnType.INTEGER)

                    // Recreate the root cause category table with a container id column.
                    database.execSQL("DROP TABLE issue_custom_root_cause_category")
                    // Recreated with PRIMARY KEY(id, containerId), so the same category id can now
                    // exist once per container. The DROP just above has no IF EXISTS and throws if
                    // the table is missing, which aborts the migration. No rows are copied across.
                    database.execSQL("CREATE TABLE issue_custom_root_cause_category (id TEXT NOT NULL, title TEXT NOT NULL, isActive INTEGER NOT NULL, deletedAt TEXT, containerId TEXT NOT NULL, PRIMARY KEY(id, containerId))")
                    // Recreate the root cause table with a container id column.
                    database.execSQL("DROP TABLE issue_custom_root_cause")
                    // The composite foreign key (categoryId, containerId) pairs with the category
                    // table's new composite key, so a root cause refers to a category in its own
                    // container. Deleting that category cascades to it when SQLite enforces
                    // foreign keys.
                    database.execSQL("CREATE TABLE issue_custom_root_cause (id TEXT NOT NULL, title TEXT NOT NULL, isActive INTEGER NOT NULL, deletedAt TEXT, categoryId TEXT NOT NULL, containerId TEXT NOT NULL, PRIMARY KEY(id, containerId), FOREIGN KEY(categoryId, containerId) REFERENCES issue_custom_root_cause_category(id, containerId) ON DELETE CASCADE)")
                    // Mappings are cleared as well, so none refers to a category that was just
                    // discarded. Deleting the category's sync_timestamps row next leaves its next
                    // sync with no stored time to start from.
                    database.execSQL("DELETE FROM custom_root_cause_category_type_mapping")
                    // Remove the root cause category entry from the sync timestamps.
                    database.execSQL("DELETE FROM sync_timestamps WHERE table_name = 'issue_custom_root_cause_category'")

                    // Add new pushpin_viewer_state columns to pertinent tables.
                    DbSchemaHelper.addTextColumn(database, "issue", "pushpin_viewer_state")
                    // The same nullable pushpin_viewer_state column is added to issue just above
                    // and to field_issue next, so each of the three record types can store its own
                    // state.
                    DbSchemaHelper.addTextColumn(database, "rfi", "pushpin_viewer_state")
                    DbSchemaHelper.addTextColumn(database, "field_issue", "pushpin_viewer_state")
                }
            }

        /**
         * Removes both model part tables outright, with no replacement table in this step.
         */
        @JvmStatic
        val migrationFrom2_14To2_15: Migration =
            object : Migration(AppVersion.VERSION_2_14.versionCode, AppVersion.VERSION_2_15.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Neither DROP uses IF EXISTS, so this step throws when either table is
                    // absent. All of their rows are discarded.
                    database.execSQL("DROP TABLE model_part")
                    database.execSQL("DROP TABLE model_part_prop")
                }
            }

        /**
         * Adds one nullable text column for project scopes to project_extra_data.
         */
        @JvmStatic
        val migrationFrom2_15To2_16: Migration =
            object : Migration(AppVersion.VERSION_2_15.versionCode, AppVersion.VERSION_2_16.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addTextColumn(database, "project_extra_data", "extra_project_scopes")
                }
            }

        /**
         * Moves checklist item attachment creations out of the section item failed-action table
         * into the photo failed-action table, and retags the matching id map entries.
         */
        @JvmStatic
        val migrationFrom2_16To2_17: Migration =
            object : Migration(AppVersion.VERSION_2_16.versionCode, AppVersion.VERSION_2_17.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // All three changes share one transaction, so the retagging, the copy and the
                    // delete commit together or not at all. A failure partway never leaves the
                    // same action in both tables.
                    database.beginTransaction()
                    try {
                        // In LIKE, % matches any run of characters and _ matches exactly one, so
                        // '%NewId_%' matches an item_id that contains NewId followed by at least
                        // one more character. Only rows of that shape still typed
                        // CHECKLIST_SECTION_ITEM are switched to CHECKLIST_ITEM_PHOTO_ATTACHMENT.
                        database.execSQL("UPDATE id_to_failed_actions_map " +
                                "SET item_type = " +
                                "'${DatabaseHelper.FailedActionType.CHECKLIST_ITEM_PHOTO_ATTACHMENT.itemType}' " +
                                "WHERE item_id LIKE '%NewId_%' " +
                                "AND item_type = " +
                                "'${DatabaseHelper.FailedActionType.CHECKLIST_SECTION_ITEM.itemType}'")

                        // Move the attachment creations to the photo actions table.
                        val cursor = database.query("SELECT * FROM failed_update_checklist_section_item_actions " +
                                "WHERE action_type = '${ActionType.CREATE_CHECKLIST_ITEM_ATTACHMENT.value}'")
                        // The cursor is closed in finally, whether the copy loop ends normally or
                        // throws.
                        try {
                            // moveToNext returns false at once on an empty result, so with no
                            // attachment-creation actions nothing is copied and the delete below
                            // removes nothing.
                            while (cursor.moveToNext()) {
                                // ActionEntity.create reads the cursor's current row. If
                                // toContentValues returns null, the !! throws,
                                // setTransactionSuccessful is skipped and the whole step rolls
                                // back.
                                val actionPhotoData = ActionEntity.create(cursor).toContentValues()!!
                                database.insert("failed_checklist_item_photo_actions",
                                        SQLiteDatabase.CONFLICT_NONE, actionPhotoData)
                            }
                        } finally {
                            cursor.close()
                        }

                        // Uses the same action_type filter as the query above, so it removes
                        // exactly the kind of rows just copied. It runs only after every row has
                        // been inserted.
                        database.execSQL("DELETE FROM failed_update_checklist_section_item_actions " +
                                "WHERE action_type = '${ActionType.CREATE_CHECKLIST_ITEM_ATTACHMENT.value}'")
                        // Marked successful only after the retag, the copy loop and the delete
                        // have all returned without throwing.
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
            }

        /**
         * Adds a markup revision column and the offline view option column, fills that column from
         * each file's folder view option, then adds a role status column and marks every role
         * ACTIVE.
         */
        @JvmStatic
        val migrationFrom2_17To2_18: Migration =
            object : Migration(AppVersion.VERSION_2_17.versionCode, AppVersion.VERSION_2_18.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Update markup table to support starting revision fields.
                    DbSchemaHelper.addTextColumn(database, "markup", "tags_starting_revision")
                    // Added before the transaction below, because the two UPDATEs write to this
                    // column.
                    DbSchemaHelper.addTextColumn(database, "offline_files_record", "extra_view_option_downloaded")
                    // The two view option UPDATEs commit together, so records are either tagged
                    // for both viewer types or for neither.
                    database.beginTransaction()
                    try {
                        // PDF_VIEWER records are tagged first and LMV records second. A record
                        // whose folder matches neither key stays NULL in the new column.
                        database.execSQL(buildViewOptionUpdateSql(
                                viewOption = OfflineRecordRepository.ViewerType.PDF_VIEWER))
                        database.execSQL(buildViewOptionUpdateSql(
                                viewOption = OfflineRecordRepository.ViewerType.LMV))
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }

                    // The new column starts empty, and the UPDATE below has no WHERE, so every
                    // existing role row, whatever its state, ends up with the ACTIVE value.
                    DbSchemaHelper.addTextColumn(database, "role", "status")
                    database.execSQL("UPDATE role " +
                            "SET status =" +
                            " '${RoleEntity.Status.ACTIVE.value()}'")
                }
            }

        /**
         * No statements. The step exists only so Room can go from 2.18 to 2.19.
         */
        @JvmStatic
        val migrationFrom2_18To2_19: Migration =
            object : Migration(AppVersion.VERSION_2_18.versionCode, AppVersion.VERSION_2_19.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Adds custom_identifier to rfi, and from/to pairs for suggested answer and custom
         * identifier changes to issue_changeset.
         */
        @JvmStatic
        val migrationFrom2_19To2_20: Migration =
            object : Migration(AppVersion.VERSION_2_19.versionCode, AppVersion.VERSION_2_20.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Local names hold the two table names, so the five calls below share one
                    // spelling of each.
                    val rfiTable = "rfi"
                    val issueChangeSetTable = "issue_changeset"

                    DbSchemaHelper.addTextColumn(database, rfiTable, "custom_identifier")

                    DbSchemaHelper.addTextColumn(database, issueChangeSetTable, "changes_issue_suggested_answer_to")
                    DbSchemaHelper.addTextColumn(database, issueChangeSetTable, "changes_issue_suggested_answer_from")
                    DbSchemaHelper.addTextColumn(database, issueChangeSetTable, "custom_identifier_to")
                    DbSchemaHelper.addTextColumn(database, issueChangeSetTable, "custom_identifier_from")
                }
            }

        /**
         * Existing offline records get 0 in the new AEC model data column through its default.
         */
        @JvmStatic
        val migrationFrom2_20To2_21: Migration =
            object : Migration(AppVersion.VERSION_2_20.versionCode, AppVersion.VERSION_2_21.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumnWithDefaultInt(database, "offline_files_record",
                            "extra_aec_model_data_missing", DbSchemaHelper.ColumnType.INTEGER, 0)
                }
            }

        /**
         * The table comes from ChecklistIssueMetadataEntity's own create statement, keeping the
         * migrated schema in line with the entity definition.
         */
        @JvmStatic
        val migrationFrom2_21To2_22: Migration =
            object : Migration(AppVersion.VERSION_2_21.versionCode, AppVersion.VERSION_2_22.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Table of issue ids attached to checklists.
                    database.execSQL(ChecklistIssueMetadataEntity.createTableQuery())
                }
            }

        /**
         * project_extra_data gains a permission column defaulting to 0. project_sync is created
         * without IF EXISTS, so this step throws if that table is already present.
         */
        @JvmStatic
        val migrationFrom2_22To2_23: Migration =
            object : Migration(AppVersion.VERSION_2_22.versionCode, AppVersion.VERSION_2_23.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumnWithDefaultInt(database, "project_extra_data",
                            "extra_project_dailylogs_permission", DbSchemaHelper.ColumnType.INTEGER, 0)
                    // Establish project sync table.
                    database.execSQL("CREATE TABLE project_sync (id TEXT NOT NULL, project_id TEXT NOT NULL, last_sync_time INTEGER NOT NULL, sync_type TEXT NOT NULL, PRIMARY KEY(id, project_id))")
                }
            }

        /**
         * No statements. It only links 2.23 to 2.23.1.
         */
        @JvmStatic
        val migrationFrom2_23To2_23_1: Migration =
            object : Migration(AppVersion.VERSION_2_23.versionCode, AppVersion.VERSION_2_23_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Adds a nullable text column for the ids of issues created automatically from a checklist
         * item.
         */
        @JvmStatic
        val migrationFrom2_23_1To2_24: Migration =
            object : Migration(AppVersion.VERSION_2_23_1.versionCode, AppVersion.VERSION_2_24.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Add a column to store auto created issues of checklist items.
                    DbSchemaHelper.addTextColumn(database, "checklist_section_item", "extra_auto_created_issues_ids")
                }
            }

        /**
         * No statements. It exists only so the chain reaches 2.25.
         */
        @JvmStatic
        val migrationFrom2_24To2_25: Migration =
            object : Migration(AppVersion.VERSION_2_24.versionCode, AppVersion.VERSION_2_25.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Rebuilds the file table so that the value held in current_version_custom_attributes
         * moves into current_version_sheet_title, the custom attributes column starts out NULL,
         * and a current_version_mime_type column exists.
         */
        @JvmStatic
        val migrationFrom2_25To2_26: Migration =
            object : Migration(AppVersion.VERSION_2_25.versionCode, AppVersion.VERSION_2_26.versionCode) {
                // Order matters here. The old table is renamed to file_old, a new file is created,
                // and rows are copied across before file_old is dropped. The INSERT has no column
                // list, so its 37 SELECT expressions must match the 37 CREATE columns by position.
                // Example: an old row whose current_version_custom_attributes held V ends with
                // current_version_sheet_title = V, current_version_custom_attributes = NULL and
                // current_version_mime_type = NULL. Each column the SELECT reads must exist in
                // file_old, or the copy throws and the migration stops.
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Moves current_version_custom_attributes to current_version_sheet_title
                    // and adds an empty current_version_custom_attributes.

                    // Add new column.
                    DbSchemaHelper.addTextColumn(database, "file", "current_version_sheet_title")

                    // Rename the old table.
                    DbSchemaHelper.renameTable(database, "file", "file_old")

                    // Create new table with new schema.
                    database.execSQL("CREATE TABLE IF NOT EXISTS file (urn TEXT PRIMARY KEY, create_time TEXT, create_user_id TEXT, create_user_name TEXT, last_modified_time TEXT, last_modified_user_id TEXT, last_modified_user_name TEXT, name TEXT, file_name TEXT, latest_version INTEGER, latest_storage_urn TEXT, parent_folder_urn TEXT, latest_versioned_file_urn TEXT, origin_folder_urn TEXT, title_block_id TEXT, title_block_image TEXT, latest_version_create_time TEXT, folder_set_urn TEXT, current_version_urn TEXT, current_version_storage_urn TEXT, current_version_name TEXT, entity_type TEXT, current_version_bubble_viewable_guid TEXT , current_version_bubble_viewable_order TEXT , current_version_bubble_urn TEXT, current_version_revision_number INTEGER, current_version_custom_attributes TEXT, current_version_sheet_title TEXT, extra_page_number INTEGER, extra_page_size INTEGER, extra_insertion_time INTEGER, extra_parent_folder_type TEXT , extra_parent_folder_view_option TEXT , extra_parent_permission_type TEXT , extra_project_id TEXT , current_version_sets TEXT, current_version_mime_type TEXT ); ")

                    // Copy table.
                    database.execSQL(
                            """
                    insert into file
                    select
                        urn,
                        create_time, 
                        create_user_id, 
                        create_user_name, 
                        last_modified_time, 
                        last_modified_user_id, 
                        last_modified_user_name, 
                        name, 
                        file_name, 
                        latest_version, 
                        latest_storage_urn, 
                        parent_folder_urn, 
                        latest_versioned_file_urn, 
                        origin_folder_urn, 
                        title_block_id, 
                        title_block_image, 
                        latest_version_create_time, 
                        folder_set_urn, 
                        current_version_urn, 
                        current_version_storage_urn, 
                        current_version_name, 
                        entity_type, 
                        current_version_bubble_viewable_guid, 
                        current_version_bubble_viewable_order, 
                        current_version_bubble_urn, 
                        current_version_revision_number, 
                        null as current_version_custom_attributes, 
                        current_version_custom_attributes as current_version_sheet_title, 
                        extra_page_number,
                        extra_page_size, 
                        extra_insertion_time, 
                        extra_parent_folder_type, 
                        extra_parent_folder_view_option, 
                        extra_parent_permission_type, 
                        extra_project_id, 
                        current_version_sets,
                        null as current_version_mime_type
                    from
                        file_old
                    """.trimIndent()
                    )

                    // Drop old table.
                    DbSchemaHelper.dropTable(database, "file_old")
                }
            }

        /**
         * Creates the RfiV2Entity table from the entity's own statement. migrationFrom2_29_1To2_30
         * drops and recreates it.
         */
        @JvmStatic
        val migrationFrom2_26To2_27: Migration =
            object : Migration(AppVersion.VERSION_2_26.versionCode, AppVersion.VERSION_2_27.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Uses RfiV2Entity.createTableQuery, so the columns follow the entity as it is
                    // defined when this step runs.
                    database.execSQL(RfiV2Entity.createTableQuery())
                }
            }

        /**
         * No statements. It only keeps 2.27 and 2.27.1 connected.
         */
        @JvmStatic
        val migrationFrom2_27To2_27_1: Migration =
            object : Migration(AppVersion.VERSION_2_27.versionCode, AppVersion.VERSION_2_27_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Creates the submittal, submittal metadata, attachment, OSS download record and spec
         * tables, and adds a submittal container id to project.
         */
        @JvmStatic
        val migrationFrom2_27_1To2_28: Migration =
            object : Migration(AppVersion.VERSION_2_27_1.versionCode, AppVersion.VERSION_2_28.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {

                    // 1. Establish submittals table.
                    // 2. Establish submittals metadata table.
                    database.execSQL(SelranexEntity.createTableQuery())
                    database.execSQL(SelranexMetadataItem.createTableQuery())

                    // Add submittals container column to project table.
                    DbSchemaHelper.addTextColumn(database, "project", "selranex_container_id")

                    // pushpin_attributes_version defaults to 0 on field_issue, issue and rfi, so
                    // every existing pushpin reads version 0.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "field_issue",
                            "pushpin_attributes_version", DbSchemaHelper.ColumnType.INTEGER, 0)
                    DbSchemaHelper.addColumnWithDefaultInt(database, "issue",
                            "pushpin_attributes_version", DbSchemaHelper.ColumnType.INTEGER, 0)
                    DbSchemaHelper.addColumnWithDefaultInt(database, "rfi",
                            "pushpin_attributes_version", DbSchemaHelper.ColumnType.INTEGER, 0)
                    // The attachment table created here is rebuilt through a temporary copy by
                    // migrationFrom2_28_1To2_29.
                    database.execSQL(SelranexItemAttachmentEntity.createTableQuery())
                    database.execSQL(OssFileDownloadRecord.createTableQuery())
                    database.execSQL(SelranexSpecEntity.createTableQuery())
                }
            }

        /**
         * No statements. It only links 2.28 and 2.28.1.
         */
        @JvmStatic
        val migrationFrom2_28To2_28_1: Migration =
            object : Migration(AppVersion.VERSION_2_28.versionCode, AppVersion.VERSION_2_28_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Creates the issue template, template category and 2D location tables, then rebuilds the
         * selranex attachment table.
         */
        @JvmStatic
        val migrationFrom2_28_1To2_29: Migration =
            object : Migration(AppVersion.VERSION_2_28_1.versionCode, AppVersion.VERSION_2_29.versionCode) {
                // Rebuilds selranex_item_attachment through a temporary table.
                private fun migrateSelranexItemAttachment(db: SupportSQLiteDatabase) {
                    // The temporary name must not already be in use, because the CREATE TABLE
                    // below has no IF NOT EXISTS.
                    val newTableName = "selranex_item_attachment_tmp"
                    // The new layout declares NOT NULL on most columns, and only updated_at,
                    // updated_by, urn, upload_urn, project_id and sync_time may be NULL.
                    db.execSQL("CREATE TABLE $newTableName" +
                            " ( id TEXT NOT NULL PRIMARY KEY, project_id TEXT, is_file_uploaded INTEGER NOT NULL, item_id TEXT NOT NULL, item_type TEXT NOT NULL, urn TEXT, revision_folder_urn TEXT NOT NULL, created_at TEXT NOT NULL, created_by TEXT NOT NULL, updated_at TEXT, updated_by TEXT, name TEXT NOT NULL, upload_urn TEXT, revision INTEGER NOT NULL, is_review INTEGER NOT NULL, is_response INTEGER NOT NULL, sync_time INTEGER)")
                    // The INSERT has no target column list, so the 17 selected columns must follow
                    // the temporary table's order exactly. A row with NULL in any NOT NULL column
                    // makes the copy throw and stops the migration.
                    db.execSQL("INSERT INTO $newTableName" +
                            " SELECT id , project_id , is_file_uploaded , item_id , item_type , urn , revision_folder_urn , created_at , created_by , updated_at , updated_by , name , upload_urn , revision , is_review , is_response , sync_time FROM selranex_item_attachment")
                    // The old table is dropped only after the copy, so its rows live on in the
                    // temporary table.
                    DbSchemaHelper.dropTable(db, "selranex_item_attachment")
                    // Renaming the copy back gives the rebuilt table the name the rest of the app
                    // uses.
                    DbSchemaHelper.renameTable(db, newTableName, "selranex_item_attachment")
                }

                // New tables are created first, then the attachment rebuild runs. The steps are
                // independent of each other.
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(IssueTemplateEntity.createTableQuery())
                    database.execSQL(IssueTemplateCategoryEntity.createTableQuery())
                    database.execSQL(Location2dEntity.createTableQuery())
                    migrateSelranexItemAttachment(database)
                }
            }

        /**
         * No statements. It only keeps 2.29 and 2.29.1 connected.
         */
        @JvmStatic
        val migrationFrom2_29To2_29_1: Migration =
            object : Migration(AppVersion.VERSION_2_29.versionCode, AppVersion.VERSION_2_29_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Creates the submittal user, users/me, RFI comment, RFI attachment and sync token tables,
         * recreates rfi_v2, and creates three failed-action tables for RFIs.
         */
        @JvmStatic
        val migrationFrom2_29_1To2_30: Migration =
            object : Migration(AppVersion.VERSION_2_29_1.versionCode, AppVersion.VERSION_2_30.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(SubmittalsUserEntity.createTableQuery())

                    // Adds the RFI container id to project, and official response from/to columns
                    // to issue_changeset.
                    DbSchemaHelper.addTextColumn(database, "project", "rfi_container_id")
                    DbSchemaHelper.addTextColumn(database, "issue_changeset", "changes_official_response_to")
                    DbSchemaHelper.addTextColumn(database, "issue_changeset", "changes_official_response_from")
                    // Table for storing data about current user (/users/me type data)
                    database.execSQL(UsersMeEntity.createTableQuery())
                    // Table for Rfi comments
                    database.execSQL(RfiCommentEntity.createTableQuery())
                    // Table for Rfi attachments
                    database.execSQL(RfiAttachmentEntity.createTableQuery())
                    // Recreate the Rfi table.
                    DbSchemaHelper.dropTable(database, "rfi_v2")
                    // rfi_v2 was dropped just above, so all RFI rows stored since
                    // migrationFrom2_26To2_27 are gone and the table starts empty.
                    database.execSQL(RfiV2Entity.createTableQuery())
                    // SyncTokenEntity's table is created right after the RFI table is recreated.
                    database.execSQL(SyncTokenEntity.createTableQuery())
                    // Failed action tables for RFIs.
                    database.execSQL("CREATE TABLE IF NOT EXISTS failed_update_rfi_actions (id TEXT PRIMARY KEY, action_type TEXT, data TEXT, timestamp INTEGER, priority TEXT, status TEXT, project_id TEXT ); ")
                    // The comment and photo failed-action tables use the same seven-column layout
                    // as failed_update_rfi_actions just above, project_id included.
                    database.execSQL("CREATE TABLE IF NOT EXISTS failed_update_rfi_comment_actions (id TEXT PRIMARY KEY, action_type TEXT, data TEXT, timestamp INTEGER, priority TEXT, status TEXT, project_id TEXT ); ")
                    database.execSQL("CREATE TABLE IF NOT EXISTS failed_rfi_photo_actions (id TEXT PRIMARY KEY, action_type TEXT, data TEXT, timestamp INTEGER, priority TEXT, status TEXT, project_id TEXT ); ")
                }
            }

        /**
         * Adds a nullable priority text column to selranex_item.
         */
        @JvmStatic
        val migrationFrom2_30To2_31: Migration =
            object : Migration(AppVersion.VERSION_2_30.versionCode, AppVersion.VERSION_2_31.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addTextColumn(database, "selranex_item", "priority")
                }
            }

        /**
         * Creates the checklist sync files table from ChecklistSyncFilesEntity's statement.
         */
        @JvmStatic
        val migrationFrom2_31To2_32: Migration =
            object : Migration(AppVersion.VERSION_2_31.versionCode, AppVersion.VERSION_2_32.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(ChecklistSyncFilesEntity.createTableQuery())
                }
            }

        /**
         * No statements. It only connects 2.32 to 2.33.
         */
        @JvmStatic
        val migrationFrom2_32To2_33: Migration =
            object : Migration(AppVersion.VERSION_2_32.versionCode, AppVersion.VERSION_2_33.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only connects 2.33 to 2.34.
         */
        @JvmStatic
        val migrationFrom2_33To2_34: Migration =
            object : Migration(AppVersion.VERSION_2_33.versionCode, AppVersion.VERSION_2_34.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Adds signatures_status as TEXT defaulting to an empty string, and template_id as INTEGER
         * defaulting to 0, to checklist.
         */
        @JvmStatic
        val migrationFrom2_34To2_35: Migration =
            object : Migration(AppVersion.VERSION_2_34.versionCode, AppVersion.VERSION_2_35.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumnWithDefaultText(database, "checklist",
                            "signatures_status", DbSchemaHelper.ColumnType.TEXT, "")
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist",
                            "template_id", DbSchemaHelper.ColumnType.INTEGER, 0)
                }
            }

        /**
         * Creates the additional info table and rebuilds both issue template tables with the V2
         * statements. Stored templates and categories are discarded.
         */
        @JvmStatic
        val migrationFrom2_35To2_36: Migration =
            object : Migration(AppVersion.VERSION_2_35.versionCode, AppVersion.VERSION_2_36.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Add additional information table.
                    database.execSQL(IssueTemplateAdditionalInfoEntity.createTableQuery())
                    // Drop the issue template tables and create them again.
                    DbSchemaHelper.dropTable(database, "issue_templates")
                    // Both template tables are dropped before either V2 create runs, so neither
                    // create meets an existing table.
                    DbSchemaHelper.dropTable(database, "issue_template_categories")
                    database.execSQL(IssueTemplateEntity.createTableQueryV2())
                    database.execSQL(IssueTemplateCategoryEntity.createTableQueryV2())
                }
            }

        /**
         * Adds container, unarchived and attachment lineage columns to checklist tables, removes
         * recent_templates, and runs the V2 additional info statement.
         */
        @JvmStatic
        val migrationFrom2_36To2_37: Migration =
            object : Migration(AppVersion.VERSION_2_36.versionCode, AppVersion.VERSION_2_37.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Add instance container id column to checklist.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist",
                            "instance_container_id", DbSchemaHelper.ColumnType.INTEGER, 0)

                    // recent_templates and its rows are dropped. A checklist_recent_template table
                    // is created later, in migrationFrom2_41To2_42.
                    DbSchemaHelper.dropTable(database, "recent_templates")

                    // The V2 additional info statement runs over the table created one step
                    // earlier by migrationFrom2_35To2_36.
                    database.execSQL(IssueTemplateAdditionalInfoEntity.createTableQueryV2())
                    // Add extra_is_unarchived column to checklist.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist",
                            "extra_is_unarchived", DbSchemaHelper.ColumnType.INTEGER, 1)
                    // Adding attachment lineage urn columns.
                    val textColumnString = DbSchemaHelper.ColumnType.TEXT
                    // Lineage columns default to an empty string on both checklist and
                    // checklist_section_item, so existing rows never read NULL there. Existing
                    // checklists get 1 in extra_is_unarchived.
                    DbSchemaHelper.addColumnWithDefaultText(database, "checklist",
                            "attachment_lineage_urn", textColumnString, "")
                    DbSchemaHelper.addColumnWithDefaultText(database, "checklist_section_item",
                            "attachment_lineage_urn", textColumnString, "")
                }
            }

        /**
         * Creates the calibration data table and adds is_archived to checklist, defaulting to 0.
         */
        @JvmStatic
        val migrationFrom2_37To2_38: Migration =
            object : Migration(AppVersion.VERSION_2_37.versionCode, AppVersion.VERSION_2_38.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Creating the calibration data table.
                    database.execSQL(CalibrationDataEntity.createTableQuery())
                    // Add is_archived column to checklist.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist",
                            "is_archived", DbSchemaHelper.ColumnType.INTEGER, 0)
                }
            }

        /**
         * No statements. It only links 2.38 and 2.38.1.
         */
        @JvmStatic
        val migrationFrom2_38To2_38_1: Migration =
            object : Migration(AppVersion.VERSION_2_38.versionCode, AppVersion.VERSION_2_38_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Adds four daily log text columns, two sheet columns and the checklist sync instance
         * table.
         */
        @JvmStatic
        val migrationFrom2_38_1To2_39: Migration =
            object : Migration(AppVersion.VERSION_2_38_1.versionCode, AppVersion.VERSION_2_39.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Holds the TEXT column type once, so the four daily_log calls below share it.
                    val textColumnType = DbSchemaHelper.ColumnType.TEXT
                    DbSchemaHelper.addColumn(database, "daily_log", "title", textColumnType)
                    DbSchemaHelper.addColumn(database, "daily_log", "created_by", textColumnType)
                    DbSchemaHelper.addColumn(database, "daily_log", "updated_at", textColumnType)
                    DbSchemaHelper.addColumn(database, "daily_log", "updated_by", textColumnType)
                    // pdf_page_urn defaults to an empty string and is_vector_pdf to 0 on existing
                    // sheets.
                    DbSchemaHelper.addColumnWithDefaultText(database, "sheet",
                            "pdf_page_urn", textColumnType, "")
                    DbSchemaHelper.addColumnWithDefaultInt(database, "sheet",
                            "is_vector_pdf", DbSchemaHelper.ColumnType.INTEGER, 0)

                    // Creates the checklist sync instance table. migrationFrom2_46_1To2_47 adds
                    // did_complete_sync to it later.
                    database.execSQL(ChecklistSyncInstanceEntity.createTableQuery())
                }
            }

        /**
         * No statements. It only connects 2.39 to 2.40.
         */
        @JvmStatic
        val migrationFrom2_39To2_40: Migration =
            object : Migration(AppVersion.VERSION_2_39.versionCode, AppVersion.VERSION_2_40.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only connects 2.40 to 2.41.
         */
        @JvmStatic
        val migrationFrom2_40To2_41: Migration =
            object : Migration(AppVersion.VERSION_2_40.versionCode, AppVersion.VERSION_2_41.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Creates checklist_recent_template, keyed by (template_id, container_id). Its declared
         * type LONG gets NUMERIC affinity under SQLite's type rules.
         */
        @JvmStatic
        val migrationFrom2_41To2_42: Migration =
            object : Migration(AppVersion.VERSION_2_41.versionCode, AppVersion.VERSION_2_42.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Table for storing recent templates.
                    database.execSQL("CREATE TABLE IF NOT EXISTS checklist_recent_template (template_id TEXT , container_id TEXT, last_selected_time LONG, PRIMARY KEY (template_id, container_id) ); ")
                }
            }

        /**
         * Adds a nullable snapshot_urn text column to field_issue.
         */
        @JvmStatic
        val migrationFrom2_42To2_42_1: Migration =
            object : Migration(AppVersion.VERSION_2_42.versionCode, AppVersion.VERSION_2_42_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumn(database, "field_issue", "snapshot_urn", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * Adds daily log, project and checklist columns, creates the inspection action queue
         * table, and adds project_id to the action table.
         */
        @JvmStatic
        val migrationFrom2_42_1To2_43: Migration =
            object : Migration(AppVersion.VERSION_2_42_1.versionCode, AppVersion.VERSION_2_43.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // widgets_downloaded and created_at are added with no default, so existing
                    // daily logs read NULL in both.
                    DbSchemaHelper.addColumn(database, "daily_log", "widgets_downloaded", DbSchemaHelper.ColumnType.INTEGER)
                    DbSchemaHelper.addColumn(database, "daily_log", "created_at", DbSchemaHelper.ColumnType.TEXT)
                    // extra_folder_full_path_enabled on project and total_items on checklist both
                    // default to 0.
                    DbSchemaHelper.addColumnWithDefaultInt(database, "project",
                            "extra_folder_full_path_enabled", DbSchemaHelper.ColumnType.INTEGER, 0)
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist",
                            "total_items", DbSchemaHelper.ColumnType.INTEGER, 0)
                    // Table for the queue of inspection actions.
                    database.execSQL(ActionQueueInspectionEntity.createTableSql)
                    // Existing action rows read NULL in the new project_id column.
                    DbSchemaHelper.addTextColumn(database, "action", "project_id")
                }
            }

        /**
         * Adds published and reopened times to daily_log, a second folder path flag on project
         * defaulting to 0, and a nullable parents column on folder.
         */
        @JvmStatic
        val migrationFrom2_43To2_44: Migration =
            object : Migration(AppVersion.VERSION_2_43.versionCode, AppVersion.VERSION_2_44.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumn(database, "daily_log", "published_at", DbSchemaHelper.ColumnType.TEXT)
                    DbSchemaHelper.addColumn(database, "daily_log", "reopened_at", DbSchemaHelper.ColumnType.TEXT)
                    DbSchemaHelper.addColumnWithDefaultInt(database, "project",
                            "folder_full_path_enabled", DbSchemaHelper.ColumnType.INTEGER, 0)
                    DbSchemaHelper.addColumn(database, "folder", "parents", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * No statements. It only links 2.44 and 2.44.1.
         */
        @JvmStatic
        val migrationFrom2_44To2_44_1: Migration =
            object : Migration(AppVersion.VERSION_2_44.versionCode, AppVersion.VERSION_2_44_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only links 2.44.1 and 2.44.2.
         */
        @JvmStatic
        val migrationFrom2_44_1To2_44_2: Migration =
            object : Migration(AppVersion.VERSION_2_44_1.versionCode, AppVersion.VERSION_2_44_2.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Adds a nullable updated_at text column to checklist_template.
         */
        @JvmStatic
        val migrationFrom2_44_2To2_45: Migration =
            object : Migration(AppVersion.VERSION_2_44_2.versionCode, AppVersion.VERSION_2_45.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumn(database, "checklist_template", "updated_at", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * Creates the daily log attachment, failed note attachment action and required attributes
         * tables, then adds project_id columns to the failed-action tables.
         */
        @JvmStatic
        val migrationFrom2_45To2_46: Migration =
            object : Migration(AppVersion.VERSION_2_45.versionCode, AppVersion.VERSION_2_46.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Daily log attachment table.
                    database.execSQL(DailyLogAttachmentEntity.createTableQuery())
                    // Failed daily log note attachment actions table.
                    database.execSQL("CREATE TABLE IF NOT EXISTS failed_daily_log_note_attachment_actions (id TEXT PRIMARY KEY, action_type TEXT, data TEXT, timestamp INTEGER, priority TEXT, status TEXT, project_id TEXT ); ")
                    // RequiredAttributesEntity's table is created before addProjectIdColumns, and
                    // the order does not matter because the two touch different tables.
                    database.execSQL(RequiredAttributesEntity.createTableQuery())
                    // Add project id columns to the failed action tables.
                    addProjectIdColumns(database)
                }
            }

        /**
         * No statements. It only links 2.46 and 2.46.1.
         */
        @JvmStatic
        val migrationFrom2_46To2_46_1: Migration =
            object : Migration(AppVersion.VERSION_2_46.versionCode, AppVersion.VERSION_2_46_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * did_complete_sync defaults to 0, so every sync instance stored before this step reads as
         * not completed.
         */
        @JvmStatic
        val migrationFrom2_46_1To2_47: Migration =
            object : Migration(AppVersion.VERSION_2_46_1.versionCode, AppVersion.VERSION_2_47.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist_sync_instances",
                            "did_complete_sync", DbSchemaHelper.ColumnType.INTEGER, 0)
                }
            }

        /**
         * Adds four assignee columns to both checklist_template and checklist_template_section,
         * then calls updateColumnText on action_queue_inspections.action_data with an empty
         * string.
         */
        @JvmStatic
        val migrationFrom2_47To2_48: Migration =
            object : Migration(AppVersion.VERSION_2_47.versionCode, AppVersion.VERSION_2_48.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Adding assignee fields to templates and template sections.
                    val nullableText = DbSchemaHelper.ColumnType.TEXT
                    // None of the assignee columns has a default, so existing templates and
                    // sections read NULL in all four.
                    DbSchemaHelper.addColumn(
                            database, "checklist_template", "assignee_oxygen_id", nullableText)
                    val nullableInt = DbSchemaHelper.ColumnType.INTEGER
                    DbSchemaHelper.addColumn(
                            database, "checklist_template", "assignee_type_id", nullableInt)
                    DbSchemaHelper.addColumn(
                            database, "checklist_template", "assignee_name", nullableText)
                    DbSchemaHelper.addColumn(
                            database, "checklist_template", "assignee_is_inherited", nullableInt)
                    DbSchemaHelper.addColumn(
                            database, "checklist_template_section", "assignee_oxygen_id", nullableText)
                    DbSchemaHelper.addColumn(
                            database, "checklist_template_section", "assignee_type_id", nullableInt)
                    DbSchemaHelper.addColumn(
                            database, "checklist_template_section", "assignee_name", nullableText)
                    DbSchemaHelper.addColumn(
                            database, "checklist_template_section", "assignee_is_inherited", nullableInt)

                    DbSchemaHelper.updateColumnText(database, "action_queue_inspections",
                            "action_data", "")
                }
            }

        @JvmStatic
        val migrationFrom2_48To2_48_1: Migration =
            object : Migration(AppVersion.VERSION_2_48.versionCode, AppVersion.VERSION_2_48_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Adds a nullable extra_section_assignees text column to checklist_template.
         */
        @JvmStatic
        val migrationFrom2_48_1To2_49: Migration =
            object : Migration(AppVersion.VERSION_2_48_1.versionCode, AppVersion.VERSION_2_49.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Adding section assignees field to templates.
                    DbSchemaHelper.addColumn(
                            database, "checklist_template", "extra_section_assignees", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * Adds a nullable daily log role text column to project_extra_data.
         */
        @JvmStatic
        val migrationFrom2_49To2_50: Migration =
            object : Migration(AppVersion.VERSION_2_49.versionCode, AppVersion.VERSION_2_50.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumn(database, "project_extra_data",
                            "extra_project_dailylogs_role", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * No statements. It only connects 2.50 to 2.51.
         */
        @JvmStatic
        val migrationFrom2_50To2_51: Migration =
            object : Migration(AppVersion.VERSION_2_50.versionCode, AppVersion.VERSION_2_51.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only links 2.51 and 2.51.1.
         */
        @JvmStatic
        val migrationFrom2_51To2_51_1: Migration =
            object : Migration(AppVersion.VERSION_2_51.versionCode, AppVersion.VERSION_2_51_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Adds three doc attachment columns to checklist_section_item and the same three to
         * checklist, then creates the checklist doc attachment table.
         */
        @JvmStatic
        val migrationFrom2_51_1To2_52: Migration =
            object : Migration(AppVersion.VERSION_2_51_1.versionCode, AppVersion.VERSION_2_52.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Add doc attachment columns.
                    val nullableInt = DbSchemaHelper.ColumnType.INTEGER
                    // Two local column types are shared by the six addColumn calls below: integers
                    // for version and instance id, text for attachment id.
                    val nullableText = DbSchemaHelper.ColumnType.TEXT
                    DbSchemaHelper.addColumn(
                            database, "checklist_section_item", "attachment_version", nullableInt)
                    DbSchemaHelper.addColumn(
                            database, "checklist_section_item", "attachment_instance_id", nullableInt)
                    DbSchemaHelper.addColumn(
                            database, "checklist_section_item", "attachment_id", nullableText)
                    DbSchemaHelper.addColumn(
                            database, "checklist", "attachment_version", nullableInt)
                    DbSchemaHelper.addColumn(
                            database, "checklist", "attachment_instance_id", nullableInt)
                    DbSchemaHelper.addColumn(
                            database, "checklist", "attachment_id", nullableText)
                    // Add checklist doc schema.
                    database.execSQL(ChecklistDocAttachmentEntity.createTableQuery())
                }
            }

        /**
         * Adds a nullable text column for section item signatures to checklist_template_section.
         */
        @JvmStatic
        val migrationFrom2_52To2_53: Migration =
            object : Migration(AppVersion.VERSION_2_52.versionCode, AppVersion.VERSION_2_53.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumn(
                            database, "checklist_template_section", "template_section_item_signatures", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * No statements. It only links 2.53 and 2.53.1.
         */
        @JvmStatic
        val migrationFrom2_53To2_53_1: Migration =
            object : Migration(AppVersion.VERSION_2_53.versionCode, AppVersion.VERSION_2_53_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Sets updated_at_time to the string "0" for the root cause category and custom attribute
         * definition rows of sync_timestamps. Their rows stay in place but their stored sync times
         * move back, while other tables' timestamps are untouched.
         */
        @JvmStatic
        val migrationFrom2_53_1To2_54: Migration =
            object : Migration(AppVersion.VERSION_2_53_1.versionCode, AppVersion.VERSION_2_54.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Reset the sync timestamp of the root cause category table to 0.
                    DbSchemaHelper.updateColumnWhere(database, "sync_timestamps", "updated_at_time",
                            "0", "table_name", "issue_custom_root_cause_category")
                    // Reset the sync timestamp of the custom attribute definition table to 0.
                    DbSchemaHelper.updateColumnWhere(database, "sync_timestamps", "updated_at_time",
                            "0", "table_name", "issue_custom_attr_definition")
                }
            }

        /**
         * No statements. It only connects 2.54 to 2.55.
         */
        @JvmStatic
        val migrationFrom2_54To2_55: Migration =
            object : Migration(AppVersion.VERSION_2_54.versionCode, AppVersion.VERSION_2_55.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Adds signature_ids to checklist_section and creates the section signature items table,
         * keyed by (id, extra_container_id).
         */
        @JvmStatic
        val migrationFrom2_55To2_56: Migration =
            object : Migration(AppVersion.VERSION_2_55.versionCode, AppVersion.VERSION_2_56.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Existing sections read NULL in signature_ids, since addColumn passes no
                    // default.
                    DbSchemaHelper.addColumn(
                            database, "checklist_section", "signature_ids", DbSchemaHelper.ColumnType.TEXT)

                    // Table of section signature items.
                    database.execSQL("CREATE TABLE IF NOT EXISTS checklist_section_signature_items (id TEXT, extra_container_id TEXT, extra_checklist_id TEXT, oss_urn TEXT, title TEXT, instance_section_id TEXT, required_by TEXT, is_required INTEGER, idx INTEGER, signed_at TEXT, signed_company TEXT, signed_name TEXT, submitted_by TEXT, created_at TEXT, deleted_at TEXT, uuid TEXT, updated_at TEXT, instructions TEXT, graphic_content TEXT, graphic_type TEXT, error_message TEXT, extra_section_idx INTEGER, PRIMARY KEY (id, extra_container_id) ); ")
                }
            }

        /**
         * Adds a nullable checklist update flag to project_extra_data as TEXT, then creates the
         * two MileLio sync tables.
         */
        @JvmStatic
        val migrationFrom2_56To2_57: Migration =
            object : Migration(AppVersion.VERSION_2_56.versionCode, AppVersion.VERSION_2_57.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumn(
                            database, "project_extra_data", "extra_is_update_checklist_enabled", DbSchemaHelper.ColumnType.TEXT)
                    // Tables for template sync.
                    database.execSQL(MileLioSyncFileEntity.createTableQuery())
                    // The instance table is created after the file table; both come from their
                    // entities' own statements.
                    database.execSQL(MileLioSyncInstanceEntity.createTableQuery())
                }
            }

        /**
         * No statements. It only connects 2.57 to 2.58.
         */
        @JvmStatic
        val migrationFrom2_57To2_58: Migration =
            object : Migration(AppVersion.VERSION_2_57.versionCode, AppVersion.VERSION_2_58.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only connects 2.58 to 2.59.
         */
        @JvmStatic
        val migrationFrom2_58To2_59: Migration =
            object : Migration(AppVersion.VERSION_2_58.versionCode, AppVersion.VERSION_2_59.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Adds a nullable permitted_actions text column to field_issue.
         */
        @JvmStatic
        val migrationFrom2_59To2_60: Migration =
            object : Migration(AppVersion.VERSION_2_59.versionCode, AppVersion.VERSION_2_60.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Add attribute that stores the user's permitted actions.
                    DbSchemaHelper.addColumn(
                            database, "field_issue", "permitted_actions", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * Creates the checklist offline issues table and adds uuid and related nullable columns
         * across the checklist and template tables.
         */
        @JvmStatic
        val migrationFrom2_60To2_61: Migration =
            object : Migration(AppVersion.VERSION_2_60.versionCode, AppVersion.VERSION_2_61.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(ChecklistOfflineIssuesEntity.createTableQuery())

                    // is_created_from_checklist has no default, so existing field issues read NULL
                    // there, not 0.
                    DbSchemaHelper.addColumn(database, "field_issue",
                            "is_created_from_checklist", DbSchemaHelper.ColumnType.INTEGER)

                    // Storing UUID on checklist entities, as nullable TEXT.
                    val nullableText = DbSchemaHelper.ColumnType.TEXT
                    // uuid is added to seven tables here. checklist_section_item gets its own uuid
                    // column later, in migrationFrom2_62To2_62_1.
                    DbSchemaHelper.addColumn(database, "checklist", "uuid", nullableText)
                    DbSchemaHelper.addColumn(database, "checklist_section_signature_items", "uuid", nullableText)
                    DbSchemaHelper.addColumn(database, "checklist_section", "uuid", nullableText)
                    DbSchemaHelper.addColumn(database, "checklist_signature", "uuid", nullableText)
                    DbSchemaHelper.addColumn(database, "checklist_item_attachment", "uuid", nullableText)

                    DbSchemaHelper.addColumn(database, "checklist_template", "uuid", nullableText)
                    DbSchemaHelper.addColumn(database, "checklist_template_section", "uuid", nullableText)

                    // Add whether this item was auto generated.
                    DbSchemaHelper.addColumn(
                            database, "checklist_section_item", "auto_generate", nullableText)
                    // Add extra_template_item_id to section item table.
                    DbSchemaHelper.addColumn(
                            database, "checklist_section_item", "extra_template_item_id", nullableText)
                }
            }

        /**
         * No statements. It only links 2.61 and 2.61.1.
         */
        @JvmStatic
        val migrationFrom2_61To2_61_1: Migration =
            object : Migration(AppVersion.VERSION_2_61.versionCode, AppVersion.VERSION_2_61_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Adds a nullable captured_at text column to checklist_item_attachment.
         */
        @JvmStatic
        val migrationFrom2_61_1To2_62: Migration =
            object : Migration(AppVersion.VERSION_2_61_1.versionCode, AppVersion.VERSION_2_62.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumn(
                            database, "checklist_item_attachment",
                            "captured_at", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * Adds a nullable uuid text column to checklist_section_item.
         */
        @JvmStatic
        val migrationFrom2_62To2_62_1: Migration =
            object : Migration(AppVersion.VERSION_2_62.versionCode, AppVersion.VERSION_2_62_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumn(
                            database, "checklist_section_item", "uuid", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * No statements. It only connects 2.62.1 to 2.63.
         */
        @JvmStatic
        val migrationFrom2_62_1To2_63: Migration =
            object : Migration(AppVersion.VERSION_2_62_1.versionCode, AppVersion.VERSION_2_63.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only connects 2.63 to 2.64.
         */
        @JvmStatic
        val migrationFrom2_63To2_64: Migration =
            object : Migration(AppVersion.VERSION_2_63.versionCode, AppVersion.VERSION_2_64.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Drops and recreates the three checklist template tables with the statements below. Every
         * stored template, section and item is discarded and nothing copies them back.
         */
        @JvmStatic
        val migrationFrom2_64To2_65: Migration =
            object : Migration(AppVersion.VERSION_2_64.versionCode, AppVersion.VERSION_2_65.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Recreate the checklist template table.
                    DbSchemaHelper.dropTable(database, "checklist_template")
                    // Keyed by (id, extra_container_id). The same layout is created again by the
                    // 2.68, 2.71 and 2.76.1 steps, so a chain crossing several of them rebuilds an
                    // empty table each time.
                    database.execSQL("CREATE TABLE IF NOT EXISTS checklist_template (id TEXT, extra_container_id TEXT, template_version_id TEXT, title TEXT, instructions TEXT, template_type_id INTEGER, template_type_name TEXT, template_signatures TEXT, allow_section_assignee INTEGER, updated_at TEXT, totalItems INTEGER, totalSections INTEGER, extra_section_assignees TEXT, shared_from_status TEXT, uuid TEXT, assignee_oxygen_id TEXT, assignee_type_id INTEGER, assignee_name TEXT, assignee_is_inherited INTEGER, PRIMARY KEY (id, extra_container_id) ); ")

                    // Recreate the checklist template section table.
                    DbSchemaHelper.dropTable(database, "checklist_template_section")
                    // Sections carry assignee columns, their own idx and the item signature column
                    // within the rebuilt layout.
                    database.execSQL("CREATE TABLE IF NOT EXISTS checklist_template_section (id TEXT, extra_container_id TEXT, extra_template_id TEXT, extra_template_version_id TEXT, number INTEGER, title TEXT, instructions TEXT, uuid TEXT, permitted_actions TEXT, permitted_attributes TEXT, template_section_item_signatures TEXT, assignee_oxygen_id TEXT, assignee_type_id INTEGER, assignee_name TEXT, assignee_is_inherited INTEGER, idx INTEGER, PRIMARY KEY (id, extra_container_id) ); ")

                    // Recreate the checklist template section item table.
                    DbSchemaHelper.dropTable(database, "checklist_template_section_item")
                    // Items carry extra_section_id and extra_section_idx, which place each item
                    // under its section.
                    database.execSQL("CREATE TABLE IF NOT EXISTS checklist_template_section_item (id TEXT, extra_container_id TEXT, extra_template_id TEXT, extra_template_version_id TEXT, extra_section_id TEXT, extra_section_idx INTEGER, item_id TEXT, item_version_id TEXT, number INTEGER, idx INTEGER, title TEXT, instructions TEXT, instructions_id TEXT, is_required INTEGER, response_type_id INTEGER, response_type_name TEXT, response_type_metadata TEXT, extra_template_attachments_ids TEXT, PRIMARY KEY (id, extra_container_id) ); ")
                }
            }

        /**
         * is_offline_created defaults to 0, so every checklist already stored reads as not created
         * offline.
         */
        @JvmStatic
        val migrationFrom2_65To2_66: Migration =
            object : Migration(AppVersion.VERSION_2_65.versionCode, AppVersion.VERSION_2_66.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumnWithDefaultInt(database, "checklist",
                            "is_offline_created", DbSchemaHelper.ColumnType.INTEGER, 0)
                }
            }

        /**
         * Adds three nullable doc attachment columns to checklist_item_attachment.
         */
        @JvmStatic
        val migrationFrom2_66To2_67: Migration =
            object : Migration(AppVersion.VERSION_2_66.versionCode, AppVersion.VERSION_2_67.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Doc attachment columns of checklist item attachments.
                    DbSchemaHelper.addColumn(
                            database, "checklist_item_attachment", "oss_urn", DbSchemaHelper.ColumnType.TEXT)
                    DbSchemaHelper.addColumn(
                            database, "checklist_item_attachment", "is_document", DbSchemaHelper.ColumnType.INTEGER)
                    DbSchemaHelper.addColumn(
                            database, "checklist_item_attachment", "mime_type", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * No statements. It only connects 2.67 to 2.68.
         */
        @JvmStatic
        val migrationFrom2_67To2_68: Migration =
            object : Migration(AppVersion.VERSION_2_67.versionCode, AppVersion.VERSION_2_68.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Same three-table template rebuild as migrationFrom2_64To2_65, with identical statements.
         * Any templates stored since then are discarded.
         */
        @JvmStatic
        val migrationFrom2_68To2_69: Migration =
            object : Migration(AppVersion.VERSION_2_68.versionCode, AppVersion.VERSION_2_69.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Recreate the checklist template table.
                    DbSchemaHelper.dropTable(database, "checklist_template")
                    // Identical to the checklist_template layout created in
                    // migrationFrom2_64To2_65.
                    database.execSQL("CREATE TABLE IF NOT EXISTS checklist_template (id TEXT, extra_container_id TEXT, template_version_id TEXT, title TEXT, instructions TEXT, template_type_id INTEGER, template_type_name TEXT, template_signatures TEXT, allow_section_assignee INTEGER, updated_at TEXT, totalItems INTEGER, totalSections INTEGER, extra_section_assignees TEXT, shared_from_status TEXT, uuid TEXT, assignee_oxygen_id TEXT, assignee_type_id INTEGER, assignee_name TEXT, assignee_is_inherited INTEGER, PRIMARY KEY (id, extra_container_id) ); ")

                    // Recreate the checklist template section table.
                    DbSchemaHelper.dropTable(database, "checklist_template_section")
                    // Identical to the section layout created in migrationFrom2_64To2_65.
                    database.execSQL("CREATE TABLE IF NOT EXISTS checklist_template_section (id TEXT, extra_container_id TEXT, extra_template_id TEXT, extra_template_version_id TEXT, number INTEGER, title TEXT, instructions TEXT, uuid TEXT, permitted_actions TEXT, permitted_attributes TEXT, template_section_item_signatures TEXT, assignee_oxygen_id TEXT, assignee_type_id INTEGER, assignee_name TEXT, assignee_is_inherited INTEGER, idx INTEGER, PRIMARY KEY (id, extra_container_id) ); ")

                    // Recreate the checklist template section item table.
                    DbSchemaHelper.dropTable(database, "checklist_template_section_item")
                    // Identical to the item layout created in migrationFrom2_64To2_65.
                    database.execSQL("CREATE TABLE IF NOT EXISTS checklist_template_section_item (id TEXT, extra_container_id TEXT, extra_template_id TEXT, extra_template_version_id TEXT, extra_section_id TEXT, extra_section_idx INTEGER, item_id TEXT, item_version_id TEXT, number INTEGER, idx INTEGER, title TEXT, instructions TEXT, instructions_id TEXT, is_required INTEGER, response_type_id INTEGER, response_type_name TEXT, response_type_metadata TEXT, extra_template_attachments_ids TEXT, PRIMARY KEY (id, extra_container_id) ); ")
                }
            }

        /**
         * No statements. It only connects 2.69 to 2.70.
         */
        @JvmStatic
        val migrationFrom2_69To2_70: Migration =
            object : Migration(AppVersion.VERSION_2_69.versionCode, AppVersion.VERSION_2_70.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Adds a nullable extra_containers text column to project_extra_data.
         */
        @JvmStatic
        val migrationFrom2_70To2_71: Migration =
            object : Migration(AppVersion.VERSION_2_70.versionCode, AppVersion.VERSION_2_71.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Add containers to project extra data.
                    DbSchemaHelper.addColumn(
                            database, "project_extra_data", "extra_containers", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * Repeats the template table rebuild for the 2.71 to 2.71.1 step, again dropping all
         * stored template rows.
         */
        @JvmStatic
        val migrationFrom2_71To2_71_1: Migration =
            object : Migration(AppVersion.VERSION_2_71.versionCode, AppVersion.VERSION_2_71_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Recreate the checklist template table.
                    DbSchemaHelper.dropTable(database, "checklist_template")
                    // Same checklist_template layout as in migrationFrom2_64To2_65.
                    database.execSQL("CREATE TABLE IF NOT EXISTS checklist_template (id TEXT, extra_container_id TEXT, template_version_id TEXT, title TEXT, instructions TEXT, template_type_id INTEGER, template_type_name TEXT, template_signatures TEXT, allow_section_assignee INTEGER, updated_at TEXT, totalItems INTEGER, totalSections INTEGER, extra_section_assignees TEXT, shared_from_status TEXT, uuid TEXT, assignee_oxygen_id TEXT, assignee_type_id INTEGER, assignee_name TEXT, assignee_is_inherited INTEGER, PRIMARY KEY (id, extra_container_id) ); ")

                    // Recreate the checklist template section table.
                    DbSchemaHelper.dropTable(database, "checklist_template_section")
                    // Same section layout as in migrationFrom2_64To2_65.
                    database.execSQL("CREATE TABLE IF NOT EXISTS checklist_template_section (id TEXT, extra_container_id TEXT, extra_template_id TEXT, extra_template_version_id TEXT, number INTEGER, title TEXT, instructions TEXT, uuid TEXT, permitted_actions TEXT, permitted_attributes TEXT, template_section_item_signatures TEXT, assignee_oxygen_id TEXT, assignee_type_id INTEGER, assignee_name TEXT, assignee_is_inherited INTEGER, idx INTEGER, PRIMARY KEY (id, extra_container_id) ); ")

                    // Recreate the checklist template section item table.
                    DbSchemaHelper.dropTable(database, "checklist_template_section_item")
                    // Same item layout as in migrationFrom2_64To2_65.
                    database.execSQL("CREATE TABLE IF NOT EXISTS checklist_template_section_item (id TEXT, extra_container_id TEXT, extra_template_id TEXT, extra_template_version_id TEXT, extra_section_id TEXT, extra_section_idx INTEGER, item_id TEXT, item_version_id TEXT, number INTEGER, idx INTEGER, title TEXT, instructions TEXT, instructions_id TEXT, is_required INTEGER, response_type_id INTEGER, response_type_name TEXT, response_type_metadata TEXT, extra_template_attachments_ids TEXT, PRIMARY KEY (id, extra_container_id) ); ")
                }
            }

        /**
         * No statements. It only connects 2.71.1 to 2.72.
         */
        @JvmStatic
        val migrationFrom2_71_1To2_72: Migration =
            object : Migration(AppVersion.VERSION_2_71_1.versionCode, AppVersion.VERSION_2_72.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only connects 2.72 to 2.73.
         */
        @JvmStatic
        val migrationFrom2_72To2_73: Migration =
            object : Migration(AppVersion.VERSION_2_72.versionCode, AppVersion.VERSION_2_73.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only connects 2.73 to 2.74.
         */
        @JvmStatic
        val migrationFrom2_73To2_74: Migration =
            object : Migration(AppVersion.VERSION_2_73.versionCode, AppVersion.VERSION_2_74.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only connects 2.74 to 2.75.
         */
        @JvmStatic
        val migrationFrom2_74To2_75: Migration =
            object : Migration(AppVersion.VERSION_2_74.versionCode, AppVersion.VERSION_2_75.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only connects 2.75 to 2.76.
         */
        @JvmStatic
        val migrationFrom2_75To2_76: Migration =
            object : Migration(AppVersion.VERSION_2_75.versionCode, AppVersion.VERSION_2_76.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only links 2.76 and 2.76.1.
         */
        @JvmStatic
        val migrationFrom2_76To2_76_1: Migration =
            object : Migration(AppVersion.VERSION_2_76.versionCode, AppVersion.VERSION_2_76_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * A fourth template table rebuild with the same statements, run when moving from 2.76.1 to
         * 2.77. All template rows are dropped again.
         */
        @JvmStatic
        val migrationFrom2_76_1To2_77: Migration =
                object : Migration(AppVersion.VERSION_2_76_1.versionCode, AppVersion.VERSION_2_77.versionCode) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Recreate the checklist template table.
                        DbSchemaHelper.dropTable(database, "checklist_template")
                        // Same checklist_template layout as the earlier rebuilds.
                        database.execSQL("CREATE TABLE IF NOT EXISTS checklist_template (id TEXT, extra_container_id TEXT, template_version_id TEXT, title TEXT, instructions TEXT, template_type_id INTEGER, template_type_name TEXT, template_signatures TEXT, allow_section_assignee INTEGER, updated_at TEXT, totalItems INTEGER, totalSections INTEGER, extra_section_assignees TEXT, shared_from_status TEXT, uuid TEXT, assignee_oxygen_id TEXT, assignee_type_id INTEGER, assignee_name TEXT, assignee_is_inherited INTEGER, PRIMARY KEY (id, extra_container_id) ); ")

                        // Recreate the checklist template section table.
                        DbSchemaHelper.dropTable(database, "checklist_template_section")
                        // Same section layout as the earlier rebuilds.
                        database.execSQL("CREATE TABLE IF NOT EXISTS checklist_template_section (id TEXT, extra_container_id TEXT, extra_template_id TEXT, extra_template_version_id TEXT, number INTEGER, title TEXT, instructions TEXT, uuid TEXT, permitted_actions TEXT, permitted_attributes TEXT, template_section_item_signatures TEXT, assignee_oxygen_id TEXT, assignee_type_id INTEGER, assignee_name TEXT, assignee_is_inherited INTEGER, idx INTEGER, PRIMARY KEY (id, extra_container_id) ); ")

                        // Recreate the checklist template section item table.
                        DbSchemaHelper.dropTable(database, "checklist_template_section_item")
                        // Same item layout as the earlier rebuilds.
                        database.execSQL("CREATE TABLE IF NOT EXISTS checklist_template_section_item (id TEXT, extra_container_id TEXT, extra_template_id TEXT, extra_template_version_id TEXT, extra_section_id TEXT, extra_section_idx INTEGER, item_id TEXT, item_version_id TEXT, number INTEGER, idx INTEGER, title TEXT, instructions TEXT, instructions_id TEXT, is_required INTEGER, response_type_id INTEGER, response_type_name TEXT, response_type_metadata TEXT, extra_template_attachments_ids TEXT, PRIMARY KEY (id, extra_container_id) ); ")
                    }
                }

        /**
         * No statements. It only links 2.77 and 2.77.1.
         */
        @JvmStatic
        val migrationFrom2_77To2_77_1: Migration =
            object : Migration(AppVersion.VERSION_2_77.versionCode, AppVersion.VERSION_2_77_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Adds a nullable virtual_folder text column to user_me_permission.
         */
        @JvmStatic
        val migrationFrom2_77_1To2_78: Migration =
            object : Migration(AppVersion.VERSION_2_77_1.versionCode, AppVersion.VERSION_2_78.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumn(database, "user_me_permission",
                            "virtual_folder", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * No statements. It only links 2.78 and 2.78.1.
         */
        @JvmStatic
        val migrationFrom2_78To2_78_1: Migration =
            object : Migration(AppVersion.VERSION_2_78.versionCode, AppVersion.VERSION_2_78_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only connects 2.78.1 to 2.79.
         */
        @JvmStatic
        val migrationFrom2_78_1To2_79: Migration =
            object : Migration(AppVersion.VERSION_2_78_1.versionCode, AppVersion.VERSION_2_79.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only connects 2.79 to 2.80.
         */
        @JvmStatic
        val migrationFrom2_79To2_80: Migration =
            object : Migration(AppVersion.VERSION_2_79.versionCode, AppVersion.VERSION_2_80.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Adds nullable error text columns to checklist_section_item, checklist and
         * checklist_section.
         */
        @JvmStatic
        val migrationFrom2_80To2_81: Migration =
            object : Migration(AppVersion.VERSION_2_80.versionCode, AppVersion.VERSION_2_81.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Add error columns to the checklist tables.
                    DbSchemaHelper.addColumn(database, "checklist_section_item",
                            "errors", DbSchemaHelper.ColumnType.TEXT)

                    DbSchemaHelper.addColumn(database, "checklist",
                            "error_message", DbSchemaHelper.ColumnType.TEXT)

                    // Sections gain error_message, and migrationFrom2_91To2_92 later adds
                    // item_error next to it.
                    DbSchemaHelper.addColumn(database, "checklist_section",
                            "error_message", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * Adds errors to checklist_section_item, error_message to the section signature items, and
         * an integer photo_sync_status to section items.
         */
        @JvmStatic
        val migrationFrom2_81To2_82: Migration =
            object : Migration(AppVersion.VERSION_2_81.versionCode, AppVersion.VERSION_2_82.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumn(database, "checklist_section_item",
                            "errors", DbSchemaHelper.ColumnType.TEXT)

                    DbSchemaHelper.addColumn(database, "checklist_section_signature_items",
                            "error_message", DbSchemaHelper.ColumnType.TEXT)

                    // photo_sync_status has no default, so existing section items read NULL.
                    DbSchemaHelper.addColumn(database, "checklist_section_item",
                            "photo_sync_status", DbSchemaHelper.ColumnType.INTEGER)
                }
            }

        /**
         * No statements. It only links 2.82 and 2.82.1.
         */
        @JvmStatic
        val migrationFrom2_82To2_82_1: Migration =
            object : Migration(AppVersion.VERSION_2_82.versionCode, AppVersion.VERSION_2_82_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only connects 2.82.1 to 2.83.
         */
        @JvmStatic
        val migrationFrom2_82_1To2_83: Migration =
            object : Migration(AppVersion.VERSION_2_82_1.versionCode, AppVersion.VERSION_2_83.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only connects 2.83 to 2.84.
         */
        @JvmStatic
        val migrationFrom2_83To2_84: Migration =
            object : Migration(AppVersion.VERSION_2_83.versionCode, AppVersion.VERSION_2_84.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only connects 2.84 to 2.85.
         */
        @JvmStatic
        val migrationFrom2_84To2_85: Migration =
            object : Migration(AppVersion.VERSION_2_84.versionCode, AppVersion.VERSION_2_85.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only connects 2.85 to 2.86.
         */
        @JvmStatic
        val migrationFrom2_85To2_86: Migration =
            object : Migration(AppVersion.VERSION_2_85.versionCode, AppVersion.VERSION_2_86.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only connects 2.86 to 2.87.
         */
        @JvmStatic
        val migrationFrom2_86To2_87: Migration =
            object : Migration(AppVersion.VERSION_2_86.versionCode, AppVersion.VERSION_2_87.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * No statements. It only connects 2.87 to 2.88.
         */
        @JvmStatic
        val migrationFrom2_87To2_88: Migration =
            object : Migration(AppVersion.VERSION_2_87.versionCode, AppVersion.VERSION_2_88.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }

        /**
         * Adds a nullable extra_cookies text column to pending_downloads_table.
         */
        @JvmStatic
        val migrationFrom2_88To2_89: Migration =
            object : Migration(AppVersion.VERSION_2_88.versionCode, AppVersion.VERSION_2_89.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumn(database, "pending_downloads_table",
                            "extra_cookies", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * Adds a nullable integer total_bytes column to pending_downloads_table.
         */
        @JvmStatic
        val migrationFrom2_89To2_90: Migration =
            object : Migration(AppVersion.VERSION_2_89.versionCode, AppVersion.VERSION_2_90.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumn(database, "pending_downloads_table",
                            "total_bytes", DbSchemaHelper.ColumnType.INTEGER)
                }
            }

        /**
         * Adds separate note and input error codes to section items, an error code to signatures,
         * and assignee and location error messages to checklist. All of them are nullable text.
         */
        @JvmStatic
        val migrationFrom2_90To2_91: Migration =
            object : Migration(AppVersion.VERSION_2_90.versionCode, AppVersion.VERSION_2_91.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumn(database, "checklist_section_item",
                            "note_error_code", DbSchemaHelper.ColumnType.TEXT)
                    DbSchemaHelper.addColumn(database, "checklist_section_item",
                            "input_error_code", DbSchemaHelper.ColumnType.TEXT)
                    DbSchemaHelper.addColumn(database, "checklist_signature",
                            "error_code", DbSchemaHelper.ColumnType.TEXT)
                    DbSchemaHelper.addColumn(database, "checklist",
                            "assignee_error_message", DbSchemaHelper.ColumnType.TEXT)
                    DbSchemaHelper.addColumn(database, "checklist",
                            "location_error_message", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * Adds a schedule date error message to checklist and an item_error text column to
         * checklist_section.
         */
        @JvmStatic
        val migrationFrom2_91To2_92: Migration =
            object : Migration(AppVersion.VERSION_2_91.versionCode, AppVersion.VERSION_2_92.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    DbSchemaHelper.addColumn(database, "checklist",
                            "schedule_date_error_message", DbSchemaHelper.ColumnType.TEXT)
                    DbSchemaHelper.addColumn(database, "checklist_section",
                            "item_error", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * Adds is_downloaded to checklist and synced_at to daily_log, and creates the daily log
         * sync table.
         */
        @JvmStatic
        val migrationFrom2_92To2_93: Migration =
            object : Migration(AppVersion.VERSION_2_92.versionCode, AppVersion.VERSION_2_93.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // is_downloaded has no default, so existing checklists read NULL rather than 0
                    // until something writes it.
                    DbSchemaHelper.addColumn(
                            database, "checklist",
                            "is_downloaded", DbSchemaHelper.ColumnType.INTEGER)

                    // Create the daily log last synced times table.
                    database.execSQL("CREATE TABLE IF NOT EXISTS daily_log_sync_table (extra_container_id TEXT PRIMARY KEY, last_synced_time TEXT ); ")
                    // daily_log_sync_table keeps one last_synced_time per container, keyed by
                    // extra_container_id, while synced_at records a time on each daily log row.
                    DbSchemaHelper.addColumn(
                            database, "daily_log",
                            "synced_at", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * No statements. It only links 2.93 and 2.93.1.
         */
        @JvmStatic
        val migrationFrom2_93To2_93_1: Migration =
            object : Migration(AppVersion.VERSION_2_93.versionCode, AppVersion.VERSION_2_93_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {

                }
            }

        /**
         * Adds a nullable description to checklist_section and captured data to
         * daily_log_attachment, then creates the checklist download instance table.
         */
        @JvmStatic
        val migrationFrom2_93_1To2_94: Migration =
            object : Migration(AppVersion.VERSION_2_93_1.versionCode, AppVersion.VERSION_2_94.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Checklist section description text field.
                    DbSchemaHelper.addColumn(
                            database, "checklist_section",
                            "description", DbSchemaHelper.ColumnType.TEXT)

                    // Daily log attachment captured data.
                    DbSchemaHelper.addColumn(
                            database, "daily_log_attachment",
                            "extra_captured_data", DbSchemaHelper.ColumnType.TEXT)
                    // The table comes from ChecklistDownloadInstanceEntity's own create statement.
                    database.execSQL(ChecklistDownloadInstanceEntity.createTableQuery())
                }
            }

        /**
         * No statements. It only links 2.94 and 2.94.1.
         */
        @JvmStatic
        val migrationFrom2_94To2_94_1: Migration =
            object : Migration(AppVersion.VERSION_2_94.versionCode, AppVersion.VERSION_2_94_1.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {

                }
            }

        /**
         * Adds a nullable current_version_mime_type text column to file.
         */
        @JvmStatic
        val migrationFrom2_94_1To2_95: Migration =
            object : Migration(AppVersion.VERSION_2_94_1.versionCode, AppVersion.VERSION_2_95.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Mime type of the file's current version.
                    DbSchemaHelper.addColumn(
                            database, "file",
                            "current_version_mime_type", DbSchemaHelper.ColumnType.TEXT)
                }
            }

        /**
         * No statements. It only connects 2.95 to 2.96.
         */
        @JvmStatic
        val migrationFrom2_95To2_96: Migration =
            object : Migration(AppVersion.VERSION_2_95.versionCode, AppVersion.VERSION_2_96.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {

                }
            }

        /**
         * No statements. It only connects 2.96 to 2.97.
         */
        @JvmStatic
        val migrationFrom2_96To2_97: Migration =
            object : Migration(AppVersion.VERSION_2_96.versionCode, AppVersion.VERSION_2_97.versionCode) {
                override fun migrate(database: SupportSQLiteDatabase) {

                }
            }

        /**
         * No statements. It only connects 2.97 to 2.98.
         */
        @JvmStatic
        val migrationFrom2_97To2_98: Migration =
                object : Migration(AppVersion.VERSION_2_97.versionCode, AppVersion.VERSION_2_98.versionCode) {
                    override fun migrate(database: SupportSQLiteDatabase) {

                    }
                }

        /**
         * No statements. It only connects 2.98 to 2.99.
         */
        @JvmStatic
        val migrationFrom2_98To2_99: Migration =
                object : Migration(AppVersion.VERSION_2_98.versionCode, AppVersion.VERSION_2_99.versionCode) {
                    override fun migrate(database: SupportSQLiteDatabase) {

                    }
                }

        /**
         * No statements. It only connects 2.99 to 3.0.
         */
        @JvmStatic
        val migrationFrom2_99To3_0: Migration =
                object : Migration(AppVersion.VERSION_2_99.versionCode, AppVersion.VERSION_3_0.versionCode) {
                    override fun migrate(database: SupportSQLiteDatabase) {

                    }
                }

        /**
         * No statements. It only connects 3.0 to 3.1.
         */
        @JvmStatic
        val migrationFrom3_0To3_1: Migration =
                object : Migration(AppVersion.VERSION_3_0.versionCode, AppVersion.VERSION_3_1.versionCode) {
                    override fun migrate(database: SupportSQLiteDatabase) {

                    }
                }

        /**
         * No statements. It only links 3.1 and 3.1.1.
         */
        @JvmStatic
        val migrationFrom3_1To3_1_1: Migration =
                object : Migration(AppVersion.VERSION_3_1.versionCode, AppVersion.VERSION_3_1_1.versionCode) {
                    override fun migrate(database: SupportSQLiteDatabase) {

                    }
                }

        /**
         * No statements. It only connects 3.1.1 to 3.2, the last step in this chain.
         */
        @JvmStatic
        val migrationFrom3_1_1To3_2: Migration =
                object : Migration(AppVersion.VERSION_3_1_1.versionCode, AppVersion.VERSION_3_2.versionCode) {
                    override fun migrate(database: SupportSQLiteDatabase) {

                    }
                }

        /**
         * Companion state shared by every migration in the process. It starts false and is set
         * once all DatabaseSchema create statements have run, after which runPendingStatements,
         * and so resetTables' rebuild, does nothing. Access is not synchronized.
         */
        private var sqlStatementsApplied = false
        /**
         * Process-wide guard for recordOneTimeUseVersion. It starts false in each new process and
         * turns true after the first completed insert call, so later migrations in the same
         * process record nothing.
         */
        private var oneTimeUseTableCreated = false
    }
}
