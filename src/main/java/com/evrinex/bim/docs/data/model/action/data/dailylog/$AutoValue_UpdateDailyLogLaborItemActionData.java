/*
 * Converts UpdateDailyLogLaborItemActionData values to and from JSON through a nested
 * GsonTypeAdapter. The constructor forwards nine values to the superclass. The adapter obtains one
 * delegate per field from Gson at construction and reads known keys into locals before building
 * the concrete AutoValue_ subclass. Only container_id uses snake case; every other key is
 * camelCase. On write, the four ids always appear, while companyName, companyOxygenId,
 * workersCount, totalHours and comment are emitted only when non-null.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogLaborItemActionData extends $$AutoValue_UpdateDailyLogLaborItemActionData {

  $AutoValue_UpdateDailyLogLaborItemActionData(
      final String containerId,
      final String dailyLogId,
      final String widgetId,
      final String itemId,
      final String companyName,
      final String companyOxygenId,
      final Integer workersCount,
      final Integer totalHours,
      final String comment) {
    super(containerId, dailyLogId, widgetId, itemId, companyName, companyOxygenId, workersCount, totalHours, comment);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogLaborItemActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> widgetIdAdapter;
    private final TypeAdapter<String> itemIdAdapter;
    private final TypeAdapter<String> companyNameAdapter;
    private final TypeAdapter<String> companyOxygenIdAdapter;
    private final TypeAdapter<Integer> workersCountAdapter;
    private final TypeAdapter<Integer> totalHoursAdapter;
    private final TypeAdapter<String> commentAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.widgetIdAdapter = gson.getAdapter(String.class);
      this.itemIdAdapter = gson.getAdapter(String.class);
      this.companyNameAdapter = gson.getAdapter(String.class);
      this.companyOxygenIdAdapter = gson.getAdapter(String.class);
      this.workersCountAdapter = gson.getAdapter(Integer.class);
      this.totalHoursAdapter = gson.getAdapter(Integer.class);
      this.commentAdapter = gson.getAdapter(String.class);
    }

    @Override
    public UpdateDailyLogLaborItemActionData read(final JsonReader reader) throws IOException {
      reader.beginObject();
      String containerId = null;
      String dailyLogId = null;
      String widgetId = null;
      String itemId = null;
      String companyName = null;
      String companyOxygenId = null;
      // workersCount and totalHours are Integer, so a missing key stays null and can be told apart
      // from an explicit 0.
      Integer workersCount = null;
      Integer totalHours = null;
      String comment = null;
      while (reader.hasNext()) {
        final String jsonTag = reader.nextName();
        // JSON nulls are skipped for every key, so a null value and a missing key both leave the
        // field null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (jsonTag) {
          // The keys matched here are container_id and then camelCase names such as dailyLogId. An
          // input using daily_log_id or widget_id would fall to the default branch, and those
          // fields would stay null.
          case "container_id":
            containerId = this.containerIdAdapter.read(reader);
            break;
          case "dailyLogId":
            dailyLogId = this.dailyLogIdAdapter.read(reader);
            break;
          case "widgetId":
            widgetId = this.widgetIdAdapter.read(reader);
            break;
          case "itemId":
            itemId = this.itemIdAdapter.read(reader);
            break;
          case "companyName":
            companyName = this.companyNameAdapter.read(reader);
            break;
          case "companyOxygenId":
            companyOxygenId = this.companyOxygenIdAdapter.read(reader);
            break;
          case "workersCount":
            workersCount = this.workersCountAdapter.read(reader);
            break;
          case "totalHours":
            totalHours = this.totalHoursAdapter.read(reader);
            break;
          case "comment":
            comment = this.commentAdapter.read(reader);
            break;
          // Any other key is skipped along with its value, so extra fields in the input are
          // ignored.
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_UpdateDailyLogLaborItemActionData(containerId, dailyLogId, widgetId, itemId, companyName, companyOxygenId, workersCount, totalHours, comment);
    }

    @Override
    public void write(final JsonWriter writer, final UpdateDailyLogLaborItemActionData value) throws IOException {
      // The four identifier keys are written unconditionally, even when their values are null.
      writer.beginObject();
      writer.name("container_id");
      this.containerIdAdapter.write(writer, value.containerId());
      writer.name("dailyLogId");
      this.dailyLogIdAdapter.write(writer, value.dailyLogId());
      writer.name("widgetId");
      this.widgetIdAdapter.write(writer, value.widgetId());
      writer.name("itemId");
      this.itemIdAdapter.write(writer, value.itemId());
      // From here on, each field is written only when non-null, so a null field produces no key at
      // all rather than a JSON null. Since read() treats a missing key like a null, both forms
      // read back as null.
      if (value.companyName() != null) {
        writer.name("companyName");
        this.companyNameAdapter.write(writer, value.companyName());
      }
      if (value.companyOxygenId() != null) {
        writer.name("companyOxygenId");
        this.companyOxygenIdAdapter.write(writer, value.companyOxygenId());
      }
      // Only null is left out, so zero is still written. For example, workersCount 0 with
      // totalHours null writes "workersCount":0 and no totalHours key.
      if (value.workersCount() != null) {
        writer.name("workersCount");
        this.workersCountAdapter.write(writer, value.workersCount());
      }
      if (value.totalHours() != null) {
        writer.name("totalHours");
        this.totalHoursAdapter.write(writer, value.totalHours());
      }
      if (value.comment() != null) {
        writer.name("comment");
        this.commentAdapter.write(writer, value.comment());
      }
      writer.endObject();
    }
  }
}
