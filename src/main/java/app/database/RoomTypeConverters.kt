/*
 * Converts enum, list and JSON-shaped model values to strings that Room can store in a column, and
 * converts them back. Room chooses a method by matching its parameter and return types, so the
 * write and read methods for a type must agree on one format. Enums are stored by their name, a
 * key or a value property, and string lists are stored as comma-joined text. RfiAttribute,
 * PermittedStatus, Metadata, IssueTemplateAttributes, PushpinLocation and RfiSheetMetadata are
 * stored as Moshi JSON, using the text "{}" to mean null in both directions. The class has no
 * fields, so no state is kept between calls.
 */
package app.database

import androidx.room.TypeConverter

import app.actionqueue.ActionQueueStatus
import app.util.AppUtils

import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDataType
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeMappedItemType
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada.Metadata
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateAttributes
import com.evrinex.bim.docs.data.model.selranex.SelranexMetadataType
import com.evrinex.rfi.model.RfiSheetMetadata
import com.evrinex.rfi.model.RfiUserRole
import com.evrinex.rfi.model.RfiWorkflowRoles
import com.evrinex.rfi.model.RfiWorkflowType
import com.evrinex.rfi.model.responses.PermittedStatus
import com.evrinex.rfi.model.responses.PushpinLocation
import com.evrinex.rfi.model.responses.RfiAttribute
import com.google.gson.JsonObject
import com.squareup.moshi.Types

import java.lang.reflect.ParameterizedType

/**
 * The class that Room uses to convert more complex attributes to simple
 * types such as [String] or [Integer]. Types being converted are:
 *
 * - [ActionQueueStatus]
 * - [ActionType]
 * - [RfiAttribute]
 * - [RfiUserRole]
 * - [RfiWorkflowType]
 * - [RfiWorkflowRoles]
 * - [PushpinLocation]
 * - [RfiSheetMetadata]
 * - [PermittedStatus]
 * - [Metadata]
 * - [IssueTemplateAttributes]
 * - [CustomAttributeDataType]
 * - [CustomAttributeMappedItemType]
 * - [SelranexMetadataType]
 * - lists of [String]
 */
class RoomTypeConverters {

    /**
     * Maps each stored name back to the RfiWorkflowRoles constant with that exact name. A name
     * that matches no constant becomes a null element instead of an error, so ["A","X"] with only
     * A defined yields [A, null].
     */
    @TypeConverter
    fun stringsToWorkflowRoles(types: List<String>): List<RfiWorkflowRoles?>? =
        types.map { type -> RfiWorkflowRoles.values().find { it.name == type } }

    @TypeConverter
    fun workflowRolesToStrings(type: List<RfiWorkflowRoles>) = type.map { it.name }

    @TypeConverter
    fun userRoleToString(type: RfiUserRole) = type.name

    /**
     * Looks up the RfiUserRole whose name equals the stored text exactly, case included, and
     * throws NoSuchElementException when none does. Renaming a constant therefore makes rows
     * written under the old name fail when they are read.
     */
    @TypeConverter
    fun stringToUserRole(type: String) = RfiUserRole.values().find { it.name == type }
        ?: throw NoSuchElementException(
            "Array contains no element matching the predicate."
        )

    @TypeConverter
    fun workflowTypeToString(type: RfiWorkflowType) = type.name

    /**
     * Uses the same exact-name lookup as stringToUserRole, so an unknown name throws
     * NoSuchElementException when the row is read.
     */
    @TypeConverter
    fun stringToWorkflowType(type: String) = RfiWorkflowType.values().find { it.name == type }
        ?: throw NoSuchElementException(
            "Array contains no element matching the predicate."
        )

    /**
     * Stores the status by its key rather than its name, and stringToApiValue reads it back
     * through ActionQueueStatus.fromKey, so the key and fromKey must stay paired.
     */
    @TypeConverter
    fun actionQueueStatusToString(type: ActionQueueStatus) = type.key

    @TypeConverter
    fun stringToApiValue(value: String) = ActionQueueStatus.fromKey(value)

    /**
     * Stored through the value property and read back with ActionType.getByValue, not by enum
     * name.
     */
    @TypeConverter
    fun actionTypeToString(type: ActionType): String = type.value

    @TypeConverter
    fun stringToActionType(value: String): ActionType = ActionType.getByValue(value)

    /**
     * Exact-name lookup that throws NoSuchElementException for text matching no
     * CustomAttributeDataType constant.
     */
    @TypeConverter
    fun stringToCustomAttributeDataType(type: String) =
        CustomAttributeDataType.values().find { it.name == type }
            ?: throw NoSuchElementException(
                "Array contains no element matching the predicate."
            )

    @TypeConverter
    fun customAttributeDataTypeToString(type: CustomAttributeDataType) = type.name

    @TypeConverter
    fun stringToCustomAttributeMappedItemType(type: String) =
        CustomAttributeMappedItemType.values().find { it.name == type } ?: throw NoSuchElementException(
            "Array contains no element matching the predicate."
        )

    @TypeConverter
    fun customAttributeMappedItemTypeToString(type: CustomAttributeMappedItemType) = type.name


    /**
     * Returns null for empty text or for the "{}" marker that attributesToString writes for a null
     * list; any other text is parsed as a JSON array.
     */
    @TypeConverter
    fun stringToRfiAttributes(attributes: String): List<RfiAttribute>? {
        if ((attributes.isNullOrEmpty()) or ("{}" == attributes)) return null
        // Builds the List<RfiAttribute> type so Moshi decodes each array element as an
        // RfiAttribute instead of a generic map.
        val type: ParameterizedType =
            Types.newParameterizedType(List::class.java, RfiAttribute::class.java)
        // Moshi throws on malformed JSON, and the decoded value is cast to the list type.
        return AppUtils.createMoshi().adapter<Any>(type).fromJson(attributes) as List<RfiAttribute>?
    }

