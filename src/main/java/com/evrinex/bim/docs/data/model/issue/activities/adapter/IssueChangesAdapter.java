/*
 * Maps an IssueChanges record to and from flat database columns, storing each changed field as a
 * from/to column pair. fromCursor reads each pair into a two-element list, or null when both sides
 * are null, and toContentValues writes back only pairs present with exactly two entries. Custom
 * attributes travel as JSON text instead: the two columns are joined into a JSON array on read and
 * split apart with Gson on write. The column names in both public methods must match, or a written
 * field will not be read back.
 */
package com.evrinex.bim.docs.data.model.issue.activities.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.IssueChangesUtil;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChanges;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils2;

public class IssueChangesAdapter {

    /**
     * Rebuilds the custom-attribute change as a two-element JSON array string, or returns null
     * when neither column holds a value.
     */
    private JsonElementStringWrapper getFromToJsonElementStringWrapperList(final Cursor cursor,
                                                                           final String fromColumn, final String toColumn) {
        // Columns are looked up by their plain names; each holds the JSON text written by the
        // wrapper overload of toContentValues.
        final String from = cursor.getString(cursor.getColumnIndex(fromColumn));
        final String to = cursor.getString(cursor.getColumnIndex(toColumn));

        // With only one side null, string concatenation inserts the word null, which is a valid
        // JSON null, e.g. from {"a":1} and to null give [{"a":1},null].
        if (from == null && to == null) {
            return null;
        }

        // stored as a json array in string format
        return JsonElementStringWrapper.create("[" + from + "," + to + "]");
    }

    /**
     * Reads the named from and to columns as strings and passes them to the string overload, so a
     * row with both columns null yields null rather than a list.
     */
    private List<String> getFromToList(final Cursor cursor, final String fromColumn,
                                       final String toColumn) {
        return getFromToList(cursor.getString(cursor.getColumnIndex(fromColumn)),
                cursor.getString(cursor.getColumnIndex(toColumn)));
    }

    public IssueChanges fromCursor(Cursor cursor, String columnPrefix) {
        // The twenty arguments are positional and must follow the parameter order of
        // IssueChanges.create; swapping two pairs would still compile but load values into the
        // wrong fields.
        return IssueChanges.create(
                getFromToList(cursor, "changes_answer_from", "changes_answer_to"),
                getFromToList(cursor, "changes_status_from", "changes_status_to"),
                getFromToList(cursor, "changes_assigned_to_type_from",
                        "changes_assigned_to_type_to"),
                getFromToList(cursor, "changes_assigned_to_from", "changes_assigned_to_to"),
                getFromToList(cursor, "changes_due_date_from", "changes_due_date_to"),
                getFromToList(cursor, "changes_description_from", "changes_description_to"),
                getFromToList(cursor, "changes_location_description_from",
                        "changes_location_description_to"),
                getFromToList(cursor, "changes_root_cause_from", "changes_root_cause_to"),
                getFromToList(cursor, "changes_owner_from", "changes_owner_to"),
                getFromToList(cursor, "changes_issue_type_from", "changes_issue_type_to"),
                getFromToList(cursor, "changes_issue_ng_type_from", "changes_issue_ng_type_to"),
                getFromToList(cursor, "changes_issue_sub_type_from", "changes_issue_sub_type_to"),
                getFromToList(cursor, "changes_lbs_location_from", "changes_lbs_location_to"),
                getFromToList(cursor, "changes_title_from", "changes_title_to"),
                getFromToList(cursor, "changes_official_response_from",
                        "changes_official_response_to"),
                IssueChangesUtil.getFromToLists(cursor, "distribution_list_from", "distribution_list_to"),
                IssueChangesUtil.getFromToLists(cursor, "co_reviewers_from", "co_reviewers_to"),
                getFromToJsonElementStringWrapperList(cursor, "custom_attributes_from",
                        "custom_attributes_to"),
                getFromToList(cursor, "changes_issue_suggested_answer_from",
                        "changes_issue_suggested_answer_to"),
                getFromToList(cursor, "custom_identifier_from", "custom_identifier_to")
        );
    }

