/*
 * Describes which fields of an edited record changed and what they changed to. Most single-valued
 * fields pair an isXChanged flag with an xTo() accessor that returns the new value, which may be
 * null. The distribution list and co-reviewers instead expose separate added and removed id lists,
 * either of which may be null. Custom attributes expose the complete new list through
 * customAttributesListTo().
 */
package app.issue.model

import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription

interface RfiChangeFlags {
    val isIssueNGTypeChanged: Boolean
    val isSuggestedAnswerChanged: Boolean
    val distributionListAddedItems: List<String>?
    val distributionListRemovedItems: List<String>?
    val isIssueTypeChanged: Boolean
    val isIssueSubTypeChanged: Boolean
    val isRootCauseChanged: Boolean
    val isLbsLocationChanged: Boolean


    fun issueNGTypeIdTo(): String?
    fun suggestedAnswerTo(): String?
    fun issueTypeIdTo(): String?
    fun issueSubTypeIdTo(): String?
    fun rootCauseIdTo(): String?
    fun lbsLocationIdTo(): String?



    val isCustomAttributeChanged: Boolean
    fun customAttributesListTo(): List<CustomAttributeDescription>?



    val isTitleChanged: Boolean
    val isDescriptionChanged: Boolean
    val isOwnerChanged: Boolean
    val isAssignedToChanged: Boolean

    val isCustomIdentifierChanged: Boolean
    val isStatusChanged: Boolean
    val isAnswerChanged: Boolean
    val isDueDateChanged: Boolean
    val isLocationDescriptionChanged: Boolean
    /**
     * Added and removed ids are kept apart, so the change is expressed as a difference from the
     * previous member list, not as the new full list.
     */
    val coReviewersAddedItems: List<String>?
    val coReviewersRemovedItems: List<String>?

    fun titleTo(): String?

    fun descriptionTo() : String?

    fun ownerTo() : String?

    fun assignedToTo() : String?

    fun customIdentifierTo() : String?

    fun dueDateTo() : String?

    fun locationDescriptionTo() : String?

}
