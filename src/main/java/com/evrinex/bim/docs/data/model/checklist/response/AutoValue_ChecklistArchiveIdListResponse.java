/*
 * Concrete ChecklistArchiveIdListResponse plus a Gson adapter for a page of archive-id entries. In
 * JSON, pagination sits under "meta" and the entries sit under "data", which maps to
 * checklistArchiveIdList. The constructor forwards both values to the superclass. GsonTypeAdapter
 * reads the keys in any order and builds one instance after the object closes.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.checklist.ChecklistArchiveIdEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ChecklistArchiveIdListResponse extends $AutoValue_ChecklistArchiveIdListResponse {
  AutoValue_ChecklistArchiveIdListResponse(
      PaginationMetadata meta,
      List<ChecklistArchiveIdEntity> checklistArchiveIdList) {
    super(meta, checklistArchiveIdList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistArchiveIdListResponse> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<List<ChecklistArchiveIdEntity>> checklistArchiveIdListAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      // The list adapter needs a TypeToken so the element type survives erasure. meta uses a plain
      // class lookup.
      this.checklistArchiveIdListAdapter = gson.getAdapter(new TypeToken<List<ChecklistArchiveIdEntity>>() {});
    }

    @Override
    public ChecklistArchiveIdListResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata meta = null;
      List<ChecklistArchiveIdEntity> checklistArchiveIdList = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the key is examined, so {"meta": null} leaves meta null,
        // just as an absent key does.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "meta": {
            meta = this.metaAdapter.read(jsonReader);
            break;
          }
          // The JSON key "data" fills the field named checklistArchiveIdList. In this adapter,
          // only this case links the two names.
          case "data": {
            checklistArchiveIdList = this.checklistArchiveIdListAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Values are collected first and the instance is built only after endObject. A truncated
      // object therefore throws before any response is created.
      return new AutoValue_ChecklistArchiveIdListResponse(meta, checklistArchiveIdList);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistArchiveIdListResponse object) throws IOException {
      jsonWriter.beginObject();
      if (object.meta() != null) {
        jsonWriter.name("meta");
        this.metaAdapter.write(jsonWriter, object.meta());
      }
      // "data" is written without a null check, unlike meta. What appears for a null list is left
      // to the list adapter.
      jsonWriter.name("data");
      this.checklistArchiveIdListAdapter.write(jsonWriter, object.checklistArchiveIdList());
      jsonWriter.endObject();
    }
  }

}
