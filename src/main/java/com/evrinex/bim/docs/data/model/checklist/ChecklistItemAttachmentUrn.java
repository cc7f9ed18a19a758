package com.evrinex.bim.docs.data.model.checklist;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Element of the urns attribute, filled by Gson through the "type" and "urn" names.
 */
public class ChecklistItemAttachmentUrn {

  @ColumnName("type")
  private String mType;
  @ColumnName("urn")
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
