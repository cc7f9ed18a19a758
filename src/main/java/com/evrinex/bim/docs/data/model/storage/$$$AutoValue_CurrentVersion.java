/*
 * Abstract pass-through constructor that hands its arguments, in the same order, to
 * BaseCurrentVersion.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

import java.util.List;

abstract class $$$AutoValue_CurrentVersion extends BaseCurrentVersion {

  /**
   * Every argument except name is marked nullable; nothing is checked or transformed here.
   */
  $$$AutoValue_CurrentVersion(
      @Nullable String storageUrn,
      String name,
      @Nullable String entityType,
      @Nullable String bubbleUrn,
      @Nullable String bubbleGuid,
      @Nullable String bubbleViewableOrder,
      @Nullable Integer revisionNumber,
      @Nullable String sheetTitleDeprecated,
      @Nullable JsonElementStringWrapper customAttributesRaw,
      @Nullable String setsRaw,
      @Nullable List<String> setsNames) {
    super(storageUrn, name, entityType, bubbleUrn, bubbleGuid, bubbleViewableOrder, revisionNumber, sheetTitleDeprecated, customAttributesRaw, setsRaw, setsNames);
  }
}
