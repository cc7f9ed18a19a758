/*
 * Tag values for a new markup, a starting revision and a user name; the class declares Parcelable
 * for use with Android parcels.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class CreateMarkupRequestAttributesTags implements Parcelable {

    /**
     * The JSON and column name is starting_revision, not the Java name.
     */
    @ColumnName("starting_revision")
    @SerializedName("starting_revision")
    public abstract String startingRevision();

    public abstract String userName();

    public static CreateMarkupRequestAttributesTags create(
            String startingRevision,
            String userName) {
        return new AutoValue_CreateMarkupRequestAttributesTags(startingRevision, userName);
    }

    public static TypeAdapter<CreateMarkupRequestAttributesTags> typeAdapter(Gson gson) {
        // Unlike the sibling classes, the adapter is reached through the $-prefixed parent class
        // by its full name.
        return new com.evrinex.bim.docs.data.model.markup.create.$AutoValue_CreateMarkupRequestAttributesTags.GsonTypeAdapter(gson);
    }
}
