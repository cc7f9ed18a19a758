/*
 * Pairs 15 migration flags with the legacy preference keys they replace. finishAppVersionMigration
 * in DataMigrator builds a fresh map and walks its entries to copy legacy values into the new keys
 * and clear the legacy ones. Each entry is handled on its own, so HashMap's unordered iteration
 * does not change the result. Flags from PENDING_DOWNLOADS_PROJECT_ID onward have no entry, so
 * they are never looked up in legacy storage.
 */
package app.migration;

import app.settings2.LegacyMigrationFlag;
import app.settings2.MigrationFlag;

import java.util.HashMap;

/**
 * Maps each {@link MigrationFlag} to the {@link LegacyMigrationFlag} it replaces
 */
class DeprecatedFlagMap extends HashMap<MigrationFlag, LegacyMigrationFlag> {
  final DataMigrator migrator;

  /**
   * The map is filled in the constructor, so each new instance already holds every pair; if a new
   * flag were put twice, only its last legacy key would be kept.
   */
  DeprecatedFlagMap(DataMigrator migrator) {
    super();
    this.migrator = migrator;
    put(MigrationFlag.MIGRATION_FILE_ENTITY_PARENT_FOLDER_TYPE,
        LegacyMigrationFlag.DEPRECATED_MIGRATION_FILE_ENTITY_PARENT_FOLDER_TYPE);
    put(MigrationFlag.MIGRATION_FOLDER_DOC_TYPE,
        LegacyMigrationFlag.DEPRECATED_MIGRATION_FOLDER_DOC_TYPE);
    put(MigrationFlag.MIGRATION_SHEET_ENTITY_URN,
        LegacyMigrationFlag.DEPRECATED_MIGRATION_SHEET_ENTITY_URN);
    put(MigrationFlag.MIGRATION_MARKUP_STATUSES,
        LegacyMigrationFlag.DEPRECATED_MIGRATION_MARKUP_STATUSES);
    put(MigrationFlag.MIGRATION_SHEET_NAME_NORMAL_FILES,
        LegacyMigrationFlag.DEPRECATED_MIGRATION_SHEET_NAME_NORMAL_FILES);
    put(MigrationFlag.MIGRATION_ISSUE_SYNC_COUNTER,
        LegacyMigrationFlag.DEPRECATED_MIGRATION_ISSUE_SYNC_COUNTER);
    put(MigrationFlag.MIGRATION_CHECKLIST_SYNC_COUNTER,
        LegacyMigrationFlag.DEPRECATED_MIGRATION_CHECKLIST_SYNC_COUNTER);
    put(MigrationFlag.MIGRATION_FILTER_DEFAULT_VALUES,
        LegacyMigrationFlag.DEPRECATED_MIGRATION_FILTER_DEFAULT_VALUES);
    put(MigrationFlag.MIGRATION_DAILY_LOG_SYNC_COUNTER,
        LegacyMigrationFlag.DEPRECATED_MIGRATION_DAILY_LOG_SYNC_COUNTER);
    put(MigrationFlag.MIGRATION_FILTER_DOCUMENT_LEVEL_SUPPORT,
        LegacyMigrationFlag.DEPRECATED_MIGRATION_FILTER_DOCUMENT_LEVEL_SUPPORT);
    put(MigrationFlag.MIGRATION_FILE_ENTITY_PROJECT_ID,
        LegacyMigrationFlag.DEPRECATED_MIGRATION_FILE_ENTITY_PROJECT_ID);
    put(MigrationFlag.MIGRATION_DISCARD_EMPTY_CHECKLIST_TEMPLATES,
        LegacyMigrationFlag.DEPRECATED_MIGRATION_DISCARD_EMPTY_CHECKLIST_TEMPLATES);
    put(MigrationFlag.MIGRATION_CHECKLIST_TREE_SYNC_COUNTER,
        LegacyMigrationFlag.DEPRECATED_MIGRATION_CHECKLIST_TREE_SYNC_COUNTER);
    put(MigrationFlag.MIGRATION_PROJECT_CHECKLIST_CONTAINER_ID,
        LegacyMigrationFlag.DEPRECATED_MIGRATION_PROJECT_CHECKLIST_CONTAINER_ID);
    put(MigrationFlag.MIGRATION_DELETE_LOCAL_FILES,
        LegacyMigrationFlag.DEPRECATED_MIGRATION_DELETE_LOCAL_FILES);
  }
}
