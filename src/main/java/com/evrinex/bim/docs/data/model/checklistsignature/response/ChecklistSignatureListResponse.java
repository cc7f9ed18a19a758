package com.evrinex.bim.docs.data.model.checklistsignature.response;

import com.evrinex.bim.docs.data.model.base.BaseResponse;
import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

import app.util.AppUtils2;

/**
 * Model describing the network response for a list of checklist signatures. Contains the pagination
 * meta data and the list of signatures themselves.
 */
public abstract class ChecklistSignatureListResponse extends BaseResponse {
  /**
   * Creates an instance of {@link ChecklistSignatureListResponse} class
   *
   * @param meta Pagination details.
   * @param checklists List of {@link ChecklistSignatureEntity} objects.
   *
   * @return An object of {@link ChecklistSignatureListResponse} class
   */
  public static ChecklistSignatureListResponse create(
      PaginationMetadata meta, List<ChecklistSignatureEntity> checklists) {
    // checklists must not be null, because the constructor throws NullPointerException for it.
    // meta may be null.
    return new AutoValue_ChecklistSignatureListResponse(meta, checklists);
  }

  /**
   * This adapter reads and writes the signature list under the JSON key "data", not "signatures".
   */
  public static TypeAdapter<ChecklistSignatureListResponse> typeAdapter(Gson gson) {
    return new AutoValue_ChecklistSignatureListResponse.GsonTypeAdapter(gson);
  }

  public static ChecklistSignatureListResponse create(String data) {
    return AppUtils2.getAutoValueGson().fromJson(data, ChecklistSignatureListResponse.class);
  }

  /**
   * @return List of {@link ChecklistSignatureEntity} that represents the signatures.
   */
  @ColumnName("data")
  @SerializedName("data")
  public abstract List<ChecklistSignatureEntity> signatures();
}
