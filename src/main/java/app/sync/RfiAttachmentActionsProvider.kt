package app.sync

import R9.s_2
import com.evrinex.bim.docs.data.model.action.data.CreateRfiAttachmentActionData
import com.evrinex.bim.docs.data.model.action.data.DeleteRfiAttachmentActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import j9.d_2
import r9.n_2
import app.issue.model.SyncNotificationManager

class RfiAttachmentActionsProvider(private val syncNotificationManager: ActionEventBus) :
    SyncNotificationManager {

    /**
     * Each CREATE_RFI_ATTACHMENT event becomes a pair of the attachment's localId and whether the
     * action succeeded.
     */
    override fun createdAttachmentEvents(): n_2<s_2<String, Boolean>?> {
        return d_2.d(
            syncNotificationManager
                .observeTypeLive(ActionType.CREATE_RFI_ATTACHMENT)
                .map { actionEvent ->
                    val attachmentActionData = actionEvent.entity.extractActionDataFromAction(
                        CreateRfiAttachmentActionData::class.java
                    )
                    // Keyed by localId, so listeners must match on the id assigned when the
                    // attachment was created.
                    s_2(
                        attachmentActionData.localId,
                        actionEvent.isSuccess
                    )
                }
        )
    }

    override fun deletedAttachmentEvents(): n_2<s_2<String?, Boolean>> {
        return d_2.d(
            syncNotificationManager
                .observeTypeLive(ActionType.DELETE_RFI_ATTACHMENT)
                .map { actionEvent ->
                    val attachmentActionData = actionEvent.entity.extractActionDataFromAction(
                        DeleteRfiAttachmentActionData::class.java
                    )
                    // Delete events are keyed by attachmentId instead. This id may be null, unlike
                    // the created pair's nullable wrapper.
                    s_2(
                        attachmentActionData.attachmentId,
                        actionEvent.isSuccess
                    )
                }
        )
    }
}
