package com.evrinex.bim.docs.ui.base.selectablelist.multi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.ListableItem;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.base.selectablelist.AbsBaseSelectableListFragment;
import com.evrinex.bim360.docs.R;
import java.util.List;

/**
 * This component is specialized version of
 * {@link AbsBaseSelectableListFragment} for multi-selection scenario.
 *
 * @param <S> the type of listed items
 * @param <V> the type of attached view
 */
public abstract class BaseMultiSelectableListFragment<S extends ListableItem, V extends
        SelectableView<S>>
        extends AbsBaseSelectableListFragment<S, V> implements SelectableView<S>, BaseView {

    /**
     * Bound as required, so the layout must contain R.id.toolbar.
     */
    @BindView(R.id.toolbar) protected Toolbar mToolbar;

    /**
     * Created once in onCreate and shared by every getAdapter() caller.
     */
    private SelectableAdapter<S> adapter;

    @Override
    public void updateFilters(List<String> curUserFilters) {
        getAdapter().setFilterIds(curUserFilters);
        // Redraws every row, since any row may change with the filter ids.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * create concrete {@link SelectableAdapter}
     *
     * @return adapter
     */
    protected abstract SelectableAdapter<S> createAdapter();

    /**
     * Return presenter controlling this fragment state.
     *
     * @return The concrete selectable presenter managing this view.
     */
    @Override
    public abstract SelectableListPresenter<S, ?, V> getSelectableListPresenter();

    /**
     * returns current adapter
     */
    @Override
    public SelectableAdapter<S> getAdapter() {
        return this.adapter;
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected int getMenuId() {
        return R.menu.filter_item_selection_menu;
    }

    /**
     * Ignores the argument; the presenter alone decides.
     */
    @Override
    public boolean canSelect(boolean multiSelectEnabled) {
        return getSelectableListPresenter().isSelectionAllowed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An existing adapter and its rows are kept rather than replaced.
        if (this.adapter == null) {
            this.adapter = createAdapter();
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     */
    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs before initViews, so bound fields such as mToolbar are set when it runs.
        ButterKnife.bind(this, v);

        initViews();

        // Without this, onOptionsItemSelected never receives the done item.
        setHasOptionsMenu(true);
        return v;
    }

    /**
     * Called when a menu item is clicked.
     *
     * @param item The menu item that was clicked.
     *
     * @return true when the done item was handled, otherwise the result of the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The done item is handed to the presenter and consumed; other items go to the superclass.
        if (item.getItemId() == R.id.menu_filter_item_done) {
            getSelectableListPresenter().onDoneSelected();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Get view layout id.
     *
     * @return the id of layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.multi_selectable_items_list_fragment;
    }
}
