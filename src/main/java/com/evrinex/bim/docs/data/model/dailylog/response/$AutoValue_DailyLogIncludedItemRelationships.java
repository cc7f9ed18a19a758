/*
 * Gson adapter for included-item relationships, nested in an intermediate class that only forwards
 * items to the value holder. Writing emits an object with an "items" member only when the list is
 * non-null. Reading walks the object's members, takes "items", skips everything else, and builds
 * the concrete value class. The RelationshipList adapter is fetched once per adapter instance and
 * reused for every call.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.base.RelationshipList;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DailyLogIncludedItemRelationships extends $$AutoValue_DailyLogIncludedItemRelationships {

  $AutoValue_DailyLogIncludedItemRelationships(
      RelationshipList items) {
    super(items);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLogIncludedItemRelationships> {
    private final TypeAdapter<RelationshipList> itemsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.itemsAdapter = gson.getAdapter(RelationshipList.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DailyLogIncludedItemRelationships object) throws IOException {
      jsonWriter.beginObject();
      // The key is omitted rather than written as null, so a null list is written as an empty
      // object {}.
      if (object.items() != null) {
        jsonWriter.name("items");
        itemsAdapter.write(jsonWriter, object.items());
      }
      jsonWriter.endObject();
    }

    @Override
    public DailyLogIncludedItemRelationships read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      RelationshipList items = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is skipped just like an absent key, leaving items null. For
        // example, {"items": null} and {} both read back as a holder with null items.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "items": {
            items = itemsAdapter.read(jsonReader);
            break;
          }
          // Unknown members are skipped whole, nested objects included, so extra fields do not
          // break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DailyLogIncludedItemRelationships(items);
    }
  }
}
