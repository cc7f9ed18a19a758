/*
 * Converts LaborWidgetItemAttributes, an index plus companyName, companyOxygenId, workersCount,
 * totalHours and comment, to and from a JSON object whose keys match the accessor names. The
 * constructor looks up one Gson adapter per field, Integer for the numeric ones and String for the
 * text ones. write and read walk the fields in the same order, and read returns the concrete
 * AutoValue_LaborWidgetItemAttributes.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LaborWidgetItemAttributes extends $$AutoValue_LaborWidgetItemAttributes {

  $AutoValue_LaborWidgetItemAttributes(
      int index,
      String companyName,
      String companyOxygenId,
      Integer workersCount,
      Integer totalHours,
      String comment) {
    super(index, companyName, companyOxygenId, workersCount, totalHours, comment);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LaborWidgetItemAttributes> {
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<String> companyNameAdapter;
    private final TypeAdapter<String> companyOxygenIdAdapter;
    private final TypeAdapter<Integer> workersCountAdapter;
    private final TypeAdapter<Integer> totalHoursAdapter;
    private final TypeAdapter<String> commentAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.companyNameAdapter = gson.getAdapter(String.class);
      this.companyOxygenIdAdapter = gson.getAdapter(String.class);
      this.workersCountAdapter = gson.getAdapter(Integer.class);
      this.totalHoursAdapter = gson.getAdapter(Integer.class);
      this.commentAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, LaborWidgetItemAttributes object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("index");
      // index is a primitive and its key is always written; each of the five nullable fields below
      // appears in the output only when set, e.g. attributes with no comment produce no "comment"
      // key.
      indexAdapter.write(jsonWriter, object.index());
      if (object.companyName() != null) {
        jsonWriter.name("companyName");
        companyNameAdapter.write(jsonWriter, object.companyName());
      }
      if (object.companyOxygenId() != null) {
        jsonWriter.name("companyOxygenId");
        companyOxygenIdAdapter.write(jsonWriter, object.companyOxygenId());
      }
      // workersCount and totalHours are Integers, not ints, so an unset count stays null instead
      // of being written as 0.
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
    public LaborWidgetItemAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Only index has a non-null default: a missing or null "index" reads as 0, while the other
      // fields read as null when absent.
      int index = 0;
      String companyName = null;
      String companyOxygenId = null;
      Integer workersCount = null;
      Integer totalHours = null;
      String comment = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON null is skipped before the switch, so the adapters never receive a null token here;
        // e.g. "totalHours": null leaves totalHours null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "index":
            index = indexAdapter.read(jsonReader);
            break;
          case "companyName":
            companyName = companyNameAdapter.read(jsonReader);
            break;
          case "companyOxygenId":
            companyOxygenId = companyOxygenIdAdapter.read(jsonReader);
            break;
          case "workersCount":
            workersCount = workersCountAdapter.read(jsonReader);
            break;
          case "totalHours":
            totalHours = totalHoursAdapter.read(jsonReader);
            break;
          case "comment":
            comment = commentAdapter.read(jsonReader);
            break;
          // Unknown keys are consumed with skipValue so that extra keys in the input do not break
          // parsing.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's parameter order; companyName and companyOxygenId are
      // both Strings and workersCount and totalHours both Integers, so swapping either pair would
      // still compile.
      return new AutoValue_LaborWidgetItemAttributes(
          index,
          companyName,
          companyOxygenId,
          workersCount,
          totalHours,
          comment);
    }
  }
}
