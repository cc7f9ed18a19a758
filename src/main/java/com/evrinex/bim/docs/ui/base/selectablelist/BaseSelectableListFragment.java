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

import com.evrinex.bim360.docs.R;

import app.res.ViewIds;
import app.selectablelist.SelectableListAdapter;
import errors.ErrorInfo;
import utils.MessageUtils;

/**
 * A base class for the selection lists with checkboxes (filters): shows the presenter's sorted
 * items in a recycler view, through the adapter the subclass creates.
 *
 * @param <S> the selectable objects held by the adapter
 * @param <V> the view holding the selectable list
 */
public abstract class BaseSelectableListFragment<S extends Selectable,
    V extends SelectableListView<S>> extends BaseHostFragment implements SelectableListView<S> {

    protected RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
        @Nullable final Bundle savedInstanceState) {
        // The layout has to contain a view with the recycler_view id.
        View view = inflater.inflate(getLayoutId(), container, false);
        recyclerView = view.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Attaching the presenter starts loading the items, so the list is ready first.
        ((SelectableListPresenter) getPresenter()).attachView(this);
        return view;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (getParentFragment() != null) {
            return AnimationUtils.loadAnimation(getContext(), R.anim.none_long);
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void showError(final ErrorInfo error) {
        MessageUtils.showError(getContext(), error);
    }

    @Override
    public void showSortedItems(final List<S> items) {
        recyclerView.setAdapter(getAdapter());
        getAdapter().setItems(getResources(), items);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Detached while the view still exists, so items that arrive later are not shown.
        getPresenter().detachView();
        super.onDestroyView();
    }

    /**
     * The adapter attached to the list.
     */
    public abstract SelectableListAdapter<S> getAdapter();

    /**
     * The layout of the screen; it holds a RecyclerView with the recycler_view id.
     */
    public abstract int getLayoutId();

    public abstract SelectableListPresenter<S, V> getPresenter();
}
