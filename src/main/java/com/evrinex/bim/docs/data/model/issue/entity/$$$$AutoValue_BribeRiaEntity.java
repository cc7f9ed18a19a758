/*
 * Abstract layer that takes eight values, among them a boxed Integer syncCounter, attrs and
 * relationships, and hands them unchanged to BribeRiaEntityCore's constructor.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

abstract class $$$$AutoValue_BribeRiaEntity extends BribeRiaEntityCore {

  $$$$AutoValue_BribeRiaEntity(
      String type,
      String id,
      String containerId,
      String syncStatus,
      Integer syncCounter,
      String tmpLocalId,
      com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes attrs,
      com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships relationships) {
    super(type, id, containerId, syncStatus, syncCounter, tmpLocalId, attrs, relationships);
  }
}
