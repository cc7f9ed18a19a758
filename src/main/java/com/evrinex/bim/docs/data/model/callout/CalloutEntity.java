/*
 * Represents one row of the file_callouts table, keyed by a file URN, that holds all of that
 * file's callouts as a single JSON string. Instances come from the two-argument factory, a
 * database Cursor or the Builder, and getCalloutsData turns the stored JSON into CalloutDataEntity
 * values.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.database.Cursor;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.AppUtils2;

public abstract class CalloutEntity implements Parcelable, DbEntity {

  public static final String TABLE_NAME = "file_callouts";

  @Override
  public String tableName() {
    return TABLE_NAME;
  }

  @ColumnName("file_urn")
  public abstract String fileUrn();

  @ColumnName("callouts_data")
  public abstract String calloutsData();

  public static CalloutEntity create(String fileUrn, String calloutsData) {
    return new AutoValue_CalloutEntity(fileUrn, calloutsData);
  }

  public static TypeAdapter<CalloutEntity> typeAdapter(Gson gson) {
    return new AutoValue_CalloutEntity.GsonTypeAdapter(gson);
  }

  /**
   * Passes the Cursor mapping on to createFromCursor in $$$AutoValue_CalloutEntity.
   */
  public static CalloutEntity create(Cursor cursor) {
    return $$$AutoValue_CalloutEntity.createFromCursor(cursor);
  }

  public static Builder builder() {
    return new $$$$AutoValue_CalloutEntity.Builder();
  }

  public abstract Builder toBuilder();

  /**
   * Builds a new list on each call. The JSON must be an object whose values are objects that each
   * hold a calloutData member. The keys are ignored and entries come back in the object's order,
   * so an object with two entries yields a two-element list. A value that is not an object, or
   * that lacks calloutData, makes the call throw.
   */
  public List<CalloutDataEntity> getCalloutsData() {
    String serializedCallouts = this.calloutsData();
    List<CalloutDataEntity> callouts = new ArrayList<>();

    // Returns the empty list without parsing when AppUtils2.isNullOrEmpty accepts the stored text.
    if (AppUtils2.isNullOrEmpty(serializedCallouts)) {
      return callouts;
    }
    JsonParser jsonParser = new JsonParser();
    JsonObject jsonObject = jsonParser.parse(serializedCallouts).getAsJsonObject();
    for (Map.Entry<String, JsonElement> calloutResponse : jsonObject.entrySet()) {
      // toString turns the calloutData element back into JSON text so CalloutDataEntity.create can
      // parse it.
      CalloutDataEntity calloutDataEntity = CalloutDataEntity.create(calloutResponse.getValue().getAsJsonObject().get("calloutData").toString());
      callouts.add(calloutDataEntity);
    }
    return callouts;
  }

  public abstract static class Builder {

    public abstract Builder setFileUrn(String fileUrn);

    public abstract Builder setCalloutsData(String calloutsData);

    public abstract CalloutEntity build();
  }
}
