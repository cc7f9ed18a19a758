/*
 * Converts issue data between the server's V2 models and the app's V1 models, in both directions.
 * On the read side, V2 entities, activities, attachments and comments become V1 entities, change
 * sets, attachments and comments; the activity filters decide which entries should become change
 * sets at all. On the write side, buildRequestJson renames V1 attribute keys to V2 and reshapes
 * answers and pushpins, while toCreateRequestJson strips null and empty-string values except those
 * named in excludedKeys. The only shared state is baseUrl: toAttachments sets it and
 * toIssueAttachment reads it, so attachment mapping must go through toAttachments or follow a call
 * to it.
 */
package app.sync

import app.util.AppUtils
import app.util.AppUtils2
import app.util.DateUtils
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper
import com.evrinex.bim.docs.data.model.base.PaginatedResponseV2
import com.evrinex.bim.docs.data.model.base.PaginationMetadata
import com.evrinex.bim.docs.data.model.base.PaginationPage
import com.evrinex.bim.docs.data.model.issue.IssueType
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSetAttributes
import com.evrinex.bim.docs.data.model.issue.activities.IssueChanges
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment
import com.evrinex.bim.docs.data.model.issue.activities.IssueCommentAttributes
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequest
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequestV2
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueCommentResponse
import com.evrinex.bim.docs.data.model.issue.common.Location
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueRequestDataV2
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaActivityEntityV2
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaActivityResponseDataV2
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaActivityResponseDataV2.ActivityV2
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaAttachmentsV2
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaCommentV2
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntityV2
import com.evrinex.bim.docs.data.model.issue.entity.PermittedAttributesV2
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDataType
import com.evrinex.bim.docs.data.model.issue.request.BaseIssueRequestData
import com.evrinex.bim.docs.data.model.issue.request.CreateBribeRiaRequestV2
import com.evrinex.bim.docs.data.model.issue.response.BribeRiaListResponse
import com.evrinex.bim.docs.data.model.issue.response.BribeRiaResponse
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Date

class BribeRiaMapper {

