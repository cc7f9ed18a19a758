package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.RfiComment;
import com.evrinex.bim.docs.data.model.issue.response.BaseIssueCommentResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Wrapper for an RFI comment.
 */
public abstract class RfiCommentResponse implements BaseIssueCommentResponse<RfiComment> {

  /**
   * Creates an instance of an RFI comment response wrapper.
   *
   * @param comment object to be wrapped.
   */
  public static RfiCommentResponse create(RfiComment comment) {
    // Throws NullPointerException for a null comment.
    return new AutoValue_RfiCommentResponse(comment);
  }

  /**
   * Returns a type adapter for {@link RfiCommentResponse}
   *
   * @param gson The gson instance responsible for serialising/ deserialising members.
   * @return the initialised typeAdapter.
   */
  public static TypeAdapter<RfiCommentResponse> typeAdapter(Gson gson) {
    return new AutoValue_RfiCommentResponse.GsonTypeAdapter(gson);
  }

  @ColumnName("data")
  public abstract RfiComment comment();

  @Override
  public IssueType getIssueType() {
    // This is fixed for every instance and does not depend on what the comment holds.
    return IssueType.RFI_V2;
  }

  @Override
  public RfiComment getBaseIssueComment() {
    // This is never null, because construction rejects a null comment.
    return comment();
  }
}
