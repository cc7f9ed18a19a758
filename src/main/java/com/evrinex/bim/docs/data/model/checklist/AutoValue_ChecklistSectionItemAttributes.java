/*
 * Converts checklist section item attributes to and from JSON with Gson, and builds the value
 * class through its superclass constructor. The nested GsonTypeAdapter gets one delegate adapter
 * per field from the Gson instance when it is constructed, then reuses them. write emits one JSON
 * object and leaves out most fields when they are null. read walks the object's keys, collects
 * each recognised value into a local, and passes all fifteen locals to the constructor in one
 * call. The JSON key for the auto-created issue IDs is "issuesIds" rather than the accessor's
 * name, and both directions use that same key.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistItemIssueCreateResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ChecklistSectionItemAttributes extends $AutoValue_ChecklistSectionItemAttributes {

  /**
   * Passes all fifteen values to the superclass in the same order. read() calls it positionally,
   * and several neighbouring parameters share a type (four Strings among them), so a swapped
   * argument would still compile and would silently mix up fields.
   */
  AutoValue_ChecklistSectionItemAttributes(
          final List<String> permittedAttributes,
          final List<String> permittedActions,
          final String instanceRevision,
          final String uuid,
          final String urn,
          final Integer index,
          final String title,
          final List<SectionItemInstructions> instructions,
          final Boolean isRequired,
          final SectionItemResponseType responseType,
          final ChecklistSectionItemNote note,
          final JsonElementStringWrapper answer,
          final ChecklistItemIssueCreateResponse issueCreatedData,
          final List<String> autoCreatedIssuesIds,
          final List<ChecklistAttachmentAttributes> instanceItemDocAttachments) {
    super(permittedAttributes,
          permittedActions,
          instanceRevision,
          uuid,
          urn,
          index,
          title,
          instructions,
          isRequired,
          responseType,
          note,
          answer,
          issueCreatedData,
          autoCreatedIssuesIds,
          instanceItemDocAttachments);
  }

  /**
   * Its fields are final and set only in the constructor, so one instance can serve any number of
   * reads and writes.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSectionItemAttributes> {
    private final TypeAdapter<List<String>> permittedAttributesAdapter;
    private final TypeAdapter<List<String>> permittedActionsAdapter;
    private final TypeAdapter<String> instanceRevisionAdapter;
    private final TypeAdapter<String> uuidAdapter;
    private final TypeAdapter<String> urnAdapter;
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<List<SectionItemInstructions>> instructionsAdapter;
    private final TypeAdapter<Boolean> isRequiredAdapter;
    private final TypeAdapter<SectionItemResponseType> responseTypeAdapter;
    private final TypeAdapter<ChecklistSectionItemNote> noteAdapter;
    private final TypeAdapter<JsonElementStringWrapper> answerAdapter;
    private final TypeAdapter<ChecklistItemIssueCreateResponse>  issueCreatedDataAdapter;
    private final TypeAdapter<List<String>> autoCreatedIssuesIdsAdapter;
    private final TypeAdapter<List<ChecklistAttachmentAttributes>> instanceItemDocAttachmentsAdapter;

    public GsonTypeAdapter(final Gson gson) {
      // The anonymous TypeToken subclass keeps the generic element type, which a plain class
      // literal cannot carry. Every List field uses the same pattern.
      this.permittedAttributesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.permittedActionsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.instanceRevisionAdapter = gson.getAdapter(String.class);
      this.uuidAdapter = gson.getAdapter(String.class);
      this.urnAdapter = gson.getAdapter(String.class);
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.instructionsAdapter = gson.getAdapter(new TypeToken<List<SectionItemInstructions>>() {});
      this.isRequiredAdapter = gson.getAdapter(Boolean.class);
      this.responseTypeAdapter = gson.getAdapter(SectionItemResponseType.class);
      this.noteAdapter = gson.getAdapter(ChecklistSectionItemNote.class);
      this.answerAdapter = gson.getAdapter(JsonElementStringWrapper.class);
      this.issueCreatedDataAdapter = gson.getAdapter(ChecklistItemIssueCreateResponse.class);
      this.autoCreatedIssuesIdsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.instanceItemDocAttachmentsAdapter = gson.getAdapter(new TypeToken<List<ChecklistAttachmentAttributes>>() {});
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ChecklistSectionItemAttributes object)
            throws IOException {
      // Keys are written in a fixed order, but read() does not depend on it because it matches
      // each value by name.
      jsonWriter.beginObject();
      // Optional field: when it is null, neither the key nor a value is written. A round trip
      // through read() gives null again, because a missing key leaves its local at null.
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
      // urn, index, title, isRequired and responseType are written without a null check, so their
      // keys are always emitted and the delegate adapter decides how a null value is written.
      jsonWriter.name("urn");
      urnAdapter.write(jsonWriter, object.urn());
      jsonWriter.name("index");
      indexAdapter.write(jsonWriter, object.index());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      if (object.instructions() != null) {
        jsonWriter.name("instructions");
        instructionsAdapter.write(jsonWriter, object.instructions());
      }
      jsonWriter.name("isRequired");
      isRequiredAdapter.write(jsonWriter, object.isRequired());
      jsonWriter.name("responseType");
      responseTypeAdapter.write(jsonWriter, object.responseType());
      if (object.note() != null) {
        jsonWriter.name("note");
        noteAdapter.write(jsonWriter, object.note());
      }
      if (object.answer() != null) {
        jsonWriter.name("answer");
        answerAdapter.write(jsonWriter, object.answer());
      }
      if (object.issueCreatedData() != null) {
        jsonWriter.name("issueCreatedData");
        issueCreatedDataAdapter.write(jsonWriter, object.issueCreatedData());
      }
      if (object.autoCreatedIssuesIds() != null) {
        // The key is "issuesIds", which matches the case in read(). Renaming it on only one side
        // would drop the IDs on every round trip.
        jsonWriter.name("issuesIds");
        autoCreatedIssuesIdsAdapter.write(jsonWriter, object.autoCreatedIssuesIds());
      }
      if (object.instanceItemDocAttachments() != null) {
        jsonWriter.name("instanceItemDocAttachments");
        instanceItemDocAttachmentsAdapter.write(jsonWriter, object.instanceItemDocAttachments());
      }
      jsonWriter.endObject();
    }

    @Override
    public ChecklistSectionItemAttributes read(final JsonReader jsonReader) throws IOException {
      // Consumes the opening brace. If the payload is not an object, the reader throws here before
      // any local is set.
      jsonReader.beginObject();
      // Every local starts as null, so an absent key reaches the constructor as null.
      List<String> tmpPermittedAttributes = null;
      List<String> tmpPermittedActions = null;
      String tmpInstanceRevision = null;
      String tmpUuid = null;
      String tmpUrn = null;
      Integer tmpIndex = null;
      String tmpTitle = null;
      List<SectionItemInstructions> tmpInstructions = null;
      Boolean tmpIsRequired = null;
      SectionItemResponseType tmpResponseType = null;
      ChecklistSectionItemNote tmpNote = null;
      JsonElementStringWrapper tmpAnswer = null;
      ChecklistItemIssueCreateResponse tmpIssueCreatedData = null;
      List<String> tmpAutoCreatedIssuesIds = null;
      List<ChecklistAttachmentAttributes> tmpInstanceItemDocAttachments = null;
      while (jsonReader.hasNext()) {
        final String jsonName = jsonReader.nextName();
        // An explicit JSON null is consumed and ignored, and the local keeps its previous value.
        // Example: {"title":"A","title":null} sets title to "A" on the first key and skips the
        // second, so "A" is kept.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Matching is exact and case-sensitive. If a key repeats with non-null values, the later
        // value overwrites the earlier one.
        switch (jsonName) {
          case "permittedAttributes": {
            tmpPermittedAttributes = permittedAttributesAdapter.read(jsonReader);
            break;
          }
          case "permittedActions": {
            tmpPermittedActions = permittedActionsAdapter.read(jsonReader);
            break;
          }
          case "instanceRevision": {
            tmpInstanceRevision = instanceRevisionAdapter.read(jsonReader);
            break;
          }
          case "uuid": {
            tmpUuid = uuidAdapter.read(jsonReader);
            break;
          }
          case "urn": {
            tmpUrn = urnAdapter.read(jsonReader);
            break;
          }
          case "index": {
            tmpIndex = indexAdapter.read(jsonReader);
            break;
          }
          case "title": {
            tmpTitle = titleAdapter.read(jsonReader);
            break;
          }
          case "instructions": {
            tmpInstructions = instructionsAdapter.read(jsonReader);
            break;
          }
          case "isRequired": {
            tmpIsRequired = isRequiredAdapter.read(jsonReader);
            break;
          }
          case "responseType": {
            tmpResponseType = responseTypeAdapter.read(jsonReader);
            break;
          }
          case "note": {
            tmpNote = noteAdapter.read(jsonReader);
            break;
          }
          case "answer": {
            tmpAnswer = answerAdapter.read(jsonReader);
            break;
          }
          case "issueCreatedData": {
            tmpIssueCreatedData = issueCreatedDataAdapter.read(jsonReader);
            break;
          }
          case "issuesIds": {
            tmpAutoCreatedIssuesIds = autoCreatedIssuesIdsAdapter.read(jsonReader);
            break;
          }
          case "instanceItemDocAttachments": {
            tmpInstanceItemDocAttachments = instanceItemDocAttachmentsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, including whole nested objects or arrays, so extra fields in
          // the input do not stop parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Must follow the loop. hasNext() turns false at the closing brace, and endObject consumes
      // that brace so an enclosing reader can continue.
      jsonReader.endObject();
      // Arguments follow the constructor's parameter order, not the order in which keys arrived.
      return new AutoValue_ChecklistSectionItemAttributes(
              tmpPermittedAttributes,
              tmpPermittedActions,
              tmpInstanceRevision,
              tmpUuid,
              tmpUrn,
              tmpIndex,
              tmpTitle,
              tmpInstructions,
              tmpIsRequired,
              tmpResponseType,
              tmpNote,
              tmpAnswer,
              tmpIssueCreatedData,
              tmpAutoCreatedIssuesIds,
              tmpInstanceItemDocAttachments);
    }
  }
}
