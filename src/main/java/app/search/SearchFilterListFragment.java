package app.search;

import app.sync.SessionUserSync;
import assignee.AssigneeListFragment;
import assignee2.AssigneeListAdapter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.user.Assignee;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter;

/**
 * Lists the project's users for the markup "created by" filter, filtered by the search text of
 * the host {@link SearchFilterFragment}.
 */
public class SearchFilterListFragment extends AssigneeListFragment<UserEntity> {

  SearchFilterPresenter presenter;
  SessionUserSync session;

  private AssigneeListAdapter<UserEntity> adapter;

  public static SearchFilterListFragment newInstance() {
    SearchFilterListFragment fragment = new SearchFilterListFragment();
    fragment.setArguments(AssigneeListFragment.createArguments(Assignee.UserType.USER));
    return fragment;
  }

  @Override
  public SearchFilterPresenter getPresenter() {
    return presenter;
  }

  @Override
  public SelectableListAdapter<UserEntity> getAdapter() {
    return adapter;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The adapter takes the injected session, so injection comes first.
    getActivityComponent().inject(this);

    if (adapter == null) {
      adapter = new AssigneeListAdapter<>(session, this, false);
    }
  }
}
