/*
 * Hosts the assignee list below a toolbar with a search field. createContentFragment decides how
 * the list fragment is built from this fragment's "entity" or "id" argument, and getToolbarTitle2
 * picks the title from the form flow and the session's current screen. onCreate injects the
 * fields. onCreateOptionsMenu wires the search view to the injected SearchPresenter once per view,
 * and onDestroyView clears the search fields so the next view wires its menu again.
 */
package rfi.assignee;

import app.issue.action.IssueAction;
import app.prefs.SettingsRepository;
import app.mvp2.FragmentHostView;
import app.mvp2.PresenterFragment;
import app.presenters.RfiPresenter;
import app.ids.MenuIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.sync.RfiFormViewModel;
import rfi.RfiFlowState;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.user.Assignee.UserType;
import com.evrinex.rfi.model.entity.RfiV2Entity;

/**
 * The host fragment for the assignee search and list.
 */
public class AssigneePickerFragment extends PresenterFragment implements
    FragmentHostView {

  public static final String TAG = "a";

  SettingsRepository userRepository;
  RfiFormViewModel rfiManager;
  SearchPresenter searchPresenter;
  RfiPresenter rfiSession;

  private SearchView searchView;
  private MenuItem searchItem;

  /**
   * The RFI goes under "entity", which createContentFragment checks before "id".
   */
  public static AssigneePickerFragment newForEntity(RfiV2Entity entity) {
    AssigneePickerFragment fragment = new AssigneePickerFragment();

    Bundle bundle = new Bundle();
    bundle.putParcelable("entity", entity);
    fragment.setArguments(bundle);
    return fragment;

  }

  public static AssigneePickerFragment newForId(String id) {
    AssigneePickerFragment fragment = new AssigneePickerFragment();

    Bundle bundle = new Bundle();
    bundle.putString("id", id);
    fragment.setArguments(bundle);
    return fragment;

  }

  //region PresenterFragment methods

  @Override
  protected Fragment createContentFragment() {
    // An entity takes precedence over an id; with neither, or with no arguments at all, the list
    // is built with a null id.
    if (getArguments() != null) {
      RfiV2Entity entity = getArguments().getParcelable("entity");
      String id = getArguments().getString("id");

      if (entity != null) {
        return AssigneeListFragment.newForEntity(UserType.USER, entity);
      } else if (id != null) {
        return AssigneeListFragment.newForId(UserType.USER, id);
      } else {
        return AssigneeListFragment.newForId(UserType.USER, null);
      }
    }
    return AssigneeListFragment.newForId(UserType.USER, null);
  }

  @Override
  protected Class getContentClass() {
    return AssigneeListFragment.class;
  }

  @Override
  protected String getToolbarTitle2() {
    // The assign-to title is checked first and covers both the edit-assigned-to flow and the
    // assign-to screen, so it applies whatever screen the session is on.
    if (rfiManager.getFlow() == RfiFlowState.EDIT_RFI_ASSIGNED_TO
        || rfiSession.currentContent() == IssueAction.ASSIGN_TO) {
      return getString(StringIds.title_assign_to);
    } else if (rfiSession.currentContent() == IssueAction.MANAGERS_SCREEN) {
      return getString(StringIds.title_managers);
    } else if (rfiSession.currentContent() == IssueAction.REVIEWERS_SCREEN) {
      return getString(StringIds.title_reviewers);
    } else {
      return getString(StringIds.title_select_assignee);
    }
  }

  @Override
  protected SearchPresenter createPresenter() {
    // Returns the injected instance, so it is null until onCreate has run the injection.
    return searchPresenter;
  }

  @Override
  protected int getMenuResId() {
    return MenuIds.search_menu;
  }

  //endregion

  //region Fragment methods

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().injectAssigneePicker(this);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // searchItem is non-null once the menu is wired for this view, so later calls skip the whole
    // setup, including the super call.
    if (searchItem == null) {
      super.onCreateOptionsMenu(menu, inflater);

      searchItem = getToolbarMenu().findItem(ViewIds.action_search);
      if (searchItem != null) {
        searchView = (SearchView) searchItem.getActionView();

        // Integer.MAX_VALUE lifts the SearchView's width cap so it can fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(StringIds.hint_search_assignees));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

          @Override
          public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit to the SearchView's default handling; the search has
            // already run as the text changed.
            return false;
          }

          @Override
          public boolean onQueryTextChange(String query) {
            // Every text change, including a change to empty text, is sent to the presenter.
            searchPresenter.search(query);
            return false;
          }
        });
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

          @Override
          public boolean onMenuItemActionExpand(MenuItem item) {
            return true;
          }

          @Override
          public boolean onMenuItemActionCollapse(MenuItem item) {
            // Collapsing the field resets the presenter's search; returning true lets the
            // collapse, and the expand above, go ahead.
            searchPresenter.clearSearch();
            return true;
          }
        });
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Turned on before the super call so the fragment takes part in the options menu and
    // onCreateOptionsMenu is called.
    setHasOptionsMenu(true);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    // The next view has a new toolbar menu, so its search item is set up again.
    searchItem = null;
    searchView = null;
    super.onDestroyView();
  }
  //endregion
}
