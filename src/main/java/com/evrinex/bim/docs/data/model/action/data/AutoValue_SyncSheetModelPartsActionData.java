/*
 * Turns a SyncSheetModelPartsActionData into a JSON object with "fileUrn", an optional
 * "fileUrnBase64" and "sheetEntity", and reads it back. The two strings go through String adapters
 * and the sheet through the SheetEntity adapter, all taken from the Gson given to the constructor.
 * Reading accepts keys in any order, skips unknown keys and JSON nulls, and leaves absent values
 * null. fileUrnBase64 is the only member left out on write when it is null.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SyncSheetModelPartsActionData extends $AutoValue_SyncSheetModelPartsActionData {
  public static final class GsonTypeAdapter extends TypeAdapter<SyncSheetModelPartsActionData> {
    private final TypeAdapter<String> fileUrnAdapter;

    private final TypeAdapter<String> fileUrnBase64Adapter;

    /**
     * The nested SheetEntity is encoded by whatever adapter the supplied Gson provides for that
     * class.
     */
    private final TypeAdapter<SheetEntity> sheetEntityAdapter;

    public GsonTypeAdapter(Gson gson) {
      fileUrnAdapter = gson.getAdapter(String.class);
      fileUrnBase64Adapter = gson.getAdapter(String.class);
      sheetEntityAdapter = gson.getAdapter(SheetEntity.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncSheetModelPartsActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("fileUrn");
      // fileUrn and sheetEntity are handed to their adapters even when null, unlike fileUrnBase64
      // below.
      fileUrnAdapter.write(jsonWriter, object.fileUrn());
      // When fileUrnBase64 is null, both its key and its value are omitted. For example, fileUrn
      // "a" with no base64 value writes only "fileUrn" and "sheetEntity".
      if (object.fileUrnBase64() != null) {
        jsonWriter.name("fileUrnBase64");
        fileUrnBase64Adapter.write(jsonWriter, object.fileUrnBase64());
      }
      jsonWriter.name("sheetEntity");
      sheetEntityAdapter.write(jsonWriter, object.sheetEntity());
      jsonWriter.endObject();
    }

    @Override
    public SyncSheetModelPartsActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String fileUrn = null;
      String fileUrnBase64 = null;
      SheetEntity sheetEntity = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value under any key is consumed here, so the field keeps its default null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "fileUrn": {
            fileUrn = fileUrnAdapter.read(jsonReader);
            break;
          }
          case "fileUrnBase64": {
            fileUrnBase64 = fileUrnBase64Adapter.read(jsonReader);
            break;
          }
          case "sheetEntity": {
            // The whole nested object is handed to the SheetEntity adapter, which must consume
            // exactly that value for the loop to continue at the next key.
            sheetEntity = sheetEntityAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // An object that omitted "fileUrnBase64" on write comes back here with fileUrnBase64 null.
      return new AutoValue_SyncSheetModelPartsActionData(fileUrn, fileUrnBase64, sheetEntity);
    }
  }

  AutoValue_SyncSheetModelPartsActionData(
      String fileUrn,
      String fileUrnBase64,
      SheetEntity sheetEntity) {
    super(fileUrn, fileUrnBase64, sheetEntity);
  }
}
