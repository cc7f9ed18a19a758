package app.search;

import app.res.ResourceIds2;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The markup "created by" picker of the filter panel: a toolbar search over the project's users.
 * The query given to newInstance is the filter's scope (the open file's project id), whose users
 * the assignee store already holds, so the list reads nothing from it.
 */
public class SearchFilterFragment extends BaseSearchFragment {

  SearchPresenter<SearchQueryListener> presenter;

  public static SearchFilterFragment newInstance(String query) {
    SearchFilterFragment fragment = new SearchFilterFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Override
  protected Fragment createContentFragment() {
    return SearchFilterListFragment.newInstance();
  }

  @Override
  protected Class getContentClass() {
    return SearchFilterListFragment.class;
  }

  @Override
  protected String getToolbarTitle2() {
    return getString(ResourceIds2.filter_by_creator);
  }

  @Override
  protected SearchPresenter<SearchQueryListener> createPresenter() {
    return presenter;
  }

  @Override
  protected SearchPresenter<SearchQueryListener> getSearchPresenter() {
    return createPresenter();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // BaseSearchFragment reads the hint from the arguments in its onCreate.
    BaseSearchFragment.SearchArgs.putHint(getArguments(), getString(ResourceIds2.search_hint));
    super.onCreate(savedInstanceState);
    getActivityComponent().inject(this);
  }
}
