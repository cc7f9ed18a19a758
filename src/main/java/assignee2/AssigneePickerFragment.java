/*
 * Hosts the assignee picker: a toolbar with a search action above tabs backed by a view pager,
 * with one page per user type. onCreateView inflates the binding, links the tabs to the pager and
 * attaches the presenter, which replies through showUserTypes. The pager adapter then builds one
 * list fragment per type, choosing the owner, created-by or issue-aware variant from the filter
 * type argument. Search text goes to the presenter on each change and is cleared when the search
 * action collapses. The arguments carry the title resource, filter type, tab mode and an optional
 * issue id.
 */
package assignee2;

import R.BaseHostFragment;
import errors.ErrorInfo;
import app.ids.MenuIds;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.ui.binding.TabViewPagerBinding;
import app.util.AppUtils2;
import app.util.ErrorHandler;
import assignee.AssigneeListFragment;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.user.Assignee;
import com.google.android.material.tabs.TabLayout;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that represents assignees picker screen.
 * Contains a tabs to switch between the different assignee types.
 */
public class AssigneePickerFragment extends BaseHostFragment implements AssigneePickerView {

    /**
     * Last search text, kept on the fragment so onCreateOptionsMenu can expand the search action
     * and restore the text after the view is recreated.
     */
    private String searchQuery;
    private SearchView searchView;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager viewPager;

    private AssigneePagerAdapter pagerAdapter;

    private TabViewPagerBinding binding;

    private Toolbar toolbar;

    public enum AssigneeTabs {

        /**
         * ALL shows every user type as a tab. ONLY_ASSIGNEE shows only USER, as the presenter
         * decides.
         */
        ALL, ONLY_ASSIGNEE;
    }

    public enum PickerTitle {

        ASSIGN_TO(ResourceIds2.assign_to),
        FILTER_BY_ASSIGNEE(ResourceIds2.filter_by_assignee),
        FILTER_BY_CREATOR(ResourceIds2.filter_by_creator),
        FILTER_BY_OWNER(ResourceIds2.filter_by_owner);

        /**
         * Stored in the arguments as an int. fromTitleRes maps it back to a constant.
         */
        @StringRes
        final int titleRes;

        PickerTitle(int titleRes) {
            this.titleRes = titleRes;
        }

        /**
         * Linear lookup of the constant whose string resource equals the given id. Returns null
         * when none matches.
         */
        static PickerTitle fromTitleRes(int titleRes) {
            for (PickerTitle pickerTitle : values()) {
                if(titleRes == pickerTitle.titleRes) {
                    return pickerTitle;
                }
            }
            return null;
        }
    }

    private TabLayout tabLayout;
    private MenuItem menuItem;
    AssigneePickerPresenter presenter;

    /**
     * Uses the same keys as createArgsWithIssue, minus the issue id. The factories below only call
     * the issue variant.
     */
    @NonNull
    protected static Bundle createArgs(PickerTitle pickerTitle, AssigneeTabs tabsState, FilterType filterType) {
        final Bundle arguments = new Bundle();
        arguments.putInt("arg_picker_title", pickerTitle.titleRes);
        arguments.putSerializable("arg_filter_type", filterType);
        arguments.putSerializable("arg_assignee_tabs", tabsState);
        return arguments;
    }

    @NonNull
    protected static Bundle createArgsWithIssue(PickerTitle pickerTitle, AssigneeTabs tabsState, FilterType filterType, String issueId) {
        final Bundle arguments = new Bundle();
        arguments.putInt("arg_picker_title", pickerTitle.titleRes);
        arguments.putSerializable("arg_filter_type", filterType);
        arguments.putSerializable("arg_assignee_tabs", tabsState);
        arguments.putString("issue_id", issueId);
        return arguments;
    }

    private FilterType getFilterType() {
        // A missing filter type defaults to ASSIGNEE.
        return getArguments().getSerializable("arg_filter_type") != null ? (FilterType) getArguments().getSerializable("arg_filter_type") : FilterType.ASSIGNEE;
    }

    private void bindViews() {
        // Only valid after binding has been inflated in onCreateView.
        viewPager = binding.viewPager;
        toolbar = binding.toolbar;
        tabLayout = binding.tabLayout;
    }

    /**
     * Creates the new fragment with needed arguments. Returns the fragment.
     *
     * @return fragment
     */
    public static AssigneePickerFragment newInstance(PickerTitle pickerTitle) {
        return newInstanceWithTabs(pickerTitle, AssigneeTabs.ALL, FilterType.ASSIGNEE);
    }

    public static AssigneePickerFragment newInstanceWithIssue(PickerTitle pickerTitle, String issueId) {
        return newInstanceWithTabsAndIssue(pickerTitle, AssigneeTabs.ALL, FilterType.ASSIGNEE, issueId);
    }

