/*
 * Adds an issueId to the base comment attributes for issue comments. Instances are created through
 * builder() or toBuilder(), and typeAdapter(gson) supplies their JSON adapter.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequestDataAttrs;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class IssueCommentRequestDataAttrs extends BaseIssueCommentRequestDataAttrs {

  public static Builder builder() {
    return new $$AutoValue_IssueCommentRequestDataAttrs.Builder();
  }

  /**
   * Tagged with the column name issue_id, and exposed as an abstract getter whose builder
   * counterpart is setIssueId.
   */
  @ColumnName("issue_id")
  public abstract String issueId();

  @Override
  public abstract Builder toBuilder();

  public static TypeAdapter<IssueCommentRequestDataAttrs> typeAdapter(Gson gson) {
    return new $AutoValue_IssueCommentRequestDataAttrs.GsonTypeAdapter(gson);
  }

  /**
   * Adds setIssueId to the base attribute builder and narrows build to return the issue-specific
   * attributes.
   */
  public abstract static class Builder
      extends BaseIssueCommentRequestDataAttrs.BaseBuilder<Builder> {

    public abstract Builder setIssueId(String issueId);

    @Override
    public abstract IssueCommentRequestDataAttrs build();
  }
}
