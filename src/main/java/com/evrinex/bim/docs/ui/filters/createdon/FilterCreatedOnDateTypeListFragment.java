/*
 * Presents created-on date types as a single-choice selectable list with a reset control, and
 * supplies its layout and adapter to the superclass through getLayoutId and getAdapter. A click on
 * reset asks the presenter to clear the filter, and the presenter enables or disables that control
 * through setResetEnabled. onCreate injects dependencies and creates the adapter.
 */
package com.evrinex.bim.docs.ui.filters.createdon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import ui.selectable.fragment.SingleSelectableListFragment;
import com.evrinex.bim360.docs.R;

/**
 * Fragment is responsible for displaying filter list items
 * as a single-choice list.
 **/

public class FilterCreatedOnDateTypeListFragment
        extends SingleSelectableListFragment<CreatedOnDateType, CreatedOnFilterView<CreatedOnDateType>>
        implements CreatedOnFilterView<CreatedOnDateType> {

    @BindView(R.id.filter_reset_text)
    View mFilterResetButton;

    CreatedOnFilterPresenter presenter;

    private BaseSelectableListAdapter<CreatedOnDateType> adapter;

    private void onResetClick(View view) {
        getPresenter().resetFilter();
    }

    @Override
    public CreatedOnFilterPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setResetEnabled(boolean enabled) {
        mFilterResetButton.setEnabled(enabled);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // The null check keeps an existing adapter if onCreate runs again on the same instance, so
        // the adapter object is not replaced.
        if (adapter==null) {
            adapter = new BaseSelectableListAdapter<>(this, false, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // mFilterResetButton is usable only after super.onCreateView has inflated and bound the
        // layout, so the listener is set afterwards.
        mFilterResetButton.setOnClickListener(this::onResetClick);
        return v;
    }

    @Override
    public BaseSelectableListAdapter<CreatedOnDateType> getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        // This list uses the same layout resource as the due-date filter list.
        return R.layout.filter_due_date_selectable_list_fragment;
    }
}
