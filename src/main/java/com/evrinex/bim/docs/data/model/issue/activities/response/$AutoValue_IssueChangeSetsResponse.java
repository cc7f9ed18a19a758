/*
 * Holds a non-null list of issue change sets and bases equals, hashCode and toString on that list
 * only, so two responses with equal lists are interchangeable.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_IssueChangeSetsResponse extends IssueChangeSetsResponse {

  private final List<IssueChangeSet> issueChangeSets;

  $AutoValue_IssueChangeSetsResponse(
      List<IssueChangeSet> issueChangeSets) {
    if (issueChangeSets == null) {
      throw new NullPointerException("Null issueChangeSets");
    }
    this.issueChangeSets = issueChangeSets;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any IssueChangeSetsResponse, not just this class, and compares through the accessor,
    // so other subclasses compare by content.
    if (o instanceof IssueChangeSetsResponse) {
      IssueChangeSetsResponse that = (IssueChangeSetsResponse) o;
      return (this.issueChangeSets.equals(that.issueChangeSets()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With an empty list the list hash is 1, so the result is 1000003 XOR 1 = 1000002.
    int h = 1000003;
    h ^= this.issueChangeSets.hashCode();
    return h;
  }

  @ColumnName("data")
  @Override
  public List<IssueChangeSet> issueChangeSets() {
    return issueChangeSets;
  }

  @Override
  public String toString() {
    return "IssueChangeSetsResponse{"
        + "issueChangeSets=" + issueChangeSets
        + "}";
  }

}
