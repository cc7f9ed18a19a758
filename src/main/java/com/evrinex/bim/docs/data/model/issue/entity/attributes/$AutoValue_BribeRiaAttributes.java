/*
 * Converts issue attribute records between JSON objects and BribeRiaAttributes values through a
 * Gson TypeAdapter, and supplies a constructor that passes all thirty-five properties unchanged to
 * its superclass. The adapter is built once from a Gson instance and caches one delegate adapter
 * per property. write walks the properties in a fixed order. read fills local variables from the
 * incoming keys and then builds an AutoValue_BribeRiaAttributes in a single call. Each JSON key is
 * spelled out twice, once in write and once in the read switch, and the two spellings must stay
 * identical for values to survive a round trip.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Holds the Gson adapter for BribeRiaAttributes as a nested class and adds no state or behaviour
 * of its own over its superclass.
 */
abstract class $AutoValue_BribeRiaAttributes extends $$AutoValue_BribeRiaAttributes {
  /**
   * Only forwards its arguments, and the parameter order must match the superclass constructor.
   * All thirty-five are positional and most are String, so swapping two String parameters would
   * still compile while moving values between properties.
   */
  $AutoValue_BribeRiaAttributes(
      String createdAt,
      String syncedAt,
      String updatedAt,
      Integer closeVersion,
      String closedAt,
      String closedBy,
      String createdBy,
      Integer startingVersion,
      String title,
      String description,
      String locationDescription,
      String targetUrn,
      String dueDate,
      String identifier,
      String status,
      String assignedTo,
      String assignedToType,
      String answer,
      String answeredAt,
      String answeredBy,
      PushpinAttributes pushpinAttributes,
      List<String> permittedAttributesRaw,
      List<String> permittedStatusesRaw,
      SheetMetadata sheetMetadata,
      String owner,
      String issueTypeId,
      String issueNGTypeId,
      String issueSubTypeId,
      String rootCauseId,
      String lbsLocationId,
      String snapshotUrn,
      List<String> qualityUrns,
      JsonElementStringWrapper customAttributesDescriptionsRaw,
      Boolean isCreatedFromOfflineChecklist,
      List<String> permittedActions) {
    super(
        createdAt,
        syncedAt,
        updatedAt,
        closeVersion,
        closedAt,
        closedBy,
        createdBy,
        startingVersion,
        title,
        description,
        locationDescription,
        targetUrn,
        dueDate,
        identifier,
        status,
        assignedTo,
        assignedToType,
        answer,
        answeredAt,
        answeredBy,
        pushpinAttributes,
        permittedAttributesRaw,
        permittedStatusesRaw,
        sheetMetadata,
        owner,
        issueTypeId,
        issueNGTypeId,
        issueSubTypeId,
        rootCauseId,
        lbsLocationId,
        snapshotUrn,
        qualityUrns,
        customAttributesDescriptionsRaw,
        isCreatedFromOfflineChecklist,
        permittedActions);
  }

  /** TypeAdapter for {@link BribeRiaAttributes} */
  public static final class GsonTypeAdapter extends TypeAdapter<BribeRiaAttributes> {
    /**
     * Filled once in the constructor and reused for every write and read, so the Gson registry is
     * not queried again for each object.
     */
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> syncedAtAdapter;
    private final TypeAdapter<String> updatedAtAdapter;
    private final TypeAdapter<Integer> closeVersionAdapter;
    private final TypeAdapter<String> closedAtAdapter;
    private final TypeAdapter<String> closedByAdapter;
    private final TypeAdapter<String> createdByAdapter;
    private final TypeAdapter<Integer> startingVersionAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> locationDescriptionAdapter;
    private final TypeAdapter<String> targetUrnAdapter;
    private final TypeAdapter<String> dueDateAdapter;
    private final TypeAdapter<String> identifierAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> assignedToAdapter;
    private final TypeAdapter<String> assignedToTypeAdapter;
    private final TypeAdapter<String> answerAdapter;
    private final TypeAdapter<String> answeredAtAdapter;
    private final TypeAdapter<String> answeredByAdapter;
    private final TypeAdapter<PushpinAttributes> pushpinAttributesAdapter;
    private final TypeAdapter<List<String>> permittedAttributesRawAdapter;
    private final TypeAdapter<List<String>> permittedStatusesRawAdapter;
    private final TypeAdapter<SheetMetadata> sheetMetadataAdapter;
    private final TypeAdapter<String> ownerAdapter;
    private final TypeAdapter<String> issueTypeIdAdapter;
    private final TypeAdapter<String> issueNGTypeIdAdapter;
    private final TypeAdapter<String> issueSubTypeIdAdapter;
    private final TypeAdapter<String> rootCauseIdAdapter;
    private final TypeAdapter<String> lbsLocationIdAdapter;
    private final TypeAdapter<String> snapshotUrnAdapter;
    private final TypeAdapter<List<String>> qualityUrnsAdapter;
    private final TypeAdapter<JsonElementStringWrapper> customAttributesDescriptionsRawAdapter;
    private final TypeAdapter<Boolean> isCreatedFromOfflineChecklistAdapter;
    private final TypeAdapter<List<String>> permittedActionsAdapter;

