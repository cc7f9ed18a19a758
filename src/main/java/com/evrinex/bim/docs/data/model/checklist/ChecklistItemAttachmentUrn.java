/*
 * Holds a type and URN pair, which Gson reads from each entry of an attachment's urns array using
 * those two JSON names.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChecklistItemAttachmentUrn {

  @Expose
  @SerializedName("type")
  private String mType;
  @Expose
  @SerializedName("urn")
  private String mUrn;

  public ChecklistItemAttachmentUrn(String type, String urn) {
    this.mType = type;
    this.mUrn = urn;
  }

  public String type() {
    return this.mType;

  }

  public String urn() {
    return mUrn;

  }
}