    @TypeConverter
    fun attributesToString(rfiAttributes: List<RfiAttribute>?): String {
        // A null list is written as "{}", which the reader turns back into null, while an empty
        // list is written as "[]" and reads back as an empty list.
        if (rfiAttributes == null) {
            return JsonObject().toString()
        }
        val type: ParameterizedType =
            Types.newParameterizedType(List::class.java, RfiAttribute::class.java)
        return AppUtils.createMoshi().adapter<List<RfiAttribute>>(type).toJson(rfiAttributes)
            .toString()
    }

    /**
     * Uses the same null-as-"{}" and JSON-array scheme as attributesToString, read back by
     * stringToPermittedStatuses.
     */
    @TypeConverter
    fun permittedStatusesToString(permittedStatuses: List<PermittedStatus>?): String {
        if (permittedStatuses == null) {
            return JsonObject().toString()
        }
        val type: ParameterizedType =
            Types.newParameterizedType(List::class.java, PermittedStatus::class.java)
        return AppUtils.createMoshi().adapter<List<PermittedStatus>>(type).toJson(permittedStatuses)
            .toString()
    }

    @TypeConverter
    fun stringToPermittedStatuses(permittedStatuses: String): List<PermittedStatus>? {
        if ((permittedStatuses.isNullOrEmpty()) or ("{}" == permittedStatuses)) return null
        val type: ParameterizedType =
            Types.newParameterizedType(List::class.java, PermittedStatus::class.java)
        return AppUtils.createMoshi().adapter<Any>(type).fromJson(permittedStatuses) as List<PermittedStatus>?
    }

    /**
     * Serializes a single Metadata object; null becomes "{}" so that stringToMetadata maps it back
     * to null.
     */
    @TypeConverter
    fun metadataToString(metadata: Metadata?): String {
        if (metadata == null) {
            return JsonObject().toString()
        }
        return AppUtils.createMoshi().adapter(Metadata::class.java).toJson(metadata).toString()
    }

    /**
     * Joins the elements with commas and no escaping, so ["a","b"] becomes "a,b", and a null list
     * is stored as an empty string.
     */
    @TypeConverter
    fun listToString(strings: List<String>?): String? =
        strings?.joinToString(",") ?: ""

    /**
     * Splits on every comma, so "a,b" gives ["a","b"] and an element that itself held a comma
     * comes back as two. "" gives [""], one empty string, not an empty list, and only a null
     * column value gives an empty list.
     */
    @TypeConverter
    fun stringToList(value: String?): List<String>? =
        value?.split(",")?.toList() ?: emptyList()

    /**
     * Mirror of metadataToString: empty text or "{}" gives null, and anything else is decoded as
     * one Metadata object.
     */
    @TypeConverter
    fun stringToMetadata(metadata: String): Metadata? {
        if ((metadata.isNullOrEmpty()) or ("{}" == metadata)) return null
        return AppUtils.createMoshi().adapter(Metadata::class.java).fromJson(metadata)
    }

    @TypeConverter
    fun issueTemplateAttributesToString(issueTemplateAttributes: IssueTemplateAttributes?): String {
        if (issueTemplateAttributes == null) {
            return JsonObject().toString()
        }
        return AppUtils.createMoshi().adapter(IssueTemplateAttributes::class.java)
            .toJson(issueTemplateAttributes).toString()
    }

    /**
     * Empty text or the "{}" written for null gives null; anything else is decoded with Moshi.
     */
    @TypeConverter
    fun stringToIssueTemplateAttributes(attributes: String): IssueTemplateAttributes? {
        return if ((attributes.isNullOrEmpty()) or ("{}" == attributes)) null else {
            AppUtils.createMoshi().adapter(IssueTemplateAttributes::class.java).fromJson(attributes)
        }
    }

    /**
     * A null location is written as "{}" so stringToPushpinLocation can return null for it.
     */
    @TypeConverter
    fun pushpinLocationToString(pushpinLocation: PushpinLocation?): String {
        if (pushpinLocation == null) {
            return JsonObject().toString()
        }
        return AppUtils.createMoshi().adapter(PushpinLocation::class.java).toJson(pushpinLocation)
            .toString()
    }

    @TypeConverter
    fun stringToPushpinLocation(pushpinLocation: String): PushpinLocation? {
        return if ((pushpinLocation.isNullOrEmpty()) or ("{}" == pushpinLocation)) null else {
            AppUtils.createMoshi().adapter(PushpinLocation::class.java).fromJson(pushpinLocation)
        }
    }

    /**
     * Follows the same null-as-"{}" rule as the other single-object converters, paired with
     * stringToSheetMetadata.
     */
    @TypeConverter
    fun sheetMetadataToString(sheetMetadata: RfiSheetMetadata?): String {
        if (sheetMetadata == null) {
            return JsonObject().toString()
        }
        return AppUtils.createMoshi().adapter(RfiSheetMetadata::class.java).toJson(sheetMetadata)
            .toString()
    }

    @TypeConverter
    fun stringToSheetMetadata(sheetMetadata: String): RfiSheetMetadata? {
        return if ((sheetMetadata.isNullOrEmpty()) or ("{}" == sheetMetadata)) null else {
            AppUtils.createMoshi().adapter(RfiSheetMetadata::class.java).fromJson(sheetMetadata)
        }
    }

    /**
     * Writes the constant's type text; this class declares no converter in the opposite direction.
     */
    @TypeConverter
    fun selranexMetadataTypeToString(selranexMetadataType: SelranexMetadataType): String =
        selranexMetadataType.type
}
