/*
 * Adds an rfiId to the base comment attributes for RFI comments. Instances are created through
 * builder() or toBuilder(), and typeAdapter(gson) supplies the adapter that reads and writes body,
 * created_at and rfi_id.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequestDataAttrs;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class RfiCommentRequestDataAttrs extends BaseIssueCommentRequestDataAttrs {

  public static Builder builder() {
    return new $$AutoValue_RfiCommentRequestDataAttrs.Builder();
  }

  /**
   * Tagged with the column name rfi_id, which is also the JSON key the adapter uses for this
   * value.
   */
  @ColumnName("rfi_id")
  public abstract String rfiId();

  @Override
  public abstract Builder toBuilder();

  public static TypeAdapter<RfiCommentRequestDataAttrs> typeAdapter(Gson gson) {
    return new $AutoValue_RfiCommentRequestDataAttrs.GsonTypeAdapter(gson);
  }

  /**
   * Adds setRfiId to the base attribute builder and narrows build to return the RFI-specific
   * attributes.
   */
  public abstract static class Builder extends BaseIssueCommentRequestDataAttrs.BaseBuilder<Builder> {

    public abstract Builder setRfiId(String rfiId);

    @Override
    public abstract RfiCommentRequestDataAttrs build();
  }
}
