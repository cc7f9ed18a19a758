/*
 * Supplies the value-class constructor and a Gson TypeAdapter for checklist signature attributes.
 * These cover permissions, ordering indexes, requirement details, signing state, an optional
 * nested formal signature, and error fields. write emits each non-null property under a JSON name,
 * and read maps the same names back, so writing an object and reading it again restores the same
 * values. Every property is a reference type, so absence is represented by null rather than by a
 * default such as 0 or false. One property, checklistId, travels under the JSON name instanceId in
 * both directions.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ChecklistSignatureAttributes extends $$AutoValue_ChecklistSignatureAttributes {

  /**
   * Takes all seventeen properties and passes them unchanged to the parent constructor. read
   * builds its result with the same argument order, so adding or reordering a property means
   * updating both calls.
   */
  $AutoValue_ChecklistSignatureAttributes(
      List<String> permittedAttributes,
      List<String> permittedActions,
      String instanceRevision,
      String uuid,
      Integer index,
      Integer displayIndex,
      String checklistId,
      String requiredBy,
      Boolean isRequired,
      String requiredName,
      String requiredCompany,
      String updatedAt,
      String submittedBy,
      Boolean isSigned,
      ChecklistFormalSignatureAttributes formalSignature,
      SignatureError error,
      String errorCode) {
    super(permittedAttributes, permittedActions, instanceRevision, uuid, index, displayIndex, checklistId, requiredBy, isRequired, requiredName, requiredCompany, updatedAt, submittedBy, isSigned, formalSignature, error, errorCode);
  }

  /**
   * Holds one delegate adapter per property, each resolved once from the Gson instance passed in.
   * As a result, whatever adapters that Gson has for SignatureError and
   * ChecklistFormalSignatureAttributes are used for the nested objects.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSignatureAttributes> {
    private final TypeAdapter<List<String>> permittedAttributesAdapter;
    private final TypeAdapter<List<String>> permittedActionsAdapter;
    private final TypeAdapter<String> instanceRevisionAdapter;
    private final TypeAdapter<String> uuidAdapter;
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<Integer> displayIndexAdapter;
    private final TypeAdapter<String> checklistIdAdapter;
    private final TypeAdapter<String> requiredByAdapter;
    private final TypeAdapter<Boolean> isRequiredAdapter;
    private final TypeAdapter<String> requiredNameAdapter;
    private final TypeAdapter<String> requiredCompanyAdapter;
    private final TypeAdapter<String> updatedAtAdapter;
    private final TypeAdapter<String> submittedByAdapter;
    private final TypeAdapter<Boolean> isSignedAdapter;
    private final TypeAdapter<ChecklistFormalSignatureAttributes> formalSignatureAdapter;
    private final TypeAdapter<SignatureError> errorAdapter;
    private final TypeAdapter<String> errorCodeAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The list properties need a TypeToken, because a plain List.class would lose the String
      // element type to erasure. The anonymous subclass captures List<String> for Gson.
      this.permittedAttributesAdapter = gson.getAdapter(new TypeToken<List<String>>() { });
      this.permittedActionsAdapter = gson.getAdapter(new TypeToken<List<String>>() { });
      this.instanceRevisionAdapter = gson.getAdapter(String.class);
      this.uuidAdapter = gson.getAdapter(String.class);
      // The boxed Integer and Boolean adapters keep missing numbers and flags as null instead of
      // turning them into 0 or false.
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.displayIndexAdapter = gson.getAdapter(Integer.class);
      this.checklistIdAdapter = gson.getAdapter(String.class);
      this.requiredByAdapter = gson.getAdapter(String.class);
      this.isRequiredAdapter = gson.getAdapter(Boolean.class);
      this.requiredNameAdapter = gson.getAdapter(String.class);
      this.requiredCompanyAdapter = gson.getAdapter(String.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
      this.submittedByAdapter = gson.getAdapter(String.class);
      this.isSignedAdapter = gson.getAdapter(Boolean.class);
      this.formalSignatureAdapter = gson.getAdapter(ChecklistFormalSignatureAttributes.class);
      this.errorAdapter = gson.getAdapter(SignatureError.class);
      this.errorCodeAdapter = gson.getAdapter(String.class);
    }

    /**
     * Writes one JSON object whose keys follow the property order. That order means nothing to
     * read, which matches keys in any order.
     */
    @Override
    public void write(JsonWriter jsonWriter, ChecklistSignatureAttributes object) throws IOException {
      jsonWriter.beginObject();
      // Each property is written only when it is non-null, so a null list or flag is left out of
      // the output rather than written as JSON null. Anything reading the output must treat a
      // missing key as null.
      if (object.permittedAttributes() != null) {
        jsonWriter.name("permittedAttributes");
        permittedAttributesAdapter.write(jsonWriter, object.permittedAttributes());
      }
      if (object.permittedActions() != null) {
        jsonWriter.name("permittedActions");
        permittedActionsAdapter.write(jsonWriter, object.permittedActions());
      }
      if (object.instanceRevision() != null) {
        jsonWriter.name("instanceRevision");
        instanceRevisionAdapter.write(jsonWriter, object.instanceRevision());
      }
      if (object.uuid() != null) {
        jsonWriter.name("uuid");
        uuidAdapter.write(jsonWriter, object.uuid());
      }
      if (object.index() != null) {
        jsonWriter.name("index");
        indexAdapter.write(jsonWriter, object.index());
      }
      if (object.displayIndex() != null) {
        jsonWriter.name("displayIndex");
        displayIndexAdapter.write(jsonWriter, object.displayIndex());
      }
      // The property name and the JSON key differ here: checklistId is written as instanceId, and
      // read expects that same key. Renaming either side alone would silently drop the value on a
      // round trip.
      if (object.checklistId() != null) {
        jsonWriter.name("instanceId");
        checklistIdAdapter.write(jsonWriter, object.checklistId());
      }
      if (object.requiredBy() != null) {
        jsonWriter.name("requiredBy");
        requiredByAdapter.write(jsonWriter, object.requiredBy());
      }
      if (object.isRequired() != null) {
        jsonWriter.name("isRequired");
        isRequiredAdapter.write(jsonWriter, object.isRequired());
      }
      if (object.requiredName() != null) {
        jsonWriter.name("requiredName");
        requiredNameAdapter.write(jsonWriter, object.requiredName());
      }
      if (object.requiredCompany() != null) {
        jsonWriter.name("requiredCompany");
        requiredCompanyAdapter.write(jsonWriter, object.requiredCompany());
      }
      if (object.updatedAt() != null) {
        jsonWriter.name("updatedAt");
        updatedAtAdapter.write(jsonWriter, object.updatedAt());
      }
      if (object.submittedBy() != null) {
        jsonWriter.name("submittedBy");
        submittedByAdapter.write(jsonWriter, object.submittedBy());
      }
      if (object.isSigned() != null) {
        jsonWriter.name("isSigned");
        isSignedAdapter.write(jsonWriter, object.isSigned());
      }
      // Nested objects are handed whole to their own adapters, which write their inner content.
      if (object.formalSignature() != null) {
        jsonWriter.name("formalSignature");
        formalSignatureAdapter.write(jsonWriter, object.formalSignature());
      }
      if (object.error() != null) {
        jsonWriter.name("error");
        errorAdapter.write(jsonWriter, object.error());
      }
      if (object.errorCode() != null) {
        jsonWriter.name("errorCode");
        errorCodeAdapter.write(jsonWriter, object.errorCode());
      }
      jsonWriter.endObject();
    }

    /**
     * Starts every property at null, then fills each one from its matching key as the object is
     * scanned. Keys may arrive in any order, and a repeated key keeps its last value.
     */
    @Override
    public ChecklistSignatureAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<String> permittedAttributes = null;
      List<String> permittedActions = null;
      String instanceRevision = null;
      String uuid = null;
      Integer index = null;
      Integer displayIndex = null;
      String checklistId = null;
      String requiredBy = null;
      Boolean isRequired = null;
      String requiredName = null;
      String requiredCompany = null;
      String updatedAt = null;
      String submittedBy = null;
      Boolean isSigned = null;
      ChecklistFormalSignatureAttributes formalSignature = null;
      SignatureError error = null;
      String errorCode = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and skipped, so a property sent as null ends up the
        // same as one that was never sent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "permittedAttributes": {
            permittedAttributes = this.permittedAttributesAdapter.read(jsonReader);
            break;
          }
          case "permittedActions": {
            permittedActions = this.permittedActionsAdapter.read(jsonReader);
            break;
          }
          case "instanceRevision": {
            instanceRevision = this.instanceRevisionAdapter.read(jsonReader);
            break;
          }
          case "uuid": {
            uuid = this.uuidAdapter.read(jsonReader);
            break;
          }
          // The boxed Integer adapter makes Gson throw JsonSyntaxException for a value that is not
          // an int, instead of yielding null.
          case "index": {
            index = this.indexAdapter.read(jsonReader);
            break;
          }
          case "displayIndex": {
            displayIndex = this.displayIndexAdapter.read(jsonReader);
            break;
          }
          // instanceId is read into checklistId, mirroring write.
          case "instanceId": {
            checklistId = this.checklistIdAdapter.read(jsonReader);
            break;
          }
          case "requiredBy": {
            requiredBy = this.requiredByAdapter.read(jsonReader);
            break;
          }
          case "isRequired": {
            isRequired = this.isRequiredAdapter.read(jsonReader);
            break;
          }
          case "requiredName": {
            requiredName = this.requiredNameAdapter.read(jsonReader);
            break;
          }
          case "requiredCompany": {
            requiredCompany = this.requiredCompanyAdapter.read(jsonReader);
            break;
          }
          case "updatedAt": {
            updatedAt = this.updatedAtAdapter.read(jsonReader);
            break;
          }
          case "submittedBy": {
            submittedBy = this.submittedByAdapter.read(jsonReader);
            break;
          }
          case "isSigned": {
            isSigned = this.isSignedAdapter.read(jsonReader);
            break;
          }
          // The nested formal signature is parsed by whichever adapter Gson has for
          // ChecklistFormalSignatureAttributes.
          case "formalSignature": {
            formalSignature = this.formalSignatureAdapter.read(jsonReader);
            break;
          }
          case "error": {
            error = this.errorAdapter.read(jsonReader);
            break;
          }
          case "errorCode": {
            errorCode = this.errorCodeAdapter.read(jsonReader);
            break;
          }
          // An unknown key is skipped together with its whole value, nested or not, so extra
          // fields do not fail the parse.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Every branch consumes exactly one value, which lets endObject find the closing brace next.
      jsonReader.endObject();
      // For example, {"instanceId":"c1","isSigned":true,"index":null} yields checklistId "c1" and
      // isSigned true, with every other property, index included, left null.
      return new AutoValue_ChecklistSignatureAttributes(permittedAttributes, permittedActions, instanceRevision, uuid, index, displayIndex, checklistId, requiredBy, isRequired, requiredName, requiredCompany, updatedAt, submittedBy, isSigned, formalSignature, error, errorCode);
    }
  }

}
