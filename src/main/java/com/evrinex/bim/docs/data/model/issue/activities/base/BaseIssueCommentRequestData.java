/*
 * Base request data pairing a type string with comment attributes, built through a chaining
 * builder whose S parameter fixes the attributes subclass.
 */
package com.evrinex.bim.docs.data.model.issue.activities.base;

import android.os.Parcelable;

/**
 * Representing the request data for an issue comment.
 */
public abstract class BaseIssueCommentRequestData implements Parcelable {

    /**
     * Type string available to setType for comment request data.
     */
    public static final String TYPE_COMMENTS = "comments";

    public abstract String type();

    public abstract BaseIssueCommentRequestDataAttrs attributes();

    public abstract BaseBuilder toBuilder();

    public abstract static class BaseBuilder<T extends BaseBuilder,
            S extends BaseIssueCommentRequestDataAttrs> {

        public abstract T setType(String type);

        public abstract T setAttributes(S attributes);

        public abstract BaseIssueCommentRequestData build();
    }
}
