/*
 * Concrete section class plus a Gson adapter that converts between the section and a JSON object
 * with one key, "totalSignatures". The Integer adapter is fetched once in the adapter's
 * constructor. A read walks every key, keeps only that one, and then builds the section.
 */
package com.evrinex.bim.docs.data.model.checklistsignaturetemplate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChecklistSignatureTemplateSection extends $AutoValue_ChecklistSignatureTemplateSection {

  AutoValue_ChecklistSignatureTemplateSection(
      Integer totalSignatures) {
    super(totalSignatures);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSignatureTemplateSection> {
    private final TypeAdapter<Integer> totalSignaturesAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.totalSignaturesAdapter = gson.getAdapter(Integer.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, ChecklistSignatureTemplateSection object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("totalSignatures");
      // Always written, because the section cannot hold a null count.
      totalSignaturesAdapter.write(jsonWriter, object.totalSignatures());
      jsonWriter.endObject();
    }
    @Override
    public ChecklistSignatureTemplateSection read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Integer totalSignatures = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped, which leaves the count null as though the key were missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "totalSignatures": {
            totalSignatures = totalSignaturesAdapter.read(jsonReader);
            break;
          }
          default: {
            // Other keys are consumed and ignored.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A missing or null "totalSignatures" reaches the constructor as null and throws
      // NullPointerException("Null totalSignatures").
      return new AutoValue_ChecklistSignatureTemplateSection(
          totalSignatures);
    }
  }

}
