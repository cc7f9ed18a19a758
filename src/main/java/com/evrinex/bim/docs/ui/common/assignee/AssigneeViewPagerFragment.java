/*
 * Shows one tab per user type delivered by the presenter, each tab holding a list of assignees,
 * with a toolbar search box above. The screen's arguments carry the picker title resource, the
 * filter type, the tab mode and an optional issue id. createPageFragment reads them to choose the
 * list fragment for each tab. The presenter is injected in onCreate, attached once the views and
 * pager adapter exist in onCreateView, and detached in onDestroyView. Search text changes and
 * closing the search field are forwarded to the presenter.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.filter.FilterType;
import app.issue.model.UserType;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.base.assigneelist.BaseAssigneeListFragment;
import com.evrinex.bim360.docs.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import utils.MessageUtils;
import v5.ViewUtils2;
import errors.ErrorInfo;

/**
 * A screen that shows the assignees in tabs, with a search field.
 */
public class AssigneeViewPagerFragment extends BaseFragment implements AssigneeView {

  /**
   * Tab mode stored in the arguments and handed back through getTabs.
   */
  public enum AssigneeTabs {
    ALL, ONLY_ASSIGNEE
  }

  /**
   * Each title is saved in the arguments as its string resource id and recovered with
   * fromTitleRes.
   */
  public enum PickerTitle {
    ASSIGN_TO(R.string.assign_to),
    FILTER_BY_ASSIGNEE(R.string.filter_by_assignee),
    FILTER_BY_CREATOR(R.string.filter_by_creator),
    FILTER_BY_OWNER(R.string.filter_by_owner);

    @StringRes
    final int titleRes;

    PickerTitle(@StringRes int titleRes) {
      this.titleRes = titleRes;
    }

    /**
     * Linear search over the constants. An id no constant uses returns null, and
     * createPageFragment then treats it as not filtering.
     */
    static PickerTitle fromTitleRes(@StringRes int titleRes) {
      for (PickerTitle title : values()) {
        if (titleRes == title.titleRes) {
          return title;
        }
      }
      return null;
    }
  }

  protected static final String ARG_PICKER_TITLE = "arg_picker_title";
  private static final String ARG_FILTER_TYPE = "arg_filter_type";
  protected static final String ARG_ASSIGNEE_TABS = "arg_assignee_tabs";
  private static final String ARG_ISSUE_ID = "issue_id";

  /**
   * One page per user type. The list starts empty, so there are no pages until the presenter calls
   * showAssignees.
   */
  private class AssigneePagerAdapter extends FragmentStatePagerAdapter {

    private List<UserType> users;

    public AssigneePagerAdapter(FragmentManager fm) {
      super(fm);
      users = new ArrayList<>();
    }

    @Override
    public BaseAssigneeListFragment getItem(int position) {
      return createPageFragment(users.get(position));
    }

    /**
     * The given list is stored as is. The caller must then call notifyDataSetChanged, as
     * showAssignees does.
     */
    public void setUsers(List<UserType> users) {
      this.users = users;
    }

    @Override
    public int getCount() {
      return users.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return getString(users.get(position).getTitleRes());
    }
  }

  /**
   * Set by the injection call in onCreate and used from onCreateView onward.
   */
  AssigneePresenter presenter;

  @BindView(R.id.viewpager)
  ViewPager mViewPager;

  @BindView(R.id.toolbar)
  Toolbar mToolBar;

  @BindView(R.id.tabs)
  TabLayout mTabLayout;

  private AssigneePagerAdapter pagerAdapter;
  private String initialQuery;
  private MenuItem searchMenuItem;
  private SearchView searchView;

  /**
   * Same arguments as buildArgsWithIssue but without an issue id, so getString(ARG_ISSUE_ID, null)
   * later yields null.
   */
  @NonNull
  protected static Bundle buildArgs(PickerTitle title, AssigneeTabs tabs,
      FilterType filterType) {
    Bundle args = new Bundle();
    args.putInt(ARG_PICKER_TITLE, title.titleRes);
    args.putSerializable(ARG_FILTER_TYPE, filterType);
    args.putSerializable(ARG_ASSIGNEE_TABS, tabs);
    return args;
  }

  @NonNull
  protected static Bundle buildArgsWithIssue(PickerTitle title, AssigneeTabs tabs,
      FilterType filterType, String issueId) {
    Bundle args = new Bundle();
    args.putInt(ARG_PICKER_TITLE, title.titleRes);
    args.putSerializable(ARG_FILTER_TYPE, filterType);
    args.putSerializable(ARG_ASSIGNEE_TABS, tabs);
    args.putString(ARG_ISSUE_ID, issueId);
    return args;
  }

  /**
   * Falls back to ASSIGNEE when no filter type was stored, including when null was passed in.
   */
  private FilterType getFilterType() {
    return getArguments().getSerializable(ARG_FILTER_TYPE) != null
        ? (FilterType) getArguments().getSerializable(ARG_FILTER_TYPE) : FilterType.ASSIGNEE;
  }

