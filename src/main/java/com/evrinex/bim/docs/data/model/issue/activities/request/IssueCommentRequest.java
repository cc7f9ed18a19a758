/*
 * Represents an issue comment request that holds one IssueCommentRequestData. It is created
 * through builder() or copied with toBuilder(), and converted to JSON by the adapter that
 * typeAdapter(gson) returns. The overrides narrow the base class's data and builder types to the
 * issue-specific ones, so callers get typed results.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequest;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class IssueCommentRequest extends BaseIssueCommentRequest {

  public static Builder builder() {
    return new $$AutoValue_IssueCommentRequest.Builder();
  }

  @Override
  public abstract IssueCommentRequestData data();

  @Override
  public abstract Builder toBuilder();

  public static TypeAdapter<IssueCommentRequest> typeAdapter(Gson gson) {
    return new $AutoValue_IssueCommentRequest.GsonTypeAdapter(gson);
  }

  /**
   * Fixes the base builder's type parameters, so that setData accepts only IssueCommentRequestData
   * and build returns an IssueCommentRequest.
   */
  public abstract static class Builder
      extends BaseIssueCommentRequest.BaseBuilder<Builder, IssueCommentRequestData> {

    @Override
    public abstract Builder setData(IssueCommentRequestData data);

    @Override
    public abstract IssueCommentRequest build();
  }
}
