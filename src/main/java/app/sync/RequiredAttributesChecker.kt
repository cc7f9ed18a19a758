/*
 * Checks BribeRiaEntity attributes against a list of RequiredAttributesEntity rules, with all
 * logic in static companion functions. filterRequired narrows a rule list to entries flagged
 * isRequired. hasAttribute tests whether one named attribute appears in a list.
 * areRequiredAttributesFilled walks a list and reports whether each named field on the issue holds
 * a non-empty value.
 */
package app.sync

import com.evrinex.bim.docs.data.model.action.enums.RequiredAttributesNames
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity
import com.evrinex.bim.docs.data.model.issue.entity.requiredattributes.RequiredAttributesEntity

class RequiredAttributesChecker {

    companion object {

        @JvmStatic
        fun hasAttribute(value: RequiredAttributesNames, requiredAttr: List<RequiredAttributesEntity>): Boolean {
            // Linear scan that stops at the first entry whose fieldName equals the enum's key; an
            // empty list gives false.
            requiredAttr.forEach {
                if (value.key == it.fieldName) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun filterRequired(attrs: List<RequiredAttributesEntity>): List<RequiredAttributesEntity> {
            return attrs.filter { it.isRequired }
        }

        @JvmStatic
        fun areRequiredAttributesFilled(issue: BribeRiaEntity?,
                                        requiredAttr: List<RequiredAttributesEntity>): Boolean{

            // A null issue or null attrs counts as filled, so the check passes rather than blocks.
            val attrs = issue?.attrs() ?: return true
            // Every entry passed is checked, whatever its isRequired flag, so callers wanting only
            // required fields can pass the output of filterRequired. Field names not matched below
            // are ignored, and the first empty field found returns false.
            requiredAttr.forEach {
                when (it.fieldName) {
                    RequiredAttributesNames.ASSIGNED_TO.key -> {
                        if (attrs.assignedTo().isNullOrEmpty()) {
                            return false
                        }
                    }
                    RequiredAttributesNames.DUE_DATE.key -> {
                        if (attrs.dueDate().isNullOrEmpty()) {
                            return false
                        }
                    }
                    RequiredAttributesNames.LBS_LOCATION.key -> {
                        if (attrs.lbsLocationId().isNullOrEmpty()) {
                            return false
                        }
                    }
                    RequiredAttributesNames.LOCATION_DESCRIPTION.key -> {
                        if (attrs.locationDescription().isNullOrEmpty()) {
                            return false
                        }
                    }
                    RequiredAttributesNames.OWNER.key -> {
                        if (attrs.owner().isNullOrEmpty()) {
                            return false
                        }
                    }
                    RequiredAttributesNames.ROOT_CAUSE.key -> {
                        if (attrs.rootCauseId().isNullOrEmpty()) {
                            return false
                        }
                    }
                    RequiredAttributesNames.DESCRIPTION.key -> {
                        if (attrs.description().isNullOrEmpty()) {
                            return false
                        }
                    }
                    // A linked document counts as present when targetUrn is non-empty, the same
                    // value buildLinkedDocuments sends as the target.
                    RequiredAttributesNames.LINKED_DOCUMENT.key -> {
                        if (attrs.targetUrn().isNullOrEmpty()) {
                            return false
                        }
                    }
                }
            }
            return true
        }

    }

}
