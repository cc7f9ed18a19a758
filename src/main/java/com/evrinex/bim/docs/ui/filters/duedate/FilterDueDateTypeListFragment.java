/*
 * Presents due-date types as a single-choice selectable list with a reset control, passing its
 * layout and adapter to the superclass via getLayoutId and getAdapter. The presenter, injected in
 * onCreate, receives reset clicks and toggles the reset control through setResetEnabled. The
 * adapter is built in onCreate, and the click listener is attached in onCreateView.
 */
package com.evrinex.bim.docs.ui.filters.duedate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import javax.inject.Inject;

import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import ui.selectable.fragment.SingleSelectableListFragment;
import com.evrinex.bim360.docs.R;

/**
 * Fragment is responsible for displaying filter list items
 * as a single-choice list.
 **/

public class FilterDueDateTypeListFragment
        extends SingleSelectableListFragment<DueDateType, DueDateFilterView<DueDateType>>
        implements DueDateFilterView<DueDateType> {

    @BindView(R.id.filter_reset_text)
    View mFilterResetButton;

    /**
     * This field is filled by getComponent().inject(this) in onCreate, so it is null before
     * onCreate has run.
     */
    @Inject
    DueDateFilterPresenter presenter;

    private BaseSelectableListAdapter<DueDateType> adapter;

    private void onResetClick(View view) {
        getPresenter().resetFilter();
    }

    @Override
    public DueDateFilterPresenter getPresenter() {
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
        // An adapter already present on this instance is reused instead of rebuilt.
        if (adapter == null) {
            adapter = new BaseSelectableListAdapter<>(this, false, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The reset button exists only once super.onCreateView has returned with the views bound,
        // which is why the listener is attached here.
        mFilterResetButton.setOnClickListener(this::onResetClick);
        return v;
    }

    @Override
    public BaseSelectableListAdapter<DueDateType> getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.filter_due_date_selectable_list_fragment;
    }
}
