/*
 * Wraps a DataTypeId as its data() value. create builds both levels from one Type and id, and
 * typeAdapter supplies Gson reading and writing.
 */
package com.evrinex.bim.docs.data.model.base;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DataTypeIdContainer implements Parcelable {
    public abstract DataTypeId data();

    public static DataTypeIdContainer create(DataTypeId.Type type, String id) {
        return new AutoValue_DataTypeIdContainer(DataTypeId.create(type, id));
    }

    public static TypeAdapter<DataTypeIdContainer> typeAdapter(Gson gson) {
        return new $AutoValue_DataTypeIdContainer.GsonTypeAdapter(gson);
    }
}
