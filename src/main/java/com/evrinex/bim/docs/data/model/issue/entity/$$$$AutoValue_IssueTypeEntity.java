/*
 * Forwards six values unchanged to IssueTypeEntityBase's constructor; issueCategory is marked
 * @Nullable, so callers may pass null there.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_IssueTypeEntity extends IssueTypeEntityBase {

  $$$$AutoValue_IssueTypeEntity(
      String id,
      String title,
      boolean isActive,
      int orderIndex,
      @Nullable String issueCategory,
      String containerId) {
    super(id, title, isActive, orderIndex, issueCategory, containerId);
  }
}
