/*
 * Hosts a selectable list screen: it creates its adapter once, finds the toolbar, and forwards
 * adapter clicks, the confirm action and back presses to the presenter. The presenter holds the
 * selection and pushes the selected ids back through showSelectedIds.
 */
package app.selectablelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import R.BackPressHandler;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.StringIds;

import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListFragment;

import java.util.List;

public abstract class SelectableListFragment<S extends Selectable, V extends SelectableListView<S>> extends
        BaseSelectableListFragment<S, V> implements
        SelectableListView<S>, BackPressHandler,
        com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter.OnItemClickListener<S> {

    private SelectableListAdapter<S> adapter;
    protected Toolbar toolbar;

    private void initRecyclerView(View view) {
        toolbar = view.findViewById(ResourceIds.toolbar);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_selectable_list;
    }

    protected abstract SelectableListAdapter<S> createAdapter();

    @Override
    public SelectableListAdapter<S> getAdapter() {
        return adapter;
    }

    @Override
    public void showSelectedIds(List<String> ids) {
        getAdapter().setSelectedIds(ids);
        // A full data change rebinds every row, so the checkboxes and the click flags captured at
        // bind time match the new ids.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected int getMenuResId() {
        return StringIds.menu_selectable_list;
    }

    @Override
    public boolean handleBackPress(boolean isTablet) {
        // applyFilter emits the selection, switches the filter state and always returns true, so
        // the back press is reported as handled.
        return getPresenter().applyFilter();
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps an adapter already built on this instance and does not replace it.
        if (adapter == null) {
            adapter = createAdapter();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The toolbar must be found before setupToolbar runs, since getToolbar returns this field.
        initRecyclerView(view);
        setupToolbar();

        // we have menu items to show
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == ResourceIds.action_confirm) {
            // Confirm emits the current selection without changing the filter state.
            getPresenter().confirmSelection();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public abstract SelectableListPresenter<S, ? , V> getPresenter();

    /**
     * Item clicks from the adapter go to the presenter, which keeps the selection.
     */
    @Override
    public void onItemClicked(S item, Boolean isSelected) {
        getPresenter().onItemClicked(item, isSelected);
    }
}
