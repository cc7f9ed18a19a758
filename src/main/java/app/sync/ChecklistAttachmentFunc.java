/*
 * Turns a Boolean result into a call to ChecklistSyncManager.handleAttachmentResult, passing along
 * the manager, id array, container id, attachment holder, checklist id and item id captured at
 * construction. call casts its argument to Boolean, so a value of any other type throws
 * ClassCastException.
 */
package app.sync;

import Mapping.ResultFunction;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;

public final class ChecklistAttachmentFunc implements ResultFunction {
  public final ChecklistSyncManager manager;
  public final String[] ids;
  public final String containerId;
  public final ChecklistItemAttachmentEntity[] attachmentHolder;
  public final String checklistId;
  public final String itemId;

  public ChecklistAttachmentFunc(ChecklistSyncManager manager, String[] ids, String containerId, ChecklistItemAttachmentEntity[] attachmentHolder, String checklistId, String itemId) {
    this.manager = manager;
    this.ids = ids;
    this.containerId = containerId;
    this.attachmentHolder = attachmentHolder;
    this.checklistId = checklistId;
    this.itemId = itemId;
  }

  @Override
  public final Object call(Object obj) {
    return ChecklistSyncManager.handleAttachmentResult(this.manager, this.ids, this.containerId, this.attachmentHolder, this.checklistId, this.itemId, (Boolean) obj);
  }
}
