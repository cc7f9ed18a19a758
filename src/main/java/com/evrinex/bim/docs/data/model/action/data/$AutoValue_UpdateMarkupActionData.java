/*
 * Converts UpdateMarkupActionData to and from a snake_case JSON object, using the nested Gson
 * TypeAdapter; the data has twelve values, two of them Integer. The constructor forwards the
 * values to the parent in the same order. read starts every local at null, fills the ones whose
 * keys are present and builds AutoValue_UpdateMarkupActionData from them. write always emits
 * container_id, id and status, and adds each of the other nine keys only when its value is
 * non-null. Because read treats a JSON null the same as an absent key, a null field written by
 * write and read back comes back null either way.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateMarkupActionData extends $$AutoValue_UpdateMarkupActionData {

  /**
   * Parameter order here must match the parent and the constructor call at the end of read.
   * Swapping two String parameters would still compile but would silently exchange those fields.
   */
  $AutoValue_UpdateMarkupActionData(
      String containerId,
      String id,
      String status,
      String svgContent,
      String screenContent,
      String targetUrn,
      Integer startingVersion,
      String revisionNumber,
      String markupMetadata,
      Integer closeVersion,
      String description,
      String requestId) {
    super(containerId, id, status, svgContent, screenContent, targetUrn, startingVersion,
        revisionNumber, markupMetadata, closeVersion, description, requestId);
  }

  /**
   * Each field gets its own adapter, resolved once from the given Gson. startingVersion and
   * closeVersion use Gson's Integer adapter, so their JSON values must be integers such as 3; a
   * value such as 3.5 makes read fail.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UpdateMarkupActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> svgContentAdapter;
    private final TypeAdapter<String> screenContentAdapter;
    private final TypeAdapter<String> targetUrnAdapter;
    private final TypeAdapter<Integer> startingVersionAdapter;
    private final TypeAdapter<String> revisionNumberAdapter;
    private final TypeAdapter<String> markupMetadataAdapter;
    private final TypeAdapter<Integer> closeVersionAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> requestIdAdapter;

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
      this.closeVersionAdapter = gson.getAdapter(Integer.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.requestIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public UpdateMarkupActionData read(JsonReader jsonReader) throws IOException {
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
      Integer closeVersion = null;
      String description = null;
      String requestId = null;
      // Consumes name/value pairs until the object closes, so key order in the JSON does not
      // matter, and a key that appears twice keeps its later value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped and leaves the local at null, exactly as if the key were absent.
        // Skipping keeps the reader positioned at the next name.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "svg_content": {
            svgContent = svgContentAdapter.read(jsonReader);
            break;
          }
          case "screen_content": {
            screenContent = screenContentAdapter.read(jsonReader);
            break;
          }
          case "target_urn": {
            targetUrn = targetUrnAdapter.read(jsonReader);
            break;
          }
          case "starting_version": {
            startingVersion = startingVersionAdapter.read(jsonReader);
            break;
          }
          case "revision_number": {
            revisionNumber = revisionNumberAdapter.read(jsonReader);
            break;
          }
          case "markup_metadata": {
            markupMetadata = markupMetadataAdapter.read(jsonReader);
            break;
          }
          case "close_version": {
            closeVersion = closeVersionAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          case "request_id": {
            requestId = requestIdAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are consumed and dropped; for example an extra "author" key leaves
          // all twelve values unaffected.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys never seen stay null. For example, {"id":"m1","close_version":2} yields id "m1",
      // closeVersion 2 and the other ten values null.
      return new AutoValue_UpdateMarkupActionData(
          containerId,
          id,
          status,
          svgContent,
          screenContent,
          targetUrn,
          startingVersion,
          revisionNumber,
          markupMetadata,
          closeVersion,
          description,
          requestId);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateMarkupActionData object) throws IOException {
      // container_id, id and status are written in this order every time, even when their values
      // are null.
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      this.containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("status");
      this.statusAdapter.write(jsonWriter, object.status());
      // From here on, each key is written only for a non-null value. An object with only id set
      // produces container_id, id and status and nothing else.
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
      if (object.closeVersion() != null) {
        jsonWriter.name("close_version");
        this.closeVersionAdapter.write(jsonWriter, object.closeVersion());
      }
      if (object.description() != null) {
        jsonWriter.name("description");
        this.descriptionAdapter.write(jsonWriter, object.description());
      }
      if (object.requestId() != null) {
        jsonWriter.name("request_id");
        this.requestIdAdapter.write(jsonWriter, object.requestId());
      }
      jsonWriter.endObject();
    }
  }
}
