package com.evrinex.bim.docs.data.model.issue.activities.request;

/**
 * Response holder; the JSON key "filestore_urn" maps onto urn.
 */
public class AttachmentFileUrnResponse {
  @com.gabrielittner.auto.value.cursor.ColumnName("filestore_urn")
  public String urn;
}
