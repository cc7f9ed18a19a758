/*
 * Declares the nullable permission lists, uuid and revision that every checklist attribute type
 * exposes. It also declares a self-typed builder whose setters return the concrete subclass
 * builder.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Attributes shared by checklist attribute classes, with a builder that subclasses extend.
 */
public abstract class BaseChecklistAttributes {

    /**
     * BaseChecklistEntity treats a null list here as permitting no action.
     */
    @Nullable
    public abstract List<String> permittedActions();

    @Nullable
    public abstract List<String> permittedAttributes();

    @Nullable
    public abstract String uuid();

    @Nullable
    public abstract String instanceRevision();

    /**
     * T is the concrete builder, so chained calls keep the subclass type.
     * ChecklistAttributes.Builder, for example, passes itself as T.
     */
    public abstract static class BaseBuilder<T extends BaseBuilder> {

        public abstract T setPermittedActions(List<String> value);

        public abstract T setPermittedAttributes(List<String> value);

        public abstract T setUuid(String value);

        public abstract T setInstanceRevision(String value);

        public abstract BaseChecklistAttributes build();

    }

}
