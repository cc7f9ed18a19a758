/*
 * Converts ChecklistSectionAttributes to and from JSON for Gson, through one delegate adapter per
 * property that the constructor looks up once from the supplied Gson instance. read walks the keys
 * of a single JSON object, fills locals that all start as null, and builds the value object from
 * them at the end. write emits the same key names in a fixed order. Two JSON keys differ from the
 * property names: "status" holds statusRaw and "sectionSignatures" holds signatures. Every other
 * key matches its property name.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adds the JSON adapter on top of the value class and passes all fourteen property values to the
 * superclass unchanged.
 */
@SuppressWarnings("all")
abstract class $AutoValue_ChecklistSectionAttributes extends $$AutoValue_ChecklistSectionAttributes {

  /**
   * Arguments go to super in declaration order, and most of them are String. Swapping two of them
   * still compiles, so any change to this list must match the superclass parameter order exactly.
   */
  $AutoValue_ChecklistSectionAttributes(
      List<String> permittedAttributes,
      List<String> permittedActions,
      String instanceRevision,
      String uuid,
      String urn,
      Integer index,
      String title,
      String instructions,
      String statusRaw,
      List<ChecklistAssignee> assignees,
      List<ChecklistSignatureItemEntity> signatures,
      String errorMessage,
      String itemErrorMessage,
      String signatureItemErrorMessage) {
    super(permittedAttributes, permittedActions, instanceRevision, uuid, urn, index, title, instructions, statusRaw, assignees, signatures, errorMessage, itemErrorMessage, signatureItemErrorMessage);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSectionAttributes> {
    /**
     * Delegate adapters, one per property, held for the life of this adapter so that read and
     * write never look them up again.
     */
    private final TypeAdapter<List<String>> permittedAttributesAdapter;
    private final TypeAdapter<List<String>> permittedActionsAdapter;
    private final TypeAdapter<String> instanceRevisionAdapter;
    private final TypeAdapter<String> uuidAdapter;
    private final TypeAdapter<String> urnAdapter;
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> instructionsAdapter;
    private final TypeAdapter<String> statusRawAdapter;
    private final TypeAdapter<List<ChecklistAssignee>> assigneesAdapter;
    private final TypeAdapter<List<ChecklistSignatureItemEntity>> signaturesAdapter;
    private final TypeAdapter<String> errorMessageAdapter;
    private final TypeAdapter<String> itemErrorMessageAdapter;
    private final TypeAdapter<String> signatureItemErrorMessageAdapter;
    /**
     * The anonymous TypeToken subclasses keep the generic element type, such as
     * List<ChecklistAssignee>, so Gson resolves an adapter for that element type rather than for a
     * raw List.
     */
    public GsonTypeAdapter(Gson gson) {
      this.permittedAttributesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.permittedActionsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.instanceRevisionAdapter = gson.getAdapter(String.class);
      this.uuidAdapter = gson.getAdapter(String.class);
      this.urnAdapter = gson.getAdapter(String.class);
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.instructionsAdapter = gson.getAdapter(String.class);
      this.statusRawAdapter = gson.getAdapter(String.class);
      this.assigneesAdapter = gson.getAdapter(new TypeToken<List<ChecklistAssignee>>() {});
      this.signaturesAdapter = gson.getAdapter(new TypeToken<List<ChecklistSignatureItemEntity>>() {});
      this.errorMessageAdapter = gson.getAdapter(String.class);
      this.itemErrorMessageAdapter = gson.getAdapter(String.class);
      this.signatureItemErrorMessageAdapter = gson.getAdapter(String.class);
    }
    @SuppressWarnings("unchecked")
    @Override
    public ChecklistSectionAttributes read(JsonReader in) throws IOException {
      in.beginObject();
      // Every local starts as null, so a key missing from the input leaves that property null in
      // the result.
      List<String> permittedAttributes = null;
      List<String> permittedActions = null;
      String instanceRevision = null;
      String uuid = null;
      String urn = null;
      Integer index = null;
      String title = null;
      String instructions = null;
      String statusRaw = null;
      List<ChecklistAssignee> assignees = null;
      List<ChecklistSignatureItemEntity> signatures = null;
      String errorMessage = null;
      String itemErrorMessage = null;
      String signatureItemErrorMessage = null;
      // Each value is consumed exactly once per key. If a key repeats, its last occurrence
      // overwrites the earlier ones.
      while (in.hasNext()) {
        String name = in.nextName();
        // An explicit JSON null is consumed and skipped, so {"title": null} gives the same result
        // as leaving "title" out.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (name) {
          case "permittedAttributes":
          {
            permittedAttributes = permittedAttributesAdapter.read(in);
            continue;
          }
          case "permittedActions":
          {
            permittedActions = permittedActionsAdapter.read(in);
            continue;
          }
          case "instanceRevision":
          {
            instanceRevision = instanceRevisionAdapter.read(in);
            continue;
          }
          case "uuid":
          {
            uuid = uuidAdapter.read(in);
            continue;
          }
          case "urn":
          {
            urn = urnAdapter.read(in);
            continue;
          }
          case "index":
          {
            index = indexAdapter.read(in);
            continue;
          }
          case "title":
          {
            title = titleAdapter.read(in);
            continue;
          }
          case "instructions":
          {
            instructions = instructionsAdapter.read(in);
            continue;
          }
          // The JSON key here is "status", not "statusRaw". write uses the same key, so the
          // mapping stays symmetric.
          case "status":
          {
            statusRaw = statusRawAdapter.read(in);
            continue;
          }
          case "assignees":
          {
            assignees = assigneesAdapter.read(in);
            continue;
          }
          // The JSON key "sectionSignatures" fills the signatures property.
          case "sectionSignatures":
          {
            signatures = signaturesAdapter.read(in);
            continue;
          }
          case "errorMessage":
          {
            errorMessage = errorMessageAdapter.read(in);
            continue;
          }
          case "itemErrorMessage":
          {
            itemErrorMessage = itemErrorMessageAdapter.read(in);
            continue;
          }
          case "signatureItemErrorMessage":
          {
            signatureItemErrorMessage = signatureItemErrorMessageAdapter.read(in);
            continue;
          }
          // Unrecognized keys have their values consumed and discarded, which keeps the reader
          // positioned on the next name. The loop then continues, because this branch falls out of
          // the switch.
          default:
          {
            in.skipValue();
          }
        }
      }
      // Runs only after every name/value pair has been consumed. It fails if the reader is not at
      // the end of the object.
      in.endObject();
      // The argument order must match the constructor parameter order. For example,
      // {"urn":"u1","index":2,"title":"A"} yields urn "u1", index 2, title "A", and null for the
      // other eleven properties.
      return new AutoValue_ChecklistSectionAttributes(
          permittedAttributes,
          permittedActions,
          instanceRevision,
          uuid,
          urn,
          index,
          title,
          instructions,
          statusRaw,
          assignees,
          signatures,
          errorMessage,
          itemErrorMessage,
          signatureItemErrorMessage);
    }
    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, ChecklistSectionAttributes object) throws IOException {
      out.beginObject();
      // These four optional properties, like instructions, signatures and the three error messages
      // below, are written only when non-null, so a null one produces no key at all.
      if (object.permittedAttributes() != null) {
        out.name("permittedAttributes");
        permittedAttributesAdapter.write(out, object.permittedAttributes());
      }
      if (object.permittedActions() != null) {
        out.name("permittedActions");
        permittedActionsAdapter.write(out, object.permittedActions());
      }
      if (object.instanceRevision() != null) {
        out.name("instanceRevision");
        instanceRevisionAdapter.write(out, object.instanceRevision());
      }
      if (object.uuid() != null) {
        out.name("uuid");
        uuidAdapter.write(out, object.uuid());
      }
      // urn, index and title always get a key, whatever their value. If the value is null, the
      // delegate writes a JSON null, and whether that pair appears in the output depends on the
      // JsonWriter's serializeNulls setting.
      out.name("urn");
      urnAdapter.write(out, object.urn());
      out.name("index");
      indexAdapter.write(out, object.index());
      out.name("title");
      titleAdapter.write(out, object.title());
      if (object.instructions() != null) {
        out.name("instructions");
        instructionsAdapter.write(out, object.instructions());
      }
      // Written under "status", matching the key that read maps back to statusRaw. Like assignees
      // just below, it always gets a key.
      out.name("status");
      statusRawAdapter.write(out, object.statusRaw());
      out.name("assignees");
      assigneesAdapter.write(out, object.assignees());
      if (object.signatures() != null) {
        // Written under "sectionSignatures", the same key read uses for signatures.
        out.name("sectionSignatures");
        signaturesAdapter.write(out, object.signatures());
      }
      if (object.errorMessage() != null) {
        out.name("errorMessage");
        errorMessageAdapter.write(out, object.errorMessage());
      }
      if (object.itemErrorMessage() != null) {
        out.name("itemErrorMessage");
        itemErrorMessageAdapter.write(out, object.itemErrorMessage());
      }
      if (object.signatureItemErrorMessage() != null) {
        out.name("signatureItemErrorMessage");
        signatureItemErrorMessageAdapter.write(out, object.signatureItemErrorMessage());
      }
      out.endObject();
    }
  }

}
