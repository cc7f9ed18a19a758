package com.evrinex.bim.docs.ui.base.selectablelist;

import R.BaseHostFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.Selectable;

import java.util.List;

import app.util.ErrorHandler;

import errors.ErrorInfo;

import app.res.AnimResources;
import app.res.ResourceIds;

/**
 * A base class for showing a list to allow selecting an item.
 *
 * @param <S> the selectable objects held by the adapter
 * @param <V> the view holding the selectable list
 */
public abstract class SelectableListFragment<S extends Selectable,
    V extends SelectableListView<S>> extends BaseHostFragment implements SelectableListView<S>,
    SelectableListAdapter.OnItemClickListener<S> {

    protected RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
        @Nullable final Bundle savedInstanceState) {
        // The layout has to contain a view with the recycler_view id. initRecyclerView looks it up
        // next.
        View view = inflater.inflate(getLayoutId(), container, false);

        initRecyclerView(view);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The layout manager is set before the presenter is attached, because attaching the
        // presenter starts loading items.
        recyclerView.setLayoutManager(layoutManager);

        ((SelectableListPresenter) getPresenter()).attachView(this);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (getParentFragment() != null) {
            // A nested fragment always uses the nested animation, whatever the transit, direction
            // or nextAnim.
            return AnimationUtils.loadAnimation(getContext(), AnimResources.nestedFragmentAnimation);
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    @Override
    public void onItemClicked(final S item, final Boolean isHeader) {
        getPresenter().onItemClicked(item, isHeader);
    }

    @Override
    public void showError(final ErrorInfo error) {
        ErrorHandler.showErrorToast(getContext(), error);
    }

    @Override
    public void showSortedItems(final List<S> items) {
        // On every delivery the adapter is attached again, its items are replaced, and the whole
        // list is redrawn.
        recyclerView.setAdapter((RecyclerView.Adapter) getAdapter());
        getAdapter().setItems(getContext().getResources(), items);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached while the view still exists. Items that arrive afterwards are
        // not shown, because loadItems checks isViewAttached first.
        getPresenter().detachView();
        super.onDestroyView();
    }

    /**
     * This should return the current adapter attached to the RecyclerView in the Fragment. This is needed in order
     * to be able to set the items to the adapter.
     *
     * @return the selectable list adapter.
     */
    public abstract SelectableListAdapter<S> getAdapter();

    /**
     * Returns the layout id of a Fragment containing a RecyclerView that has the recycler_view id.
     *
     * @return layout id
     */
    public abstract int getLayoutId();

    /**
     * Returns the presenter to be executed.
     *
     * @return the selectable list presenter.
     */
    public abstract SelectableListPresenter<S, V> getPresenter();

    private void initRecyclerView(final View rootView) {
        recyclerView = rootView.findViewById(ResourceIds.recycler_view);
    }
}
