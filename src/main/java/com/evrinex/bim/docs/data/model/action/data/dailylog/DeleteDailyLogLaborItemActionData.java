package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.util.AppUtils;

/** Action data for deleting a Labor Item on the DailyLog. */
public abstract class DeleteDailyLogLaborItemActionData
    extends BaseDailyLogLaborItemActionData {

  /** Creates a new instance. */
  public static DeleteDailyLogLaborItemActionData create(String containerId,
                                                         String dailyLogId, String widgetId, String itemId) {
    // A delete needs only the ids and carries no item fields, so its parcel is four strings.
    return new AutoValue_DeleteDailyLogLaborItemActionData(containerId, dailyLogId,
        widgetId, itemId);
  }

  /** Returns a type adapter for this class. */
  public static TypeAdapter<DeleteDailyLogLaborItemActionData> typeAdapter(Gson gson) {
    return new AutoValue_DeleteDailyLogLaborItemActionData.GsonTypeAdapter(gson);
  }

  @Override
  public String toJsonString() {
    // Uses the same shared AutoValue Gson as the other daily log actions.
    return AppUtils.getAutoValueGson().toJson(this);
  }
}
