/*
 * Represents the data part of an RFI comment request. Its attributes are narrowed to
 * RfiCommentRequestDataAttrs, and it is created through builder() or toBuilder().
 * typeAdapter(gson) supplies the JSON adapter, which reads and writes the type and attributes
 * keys.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequestData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class RfiCommentRequestData extends BaseIssueCommentRequestData {

  public static Builder builder() {
    return new $$AutoValue_RfiCommentRequestData.Builder();
  }

  @Override
  public abstract RfiCommentRequestDataAttrs attributes();

  @Override
  public abstract Builder toBuilder();

  public static TypeAdapter<RfiCommentRequestData> typeAdapter(Gson gson) {
    return new $AutoValue_RfiCommentRequestData.GsonTypeAdapter(gson);
  }

  /**
   * Binds the base builder to this Builder and to RfiCommentRequestDataAttrs, so chained setters
   * keep this type and build returns RfiCommentRequestData.
   */
  public abstract static class Builder
      extends BaseIssueCommentRequestData.BaseBuilder<Builder, RfiCommentRequestDataAttrs> {

    @Override
    public abstract Builder setAttributes(RfiCommentRequestDataAttrs attributes);

    @Override
    public abstract RfiCommentRequestData build();
  }
}
