/*
 * Abstract base fragment that joins a tree-list presenter, a list adapter and a shared layout.
 * onCreateView inflates the common layout, binds the views and inflates the subclass's content
 * into the empty-state container. It then attaches the adapter in a vertical list. Clicks from the
 * adapter go to the presenter. The presenter drives the screen back through the TreeListView
 * methods: items, empty state, progress, list visibility and errors. Selection is kept in the
 * adapter as an item id. Subclasses supply the content layout, adapter and presenter.
 */
package com.evrinex.bim.docs.ui.tree.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.TreeItem;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim360.docs.R;

import presentation.PresentationMode;

import java.util.List;

import v5.ViewUtils2;
import app.util.ErrorHandler;
import errors.ErrorInfo;

/**
 * Base integration logic between generic {@link TreeListPresenter}, list adapter, and layout
 */
@Deprecated
public abstract class BaseTreeListFragment<S extends TreeItem & Comparable<S>, V extends TreeListView<S>, T extends PresentationMode>
        extends BaseFragment implements TreeListView<S>, TreeListAdapter.TreeAdapterListener<S> {

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.empty_state)
    protected ViewGroup mEmptyState;

    @BindView(R.id.progress_bar)
    protected View mProgressBar;

    @Override
    public void onItemClick(S item) {
        getPresenter().onItemClicked(item);
    }

    @Override
    public void onSelectionChanged(@Nullable S newSelection, @Nullable S oldSelection) {
        // The id is stored before the adapter is told of the change, so its handling sees the new
        // id. A null selection clears it.
        getAdapter().setSelectedId(newSelection != null ? newSelection.getId() : null);

        getAdapter().onSelectionChanged(newSelection, oldSelection);
    }

    /**
     * Copies the presenter's current selection into the adapter by id. With no selection, the
     * adapter's id becomes null.
     */
    protected void syncSelection() {
        S defaultSelectedItem = getPresenter().getSelectedItem();
        getAdapter().setSelectedId(defaultSelectedItem == null ? null : defaultSelectedItem.getId());
    }

    @Override
    public PresentationMode.PresentationModeType getDisplayMode() {
        // Always regular here; subclasses can override for other modes.
        return PresentationMode.PresentationModeType.REGULAR;
    }

    @Override
    public void showEmptyState(boolean show) {
        ViewUtils2.setVisible(show, mEmptyState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateItems(List<S> items) {
        getAdapter().setItems(items);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Not attached to the container; the returned view is attached by the fragment framework.
        View view = inflater.inflate(R.layout.tree_list_fragment, container, false);
        // Must run before the lines below, which read mEmptyState and mRecyclerView and would
        // otherwise find them null.
        ButterKnife.bind(this, view);

        // With a non-null parent, the content layout is added as a child of mEmptyState, so
        // showEmptyState shows and hides it.
        View.inflate(getContext(), getContentLayoutRes(), mEmptyState);

        mRecyclerView.setAdapter(getAdapter());
        // The default LinearLayoutManager orientation is vertical.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    @Override
    public void setRecyclerViewVisible(boolean visible) {
        ViewUtils2.setVisible(visible, mRecyclerView);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        ViewUtils2.setVisible(visible, mProgressBar);
    }

    /**
     * Layout inflated into the empty-state container in onCreateView.
     */
    @LayoutRes
    public abstract int getContentLayoutRes();

    public abstract TreeListAdapter<S, ?, ?> getAdapter();

    public abstract TreeListPresenter<S, V, T> getPresenter();
}
