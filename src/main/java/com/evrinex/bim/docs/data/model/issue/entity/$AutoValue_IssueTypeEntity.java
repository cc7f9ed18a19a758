/*
 * Gson TypeAdapter that maps IssueTypeEntity to and from a JSON object with the camelCase keys id,
 * title, isActive, orderIndex, issueCategory and containerId. Writing always emits all six keys in
 * that order, issueCategory included even when it is null. Reading sets each property from its key
 * when the value is not JSON null, leaves defaults otherwise, ignores unknown keys, and hands the
 * six values to the AutoValue_IssueTypeEntity constructor.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_IssueTypeEntity extends $$AutoValue_IssueTypeEntity {

  $AutoValue_IssueTypeEntity(
      String id,
      String title,
      boolean isActive,
      int orderIndex,
      @Nullable String issueCategory,
      String containerId) {
    super(id, title, isActive, orderIndex, issueCategory, containerId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IssueTypeEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<Boolean> isActiveAdapter;
    private final TypeAdapter<Integer> orderIndexAdapter;
    private final TypeAdapter<String> issueCategoryAdapter;
    private final TypeAdapter<String> containerIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      // Boolean and Integer adapters are boxed types; write autoboxes isActive and orderIndex, and
      // read unboxes the results.
      this.isActiveAdapter = gson.getAdapter(Boolean.class);
      this.orderIndexAdapter = gson.getAdapter(Integer.class);
      this.issueCategoryAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, IssueTypeEntity object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("isActive");
      isActiveAdapter.write(jsonWriter, object.isActive());
      jsonWriter.name("orderIndex");
      orderIndexAdapter.write(jsonWriter, object.orderIndex());
      jsonWriter.name("issueCategory");
      // issueCategory may be null; the String adapter then writes a JSON null, and whether the
      // "issueCategory" key survives depends on the JsonWriter's serializeNulls setting.
      issueCategoryAdapter.write(jsonWriter, object.issueCategory());
      jsonWriter.name("containerId");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.endObject();
    }

    @Override
    public IssueTypeEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String title = null;
      // An absent or null "isActive" gives false and an absent or null "orderIndex" gives 0, so
      // these two can't tell a missing key from a real false or 0.
      boolean isActive = false;
      int orderIndex = 0;
      String issueCategory = null;
      String containerId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // This early skip is also what prevents a null Boolean or Integer from reaching unboxing
        // in the cases below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys are matched exactly and case-sensitively; a duplicate key keeps the last value
        // read.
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
            // A value such as 2.5 or one outside the int range makes the Integer adapter throw
            // instead of rounding.
            orderIndex = orderIndexAdapter.read(jsonReader);
            break;
          }
          case "issueCategory": {
            // A null issueCategory is never read into here, since nulls were skipped above, so it
            // stays null as the @Nullable parameter permits.
            issueCategory = issueCategoryAdapter.read(jsonReader);
            break;
          }
          case "containerId": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For {"id":"t1","isActive":true,"issueCategory":null} this passes id "t1", title null,
      // isActive true, orderIndex 0, issueCategory null and containerId null.
      return new AutoValue_IssueTypeEntity(id, title, isActive, orderIndex, issueCategory, containerId);
    }
  }
}
