package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.response.BaseIssueCommentResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Wrapper for issue comments
 */
public abstract class IssueCommentResponse implements BaseIssueCommentResponse<IssueComment> {

  /**
   * Creates an instance of an issue comment response wrapper.
   *
   * @param comment object to be wrapped.
   */
  public static IssueCommentResponse create(IssueComment comment) {
    // Throws NullPointerException for a null comment.
    return new AutoValue_IssueCommentResponse(comment);
  }

  /**
   * Returns a type adapter for {@link IssueCommentResponse}
   *
   * @param gson The gson instance responsible for serialising/ deserialising members.
   * @return the initialised typeAdapter.
   */
  public static TypeAdapter<IssueCommentResponse> typeAdapter(Gson gson) {
    return new AutoValue_IssueCommentResponse.GsonTypeAdapter(gson);
  }

  @ColumnName("data")
  public abstract IssueComment comment();

  @Override
  public IssueType getIssueType() {
    // This is fixed for every instance and does not depend on what the comment holds.
    return IssueType.BribeRia;
  }

  @Override
  public IssueComment getBaseIssueComment() {
    // This is never null, because construction rejects a null comment.
    return comment();
  }
}
