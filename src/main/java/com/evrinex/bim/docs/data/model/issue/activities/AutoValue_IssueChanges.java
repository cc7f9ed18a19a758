/*
 * Converts an issue's change set between JSON and an immutable value of twenty raw fields.
 * GsonTypeAdapter looks up one Gson adapter per field when it is built. write emits an object
 * holding only the non-null fields under snake_case keys. read walks the keys of an incoming
 * object, fills matching locals, and passes all twenty to the package-private constructor, which
 * forwards them unchanged to its superclass. Seventeen fields are lists of strings, two are lists
 * of string lists, and custom attributes go through the adapter Gson has for
 * JsonElementStringWrapper. write and read use the same key strings, so a field written by write
 * is picked up again by read.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state of its own: it only forwards constructor values to the superclass and nests the
 * Gson adapter used to build instances from JSON.
 */
final class AutoValue_IssueChanges extends $AutoValue_IssueChanges {

  /**
   * Package-private, so code outside this package obtains instances through read rather than
   * calling this directly. Any parameter may be null, and read passes null for every key that was
   * absent, JSON null or unmatched. Seventeen parameters share the type List<String>, so
   * reordering them here or in the read call would still compile yet silently swap field values.
   */
  AutoValue_IssueChanges(
          List<String> answerRaw,
          List<String> statusRaw,
          List<String> assignedToTypeRaw,
          List<String> assignedToRaw,
          List<String> dueDateRaw,
          List<String> descriptionRaw,
          List<String> locationDescriptionRaw,
          List<String> rootCauseIdRaw,
          List<String> ownerRaw,
          List<String> issueTypeIdRaw,
          List<String> issueNGTypeIdRaw,
          List<String> issueSubTypeIdRaw,
          List<String> lbsLocationIdRaw,
          List<String> titleRaw,
          List<String> officialResponseRaw,
          List<List<String>> distributionListRaw,
          List<List<String>> coReviewersRaw,
          JsonElementStringWrapper customAttributesRaw,
          List<String> suggestedAnswerRaw,
          List<String> customIdentifierRaw) {
    // Arguments reach the superclass in exactly the received order, so the superclass signature
    // alone decides what each position means.
    super(answerRaw, statusRaw, assignedToTypeRaw, assignedToRaw, dueDateRaw, descriptionRaw,
            locationDescriptionRaw, rootCauseIdRaw, ownerRaw, issueTypeIdRaw, issueNGTypeIdRaw,
            issueSubTypeIdRaw, lbsLocationIdRaw, titleRaw, officialResponseRaw,
            distributionListRaw, coReviewersRaw,
            customAttributesRaw, suggestedAnswerRaw, customIdentifierRaw);
  }

  /**
   * Holds only the final adapter references set in its constructor, so every write and read call
   * reuses them instead of looking adapters up per call.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<IssueChanges> {
    /**
     * Each field gets its own adapter even though seventeen of them share one type; write and read
     * always pair a field with its own adapter, which keeps the per-key handling in step between
     * the two methods.
     */
    private final TypeAdapter<List<String>> answerRawAdapter;
    private final TypeAdapter<List<String>> statusRawAdapter;
    private final TypeAdapter<List<String>> assignedToTypeRawAdapter;
    private final TypeAdapter<List<String>> assignedToRawAdapter;
    private final TypeAdapter<List<String>> dueDateRawAdapter;
    private final TypeAdapter<List<String>> descriptionRawAdapter;
    private final TypeAdapter<List<String>> locationDescriptionRawAdapter;
    private final TypeAdapter<List<String>> rootCauseIdRawAdapter;
    private final TypeAdapter<List<String>> ownerRawAdapter;
    private final TypeAdapter<List<String>> issueTypeIdRawAdapter;
    private final TypeAdapter<List<String>> issueNGTypeIdRawAdapter;
    private final TypeAdapter<List<String>> issueSubTypeIdRawAdapter;
    private final TypeAdapter<List<String>> lbsLocationIdRawAdapter;
    private final TypeAdapter<List<String>> titleRawAdapter;
    private final TypeAdapter<List<String>> officialResponseRawAdapter;
    /**
     * The two nested-list fields take JSON arrays of string arrays, e.g. [["a","b"],["c"]] becomes
     * an outer list of two inner lists, the first holding two strings and the second one.
     */
    private final TypeAdapter<List<List<String>>> distributionListRawAdapter;
    private final TypeAdapter<List<List<String>>> coReviewersRawAdapter;
    /**
     * Whatever adapter the supplied Gson returns for JsonElementStringWrapper decides how the
     * custom_attributes value is encoded and decoded.
     */
    private final TypeAdapter<JsonElementStringWrapper> customAttributesRawAdapter;
    private final TypeAdapter<List<String>> suggestedAnswerRawAdapter;
    private final TypeAdapter<List<String>> customIdentifierRawAdapter;

