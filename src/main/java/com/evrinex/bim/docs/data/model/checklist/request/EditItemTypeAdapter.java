/*
 * Gson adapter that treats section item attributes as nothing more than their JsonObject. Reading
 * parses an object and wraps it. Writing turns on null serialization for the length of the write
 * and then restores the writer's previous setting, so members holding JSON null, such as a note
 * cleared with setNote(null), are written as null instead of dropped.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter that reads and writes the item attributes as a raw JSON object,
 * keeping null values when writing.
 */
public class EditItemTypeAdapter extends TypeAdapter<EditSectionItemRequestAttributes> {

    private final TypeAdapter<JsonObject> jsonAdapter;

    public EditItemTypeAdapter(final Gson gson) {
        jsonAdapter = gson.getAdapter(JsonObject.class);
    }

    @Override
    public EditSectionItemRequestAttributes read(final JsonReader reader) throws IOException {
        final JsonObject json = jsonAdapter.read(reader);
        return new AutoValue_EditSectionItemRequestAttributes(json);
    }

    @Override
    public void write(final JsonWriter writer, final EditSectionItemRequestAttributes editSectionItemRequest)
            throws IOException {
        final boolean oldSerializeNulls = writer.getSerializeNulls();
        writer.setSerializeNulls(true);
        jsonAdapter.write(writer, editSectionItemRequest.json());
        writer.setSerializeNulls(oldSerializeNulls);
    }
}
