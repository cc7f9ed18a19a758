package app.issue.sync

import app.assignee.AppContextProvider
import app.res.ResourceIds2
import app.sync2.SyncItem.ItemData
import app.util.DateUtils
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.CreateAttachmentActionData
import com.evrinex.bim.docs.data.model.action.data.CreateBribeRiaActionData
import com.evrinex.bim.docs.data.model.action.data.CreateIssueCommentActionData
import com.evrinex.bim.docs.data.model.action.data.DeleteIssueAttachmentActionData
import com.evrinex.bim.docs.data.model.action.data.UpdateIssueActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment
import com.evrinex.bim.docs.data.model.issue.activities.request.CreateAttachmentRequestData
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueRequestDataV2.CustomAttributesKeyV2
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueRequestDataV2.KeyV2
import com.evrinex.bim.docs.data.model.issue.request.BribeRiaRequestData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Maps issue-related business data for status display and [ItemData] creation.
 *
 * This mapper extracts relevant information (field names, values, status) from
 * issue-related actions for display in the Sync Status screen.
 *
 * @param appContextProvider Provider for app context and string resources
 * @param issuesDatabaseHelper Database helper for loading attachment details
 * @param dateUtil Helper for formatting due dates
 */
class IssueActionSyncMapper(
  appContextProvider: AppContextProvider,
  private val issuesDatabaseHelper: IssueLocalDataSource,
  private val dateUtil: DateUtils,
) : ActionSyncStatusMapper(appContextProvider) {

  /**
   * Enum mapping issue attribute keys across different API versions.
   *
   * Each attribute can be identified by its V1 or its V2 key. This enum
   * normalizes them for consistent UI display.
   *
   * @param key The key holding both the V1 and V2 identifiers
   */
  enum class IssueAttributeKey(private val key: KeyV2) {
    TITLE(KeyV2.TITLE),
    DUE_DATE(KeyV2.DUE_DATE),
    ASSIGNED_TO(KeyV2.ASSIGNED_TO),
    LOCATION_DESCRIPTION(KeyV2.LOCATION_DESCRIPTION),
    DESCRIPTION(KeyV2.DESCRIPTION),
    OWNER(KeyV2.OWNER),
    ROOT_CAUSE_ID(KeyV2.ROOT_CAUSE_ID),
    FIELD_ISSUE_SUB_TYPE(KeyV2.ISSUE_SUBTYPE_ID),
    LBS_LOCATION_ID(KeyV2.LBS_LOCATION),
    ANSWER(KeyV2.ANSWER),
    STATUS(KeyV2.STATUS),
    CUSTOM_ATTRIBUTES(KeyV2.ISSUE_CUSTOM_ATTRIBUTES);

    /**
     * Checks if a key matches either V1 or V2 API format.
     *
     * Used to identify which field was updated regardless of API version.
     *
     * @param value The key from the request payload
     * @return true if key matches this attribute (V1 or V2 format)
     */
    fun matchesKey(value: String): Boolean = value == key.keyIdV1 || value == key.keyIdV2
  }

  /**
   * Extracts comment details from a CREATE_ISSUE_COMMENT action for status display.
   *
   * @param action The comment action to extract data from
   * @return [ItemData] containing the comment text for UI display
   */
  fun toCommentItem(action: ActionEntity) = ItemData(
    actionId = action.id(),
    keyLabel = getString(ResourceIds2.sync_item_comment),
    valueLabel = action.extractActionDataFromAction(CreateIssueCommentActionData::class.java).commentText(),
    syncStatus = toSyncStatus(action),
    timestamp = action.timestamp().toLong()
  )

  /**
   * Extracts field issue details from a CREATE_ISSUE action for status display.
   *
   * @param action The issue creation action
   * @return [ItemData] containing the issue ID for UI display
   */
  fun toBribeRiaItem(action: ActionEntity): ItemData {
    val actionData = action.extractActionDataFromAction(CreateBribeRiaActionData::class.java)
    return ItemData(
      actionId = action.id(),
      keyLabel = getString(ResourceIds2.sync_item_issue),
      valueLabel = actionData.issue().id(),
      syncStatus = toSyncStatus(action),
      timestamp = action.timestamp().toLong()
    )
  }

  /**
   * Loads an attachment entity from the local database.
   *
   * Used for extracting attachment names for display.
   *
   * @param attachmentId The attachment ID
   * @return The attachment entity, or null if not found
   */
  private fun loadAttachment(attachmentId: String): IssueAttachment? {
    return issuesDatabaseHelper.getAttachment(attachmentId, true).toBlocking().first()
  }

  /**
   * Extracts attachment details from a CREATE_ISSUE_ATTACHMENT action for status display.
   *
   * @param action The attachment upload action
   * @return [ItemData] containing the filename for UI display
   */
  fun toAttachmentItem(action: ActionEntity) = ItemData(
    actionId = action.id(),
    keyLabel = getString(ResourceIds2.sync_item_attachment),
    valueLabel = CreateAttachmentRequestData.fromJson(
      action.extractActionDataFromAction(CreateAttachmentActionData::class.java).attachment()
    ).name(),
    syncStatus = toSyncStatus(action),
    timestamp = action.timestamp().toLong()
  )

  /**
   * Extracts attachment deletion details for status display.
   *
   * Loads the attachment entity to show the filename being deleted.
   *
   * @param action The attachment deletion action
   * @return [ItemData] containing the filename for UI display
   */
  fun toDeleteAttachmentItem(action: ActionEntity): ItemData {
    val actionData = action.extractActionDataFromAction(DeleteIssueAttachmentActionData::class.java)
    val attachment = loadAttachment(actionData.attachmentId())
    // The name is empty when the attachment is not stored locally or has no attrs.
    return ItemData(
      actionId = action.id(),
      keyLabel = getString(ResourceIds2.sync_item_delete_attachment),
      valueLabel = attachment?.attrs()?.name() ?: "",
      syncStatus = toSyncStatus(action),
      timestamp = action.timestamp().toLong()
    )
  }

  /**
   * Extracts field update details from an UPDATE_ISSUE action for status display.
   *
   * Compresses multi-field updates to show only the first changed field, together with its new value.
   *
   * Handles different field types:
   * - **Custom Attributes**: the first attribute's title and value
   * - **Due Date**: formatted with [DateUtils], empty if it cannot be formatted
   * - **Other fields**: translated field name and the value as JSON
   *
   * Surrounding quotes are removed from both strings.
   *
   * @param action The update issue action
   * @return [ItemData] containing the field name and new value
   */
  fun toUpdateIssueItem(action: ActionEntity): ItemData {
    val actionData = action.extractActionDataFromAction(UpdateIssueActionData::class.java)
    val requestData = BribeRiaRequestData.fromJson(actionData.issue())
    val attributes = requestData.attributes

    // Throws NoSuchElementException when the update carries no attributes. Gson keeps insertion
    // order, so this is the first key in the payload, and any further changed fields are not
    // shown.
    val attributeKey = attributes.keySet().first()
    // May be JsonNull, but the branches below test isJsonNull before using the value.
    val jsonValue = attributes.get(attributeKey)
    val gson = Gson()

    var valueAttrType = ""
    var valueAttrValue = ""

    when {
      // Only the first element of the custom attribute array is shown. A value that is not an
      // array, or whose first element is not an object, fails the cast.
      IssueAttributeKey.CUSTOM_ATTRIBUTES.matchesKey(attributeKey) ->
        // Complex attribute (Custom Attribute) gets special formatting
        ((jsonValue as JsonArray).get(0) as JsonObject).let { jsonObject ->
          val attrTypeJson = jsonObject.get(CustomAttributesKeyV2.CUSTOM_ATTRIBUTE_TITLE.keyIdV2)
          val attrValueJson = jsonObject.get(CustomAttributesKeyV2.CUSTOM_ATTRIBUTE_VALUE.keyIdV2)
          // gson.toJson writes a string primitive with its quotes, for example "Severity". Those
          // quotes are stripped when the ItemData is built below.
          valueAttrType = if (attrTypeJson.isJsonNull) "" else gson.toJson(attrTypeJson)
          valueAttrValue = if (attrValueJson.isJsonNull) "" else gson.toJson(attrValueJson)
        }
      IssueAttributeKey.DUE_DATE.matchesKey(attributeKey) -> {
        // Format the server date; empty when it cannot be formatted
        valueAttrType = translateKey(attributeKey)
        // A JSON null due date becomes an empty value, and the formatter is not called.
        val dateString = if (jsonValue.isJsonNull) "" else jsonValue.asString
        valueAttrValue = if (dateString.isNotEmpty()) {
          // Reads the value with the SERVER_DATE_ONLY pattern. When the formatter returns null,
          // the value is empty rather than the raw server string.
          dateUtil.convertServerToPattern(
            DateUtils.DatePattern.SERVER_DATE_ONLY,
            dateString
          ) ?: ""
        } else {
          dateString
        }
      }
      else -> {
        // Any other attribute
        valueAttrType = translateKey(attributeKey)
        // Non-string values keep their JSON form. For example, a number stays 3 and an array stays
        // ["a","b"].
        valueAttrValue = if (jsonValue.isJsonNull) "" else gson.toJson(jsonValue)
      }
    }

    return ItemData(
      actionId = action.id(),
      keyLabel = "$valueAttrType".removeSurrounding("\"", "\""),
      valueLabel = "$valueAttrValue".removeSurrounding("\"", "\""),
      syncStatus = toSyncStatus(action),
      timestamp = action.timestamp().toLong()
    )
  }

  /**
   * Extracts the issue ID from various issue-related action types.
   *
   * Different action types store the issue ID in different locations
   * within their data payloads.
   *
   * ## Supported actions:
   * - CREATE_ISSUE → issue.id()
   * - UPDATE_ISSUE, UPDATE_ISSUE_LINKED_DOCUMENT_V2 → issue.id()
   * - CREATE_ISSUE_COMMENT → issueId field
   * - CREATE_ISSUE_ATTACHMENT (V1/V2) → attachment.issueId()
   * - DELETE_ISSUE_ATTACHMENT (V1/V2) → stored attachment's attrs().issueId()
   *
   * @param action The issue action to extract ID from
   * @return The issue ID, or null if not an issue action or ID cannot be extracted
   */
  fun getIssueId(action: ActionEntity): String? {
    // Action types not listed below return null.
    return when (action.actionType) {
      ActionType.CREATE_ISSUE ->
        action.extractActionDataFromAction(CreateBribeRiaActionData::class.java).issue().id()
      // Both update types share the UpdateIssueActionData payload, so the ID comes from the parsed
      // issue JSON in both cases.
      ActionType.UPDATE_ISSUE, ActionType.UPDATE_ISSUE_LINKED_DOCUMENT_V2 ->
        BribeRiaRequestData.fromJson(
          action.extractActionDataFromAction(UpdateIssueActionData::class.java).issue()
        ).id()
      ActionType.CREATE_ISSUE_COMMENT ->
        action.extractActionDataFromAction(CreateIssueCommentActionData::class.java).issueId()
      ActionType.CREATE_ISSUE_ATTACHMENT, ActionType.CREATE_ISSUE_ATTACHMENT_V2 ->
        CreateAttachmentRequestData.fromJson(
          action.extractActionDataFromAction(CreateAttachmentActionData::class.java).attachment()
        ).issueId()
      // The delete payload holds only the attachment ID. The issue ID therefore depends on the
      // local database, and is null when the attachment is not stored there.
      ActionType.DELETE_ISSUE_ATTACHMENT,
      ActionType.DELETE_ISSUE_ATTACHMENT_V2 -> {
        // Load attachment to find its parent issue ID
        val attachmentId = action.extractActionDataFromAction(DeleteIssueAttachmentActionData::class.java).attachmentId()
        val attachment = loadAttachment(attachmentId)
        attachment?.attrs()?.issueId()
      }
      else -> null
    }
  }

  /**
   * Translates API field keys to localized, human-readable names.
   *
   * Keys that match no known attribute are returned unchanged.
   *
   * @param key The API field key to translate
   * @return Localized human-readable field name
   */
  private fun translateKey(key: String): String {
    // The first matching branch wins. The custom attributes key has no branch and is returned
    // unchanged, because toUpdateIssueItem never translates it.
    return when {
      IssueAttributeKey.TITLE.matchesKey(key) -> getString(ResourceIds2.issue_field_title)
      IssueAttributeKey.DUE_DATE.matchesKey(key) -> getString(ResourceIds2.issue_field_due_date)
      IssueAttributeKey.ASSIGNED_TO.matchesKey(key) -> getString(ResourceIds2.issue_field_assigned_to)
      IssueAttributeKey.LOCATION_DESCRIPTION.matchesKey(key) -> getString(ResourceIds2.issue_field_location_description)
      IssueAttributeKey.DESCRIPTION.matchesKey(key) -> getString(ResourceIds2.issue_field_description)
      IssueAttributeKey.OWNER.matchesKey(key) -> getString(ResourceIds2.issue_field_owner)
      IssueAttributeKey.ROOT_CAUSE_ID.matchesKey(key) -> getString(ResourceIds2.issue_field_root_cause)
      IssueAttributeKey.FIELD_ISSUE_SUB_TYPE.matchesKey(key) -> getString(ResourceIds2.issue_field_sub_type)
      IssueAttributeKey.LBS_LOCATION_ID.matchesKey(key) -> getString(ResourceIds2.issue_field_location)
      IssueAttributeKey.ANSWER.matchesKey(key) -> getString(ResourceIds2.issue_field_answer)
      IssueAttributeKey.STATUS.matchesKey(key) -> getString(ResourceIds2.issue_field_status)
      else -> key
    }
  }
}
