/*
 * Immutable value grouping an issue's attachments, changesets and comments, each as a
 * RelationshipList. Unlike the optional fields elsewhere, all three are required: the constructor
 * rejects null, so every instance holds three non-null lists, and equals and hashCode rely on that
 * without null guards.
 */
package com.evrinex.bim.docs.data.model.issue.common;

abstract class $$AutoValue_BaseIssueRelationships extends BaseIssueRelationships {

    private final RelationshipList attachments;
    private final RelationshipList changesets;
    private final RelationshipList comments;

    $$AutoValue_BaseIssueRelationships(
            RelationshipList attachments,
            RelationshipList changesets,
            RelationshipList comments) {
        // The checks run in field order, so if several are null the exception names the first,
        // e.g. "Null attachments" when both attachments and comments are missing.
        if (attachments == null) {
            throw new NullPointerException("Null attachments");
        }
        this.attachments = attachments;
        if (changesets == null) {
            throw new NullPointerException("Null changesets");
        }
        this.changesets = changesets;
        if (comments == null) {
            throw new NullPointerException("Null comments");
        }
        this.comments = comments;
    }

    @Override
    public RelationshipList attachments() {
        return attachments;
    }

    @Override
    public RelationshipList changesets() {
        return changesets;
    }

    @Override
    public RelationshipList comments() {
        return comments;
    }

    @Override
    public String toString() {
        return "BaseIssueRelationships{"
                + "attachments=" + attachments + ", "
                + "changesets=" + changesets + ", "
                + "comments=" + comments
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BaseIssueRelationships) {
            BaseIssueRelationships that = (BaseIssueRelationships) o;
            // No null checks are needed here because the constructor guarantees all three fields
            // are set.
            return (this.attachments.equals(that.attachments()))
                    && (this.changesets.equals(that.changesets()))
                    && (this.comments.equals(that.comments()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same 1000003 multiply-and-XOR scheme as the other values, without null cases because no
        // field can be null.
        int h = 1;
        h *= 1000003;
        h ^= this.attachments.hashCode();
        h *= 1000003;
        h ^= this.changesets.hashCode();
        h *= 1000003;
        h ^= this.comments.hashCode();
        return h;
    }

}
