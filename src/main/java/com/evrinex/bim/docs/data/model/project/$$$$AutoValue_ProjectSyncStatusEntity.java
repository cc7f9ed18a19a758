/*
 * Passes a project id, a raw sync type string and an end time straight to
 * BaseProjectSyncStatusEntity, adding nothing else.
 */
package com.evrinex.bim.docs.data.model.project;

abstract class $$$$AutoValue_ProjectSyncStatusEntity extends BaseProjectSyncStatusEntity {

  $$$$AutoValue_ProjectSyncStatusEntity(
      String projectId,
      String syncTypeRaw,
      Long endTime) {
    super(projectId, syncTypeRaw, endTime);
  }
}
