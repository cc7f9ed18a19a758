/*
 * AutoValue error entry with a status, a title and a numeric code. Gson reads it through the
 * generated adapter, and @ColumnName binds each property to the column name given.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

@AutoValue
public abstract class SignatureError implements Parcelable {

    @ColumnName("status")
    public abstract String status();

    @ColumnName("title")
    public abstract String title();

    @ColumnName("code")
    public abstract Integer code();

    public static TypeAdapter<SignatureError> typeAdapter(Gson gson) {
        return new $AutoValue_SignatureError.GsonTypeAdapter(gson);
    }
}
