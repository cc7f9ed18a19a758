/*
 * Declares a paginated response whose payload is a list of checklist archive id entities,
 * extending BaseResponse. It also exposes static factories for building an instance and for
 * obtaining its Gson adapter.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.base.BaseResponse;
import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.checklist.ChecklistArchiveIdEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

public abstract class ChecklistArchiveIdListResponse extends BaseResponse {

  /**
   * The column name data matches the JSON key that holds this list in the other responses in this
   * package.
   */
  @ColumnName("data")
  public abstract List<ChecklistArchiveIdEntity> checklistArchiveIdList();

  //region Create & TypeAdapterFactory methods

  public static ChecklistArchiveIdListResponse create(PaginationMetadata meta,
                                                      List<ChecklistArchiveIdEntity> checklistArchiveIdList) {
    // meta is passed first, then the list, in the order the constructor expects.
    return new AutoValue_ChecklistArchiveIdListResponse(meta, checklistArchiveIdList);
  }

  /**
   * Hook for registering this abstract type with Gson; it returns the adapter nested in the
   * concrete class.
   */
  public static TypeAdapter<ChecklistArchiveIdListResponse> typeAdapter(Gson gson) {
    return new AutoValue_ChecklistArchiveIdListResponse.GsonTypeAdapter(gson);
  }

  //endregion
}
