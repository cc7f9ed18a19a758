package com.evrinex.bim.docs.data.model.action.data.dailylog;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.util.AppUtils;

/** Action data for creating a Labor Item on the DailyLog. */
public abstract class CreateDailyLogLaborItemActionData extends BaseDailyLogLaborItemActionData {

  /** Creates a new instance; the company name is left unset. */
  public static CreateDailyLogLaborItemActionData create(
      String containerId, String dailyLogId, String widgetId, String itemId,
      @Nullable String companyOxygenId, int index) {
    // This factory always sets companyName to null. The company is given only by companyOxygenId,
    // which may itself be null.
    return new AutoValue_CreateDailyLogLaborItemActionData(containerId, dailyLogId,
        widgetId, itemId, null, companyOxygenId, index);
  }

  @Deprecated
  @Nullable
  public abstract String companyName();

  @Nullable
  public abstract String companyOxygenId();

  /**
   * A primitive int, so unlike the company fields it can never be null.
   */
  public abstract int index();

  /** Returns a type adapter for this class. */
  public static TypeAdapter<CreateDailyLogLaborItemActionData> typeAdapter(Gson gson) {
    return new AutoValue_CreateDailyLogLaborItemActionData.GsonTypeAdapter(gson);
  }

  @Override
  public String toJsonString() {
    return AppUtils.getAutoValueGson().toJson(this);
  }
}
