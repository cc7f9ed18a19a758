/*
 * Holds a file name and storage URN set by the constructor, plus defaults: make_current is true
 * and the storage type is OSS_PROVIDED.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.gabrielittner.auto.value.cursor.ColumnName;

public class CreateAttachmentDocs {
  @ColumnName("make_current")
  private boolean mIsCurrent = true;

  @ColumnName("storage_type")
  private String mStorageType = "OSS_PROVIDED";

  @ColumnName("file_name")
  private String mName;
  
  @ColumnName("storage_urn")
  private String mUrn;

  public CreateAttachmentDocs(String name, String urn) {
    this.mName = name;
    this.mUrn = urn;
  }


}
