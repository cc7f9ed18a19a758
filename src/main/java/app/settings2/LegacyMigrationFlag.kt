/*
 * Maps each preference of the default store to a string resource id and exposes it through
 * PrefKey.key, so callers that read or write a preference pass an entry instead of a raw key. The
 * stored key comes from the resource's text, not from the entry's name. Renaming an entry
 * therefore keeps its existing values, while changing a resource's text points the entry at a
 * different stored key.
 */
package app.settings2

import androidx.annotation.StringRes

import app.res.ResourceIds2

/**
 * Keys of the default preference store: the session, the user's choices and the migration markers
 * written before [MigrationFlag] existed. Like [MigrationFlag], each entry is keyed by a string
 * resource id.
 */
enum class LegacyMigrationFlag(private @StringRes val keyResId: Int) : PrefKey {
    /**
     * Entries differ only by their resource ids, so two entries given the same id would read and
     * write one stored value.
     */
    ACCESS_TOKEN(ResourceIds2.accessToken),
    ACCESS_TOKEN_EXPIRATION(ResourceIds2.accessTokenExpiration),
    ANALYTICS_APP_SESSIONS_COUNTER(ResourceIds2.analyticsAppSessionsCounter),
    ANALYTICS_ENABLE_CRASH_REPORTS(ResourceIds2.analyticsEnableCrashReports),
    ANALYTICS_IS_USER_IDENTIFIED(ResourceIds2.analyticsIsUserIdentified),
    ANALYTICS_NOTIFICATION_DISPLAYED(ResourceIds2.analyticsNotificationDisplayed),
    ANALYTICS_USAGE_REPORTS_ENABLED_BY_USER(ResourceIds2.analyticsUsageReportsEnabledByUser),
    DAILY_LOGS_WEATHER_MEASUREMENT_UNIT(ResourceIds2.dailyLogsWeatherMeasurementUnit),
    DAILY_LOGS_WEATHER_TEMPERATURE_UNIT(ResourceIds2.dailyLogsWeatherTemperatureUnit),
    DAILY_LOG_CALENDAR_FILTER_VALUE(ResourceIds2.dailyLogCalendarFilterValue),
    /**
     * The entries from here on still name their stored keys, so code can reach those old migration
     * markers through this enum like any other key.
     */
    DEPRECATED_APP_VERSION(ResourceIds2.deprecatedAppVersion),
    DEPRECATED_MIGRATION_CHECKLIST_SYNC_COUNTER(ResourceIds2.deprecatedMigrationChecklistSyncCounter),
    DEPRECATED_MIGRATION_CHECKLIST_TREE_SYNC_COUNTER(ResourceIds2.deprecatedMigrationChecklistTreeSyncCounter),
    DEPRECATED_MIGRATION_DAILY_LOG_SYNC_COUNTER(ResourceIds2.deprecatedMigrationDailyLogSyncCounter),
    DEPRECATED_MIGRATION_DELETE_LOCAL_FILES(ResourceIds2.deprecatedMigrationDeleteLocalFiles),
    DEPRECATED_MIGRATION_DISCARD_EMPTY_CHECKLIST_TEMPLATES(ResourceIds2.deprecatedMigrationDiscardEmptyChecklistTemplates),
    DEPRECATED_MIGRATION_FILE_ENTITY_PARENT_FOLDER_TYPE(ResourceIds2.deprecatedMigrationFileEntityParentFolderType),
    DEPRECATED_MIGRATION_FILE_ENTITY_PROJECT_ID(ResourceIds2.deprecatedMigrationFileEntityProjectId),
    DEPRECATED_MIGRATION_FILTER_DEFAULT_VALUES(ResourceIds2.deprecatedMigrationFilterDefaultValues),
    DEPRECATED_MIGRATION_FILTER_DOCUMENT_LEVEL_SUPPORT(ResourceIds2.deprecatedMigrationFilterDocumentLevelSupport),
    DEPRECATED_MIGRATION_FOLDER_DOC_TYPE(ResourceIds2.deprecatedMigrationFolderDocType),
    DEPRECATED_MIGRATION_ISSUE_SYNC_COUNTER(ResourceIds2.deprecatedMigrationIssueSyncCounter),
    DEPRECATED_MIGRATION_MARKUP_STATUSES(ResourceIds2.deprecatedMigrationMarkupStatuses),
    DEPRECATED_MIGRATION_PROJECT_CHECKLIST_CONTAINER_ID(ResourceIds2.deprecatedMigrationProjectChecklistContainerId),
    DEPRECATED_MIGRATION_SHEET_ENTITY_URN(ResourceIds2.deprecatedMigrationSheetEntityUrn),
    DEPRECATED_MIGRATION_SHEET_NAME_NORMAL_FILES(ResourceIds2.deprecatedMigrationSheetNameNormalFiles),
    IS_CHECKLIST_SELECTIVE_SYNC_TURNED_ON_LOCALLY(ResourceIds2.isChecklistSelectiveSyncTurnedOnLocally),
    IS_SHOWED_FIRST_OFFLINE_FILE_VIEW_MESSAGE(ResourceIds2.isShowedFirstOfflineFileViewMessage),
    IS_USER_LOGGED_IN(ResourceIds2.isUserLoggedIn),
    LOGGED_IN_USER(ResourceIds2.loggedInUser),
    LOGGED_IN_USER_ID(ResourceIds2.loggedInUserId),
    MAIN_PAGE_SELECTED_ID(ResourceIds2.mainPageSelectedId),
    PREVIOUS_CHECKLIST_SYNC_TIMESTAMP(ResourceIds2.previousChecklistSyncTimestamp),
    REFRESH_TOKEN(ResourceIds2.refreshToken),
    REFRESH_TOKEN_EXPIRATION(ResourceIds2.refreshTokenExpiration),
    SELECTED_PROJECT_ID(ResourceIds2.selectedProjectId),
    SELECTED_PROJECT_SCOPE(ResourceIds2.selectedProjectScope),
    SESSION_EXPIRED(ResourceIds2.sessionExpired),
    SESSION_TOKEN(ResourceIds2.sessionToken),
    SESSION_TOKEN_EXPIRATION(ResourceIds2.sessionTokenExpiration),
    STORAGE_SORT_TYPE(ResourceIds2.storageSortType),
    STORAGE_VIEW_LAYOUT_LIST_GRID(ResourceIds2.storageViewLayoutListGrid),
    SYNC_USE_CELLULAR_DATA(ResourceIds2.syncUseCellularData),
    VIEWER_2D_DWG_COLOR_TO_BLACK(ResourceIds2.viewer2dDwgColorToBlack),
    VIEWER_MEASUREMENT_UNIT_TYPE(ResourceIds2.viewerMeasurementUnitType),
    VIEWER_SELECTION_MODE(ResourceIds2.viewerSelectionMode)
    /**
     * The semicolon ends the entry list, which Kotlin needs because members follow it.
     */
    ;

    /**
     * Set once from the constructor argument, so each entry's key never changes at runtime. The
     * constructor parameter stays private, and only this property exposes the id, through PrefKey.
     */
    @StringRes
    override val key = keyResId
}