    companion object {

        /**
         * Base URL used to build attachment object URLs. It is shared by all callers and
         * overwritten on each toAttachments call, so the most recent value wins. Reading it before
         * any assignment throws UninitializedPropertyAccessException.
         */
        lateinit var baseUrl: String

        /*
        Drops attachment and comment activities.
         */
        @JvmStatic
        fun filterActivities(activityEntities: List<BribeRiaActivityEntityV2>): List<BribeRiaActivityEntityV2> {
            // An entry with a null activity or a null verb matches neither excluded verb, so it is
            // kept. Detach activities also pass this filter, unlike in filterActivitiesForEntity.
            return activityEntities.filter { entity ->
                entity.activity?.verb != ActivityV2.TYPE_ATTACHMENT.keyIdV2
                        && entity.activity?.verb != ActivityV2.TYPE_COMMENT.keyIdV2
            }
        }

        /*
        Keeps the activities of the given entity, without attachment, detach and comment activities.
         */
        @JvmStatic
        fun filterActivitiesForEntity(
            activityEntities: List<BribeRiaActivityEntityV2>,
            bribeRiaEntity: BribeRiaEntity
        ): List<BribeRiaActivityEntityV2> {
            // Matching on the activity object's id comes first. When the entity id is non-null,
            // entries with no activity or no activity object are dropped here. The second pass
            // then removes the three excluded verbs from what remains.
            return activityEntities.filter { entity ->
                bribeRiaEntity.id() == entity.activity?.activityObject?.id
            }.filter { entity ->
                entity.activity?.verb != ActivityV2.TYPE_ATTACHMENT.keyIdV2
                        && entity.activity?.verb != ActivityV2.TYPE_DETACH.keyIdV2
                        && entity.activity?.verb != ActivityV2.TYPE_COMMENT.keyIdV2
            }
        }

        /**
         * Builds the V1 attachment with its object URL derived from baseUrl and the urn. It throws
         * if baseUrl was never set or if urn is null; toAttachments sets baseUrl first. urnVersion
         * is passed as its string form.
         */
        fun toIssueAttachment(bribeRiaAttachment: BribeRiaAttachmentsV2): IssueAttachment {

            val attrs = IssueAttachmentAttributes.create(
                bribeRiaAttachment.createdAt,
                bribeRiaAttachment.updatedAt,
                bribeRiaAttachment.createdBy,
                bribeRiaAttachment.updatedAt,
                bribeRiaAttachment.issueId,
                bribeRiaAttachment.attachmentType,
                bribeRiaAttachment.markupMetadata,
                bribeRiaAttachment.name,
                null,
                AppUtils.buildObjectUrl(baseUrl, bribeRiaAttachment.urn!!),
                bribeRiaAttachment.urn,
                null,
                bribeRiaAttachment.urnType,
                bribeRiaAttachment.urnVersion.toString()
            )
            return IssueAttachment
                .builder()
                .setId(bribeRiaAttachment.id)
                .setIssueTypeRaw(IssueType.BribeRia.value())
                .setAttrs(attrs)
                .build()
        }

        /**
         * Turns one activity into a V1 change set. Each tracked field becomes a [before, after]
         * pair, the custom-attribute change becomes a JSON array text, and the event name comes
         * from the verb.
         */
        fun toIssueChangeSet(bribeRiaActivity: BribeRiaActivityEntityV2): IssueChangeSet {

            val activityObject = bribeRiaActivity.activity?.activityObject

            // Every pair always has exactly two entries, even when the activity did not touch that
            // field; an untouched field yields [null, null]. A title change from "A" to "B" yields
            // [A, B].
            val fromToChanged_answer: List<String?> = listOf(
                activityObject?.changed_answer?.before,
                activityObject?.changed_answer?.after
            )

            val fromToChanged_status = listOf(
                activityObject?.changed_status?.before,
                activityObject?.changed_status?.after
            )

            val fromToChanged_assigned_to_type = listOf(
                activityObject?.changed_assigned_to_type?.before,
                activityObject?.changed_assigned_to_type?.after
            )

            val fromToChanged_assigned_to = listOf(
                activityObject?.changed_assigned_to?.before,
                activityObject?.changed_assigned_to?.after
            )

            val fromToChanged_due_date = listOf(
                activityObject?.changed_due_date?.before,
                activityObject?.changed_due_date?.after
            )

            val fromToChanged_description = listOf(
                activityObject?.changed_description?.before,
                activityObject?.changed_description?.after
            )

            val fromToChanged_location_description = listOf(
                activityObject?.changed_location_description?.before,
                activityObject?.changed_location_description?.after
            )

            val fromToChanged_root_cause_id = listOf(
                activityObject?.changed_root_cause_id?.before,
                activityObject?.changed_root_cause_id?.after
            )

            val fromToChanged_owner = listOf(
                activityObject?.changed_owner?.before,
                activityObject?.changed_owner?.after
            )

            val fromToChanged_issue_type_id = listOf(
                activityObject?.changed_issue_type_id?.before,
                activityObject?.changed_issue_type_id?.after
            )

            val fromToChanged_sub_type_id = listOf(
                activityObject?.changed_issue_type_id?.before,
                activityObject?.changed_issue_type_id?.after
            )

            val fromToChanged_issue_subtype_id = listOf(
                activityObject?.changed_issue_subtype_id?.before,
                activityObject?.changed_issue_subtype_id?.after
            )

            val fromToChanged_lbs_location = listOf(
                activityObject?.changed_lbs_location?.before,
                activityObject?.changed_lbs_location?.after
            )

            val fromToChanged_title = listOf(
                activityObject?.changed_title?.before,
                activityObject?.changed_title?.after
            )

            // Start date, pushpin and markup changes are never read from the activity, so the
            // change set always carries empty lists for them.
            val fromToChanged_start_date = emptyList<String>()
            val fromToChanged_pushpin_attributes = emptyList<List<String>>()
            val fromToChanged_markup_metadata = emptyList<List<String>>()

            // Concatenates both sides into one bracketed text, so before {x} and after {y} give
            // "[{x},{y}]". A null side appears as the literal null inside the brackets. With no
            // custom-attribute change, the wrapper is null rather than an empty array.
            val customAttributesTemp = activityObject?.changed_custom_attributes?.let {
                JsonElementStringWrapper.create("[" + it.before + "," + it.after + "]")
            }

            val changes = IssueChanges.create(
                fromToChanged_answer,
                fromToChanged_status,
                fromToChanged_assigned_to_type,
                fromToChanged_assigned_to,
                fromToChanged_due_date,
                fromToChanged_description,
                fromToChanged_location_description,
                fromToChanged_root_cause_id,
                fromToChanged_owner,
                fromToChanged_issue_type_id,
                fromToChanged_sub_type_id,
                fromToChanged_issue_subtype_id,
                fromToChanged_lbs_location,
                fromToChanged_title,
                fromToChanged_start_date,
                fromToChanged_pushpin_attributes,
                fromToChanged_markup_metadata,
                customAttributesTemp,
                emptyList(),
                emptyList()
            )

            // The event name lookup force-unwraps the activity and its verb, so an activity
            // without either throws NullPointerException here.
            val attrs = IssueChangeSetAttributes.create(
                BribeRiaActivityResponseDataV2.getEventNameFromVerb(bribeRiaActivity.activity!!.verb!!),
                bribeRiaActivity.activity?.published,
                activityObject?.updated_at,
                bribeRiaActivity.activity?.actor?.id,
                changes
            )

            return IssueChangeSet.builder()
                .setId(bribeRiaActivity.id)
                .setIssueTypeRaw(IssueType.BribeRia.value())
                .setAttrs(attrs)
                .build()
        }

        /**
         * Maps a V2 comment field by field into V1 attributes and tags it with the BribeRia issue
         * type.
         */
        fun toIssueComment(bribeRiaComment: BribeRiaCommentV2): IssueComment {

            val attrs = IssueCommentAttributes.create(
                bribeRiaComment.createdAt,
                bribeRiaComment.syncedAt,
                bribeRiaComment.updatedAt,
                bribeRiaComment.createdBy,
                bribeRiaComment.issueId,
                bribeRiaComment.body
            )

            return IssueComment
                .builder()
                .setId(bribeRiaComment.id)
                .setIssueTypeRaw(IssueType.BribeRia.value())
                .setAttrs(attrs)
                .build()
        }

        /**
         * Builds the same attributes as toIssueComment, but the comment is built without an issue
         * type set and is then wrapped in a comment response.
         */
        @JvmStatic
        fun toCommentResponse(comment: BribeRiaCommentV2): IssueCommentResponse {

            val attrs = IssueCommentAttributes.create(
                comment.createdAt,
                comment.syncedAt,
                comment.updatedAt,
                comment.createdBy,
                comment.issueId,
                comment.body
            )

            val commentInternal = IssueComment
                .builder()
                .setId(comment.id)
                .setAttrs(attrs)
                .build()

            return IssueCommentResponse.create(
                commentInternal
            )
        }

        /**
         * Maps activities one to one and keeps their order. No filtering happens here, so passing
         * the list through filterActivities or filterActivitiesForEntity first is what removes
         * attachment and comment entries.
         */
        @JvmStatic
        fun toChangeSets(bribeRiaActivities: List<BribeRiaActivityEntityV2>): List<IssueChangeSet> {
            return bribeRiaActivities.map { entity -> toIssueChangeSet(entity) }
        }

        /**
         * Stores forgeApiUrl as the shared baseUrl before mapping, because toIssueAttachment reads
         * it for every element.
         */
        @JvmStatic
        fun toAttachments(
            bribeRiaAttachments: List<BribeRiaAttachmentsV2>,
            forgeApiUrl: String
        ): List<IssueAttachment> {
            // This assignment must happen before the map below. An empty list still updates
            // baseUrl.
            baseUrl = forgeApiUrl
            return bribeRiaAttachments.map { bribeRiaAttachment ->
                toIssueAttachment(
                    bribeRiaAttachment
                )
            }
        }

        /**
         * Copies only the issue id and body from the V1 request's attributes; every other
         * attribute is left out of the V2 request.
         */
        @JvmStatic
        fun toCommentRequestV2(request: IssueCommentRequest): IssueCommentRequestV2 {
            return IssueCommentRequestV2(
                request.data().attributes().issueId(),
                request.data().attributes().body()
            )
        }

        /**
         * Maps each V2 comment through toIssueComment and keeps the list order.
         */
        @JvmStatic
        fun toComments(bribeRiaComments: List<BribeRiaCommentV2>): List<IssueComment> {
            return bribeRiaComments.map { bribeRiaComment ->
                toIssueComment(
                    bribeRiaComment
                )
            }
        }

        /*
         * Mapper class that is used to map BribeRia model to request and back.
         * Converter used to map V1 models to V2 and vice versa.
         */
        /**
         * Keys, prefixed by their parent key, that are never removed from a create request.
         */
        val excludedKeys: List<String> = listOf(
            "@MAIN_KEY@.title",
            "@MAIN_KEY@.status",
            "@MAIN_KEY@.issueSubtypeId",
            "linkedDocuments.type",
            "linkedDocuments.urn",
            "linkedDocuments.createdAtVersion",
            "linkedDocuments.details",
            "@MAIN_KEY@.customAttributes",
        )

        /**
         * Function used to remove the given json keys.
         * @param[keys] Json keys to remove
         * @param[mainObject] Json that should have the keys removed
         * @return updated [JsonObject] without specified keys
         */
        private fun removeKeys(keys: Set<String>, mainObject: JsonObject): JsonObject {
            // Removes keys in place and returns the same instance. Keys not present in the object
            // are ignored.
            keys.forEach { mainObject.remove(it) }
            return mainObject
        }

        /**
         * Main function used for collecting keys whose values are null or empty strings.
         * Nested json objects have such keys removed on the way; keys in [excludedKeys] are skipped.
         * @param[prevKey] Key of the parent element
         * @param[key] Key of the current element
         * @param[mainElement] Json element to inspect
         * @return collected keys
         */
        private fun collectKeysToRemove(
            prevKey: String,
            key: String,
            mainElement: JsonElement,
        ): Set<String> {
            // Collects the keys found at this level. Nested objects below it are cleaned by their
            // own recursive calls.
            val collectedKeys = mutableSetOf<String>()

            // For an object, each child is visited under its own key. The names the children
            // report are then deleted from this object.
            if (mainElement.isJsonObject) {
                val mainObject = mainElement.asJsonObject

                mainObject.keySet().forEach { key1 ->
                    val keyName = key1

                    // The check is made against "parentKey.childKey". At the top level, key is
                    // "@MAIN_KEY@", so a null title is kept because "@MAIN_KEY@.title" is listed.
                    // An empty description is dropped because "@MAIN_KEY@.description" is not
                    // listed.
                    if (!excludedKeys.contains("${key}.$keyName")) {
                        collectedKeys.addAll(collectKeysToRemove(key, keyName, mainObject.get(keyName)))
                    }
                }

                // Deletes collected names from this object right away. The in-place mutation is
                // what changes the caller's tree; toCreateRequestJson ignores the returned set.
                removeKeys(collectedKeys, mainObject)
            } else if (mainElement.isJsonArray) {
                // Array elements are visited with the array's own key, so fields of objects inside
                // the linkedDocuments array are checked as "linkedDocuments.type",
                // "linkedDocuments.urn" and so on. Primitive elements are never inspected, and the
                // array itself stays even when empty.
                mainElement.asJsonArray.forEach { jsonElement ->
                    if (jsonElement.isJsonObject || jsonElement.isJsonArray) {
                        collectKeysToRemove(prevKey, key, jsonElement)
                    }
                }
            } else if (mainElement.isJsonNull || (mainElement.isJsonPrimitive && mainElement.asJsonPrimitive.isString && mainElement.asString
                    .isEmpty())) {
                // Only JSON null and the empty string count as removable. Zero, false,
                // blank-but-non-empty strings and empty objects or arrays are kept.
                collectedKeys.add(key)
            }

            // Returns this level's collected names. A leaf returns its own key, which its parent
            // object then removes.
            return collectedKeys
        }

        /**
         * Reads the V1 due date and normalizes it through formatDate.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        fun formatDueDate(
            bribeRia: BribeRiaEntity,
            dateUtil: DateUtils,
        ): String? {
            return formatDate(bribeRia.attrs().dueDate(), dateUtil)
        }

        /**
         * Returns a date-only string when DateUtils can parse the input. When the parser returns
         * null, for example for an unparsable value, the result is null.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        fun formatDate(
            dueDate: String?,
            dateUtil: DateUtils,
        ): String? {

            val date: Date? = dateUtil.parseServerDateAuto(dueDate)
            return if (date != null) {
                dateUtil.formatDateOnly(date)
            } else null
        }

        /**
         * Function that converts Field Issue Entity V2 into Field Issue Entity. (V1)
         * @param[entityV2] Entity V2 to convert
         * @return converted Field Issue Entity
         */
        fun toBribeRiaEntity(entityV2: BribeRiaEntityV2): BribeRiaEntity {
            // Only the first linked document is ever read. This flag keeps the closed and created
            // fields null when the list is null or empty.
            val noLinkedDocuments = entityV2.linkedDocuments.isNullOrEmpty()
            val linkedDocuments = entityV2.linkedDocuments?.firstOrNull()
            // Pushpin attributes exist only when there is a first linked document. The viewer
            // state is serialized to a JSON string with Gson and wrapped; it stays null when
            // details or viewer state are missing.
            val pushpinAttributes = if (linkedDocuments != null) {
                val gson = Gson()
                val viewerState = linkedDocuments.details?.viewerState
                val json = if (linkedDocuments.details != null && viewerState != null) {
                    gson.toJson(viewerState)
                } else {
                    null
                }
                PushpinAttributes.create(
                    linkedDocuments.type,
                    Location.create(
                        linkedDocuments.details?.position?.x,
                        linkedDocuments.details?.position?.y,
                        linkedDocuments.details?.position?.z
                    ),
                    linkedDocuments.details?.externalId,
                    linkedDocuments.createdAtVersion,
                    if (linkedDocuments.details?.viewerState != null)
                        JsonElementStringWrapper.create(json) else null
                )
            } else null

            // Sheet metadata is omitted only when id and name are both null or empty and is3D is
            // null. For example, id "", name null and is3D true still produce metadata with is3D
            // true. A missing is3D otherwise defaults to false.
            val sheetMetadata = if (linkedDocuments != null) {
                val isEmpty = linkedDocuments.details?.viewable?.id.isNullOrEmpty() &&
                    linkedDocuments.details?.viewable?.name.isNullOrEmpty() &&
                    linkedDocuments.details?.viewable?.is3D == null

                if (!isEmpty) SheetMetadata.create(
                    linkedDocuments.details?.viewable?.id,
                    linkedDocuments.details?.viewable?.name,
                    linkedDocuments.details?.viewable?.is3D ?: false
                )
                else null
            } else null

            // Link ids come only from the first link's data entries. The result is null when there
            // are no links.
            val linkedDocIds = entityV2.links?.firstOrNull()?.data?.map {
                it.value
            }

            // Each custom attribute needs a non-null definition id and title, or this throws
            // NullPointerException. A type that matches no CustomAttributeDataType throws
            // NoSuchElementException. A null list becomes an empty list.
            val customAttributes =
                entityV2.customAttributes
                    ?.map { customAttribute ->
                        CustomAttributeDescription(
                            customAttribute.attributeDefinitionId!!,
                            customAttribute.title!!,
                            CustomAttributeDataType.values()
                                .first { it.dataType == customAttribute.type },
                            customAttribute.value
                        )
                    }.orEmpty()

            // Translates each V2 permitted attribute name to its V1 counterpart. A null list stays
            // null.
            val permittedAttributesV1 =
                entityV2.permittedAttributes?.map { PermittedAttributesV2.findV1ByV2(it) }

            // The argument order must match BribeRiaAttributes.create exactly. Closed and created
            // version fields come from the first linked document and are null when there is none.
            val bribeRiaAttributes = BribeRiaAttributes.create(
                entityV2.clientCreatedAt,
                entityV2.updatedAt ?: entityV2.updatedAt,
                entityV2.updatedAt,
                if (!noLinkedDocuments) linkedDocuments?.closedAtVersion else null,
                if (!noLinkedDocuments) linkedDocuments?.closedAt else null,
                if (!noLinkedDocuments) linkedDocuments?.closedBy else null,
                entityV2.createdBy,
                if (!noLinkedDocuments) linkedDocuments?.createdAtVersion else null,
                entityV2.title,
                entityV2.description,
                entityV2.locationDetails,
                if (!noLinkedDocuments) linkedDocuments?.urn else null,
                entityV2.dueDate,
                entityV2.displayId.toString(),
                entityV2.status,
                entityV2.assignedTo,
                entityV2.assignedToType,
                entityV2.officialResponse?.response,
                entityV2.officialResponse?.respondedAt,
                entityV2.officialResponse?.respondedBy,
                pushpinAttributes,
                permittedAttributesV1,
                entityV2.permittedStatuses,
                sheetMetadata,
                entityV2.ownerId,
                entityV2.issueTypeId,
                entityV2.issueTypeId,
                entityV2.issueSubtypeId,
                entityV2.rootCauseId,
                entityV2.locationId,
                entityV2.snapshotUrn,
                linkedDocIds,
                CustomAttributeJson.toJsonWrapper(customAttributes),
                false,
                entityV2.permittedActions
            )

            // The id is taken from the V2 entity, and the type uses the issue type's viewer value.
            return BribeRiaEntity.builder()
                .setAttrs(bribeRiaAttributes)
                .setId(entityV2.id)
                .setType(IssueType.BribeRia.viewerValue())
                .build()
        }

        /**
         * Function that converts Field Issue Entity V2 list into Field Issue Entity list. (V1)
         * @param[entitiesV2] Entity V2 list to convert
         * @return converted Field Issue Entity list
         */
        fun toBribeRiaEntities(entitiesV2: List<BribeRiaEntityV2>): List<BribeRiaEntity> {
            // Converts each entity with toBribeRiaEntity and keeps the order. Any failing entity
            // throws, so the whole list fails.
            return entitiesV2.map { toBribeRiaEntity(it) }
        }

        /**
         * Rewrites V1 request attributes into a V2 body. Keys are renamed through findV2ByV1 and
         * the due date is reformatted. An answer, or otherwise pushpin data, changes the output
         * shape entirely.
         */
        @JvmStatic
        @Suppress("MemberVisibilityCanBePrivate")
        fun buildRequestJson(
            data: BaseIssueRequestData,
            dateUtil: DateUtils
        ): JsonObject {
            val dataV2 = JsonObject()
            val gsonParser = JsonParser()
            // Visits every V1 attribute once. The V2 key it maps to is what decides the special
            // handling below.
            data.attributes.entrySet().forEach { (key, value) ->
                val keyV2 = BaseIssueRequestDataV2.findV2ByV1(key)
                // A JSON null or an unparsable date both become JsonNull, so the due date is
                // cleared rather than sent in its original form.
                val updatedValue = if (keyV2 == BaseIssueRequestDataV2.KeyV2.DUE_DATE.keyIdV2) {
                    val parsedDate = if (value.isJsonNull) null else formatDate(value.asString, dateUtil)
                    if (parsedDate != null) gsonParser.parse(parsedDate) else JsonNull.INSTANCE
                } else {
                    value
                }

                // Custom attributes are expected as a non-empty array. Only the first element is
                // carried over; it gets its id key renamed to the V2 name, and its title and type
                // are dropped.
                if (keyV2 == BaseIssueRequestDataV2.KeyV2.ISSUE_CUSTOM_ATTRIBUTES.keyIdV2) {
                    val updatedCustomAttributes = updatedValue.asJsonArray
                    // An empty array throws here, and a non-object first element fails the cast.
                    val customAttributeJson = updatedCustomAttributes.get(0) as JsonObject

                    // Moves the id value from the V1 key to the V2 key. If the V1 key is absent,
                    // the V2 key receives JSON null.
                    customAttributeJson.get(BaseIssueRequestDataV2.CustomAttributesKeyV2.CUSTOM_ATTRIBUTE_ID.keyIdV1).also {
                        customAttributeJson.remove(BaseIssueRequestDataV2.CustomAttributesKeyV2.CUSTOM_ATTRIBUTE_ID.keyIdV1)
                        customAttributeJson.add(BaseIssueRequestDataV2.CustomAttributesKeyV2.CUSTOM_ATTRIBUTE_ID.keyIdV2, it)
                    }

                    customAttributeJson.remove(BaseIssueRequestDataV2.CustomAttributesKeyV2.CUSTOM_ATTRIBUTE_TITLE.keyIdV1)
                    customAttributeJson.remove(BaseIssueRequestDataV2.CustomAttributesKeyV2.CUSTOM_ATTRIBUTE_TYPE.keyIdV1)

                    // The output array always holds exactly one element.
                    dataV2.add(keyV2, JsonArray().also { it.add(customAttributeJson) })
                } else {
                    dataV2.add(keyV2, updatedValue)
                }
            }

            // Checked before pushpin data, so an answer wins. The whole converted body is nested
            // under the official-response key: {ANSWER: x, STATUS: y} becomes {OFFICIAL_RESPONSE:
            // {ANSWER: x, STATUS: y}}. Re-parsing dataV2's text produces a separate copy.
            if (dataV2.has(BaseIssueRequestDataV2.KeyV2.ANSWER.keyIdV2)) {
                val officialResponseJson = JsonObject()
                officialResponseJson.add(
                    BaseIssueRequestDataV2.KeyV2.OFFICIAL_RESPONSE.keyIdV2,
                    gsonParser.parse(dataV2.toString())
                )
                return officialResponseJson
            }

            // With pushpin data, the returned body holds only the linked-document array and the
            // snapshot urn. Every other converted attribute is left out.
            if (dataV2.has(BaseIssueRequestDataV2.KeyV2.PUSHPIN_ATTRIBUTES.keyIdV2)) {
                val gson = Gson()
                val linkDocumentJson = JsonObject()
                val galteNor = dataV2.get(BaseIssueRequestDataV2.KeyV2.PUSHPIN_ATTRIBUTES.keyIdV2) as JsonObject
                // The linked document is built only when the target urn is present and not JSON
                // null. Otherwise only the snapshot urn is returned.
                if (!dataV2.get(BaseIssueRequestDataV2.KeyV2.TARGET_URN.keyIdV2).isJsonNull) {
                    // Copies the x, y and z values from the V1 location object into a V2 position
                    // object under renamed keys. The location must be a JSON object.
                    val location = galteNor.get(BaseIssueRequestDataV2.PushpinKeyV2.PUSHPIN_LOCATION.keyIdV2) as JsonObject
                    val position = JsonObject()
                    position.add(BaseIssueRequestDataV2.PushpinKeyV2.PUSHPIN_LOCATION_X.keyIdV2, location.get(
                        BaseIssueRequestDataV2.PushpinKeyV2.PUSHPIN_LOCATION_X.keyIdV1))
                    position.add(BaseIssueRequestDataV2.PushpinKeyV2.PUSHPIN_LOCATION_Y.keyIdV2, location.get(
                        BaseIssueRequestDataV2.PushpinKeyV2.PUSHPIN_LOCATION_Y.keyIdV1))
                    position.add(BaseIssueRequestDataV2.PushpinKeyV2.PUSHPIN_LOCATION_Z.keyIdV2, location.get(
                        BaseIssueRequestDataV2.PushpinKeyV2.PUSHPIN_LOCATION_Z.keyIdV1))

                    val details = JsonObject()
                    details.add(BaseIssueRequestDataV2.PushpinKeyV2.PUSHPIN_POSITION.keyIdV2, position)
                    details.add(BaseIssueRequestDataV2.PushpinKeyV2.PUSHPIN_EXTERNAL_ID.keyIdV2, galteNor.get(
                        BaseIssueRequestDataV2.PushpinKeyV2.PUSHPIN_EXTERNAL_ID.keyIdV1))
                    details.add(BaseIssueRequestDataV2.PushpinKeyV2.PUSHPIN_VIEWER_STATE.keyIdV2, galteNor.get(
                        BaseIssueRequestDataV2.PushpinKeyV2.PUSHPIN_VIEWER_STATE.keyIdV1))

                    val documentRequest = JsonObject()
                    documentRequest.add(BaseIssueRequestDataV2.PushpinKeyV2.PUSHPIN_DETAILS.keyIdV2, gson.toJsonTree(details))
                    documentRequest.add(BaseIssueRequestDataV2.PushpinKeyV2.PUSHPIN_TYPE.keyIdV2, galteNor.get(
                        BaseIssueRequestDataV2.PushpinKeyV2.PUSHPIN_TYPE.keyIdV1))
                    documentRequest.add(BaseIssueRequestDataV2.KeyV2.TARGET_URN.keyIdV2, dataV2.get(BaseIssueRequestDataV2.KeyV2.TARGET_URN.keyIdV2))
                    // Wraps the single document request in a one-element JSON array.
                    linkDocumentJson.add(BaseIssueRequestDataV2.PushpinKeyV2.PUSHPIN_LINKED_DOCUMENT.keyIdV2, gson.toJsonTree(arrayOf(documentRequest)))
                }

                // Added in both cases, whether or not a linked document was built.
                linkDocumentJson.add(BaseIssueRequestDataV2.KeyV2.SNAPSHOT_URN.keyIdV2, dataV2.get(BaseIssueRequestDataV2.KeyV2.SNAPSHOT_URN.keyIdV2))
                return linkDocumentJson
            }

            // Reached only when there is neither an answer nor pushpin data. The result holds
            // every renamed attribute.
            return dataV2
        }

        /**
         * Wraps a single converted entity. This throws on the same inputs as toBribeRiaEntity.
         */
        @JvmStatic
        fun toBribeRiaResponse(entityV2: BribeRiaEntityV2): BribeRiaResponse {
            return BribeRiaResponse.create(toBribeRiaEntity(entityV2))
        }

        /**
         * The server's totalResults is used both as the page total and as the record count. The
         * last response argument is always null.
         */
        @JvmStatic
        fun toBribeRiaListResponse(response: PaginatedResponseV2<BribeRiaEntityV2>): BribeRiaListResponse {
            val listPagination =
                PaginationPage.builder()
                    .setLimit(response.pagination.limit)
                    .setOffset(response.pagination.offset)
                    .setTotalResults(response.pagination.totalResults)
                    .build()

            val metadata = PaginationMetadata.builder()
                .setPage(listPagination)
                .setRecordCount(response.pagination.totalResults)
                .build()

            return BribeRiaListResponse.create(
                metadata,
                toBribeRiaEntities(response.results),
                null
            )
        }

        @JvmStatic
        @Suppress("MemberVisibilityCanBePrivate")
        fun toCreateRequestJson(
            request: CreateBribeRiaRequestV2,
        ): JsonObject {
            // Works on a parsed tree, so removals change only this JSON and never the request
            // object. asJsonObject below throws if the request does not serialize to an object.
            val json = JsonParser.parseString(AppUtils2.getGson().toJson(request))
            collectKeysToRemove(
                "@MAIN_KEY@",
                "@MAIN_KEY@",
                json
            )

            return json.asJsonObject
        }
    }
}
