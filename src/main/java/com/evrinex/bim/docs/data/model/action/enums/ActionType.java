/*
 * Defines the action types, each paired with a lowercase string value, and provides lookups built
 * on that pairing. getByValue turns a string back into a constant. getModuleNameFromActionType
 * sorts a constant into one of four module labels by comparing value strings. getSyncProjectByType
 * picks the project-wide sync action for an issue type. All lookups match the value strings, not
 * the constant names, so renaming a constant leaves matching intact, while editing a value string
 * changes which strings getByValue accepts.
 */
package com.evrinex.bim.docs.data.model.action.enums;

import logging.Logger;

import com.evrinex.bim.docs.data.model.issue.IssueType;

/**
 * Every value string is distinct among the constants, so getByValue and each equality chain in
 * getModuleNameFromActionType identify at most one constant; a new constant needs a value no other
 * constant uses.
 */
public enum ActionType {
  SYNC_PROJECT_ISSUES("sync_project_issues"),
  SYNC_PROJECT_FIELD_ISSUES("sync_project_field_issues"),
  /**
   * The value differs from the constant name: getByValue("sync_issues") returns this constant,
   * while SYNC_ISSUE below owns the singular "sync_issue".
   */
  SYNC_BASE_ISSUES("sync_issues"),
  SYNC_ISSUE("sync_issue"),
  UPDATE_ISSUE("update_issue"),
  /**
   * Despite the V2 suffix in its name, the stored value carries no v2 marker, unlike the
   * attachment pair below.
   */
  UPDATE_ISSUE_LINKED_DOCUMENT_V2("update_issue_linked_document"),
  CREATE_ISSUE("create_issue"),
  CREATE_ISSUE_COMMENT("create_issue_comment"),
  CREATE_ISSUE_ATTACHMENT("create_issue_attachment"),
  DELETE_ISSUE_ATTACHMENT("delete_issue_attachment"),
  CREATE_ISSUE_ATTACHMENT_V2("create_issue_attachment_v2"),
  DELETE_ISSUE_ATTACHMENT_V2("delete_issue_attachment_v2"),
  SYNC_FIELD_ISSUE_TYPES("sync_field_issue_types"),
  SYNC_FIELD_ISSUE_ROOT_CAUSES("sync_field_issue_root_causes"),
  SYNC_FIELD_ISSUE_ROOT_CAUSE_MAPPING("sync_field_issue_root_cause_mapping"),
  SYNC_ISSUE_CUSTOM_ATTR_DEFINITION("sync_issue_custom_attr_definition"),
  SYNC_ISSUE_CUSTOM_ATTR_MAPPING("sync_issue_custom_attr_mapping"),
  SYNC_FIELD_ISSUE_TEMPLATES("sync_field_issue_templates"),
  SYNC_FIELD_ISSUE_TEMPLATE_CATEGORIES("sync_field_issue_template_categories"),
  SYNC_FIELD_ISSUE_REQUIRED_ATTRIBUTES("sync_field_issue_required_attributes"),
  /**
   * These RFI constants and the markup constants after them have no module of their own;
   * getModuleNameFromActionType labels them ISSUE.
   */
  SYNC_RFI_V2("sync_rfi_v2"),
  SYNC_RFIS_V2("sync_rfis_v2"),
  SYNC_PROJECT_RFIS_V2("sync_project_rfis_v2"),
  UPDATE_RFI_V2("update_rfi_v2"),
  CREATE_RFI_V2("create_rfi_v2"),
  CREATE_RFI_COMMENT("create_rfi_comment"),
  CREATE_RFI_ATTACHMENT("create_rfi_attachment"),
  DELETE_RFI_ATTACHMENT("delete_rfi_attachment"),
  SYNC_MARKUPS("sync_markups"),
  SYNC_MARKUP("sync_markup"),
  UPDATE_MARKUP("update_markup"),
  CREATE_MARKUP("create_markup"),
  DELETE_MARKUP("delete_markup"),
  /**
   * Starts the run, through DELETE_CHECKLIST_SIGNATURE_ITEM, that getModuleNameFromActionType
   * labels CHECKLIST; its value is "sync_checklists", not the lowered constant name.
   */
  SYNC_CHECKLIST_LIST("sync_checklists"),
  SYNC_CHECKLIST("sync_checklist"),
  UPDATE_CHECKLIST("update_checklist"),
  CREATE_CHECKLIST_FROM_TEMPLATE("create_checklist_from_template"),
  UPDATE_CHECKLIST_SECTION("update_checklist_section"),
  UPDATE_CHECKLIST_SECTION_ITEM("update_checklist_section_item"),
  CLEAR_CHECKLIST_ARCHIVED_ITEMS("clear_checklist_archived_items"),
  CREATE_CHECKLIST_ITEM_ATTACHMENT("create_checklist_item_attachment"),
  SYNC_LARGE_CHECKLIST_LIST("sync_large_checklists"),
  DOWNLOAD_LARGE_CHECKLIST_LIST("download_large_checklists"),
  SYNC_OSS_CHECKLIST_TEMPLATES_LIST("sync_oss_checklist_templates_list"),
  MARK_CHECKLIST_ARCHIVED_LIST("mark_checklist_archived_list"),
  SYNC_CHECKLIST_TEMPLATE_LIST("sync_checklist_template_list"),
  SYNC_CHECKLIST_TEMPLATE("sync_checklist_template"),
  SYNC_CHECKLIST_SIGNATURE("sync_checklist_signature"),
  SYNC_CHECKLIST_SIGNATURE_LIST("sync_checklist_signature_list"),
  SYNC_CHECKLIST_ISSUE_METADATA("sync_checklist_issue_metadata"),
  SYNC_CHECKLIST_ISSUE_METADATA_LIST("sync_checklist__issue_metadata_list"),
  UPDATE_CHECKLIST_SIGNATURE("update_checklist_signature"),
  UPDATE_CHECKLIST_SIGNATURE_ITEM("update_checklist_signature_item"),
  DELETE_CHECKLIST("delete_checklist"),
  DOWNLOAD_CHECKLIST_ARCHIVAL("download_checklist_archival"),
  DELETE_CHECKLIST_SIGNATURE_ITEM("delete_checklist_signature_item"),
  /**
   * Deprecated constants stay in values(), so getByValue still resolves their strings, and
   * getModuleNameFromActionType returns OTHER for each of them.
   */
  @Deprecated
  SYNC_PROJECT_USERS_AND_ROLES("sync_project_users_and_roles"),
  SYNC_PROJECT_USERS("sync_project_users"),
  SYNC_PROJECT_COMPANIES("sync_project_companies"),
  SYNC_PROJECT_ROLES("sync_project_roles"),
  SYNC_PROJECTS("sync_projects"),
  /**
   * None of the current-user permission syncs appears in a module chain, so even the checklist and
   * daily log ones are labelled OTHER.
   */
  SYNC_CURRENT_USER_FIELD_ISSUE_PERMISSIONS("sync_current_user_field_issue_permissions"),
  SYNC_CURRENT_USER_CHECKLIST_PERMISSIONS("sync_current_user_checklist_permissions"),
  SYNC_CURRENT_USER_DAILYLOGS_PERMISSIONS("sync_current_user_dailylogs_permissions"),
  /**
   * The value omits "current", so getByValue needs "sync_user_rfi_permissions" to find this
   * constant.
   */
  SYNC_CURRENT_USER_RFI_PERMISSIONS("sync_user_rfi_permissions"),
  DOWNLOAD_FILE("download_file"),
  DOWNLOAD_FOLDER_METADATA("download_folder_metadata"),
  /**
   * The value is "cancel_download", so a lookup by "cancel_action" returns null.
   */
  @Deprecated
  CANCEL_ACTION("cancel_download"),
  @Deprecated
  DOWNLOAD_FOLDER("download_folder"),
  @Deprecated
  RETRY_DOWNLOAD("retry_download"),
  /**
   * Model part, callout, submittal and location constants, like the calibration pair at the end,
   * belong to no module chain and are labelled OTHER.
   */
  SYNC_SHEET_MODEL_PARTS("sync_sheet_model_parts"),
  SYNC_FILE_MODEL_PARTS("sync_file_model_parts"),
  SYNC_LBS("sync_lbs"),
  SYNC_CALLOUTS("sync_callouts"),
  SYNC_SUBMITTALS_METADATA("sync_submittals_metadata"),
  SYNC_SUBMITTALS("sync_submittals"),
  SYNC_SUBMITTALS_ITEM_ATTACHMENTS("sync_submittals_item_attachments"),
  SYNC_SUBMITTALS_SPECS("sync_submittals_specs"),
  SYNC_SUBMITTALS_USERS_ME("sync_submittals_users_me"),
  SYNC_LOCATIONS_2D("sync_locations_2d"),
  /**
   * Starts the run, through DELETE_DAILY_LOG_ATTACHMENT, that getModuleNameFromActionType labels
   * DAILY LOGS.
   */
  SYNC_DAILY_LOGS("sync_daily_logs"),
  SYNC_DAILY_LOG_BY_ID("sync_daily_log_by_id"),
  SYNC_DAILY_LOG_LIST("sync_daily_log_list"),
  SYNC_DAILY_LOG_WIDGET("sync_daily_log_widget"),
  SYNC_DAILY_LOG_WIDGET_BY_DAILY_LOG_ID("sync_daily_log_widget_by_daily_log_id"),
  UPDATE_DAILY_LOG_WEATHER_FROM_PROVIDER("update_daily_log_weather_from_provider"),
  UPDATE_DAILY_LOG_WEATHER("update_daily_log_weather"),
  CREATE_DAILY_LOG_LABOR_ITEM("create_daily_log_labor_item"),
  CREATE_DAILY_LOG("create_daily_log"),
  UPDATE_DAILY_LOG_LABOR_ITEM("update_daily_log_labor_item"),
  DELETE_DAILY_LOG_LABOR_ITEM("delete_daily_log_labor_item"),
  UPDATE_DAILY_LOG_NOTE("update_daily_log_note"),
  UPDATE_DAILY_LOG("update_daily_log"),
  CREATE_DAILY_LOG_NOTE_ITEM_ATTACHMENT("create_daily_log_note_item_attachment"),
  DELETE_DAILY_LOG_ATTACHMENT("delete_daily_log_attachment"),
  SYNC_CALIBRATION_DATA("sync_calibration_data"),
  UPDATE_CALIBRATION_DATA("update_calibration_data");

