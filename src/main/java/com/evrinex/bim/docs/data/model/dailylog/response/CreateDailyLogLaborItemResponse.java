/*
 * Response model for creating a labor item. It is a BaseResponse subclass holding pagination
 * metadata and a single LaborWidgetItemEntity. The create factory builds
 * AutoValue_CreateDailyLogLaborItemResponse, and typeAdapter returns its nested Gson adapter.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.base.BaseResponse;
import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class CreateDailyLogLaborItemResponse extends BaseResponse {

    public static CreateDailyLogLaborItemResponse create(PaginationMetadata metadata,
        LaborWidgetItemEntity itemEntity) {
        // metadata is passed first, followed by the item entity, in the generated constructor's
        // order.
        return new AutoValue_CreateDailyLogLaborItemResponse(metadata, itemEntity);
    }

    public static TypeAdapter<CreateDailyLogLaborItemResponse> typeAdapter(Gson gson) {
        return new AutoValue_CreateDailyLogLaborItemResponse.GsonTypeAdapter(gson);
    }

    /**
     * It is named "data" via ColumnName, like DailyLogsResponse, whose shown adapter reads its
     * payload from the "data" key.
     */
    @ColumnName("data")
    public abstract LaborWidgetItemEntity itemEntity();

}