    /**
     * Asks the given Gson for each adapter, so the adapters that instance holds for String,
     * Integer, Boolean, PushpinAttributes, SheetMetadata, JsonElementStringWrapper and
     * List<String> are the ones used. They are fixed from this point on.
     */
    public GsonTypeAdapter(Gson gson) {
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.syncedAtAdapter = gson.getAdapter(String.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
      this.closeVersionAdapter = gson.getAdapter(Integer.class);
      this.closedAtAdapter = gson.getAdapter(String.class);
      this.closedByAdapter = gson.getAdapter(String.class);
      this.createdByAdapter = gson.getAdapter(String.class);
      this.startingVersionAdapter = gson.getAdapter(Integer.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.locationDescriptionAdapter = gson.getAdapter(String.class);
      this.targetUrnAdapter = gson.getAdapter(String.class);
      this.dueDateAdapter = gson.getAdapter(String.class);
      this.identifierAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.assignedToAdapter = gson.getAdapter(String.class);
      this.assignedToTypeAdapter = gson.getAdapter(String.class);
      this.answerAdapter = gson.getAdapter(String.class);
      this.answeredAtAdapter = gson.getAdapter(String.class);
      this.answeredByAdapter = gson.getAdapter(String.class);
      this.pushpinAttributesAdapter = gson.getAdapter(PushpinAttributes.class);
      // An anonymous TypeToken subclass keeps the String element type despite erasure; asking for
      // List.class would give an adapter that does not know the element type.
      this.permittedAttributesRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.permittedStatusesRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.sheetMetadataAdapter = gson.getAdapter(SheetMetadata.class);
      this.ownerAdapter = gson.getAdapter(String.class);
      this.issueTypeIdAdapter = gson.getAdapter(String.class);
      this.issueNGTypeIdAdapter = gson.getAdapter(String.class);
      this.issueSubTypeIdAdapter = gson.getAdapter(String.class);
      this.rootCauseIdAdapter = gson.getAdapter(String.class);
      this.lbsLocationIdAdapter = gson.getAdapter(String.class);
      this.snapshotUrnAdapter = gson.getAdapter(String.class);
      this.qualityUrnsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.customAttributesDescriptionsRawAdapter = gson.getAdapter(JsonElementStringWrapper.class);
      // Boxed Boolean rather than boolean, so the flag can be absent both on input and on output.
      this.isCreatedFromOfflineChecklistAdapter = gson.getAdapter(Boolean.class);
      this.permittedActionsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    /**
     * Emits one JSON object with snake_case keys in the fixed order below. created_at, title and
     * status are written without a null check, while each other property appears only when it is
     * non-null. Example: an object with only createdAt "t1", title "Leak" and status "open" set
     * produces {"created_at":"t1","title":"Leak","status":"open"}.
     */
    @Override
    public void write(JsonWriter jsonWriter, BribeRiaAttributes object) throws IOException {
      jsonWriter.beginObject();
      // Unconditional, so a null createdAt reaches the writer as a null value. Whether the key
      // then appears as null or is dropped depends on the writer's serializeNulls setting.
      jsonWriter.name("created_at");
      createdAtAdapter.write(jsonWriter, object.createdAt());
      // The guard keeps a null property out of the output whatever the writer's null handling is;
      // the same pattern repeats for each optional property below.
      if (object.syncedAt() != null) {
        jsonWriter.name("synced_at");
        syncedAtAdapter.write(jsonWriter, object.syncedAt());
      }
      if (object.updatedAt() != null) {
        jsonWriter.name("updated_at");
        updatedAtAdapter.write(jsonWriter, object.updatedAt());
      }
      if (object.closeVersion() != null) {
        jsonWriter.name("close_version");
        closeVersionAdapter.write(jsonWriter, object.closeVersion());
      }
      if (object.closedAt() != null) {
        jsonWriter.name("closed_at");
        closedAtAdapter.write(jsonWriter, object.closedAt());
      }
      if (object.closedBy() != null) {
        jsonWriter.name("closed_by");
        closedByAdapter.write(jsonWriter, object.closedBy());
      }
      if (object.createdBy() != null) {
        jsonWriter.name("created_by");
        createdByAdapter.write(jsonWriter, object.createdBy());
      }
      if (object.startingVersion() != null) {
        jsonWriter.name("starting_version");
        startingVersionAdapter.write(jsonWriter, object.startingVersion());
      }
      // Like created_at and status, title has no guard, so these three keys are requested from the
      // writer for every object.
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      if (object.description() != null) {
        jsonWriter.name("description");
        descriptionAdapter.write(jsonWriter, object.description());
      }
      if (object.locationDescription() != null) {
        jsonWriter.name("location_description");
        locationDescriptionAdapter.write(jsonWriter, object.locationDescription());
      }
      if (object.targetUrn() != null) {
        jsonWriter.name("target_urn");
        targetUrnAdapter.write(jsonWriter, object.targetUrn());
      }
      if (object.dueDate() != null) {
        jsonWriter.name("due_date");
        dueDateAdapter.write(jsonWriter, object.dueDate());
      }
      if (object.identifier() != null) {
        jsonWriter.name("identifier");
        identifierAdapter.write(jsonWriter, object.identifier());
      }
      // Written unconditionally, with the same null behaviour as created_at and title.
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      if (object.assignedTo() != null) {
        jsonWriter.name("assigned_to");
        assignedToAdapter.write(jsonWriter, object.assignedTo());
      }
      if (object.assignedToType() != null) {
        jsonWriter.name("assigned_to_type");
        assignedToTypeAdapter.write(jsonWriter, object.assignedToType());
      }
      if (object.answer() != null) {
        jsonWriter.name("answer");
        answerAdapter.write(jsonWriter, object.answer());
      }
      if (object.answeredAt() != null) {
        jsonWriter.name("answered_at");
        answeredAtAdapter.write(jsonWriter, object.answeredAt());
      }
      if (object.answeredBy() != null) {
        jsonWriter.name("answered_by");
        answeredByAdapter.write(jsonWriter, object.answeredBy());
      }
      if (object.pushpinAttributes() != null) {
        jsonWriter.name("pushpin_attributes");
        pushpinAttributesAdapter.write(jsonWriter, object.pushpinAttributes());
      }
      if (object.permittedAttributesRaw() != null) {
        // The key drops the Raw suffix of the property name, and read matches the same
        // permitted_attributes key, so both places must change together.
        jsonWriter.name("permitted_attributes");
        permittedAttributesRawAdapter.write(jsonWriter, object.permittedAttributesRaw());
      }
      if (object.permittedStatusesRaw() != null) {
        jsonWriter.name("permitted_statuses");
        permittedStatusesRawAdapter.write(jsonWriter, object.permittedStatusesRaw());
      }
      if (object.sheetMetadata() != null) {
        jsonWriter.name("sheet_metadata");
        sheetMetadataAdapter.write(jsonWriter, object.sheetMetadata());
      }
      if (object.owner() != null) {
        jsonWriter.name("owner");
        ownerAdapter.write(jsonWriter, object.owner());
      }
      if (object.issueTypeId() != null) {
        jsonWriter.name("issue_type_id");
        issueTypeIdAdapter.write(jsonWriter, object.issueTypeId());
      }
      if (object.issueNGTypeId() != null) {
        // From here the keys diverge from the property names: issueNGTypeId maps to
        // ng_issue_type_id, issueSubTypeId to ng_issue_subtype_id and, below, lbsLocationId to
        // lbs_location.
        jsonWriter.name("ng_issue_type_id");
        issueNGTypeIdAdapter.write(jsonWriter, object.issueNGTypeId());
      }
      if (object.issueSubTypeId() != null) {
        jsonWriter.name("ng_issue_subtype_id");
        issueSubTypeIdAdapter.write(jsonWriter, object.issueSubTypeId());
      }
      if (object.rootCauseId() != null) {
        jsonWriter.name("root_cause_id");
        rootCauseIdAdapter.write(jsonWriter, object.rootCauseId());
      }
      if (object.lbsLocationId() != null) {
        jsonWriter.name("lbs_location");
        lbsLocationIdAdapter.write(jsonWriter, object.lbsLocationId());
      }
      if (object.snapshotUrn() != null) {
        jsonWriter.name("snapshot_urn");
        snapshotUrnAdapter.write(jsonWriter, object.snapshotUrn());
      }
      if (object.qualityUrns() != null) {
        jsonWriter.name("quality_urns");
        qualityUrnsAdapter.write(jsonWriter, object.qualityUrns());
      }
      if (object.customAttributesDescriptionsRaw() != null) {
        // The wrapper is serialized by whatever adapter Gson supplies for
        // JsonElementStringWrapper, under the shortened key custom_attributes.
        jsonWriter.name("custom_attributes");
        customAttributesDescriptionsRawAdapter.write(jsonWriter, object.customAttributesDescriptionsRaw());
      }
      if (object.isCreatedFromOfflineChecklist() != null) {
        // Unlike every other key this one is camelCase, and read expects the same spelling. A
        // snake_case variant in the input would fall to the default branch and be ignored.
        jsonWriter.name("isCreatedFromOfflineChecklist");
        isCreatedFromOfflineChecklistAdapter.write(jsonWriter, object.isCreatedFromOfflineChecklist());
      }
      if (object.permittedActions() != null) {
        jsonWriter.name("permitted_actions");
        permittedActionsAdapter.write(jsonWriter, object.permittedActions());
      }
      // Closes the object opened at the start; each name written above is followed by exactly one
      // value, which keeps the writer's nesting valid.
      jsonWriter.endObject();
    }

    /**
     * Builds an instance from one JSON object. Keys may come in any order, unknown keys are
     * skipped, and a key that is missing or explicitly null leaves its property null. If a key
     * repeats, the last non-null value wins because each case overwrites its local. The reader
     * must be positioned at an object start, because beginObject fails on any other token.
     */
    @Override
    public BribeRiaAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Every local starts as null, so a missing key yields null. The Integer and Boolean locals
      // are boxed, so an absent number or flag stays null instead of becoming 0 or false.
      String createdAt = null;
      String syncedAt = null;
      String updatedAt = null;
      Integer closeVersion = null;
      String closedAt = null;
      String closedBy = null;
      String createdBy = null;
      Integer startingVersion = null;
      String title = null;
      String description = null;
      String locationDescription = null;
      String targetUrn = null;
      String dueDate = null;
      String identifier = null;
      String status = null;
      String assignedTo = null;
      String assignedToType = null;
      String answer = null;
      String answeredAt = null;
      String answeredBy = null;
      PushpinAttributes pushpinAttributes = null;
      List<String> permittedAttributesRaw = null;
      List<String> permittedStatusesRaw = null;
      SheetMetadata sheetMetadata = null;
      String owner = null;
      String issueTypeId = null;
      String issueNGTypeId = null;
      String issueSubTypeId = null;
      String rootCauseId = null;
      String lbsLocationId = null;
      String snapshotUrn = null;
      List<String> qualityUrns = null;
      JsonElementStringWrapper customAttributesDescriptionsRaw = null;
      Boolean isCreatedFromOfflineChecklist = null;
      List<String> permittedActions = null;
      // Runs until the closing brace. Each pass reads exactly one name and consumes exactly one
      // value, either through a delegate adapter or through skipValue.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed before the switch, so no delegate ever sees a null token and the
        // local keeps any earlier value. For example, {"title":"A","title":null} leaves title as
        // "A".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Matching is exact and case-sensitive on the raw key, and the case labels must stay in
        // step with the names passed to jsonWriter.name in write.
        switch (_name) {
          case "created_at": {
            createdAt = createdAtAdapter.read(jsonReader);
            break;
          }
          case "synced_at": {
            syncedAt = syncedAtAdapter.read(jsonReader);
            break;
          }
          case "updated_at": {
            updatedAt = updatedAtAdapter.read(jsonReader);
            break;
          }
          case "close_version": {
            closeVersion = closeVersionAdapter.read(jsonReader);
            break;
          }
          case "closed_at": {
            closedAt = closedAtAdapter.read(jsonReader);
            break;
          }
          case "closed_by": {
            closedBy = closedByAdapter.read(jsonReader);
            break;
          }
          case "created_by": {
            createdBy = createdByAdapter.read(jsonReader);
            break;
          }
          case "starting_version": {
            startingVersion = startingVersionAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          case "location_description": {
            locationDescription = locationDescriptionAdapter.read(jsonReader);
            break;
          }
          case "target_urn": {
            targetUrn = targetUrnAdapter.read(jsonReader);
            break;
          }
          case "due_date": {
            dueDate = dueDateAdapter.read(jsonReader);
            break;
          }
          case "identifier": {
            identifier = identifierAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "assigned_to": {
            assignedTo = assignedToAdapter.read(jsonReader);
            break;
          }
          case "assigned_to_type": {
            assignedToType = assignedToTypeAdapter.read(jsonReader);
            break;
          }
          case "answer": {
            answer = answerAdapter.read(jsonReader);
            break;
          }
          case "answered_at": {
            answeredAt = answeredAtAdapter.read(jsonReader);
            break;
          }
          case "answered_by": {
            answeredBy = answeredByAdapter.read(jsonReader);
            break;
          }
          case "pushpin_attributes": {
            pushpinAttributes = pushpinAttributesAdapter.read(jsonReader);
            break;
          }
          case "permitted_attributes": {
            permittedAttributesRaw = permittedAttributesRawAdapter.read(jsonReader);
            break;
          }
          case "permitted_statuses": {
            permittedStatusesRaw = permittedStatusesRawAdapter.read(jsonReader);
            break;
          }
          case "sheet_metadata": {
            sheetMetadata = sheetMetadataAdapter.read(jsonReader);
            break;
          }
          case "owner": {
            owner = ownerAdapter.read(jsonReader);
            break;
          }
          case "issue_type_id": {
            issueTypeId = issueTypeIdAdapter.read(jsonReader);
            break;
          }
          case "ng_issue_type_id": {
            issueNGTypeId = issueNGTypeIdAdapter.read(jsonReader);
            break;
          }
          case "ng_issue_subtype_id": {
            issueSubTypeId = issueSubTypeIdAdapter.read(jsonReader);
            break;
          }
          case "root_cause_id": {
            rootCauseId = rootCauseIdAdapter.read(jsonReader);
            break;
          }
          case "lbs_location": {
            lbsLocationId = lbsLocationIdAdapter.read(jsonReader);
            break;
          }
          case "snapshot_urn": {
            snapshotUrn = snapshotUrnAdapter.read(jsonReader);
            break;
          }
          case "quality_urns": {
            qualityUrns = qualityUrnsAdapter.read(jsonReader);
            break;
          }
          case "custom_attributes": {
            customAttributesDescriptionsRaw = customAttributesDescriptionsRawAdapter.read(jsonReader);
            break;
          }
          case "isCreatedFromOfflineChecklist": {
            isCreatedFromOfflineChecklist = isCreatedFromOfflineChecklistAdapter.read(jsonReader);
            break;
          }
          case "permitted_actions": {
            permittedActions = permittedActionsAdapter.read(jsonReader);
            break;
          }
          // skipValue discards the whole value of an unrecognised key, including nested objects or
          // arrays, so the reader stays aligned on the next name. For example,
          // {"title":"A","extra":{"x":1}} yields only title.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace and leaves the reader just after this object for any enclosing
      // adapter.
      jsonReader.endObject();
      // Passes the thirty-five locals positionally in the order of the
      // AutoValue_BribeRiaAttributes constructor. Any property whose key was missing or null goes
      // in as null.
      return new AutoValue_BribeRiaAttributes(
          createdAt,
          syncedAt,
          updatedAt,
          closeVersion,
          closedAt,
          closedBy,
          createdBy,
          startingVersion,
          title,
          description,
          locationDescription,
          targetUrn,
          dueDate,
          identifier,
          status,
          assignedTo,
          assignedToType,
          answer,
          answeredAt,
          answeredBy,
          pushpinAttributes,
          permittedAttributesRaw,
          permittedStatusesRaw,
          sheetMetadata,
          owner,
          issueTypeId,
          issueNGTypeId,
          issueSubTypeId,
          rootCauseId,
          lbsLocationId,
          snapshotUrn,
          qualityUrns,
          customAttributesDescriptionsRaw,
          isCreatedFromOfflineChecklist,
          permittedActions);
    }
  }
}
