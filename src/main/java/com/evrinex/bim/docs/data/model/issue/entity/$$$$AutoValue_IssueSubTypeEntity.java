/*
 * Forwards id, title, isActive, orderIndex and issueTypeId unchanged to the IssueSubTypeEntityBase
 * constructor.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

abstract class $$$$AutoValue_IssueSubTypeEntity extends IssueSubTypeEntityBase {

  $$$$AutoValue_IssueSubTypeEntity(
      String id,
      String title,
      boolean isActive,
      int orderIndex,
      String issueTypeId) {
    super(id, title, isActive, orderIndex, issueTypeId);
  }
}
