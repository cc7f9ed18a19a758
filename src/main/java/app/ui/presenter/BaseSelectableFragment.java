/*
 * Base fragment for status filter lists that inflates the filter status layout and wires its reset
 * button. onCreateView finds the button after the base view is inflated and attaches a click
 * listener. Clicking asks the presenter to refresh the filter, and the presenter switches the
 * button on or off through setActionEnabled.
 */
package app.ui.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ResourceIds;
import app.rfi.IssueStatusItem;

import tracing.TraceSection;

import app.issue.model.FilterStatus;

public abstract class BaseSelectableFragment<S extends FilterStatus> extends SelectableListBase<S, SelectableView<IssueStatusItem<S>>> implements SelectableView<IssueStatusItem<S>> {
    private View emptyView;

    @Override
    public abstract FilterStatusPresenter<S> getPresenter();

    @Override
    public int getLayoutId() {
        return LayoutIds.filter_status_list;
    }

    @Override
    public void setActionEnabled(boolean isEnabled) {
        // emptyView is assigned only in onCreateView, so a call before the view exists throws
        // NullPointerException.
        this.emptyView.setEnabled(isEnabled);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.initRecyclerView(view);
        this.emptyView.setOnClickListener(view1 -> {
            TraceSection.begin(view1);
            // finally keeps begin and end paired even if the refresh throws.
            try {
                onViewClicked(view1);
            } finally {
                TraceSection.end();
            }

        });
        return view;
    }

    private void initRecyclerView(View view) {
        this.emptyView = view.findViewById(ResourceIds.reset_button);
    }

    private void onViewClicked(View view) {
        this.getPresenter().refreshFilter();
    }
}
