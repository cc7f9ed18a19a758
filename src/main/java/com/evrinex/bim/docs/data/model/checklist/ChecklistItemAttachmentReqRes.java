/*
 * Wraps an attachment payload in a patch request and serializes the whole wrapper with the app's
 * shared Gson. The result comes back either as a JSON tree or as a string.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.evrinex.bim.docs.data.model.base.BasePatchRequest;
import com.google.gson.JsonObject;

import app.util.AppUtils2;

public class ChecklistItemAttachmentReqRes extends
    BasePatchRequest<ChecklistItemAttachmentData> {

  /**
   * Instantiates a new checklist item attachment patch request model.
   */
  public ChecklistItemAttachmentReqRes(ChecklistItemAttachmentData checklistItemData) {
    super(checklistItemData);
  }

  public JsonObject getAsJsonObject(){
    return AppUtils2.getGson()
                    .toJsonTree(this).getAsJsonObject();
  }

  public String getAsJsonString(){
    return AppUtils2.getGson().toJson(this);
  }
}
