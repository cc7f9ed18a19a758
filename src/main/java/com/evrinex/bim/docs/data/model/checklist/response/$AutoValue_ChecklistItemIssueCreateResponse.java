/*
 * Pairs an issue-creation status with the issue API response for a checklist item, and both are
 * optional. The constructor accepts null for either. equals, hashCode and toString treat a null
 * field as a value of its own, so two instances that both lack a response but have equal statuses
 * are equal.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.response.BribeRiaResponse;

abstract class $AutoValue_ChecklistItemIssueCreateResponse extends ChecklistItemIssueCreateResponse {

  @Nullable
  private final IssueCreateStatus issueCreateStatus;
  @Nullable
  private final BribeRiaResponse issueApiResponse;

  $AutoValue_ChecklistItemIssueCreateResponse(
      @Nullable IssueCreateStatus issueCreateStatus,
      @Nullable BribeRiaResponse issueApiResponse) {
    this.issueCreateStatus = issueCreateStatus;
    this.issueApiResponse = issueApiResponse;
  }

  @Nullable
  @Override
  public IssueCreateStatus issueCreateStatus() {
    return issueCreateStatus;
  }

  @Nullable
  @Override
  public BribeRiaResponse issueApiResponse() {
    return issueApiResponse;
  }

  @Override
  public String toString() {
    return "ChecklistItemIssueCreateResponse{"
        + "issueCreateStatus=" + issueCreateStatus + ", "
        + "issueApiResponse=" + issueApiResponse
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistItemIssueCreateResponse) {
      ChecklistItemIssueCreateResponse that = (ChecklistItemIssueCreateResponse) o;
      // Each field is compared null-safely: a null here matches only a null from the other object,
      // and otherwise the field's own equals decides.
      return (this.issueCreateStatus == null ? that.issueCreateStatus()
          == null : this.issueCreateStatus.equals(that.issueCreateStatus()))
          && (this.issueApiResponse == null ? that.issueApiResponse()
          == null : this.issueApiResponse.equals(that.issueApiResponse()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seeds h with 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash,
    // with null giving 0. Overflow wraps within int, so the result is still a valid hash.
    int h = 1;
    h *= 1000003;
    h ^= (issueCreateStatus == null) ? 0 : issueCreateStatus.hashCode();
    h *= 1000003;
    h ^= (issueApiResponse == null) ? 0 : issueApiResponse.hashCode();
    return h;
  }

}
