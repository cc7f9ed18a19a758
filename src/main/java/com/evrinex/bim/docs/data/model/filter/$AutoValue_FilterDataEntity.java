/*
 * Converts filter entities to and from JSON, using the database column names as keys so a stored
 * row and its JSON share one naming scheme. read accepts keys in any order, ignores nulls and
 * unknown keys, and passes what it found to the constructor, which throws NullPointerException if
 * filter_list_type_id or filter_type_id was missing or null. write always emits the two id keys
 * but leaves out filter_type_value and urn when they are null, so reading that output back
 * restores the same nulls.
 */
package com.evrinex.bim.docs.data.model.filter;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_FilterDataEntity extends $$AutoValue_FilterDataEntity {

  $AutoValue_FilterDataEntity(
      String listTypeId,
      String typeId,
      @Nullable String value,
      @Nullable String urn) {
    super(
        listTypeId,
        typeId,
        value,
        urn);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FilterDataEntity> {
    private final TypeAdapter<String> listTypeIdAdapter;
    private final TypeAdapter<String> typeIdAdapter;
    private final TypeAdapter<String> valueAdapter;
    private final TypeAdapter<String> urnAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.listTypeIdAdapter = gson.getAdapter(String.class);
      this.typeIdAdapter = gson.getAdapter(String.class);
      this.valueAdapter = gson.getAdapter(String.class);
      this.urnAdapter = gson.getAdapter(String.class);
    }

    @Override
    public FilterDataEntity read(JsonReader in) throws IOException {
      in.beginObject();
      String listTypeId = null;
      String typeId = null;
      String value = null;
      String value_Urn = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Null values are skipped, so an explicit null and a missing key both leave the field
        // null.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "filter_list_type_id": {
            listTypeId = this.listTypeIdAdapter.read(in);
            break;
          }
          case "filter_type_id": {
            typeId = this.typeIdAdapter.read(in);
            break;
          }
          case "filter_type_value": {
              value = this.valueAdapter.read(in);
              break;
          }
          case "urn": {
            value_Urn = this.urnAdapter.read(in);
            break;
          }
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValue_FilterDataEntity(
          listTypeId,
          typeId,
          value,
          value_Urn);
    }

    /**
     * Example: listTypeId "a", typeId "b", value null and urn "u" are written as
     * {"filter_list_type_id":"a","filter_type_id":"b","urn":"u"}.
     */
    @Override
    public void write(JsonWriter out, FilterDataEntity object) throws IOException {
      out.beginObject();
      out.name("filter_list_type_id");
      this.listTypeIdAdapter.write(out, object.listTypeId());
      out.name("filter_type_id");
      this.typeIdAdapter.write(out, object.typeId());
      if (object.value() != null) {
        out.name("filter_type_value");
        this.valueAdapter.write(out, object.value());
      }
      if (object.urn() != null) {
        out.name("urn");
        this.urnAdapter.write(out, object.urn());
      }
      out.endObject();
    }
  }

}
