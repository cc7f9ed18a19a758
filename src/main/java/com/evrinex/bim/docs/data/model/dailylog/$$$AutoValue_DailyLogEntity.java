/*
 * Passes a daily-log entity's id, container id, attributes, relationships and sync fields,
 * unchanged and in order, to the DailyLogEntityCursor constructor, adding no state of its own. Of
 * the seven, only id and attrs lack a nullable mark.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRelationships;

abstract class $$$AutoValue_DailyLogEntity extends DailyLogEntityCursor {

  $$$AutoValue_DailyLogEntity(
      String id,
      @Nullable String containerId,
      DailyLogAttributes attrs,
      @Nullable CreateDailyLogRelationships relationships,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable Boolean widgetsDownloaded) {
    super(id, containerId, attrs, relationships, syncStatus, syncCounter, widgetsDownloaded);
  }
}
