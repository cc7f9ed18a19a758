/*
 * Lists the switches and values the app keeps in the remote preference store. Each entry pairs a
 * string resource id with the PrefValueType its stored value has. The resource id becomes the
 * PrefKey key, so the stored key is the resource text, not the entry name. Renaming an entry
 * therefore leaves stored values reachable, while editing the resource text moves the flag to a
 * new key. fromKey maps stored text back to an entry by resolving each entry's resource in
 * declaration order, and the type in each entry records whether its value is a boolean, string or
 * integer.
 */
package app.settings2

import android.content.Context
import androidx.annotation.StringRes

import app.res.ResourceIds2

/**
 * Remote feature switches and settings, kept in the remote preference store. Like
 * [MigrationFlag], each flag is keyed by a string resource id; the text of that resource is
 * the stored key and the key of the bundled local config, and it is the entry name in lower case
 * (BASE_URL_FORGE_API is stored as "base_url_forge_api").
 */
enum class FeatureFlag(private @StringRes val keyResId: Int, val valueType: PrefValueType) : PrefKey {
    /**
     * Arguments are the key resource id, then the value type. Two entries given the same resource
     * id would share one stored key, and fromKey would return the one declared first.
     */
    ABOUT_URL(ResourceIds2.aboutUrl, PrefValueType.STRING),
    ADD_PHOTOS_ENABLED(ResourceIds2.addPhotosEnabled, PrefValueType.BOOLEAN),
    /**
     * API keys are STRING values under their own keys, kept apart from the matching
     * ..._ENABLED_BY_REMOTE booleans, so a key value and its switch are stored and changed
     * independently.
     */
    ANALYTICS_APPCENTER_API_KEY(ResourceIds2.analyticsAppcenterApiKey, PrefValueType.STRING),
    ANALYTICS_APPCENTER_ENABLED_BY_REMOTE(ResourceIds2.analyticsAppcenterEnabledByRemote, PrefValueType.BOOLEAN),
    ANALYTICS_BUGSNAG_API_KEY(ResourceIds2.analyticsBugsnagApiKey, PrefValueType.STRING),
    ANALYTICS_BUGSNAG_ENABLED_BY_REMOTE(ResourceIds2.analyticsBugsnagEnabledByRemote, PrefValueType.BOOLEAN),
    ANALYTICS_EMPLOYEE_USERS(ResourceIds2.analyticsEmployeeUsers, PrefValueType.STRING),
    ANALYTICS_GOOGLE_PLAY_DIRECT_LINK_PREFIX(ResourceIds2.analyticsGooglePlayDirectLinkPrefix, PrefValueType.STRING),
    ANALYTICS_LIGHTSTEP_API_KEY(ResourceIds2.analyticsLightstepApiKey, PrefValueType.STRING),
    ANALYTICS_LIGHTSTEP_ENABLED(ResourceIds2.analyticsLightstepEnabled, PrefValueType.BOOLEAN),
    ANALYTICS_LIGHTSTEP_URL(ResourceIds2.analyticsLightstepUrl, PrefValueType.STRING),
    ANALYTICS_MIXPANEL_API_KEY(ResourceIds2.analyticsMixpanelApiKey, PrefValueType.STRING),
    ANALYTICS_MIXPANEL_ENABLED_BY_REMOTE(ResourceIds2.analyticsMixpanelEnabledByRemote, PrefValueType.BOOLEAN),
    APP_INSTALL_UNIQUE_ID(ResourceIds2.appInstallUniqueId, PrefValueType.STRING),
    BASE_URL_FORGE_API(ResourceIds2.baseUrlForgeApi, PrefValueType.STRING),
    BUGSNAG_FILTRATION_ENABLED(ResourceIds2.bugsnagFiltrationEnabled, PrefValueType.BOOLEAN),
    CHECKLIST_ADD_DOCUMENT_ENABLED(ResourceIds2.checklistAddDocumentEnabled, PrefValueType.BOOLEAN),
    /**
     * Typed INTEGER, unlike the BOOLEAN ..._ENABLED entries beside it, so its value is stored and
     * read as a number. Reading it as a boolean would not match its declared type.
     */
    CHECKLIST_CHECKLIST_CREATION_ITEM_LIMIT_ENABLED(ResourceIds2.checklistChecklistCreationItemLimitEnabled, PrefValueType.INTEGER),
    CHECKLIST_DEFAULT_ASSIGNEE_ENABLED(ResourceIds2.checklistDefaultAssigneeEnabled, PrefValueType.BOOLEAN),
    CHECKLIST_ERROR_MESSAGING_ENABLED(ResourceIds2.checklistErrorMessagingEnabled, PrefValueType.BOOLEAN),
    CHECKLIST_ISSUE_V2_ENABLED(ResourceIds2.checklistIssueV2Enabled, PrefValueType.BOOLEAN),
    CHECKLIST_ITEM_ATTACHMENT_ENABLED(ResourceIds2.checklistItemAttachmentEnabled, PrefValueType.BOOLEAN),
    CHECKLIST_ITEM_NOTE_ENABLED(ResourceIds2.checklistItemNoteEnabled, PrefValueType.BOOLEAN),
    CHECKLIST_LINK_DOCS_FROM_LOCAL_DRIVE_ENABLED(ResourceIds2.checklistLinkDocsFromLocalDriveEnabled, PrefValueType.BOOLEAN),
    CHECKLIST_OFFLINE_CREATION_ENABLED(ResourceIds2.checklistOfflineCreationEnabled, PrefValueType.BOOLEAN),
    CHECKLIST_RECOVER_UNSYNCED_SIGNATURES(ResourceIds2.checklistRecoverUnsyncedSignatures, PrefValueType.BOOLEAN),
    CHECKLIST_SELECTIVE_SYNC_BETA_TAG_ENABLED(ResourceIds2.checklistSelectiveSyncBetaTagEnabled, PrefValueType.BOOLEAN),
    CHECKLIST_SELECTIVE_SYNC_ENABLED(ResourceIds2.checklistSelectiveSyncEnabled, PrefValueType.BOOLEAN),
    CHECKLIST_SIGNATURE_ITEMS_ENABLED(ResourceIds2.checklistSignatureItemsEnabled, PrefValueType.BOOLEAN),
    CHECKLIST_SYNC_PROGRESS_UI_ENABLED(ResourceIds2.checklistSyncProgressUiEnabled, PrefValueType.BOOLEAN),
    CHECKLIST_TEMPLATES_OSS_SYNC_ENABLED(ResourceIds2.checklistTemplatesOssSyncEnabled, PrefValueType.BOOLEAN),
    CHROME_TABS_LOGIN_ENABLED(ResourceIds2.chromeTabsLoginEnabled, PrefValueType.BOOLEAN),
    CREATE_MARKUP_ENABLED(ResourceIds2.createMarkupEnabled, PrefValueType.BOOLEAN),
    CUSTOM_ROOT_CAUSE_ENABLED(ResourceIds2.customRootCauseEnabled, PrefValueType.BOOLEAN),
    DAILYLOGS_SYNC_INCREMENTAL_SYNC_ENABLED(ResourceIds2.dailylogsSyncIncrementalSyncEnabled, PrefValueType.BOOLEAN),
    DAILY_LOGS_FILTERS_ENABLED(ResourceIds2.dailyLogsFiltersEnabled, PrefValueType.BOOLEAN),
    DAILY_LOG_ATTACHMENTS_ENABLED(ResourceIds2.dailyLogAttachmentsEnabled, PrefValueType.BOOLEAN),
    DAILY_LOG_CAPTURE_ON_DATE_ENABLED(ResourceIds2.dailyLogCaptureOnDateEnabled, PrefValueType.BOOLEAN),
    DAILY_LOG_MULTIPLE_ENABLED(ResourceIds2.dailyLogMultipleEnabled, PrefValueType.BOOLEAN),
    DAILY_LOG_REOPEN_ENABLED(ResourceIds2.dailyLogReopenEnabled, PrefValueType.BOOLEAN),
    DAILY_LOG_ROLE_ENABLED(ResourceIds2.dailyLogRoleEnabled, PrefValueType.BOOLEAN),
    DATADOG_APPLICATION_ID(ResourceIds2.datadogApplicationId, PrefValueType.STRING),
    DATADOG_CLIENT_ID(ResourceIds2.datadogClientId, PrefValueType.STRING),
    DELETE_PHOTO_ATTACHMENTS_ENABLED(ResourceIds2.deletePhotoAttachmentsEnabled, PrefValueType.BOOLEAN),
    /**
     * A single STRING value, so any set of page ids it carries is packed into that one string.
     */
    DISABLED_MAIN_PAGE_IDS(ResourceIds2.disabledMainPageIds, PrefValueType.STRING),
    DISPLAY_TAKEN_ON_PHOTOS_ENABLED(ResourceIds2.displayTakenOnPhotosEnabled, PrefValueType.BOOLEAN),
    DOCUMENTS_SEARCH_ENABLED(ResourceIds2.documentsSearchEnabled, PrefValueType.BOOLEAN),
    DOWNLOAD_FOLDER_ENABLED(ResourceIds2.downloadFolderEnabled, PrefValueType.BOOLEAN),
    DYNATRACE_APPLICATION_ID(ResourceIds2.dynatraceApplicationId, PrefValueType.STRING),
    DYNATRACE_BEACON_URL(ResourceIds2.dynatraceBeaconUrl, PrefValueType.STRING),
    FETCHING_FILES_WITHOUT_PAGINATION_ENABLED(ResourceIds2.fetchingFilesWithoutPaginationEnabled, PrefValueType.BOOLEAN),
    FIELD_IN_EMEA_ENABLED(ResourceIds2.fieldInEmeaEnabled, PrefValueType.BOOLEAN),
    FIELD_ISSUES_IN_VIEWER_ENABLED(ResourceIds2.fieldIssuesInViewerEnabled, PrefValueType.BOOLEAN),
    FILTERS_ENABLED(ResourceIds2.filtersEnabled, PrefValueType.BOOLEAN),
    FILTER_BY_SUB_LOCATION_ENABLED(ResourceIds2.filterBySubLocationEnabled, PrefValueType.BOOLEAN),
    FIX_MARKUP_POSITION_BY_ORIGINAL_RES_ENABLED(ResourceIds2.fixMarkupPositionByOriginalResEnabled, PrefValueType.BOOLEAN),
    /**
     * FORCE_UPDATE is a BOOLEAN, while the MANDATORY_UPDATE_ entries below hold the button, text
     * and title as separate STRING values.
     */
    FORCE_UPDATE(ResourceIds2.forceUpdate, PrefValueType.BOOLEAN),
    GET_ISSUES_PER_PROJECT_LIMIT_15_ENABLED(ResourceIds2.getIssuesPerProjectLimit15Enabled, PrefValueType.BOOLEAN),
    ISSUES_CREATED_BY_FILTER_ENABLED(ResourceIds2.issuesCreatedByFilterEnabled, PrefValueType.BOOLEAN),
    ISSUES_DOCUMENT_ATTACHMENT_ENABLED(ResourceIds2.issuesDocumentAttachmentEnabled, PrefValueType.BOOLEAN),
    ISSUES_OWNER_FILTER_ENABLED(ResourceIds2.issuesOwnerFilterEnabled, PrefValueType.BOOLEAN),
    ISSUE_ATTACHMENTS_V2_ENABLED(ResourceIds2.issueAttachmentsV2Enabled, PrefValueType.BOOLEAN),
    ISSUE_AUTO_CREATION_ENABLED(ResourceIds2.issueAutoCreationEnabled, PrefValueType.BOOLEAN),
    ISSUE_CUSTOM_ATTRIBUTE_ENABLED(ResourceIds2.issueCustomAttributeEnabled, PrefValueType.BOOLEAN),
    ISSUE_SUB_TYPES_ENABLED(ResourceIds2.issueSubTypesEnabled, PrefValueType.BOOLEAN),
    ISSUE_TEMPLATES_ENABLED(ResourceIds2.issueTemplatesEnabled, PrefValueType.BOOLEAN),
    ISSUE_VALIDATION_ENABLED(ResourceIds2.issueValidationEnabled, PrefValueType.BOOLEAN),
    IS_TARGET_URN_FOR_MARKUPS_ENABLED(ResourceIds2.isTargetUrnForMarkupsEnabled, PrefValueType.BOOLEAN),
    KEEP_ROOT_FOLDER_NAMES_ENABLED(ResourceIds2.keepRootFolderNamesEnabled, PrefValueType.BOOLEAN),
    LARGE_CHECKLISTS_ENABLED(ResourceIds2.largeChecklistsEnabled, PrefValueType.BOOLEAN),
    /**
     * Stored as STRING rather than INTEGER, so the config version is kept as text.
     */
    LAST_LOADED_REMOTE_CONFIG_VERSION(ResourceIds2.lastLoadedRemoteConfigVersion, PrefValueType.STRING),
    LBS_ENABLED(ResourceIds2.lbsEnabled, PrefValueType.BOOLEAN),
    LBS_V2_ENABLED(ResourceIds2.lbsV2Enabled, PrefValueType.BOOLEAN),
    LOCATIONS_2D_ENABLED(ResourceIds2.locations2dEnabled, PrefValueType.BOOLEAN),
    LOGIN_LEARN_MORE(ResourceIds2.loginLearnMore, PrefValueType.STRING),
    MANDATORY_UPDATE_BUTTON(ResourceIds2.mandatoryUpdateButton, PrefValueType.STRING),
    MANDATORY_UPDATE_TEXT(ResourceIds2.mandatoryUpdateText, PrefValueType.STRING),
    MANDATORY_UPDATE_TITLE(ResourceIds2.mandatoryUpdateTitle, PrefValueType.STRING),
    MEASUREMENT_ENABLED(ResourceIds2.measurementEnabled, PrefValueType.BOOLEAN),
    METADATA_SYNC_ENABLED(ResourceIds2.metadataSyncEnabled, PrefValueType.BOOLEAN),
    NOT_SYNCED_ISSUES_SET_TO_QUEUE(ResourceIds2.notSyncedIssuesSetToQueue, PrefValueType.BOOLEAN),
    OFFLINE_VIEWER_ENABLED(ResourceIds2.offlineViewerEnabled, PrefValueType.BOOLEAN),
    PARTS_AND_PROPERTIES_ONLINE_ENABLED(ResourceIds2.partsAndPropertiesOnlineEnabled, PrefValueType.BOOLEAN),
    PIN_FROM_ISSUE_VIEW_ENABLED(ResourceIds2.pinFromIssueViewEnabled, PrefValueType.BOOLEAN),
    PRIVACY_STATEMENT_URL(ResourceIds2.privacyStatementUrl, PrefValueType.STRING),
    PROJECT_LIST_SCREEN_ENABLED(ResourceIds2.projectListScreenEnabled, PrefValueType.BOOLEAN),
    PROJECT_MANAGEMENT_ENTITLEMENT_ENABLED(ResourceIds2.projectManagementEntitlementEnabled, PrefValueType.BOOLEAN),
    PROJECT_METADATA_SYNC_ENABLED(ResourceIds2.projectMetadataSyncEnabled, PrefValueType.BOOLEAN),
    PROJECT_METADATA_SYNC_PROJECT_SCREEN_ENABLED(ResourceIds2.projectMetadataSyncProjectScreenEnabled, PrefValueType.BOOLEAN),
    QUICK_FILTERS_ENABLED(ResourceIds2.quickFiltersEnabled, PrefValueType.BOOLEAN),
    REBUILD_PROJECT_STRUCTURE_ENABLED(ResourceIds2.rebuildProjectStructureEnabled, PrefValueType.BOOLEAN),
    /**
     * Both redirection timeouts are INTEGER values. This enum fixes only their type.
     */
    REDIRECTION_LONG_TIMEOUT(ResourceIds2.redirectionLongTimeout, PrefValueType.INTEGER),
    REDIRECTION_SHORT_TIMEOUT(ResourceIds2.redirectionShortTimeout, PrefValueType.INTEGER),
    REMOVE_CREATE_ACCOUNT_BUTTON(ResourceIds2.removeCreateAccountButton, PrefValueType.BOOLEAN),
    REMOVE_CURRENTLY_OFFLINE_CHECK(ResourceIds2.removeCurrentlyOfflineCheck, PrefValueType.BOOLEAN),
    REQUIRED_ATTRIBUTES_ENABLED(ResourceIds2.requiredAttributesEnabled, PrefValueType.BOOLEAN),
    REQUIRED_CUSTOM_ATTRIBUTES_CHECKLIST_ISSUES_ENABLED(ResourceIds2.requiredCustomAttributesChecklistIssuesEnabled, PrefValueType.BOOLEAN),
    RESTRICTED_ASSIGNEE_ISSUE_V2_ENABLED(ResourceIds2.restrictedAssigneeIssueV2Enabled, PrefValueType.BOOLEAN),
    REVIT_2022_VECTOR_PDF_ENABLED(ResourceIds2.revit2022VectorPdfEnabled, PrefValueType.BOOLEAN),
    RFI_NUMBERING_ENABLED(ResourceIds2.rfiNumberingEnabled, PrefValueType.BOOLEAN),
    ROTAION_BUG_FIX_SELECTIVE_SYNC_ENABLED(ResourceIds2.rotaionBugFixSelectiveSyncEnabled, PrefValueType.BOOLEAN),
    SCREEN_CAPTURE_ENABLED(ResourceIds2.screenCaptureEnabled, PrefValueType.BOOLEAN),
    /**
     * An INTEGER like the timeouts, so the threshold is stored as a whole number.
     */
    SELECTIVE_SYNC_CHECKLISTS_DOWNLOAD_THRESHOLD(ResourceIds2.selectiveSyncChecklistsDownloadThreshold, PrefValueType.INTEGER),
    SERIALIZED_ISSUES_ACTIONS_ENABLED(ResourceIds2.serializedIssuesActionsEnabled, PrefValueType.BOOLEAN),
    SHOULD_ADD_HEADER_CLOUDOS_V3(ResourceIds2.shouldAddHeaderCloudosV3, PrefValueType.BOOLEAN),
    SHOW_FAILED_ISSUE_LIST_ENABLED(ResourceIds2.showFailedIssueListEnabled, PrefValueType.BOOLEAN),
    SHOW_LOCATIONS_ENABLED(ResourceIds2.showLocationsEnabled, PrefValueType.BOOLEAN),
    SIGNED_DS_ENABLED(ResourceIds2.signedDsEnabled, PrefValueType.BOOLEAN),
    SIGNED_OSS_ENABLED(ResourceIds2.signedOssEnabled, PrefValueType.BOOLEAN),
    SUBMITTALS_ENABLED(ResourceIds2.submittalsEnabled, PrefValueType.BOOLEAN),
    SUBMITTALS_FILTERS_ENABLED(ResourceIds2.submittalsFiltersEnabled, PrefValueType.BOOLEAN),
    SVF_CONSUMPTION_V3_ENABLED(ResourceIds2.svfConsumptionV3Enabled, PrefValueType.BOOLEAN),
    SWIPE_TO_CHANGE_DOCUMENT_ENABLED(ResourceIds2.swipeToChangeDocumentEnabled, PrefValueType.BOOLEAN),
    SYNC_ACTIVE_CHECKLISTS_ENABLED(ResourceIds2.syncActiveChecklistsEnabled, PrefValueType.BOOLEAN),
    SYNC_SCREEN_ENABLED(ResourceIds2.syncScreenEnabled, PrefValueType.BOOLEAN),
    TRACK_ISSUE_CREATION_PUSHPIN_ATTRIBUTES_ENABLED(ResourceIds2.trackIssueCreationPushpinAttributesEnabled, PrefValueType.BOOLEAN),
    VIEWER_VISIBILITY_MENU_ENABLED(ResourceIds2.viewerVisibilityMenuEnabled, PrefValueType.BOOLEAN),
    /**
     * Both WebGL entries are INTEGER, so the supported status is kept as a number rather than a
     * boolean.
     */
    WEB_GL_LAST_CHECK_OS_VERSION(ResourceIds2.webGlLastCheckOsVersion, PrefValueType.INTEGER),
    WEB_GL_SUPPORTED_STATUS(ResourceIds2.webGlSupportedStatus, PrefValueType.INTEGER),
    /**
     * The last entry. The semicolon that follows ends the entry list before the class members.
     */
    WHATS_NEW_URL(ResourceIds2.whatsNewUrl, PrefValueType.STRING)
    ;

    @StringRes
    override val key = keyResId

    /**
     * Lookups live here because turning a key resource into text needs a Context.
     */
    companion object {
        /**
         * Returns the flag whose key resource text equals the given stored key, or null for a key
         * that no flag uses.
         */
        fun fromKey(context: Context, key: String): FeatureFlag? {
            // Resolves each entry's key text in declaration order and compares it with ==, which
            // on Kotlin strings is case-sensitive equality. With entries A, B and C where only C's
            // text matches, three getString calls are made. An empty or unknown key scans every
            // entry and yields null, and two entries with the same text return the one declared
            // first.
            return values().firstOrNull { context.getString(it.key) == key }
        }
    }
}
