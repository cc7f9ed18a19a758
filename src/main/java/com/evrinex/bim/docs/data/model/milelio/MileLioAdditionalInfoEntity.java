/*
 * Describes one row of the "checklist_recent_template" table, pairing a template id with a
 * container id and the time the template was last selected. The @ColumnName annotations map the
 * accessors to columns, which lets the generated createFromCursor fill an instance from a Cursor
 * row.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class MileLioAdditionalInfoEntity implements DbEntity {

    @ColumnName("template_id")
    public abstract String id();

    @ColumnName("container_id")
    public abstract String containerId();

    @ColumnName("last_selected_time")
    public abstract Long lastSelectedTime();

    @Override
    public String tableName() {
        return "checklist_recent_template";
    }

    public static MileLioAdditionalInfoEntity create(String id, Long lastSelectedTime, String containerId) {
        return new AutoValue_MileLioAdditionalInfoEntity(id, lastSelectedTime, containerId);
    }

    /**
     * The cursor must be positioned on a row that contains the three annotated columns.
     */
    public static MileLioAdditionalInfoEntity create(Cursor c) {
        return $AutoValue_MileLioAdditionalInfoEntity.createFromCursor(c);
    }

    public static TypeAdapter<MileLioEntity> typeAdapter(final Gson gson) {
        return new AutoValue_MileLioEntity.GsonTypeAdapter(gson);
    }
}
