/*
 * Carries a single file name, tagged with the column name file_name.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

public class AttachmentFileUrnRequest {
  @com.gabrielittner.auto.value.cursor.ColumnName("file_name")
  public String fileName;

  public AttachmentFileUrnRequest(String fileName) {
    this.fileName = fileName;
  }
}
