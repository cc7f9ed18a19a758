/*
 * Abstract base for a filter-status list screen with multiple selection: subclasses supply the
 * presenter, and this class supplies the layout and wires a reset button. Tapping the button asks
 * the presenter to reset the selection, and the presenter enables or disables the button through
 * setResetButtonEnabled.
 */
package com.evrinex.bim.docs.ui.common.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import filter.FilterableItem;

import butterknife.BindView;

import com.evrinex.bim360.docs.R;
import selection.FilterSelection;

/**
 * Abstract fragment for the filter status item list view.
 */
public abstract class BaseFilterStatusMultiSelectionFragment<S extends FilterableItem> extends
        BaseSelectionFragment<S, FilterStatusView<FilterSelection<S>>> implements
        FilterStatusView<FilterSelection<S>> {

    /**
     * Used right after super.onCreateView, so that call must already have bound it; it is null
     * before binding and after unbinding.
     */
    @BindView(R.id.filter_reset_text)
    View mResetButton;

    @Override
    public abstract FilterPresenter<S> getPresenter();

    @Override
    public int getLayoutResId() {
        return R.layout.filter_multi_selectable_items_list_fragment;
    }

    @Override
    public void setResetButtonEnabled(boolean enabled) {
        mResetButton.setEnabled(enabled);
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The listener is attached only after super.onCreateView, because mResetButton is not
        // bound before that call.
        mResetButton.setOnClickListener(this::onResetClicked);
        return view;
    }

    private void onResetClicked(View v) {
        getPresenter().resetSelection();
    }
}
