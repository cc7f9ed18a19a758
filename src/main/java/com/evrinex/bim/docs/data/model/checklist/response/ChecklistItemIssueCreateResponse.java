/*
 * Pairs the outcome of creating an issue from a checklist item with the raw response of the issue
 * API, both nullable. It provides static factories for an instance and for its Gson adapter. The
 * nested enum gives each status a string value.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.response.BribeRiaResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ChecklistItemIssueCreateResponse {

  /**
   * The result status of the call to the issue API.
   */
  @Nullable
  public abstract IssueCreateStatus issueCreateStatus();

  /**
   * Represents result from the call of the issue API.
   */
  @Nullable
  public abstract BribeRiaResponse issueApiResponse();

  //region Create & TypeAdapterFactory methods

  public static ChecklistItemIssueCreateResponse create(IssueCreateStatus issueCreateStatus,
                                                        BribeRiaResponse issueApiResponse) {
    // Either argument may be null; both accessors are marked @Nullable.
    return new AutoValue_ChecklistItemIssueCreateResponse(issueCreateStatus, issueApiResponse);
  }

  /**
   * Gives Gson the concrete adapter for this abstract type.
   */
  public static TypeAdapter<ChecklistItemIssueCreateResponse> typeAdapter(Gson gson) {
    return new AutoValue_ChecklistItemIssueCreateResponse.GsonTypeAdapter(gson);
  }

  //endregion

  public enum IssueCreateStatus {

    /**
     * Each constant's string equals its own name, so value() and name() return the same text for
     * all three.
     */
    SUCCESS("SUCCESS"),
    NOT_RELEVANT("NOT_RELEVANT"),
    FAIL("FAIL");

    private final String mValue;

    IssueCreateStatus(String value) {
      this.mValue = value;
    }

    public String value() {
      return mValue;
    }
  }
}
