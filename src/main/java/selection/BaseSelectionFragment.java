package selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import R.MvpView;

import app.res.ViewIds;
import app.state.ModeCache;

import com.evrinex.bim.docs.data.model.NodeEntity;
import com.evrinex.bim.docs.ui.base.BaseFragment;

import java.util.List;

/**
 * Base fragment of a selection list: inflates the subclass layout, which holds the recycler view,
 * and passes what the presenter sends on to the subclass adapter.
 */
public abstract class BaseSelectionFragment<T extends NodeEntity, M, P extends ModeCache<T, ?>>
        extends BaseFragment implements MvpView {

    protected RecyclerView recyclerView;

    /** Last values from the presenter, kept for an adapter created after they arrived. */
    private List<T> items;
    private String selectedId;

    public abstract ItemListAdapter<T, ?, ?> getAdapter();

    @LayoutRes
    public abstract int getLayoutResId();

    public abstract SelectionPresenter<T, M, P> getPresenter();

    /** Picks the selection holder the list shares with the other screens of that mode. */
    public abstract ModeCache.ViewMode getDisplayMode();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        recyclerView = view.findViewById(ViewIds.recycler_view);
        return view;
    }

    /** Called by the subclass once its adapter is set on the recycler view. */
    protected void setupViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        showItems(items);
        setSelectedId(selectedId);
    }

    public void showItems(List<T> items) {
        this.items = items;
        if (getAdapter() != null) {
            getAdapter().setItems(items);
        }
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        if (getAdapter() != null) {
            getAdapter().setSelectedId(selectedId);
        }
    }

    public void setSelectionEnabled(boolean enabled) {
        if (recyclerView != null) {
            recyclerView.setEnabled(enabled);
        }
    }
}
