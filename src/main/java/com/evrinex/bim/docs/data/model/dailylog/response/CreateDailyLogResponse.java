/*
 * Response model for creating a daily log. It carries pagination metadata, the created log as one
 * DailyLogEntity, and an optional list of included items. Construction and Gson conversion are
 * handed to AutoValue_CreateDailyLogResponse.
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

public abstract class CreateDailyLogResponse extends BaseResponse {

  public static CreateDailyLogResponse create(PaginationMetadata meta,
                                              DailyLogEntity dailyLog,
                                              List<IncludedItem> includedItems) {
    return new AutoValue_CreateDailyLogResponse(meta, dailyLog, includedItems);
  }

  public static TypeAdapter<CreateDailyLogResponse> typeAdapter(Gson gson) {
    return new AutoValue_CreateDailyLogResponse.GsonTypeAdapter(gson);
  }

  /**
   * Holds a single DailyLogEntity, unlike DailyLogsResponse, where the same "data" name holds a
   * list.
   */
  @ColumnName("data")
  public abstract DailyLogEntity dailyLogs();

  /**
   * Nullable because a response may carry no included items.
   */
  @ColumnName("included")
  @Nullable
  public abstract List<IncludedItem> includedItems();

}
