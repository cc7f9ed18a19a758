/*
 * A single name/value pair from a version's custom-attributes JSON array. CurrentVersion scans a
 * list of these for the names "Number" and "Title". JSON maps through the "name" and "value" keys
 * with the generated Gson adapter.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CurrentVersionCustomAttribute implements Parcelable {

    public static CurrentVersionCustomAttribute create(String name, String value) {
        return new AutoValue_CurrentVersionCustomAttribute(name, value);
    }

    public static TypeAdapter<CurrentVersionCustomAttribute> typeAdapter(Gson gson) {
        return new $AutoValue_CurrentVersionCustomAttribute.GsonTypeAdapter(gson);
    }

    @com.google.gson.annotations.SerializedName("name")
    public abstract String name();

    @com.google.gson.annotations.SerializedName("value")
    public abstract String value();
}
