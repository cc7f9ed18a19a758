package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

/**
 * Wrapper for issue change data
 */
public abstract class IssueChangeSetsResponse {

  /**
   * Creates an instance of an issue change sets response wrapper.
   *
   * @param issueChangeSets list to be wrapped.
   */
  public static IssueChangeSetsResponse create(List<IssueChangeSet> issueChangeSets) {
    // Throws NullPointerException for a null list. The list is stored as given, not copied.
    return new AutoValue_IssueChangeSetsResponse(issueChangeSets);
  }

  /**
   * Returns a type adapter for {@link IssueChangeSetsResponse}
   *
   * @param gson The gson instance responsible for serialising/ deserialising members.
   * @return the initialised typeAdapter.
   */
  public static TypeAdapter<IssueChangeSetsResponse> typeAdapter(Gson gson) {
    // Builds a new adapter on each call, resolving the list adapter from gson at that time.
    return new AutoValue_IssueChangeSetsResponse.GsonTypeAdapter(gson);
  }

  @ColumnName("data")
  public abstract List<IssueChangeSet> issueChangeSets();
}
