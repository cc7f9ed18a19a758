/*
 * A single-selection list of due-date filter items, with a confirm button whose click asks the
 * presenter to send the list type's default due-date type as the result. The presenter is injected
 * in onCreate. The button is looked up in onCreateView, and setConfirmEnabled relies on that
 * lookup having run. The presenter drives the list contents and the button state through the
 * FilterDueDateListView methods.
 */
package app.filter.duedate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;

public class FilterDueDateListFragment
        extends SingleSelectableListView<FilterDueDateItem, FilterDueDateListView<FilterDueDateItem>>
        implements FilterDueDateListView<FilterDueDateItem> {

    /**
     * Package-private so the injector in this package can set it. It is filled during onCreate by
     * the activity component.
     */
    FilterDueDatePresenter presenter;

    private SelectableListAdapter<FilterDueDateItem> adapter;
    private View confirmButton;

    @Override
    public int getLayoutId() {
        return LayoutIds.filterDueDateListLayout;
    }

    @Override
    public FilterDueDatePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setConfirmEnabled(boolean isEnabled) {
        confirmButton.setEnabled(isEnabled);
    }

    @Override
    public SelectableListAdapter<FilterDueDateItem> getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);

        // The adapter is created only once per instance, so a later onCreate on the same fragment
        // keeps the existing adapter and its contents.
        if (adapter == null) {
            adapter = new SelectableListAdapter<>(this, false, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The superclass inflates the layout from getLayoutId. The confirm button must be found in
        // that view before the listener is attached.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerView(view);
        FilterDueDateListFragment fragment = this;
        confirmButton.setOnClickListener(clickedView -> onConfirmClicked(fragment, clickedView));
        return view;
    }

    private void initRecyclerView(View view) {
        confirmButton = view.findViewById(ResourceIds.confirmButton);
    }

    // The click runs between the Callback onClick enter and exit callbacks
    private static void onConfirmClicked(FilterDueDateListFragment fragment, View view) {
        // The finally block makes sure the exit callback runs even if confirmSelection throws.
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            fragment.confirmSelection(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    /**
     * The clicked view is ignored. Confirming always sends the default due-date type, not the item
     * currently selected in the list.
     */
    private void confirmSelection(View view) {
        getPresenter().selectDefault();
    }
}
