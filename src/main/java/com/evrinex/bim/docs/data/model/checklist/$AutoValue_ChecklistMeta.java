/*
 * Carries checklist totals for required, signed and unsigned signatures and for items, and maps
 * them to and from JSON through Gson. GsonTypeAdapter gets one Integer adapter per total when it
 * is built. read fills each total from the key of the same name, and write emits every non-null
 * total under that key. All four totals are optional in both directions: read leaves an absent or
 * null total null, and write omits it.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_ChecklistMeta extends $$AutoValue_ChecklistMeta {

  /**
   * The totals are forwarded unchanged and in this order. All four are Integer, so swapping any
   * two would compile but would store counts under the wrong property.
   */
  $AutoValue_ChecklistMeta(
      final Integer totalRequiredSignatures,
      final Integer totalItems,
      final Integer totalSignedSignatures,
      final Integer totalUnsignedSignatures) {
    super(
            totalRequiredSignatures,
        totalItems,
        totalSignedSignatures,
        totalUnsignedSignatures);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistMeta> {
    private final TypeAdapter<Integer> totalRequiredSignaturesAdapter;
    private final TypeAdapter<Integer> totalItemsAdapter;
    private final TypeAdapter<Integer> totalSignedSignaturesAdapter;
    private final TypeAdapter<Integer> totalUnsignedSignaturesAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.totalRequiredSignaturesAdapter = gson.getAdapter(Integer.class);
      this.totalItemsAdapter = gson.getAdapter(Integer.class);
      this.totalSignedSignaturesAdapter = gson.getAdapter(Integer.class);
      this.totalUnsignedSignaturesAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Input that is not an object makes beginObject fail. No relation between the totals is
     * checked: totalRequiredSignatures 5 with totalSignedSignatures 2 and totalUnsignedSignatures
     * 1 is accepted exactly as given. A repeated key keeps its last value.
     */
    @Override
    public ChecklistMeta read(final com.google.gson.stream.JsonReader jsonReader)
        throws IOException {
      jsonReader.beginObject();
      Integer totalRequiredSignatures = null;
      Integer totalItems = null;
      Integer totalSignedSignatures = null;
      Integer totalUnsignedSignatures = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null total is skipped and stays null, not 0, so callers must handle null before
        // doing arithmetic on a total.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "totalRequiredSignatures": {
            totalRequiredSignatures = this.totalRequiredSignaturesAdapter.read(jsonReader);
            break;
          }
          case "totalItems": {
            totalItems = this.totalItemsAdapter.read(jsonReader);
            break;
          }
          case "totalSignedSignatures": {
            totalSignedSignatures = this.totalSignedSignaturesAdapter.read(jsonReader);
            break;
          }
          case "totalUnsignedSignatures": {
            totalUnsignedSignatures = this.totalUnsignedSignaturesAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped with their whole value and are not kept.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistMeta(
              totalRequiredSignatures,
              totalItems,
              totalSignedSignatures,
              totalUnsignedSignatures);
    }

    /**
     * Every total is guarded, so an object whose totals are all null is written as {}, and read
     * turns that back into a ChecklistMeta whose four totals are null.
     */
    @Override
    public void write(final com.google.gson.stream.JsonWriter jsonWriter,
        final ChecklistMeta object) throws IOException {
      jsonWriter.beginObject();
      if (object.totalRequiredSignatures() != null) {
        jsonWriter.name("totalRequiredSignatures");
        this.totalRequiredSignaturesAdapter.write(jsonWriter, object.totalRequiredSignatures());
      }
      if (object.totalItems() != null) {
        jsonWriter.name("totalItems");
        this.totalItemsAdapter.write(jsonWriter, object.totalItems());
      }
      if (object.totalSignedSignatures() != null) {
        jsonWriter.name("totalSignedSignatures");
        this.totalSignedSignaturesAdapter.write(jsonWriter, object.totalSignedSignatures());
      }
      if (object.totalUnsignedSignatures() != null) {
        jsonWriter.name("totalUnsignedSignatures");
        this.totalUnsignedSignaturesAdapter.write(jsonWriter, object.totalUnsignedSignatures());
      }
      jsonWriter.endObject();
    }
  }
}
