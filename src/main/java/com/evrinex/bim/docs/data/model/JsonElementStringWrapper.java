package com.evrinex.bim.docs.data.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Data model that represents a JsonElement value, it's used to store in db as a simple String value
 */
public abstract class JsonElementStringWrapper implements Parcelable {

    /**
     * @return The {@link Builder} factory.
     */
    public static Builder builder() {
        return new $$$$AutoValue_JsonElementStringWrapper.Builder();
    }

    /**
     * @return the JSON type adapter for a {@link JsonElementStringWrapper} object
     */
    public static TypeAdapter<JsonElementStringWrapper> typeAdapter(Gson gson) {
        return new GsonTypeAdapter(gson);
    }

    public abstract ContentValues toContentValues();

    public static JsonElementStringWrapper create(String value) {
        return new AutoValue_JsonElementStringWrapper(value);
    }

    /**
     * The cursor must expose a "value" column; SQL NULL becomes a null value.
     */
    public static JsonElementStringWrapper create(Cursor cursor) {
        return AutoValue_JsonElementStringWrapper.createFromCursor(cursor);
    }

    /**
     * The value as a String
     *
     * @return the string value
     */
    @Nullable
    public abstract String value();

    public static abstract class Builder {

        public abstract Builder setValue(String value);

        /**
         * @return The Entity
         */
        public abstract JsonElementStringWrapper build();
    }

    /**
     * JSON Type Adapter for a {@link JsonElementStringWrapper} object.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<JsonElementStringWrapper> {
        private final TypeAdapter<JsonElement> mJsonElementAdapter;

        public GsonTypeAdapter(Gson gson) {
            mJsonElementAdapter = gson.getAdapter(JsonElement.class);
        }

        /**
         * Any JSON value is accepted, whether object, array, string or number, and is stored as a
         * single string.
         */
        @Override
        public JsonElementStringWrapper read(JsonReader in) throws IOException {
            // convert to json element
            final JsonElement jElement = mJsonElementAdapter.read(in);
            // keep the element's string value, otherwise its JSON text
            return JsonElementStringWrapper.create(jElement.isJsonPrimitive() ? jElement.getAsString() : jElement.toString());
        }

        /**
         * The stored string is parsed back into the JSON it was read from. A null value is written
         * as JSON null, and text that is not JSON is written as a string.
         */
        @Override
        public void write(JsonWriter out, JsonElementStringWrapper obj) throws IOException {
            // create element from the stored string
            final String value = obj.value();
            JsonElement element;
            if (value == null) {
                element = JsonNull.INSTANCE;
            } else {
                try {
                    final JsonParser jsonPrimitive = new JsonParser();
                    element = jsonPrimitive.parse(value);
                } catch (JsonParseException e) {
                    element = new JsonPrimitive(value);
                }
            }
            mJsonElementAdapter.write(out, element);
        }
    }

}
