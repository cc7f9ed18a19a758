/*
 * An abstract step in the ProjectEntity chain with no logic of its own. Its constructor forwards
 * all nineteen project values, in the same order, to BaseProjectEntity. Only id, name, title and
 * isNewProject lack @Nullable. Every URN, container id, account field and isFolderFullPathEnabled
 * may be null.
 */
package com.evrinex.bim.docs.data.model.project;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_ProjectEntity extends BaseProjectEntity {

  $$$$AutoValue_ProjectEntity(
      String id,
      String name,
      String title,
      @Nullable String rootUrn,
      @Nullable String urn,
      @Nullable String normalFolderUrn,
      @Nullable String plansFolderUrn,
      @Nullable String drawingFolderUrn,
      @Nullable String photosFolderUrn,
      @Nullable com.evrinex.bim.docs.data.model.project.AccountStatus accountStatus,
      @Nullable String issueContainerId,
      @Nullable String rfiContainerId,
      @Nullable String lbsContainerId,
      @Nullable String checklistContainerId,
      @Nullable String selranexContainerId,
      @Nullable String accountId,
      @Nullable String accountDisplayName,
      Boolean isNewProject,
      @Nullable Boolean isFolderFullPathEnabled) {
    // Order matters here, because the many String parameters would accept a swapped argument
    // without a compile error.
    super(id, name, title, rootUrn, urn, normalFolderUrn, plansFolderUrn, drawingFolderUrn, photosFolderUrn, accountStatus, issueContainerId, rfiContainerId, lbsContainerId, checklistContainerId, selranexContainerId, accountId, accountDisplayName, isNewProject, isFolderFullPathEnabled);
  }
}