    /**
     * Resolves every adapter eagerly from the given Gson. The anonymous TypeToken subclasses keep
     * the generic element types, which a lookup by List.class alone would not carry.
     */
    public GsonTypeAdapter(Gson gson) {
      this.answerRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.statusRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.assignedToTypeRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.assignedToRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.dueDateRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.descriptionRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.locationDescriptionRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.rootCauseIdRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.ownerRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.issueTypeIdRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.issueNGTypeIdRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.issueSubTypeIdRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.lbsLocationIdRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.titleRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.officialResponseRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.distributionListRawAdapter = gson.getAdapter(new TypeToken<List<List<String>>>() {
      });
      this.coReviewersRawAdapter = gson.getAdapter(new TypeToken<List<List<String>>>() {
      });
      // Looked up by class rather than TypeToken because the wrapper type has no generic
      // parameters to preserve.
      this.customAttributesRawAdapter =
              gson.getAdapter(JsonElementStringWrapper.class);
      this.suggestedAnswerRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.customIdentifierRawAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
    }

    /**
     * Fields are written in a fixed order. A null field produces neither key nor value instead of
     * a JSON null. For example, an object with only statusRaw = ["open"] and titleRaw = ["A"]
     * writes {"status":["open"],"title":["A"]}, and an object whose fields are all null writes {}.
     */
    @Override
    public void write(JsonWriter writer, IssueChanges object) throws IOException {
      writer.beginObject();
      if (object.answerRaw() != null) {
        writer.name("answer");
        answerRawAdapter.write(writer, object.answerRaw());
      }

      if (object.statusRaw() != null) {
        writer.name("status");
        statusRawAdapter.write(writer, object.statusRaw());
      }

      if (object.assignedToTypeRaw() != null) {
        writer.name("assigned_to_type");
        assignedToTypeRawAdapter.write(writer, object.assignedToTypeRaw());
      }

      if (object.assignedToRaw() != null) {
        writer.name("assigned_to");
        assignedToRawAdapter.write(writer, object.assignedToRaw());
      }

      if (object.dueDateRaw() != null) {
        writer.name("due_date");
        dueDateRawAdapter.write(writer, object.dueDateRaw());
      }

      if (object.descriptionRaw() != null) {
        writer.name("description");
        descriptionRawAdapter.write(writer, object.descriptionRaw());
      }

      if (object.locationDescriptionRaw() != null) {
        writer.name("location_description");
        locationDescriptionRawAdapter.write(writer, object.locationDescriptionRaw());
      }

      if (object.rootCauseIdRaw() != null) {
        writer.name("root_cause_id");
        rootCauseIdRawAdapter.write(writer, object.rootCauseIdRaw());
      }

      if (object.ownerRaw() != null) {
        writer.name("owner");
        ownerRawAdapter.write(writer, object.ownerRaw());
      }

      if (object.issueTypeIdRaw() != null) {
        writer.name("issue_type_id");
        issueTypeIdRawAdapter.write(writer, object.issueTypeIdRaw());
      }

      // Here and in the next two blocks the JSON key differs from the accessor name:
      // issueNGTypeIdRaw maps to ng_issue_type_id, issueSubTypeIdRaw to ng_issue_subtype_id, and
      // lbsLocationIdRaw to lbs_location. read matches on the same strings, so a rename must be
      // made in both methods.
      if (object.issueNGTypeIdRaw() != null) {
        writer.name("ng_issue_type_id");
        issueNGTypeIdRawAdapter.write(writer, object.issueNGTypeIdRaw());
      }

      if (object.issueSubTypeIdRaw() != null) {
        writer.name("ng_issue_subtype_id");
        issueSubTypeIdRawAdapter.write(writer, object.issueSubTypeIdRaw());
      }

      if (object.lbsLocationIdRaw() != null) {
        writer.name("lbs_location");
        lbsLocationIdRawAdapter.write(writer, object.lbsLocationIdRaw());
      }

      if (object.titleRaw() != null) {
        writer.name("title");
        titleRawAdapter.write(writer, object.titleRaw());
      }

      if (object.officialResponseRaw() != null) {
        writer.name("official_response");
        officialResponseRawAdapter.write(writer, object.officialResponseRaw());
      }

      if (object.distributionListRaw() != null) {
        writer.name("distribution_list");
        distributionListRawAdapter.write(writer, object.distributionListRaw());
      }

      if (object.coReviewersRaw() != null) {
        writer.name("co_reviewers");
        coReviewersRawAdapter.write(writer, object.coReviewersRaw());
      }

      // The wrapper is passed to its adapter as a whole; the shape written under custom_attributes
      // is up to that adapter.
      if (object.customAttributesRaw() != null) {
        writer.name("custom_attributes");
        customAttributesRawAdapter.write(writer, object.customAttributesRaw());
      }

      if (object.suggestedAnswerRaw() != null) {
        writer.name("suggested_answer");
        suggestedAnswerRawAdapter.write(writer, object.suggestedAnswerRaw());
      }

      if (object.customIdentifierRaw() != null) {
        writer.name("custom_identifier");
        customIdentifierRawAdapter.write(writer, object.customIdentifierRaw());
      }

      writer.endObject();
    }

