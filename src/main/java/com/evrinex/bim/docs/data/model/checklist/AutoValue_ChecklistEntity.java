/*
 * Converts a checklist entity with eleven values to and from JSON using Gson. GsonTypeAdapter
 * looks up one delegate adapter per field when it is built and reuses them for both directions.
 * read matches each property name to a field and skips nulls and unknown names. write emits the
 * same names, leaving out most null fields. Nested attribute, meta and relationship objects are
 * handled by whatever adapters the given Gson instance supplies for those types.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.evrinex.bim.docs.data.model.checklist.response.ChecklistRelationships;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

final class AutoValue_ChecklistEntity extends $AutoValue_ChecklistEntity {

  /**
   * Passes the eleven values unchanged to the superclass. GsonTypeAdapter.read builds instances
   * from JSON through this constructor.
   */
  AutoValue_ChecklistEntity(
      String id,
      String containerId,
      String syncStatus,
      Integer syncCounter,
      Integer treeSyncCounter,
      Integer treeErrorCounter,
      ChecklistAttributes attrs,
      ChecklistMeta meta,
      ChecklistRelationships relationships,
      Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees,
      Integer errorType) {
    super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, attrs, meta, relationships,
        delimiterSeparatedChecklistAndSectionAssignees, errorType);
  }

  /**
   * Gson TypeAdapter that reads JSON into AutoValue_ChecklistEntity instances and writes any
   * ChecklistEntity back out.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> syncStatusAdapter;
    private final TypeAdapter<Integer> syncCounterAdapter;
    private final TypeAdapter<Integer> treeSyncCounterAdapter;
    private final TypeAdapter<Integer> treeErrorCounterAdapter;
    private final TypeAdapter<ChecklistAttributes> attrsAdapter;
    private final TypeAdapter<ChecklistMeta> metaAdapter;
    private final TypeAdapter<ChecklistRelationships> relationshipsAdapter;
    private final TypeAdapter<Map<String, Set<String>>> delimiterSeparatedChecklistAndSectionAssigneesAdapter;
    private final TypeAdapter<Integer> errorTypeAdapter;

    /**
     * Delegates are fetched once here rather than on every call. Each field keeps its own adapter
     * reference even where several fields share a type such as String or Integer.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.syncStatusAdapter = gson.getAdapter(String.class);
      this.syncCounterAdapter = gson.getAdapter(Integer.class);
      this.treeSyncCounterAdapter = gson.getAdapter(Integer.class);
      this.treeErrorCounterAdapter = gson.getAdapter(Integer.class);
      this.attrsAdapter = gson.getAdapter(ChecklistAttributes.class);
      this.metaAdapter = gson.getAdapter(ChecklistMeta.class);
      this.relationshipsAdapter = gson.getAdapter(ChecklistRelationships.class);
      // An anonymous TypeToken subclass keeps the generic arguments at runtime. Without it, Gson
      // would not know to build a map from strings to sets of strings.
      this.delimiterSeparatedChecklistAndSectionAssigneesAdapter = gson.getAdapter(
          new TypeToken<Map<String, Set<String>>>() {
          });
      this.errorTypeAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Expects a JSON object, and beginObject throws if the next token is anything else. Every
     * field starts as null and is set only when its name appears. If a name appears twice, the
     * later value wins.
     */
    @Override
    public ChecklistEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String containerId = null;
      String syncStatus = null;
      Integer syncCounter = null;
      Integer treeSyncCounter = null;
      Integer treeErrorCounter = null;
      ChecklistAttributes attrs = null;
      ChecklistMeta meta = null;
      ChecklistRelationships relationships = null;
      Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees = null;
      Integer errorType = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is skipped before the switch, so the field stays null and its
        // adapter is never called. For example, {"meta": null} yields a null meta.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Names are matched exactly. containerId and syncStatus come from extra_container_id and
        // extra_sync_status, and attrs comes from attributes. The other fields use their getter
        // names.
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "extra_container_id": {
            containerId = this.containerIdAdapter.read(jsonReader);
            break;
          }
          case "extra_sync_status": {
            syncStatus = this.syncStatusAdapter.read(jsonReader);
            break;
          }
          case "syncCounter": {
            syncCounter = this.syncCounterAdapter.read(jsonReader);
            break;
          }
          case "treeSyncCounter": {
            treeSyncCounter = this.treeSyncCounterAdapter.read(jsonReader);
            break;
          }
          case "treeErrorCounter": {
            treeErrorCounter = this.treeErrorCounterAdapter.read(jsonReader);
            break;
          }
          case "attributes": {
            attrs = this.attrsAdapter.read(jsonReader);
            break;
          }
          case "meta": {
            meta = this.metaAdapter.read(jsonReader);
            break;
          }
          case "relationships": {
            relationships = this.relationshipsAdapter.read(jsonReader);
            break;
          }
          case "delimiterSeparatedChecklistAndSectionAssignees": {
            delimiterSeparatedChecklistAndSectionAssignees =
                this.delimiterSeparatedChecklistAndSectionAssigneesAdapter.read(jsonReader);
            break;
          }
          case "errorType": {
            errorType = this.errorTypeAdapter.read(jsonReader);
            break;
          }
          // skipValue consumes the whole unknown value, including any nested object or array, so
          // the reader lands on the next name.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // endObject consumes the closing brace once hasNext is false. The collected values, nulls
      // included, then go to the constructor in its parameter order.
      jsonReader.endObject();
      return new AutoValue_ChecklistEntity(
          id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, attrs, meta, relationships,
          delimiterSeparatedChecklistAndSectionAssignees, errorType);
    }

    /**
     * Writes properties in a fixed order under the same names that read accepts, so the output can
     * be fed back into read.
     */
    @Override
    public void write(JsonWriter jsonWriter, ChecklistEntity object) throws IOException {
      jsonWriter.beginObject();
      // id and attributes are named and handed to their adapters every time. The other nine fields
      // are left out entirely when null.
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      // Leaving out a null field writes no name at all. read leaves an absent name as null, so
      // both directions treat null the same way.
      if (object.containerId() != null) {
        jsonWriter.name("extra_container_id");
        this.containerIdAdapter.write(jsonWriter, object.containerId());
      }
      if (object.syncStatus() != null) {
        jsonWriter.name("extra_sync_status");
        this.syncStatusAdapter.write(jsonWriter, object.syncStatus());
      }
      if (object.syncCounter() != null) {
        jsonWriter.name("syncCounter");
        this.syncCounterAdapter.write(jsonWriter, object.syncCounter());
      }
      if (object.treeSyncCounter() != null) {
        jsonWriter.name("treeSyncCounter");
        this.treeSyncCounterAdapter.write(jsonWriter, object.treeSyncCounter());
      }
      if (object.treeErrorCounter() != null) {
        jsonWriter.name("treeErrorCounter");
        this.treeErrorCounterAdapter.write(jsonWriter, object.treeErrorCounter());
      }
      jsonWriter.name("attributes");
      this.attrsAdapter.write(jsonWriter, object.attrs());
      if (object.meta() != null) {
        jsonWriter.name("meta");
        this.metaAdapter.write(jsonWriter, object.meta());
      }
      if (object.relationships() != null) {
        jsonWriter.name("relationships");
        this.relationshipsAdapter.write(jsonWriter, object.relationships());
      }
      if (object.delimiterSeparatedChecklistAndSectionAssignees() != null) {
        jsonWriter.name("delimiterSeparatedChecklistAndSectionAssignees");
        this.delimiterSeparatedChecklistAndSectionAssigneesAdapter
            .write(jsonWriter, object.delimiterSeparatedChecklistAndSectionAssignees());
      }
      if (object.errorType() != null) {
        jsonWriter.name("errorType");
        this.errorTypeAdapter.write(jsonWriter, object.errorType());
      }
      jsonWriter.endObject();
    }

  }

}
