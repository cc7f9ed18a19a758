/*
 * Converts request attributes to and from a JSON object with snake_case member names. Each value
 * is delegated to a field adapter looked up once from the supplied Gson. write emits the five
 * required members in a fixed order and adds markup_metadata only when it is present. read accepts
 * members in any order, ignores unknown ones and treats JSON null as absent. It then builds the
 * value through the null-checking constructor, so incomplete input fails there rather than
 * producing a partial object.
 */
package com.evrinex.bim.docs.data.model.markup.create.old;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributesTags;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateMarkupRequestAttributesOld extends $AutoValue_CreateMarkupRequestAttributesOld {

  AutoValue_CreateMarkupRequestAttributesOld(
      final String targetUrn,
      final Integer startingVersion,
      final ResourceUrns resourceUrns,
      final String description,
      final CreateMarkupRequestAttributesTags tags,
      final JsonObject markupMetadata) {
    super(targetUrn, startingVersion, resourceUrns, description, tags, markupMetadata);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateMarkupRequestAttributesOld> {
    private final TypeAdapter<String> targetUrnAdapter;
    private final TypeAdapter<Integer> startingVersionAdapter;
    private final TypeAdapter<ResourceUrns> resourceUrnsAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<CreateMarkupRequestAttributesTags> tagsAdapter;
    private final TypeAdapter<JsonObject> markupMetadataAdapter;

    /**
     * Field adapters are looked up once here, so the Gson passed in must already handle
     * ResourceUrns, CreateMarkupRequestAttributesTags and JsonObject.
     */
    public GsonTypeAdapter(Gson gson) {
      this.targetUrnAdapter = gson.getAdapter(String.class);
      this.startingVersionAdapter = gson.getAdapter(Integer.class);
      this.resourceUrnsAdapter = gson.getAdapter(ResourceUrns.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.tagsAdapter = gson.getAdapter(CreateMarkupRequestAttributesTags.class);
      this.markupMetadataAdapter = gson.getAdapter(JsonObject.class);
    }

    @Override
    public void write(JsonWriter writer, CreateMarkupRequestAttributesOld object) throws IOException {
      // The output order is fixed: target_urn, starting_version, resource_urns, description, tags,
      // then markup_metadata.
      writer.beginObject();
      writer.name("target_urn");
      targetUrnAdapter.write(writer, object.targetUrn());
      writer.name("starting_version");
      startingVersionAdapter.write(writer, object.startingVersion());
      writer.name("resource_urns");
      resourceUrnsAdapter.write(writer, object.resourceUrns());
      writer.name("description");
      descriptionAdapter.write(writer, object.description());
      writer.name("tags");
      tagsAdapter.write(writer, object.tags());
      // A null markupMetadata is left out instead of being written as a JSON null. Because read
      // leaves a missing member as null, the round trip gives an equal value.
      if (object.markupMetadata() != null) {
        writer.name("markup_metadata");
        markupMetadataAdapter.write(writer, object.markupMetadata());
      }
      writer.endObject();
    }

    @Override
    public CreateMarkupRequestAttributesOld read(JsonReader reader) throws IOException {
      // Every local starts as null and is set only when its member appears. If a name repeats, the
      // last value wins.
      reader.beginObject();
      String targetUrn = null;
      Integer startingVersion = null;
      ResourceUrns resourceUrns = null;
      String description = null;
      CreateMarkupRequestAttributesTags tags = null;
      JsonObject markupMetadata = null;
      while (reader.hasNext()) {
        String name = reader.nextName();
        // A JSON null is skipped just like a missing member, so the field stays null. For any
        // required field, this makes the constructor throw.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (name) {
          case "target_urn": {
            targetUrn = targetUrnAdapter.read(reader);
            break;
          }
          case "starting_version": {
            startingVersion = startingVersionAdapter.read(reader);
            break;
          }
          case "resource_urns": {
            resourceUrns = resourceUrnsAdapter.read(reader);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(reader);
            break;
          }
          case "tags": {
            tags = tagsAdapter.read(reader);
            break;
          }
          case "markup_metadata": {
            markupMetadata = markupMetadataAdapter.read(reader);
            break;
          }
          // Unknown member names have their values skipped, so extra server fields do not break
          // parsing.
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      // If any of the five required members is missing or null, the super constructor throws
      // NullPointerException. For example, {"target_urn":"x"} fails with "Null startingVersion".
      return new AutoValue_CreateMarkupRequestAttributesOld(targetUrn, startingVersion, resourceUrns, description, tags, markupMetadata);
    }
  }

}
