/*
 * Holds the value read from the JSON key filestore_urn.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

public class AttachmentFileUrnResponse {
  @com.google.gson.annotations.SerializedName("filestore_urn")
  public String urn;
}
