/*
 * Response wrapper for daily-log notes that holds one NoteWidgetEntity as data. create and
 * typeAdapter hand off to AutoValue_DailyLogNoteResponse, whose adapter maps the JSON "data" key.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Response for daily logs/notes
 */
public abstract class DailyLogNoteResponse {

    public static DailyLogNoteResponse create(NoteWidgetEntity data) {
        return new AutoValue_DailyLogNoteResponse(data);
    }

    public static TypeAdapter<DailyLogNoteResponse> typeAdapter(Gson gson) {
        return new AutoValue_DailyLogNoteResponse.GsonTypeAdapter(gson);
    }

    /**
     * It may be null after parsing if "data" is missing or null.
     */
    public abstract NoteWidgetEntity data();
}
