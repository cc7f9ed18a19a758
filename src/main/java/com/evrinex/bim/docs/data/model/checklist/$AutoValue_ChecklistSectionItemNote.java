/*
 * Converts ChecklistSectionItemNote to and from a JSON object with one key, "content". A null or
 * missing content reads as null, unknown keys are skipped, and a null content is left out when
 * writing.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_ChecklistSectionItemNote extends $$AutoValue_ChecklistSectionItemNote {

  $AutoValue_ChecklistSectionItemNote(
      String content) {
    super(content);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSectionItemNote> {
    private final TypeAdapter<String> contentAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.contentAdapter = gson.getAdapter(String.class);
    }
    @SuppressWarnings("unchecked")
    @Override
    public ChecklistSectionItemNote read(JsonReader in) throws IOException {
      in.beginObject();
      String content = null;
      while (in.hasNext()) {
        String name = in.nextName();
        // An explicit JSON null for any key is consumed and ignored, so {"content": null} leaves
        // content null.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (name) {
          case "content":
          {
            content = contentAdapter.read(in);
            continue;
          }
          default:
          {
            // Any other key has its value consumed and discarded, so unknown fields do not stop
            // parsing.
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValue_ChecklistSectionItemNote(
          content);
    }
    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, ChecklistSectionItemNote object) throws IOException {
      out.beginObject();
      // When content is null, the result is an empty object {}, which read turns back into a note
      // with null content.
      if (object.content() != null) {
        out.name("content");
        contentAdapter.write(out, object.content());
      }
      out.endObject();
    }
  }

}
