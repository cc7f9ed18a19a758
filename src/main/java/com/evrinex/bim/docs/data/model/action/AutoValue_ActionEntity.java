/*
 * Converts ActionEntity values to and from JSON objects with a Gson TypeAdapter, and builds the
 * concrete value by handing all seven properties to the parent constructor. The adapter gets one
 * delegate adapter per property from the Gson instance when it is created. write then emits the
 * properties in a fixed order under snake_case keys. read collects them by key in whatever order
 * they arrive, then constructs the value from what it found. A JSON null maps to a null
 * ActionEntity in both directions.
 */
package com.evrinex.bim.docs.data.model.action;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete value type that holds no state of its own: fields and accessors live in the parent, and
 * this class exists so the JSON adapter below has something to instantiate.
 */
final class AutoValue_ActionEntity extends $AutoValue_ActionEntity {

  AutoValue_ActionEntity(
      String id,
      String actionType,
      JsonElementStringWrapper data,
      long timestamp,
      String priority,
      String status,
      String projectId) {
    super(
        id,
        actionType,
        data,
        timestamp,
        priority,
        status,
        projectId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ActionEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> actionTypeAdapter;
    private final TypeAdapter<JsonElementStringWrapper> dataAdapter;
    private final TypeAdapter<Long> timestampAdapter;
    private final TypeAdapter<String> priorityAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> projectIdAdapter;

    /**
     * Resolves each delegate once per adapter instance, so write and read reuse them instead of
     * asking Gson on every call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.actionTypeAdapter = gson.getAdapter(String.class);
      this.dataAdapter = gson.getAdapter(JsonElementStringWrapper.class);
      // Boxed Long adapter; on read its result is unboxed into the local long, which only works
      // because null tokens are skipped before the switch.
      this.timestampAdapter = gson.getAdapter(Long.class);
      this.priorityAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.projectIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ActionEntity object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("action_type");
      actionTypeAdapter.write(jsonWriter, object.actionType());
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.name("timestamp");
      timestampAdapter.write(jsonWriter, object.timestamp());
      jsonWriter.name("priority");
      priorityAdapter.write(jsonWriter, object.priority());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      // project_id is the one key left out when its value is null; the other six keys are always
      // named, and a null value for them is passed to the delegate to write.
      if (object.projectId() != null) {
        jsonWriter.name("project_id");
        projectIdAdapter.write(jsonWriter, object.projectId());
      }
      jsonWriter.endObject();
    }

    @Override
    public ActionEntity read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and yields null rather than an empty entity.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = null;
      String actionType = null;
      JsonElementStringWrapper data = null;
      // Defaults for keys that never appear: strings stay null and timestamp stays 0, so
      // {"id":"a"} reads back with timestamp 0 and five null strings.
      long timestamp = 0L;
      String priority = null;
      String status = null;
      String projectId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value under any key is consumed and ignored, leaving that field at its default;
        // this keeps the timestamp unboxing from ever seeing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "action_type": {
            actionType = actionTypeAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          case "timestamp": {
            timestamp = timestampAdapter.read(jsonReader);
            break;
          }
          case "priority": {
            priority = priorityAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "project_id": {
            projectId = projectIdAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped, nested objects included, so extra fields
          // in the payload do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No required-field check happens here, so missing keys reach the constructor as null or 0.
      return new AutoValue_ActionEntity(id, actionType, data, timestamp, priority, status, projectId);
    }
  }
}
