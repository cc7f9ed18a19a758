/*
 * Maps server error code strings to localized title and message text for checklist errors. Each
 * code is an ErrorCode constant whose name is the lookup key and which holds a title and a message
 * string resource. The two static helpers scan the constants and resolve the matching resource
 * through AppContextProvider.
 */
package app.checklist

import androidx.annotation.StringRes
import app.assignee.AppContextProvider
import com.evrinex.bim360.docs.R

open class ErrorMessages {

    companion object {

        /**
         * Compares the code with each constant's name exactly and case-sensitively; for example,
         * "INTERNAL_ERROR" resolves the internal-error message. A null, lowercase or unknown code
         * falls through the loop to an empty string.
         */
        @JvmStatic
        fun getErrorMessage(errorCode: String?, appContextProvider: AppContextProvider): String {
            ErrorCode.values().forEach {
                if (errorCode != null && errorCode == it.name) {
                    return appContextProvider.getString(it.messageRes)
                }
            }

            return ""
        }

        /**
         * Same scan as getErrorMessage but resolves the title resource, so an unknown code also
         * gives an empty title.
         */
        @JvmStatic
        fun getErrorTitle(errorCode: String?, appContextProvider: AppContextProvider): String {
            ErrorCode.values().forEach {
                if (errorCode != null && errorCode == it.name) {
                    return appContextProvider.getString(it.titleRes)
                }
            }

            return ""
        }
    }

    /**
     * Constant names are matched against incoming codes, so renaming one changes which server
     * codes it answers.
     */
    enum class ErrorCode(
            @StringRes val titleRes: Int,
            @StringRes val messageRes: Int
    ) {
        BADREQUEST_SECTION_ITEM_IS_NOT_EDITABLE(
                R.string.error_code_title_message_badrequest_section_item_is_not_editable,
                R.string.error_code_message_message_badrequest_section_item_is_not_editable
        ),
        INTERNAL_ERROR(
                R.string.error_code_title_message_internal_error,
                R.string.error_code_message_message_internal_error
        ),
        /**
         * The three unauthorized constants share one title and differ only in their messages.
         */
        UNAUTHORIZED_REQUEST_ITEM(
                R.string.error_code_title_message_unauthorized_request_instance,
                R.string.error_code_message_unauthorized_request_item
        ),
        UNAUTHORIZED_REQUEST_SECTION(
                R.string.error_code_title_message_unauthorized_request_instance,
                R.string.error_code_message_unauthorized_request_section
        ),
        UNAUTHORIZED_REQUEST_SECTION_SIGNATURE(
                R.string.error_code_title_message_unauthorized_request_instance,
                R.string.error_code_message_unauthorized_request_section_signature
        ),
        BAD_REQUEST_CHECKLIST_IS_COMPLETED(
                R.string.error_code_title_message_badrequest_checklist_is_completed,
                R.string.error_code_message_message_badrequest_checklist_is_completed
        ),

        /**
         * Shares the completed-checklist title with the previous constant but uses a
         * signature-specific message.
         */
        BAD_REQUEST_CHECKLIST_IS_COMPLETED_TRYING_TO_UPDATE_SIGNATURE(
                R.string.error_code_title_message_badrequest_checklist_is_completed,
                R.string.error_code_message_message_badrequest_section_is_completed_trying_to_update_signature
        ),
        BAD_REQUEST_CHECKLIST_IS_SIGNED(
                R.string.error_code_title_message_badrequest_checklist_is_signed,
                R.string.error_code_message_message_badrequest_checklist_is_signed
        ),
        /**
         * Reuses the signed-checklist message with its own title.
         */
        BAD_REQUEST_CHECKLIST_IS_SIGNED_SIGNATURES(
                R.string.error_code_title_message_badrequest_checklist_is_signed_signatures,
                R.string.error_code_message_message_badrequest_checklist_is_signed
        ),
        BAD_REQUEST_INVALID_INSTANCE_SECTION_STATUS(
                R.string.error_code_title_message_badrequest_invalid_instance_section_status,
                R.string.error_code_message_message_badrequest_invalid_instance_section_status
        ),
        CHECKLIST_HAS_ERRORS(
                R.string.error_code_title_message_checklist_has_errors,
                R.string.error_code_message_message_checklist_has_errors
        ),
        /**
         * Both resources are the ones used by BADREQUEST_SECTION_ITEM_IS_NOT_EDITABLE, so the two
         * codes show identical text.
         */
        BAD_REQUEST_SECTION_IS_COMPLETED(
                R.string.error_code_title_message_badrequest_section_item_is_not_editable,
                R.string.error_code_message_message_badrequest_section_item_is_not_editable
        )
    }
}
