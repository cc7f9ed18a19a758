/*
 * Represents an RFI comment request that holds one RfiCommentRequestData. It is created through
 * builder() or copied with toBuilder(), and serialized by the adapter from typeAdapter(gson). The
 * overrides narrow the base class's data and builder types to the RFI-specific ones, so callers
 * get typed results.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequest;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class RfiCommentRequest extends BaseIssueCommentRequest {

  public static Builder builder() {
    return new $$AutoValue_RfiCommentRequest.Builder();
  }

  @Override
  public abstract RfiCommentRequestData data();

  @Override
  public abstract Builder toBuilder();

  public static TypeAdapter<RfiCommentRequest> typeAdapter(Gson gson) {
    return new $AutoValue_RfiCommentRequest.GsonTypeAdapter(gson);
  }

  /**
   * Binds the base builder's type parameters, so that setData accepts only RfiCommentRequestData
   * and build returns an RfiCommentRequest.
   */
  public abstract static class Builder
      extends BaseIssueCommentRequest.BaseBuilder<Builder, RfiCommentRequestData> {

    @Override
    public abstract Builder setData(RfiCommentRequestData data);

    @Override
    public abstract RfiCommentRequest build();
  }
}
