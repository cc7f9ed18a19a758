/*
 * Request body for updating a daily-log note, wrapping one NoteWidgetEntity as its data member.
 * create builds an instance, and typeAdapter supplies the Gson adapter used to serialize it.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UpdateDailyLogNoteRequestBody implements Parcelable {

    public abstract NoteWidgetEntity data();

    public static UpdateDailyLogNoteRequestBody create(final NoteWidgetEntity data) {
        return new AutoValue_UpdateDailyLogNoteRequestBody(data);
    }

    public static TypeAdapter<UpdateDailyLogNoteRequestBody> typeAdapter(final Gson gson) {
        return new $AutoValue_UpdateDailyLogNoteRequestBody.GsonTypeAdapter(gson);
    }
}
