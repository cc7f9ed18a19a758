/*
 * Base request that wraps one BaseIssueCommentRequestData payload; subclasses supply the
 * Parcelable implementation and a builder.
 */
package com.evrinex.bim.docs.data.model.issue.activities.base;

import android.os.Parcelable;

/**
 * Representing the request for an issue comment.
 */
public abstract class BaseIssueCommentRequest implements Parcelable {

    public abstract BaseIssueCommentRequestData data();

    public abstract BaseBuilder toBuilder();

    /**
     * S limits setData to the matching data subclass.
     */
    public abstract static class BaseBuilder<T extends BaseBuilder, S extends BaseIssueCommentRequestData> {

        public abstract T setData(S data);

        public abstract BaseIssueCommentRequest build();
    }
}
