/*
 * Adds the Gson mapping for template items on top of the builder-capable base class; the
 * Parcelable class extends this one. The adapter always writes index and writes displayIndex and
 * requiredBy only when they are present. On read it accepts the three keys in any order and
 * ignores all others.
 */
package com.evrinex.bim.docs.data.model.checklistsignaturetemplate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistSignatureTemplateItem extends $$AutoValue_ChecklistSignatureTemplateItem {

  $AutoValue_ChecklistSignatureTemplateItem(
      Integer index,
      Integer displayIndex,
      String requiredBy) {
    super(index, displayIndex, requiredBy);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSignatureTemplateItem> {
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<Integer> displayIndexAdapter;
    private final TypeAdapter<String> requiredByAdapter;
    public GsonTypeAdapter(Gson gson) {
      // Index and display index each keep their own adapter field, even though both get the
      // Integer adapter. Each is fetched once per adapter instance.
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.displayIndexAdapter = gson.getAdapter(Integer.class);
      this.requiredByAdapter = gson.getAdapter(String.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, ChecklistSignatureTemplateItem object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("index");
      // Written unconditionally, because the constructor guarantees index is never null.
      indexAdapter.write(jsonWriter, object.index());
      if (object.displayIndex() != null) {
        jsonWriter.name("displayIndex");
        displayIndexAdapter.write(jsonWriter, object.displayIndex());
      }
      if (object.requiredBy() != null) {
        jsonWriter.name("requiredBy");
        requiredByAdapter.write(jsonWriter, object.requiredBy());
      }
      jsonWriter.endObject();
    }
    @Override
    public ChecklistSignatureTemplateItem read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Integer index = null;
      Integer displayIndex = null;
      String requiredBy = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped, so it leaves the field null just like a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "index": {
            index = indexAdapter.read(jsonReader);
            break;
          }
          case "displayIndex": {
            displayIndex = displayIndexAdapter.read(jsonReader);
            break;
          }
          case "requiredBy": {
            requiredBy = requiredByAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are consumed so the reader stays on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // An object without a non-null "index" reaches the constructor with null and fails with
      // NullPointerException("Null index").
      return new AutoValue_ChecklistSignatureTemplateItem(
          index,
          displayIndex,
          requiredBy);
    }
  }

}
