/*
 * Maps server attachment type strings to constants. findByServerName matches exactly and
 * case-sensitively, and returns null for no match or for null input.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

public enum AttachmentType {
  Photo("photo"),
  Document("document");

  private String mType;

  AttachmentType(String name) {
    mType = name;
  }

  public static AttachmentType findByServerName(String serverName) {
    for (AttachmentType attachmentType : values()) {
      if (attachmentType.mType.equals(serverName)) {
        return attachmentType;
      }
    }
    return null;
  }
}
