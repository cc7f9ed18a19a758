package com.evrinex.bim.docs.data.model.action.data.dailylog;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.util.AppUtils2;

/**
 * Every property declared here is nullable, so an update can leave any of these fields unset.
 */
@AutoValue
public abstract class UpdateDailyLogLaborItemActionData extends BaseDailyLogLaborItemActionData {

  @Nullable
  public abstract Integer workersCount();

  @Nullable
  public abstract Integer totalHours();

  @Nullable
  public abstract String companyOxygenId();

  /**
   * create always passes null for this property. Only values built another way, such as ones read
   * back through the adapter, can carry a company name.
   */
  @Deprecated
  @Nullable
  public abstract String companyName();

  @Nullable
  public abstract String comment();

  public static UpdateDailyLogLaborItemActionData create(String containerId,
      String dailyLogId, String itemId, String companyOxygenId,
      String name, Integer totalHours, Integer workersCount,
      String comment) {
    // The argument order must match the generated constructor. The ids come first, then
    // companyOxygenId, then null for companyName. After that, name fills a property not declared
    // here, and totalHours comes before workersCount, which is the reverse of the parameter order
    // of create.
    return new AutoValue_UpdateDailyLogLaborItemActionData(containerId, dailyLogId, itemId,
        companyOxygenId, null, name, totalHours, workersCount, comment);
  }

  public static TypeAdapter<UpdateDailyLogLaborItemActionData> typeAdapter(Gson gson) {
    return new $AutoValue_UpdateDailyLogLaborItemActionData.GsonTypeAdapter(gson);
  }

  @Override
  public String toJsonString() {
    return AppUtils2.getAutoValueGson().toJson(this);
  }
}
