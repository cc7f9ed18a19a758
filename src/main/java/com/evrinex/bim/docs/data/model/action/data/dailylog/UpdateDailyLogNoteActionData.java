/*
 * Immutable action payload holding the new text content of a note widget in a daily log.
 * Container, log and widget ids are passed through to the generated constructor together with the
 * content.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.util.AppUtils2;

@AutoValue
public abstract class UpdateDailyLogNoteActionData extends BaseUpdateDailyLogWidgetActionData {

  public abstract String content();

  public static UpdateDailyLogNoteActionData create(String containerId, String dailyLogId,
      String widgetId, String content) {
    // The three ids come first in the generated constructor, followed by content, the only
    // property declared in this class.
    return new AutoValue_UpdateDailyLogNoteActionData(containerId, dailyLogId, widgetId, content);
  }

  public static TypeAdapter<UpdateDailyLogNoteActionData> typeAdapter(Gson gson) {
    return new $AutoValue_UpdateDailyLogNoteActionData.GsonTypeAdapter(gson);
  }

  @Override
  public String toJsonString() {
    return AppUtils2.getAutoValueGson().toJson(this);
  }
}
