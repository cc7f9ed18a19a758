/*
 * Abstract pass-through constructor that gives BaseFileAdditionalInfoEntity a file URN, a project
 * id and a view time; only viewTime is marked nullable.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.Nullable;

abstract class $$$AutoValue_FileAdditionalInfoEntity extends BaseFileAdditionalInfoEntity {

  $$$AutoValue_FileAdditionalInfoEntity(
      String fileUrn,
      String projectId,
      @Nullable Long viewTime) {
    super(fileUrn, projectId, viewTime);
  }
}
