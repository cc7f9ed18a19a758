/*
 * Converts CurrentVersion values to and from JSON objects with Gson, storing each property under a
 * fixed key such as storage_urn or bubble_viewable_guid. The abstract class only forwards its
 * eleven constructor arguments upward. The nested GsonTypeAdapter does the work, fetching one
 * delegate adapter per property from its Gson instance when it is built and reusing them on every
 * call. Writing emits keys in property order and leaves out every null property except name.
 * Reading accepts keys in any order, skips unknown keys and JSON nulls, and builds an
 * AutoValue_CurrentVersion from what it found.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Holds no state of its own. The constructor hands all eleven properties to the superclass in the
 * same order read later passes them to AutoValue_CurrentVersion, so adding or moving a property
 * means changing every one of these lists together.
 */
abstract class $AutoValue_CurrentVersion extends $$AutoValue_CurrentVersion {
  $AutoValue_CurrentVersion(
      String storageUrn,
      String name,
      String entityType,
      String bubbleUrn,
      String bubbleGuid,
      String bubbleViewableOrder,
      Integer revisionNumber,
      String sheetTitleDeprecated,
      JsonElementStringWrapper customAttributesRaw,
      String setsRaw,
      List<String> setsNames) {
    super(
        storageUrn,
        name,
        entityType,
        bubbleUrn,
        bubbleGuid,
        bubbleViewableOrder,
        revisionNumber,
        sheetTitleDeprecated,
        customAttributesRaw,
        setsRaw,
        setsNames);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CurrentVersion> {
    private final TypeAdapter<String> storageUrnAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> entityTypeAdapter;
    private final TypeAdapter<String> bubbleUrnAdapter;
    private final TypeAdapter<String> bubbleGuidAdapter;
    private final TypeAdapter<String> bubbleViewableOrderAdapter;
    private final TypeAdapter<Integer> revisionNumberAdapter;
    private final TypeAdapter<String> sheetTitleDeprecatedAdapter;
    private final TypeAdapter<JsonElementStringWrapper> customAttributesRawAdapter;
    private final TypeAdapter<String> setsRawAdapter;
    private final TypeAdapter<List<String>> setsNamesAdapter;
    /**
     * Each delegate is looked up once here rather than per value, so an adapter registered on this
     * Gson for String, Integer or JsonElementStringWrapper is the one used.
     */
    public GsonTypeAdapter(Gson gson) {
      this.storageUrnAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.entityTypeAdapter = gson.getAdapter(String.class);
      this.bubbleUrnAdapter = gson.getAdapter(String.class);
      this.bubbleGuidAdapter = gson.getAdapter(String.class);
      this.bubbleViewableOrderAdapter = gson.getAdapter(String.class);
      this.revisionNumberAdapter = gson.getAdapter(Integer.class);
      this.sheetTitleDeprecatedAdapter = gson.getAdapter(String.class);
      this.customAttributesRawAdapter = gson.getAdapter(JsonElementStringWrapper.class);
      this.setsRawAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the List<String> element type at runtime, which a
      // plain List.class lookup would lose.
      this.setsNamesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, CurrentVersion object) throws IOException {
      // Only name is written on every call; each other property is left out when null, so a value
      // holding just name "A" produces {"name":"A"}.
      jsonWriter.beginObject();
      if (object.storageUrn() != null) {
        jsonWriter.name("storage_urn");
        storageUrnAdapter.write(jsonWriter, object.storageUrn());
      }
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      if (object.entityType() != null) {
        jsonWriter.name("entity_type");
        entityTypeAdapter.write(jsonWriter, object.entityType());
      }
      if (object.bubbleUrn() != null) {
        jsonWriter.name("bubble_urn");
        bubbleUrnAdapter.write(jsonWriter, object.bubbleUrn());
      }
      if (object.bubbleGuid() != null) {
        // The bubbleGuid property is stored under bubble_viewable_guid, and read maps that same
        // key back.
        jsonWriter.name("bubble_viewable_guid");
        bubbleGuidAdapter.write(jsonWriter, object.bubbleGuid());
      }
      if (object.bubbleViewableOrder() != null) {
        jsonWriter.name("bubble_viewable_order");
        bubbleViewableOrderAdapter.write(jsonWriter, object.bubbleViewableOrder());
      }
      if (object.revisionNumber() != null) {
        jsonWriter.name("revision_number");
        revisionNumberAdapter.write(jsonWriter, object.revisionNumber());
      }
      if (object.sheetTitleDeprecated() != null) {
        // This key and setsNames are camelCase while the rest are snake_case; renaming a key here
        // without the matching case in read makes read skip it.
        jsonWriter.name("sheetTitleDeprecated");
        sheetTitleDeprecatedAdapter.write(jsonWriter, object.sheetTitleDeprecated());
      }
      // custom_attributes is encoded by the JsonElementStringWrapper adapter that Gson supplies,
      // so its JSON shape is whatever that adapter writes.
      if (object.customAttributesRaw() != null) {
        jsonWriter.name("custom_attributes");
        customAttributesRawAdapter.write(jsonWriter, object.customAttributesRaw());
      }
      if (object.setsRaw() != null) {
        jsonWriter.name("sets");
        setsRawAdapter.write(jsonWriter, object.setsRaw());
      }
      if (object.setsNames() != null) {
        jsonWriter.name("setsNames");
        setsNamesAdapter.write(jsonWriter, object.setsNames());
      }
      jsonWriter.endObject();
    }

    @Override
    public CurrentVersion read(JsonReader jsonReader) throws IOException {
      // The next token must start a JSON object. Every local starts null, so a key that is
      // missing, null-valued or unknown leaves its property null in the result.
      jsonReader.beginObject();
      String storageUrn = null;
      String name = null;
      String entityType = null;
      String bubbleUrn = null;
      String bubbleGuid = null;
      String bubbleViewableOrder = null;
      Integer revisionNumber = null;
      String sheetTitleDeprecated = null;
      JsonElementStringWrapper customAttributesRaw = null;
      String setsRaw = null;
      List<String> setsNames = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls are consumed before the switch and never reach a delegate, so
        // {"storage_urn":null,"name":"A"} leaves storageUrn null and name "A".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        switch (_name) {
          case "storage_urn": {
            storageUrn = storageUrnAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "entity_type": {
            entityType = entityTypeAdapter.read(jsonReader);
            break;
          }
          case "bubble_urn": {
            bubbleUrn = bubbleUrnAdapter.read(jsonReader);
            break;
          }
          case "bubble_viewable_guid": {
            bubbleGuid = bubbleGuidAdapter.read(jsonReader);
            break;
          }
          case "bubble_viewable_order": {
            bubbleViewableOrder = bubbleViewableOrderAdapter.read(jsonReader);
            break;
          }
          case "revision_number": {
            revisionNumber = revisionNumberAdapter.read(jsonReader);
            break;
          }
          case "sheetTitleDeprecated": {
            sheetTitleDeprecated = sheetTitleDeprecatedAdapter.read(jsonReader);
            break;
          }
          case "custom_attributes": {
            customAttributesRaw = customAttributesRawAdapter.read(jsonReader);
            break;
          }
          case "sets": {
            setsRaw = setsRawAdapter.read(jsonReader);
            break;
          }
          case "setsNames": {
            setsNames = setsNamesAdapter.read(jsonReader);
            break;
          }
          default: {
            // The whole value of an unknown key is skipped, nested objects included, keeping the
            // reader at the next key.
            jsonReader.skipValue();
          }
        }
      }
      // Consuming the closing brace leaves the caller's reader positioned after this object.
      jsonReader.endObject();
      return new AutoValue_CurrentVersion(
          storageUrn,
          name,
          entityType,
          bubbleUrn,
          bubbleGuid,
          bubbleViewableOrder,
          revisionNumber,
          sheetTitleDeprecated,
          customAttributesRaw,
          setsRaw,
          setsNames);
    }
  }
}
