/*
 * Empty final class with no fields or methods; it carries no state.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

public final class IssueActivityMarkerB {
}
