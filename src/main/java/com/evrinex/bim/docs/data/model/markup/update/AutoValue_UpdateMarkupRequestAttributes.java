/*
 * Concrete attributes class and the Gson adapter that turns it to and from a JSON object with
 * snake_case keys. read walks the object key by key, fills one local per known key, and hands all
 * eight to the constructor, so the required-status check happens there. write emits a key only for
 * non-null optional values and always emits status, so a round trip keeps track of which optional
 * fields were present.
 */
package com.evrinex.bim.docs.data.model.markup.update;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributesTags;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UpdateMarkupRequestAttributes extends $AutoValue_UpdateMarkupRequestAttributes {

  /**
   * Passes the arguments straight to the superclass in the same order; field storage and the
   * status check live there.
   */
  AutoValue_UpdateMarkupRequestAttributes(
      String targetUrn,
      Integer startingVersion,
      ResourceUrns resourceUrns,
      String description,
      CreateMarkupRequestAttributesTags tags,
      JsonObject markupMetadata,
      Integer closeVersion,
      String status) {
    super(targetUrn, startingVersion, resourceUrns, description, tags, markupMetadata, closeVersion, status);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateMarkupRequestAttributes> {

    /**
     * One adapter per field, fetched from Gson in the constructor; the three String fields each
     * hold their own reference even though they share a type.
     */
    private final TypeAdapter<String> targetUrnAdapter;
    private final TypeAdapter<Integer> startingVersionAdapter;
    private final TypeAdapter<ResourceUrns> resourceUrnsAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<CreateMarkupRequestAttributesTags> tagsAdapter;
    private final TypeAdapter<JsonObject> markupMetadataAdapter;
    private final TypeAdapter<Integer> closeVersionAdapter;
    private final TypeAdapter<String> statusAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.targetUrnAdapter = gson.getAdapter(String.class);
      this.startingVersionAdapter = gson.getAdapter(Integer.class);
      this.resourceUrnsAdapter = gson.getAdapter(ResourceUrns.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.tagsAdapter = gson.getAdapter(CreateMarkupRequestAttributesTags.class);
      this.markupMetadataAdapter = gson.getAdapter(JsonObject.class);
      this.closeVersionAdapter = gson.getAdapter(Integer.class);
      this.statusAdapter = gson.getAdapter(String.class);
    }

    @Override
    public UpdateMarkupRequestAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Every local starts as null, so any key missing from the JSON reaches the constructor as
      // null.
      String targetUrn = null;
      Integer startingVersion = null;
      ResourceUrns resourceUrns = null;
      String description = null;
      CreateMarkupRequestAttributesTags tags = null;
      JsonObject markupMetadata = null;
      Integer closeVersion = null;
      String status = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped before the switch, so it behaves exactly like an absent key
        // rather than being passed to a field adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "target_urn":
            targetUrn = targetUrnAdapter.read(jsonReader);
            break;
          case "starting_version":
            startingVersion = startingVersionAdapter.read(jsonReader);
            break;
          case "resource_urns":
            resourceUrns = resourceUrnsAdapter.read(jsonReader);
            break;
          case "description":
            description = descriptionAdapter.read(jsonReader);
            break;
          case "tags":
            tags = tagsAdapter.read(jsonReader);
            break;
          case "markup_metadata":
            markupMetadata = markupMetadataAdapter.read(jsonReader);
            break;
          case "close_version":
            closeVersion = closeVersionAdapter.read(jsonReader);
            break;
          case "status":
            status = statusAdapter.read(jsonReader);
            break;
          // Unknown keys are consumed with skipValue so the reader stays positioned on the next
          // name.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // If status was absent or null in the input, this construction throws NullPointerException
      // "Null status" instead of returning.
      return new AutoValue_UpdateMarkupRequestAttributes(targetUrn, startingVersion, resourceUrns, description, tags, markupMetadata, closeVersion, status);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateMarkupRequestAttributes object) throws IOException {
      jsonWriter.beginObject();
      // Optional fields are written only when set, so an update carries just the values the caller
      // provided; for example, an object holding only status "closed" serialises as
      // {"status":"closed"}.
      if (object.targetUrn() != null) {
      jsonWriter.name("target_urn");
      targetUrnAdapter.write(jsonWriter, object.targetUrn());
      }
      if (object.startingVersion() != null) {
      jsonWriter.name("starting_version");
      startingVersionAdapter.write(jsonWriter, object.startingVersion());
      }
      if (object.resourceUrns() != null) {
      jsonWriter.name("resource_urns");
      resourceUrnsAdapter.write(jsonWriter, object.resourceUrns());
      }
      if (object.description() != null) {
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      }
      if (object.tags() != null) {
      jsonWriter.name("tags");
      tagsAdapter.write(jsonWriter, object.tags());
      }
      if (object.markupMetadata() != null) {
      jsonWriter.name("markup_metadata");
      markupMetadataAdapter.write(jsonWriter, object.markupMetadata());
      }
      if (object.closeVersion() != null) {
      jsonWriter.name("close_version");
      closeVersionAdapter.write(jsonWriter, object.closeVersion());
      }
      // Written unconditionally because every instance holds a non-null status.
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.endObject();
    }
  }

}
