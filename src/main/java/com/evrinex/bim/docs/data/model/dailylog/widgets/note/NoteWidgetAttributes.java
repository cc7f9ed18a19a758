package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Attributes of a note widget: its position, its title and the note text. They are stored in the
 * "daily_log_note" table (idx, title, content) and sent as "index", "title" and "content".
 */
public abstract class NoteWidgetAttributes extends BaseWidgetAttributes {

    @Nullable
    public abstract String content();

    public static Builder builder() {
        return new AutoValue_NoteWidgetAttributes.Builder();
    }

    public static NoteWidgetAttributes create(int index, String title, String content) {
        return new AutoValue_NoteWidgetAttributes(index, title, content);
    }

    public static TypeAdapter<NoteWidgetAttributes> typeAdapter(Gson gson) {
        return new AutoValue_NoteWidgetAttributes.GsonTypeAdapter(gson);
    }

    /**
     * Reads the attributes from the row the cursor is on.
     */
    public static NoteWidgetAttributes create(Cursor cursor) {
        return AutoValue_NoteWidgetAttributes.createFromCursor(cursor);
    }

    public abstract Builder toBuilder();

    public static abstract class Builder {

        public abstract Builder setIndex(int index);

        public abstract Builder setTitle(String title);

        public abstract Builder setContent(String content);

        public abstract NoteWidgetAttributes build();
    }
}
