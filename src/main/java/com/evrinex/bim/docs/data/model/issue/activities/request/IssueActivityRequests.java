/*
 * Declares an empty final class that has no members and no behavior.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

public final class IssueActivityRequests {
}
