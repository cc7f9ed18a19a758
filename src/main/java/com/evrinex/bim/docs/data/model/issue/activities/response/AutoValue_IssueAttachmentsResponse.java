/*
 * Builds IssueAttachmentsResponse objects and supplies their Gson adapter, which reads and writes
 * a JSON object whose key "data" holds the attachment list. Each element is converted by whatever
 * adapter the given Gson returns for List<IssueAttachment>.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_IssueAttachmentsResponse extends $AutoValue_IssueAttachmentsResponse {

  AutoValue_IssueAttachmentsResponse(List<IssueAttachment> attachments) {
    super(attachments);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IssueAttachmentsResponse> {

    private final TypeAdapter<List<IssueAttachment>> attachmentsAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the generic element type, which a plain class
      // literal would lose to erasure.
      this.attachmentsAdapter = gson.getAdapter(new TypeToken<List<IssueAttachment>>() {
      });
    }

    @Override
    public IssueAttachmentsResponse read(JsonReader reader) throws IOException {
      reader.beginObject();
      List<IssueAttachment> attachments = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null for any key is skipped, so {"data": null} leaves attachments null and the
        // constructor then throws NullPointerException.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            attachments = this.attachmentsAdapter.read(reader);
            continue;
          }
          // Unknown keys are skipped, and if "data" appears twice, the later value wins.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_IssueAttachmentsResponse(attachments);
    }

    @Override
    public void write(JsonWriter writer, IssueAttachmentsResponse object) throws IOException {
      writer.beginObject();
      writer.name("data");
      this.attachmentsAdapter.write(writer, object.attachments());
      writer.endObject();
    }

  }

}
