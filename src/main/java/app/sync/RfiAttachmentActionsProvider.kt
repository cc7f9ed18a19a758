/*
 * Turns live action events from the event bus into RxJava 2 streams of id and success pairs for
 * RFI attachments. observeSyncResult follows CREATE_RFI_ATTACHMENT events, keyed by the local id
 * in their action data. observeSyncState follows DELETE_RFI_ATTACHMENT events, keyed by attachment
 * id. Each event's JSON data is parsed with the class that matches its type, and RxJavaInterop
 * bridges the RxJava 1 stream returned by observeTypeLive.
 */
package app.sync

import kotlin.Pair
import com.evrinex.bim.docs.data.model.action.data.CreateRfiAttachmentActionData
import com.evrinex.bim.docs.data.model.action.data.DeleteRfiAttachmentActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import app.issue.model.SyncNotificationManager

class RfiAttachmentActionsProvider(private val syncNotificationManager: ActionEventBus) :
    SyncNotificationManager {

    override fun observeSyncResult(): Observable<Pair<String, Boolean>> {
        return RxJavaInterop.toV2Observable(
            syncNotificationManager
                .observeTypeLive(ActionType.CREATE_RFI_ATTACHMENT)
                .map { actionEvent ->
                    val attachmentActionData = actionEvent.entity.extractActionDataFromAction(
                        CreateRfiAttachmentActionData::class.java
                    )
                    // The Boolean is the event's isSuccess flag, passed on as is.
                    Pair(
                        attachmentActionData.localId,
                        actionEvent.isSuccess
                    )
                }
        )
    }

    override fun observeSyncState(): Observable<Pair<String, Boolean>> {
        return RxJavaInterop.toV2Observable(
            syncNotificationManager
                .observeTypeLive(ActionType.DELETE_RFI_ATTACHMENT)
                .map { actionEvent ->
                    val attachmentActionData = actionEvent.entity.extractActionDataFromAction(
                        DeleteRfiAttachmentActionData::class.java
                    )
                    // Delete events are keyed by attachmentId instead.
                    Pair(
                        attachmentActionData.attachmentId,
                        actionEvent.isSuccess
                    )
                }
        )
    }
}
