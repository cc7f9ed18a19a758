package app.sync

import app.util.AppUtils
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper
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
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaActivityEntityV2
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaActivityResponseDataV2
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaActivityResponseDataV2.ActivityV2
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaAttachmentsV2
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaCommentV2
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity

/**
 * Maps field issue entities to the shared issue models. Every mapped item except the comment
 * response is tagged as a field issue.
 */
class BribeRiaMapper {

    companion object {

        /**
         * Set only by toAttachments. toIssueAttachment reads it, so calling that first throws
         * UninitializedPropertyAccessException.
         */
        lateinit var baseUrl: String

        /*
        Drops attachment and comment activities.
         */
        @JvmStatic
        fun filterActivities(activityEntities: List<BribeRiaActivityEntityV2>): List<BribeRiaActivityEntityV2> {
            // An entity whose activity is null has a null verb, so it passes this filter and is
            // kept.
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
            // The entity match runs first. Only activities whose object id equals the entity id
            // reach the verb filter. Unlike filterActivities, detach activities are also dropped
            // here.
            return activityEntities.filter { entity ->
                bribeRiaEntity.id() == entity.activity?.activityObject?.id
            }.filter { entity ->
                entity.activity?.verb != ActivityV2.TYPE_ATTACHMENT.keyIdV2
                        && entity.activity?.verb != ActivityV2.TYPE_DETACH.keyIdV2
                        && entity.activity?.verb != ActivityV2.TYPE_COMMENT.keyIdV2
            }
        }

        /**
         * Needs baseUrl to be set before it is called.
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

        fun toIssueChangeSet(bribeRiaActivity: BribeRiaActivityEntityV2): IssueChangeSet {

            val activityObject = bribeRiaActivity.activity?.activityObject

            // Each change is a two-entry list, before then after. A field the activity did not
            // change gives [null, null], and a missing activity object does the same for every
            // field.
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

            // These three kinds are never read from the activity and are always passed on empty.
            val fromToChanged_start_date = emptyList<String>()
            val fromToChanged_pushpin_attributes = emptyList<List<String>>()
            val fromToChanged_markup_metadata = emptyList<List<String>>()

            // Builds JSON array text from the two raw values. For example, before {"a":1} and
            // after {"a":2} give [{"a":1},{"a":2}]. This stays null when the activity has no
            // custom attribute change.
            val customAttributesTemp = activityObject?.changed_custom_attributes?.let {
                JsonElementStringWrapper.create("[" + it.before + "," + it.after + "]")
            }

            // Arguments are positional, so this order must follow the parameter order of
            // IssueChanges.create.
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

            // Unlike toIssueComment, no issue type is set on this comment.
            val commentInternal = IssueComment
                .builder()
                .setId(comment.id)
                .setAttrs(attrs)
                .build()

            return IssueCommentResponse.create(
                commentInternal
            )
        }

        @JvmStatic
        fun toChangeSets(bribeRiaActivities: List<BribeRiaActivityEntityV2>): List<IssueChangeSet> {
            // Keeps input order, and an empty list gives an empty list. One entity with no verb
            // makes the whole call throw.
            return bribeRiaActivities.map { entity -> toIssueChangeSet(entity) }
        }

        @JvmStatic
        fun toAttachments(
            bribeRiaAttachments: List<BribeRiaAttachmentsV2>,
            forgeApiUrl: String
        ): List<IssueAttachment> {
            // Overwrites the shared base URL for every later attachment mapping, including calls
            // made outside this method.
            baseUrl = forgeApiUrl
            return bribeRiaAttachments.map { bribeRiaAttachment ->
                toIssueAttachment(
                    bribeRiaAttachment
                )
            }
        }

        @JvmStatic
        fun toCommentRequestV2(request: IssueCommentRequest): IssueCommentRequestV2 {
            // Only the issue id and body are carried over. Every other request field is dropped.
            return IssueCommentRequestV2(
                request.data().attributes().issueId(),
                request.data().attributes().body()
            )
        }

        @JvmStatic
        fun toComments(bribeRiaComments: List<BribeRiaCommentV2>): List<IssueComment> {
            // Keeps input order, one comment out for each comment in.
            return bribeRiaComments.map { bribeRiaComment ->
                toIssueComment(
                    bribeRiaComment
                )
            }
        }
    }
}