    public void toContentValues(ContentValues contentValues, String columnName,
                                IssueChanges issueChanges) {
        // A null issueChanges adds nothing; for a non-null one, each field whose raw pair is
        // absent leaves its columns out of contentValues rather than writing nulls.
        if (issueChanges != null) {
            toContentValues(contentValues, issueChanges.answerRaw(),
                    "changes_answer_from", "changes_answer_to");

            toContentValues(contentValues, issueChanges.statusRaw(),
                    "changes_status_from", "changes_status_to");

            toContentValues(contentValues, issueChanges.assignedToTypeRaw(),
                    "changes_assigned_to_type_from", "changes_assigned_to_type_to");

            toContentValues(contentValues, issueChanges.assignedToRaw(),
                    "changes_assigned_to_from", "changes_assigned_to_to");

            toContentValues(contentValues, issueChanges.dueDateRaw(),
                    "changes_due_date_from", "changes_due_date_to");

            toContentValues(contentValues, issueChanges.descriptionRaw(),
                    "changes_description_from", "changes_description_to");

            toContentValues(contentValues, issueChanges.locationDescriptionRaw(),
                    "changes_location_description_from", "changes_location_description_to");

            toContentValues(contentValues, issueChanges.rootCauseIdRaw(),
                    "changes_root_cause_from", "changes_root_cause_to");

            toContentValues(contentValues, issueChanges.ownerRaw(),
                    "changes_owner_from", "changes_owner_to");


            toContentValues(contentValues, issueChanges.issueTypeIdRaw(),
                    "changes_issue_type_from", "changes_issue_type_to");

            toContentValues(contentValues, issueChanges.issueNGTypeIdRaw(),
                    "changes_issue_ng_type_from", "changes_issue_ng_type_to");

            toContentValues(contentValues, issueChanges.issueSubTypeIdRaw(),
                    "changes_issue_sub_type_from", "changes_issue_sub_type_to");

            toContentValues(contentValues, issueChanges.lbsLocationIdRaw(),
                    "changes_lbs_location_from", "changes_lbs_location_to");

            toContentValues(contentValues, issueChanges.titleRaw(),
                    "changes_title_from", "changes_title_to");

            toContentValues(contentValues, issueChanges.officialResponseRaw(),
                    "changes_official_response_from", "changes_official_response_to");

            // Distribution list and co-reviewer changes pass through AppUtils2.joinAllLists on
            // write and are read back through IssueChangesUtil.getFromToLists, so those two
            // helpers must agree on the stored form.
            toContentValues(contentValues, AppUtils2.joinAllLists(issueChanges.distributionListRaw()),
                    "distribution_list_from", "distribution_list_to");

            toContentValues(contentValues, AppUtils2.joinAllLists(issueChanges.coReviewersRaw()),
                    "co_reviewers_from", "co_reviewers_to");

            // Splits the stored JSON array, the reverse of getFromToJsonElementStringWrapperList.
            toContentValues(contentValues, issueChanges.customAttributesRaw(),
                    "custom_attributes_from", "custom_attributes_to");

            toContentValues(contentValues, issueChanges.suggestedAnswerRaw(),
                    "changes_issue_suggested_answer_from", "changes_issue_suggested_answer_to");

            toContentValues(contentValues, issueChanges.customIdentifierRaw(),
                    "custom_identifier_from", "custom_identifier_to");
        }
    }

    /**
     * Keeps nulls in place so index 0 is the old value and index 1 the new one, e.g. from "open"
     * and to null give ["open", null]; only when both are null is the whole result null.
     */
    private List<String> getFromToList(String from, String to) {
        List<String> list = null;
        if (from != null || to != null) {
            list = new ArrayList<>(2);
            list.add(0, from);
            list.add(1, to);
        }
        return list;
    }

    private void toContentValues(ContentValues contentValues,
                                 List<String> change,
                                 String fromColumn, String toColumn) {
        // A list of any size other than two is skipped without error; a null element is put as a
        // null value, so that column is written as NULL.
        if (change != null && change.size() == 2) {
            contentValues.put(fromColumn, change.get(0));
            contentValues.put(toColumn, change.get(1));
        }
    }

    private void toContentValues(ContentValues contentValues,
                                 JsonElementStringWrapper change,
                                 String fromColumn, String toColumn) {
        if (change != null) {
            String value = change.value();
            // Values that AppUtils2.isNullOrEmpty rejects write nothing.
            if (!AppUtils2.isNullOrEmpty(value)) {
                // Malformed text makes Gson's parser throw JsonSyntaxException, and a non-array
                // element makes getAsJsonArray throw IllegalStateException; neither is caught
                // here.
                JsonElement element = new JsonParser().parse(value);
                JsonArray jsonArr = element.getAsJsonArray();
                // An array whose size is not exactly two leaves both columns unset.
                if (jsonArr != null && jsonArr.size() == 2) {
                    // toString re-serializes each element as JSON, so strings keep their quotes
                    // and a JSON null becomes the text null, e.g. ["x",null] stores "x" with its
                    // quotes and null; this is the form that getFromToJsonElementStringWrapperList
                    // concatenates on read.
                    contentValues.put(fromColumn, jsonArr.get(0).toString());
                    contentValues.put(toColumn, jsonArr.get(1).toString());
                }
            }
        }
    }

}
