/*
 * Captures the arguments of one section-item update so a stream can finish it once the
 * ChecklistSectionItemEntity arrives: call() forwards the thirteen stored values plus the emitted
 * entity to ChecklistSyncManager.updateSectionItemStep and returns its result. All values are
 * fixed at construction and reused on every call.
 */
package app.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSectionItemActionData;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequestAttributes;

public final class EditSectionItemCall implements rx.functions.Func1 {
    public final ChecklistSyncManager syncManager;
    public final String firstString;
    public final String secondString;
    public final UpdateChecklistSectionItemActionData actionData;
    public final String thirdString;
    public final String fourthString;
    public final EditSectionItemRequest request;
    public final String fifthString;
    public final EditSectionItemRequestAttributes requestAttributes;
    public final String sixthString;
    public final String seventhString;
    public final Integer number;
    public final ActionEntity actionEntity;

    /**
     * Stores references only; the request, attributes, action data and action entity are not
     * copied, so changes made to them elsewhere before call() are seen by the update step.
     */
    public EditSectionItemCall(ChecklistSyncManager checklistSyncManager, String str, String str2, UpdateChecklistSectionItemActionData updateChecklistSectionItemActionData, String str3, String str4, EditSectionItemRequest editSectionItemRequest, String str5, EditSectionItemRequestAttributes editSectionItemRequestAttributes, String str6, String str7, Integer num, ActionEntity actionEntity) {
        this.syncManager = checklistSyncManager;
        this.firstString = str;
        this.secondString = str2;
        this.actionData = updateChecklistSectionItemActionData;
        this.thirdString = str3;
        this.fourthString = str4;
        this.request = editSectionItemRequest;
        this.fifthString = str5;
        this.requestAttributes = editSectionItemRequestAttributes;
        this.sixthString = str6;
        this.seventhString = str7;
        this.number = num;
        this.actionEntity = actionEntity;
    }

    @Override
    public final Object call(Object obj) {
        // The raw Func1 passes Object, so a value that is not an entity throws ClassCastException
        // here, while null passes the cast; number is a boxed Integer and may be null as well.
        return ChecklistSyncManager.updateSectionItemStep(this.syncManager, this.firstString, this.secondString, this.actionData, this.thirdString, this.fourthString, this.request, this.fifthString, this.requestAttributes, this.sixthString, this.seventhString, this.number, this.actionEntity, (ChecklistSectionItemEntity) obj);
    }
}
