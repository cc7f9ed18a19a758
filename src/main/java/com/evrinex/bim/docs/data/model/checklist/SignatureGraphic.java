/*
 * Immutable signature image made of a type string and a content string, both nullable. It can be
 * built through the builder or create, parcelled, read and written as JSON through Gson, and
 * converted to and from database rows through Cursor and ContentValues.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SignatureGraphic implements Parcelable, Comparable<SignatureGraphic> {
    public SignatureGraphic() {
    }

    @Nullable
    public abstract String type();

    @Nullable
    public abstract String content();

    public abstract ContentValues toContentValues();

    public static Builder builder() {
        // Returns the AutoValue-generated builder. Type and content stay null unless they are set.
        return new $$$$AutoValue_SignatureGraphic.Builder();
    }

    public abstract Builder toBuilder();

    public static SignatureGraphic create(String type, String content) {
        return new AutoValue_SignatureGraphic(type, content);
    }

    public static TypeAdapter<SignatureGraphic> typeAdapter(Gson gson) {
        return new $AutoValue_SignatureGraphic.GsonTypeAdapter(gson);
    }

    public static SignatureGraphic create(Cursor cursor) {
        return $$$AutoValue_SignatureGraphic.createFromCursor(cursor);
    }

    @Override
    public int compareTo(@NonNull SignatureGraphic signatureGraphic) {
        return 0;
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public Builder() {
        }

        public abstract Builder setType(String value);

        public abstract Builder setContent(String value);

        public abstract SignatureGraphic build();
    }
}
