/*
 * Reads and writes the attributes of a labor-item update: companyName, companyOxygenId,
 * workersCount, totalHours and comment. Unlike the other request adapters here, write emits only
 * the fields that are non-null, so a body can carry just the values being changed. Read accepts
 * any subset of the five keys and leaves each missing or null one as null, so a read followed by a
 * write keeps absent fields absent.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogLaborItemAttributes
    extends $$AutoValue_UpdateDailyLogLaborItemAttributes {

  $AutoValue_UpdateDailyLogLaborItemAttributes(
      String companyName,
      String companyOxygenId,
      Integer workersCount,
      Integer totalHours,
      String comment) {
    super(companyName, companyOxygenId, workersCount, totalHours, comment);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogLaborItemAttributes> {
    private final TypeAdapter<String> companyNameAdapter;
    private final TypeAdapter<String> companyOxygenIdAdapter;
    /**
     * Counts and hours are Integer rather than int, which lets them be null and therefore omitted
     * by write.
     */
    private final TypeAdapter<Integer> workersCountAdapter;
    private final TypeAdapter<Integer> totalHoursAdapter;
    private final TypeAdapter<String> commentAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.companyNameAdapter = gson.getAdapter(String.class);
      this.companyOxygenIdAdapter = gson.getAdapter(String.class);
      this.workersCountAdapter = gson.getAdapter(Integer.class);
      this.totalHoursAdapter = gson.getAdapter(Integer.class);
      this.commentAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateDailyLogLaborItemAttributes object)
        throws IOException {
      jsonWriter.beginObject();
      // Example: an object with only workersCount 5 and comment "late" writes
      // {"workersCount":5,"comment":"late"}; the other three keys are absent rather than null.
      if (object.companyName() != null) {
        jsonWriter.name("companyName");
        companyNameAdapter.write(jsonWriter, object.companyName());
      }
      if (object.companyOxygenId() != null) {
        jsonWriter.name("companyOxygenId");
        companyOxygenIdAdapter.write(jsonWriter, object.companyOxygenId());
      }
      if (object.workersCount() != null) {
        jsonWriter.name("workersCount");
        workersCountAdapter.write(jsonWriter, object.workersCount());
      }
      if (object.totalHours() != null) {
        jsonWriter.name("totalHours");
        totalHoursAdapter.write(jsonWriter, object.totalHours());
      }
      if (object.comment() != null) {
        jsonWriter.name("comment");
        commentAdapter.write(jsonWriter, object.comment());
      }
      jsonWriter.endObject();
    }

    @Override
    public UpdateDailyLogLaborItemAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String companyName = null;
      String companyOxygenId = null;
      Integer workersCount = null;
      Integer totalHours = null;
      String comment = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Together with the null checks in write, this makes null and absence equivalent:
        // {"totalHours":null} reads back as totalHours null, which write then omits.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "companyName": {
            companyName = companyNameAdapter.read(jsonReader);
            break;
          }
          case "companyOxygenId": {
            companyOxygenId = companyOxygenIdAdapter.read(jsonReader);
            break;
          }
          case "workersCount": {
            // The Integer adapter expects a whole number; a value such as 7.5 makes the read fail
            // rather than being skipped.
            workersCount = workersCountAdapter.read(jsonReader);
            break;
          }
          case "totalHours": {
            totalHours = totalHoursAdapter.read(jsonReader);
            break;
          }
          case "comment": {
            comment = commentAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped; a key that appears twice keeps its last value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments must be passed in the constructor's parameter order, since several share the
      // type String or Integer and a swap would still compile.
      return new AutoValue_UpdateDailyLogLaborItemAttributes(companyName,companyOxygenId,workersCount,totalHours,comment);
    }
  }

}
