/*
 * Gson TypeAdapter that maps IssueSubTypeEntity to and from a JSON object with the camelCase keys
 * id, title, isActive, orderIndex and issueTypeId. Writing always emits all five keys in that
 * order. Reading starts each property at a default, overwrites it for each matching non-null key,
 * skips everything else, and then passes the five values to the AutoValue_IssueSubTypeEntity
 * constructor.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_IssueSubTypeEntity extends $$AutoValue_IssueSubTypeEntity {

  $AutoValue_IssueSubTypeEntity(
      String id,
      String title,
      boolean isActive,
      int orderIndex,
      String issueTypeId) {
    super(id, title, isActive, orderIndex, issueTypeId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IssueSubTypeEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<Boolean> isActiveAdapter;
    private final TypeAdapter<Integer> orderIndexAdapter;
    private final TypeAdapter<String> issueTypeIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      // Boxed Boolean and Integer adapters are used because Gson adapters work on object types;
      // values are autoboxed on write and unboxed on read.
      this.isActiveAdapter = gson.getAdapter(Boolean.class);
      this.orderIndexAdapter = gson.getAdapter(Integer.class);
      this.issueTypeIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, IssueSubTypeEntity object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // A null id, title or issueTypeId is passed to the String adapter as null; whether its key
      // is kept then depends on the JsonWriter's serializeNulls setting.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("isActive");
      isActiveAdapter.write(jsonWriter, object.isActive());
      jsonWriter.name("orderIndex");
      orderIndexAdapter.write(jsonWriter, object.orderIndex());
      jsonWriter.name("issueTypeId");
      issueTypeIdAdapter.write(jsonWriter, object.issueTypeId());
      jsonWriter.endObject();
    }

    @Override
    public IssueSubTypeEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String title = null;
      // Primitive locals start at false and 0, so an absent or JSON-null "isActive" reads as false
      // and "orderIndex" as 0, while absent strings stay null.
      boolean isActive = false;
      int orderIndex = 0;
      String issueTypeId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls before the switch also keeps the Boolean and Integer reads from returning
        // null, which would throw NullPointerException on unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "isActive": {
            isActive = isActiveAdapter.read(jsonReader);
            break;
          }
          case "orderIndex": {
            // The Integer adapter reads the token as an int, so a fractional value such as 1.5
            // fails with an exception rather than being truncated.
            orderIndex = orderIndexAdapter.read(jsonReader);
            break;
          }
          case "issueTypeId": {
            issueTypeId = issueTypeIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For {"id":"a","orderIndex":3,"extra":{}} this passes id "a", title null, isActive false,
      // orderIndex 3 and issueTypeId null; "extra" was skipped.
      return new AutoValue_IssueSubTypeEntity(id, title, isActive, orderIndex, issueTypeId);
    }
  }
}
