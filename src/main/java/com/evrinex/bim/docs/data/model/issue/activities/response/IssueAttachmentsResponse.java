package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

/**
 * Wrapper for issue attachments
 */
public abstract class IssueAttachmentsResponse {

  /**
   * Creates an instance of issue attachments wrapper.
   *
   * @param attachments list to be wrapped.
   */
  public static IssueAttachmentsResponse create(List<IssueAttachment> attachments) {
    // Throws NullPointerException for a null list. The list is stored as given, not copied.
    return new AutoValue_IssueAttachmentsResponse(attachments);
  }

  /**
   * Returns a type adapter for {@link IssueAttachmentsResponse}
   *
   * @param gson The gson instance responsible for serialising/ deserialising members.
   * @return the initialised typeAdapter.
   */
  public static TypeAdapter<IssueAttachmentsResponse> typeAdapter(Gson gson) {
    // Builds a new adapter on each call, resolving the list adapter from gson at that time.
    return new AutoValue_IssueAttachmentsResponse.GsonTypeAdapter(gson);
  }

  @ColumnName("data")
  public abstract List<IssueAttachment> attachments();
}
