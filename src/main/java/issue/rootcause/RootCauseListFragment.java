/*
 * Single-choice list of BribeRiaRootCauseEntity items. It hands its injected RootCausePresenter
 * and a SelectableListAdapter to the SingleSelectableListView base through getPresenter and
 * getAdapter.
 */
package issue.rootcause;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaRootCauseEntity;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListMvpView;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;

public class RootCauseListFragment extends SingleSelectableListView<BribeRiaRootCauseEntity, SingleSelectableListMvpView<BribeRiaRootCauseEntity>>{

    /**
     * Package-private so that RootCauseListFragment_MembersInjector can assign it; it stays null
     * until onCreate runs the injection.
     */
    RootCausePresenter presenter;
    private SelectableListAdapter<BribeRiaRootCauseEntity> adapter;

    @Override
    public RootCausePresenter getPresenter() {
        return presenter;
    }

    @Override
    public SelectableListAdapter<BribeRiaRootCauseEntity> getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().injectRootCauseListFragment(this);
        // Created only when absent, so if onCreate runs again on the same instance, the existing
        // adapter and its state are kept. The adapter receives this fragment as its first
        // argument.
        if (adapter == null) adapter = new SelectableListAdapter<>(this,
                true, false);

    }
}
