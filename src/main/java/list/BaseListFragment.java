package list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import app.state.ModeCache;

import com.evrinex.bim.docs.data.model.NodeEntity;
import com.evrinex.bim.docs.ui.base.BaseFragment;

import java.util.List;

/**
 * Base fragment of a node list: inflates the subclass layout, which holds the recycler view, and
 * passes what the presenter sends on to the subclass adapter.
 */
public abstract class BaseListFragment<T extends NodeEntity, E, F extends ModeCache<T, ?>>
        extends BaseFragment implements ListHost {

    protected RecyclerView recyclerView;

    /** Last values from the presenter, kept for an adapter created after they arrived. */
    private List<?> items;
    private String selectedId;

    public abstract BaseAdapter<T, ?, ?> getAdapter();

    @LayoutRes
    public abstract int getLayoutResId();

    public abstract BaseListPresenter<T, E, F> getPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        recyclerView = view.findViewById(ViewIds.recycler_view);
        return view;
    }

    /** Called by the subclass once its adapter is set on the recycler view. */
    protected void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        showItems(items);
        setSelectedId(selectedId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showItems(List<?> items) {
        this.items = items;
        if (getAdapter() != null) {
            getAdapter().setItems((List<T>) items);
        }
    }

    @Override
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        if (getAdapter() != null) {
            getAdapter().setSelectedId(selectedId);
        }
    }

    @Override
    public void setListEnabled(boolean enabled) {
        if (recyclerView != null) {
            recyclerView.setEnabled(enabled);
        }
    }
}
