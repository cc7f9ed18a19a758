package com.evrinex.bim.docs.data.model.attachments.photos

import com.evrinex.bim360.docs.R

/**
 * A holder that stores relevant data when analytics are triggered
 * for the binary photo attachments feature
 */
class BinaryAttachmentAnalytics(
    val flow: Flow,
    val projectId: String,
    val errorCode: String? = null,
    val errorDetails: String? = null
) {

    /** Enum that defines the parent flow that initiated binary photo attachments */
    enum class Flow(val stringValue: Int) {
        /**
         * Each stringValue is a string resource id, not the text itself.
         */
        BinaryAttachToIssue(R.string.analytics_photos_binary_attach_to_issue_flow),
        BinaryUploadToOOS(R.string.analytics_photos_binary_upload_to_oos_flow),
        BinaryUpdateIssue(R.string.analytics_photos_binary_update_issue_flow)
    }

    companion object {

        /** Creates an analytics holder for a successful binary attachments flow */
        @JvmStatic
        fun create(flow: Flow, projectId: String): BinaryAttachmentAnalytics {
            // Nulls are passed explicitly so a successful flow gets null errorDetails rather than
            // the "N/A" default of the other overload.
            return create(flow, projectId, null, null)
        }

        /**
         * Creates an analytics holder for an unsuccessful
         * step in the binary photo attachments flow.
         */
        @JvmStatic
        fun create(
            flow: Flow,
            projectId: String,
            errorCode: String? = null,
            errorDetails: String? = "N/A"
        ): BinaryAttachmentAnalytics {
            // Callers that give only an errorCode get errorDetails "N/A", while the constructor's
            // own default is null.
            return BinaryAttachmentAnalytics(
                flow = flow,
                projectId = projectId,
                errorCode = errorCode,
                errorDetails = errorDetails
            )
        }
    }
}