    /**
     * Expects the reader to be positioned at a JSON object, since beginObject fails on any other
     * token. Keys may arrive in any order. If a key repeats, the later value wins, because each
     * case simply reassigns its local.
     */
    @Override
    public IssueChanges read(JsonReader reader) throws IOException {
      reader.beginObject();
      // Every local starts null, so a key missing from the input leaves that field null in the
      // result, which matches how write omits null fields.
      List<String> answerRaw = null;
      List<String> statusRaw = null;
      List<String> assignedToTypeRaw = null;
      List<String> assignedToRaw = null;
      List<String> dueDateRaw = null;
      List<String> descriptionRaw = null;
      List<String> locationDescriptionRaw = null;
      List<String> rootCauseIdRaw = null;
      List<String> ownerRaw = null;
      List<String> issueTypeIdRaw = null;
      List<String> issueNGTypeIdRaw = null;
      List<String> issueSubTypeIdRaw = null;
      List<String> lbsLocationIdRaw = null;
      List<String> titleRaw = null;
      List<String> officialResponseRaw = null;
      List<List<String>> distributionListRaw = null;
      List<List<String>> coReviewersRaw = null;
      JsonElementStringWrapper customAttributesRaw = null;
      List<String> suggestedAnswerRaw = null;
      List<String> customIdentifierRaw = null;

      // Loops until the object's keys are exhausted, reading one name and then consuming exactly
      // one value per pass, so the reader stays aligned on the next name.
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is consumed before dispatch, so no field adapter ever sees a null token and
        // the local keeps its current value. {"title":null} yields a null titleRaw, while
        // {"title":["A"],"title":null} keeps ["A"].
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        // Matching is exact and case-sensitive on the key string, so "Title" would fall through to
        // default.
        switch (_name) {
          case "answer": {
            answerRaw = this.answerRawAdapter.read(reader);
            break;
          }
          case "status": {
            statusRaw = this.statusRawAdapter.read(reader);
            break;
          }
          case "assigned_to_type": {
            assignedToTypeRaw = this.assignedToTypeRawAdapter.read(reader);
            break;
          }
          case "assigned_to": {
            assignedToRaw = this.assignedToRawAdapter.read(reader);
            break;
          }
          case "due_date": {
            dueDateRaw = this.dueDateRawAdapter.read(reader);
            break;
          }
          case "description": {
            descriptionRaw = this.descriptionRawAdapter.read(reader);
            break;
          }
          case "location_description": {
            locationDescriptionRaw = this.locationDescriptionRawAdapter.read(reader);
            break;
          }
          case "root_cause_id": {
            rootCauseIdRaw = this.rootCauseIdRawAdapter.read(reader);
            break;
          }
          case "owner": {
            ownerRaw = this.ownerRawAdapter.read(reader);
            break;
          }
          case "issue_type_id": {
            issueTypeIdRaw = this.issueTypeIdRawAdapter.read(reader);
            break;
          }
          case "ng_issue_type_id": {
            issueNGTypeIdRaw = this.issueNGTypeIdRawAdapter.read(reader);
            break;
          }
          case "ng_issue_subtype_id": {
            issueSubTypeIdRaw = this.issueSubTypeIdRawAdapter.read(reader);
            break;
          }
          case "lbs_location": {
            lbsLocationIdRaw = this.lbsLocationIdRawAdapter.read(reader);
            break;
          }
          case "title": {
            titleRaw = this.titleRawAdapter.read(reader);
            break;
          }
          case "official_response": {
            officialResponseRaw = this.officialResponseRawAdapter.read(reader);
            break;
          }
          case "distribution_list": {
            distributionListRaw = this.distributionListRawAdapter.read(reader);
            break;
          }
          case "co_reviewers": {
            coReviewersRaw = this.coReviewersRawAdapter.read(reader);
            break;
          }
          case "custom_attributes": {
            customAttributesRaw = this.customAttributesRawAdapter.read(reader);
            break;
          }
          case "suggested_answer": {
            suggestedAnswerRaw = this.suggestedAnswerRawAdapter.read(reader);
            break;
          }
          case "custom_identifier": {
            customIdentifierRaw = this.customIdentifierRawAdapter.read(reader);
            break;
          }
          // Keys not listed above are skipped whole, including any nested arrays or objects, so
          // extra keys never break parsing.
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      // Consumes the closing brace, leaving the reader just past this object for whatever
      // enclosing structure invoked the adapter.
      reader.endObject();
      // Locals go in the constructor's positional order. For example, input
      // {"status":["open","closed"],"foo":1} builds an instance whose statusRaw holds two strings,
      // with every other field null.
      return new AutoValue_IssueChanges(
              answerRaw,
              statusRaw,
              assignedToTypeRaw,
              assignedToRaw,
              dueDateRaw,
              descriptionRaw,
              locationDescriptionRaw,
              rootCauseIdRaw,
              ownerRaw,
              issueTypeIdRaw,
              issueNGTypeIdRaw,
              issueSubTypeIdRaw,
              lbsLocationIdRaw,
              titleRaw,
              officialResponseRaw,
              distributionListRaw,
              coReviewersRaw,
              customAttributesRaw,
              suggestedAnswerRaw,
              customIdentifierRaw);
    }

  }

}
