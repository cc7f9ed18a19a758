/*
 * Represents the data part of an issue comment request. Its attributes are narrowed to
 * IssueCommentRequestDataAttrs, and it is created through builder() or toBuilder().
 * typeAdapter(gson) supplies the JSON adapter, and the base class's generic builder is bound to
 * the issue-specific types.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequestData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class IssueCommentRequestData extends BaseIssueCommentRequestData {

  public static Builder builder() {
    return new $$AutoValue_IssueCommentRequestData.Builder();
  }

  @Override
  public abstract IssueCommentRequestDataAttrs attributes();

  @Override
  public abstract Builder toBuilder();

  public static TypeAdapter<IssueCommentRequestData> typeAdapter(Gson gson) {
    return new $AutoValue_IssueCommentRequestData.GsonTypeAdapter(gson);
  }

  /**
   * Binds the base builder to this Builder and to IssueCommentRequestDataAttrs, so chained setters
   * keep this type and build returns IssueCommentRequestData.
   */
  public abstract static class Builder
      extends BaseIssueCommentRequestData.BaseBuilder<
      Builder, IssueCommentRequestDataAttrs> {

    @Override
    public abstract Builder setAttributes(IssueCommentRequestDataAttrs attrs);

    @Override
    public abstract IssueCommentRequestData build();
  }
}
