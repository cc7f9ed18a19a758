/*
 * Re-declares the FilterState getters that filtering reads from an item, with getFilterStatus
 * typed as BaseStatus and only the creator marked nullable.
 */
package com.evrinex.bim.docs.data.model.filter;

import com.evrinex.bim.docs.data.model.base.BaseStatus;

import org.jetbrains.annotations.Nullable;

import app.issue.model.FilterState;

public interface Filterable extends FilterState {
    @Override
    BaseStatus getFilterStatus();

    @Override
    String getFilterCreationDate();

    @Override
    @Nullable String getFilterCreatedBy();

    @Override
    String getFilterAssignee();

    @Override
    String getFilterLocation();

    @Override
    String getFilterUpdatedDate();

    @Override
    String getFilterDueDate();
}
