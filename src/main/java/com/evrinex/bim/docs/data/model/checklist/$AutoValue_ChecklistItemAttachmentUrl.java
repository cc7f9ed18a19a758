/*
 * Pairs a url string with an ossUrn string and maps them to and from a JSON object with the keys
 * "url" and "ossUrn" through Gson. The nested GsonTypeAdapter reads both keys and skips null
 * values and unknown keys. When writing, it emits url only when it is set, but emits ossUrn every
 * time.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_ChecklistItemAttachmentUrl extends $$AutoValue_ChecklistItemAttachmentUrl {

  $AutoValue_ChecklistItemAttachmentUrl(
      final String url,
      final String ossUrn) {
    super(
            url,
        ossUrn);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistItemAttachmentUrl> {
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<String> ossUrnAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.urlAdapter = gson.getAdapter(String.class);
      this.ossUrnAdapter = gson.getAdapter(String.class);
    }

    /**
     * An absent or null key leaves its property null, and extra keys are skipped. For example,
     * {"url":"x","size":3} yields url "x" and ossUrn null.
     */
    @Override
    public ChecklistItemAttachmentUrl read(final com.google.gson.stream.JsonReader jsonReader)
        throws IOException {
      jsonReader.beginObject();
      String url = null;
      String ossUrn = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "url": {
            url = this.urlAdapter.read(jsonReader);
            break;
          }
          case "ossUrn": {
            ossUrn = this.ossUrnAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistItemAttachmentUrl(url, ossUrn);
    }

    @Override
    public void write(final com.google.gson.stream.JsonWriter jsonWriter,
        final ChecklistItemAttachmentUrl object) throws IOException {
      jsonWriter.beginObject();
      if (object.url() != null) {
        jsonWriter.name("url");
        this.urlAdapter.write(jsonWriter, object.url());
      }
      // ossUrn has no null check, so its key is written and its value is passed to the delegate
      // even when null.
      jsonWriter.name("ossUrn");
      this.ossUrnAdapter.write(jsonWriter, object.ossUrn());
      jsonWriter.endObject();
    }
  }
}