    /**
     * Creates the new fragment with needed arguments and assignee tabs. Returns the fragment.
     *
     * @return fragment
     */
    public static AssigneePickerFragment newInstanceWithTabs(PickerTitle pickerTitle, AssigneeTabs tabsState, FilterType filterType) {
        // Passes a null issue id through to the page fragments.
        return newInstanceWithTabsAndIssue(pickerTitle, tabsState, filterType, null);
    }

    public static AssigneePickerFragment newInstanceWithTabsAndIssue(PickerTitle pickerTitle, AssigneeTabs tabsState, FilterType filterType, String issueId) {
        Bundle args = createArgsWithIssue(pickerTitle, tabsState, filterType, issueId);
        final AssigneePickerFragment fragment = new AssigneePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected AssigneeListFragment createPageFragment(Assignee.UserType userType) {
        // True only when the title argument maps to FILTER_BY_ASSIGNEE. The flag is passed to each
        // page fragment.
        boolean isFilterByAssigneeTitle = PickerTitle.fromTitleRes(getArguments().getInt("arg_picker_title")) == PickerTitle.FILTER_BY_ASSIGNEE;
        switch (getFilterType()) {
            case OWNER:
                return OwnerAssigneeListFragment.newInstance(userType, isFilterByAssigneeTitle);
            case CREATED_BY:
                return CreatedByAssigneeListFragment.newInstance(userType, isFilterByAssigneeTitle);
            default:
                // ASSIGNEE and any other filter type use the issue-aware list, with a null issue
                // id when none was given.
                return AssigneeListFragment2.newInstanceWithIssue(userType, isFilterByAssigneeTitle, getArguments().getString("issue_id", null));
        }
    }

    @Override
    protected int getMenuResId() {
        return MenuIds.search_menu;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(getArguments().getInt("arg_picker_title"));
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    // AssigneePickerView methods
    @Override
    public void showUserTypes(final List<Assignee.UserType> userTypes) {
        // Replaces the tab list and notifies the pager so that tabs and pages are rebuilt.
        pagerAdapter.setUserTypes(userTypes);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inject the presenter dependency
        getActivityComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        // Setup is skipped while menuItem is set, so the listeners are attached once per view.
        // onDestroyView resets menuItem.
        if (menuItem == null) {
            super.onCreateOptionsMenu(menu, menuInflater);
            menuItem = getToolbarMenu().findItem(ResourceIds.action_search);
            if (menuItem != null) {
                searchView = (SearchView) menuItem.getActionView();
                // The maximum width lets the expanded search view fill the toolbar.
                searchView.setMaxWidth(Integer.MAX_VALUE);
                searchView.setQueryHint(getString(ResourceIds2.search_hint));
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning false leaves submission to the search view's default handling.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Stored so it can be restored if the view is recreated.
                        searchQuery = newText;
                        presenter.onSearchQueryChanged(newText);
                        return false;
                    }
                });
                menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        // Collapsing tells the presenter to clear the search.
                        presenter.clearSearch();
                        return true;
                    }
                });

                if (!AppUtils2.isNullOrEmpty(searchQuery)) {
                    // The query is copied before expanding, because expanding may fire text
                    // changes that overwrite searchQuery.
                    final String storedQuery = searchQuery;
                    menuItem.expandActionView();
                    searchView.setQuery(storedQuery, false);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TabViewPagerBinding.inflate(inflater, container, false);
        bindViews();
        // The tabs follow the pager's pages and titles.
        tabLayout.setupWithViewPager(viewPager);

        setupToolbar();
        setHasOptionsMenu(true);

        // The pager adapter is kept across view recreation, along with its user types and the
        // child fragment manager it was built with.
        if (pagerAdapter == null) {
            pagerAdapter = new AssigneePagerAdapter(getChildFragmentManager());
        }

        viewPager.setAdapter(pagerAdapter);
        // Attached last because attachView calls showUserTypes, which needs pagerAdapter to be
        // set.
        presenter.attachView(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the binding is dropped.
        presenter.detachView();
        this.binding = null;
        // The next view has a new toolbar menu, so its search item is set up again.
        menuItem = null;
        searchView = null;
        super.onDestroyView();
    }

    @Override
    public void showError(final ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public AssigneeTabs getAssigneeTabs() {
        // Read from the arguments set by the factories.
        return (AssigneeTabs) getArguments().getSerializable("arg_assignee_tabs");
    }

    /**
     * Builds one page per user type and starts empty until showUserTypes supplies the types.
     */
    private class AssigneePagerAdapter extends FragmentStatePagerAdapter {
        private List<Assignee.UserType> userTypes = new ArrayList<>();

        public AssigneePagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public AssigneeListFragment getItem(final int position) {
            final Assignee.UserType userType = userTypes.get(position);
            return AssigneePickerFragment.this.createPageFragment(userType);
        }

        public void setUserTypes(final List<Assignee.UserType> userTypes) {
            this.userTypes = userTypes;
        }

        @Override
        public int getCount() {
            return userTypes.size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // Each tab title is the string resource of that user type.
            return getString(userTypes.get(position).stringResId());
        }
    }
}
