/*
 * Converts issue attributes to and from a snake_case JSON object with Gson, and passes every
 * constructor argument unchanged to $$AutoValue_IssueAttributes. GsonTypeAdapter looks up one
 * delegate adapter per field from the supplied Gson when it is built. Its write method then emits
 * the fields in a fixed order, and read collects them into locals before building one
 * AutoValue_IssueAttributes. The adapter keeps no state of its own that changes after
 * construction. Java and JSON names differ in two places: permittedAttributesRaw and
 * permittedStatusesRaw map to permitted_attributes and permitted_statuses.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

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
 * Abstract, package-private layer whose members are a constructor that forwards all 24 values in
 * declaration order to the superclass, plus the nested Gson adapter.
 */
abstract class $AutoValue_IssueAttributes extends $$AutoValue_IssueAttributes {



  /**
   * Argument order must match the superclass constructor exactly. Most arguments are String, so
   * swapping two of them still compiles but stores the values in the wrong fields.
   */
  $AutoValue_IssueAttributes(
      final String createdAt,
      final String syncedAt,
      final String updatedAt,
      final Integer closeVersion,
      final String closedAt,
      final String closedBy,
      final String createdBy,
      final Integer startingVersion,
      final String title,
      final String description,
      final String locationDescription,
      final String targetUrn,
      final String dueDate,
      final String identifier,
      final String status,
      final String assignedTo,
      final String assignedToType,
      final String answer,
      final String answeredAt,
      final String answeredBy,
      final PushpinAttributes pushpinAttributes,
      final List<String> permittedAttributesRaw,
      final List<String> permittedStatusesRaw,
      final SheetMetadata sheetMetadata) {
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
        sheetMetadata);
  }

  /**
   * Gson adapter for IssueAttributes. Adding a field means changing the delegate fields, the
   * constructor, write, read and the final constructor call together, because each lists every
   * field in the same order.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<IssueAttributes> {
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

    /**
     * Each delegate is resolved once here rather than on every call. The repeated String and
     * Integer lookups return whatever the given Gson has for those types, so adapters registered
     * on that Gson change how these fields are encoded.
     */
    public GsonTypeAdapter(final Gson gson) {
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
      // An anonymous TypeToken subclass keeps the List<String> element type, which a plain
      // List.class lookup would lose to erasure; each of the two list fields gets its own lookup.
      this.permittedAttributesRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.permittedStatusesRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.sheetMetadataAdapter = gson.getAdapter(SheetMetadata.class);
    }

    /**
     * created_at, title and status are named and written even when null, which hands null to their
     * delegates. Every other field is omitted when null, and read turns both an absent and a null
     * value into null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(final JsonWriter out, final IssueAttributes object) throws IOException {
      out.beginObject();
      out.name("created_at");
      // There is no null check, so if createdAt() is null the output depends on how the String
      // delegate and the writer treat a null value.
      createdAtAdapter.write(out, object.createdAt());
      if (object.syncedAt() != null) {
        out.name("synced_at");
        syncedAtAdapter.write(out, object.syncedAt());
      }
      if (object.updatedAt() != null) {
        out.name("updated_at");
        updatedAtAdapter.write(out, object.updatedAt());
      }
      if (object.closeVersion() != null) {
        out.name("close_version");
        closeVersionAdapter.write(out, object.closeVersion());
      }
      if (object.closedAt() != null) {
        out.name("closed_at");
        closedAtAdapter.write(out, object.closedAt());
      }
      if (object.closedBy() != null) {
        out.name("closed_by");
        closedByAdapter.write(out, object.closedBy());
      }
      if (object.createdBy() != null) {
        out.name("created_by");
        createdByAdapter.write(out, object.createdBy());
      }
      if (object.startingVersion() != null) {
        out.name("starting_version");
        startingVersionAdapter.write(out, object.startingVersion());
      }
      out.name("title");
      titleAdapter.write(out, object.title());
      if (object.description() != null) {
        out.name("description");
        descriptionAdapter.write(out, object.description());
      }
      if (object.locationDescription() != null) {
        out.name("location_description");
        locationDescriptionAdapter.write(out, object.locationDescription());
      }
      if (object.targetUrn() != null) {
        out.name("target_urn");
        targetUrnAdapter.write(out, object.targetUrn());
      }
      if (object.dueDate() != null) {
        out.name("due_date");
        dueDateAdapter.write(out, object.dueDate());
      }
      if (object.identifier() != null) {
        out.name("identifier");
        identifierAdapter.write(out, object.identifier());
      }
      out.name("status");
      statusAdapter.write(out, object.status());
      if (object.assignedTo() != null) {
        out.name("assigned_to");
        assignedToAdapter.write(out, object.assignedTo());
      }
      if (object.assignedToType() != null) {
        out.name("assigned_to_type");
        assignedToTypeAdapter.write(out, object.assignedToType());
      }
      if (object.answer() != null) {
        out.name("answer");
        answerAdapter.write(out, object.answer());
      }
      if (object.answeredAt() != null) {
        out.name("answered_at");
        answeredAtAdapter.write(out, object.answeredAt());
      }
      if (object.answeredBy() != null) {
        out.name("answered_by");
        answeredByAdapter.write(out, object.answeredBy());
      }
      // Nested objects go through delegates from the same Gson, so their JSON shape is decided by
      // the adapters registered for PushpinAttributes and SheetMetadata.
      if (object.pushpinAttributes() != null) {
        out.name("pushpin_attributes");
        pushpinAttributesAdapter.write(out, object.pushpinAttributes());
      }
      // The JSON key drops the Raw suffix: permittedAttributesRaw is written as
      // permitted_attributes, and read maps that key back to the same field.
      if (object.permittedAttributesRaw() != null) {
        out.name("permitted_attributes");
        permittedAttributesRawAdapter.write(out, object.permittedAttributesRaw());
      }
      if (object.permittedStatusesRaw() != null) {
        out.name("permitted_statuses");
        permittedStatusesRawAdapter.write(out, object.permittedStatusesRaw());
      }
      if (object.sheetMetadata() != null) {
        out.name("sheet_metadata");
        sheetMetadataAdapter.write(out, object.sheetMetadata());
      }
      out.endObject();
    }

    /**
     * Expects the reader to be positioned at the start of an object, because beginObject throws
     * otherwise. Every local starts at null and is overwritten by each matching key, so a repeated
     * key keeps its last value.
     */
    @Override
    @SuppressWarnings("unchecked")
    public IssueAttributes read(final JsonReader in) throws IOException {
      in.beginObject();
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
      while (in.hasNext()) {
        String _name = in.nextName();
        // An explicit JSON null is consumed and skipped, so the local stays null. For example,
        // {"title":"Leak","status":null} leaves status null without calling statusAdapter and sets
        // title to Leak.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "created_at": {
            createdAt = createdAtAdapter.read(in);
            break;
          }
          case "synced_at": {
            syncedAt = syncedAtAdapter.read(in);
            break;
          }
          case "updated_at": {
            updatedAt = updatedAtAdapter.read(in);
            break;
          }
          case "close_version": {
            closeVersion = closeVersionAdapter.read(in);
            break;
          }
          case "closed_at": {
            closedAt = closedAtAdapter.read(in);
            break;
          }
          case "closed_by": {
            closedBy = closedByAdapter.read(in);
            break;
          }
          case "created_by": {
            createdBy = createdByAdapter.read(in);
            break;
          }
          case "starting_version": {
            startingVersion = startingVersionAdapter.read(in);
            break;
          }
          case "title": {
            title = titleAdapter.read(in);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(in);
            break;
          }
          case "location_description": {
            locationDescription = locationDescriptionAdapter.read(in);
            break;
          }
          case "target_urn": {
            targetUrn = targetUrnAdapter.read(in);
            break;
          }
          case "due_date": {
            dueDate = dueDateAdapter.read(in);
            break;
          }
          case "identifier": {
            identifier = identifierAdapter.read(in);
            break;
          }
          case "status": {
            status = statusAdapter.read(in);
            break;
          }
          case "assigned_to": {
            assignedTo = assignedToAdapter.read(in);
            break;
          }
          case "assigned_to_type": {
            assignedToType = assignedToTypeAdapter.read(in);
            break;
          }
          case "answer": {
            answer = answerAdapter.read(in);
            break;
          }
          case "answered_at": {
            answeredAt = answeredAtAdapter.read(in);
            break;
          }
          case "answered_by": {
            answeredBy = answeredByAdapter.read(in);
            break;
          }
          case "pushpin_attributes": {
            pushpinAttributes = pushpinAttributesAdapter.read(in);
            break;
          }
          case "permitted_attributes": {
            permittedAttributesRaw = permittedAttributesRawAdapter.read(in);
            break;
          }
          case "permitted_statuses": {
            permittedStatusesRaw = permittedStatusesRawAdapter.read(in);
            break;
          }
          case "sheet_metadata": {
            sheetMetadata = sheetMetadataAdapter.read(in);
            break;
          }
          // An unknown key has its whole value skipped, including any nested object or array, so
          // extra fields in the input do not stop parsing.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      // No field is checked for presence here. A missing title or status reaches the
      // AutoValue_IssueAttributes constructor as null, and that constructor decides what happens
      // next.
      return new AutoValue_IssueAttributes(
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
          sheetMetadata
      );
    }
  }
}