  /**
   * Defaults to every tab and the assignee filter, with no issue.
   */
  public static AssigneeViewPagerFragment newInstance(PickerTitle title) {
    return newInstanceWithTabs(title, AssigneeTabs.ALL, FilterType.ASSIGNEE);
  }

  public static AssigneeViewPagerFragment newInstanceWithTabs(PickerTitle title,
      AssigneeTabs tabs, FilterType filterType) {
    return newInstanceWithTabsAndIssue(title, tabs, filterType, null);
  }

  public static AssigneeViewPagerFragment newInstanceWithTabsAndIssue(PickerTitle title,
      AssigneeTabs tabs, FilterType filterType, String issueId) {
    Bundle args = buildArgsWithIssue(title, tabs, filterType, issueId);
    AssigneeViewPagerFragment fragment = new AssigneeViewPagerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static AssigneeViewPagerFragment newInstanceForIssue(PickerTitle title, String issueId) {
    return newInstanceWithTabsAndIssue(
        title, AssigneeTabs.ALL, FilterType.ASSIGNEE, issueId);
  }

  @Override
  public AssigneeTabs getTabs() {
    return (AssigneeTabs) getArguments().getSerializable(ARG_ASSIGNEE_TABS);
  }

  @Override
  protected String getTitle() {
    return getString(getArguments().getInt(ARG_PICKER_TITLE));
  }

  @Override
  protected Toolbar getToolbar() {
    return mToolBar;
  }

  @Override
  public void showError(ErrorInfo errorInfo) {
    MessageUtils.showError(getContext(), errorInfo);
  }

  @Override
  public void showAssignees(List<UserType> users) {
    // Swapping the list alone does not redraw the pager, so the adapter is notified to recount and
    // rebuild its pages.
    pagerAdapter.setUsers(users);
    pagerAdapter.notifyDataSetChanged();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().inject(this);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // The search item may be absent from the menu, so the listeners and the initial query are set
    // up only when it exists.
    searchMenuItem = getMenu().findItem(R.id.action_search);
    if (searchMenuItem != null) {
      searchView = (SearchView) searchMenuItem.getActionView();
      // this removes the search field boundary
      searchView.setMaxWidth(Integer.MAX_VALUE);
      searchView.setQueryHint(getString(R.string.search_assignee));
      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
          return false; // let the SearchView perform its default action
        }

        @Override
        public boolean onQueryTextChange(String query) {
          // Every keystroke is sent to the presenter, and returning false leaves the SearchView's
          // own handling in place.
          presenter.onSearchQueryChanged(query);
          return false;
        }
      });
      searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
        @Override
        public boolean onMenuItemActionExpand(MenuItem item) {
          return true;
        }

        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
          // Closing the search field tells the presenter so it can drop the query. Returning true
          // lets the item collapse.
          presenter.onSearchClosed();
          return true;
        }
      });
      // The field is expanded before the text is set. Passing false fills it without submitting.
      if (!ViewUtils2.isEmpty(initialQuery)) {
        searchMenuItem.expandActionView();
        searchView.setQuery(initialQuery, false);
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.assignee_view_pager_fragment, container, false);
    ButterKnife.bind(this, view);

    // The tab strip takes its tabs and titles from the pager and its adapter.
    mTabLayout.setupWithViewPager(mViewPager);

    setupToolbar();
    setHasOptionsMenu(true);
    // The adapter is built only once per fragment instance and reused when the view is created
    // again.
    if (pagerAdapter == null) {
      pagerAdapter = new AssigneePagerAdapter(getChildFragmentManager());
    }
    mViewPager.setAdapter(pagerAdapter);
    // Attaching comes last because the presenter may call showAssignees, which needs pagerAdapter
    // to exist.
    presenter.attachView(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    // Detaching before the base teardown keeps the presenter from updating views that are being
    // destroyed.
    presenter.detachView();
    super.onDestroyView();
  }

  protected BaseAssigneeListFragment createPageFragment(UserType type) {
    PickerTitle pickerTitle =
        PickerTitle.fromTitleRes(getArguments().getInt(ARG_PICKER_TITLE));
    // Only the "filter by assignee" title turns filtering on; a null from fromTitleRes compares
    // false.
    boolean shouldFilter = pickerTitle == PickerTitle.FILTER_BY_ASSIGNEE;

    // CREATED_BY gets the creator list and OWNER the owner list. Any other filter type, including
    // the ASSIGNEE default, gets the assignee list, which is the only one passed the issue id.
    switch (getFilterType()) {
      case CREATED_BY:
        return CreatorAssigneeListFragment.newInstance(type, shouldFilter);
      case OWNER:
        return OwnerAssigneeListFragment.newInstance(type, shouldFilter);
      default:
        return AssigneeListFragment.newInstance(type, shouldFilter,
            getArguments().getString(ARG_ISSUE_ID, null));
    }
  }

  @Override
  protected int getMenuRes() {
    // Menu whose action_search item onCreateOptionsMenu looks for.
    return R.menu.search_menu;
  }
}
