/*
 * Passes the eleven daily-log attribute values, unchanged and in order, to the
 * DailyLogAttributesCursor constructor, adding no state or behaviour of its own.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import com.evrinex.bim.docs.data.model.base.DataTypeId;

abstract class $$$AutoValue_DailyLogAttributes extends DailyLogAttributesCursor {

  $$$AutoValue_DailyLogAttributes(
      String date,
      String statusRaw,
      DataTypeId createdFrom,
      String title,
      String createdBy,
      String createdAt,
      String updatedBy,
      String updatedAt,
      String publishedAt,
      String reopenedAt,
      String syncedAt) {
    super(date, statusRaw, createdFrom, title, createdBy, createdAt, updatedBy, updatedAt, publishedAt, reopenedAt, syncedAt);
  }
}
