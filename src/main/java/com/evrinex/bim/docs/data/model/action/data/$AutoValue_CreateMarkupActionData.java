/*
 * Converts markup-creation action data to and from JSON with Gson, using snake_case keys.
 * GsonTypeAdapter resolves one adapter per property at construction: a String adapter for eight
 * properties and an Integer adapter for startingVersion. write always emits container_id, id and
 * status, and emits the six other keys only when their values are non-null, so an omitted key and
 * a JSON null read back the same way. read gathers values into locals and passes them, in
 * constructor order, to AutoValue_CreateMarkupActionData.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Passes its nine values straight to the superclass in the same order; read must supply them in
 * that order too.
 */
abstract class $AutoValue_CreateMarkupActionData extends $$AutoValue_CreateMarkupActionData {

  $AutoValue_CreateMarkupActionData(
      String containerId,
      String id,
      String status,
      String svgContent,
      String screenContent,
      String targetUrn,
      Integer startingVersion,
      String revisionNumber,
      String markupMetadata) {
    super(containerId, id, status, svgContent, screenContent, targetUrn, startingVersion, revisionNumber, markupMetadata);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateMarkupActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> svgContentAdapter;
    private final TypeAdapter<String> screenContentAdapter;
    private final TypeAdapter<String> targetUrnAdapter;
    /**
     * The only non-String property; its adapter comes from Gson for Integer, so a JSON number is
     * read as a boxed Integer, and the value may be null.
     */
    private final TypeAdapter<Integer> startingVersionAdapter;
    private final TypeAdapter<String> revisionNumberAdapter;
    private final TypeAdapter<String> markupMetadataAdapter;

    /**
     * Each adapter is looked up once per GsonTypeAdapter and reused for all later calls.
     */
    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.svgContentAdapter = gson.getAdapter(String.class);
      this.screenContentAdapter = gson.getAdapter(String.class);
      this.targetUrnAdapter = gson.getAdapter(String.class);
      this.startingVersionAdapter = gson.getAdapter(Integer.class);
      this.revisionNumberAdapter = gson.getAdapter(String.class);
      this.markupMetadataAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateMarkupActionData object)
        throws IOException {
      // container_id, id and status are written unconditionally, so their keys appear even when
      // the accessors return null.
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      this.containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("status");
      this.statusAdapter.write(jsonWriter, object.status());
      // Optional properties are written only when present; a null svgContent leaves svg_content
      // out of the output instead of writing a JSON null.
      if (object.svgContent() != null) {
        jsonWriter.name("svg_content");
        this.svgContentAdapter.write(jsonWriter, object.svgContent());
      }
      if (object.screenContent() != null) {
        jsonWriter.name("screen_content");
        this.screenContentAdapter.write(jsonWriter, object.screenContent());
      }
      if (object.targetUrn() != null) {
        jsonWriter.name("target_urn");
        this.targetUrnAdapter.write(jsonWriter, object.targetUrn());
      }
      // The null check is needed because the value is a boxed Integer; a startingVersion of 3
      // writes "starting_version":3, and null leaves the key out.
      if (object.startingVersion() != null) {
        jsonWriter.name("starting_version");
        this.startingVersionAdapter.write(jsonWriter, object.startingVersion());
      }
      if (object.revisionNumber() != null) {
        jsonWriter.name("revision_number");
        this.revisionNumberAdapter.write(jsonWriter, object.revisionNumber());
      }
      if (object.markupMetadata() != null) {
        jsonWriter.name("markup_metadata");
        this.markupMetadataAdapter.write(jsonWriter, object.markupMetadata());
      }
      jsonWriter.endObject();
    }

    @Override
    public CreateMarkupActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String id = null;
      String status = null;
      String svgContent = null;
      String screenContent = null;
      String targetUrn = null;
      Integer startingVersion = null;
      String revisionNumber = null;
      String markupMetadata = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the switch, which fits how write behaves: an omitted key
        // and an explicit null both leave the local at null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Cases use the same snake_case spelling as write; a key written under any other name
        // falls to default and is lost.
        switch (_name) {
          case "container_id": {
            containerId = this.containerIdAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = this.statusAdapter.read(jsonReader);
            break;
          }
          case "svg_content": {
            svgContent = this.svgContentAdapter.read(jsonReader);
            break;
          }
          case "screen_content": {
            screenContent = this.screenContentAdapter.read(jsonReader);
            break;
          }
          case "target_urn": {
            targetUrn = this.targetUrnAdapter.read(jsonReader);
            break;
          }
          case "starting_version": {
            startingVersion = this.startingVersionAdapter.read(jsonReader);
            break;
          }
          case "revision_number": {
            revisionNumber = this.revisionNumberAdapter.read(jsonReader);
            break;
          }
          case "markup_metadata": {
            markupMetadata = this.markupMetadataAdapter.read(jsonReader);
            break;
          }
          // An unknown key is skipped along with its whole value, so additional input fields are
          // ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments must follow the constructor's order exactly, because every value except
      // startingVersion is a String and swapping two of them would still compile.
      return new AutoValue_CreateMarkupActionData(containerId, id, status, svgContent, screenContent, targetUrn, startingVersion, revisionNumber, markupMetadata);
    }
  }
}
