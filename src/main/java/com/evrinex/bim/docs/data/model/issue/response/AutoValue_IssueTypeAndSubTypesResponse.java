/*
 * Reads and writes one issue type with its nested subtypes as a JSON object with six keys. The
 * outer class passes the six values to its superclass. The nested GsonTypeAdapter gets one
 * delegate per field from Gson once and uses them on each call. read collects the fields into
 * locals in whatever order they arrive and builds the value at the end of the object. write emits
 * all six keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_IssueTypeAndSubTypesResponse extends $AutoValue_IssueTypeAndSubTypesResponse {

  AutoValue_IssueTypeAndSubTypesResponse(
      final String id,
      final String containerId,
      final String title,
      final boolean isActive,
      final int orderIndex,
      final List<IssueSubTypeEntity> issueSubTypesList) {
    super(id, containerId, title, isActive, orderIndex, issueSubTypesList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IssueTypeAndSubTypesResponse> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<Boolean> isActiveAdapter;
    private final TypeAdapter<Integer> orderIndexAdapter;
    private final TypeAdapter<List<IssueSubTypeEntity>> issueSubTypesListAdapter;

    /**
     * Each field gets its own delegate, even the three String fields, so every read or write goes
     * through the matching adapter.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.isActiveAdapter = gson.getAdapter(Boolean.class);
      this.orderIndexAdapter = gson.getAdapter(Integer.class);
      this.issueSubTypesListAdapter = gson.getAdapter(new TypeToken<List<IssueSubTypeEntity>>() {
      });
    }

    @Override
    public IssueTypeAndSubTypesResponse read(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      String containerId = null;
      String title = null;
      // isActive and orderIndex are primitives, so a key that is absent or null leaves them false
      // and 0. For example, {"id":"t1","orderIndex":null} reads as isActive false and orderIndex
      // 0, with containerId, title and the subtypes list null.
      boolean isActive = false;
      int orderIndex = 0;
      List<IssueSubTypeEntity> issueSubTypesList = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Skipping nulls here also keeps the Boolean and Integer delegates from returning null,
        // which would throw when unboxed into isActive or orderIndex.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(reader);
            continue;
          }
          case "containerId": {
            containerId = this.containerIdAdapter.read(reader);
            continue;
          }
          case "title": {
            title = this.titleAdapter.read(reader);
            continue;
          }
          case "isActive": {
            isActive = this.isActiveAdapter.read(reader);
            continue;
          }
          case "orderIndex": {
            orderIndex = this.orderIndexAdapter.read(reader);
            continue;
          }
          // The JSON key "subtypes" fills issueSubTypesList; it is the one key that differs from
          // its property name.
          case "subtypes": {
            issueSubTypesList = this.issueSubTypesListAdapter.read(reader);
            continue;
          }
          // Unknown keys are consumed whole so that the loop stays aligned on names.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_IssueTypeAndSubTypesResponse(
          id,
          containerId,
          title,
          isActive,
          orderIndex,
          issueSubTypesList);
    }

    @Override
    public void write(JsonWriter writer, IssueTypeAndSubTypesResponse object) throws IOException {
      // Every key is written each time, and null strings or a null list are passed to their
      // delegates rather than left out.
      writer.beginObject();
      writer.name("id");
      this.idAdapter.write(writer, object.id());
      writer.name("containerId");
      this.containerIdAdapter.write(writer, object.containerId());
      writer.name("title");
      this.titleAdapter.write(writer, object.title());
      writer.name("isActive");
      // isActive() and orderIndex() are boxed to Boolean and Integer for their delegates.
      this.isActiveAdapter.write(writer, object.isActive());
      writer.name("orderIndex");
      this.orderIndexAdapter.write(writer, object.orderIndex());
      writer.name("subtypes");
      this.issueSubTypesListAdapter.write(writer, object.issueSubTypesList());
      writer.endObject();
    }
  }
}
