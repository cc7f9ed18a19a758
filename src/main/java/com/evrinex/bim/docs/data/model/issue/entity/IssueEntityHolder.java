package com.evrinex.bim.docs.data.model.issue.entity;

/** Has no members. */
public final class IssueEntityHolder {}
