/*
 * The creation timestamp and creator that every issue activity's attributes provide.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

public interface IssueActivityAttributes {

    String createdAt();

    String createdBy();
}
