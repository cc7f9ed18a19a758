/*
 * Adds Gson reading and writing for the edit-section request, whose only field is a data object of
 * type EditSectionRequestData.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Payload for editing a checklist section.
 */
abstract class $AutoValue_EditSectionRequest extends $$AutoValue_EditSectionRequest {

  $AutoValue_EditSectionRequest(
      final EditSectionRequestData data) {
    super(data);
  }

  /**
   * Converts between JSON shaped as {"data": {...}} and EditSectionRequest, delegating the inner
   * object to the adapter Gson holds for EditSectionRequestData.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionRequest> {
    private final TypeAdapter<EditSectionRequestData> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(EditSectionRequestData.class);
    }

    @Override
    public EditSectionRequest read(JsonReader _in) throws IOException {
      // Initialize and define variables based on the type of Json
      EditSectionRequestData data = null;

      _in.beginObject();
      while (_in.hasNext()) {
        String _name = _in.nextName();
        // A null value is skipped, leaving data null as if the key were absent; other keys are
        // skipped too, and a repeated data key keeps its last value.
        if (_in.peek() == JsonToken.NULL) {
          _in.skipValue();
          continue;
        }
        switch (_name) {
          case "data":
            data = dataAdapter.read(_in);
            break;
          default:
            _in.skipValue();
        }
      }
      _in.endObject();

      // Create a AutoObject based on data and return
      return new AutoValue_EditSectionRequest(data);
    }

    @Override
    public void write(JsonWriter _out, EditSectionRequest object)
        throws IOException {
      _out.beginObject();
      // The data key is written for every object, with its value left to the delegate adapter.
      _out.name("data");
      dataAdapter.write(_out, object.data());
      _out.endObject();
    }
  }

}
