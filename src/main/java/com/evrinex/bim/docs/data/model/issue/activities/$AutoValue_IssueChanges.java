/*
 * Maps an Android Cursor to an IssueChanges value, and exposes that mapping as the RxJava Func1
 * MAPPER for code that expects a function from Cursor to IssueChanges. createFromCursor creates
 * one adapter per field and reads eighteen columns by their snake_case names. Most become lists of
 * strings; custom_attributes becomes a JsonElementStringWrapper. All twenty values, including two
 * that are always null, go positionally to the AutoValue_IssueChanges constructor. The constructor
 * here only forwards its values to the superclass.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import rx.functions.Func1;

import java.util.List;

abstract class $AutoValue_IssueChanges extends $$AutoValue_IssueChanges {

  /**
   * Holds no state of its own: every call creates new adapters inside createFromCursor, so this
   * one instance serves every row.
   */
  static final Func1<Cursor, IssueChanges> MAPPER = new Func1<Cursor, IssueChanges>() {
    @Override
    public AutoValue_IssueChanges call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $AutoValue_IssueChanges(
      @Nullable List<String> answerRaw,
      @Nullable List<String> statusRaw,
      @Nullable List<String> assignedToTypeRaw,
      @Nullable List<String> assignedToRaw,
      @Nullable List<String> dueDateRaw,
      @Nullable List<String> descriptionRaw,
      @Nullable List<String> locationDescriptionRaw,
      @Nullable List<String> rootCauseIdRaw,
      @Nullable List<String> ownerRaw,
      @Nullable List<String> issueTypeIdRaw,
      @Nullable List<String> issueNGTypeIdRaw,
      @Nullable List<String> issueSubTypeIdRaw,
      @Nullable List<String> lbsLocationIdRaw,
      @Nullable List<String> titleRaw,
      @Nullable List<String> officialResponseRaw,
      @Nullable List<List<String>> distributionListRaw,
      @Nullable List<List<String>> coReviewersRaw,
      @Nullable JsonElementStringWrapper customAttributesRaw,
      @Nullable List<String> suggestedAnswerRaw,
      @Nullable List<String> customIdentifierRaw) {
    super(answerRaw, statusRaw, assignedToTypeRaw, assignedToRaw, dueDateRaw, descriptionRaw, locationDescriptionRaw, rootCauseIdRaw, ownerRaw, issueTypeIdRaw, issueNGTypeIdRaw, issueSubTypeIdRaw, lbsLocationIdRaw, titleRaw, officialResponseRaw, distributionListRaw, coReviewersRaw, customAttributesRaw, suggestedAnswerRaw, customIdentifierRaw);
  }

  /**
   * The cursor is passed unchanged to each adapter, and nothing here moves it, so the caller must
   * already have it on the wanted row.
   */
  static AutoValue_IssueChanges createFromCursor(Cursor cursor) {
    // A separate adapter is made for each field even where the type repeats. All are local, so
    // nothing is kept between calls.
    StringListAdapter answerRawAdapter = new StringListAdapter();
    StringListAdapter statusRawAdapter = new StringListAdapter();
    StringListAdapter assignedToTypeRawAdapter = new StringListAdapter();
    StringListAdapter assignedToRawAdapter = new StringListAdapter();
    StringListAdapter dueDateRawAdapter = new StringListAdapter();
    StringListAdapter descriptionRawAdapter = new StringListAdapter();
    StringListAdapter locationDescriptionRawAdapter = new StringListAdapter();
    StringListAdapter rootCauseIdRawAdapter = new StringListAdapter();
    StringListAdapter ownerRawAdapter = new StringListAdapter();
    StringListAdapter issueTypeIdRawAdapter = new StringListAdapter();
    StringListAdapter issueNGTypeIdRawAdapter = new StringListAdapter();
    StringListAdapter issueSubTypeIdRawAdapter = new StringListAdapter();
    StringListAdapter lbsLocationIdRawAdapter = new StringListAdapter();
    StringListAdapter titleRawAdapter = new StringListAdapter();
    StringListAdapter officialResponseRawAdapter = new StringListAdapter();
    JsonElementStringWrapperColumnAdapter customAttributesRawAdapter = new JsonElementStringWrapperColumnAdapter();
    StringListAdapter suggestedAnswerRawAdapter = new StringListAdapter();
    StringListAdapter customIdentifierRawAdapter = new StringListAdapter();
    // Some column names differ from the field names: issueNGTypeIdRaw reads ng_issue_type_id,
    // issueSubTypeIdRaw reads ng_issue_subtype_id, and lbsLocationIdRaw reads lbs_location.
    // Renaming a column means changing the string here.
    List<String> answerRaw = answerRawAdapter.fromCursor(cursor, "answer");
    List<String> statusRaw = statusRawAdapter.fromCursor(cursor, "status");
    List<String> assignedToTypeRaw = assignedToTypeRawAdapter.fromCursor(cursor, "assigned_to_type");
    List<String> assignedToRaw = assignedToRawAdapter.fromCursor(cursor, "assigned_to");
    List<String> dueDateRaw = dueDateRawAdapter.fromCursor(cursor, "due_date");
    List<String> descriptionRaw = descriptionRawAdapter.fromCursor(cursor, "description");
    List<String> locationDescriptionRaw = locationDescriptionRawAdapter.fromCursor(cursor, "location_description");
    List<String> rootCauseIdRaw = rootCauseIdRawAdapter.fromCursor(cursor, "root_cause_id");
    List<String> ownerRaw = ownerRawAdapter.fromCursor(cursor, "owner");
    List<String> issueTypeIdRaw = issueTypeIdRawAdapter.fromCursor(cursor, "issue_type_id");
    List<String> issueNGTypeIdRaw = issueNGTypeIdRawAdapter.fromCursor(cursor, "ng_issue_type_id");
    List<String> issueSubTypeIdRaw = issueSubTypeIdRawAdapter.fromCursor(cursor, "ng_issue_subtype_id");
    List<String> lbsLocationIdRaw = lbsLocationIdRawAdapter.fromCursor(cursor, "lbs_location");
    List<String> titleRaw = titleRawAdapter.fromCursor(cursor, "title");
    List<String> officialResponseRaw = officialResponseRawAdapter.fromCursor(cursor, "official_response");
    // No column adapter reads List<List<String>>.
    List<List<String>> distributionListRaw = null;
    // No column adapter reads List<List<String>>.
    List<List<String>> coReviewersRaw = null;
    // custom_attributes is read as one wrapped JSON value rather than a list, through its own
    // adapter type.
    JsonElementStringWrapper customAttributesRaw = customAttributesRawAdapter.fromCursor(cursor, "custom_attributes");
    List<String> suggestedAnswerRaw = suggestedAnswerRawAdapter.fromCursor(cursor, "suggested_answer");
    List<String> customIdentifierRaw = customIdentifierRawAdapter.fromCursor(cursor, "custom_identifier");
    // Argument order must match the constructor's parameter order. Most parameters are
    // List<String>, so swapping two of them would still compile. Instances built here always carry
    // null for distributionListRaw and coReviewersRaw.
    return new AutoValue_IssueChanges(answerRaw, statusRaw, assignedToTypeRaw, assignedToRaw, dueDateRaw, descriptionRaw, locationDescriptionRaw, rootCauseIdRaw, ownerRaw, issueTypeIdRaw, issueNGTypeIdRaw, issueSubTypeIdRaw, lbsLocationIdRaw, titleRaw, officialResponseRaw, distributionListRaw, coReviewersRaw, customAttributesRaw, suggestedAnswerRaw, customIdentifierRaw);
  }
}
