/*
 * Supplies the value-class constructor and a Gson TypeAdapter for formal signature attributes: a
 * signed name, a company, a signing-time string and a signature graphic. write emits only the
 * properties that are non-null. read accepts the same four keys in any order and leaves any absent
 * or null key as null. The per-property delegate adapters are looked up once from the Gson
 * instance, so the nested SignatureGraphic goes through whatever adapter that Gson provides for
 * it.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistFormalSignatureAttributes extends $$AutoValue_ChecklistFormalSignatureAttributes {

  $AutoValue_ChecklistFormalSignatureAttributes(
      String signedName,
      String signedCompany,
      String signedAt,
      SignatureGraphic graphic) {
    super(signedName, signedCompany, signedAt, graphic);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistFormalSignatureAttributes> {
    private final TypeAdapter<String> signedNameAdapter;
    private final TypeAdapter<String> signedCompanyAdapter;
    private final TypeAdapter<String> signedAtAdapter;
    private final TypeAdapter<SignatureGraphic> graphicAdapter;

    /**
     * Resolving the delegates in the constructor lets every read and write reuse them instead of
     * asking Gson for them on each call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.signedNameAdapter = gson.getAdapter(String.class);
      this.signedCompanyAdapter = gson.getAdapter(String.class);
      this.signedAtAdapter = gson.getAdapter(String.class);
      this.graphicAdapter = gson.getAdapter(SignatureGraphic.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistFormalSignatureAttributes object) throws IOException {
      jsonWriter.beginObject();
      // Null properties are left out entirely rather than written as JSON null. An object with
      // every property null is therefore written as {}.
      if (object.signedName() != null) {
        jsonWriter.name("signedName");
        signedNameAdapter.write(jsonWriter, object.signedName());
      }
      if (object.signedCompany() != null) {
        jsonWriter.name("signedCompany");
        signedCompanyAdapter.write(jsonWriter, object.signedCompany());
      }
      if (object.signedAt() != null) {
        jsonWriter.name("signedAt");
        signedAtAdapter.write(jsonWriter, object.signedAt());
      }
      if (object.graphic() != null) {
        jsonWriter.name("graphic");
        graphicAdapter.write(jsonWriter, object.graphic());
      }
      jsonWriter.endObject();
    }

    @Override
    public ChecklistFormalSignatureAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String signedName = null;
      String signedCompany = null;
      String signedAt = null;
      SignatureGraphic graphic = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and skipped, which leaves the local at its null
        // default. The delegates therefore only ever see non-null values.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "signedName": {
            signedName = this.signedNameAdapter.read(jsonReader);
            break;
          }
          case "signedCompany": {
            signedCompany = this.signedCompanyAdapter.read(jsonReader);
            break;
          }
          case "signedAt": {
            signedAt = this.signedAtAdapter.read(jsonReader);
            break;
          }
          case "graphic": {
            graphic = this.graphicAdapter.read(jsonReader);
            break;
          }
          // An unknown key is skipped together with its whole value, so extra fields do not break
          // parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Any or all properties may be null here. For example, {"signedName":"A"} yields only
      // signedName set.
      return new AutoValue_ChecklistFormalSignatureAttributes(signedName, signedCompany, signedAt, graphic);
    }
  }

}