  /**
   * The string getByValue matches against; it is set once in the constructor and never reassigned.
   */
  private final String mValue;

  ActionType(String value) {
    mValue = value;
  }

  public String getValue() {
    return mValue;
  }

  /**
   * Scans values() in declaration order and returns the first constant whose value equals the
   * argument. A null or unknown string matches nothing and yields null, so callers must handle a
   * null result; for example, "sync_issues" gives SYNC_BASE_ISSUES.
   */
  public static ActionType getByValue(String value) {
    ActionType[] array = values();
    for (ActionType item : array) {
      if (item.getValue().equals(value)) {
        return item;
      }
    }
    return null;
  }

  public static String getModuleNameFromActionType(ActionType input) {
    // Compares the input's value string with each listed constant's value. Because the values are
    // distinct, this matches the same constants as comparing the enum constants themselves. A null
    // input throws NullPointerException at the first getValue call. Example: CREATE_RFI_COMMENT
    // matches in this first chain and yields ISSUE.
    if (input.getValue().equals(SYNC_PROJECT_ISSUES.getValue())
        || input.getValue().equals(SYNC_PROJECT_FIELD_ISSUES.getValue())
        || input.getValue().equals(SYNC_BASE_ISSUES.getValue())
        || input.getValue().equals(SYNC_ISSUE.getValue())
        || input.getValue().equals(UPDATE_ISSUE.getValue())
        || input.getValue().equals(UPDATE_ISSUE_LINKED_DOCUMENT_V2.getValue())
        || input.getValue().equals(CREATE_ISSUE.getValue())
        || input.getValue().equals(CREATE_ISSUE_COMMENT.getValue())
        || input.getValue().equals(CREATE_ISSUE_ATTACHMENT.getValue())
        || input.getValue().equals(DELETE_ISSUE_ATTACHMENT.getValue())
        || input.getValue().equals(CREATE_ISSUE_ATTACHMENT_V2.getValue())
        || input.getValue().equals(DELETE_ISSUE_ATTACHMENT_V2.getValue())
        || input.getValue().equals(SYNC_FIELD_ISSUE_TYPES.getValue())
        || input.getValue().equals(SYNC_FIELD_ISSUE_ROOT_CAUSES.getValue())
        || input.getValue().equals(SYNC_FIELD_ISSUE_ROOT_CAUSE_MAPPING.getValue())
        || input.getValue().equals(SYNC_ISSUE_CUSTOM_ATTR_DEFINITION.getValue())
        || input.getValue().equals(SYNC_ISSUE_CUSTOM_ATTR_MAPPING.getValue())
        || input.getValue().equals(SYNC_FIELD_ISSUE_TEMPLATES.getValue())
        || input.getValue().equals(SYNC_FIELD_ISSUE_TEMPLATE_CATEGORIES.getValue())
        || input.getValue().equals(SYNC_FIELD_ISSUE_REQUIRED_ATTRIBUTES.getValue())
        || input.getValue().equals(SYNC_RFI_V2.getValue())
        || input.getValue().equals(SYNC_RFIS_V2.getValue())
        || input.getValue().equals(SYNC_PROJECT_RFIS_V2.getValue())
        || input.getValue().equals(UPDATE_RFI_V2.getValue())
        || input.getValue().equals(CREATE_RFI_V2.getValue())
        || input.getValue().equals(CREATE_RFI_COMMENT.getValue())
        || input.getValue().equals(CREATE_RFI_ATTACHMENT.getValue())
        || input.getValue().equals(DELETE_RFI_ATTACHMENT.getValue())
        || input.getValue().equals(SYNC_MARKUPS.getValue())
        || input.getValue().equals(SYNC_MARKUP.getValue())
        || input.getValue().equals(UPDATE_MARKUP.getValue())
        || input.getValue().equals(CREATE_MARKUP.getValue())
        || input.getValue().equals(DELETE_MARKUP.getValue())) {
      return "ISSUE";
    } else if (input.getValue().equals(SYNC_CHECKLIST_LIST.getValue())
        || input.getValue().equals(SYNC_CHECKLIST.getValue())
        || input.getValue().equals(UPDATE_CHECKLIST.getValue())
        || input.getValue().equals(CREATE_CHECKLIST_FROM_TEMPLATE.getValue())
        || input.getValue().equals(UPDATE_CHECKLIST_SECTION.getValue())
        || input.getValue().equals(UPDATE_CHECKLIST_SECTION_ITEM.getValue())
        || input.getValue().equals(CLEAR_CHECKLIST_ARCHIVED_ITEMS.getValue())
        || input.getValue().equals(CREATE_CHECKLIST_ITEM_ATTACHMENT.getValue())
        || input.getValue().equals(SYNC_LARGE_CHECKLIST_LIST.getValue())
        || input.getValue().equals(DOWNLOAD_LARGE_CHECKLIST_LIST.getValue())
        || input.getValue().equals(SYNC_OSS_CHECKLIST_TEMPLATES_LIST.getValue())
        || input.getValue().equals(MARK_CHECKLIST_ARCHIVED_LIST.getValue())
        || input.getValue().equals(SYNC_CHECKLIST_TEMPLATE_LIST.getValue())
        || input.getValue().equals(SYNC_CHECKLIST_TEMPLATE.getValue())
        || input.getValue().equals(SYNC_CHECKLIST_SIGNATURE.getValue())
        || input.getValue().equals(SYNC_CHECKLIST_SIGNATURE_LIST.getValue())
        || input.getValue().equals(SYNC_CHECKLIST_ISSUE_METADATA.getValue())
        || input.getValue().equals(SYNC_CHECKLIST_ISSUE_METADATA_LIST.getValue())
        || input.getValue().equals(UPDATE_CHECKLIST_SIGNATURE.getValue())
        || input.getValue().equals(UPDATE_CHECKLIST_SIGNATURE_ITEM.getValue())
        || input.getValue().equals(DELETE_CHECKLIST.getValue())
        || input.getValue().equals(DOWNLOAD_CHECKLIST_ARCHIVAL.getValue())
        || input.getValue().equals(DELETE_CHECKLIST_SIGNATURE_ITEM.getValue())) {
      return "CHECKLIST";
    } else if (input.getValue().equals(SYNC_DAILY_LOGS.getValue())
        || input.getValue().equals(SYNC_DAILY_LOG_BY_ID.getValue())
        || input.getValue().equals(SYNC_DAILY_LOG_LIST.getValue())
        || input.getValue().equals(SYNC_DAILY_LOG_WIDGET.getValue())
        || input.getValue().equals(SYNC_DAILY_LOG_WIDGET_BY_DAILY_LOG_ID.getValue())
        || input.getValue().equals(UPDATE_DAILY_LOG_WEATHER_FROM_PROVIDER.getValue())
        || input.getValue().equals(UPDATE_DAILY_LOG_WEATHER.getValue())
        || input.getValue().equals(CREATE_DAILY_LOG_LABOR_ITEM.getValue())
        || input.getValue().equals(CREATE_DAILY_LOG.getValue())
        || input.getValue().equals(UPDATE_DAILY_LOG_LABOR_ITEM.getValue())
        || input.getValue().equals(DELETE_DAILY_LOG_LABOR_ITEM.getValue())
        || input.getValue().equals(UPDATE_DAILY_LOG_NOTE.getValue())
        || input.getValue().equals(UPDATE_DAILY_LOG.getValue())
        || input.getValue().equals(CREATE_DAILY_LOG_NOTE_ITEM_ATTACHMENT.getValue())
        || input.getValue().equals(DELETE_DAILY_LOG_ATTACHMENT.getValue())) {
      return "DAILY LOGS";
    }

    // Reached for any constant missing from all three chains, such as SYNC_PROJECTS or
    // DOWNLOAD_FILE; a newly added constant lands here until it is added to a chain.
    return "OTHER";
  }

  /**
   * Only BribeRia has its own project sync action. Every other issue type falls through the
   * switch, is logged as an error and gets SYNC_PROJECT_ISSUES. A null issueType throws
   * NullPointerException at the switch.
   */
  public static ActionType getSyncProjectByType(IssueType issueType) {
    switch (issueType) {
      case BribeRia:
        return SYNC_PROJECT_FIELD_ISSUES;
    }

    Logger.e(
        "ActionType not defined for issue type %s, returning default SYNC_PROJECT_ISSUES",
        issueType.value());
    return SYNC_PROJECT_ISSUES;
  }
}
