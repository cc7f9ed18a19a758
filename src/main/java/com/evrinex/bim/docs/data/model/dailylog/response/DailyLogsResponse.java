/*
 * Response model for a daily-log listing. It is a BaseResponse subclass holding pagination
 * metadata, the list of logs and optional included items. create and typeAdapter hand off to
 * AutoValue_DailyLogsResponse, whose adapter omits "meta" and "included" on write when they are
 * null.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.BaseResponse;
import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

public abstract class DailyLogsResponse extends BaseResponse {

  public static DailyLogsResponse create(PaginationMetadata meta,
                                         List<DailyLogEntity> dailyLogs,
                                         List<IncludedItem> includedItems) {
    return new AutoValue_DailyLogsResponse(meta, dailyLogs, includedItems);
  }

  public static TypeAdapter<DailyLogsResponse> typeAdapter(Gson gson) {
    return new AutoValue_DailyLogsResponse.GsonTypeAdapter(gson);
  }

  /**
   * The "data" array holds the logs themselves; it can still be null after parsing if the key is
   * absent.
   */
  @ColumnName("data")
  public abstract List<DailyLogEntity> dailyLogs();

  /**
   * Included items sit beside the logs and are matched by id and type rather than nested inside
   * them.
   */
  @ColumnName("included")
  @Nullable
  public abstract List<IncludedItem> includedItems();

}
