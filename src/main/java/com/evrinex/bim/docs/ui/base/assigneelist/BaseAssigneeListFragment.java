/*
 * Base fragment for a single-selectable user list. The user type arrives through fragment
 * arguments built by createArguments, and onCreateView inflates a fixed layout, binds views and
 * attaches the AssigneeListPresenter. The presenter then drives the view through
 * setEmptyStateVisible, search filtering and error display, and onDestroyView detaches the
 * presenter before the superclass teardown.
 */
package com.evrinex.bim.docs.ui.base.assigneelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.issue.model.UserType;
import com.evrinex.bim.docs.data.model.user.User;
import ui.selectable.fragment.SingleSelectableListFragment;
import assignee2.AssigneeListView;
import com.evrinex.bim360.docs.R;
import v5.ViewUtils2;
import utils.MessageUtils;
import errors.ErrorInfo;

/**
 * Base fragment containing user list view
 */
public abstract class BaseAssigneeListFragment<S extends User> extends SingleSelectableListFragment<S, AssigneeListView<S>>
    implements AssigneeListView<S> {

  /**
   * This is the bundle key shared by createArguments and onCreate; both must use it for the user
   * type to round-trip.
   */
  public static final String USER_TYPE         = "USER_TYPE_TAB";

  protected           UserType     userType;

  @BindView(R.id.empty_state_txt)        protected TextView     mEmptyStateTextView;
  @BindView(R.id.project_list_empty_state) protected LinearLayout mEmptyStateViewContainer;

  /**
   * Shows either the empty-state container or the recycler view, never both. The text is reset to
   * the no_results string on every call, whether showing or hiding.
   */
  @Override public void setEmptyStateVisible(boolean show) {
    setEmptyStateText();

    ViewUtils2.setVisible(show, mEmptyStateViewContainer);
    ViewUtils2.setVisible(!show, mRecyclerView);
  }

  /**
   * The search is ignored while no adapter exists, so early input is not applied later.
   */
  @Override public void onSearchTextChanged(final String searchTerm) {
    if (getAdapter() != null) {
      getAdapter().filter(searchTerm);
    }
  }

  @Override
  public void showError(ErrorInfo errorInfo) {
    MessageUtils.showErrorMessage(getContext(), errorInfo);
  }

  private void setEmptyStateText() {
    String emptyStateMessage = getResources().getString(R.string.no_results);

    mEmptyStateTextView.setText(emptyStateMessage);
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requires arguments to be set, normally via createArguments. If the key is absent, userType
    // stays null and getUserType returns null.
    userType = (UserType) getArguments().getSerializable(USER_TYPE);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.selectable_items_list_fragment, container, false);
    ButterKnife.bind(this, rootView);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    mRecyclerView.setLayoutManager(layoutManager);

    // depending on the initial argument, this can be a raw list
    boolean isRawList = getArguments().getBoolean("arg_is_raw_list", false);
    // A missing arg_is_raw_list defaults to false, and createArguments never sets it, so a raw
    // list needs the caller to add that flag. The flag is passed before attachView.
    getSelectableListPresenter().setRawList(isRawList);
    getSelectableListPresenter().attachView(this);
    return rootView;
  }

  @Override public void onDestroyView() {
    getSelectableListPresenter().detachView();
    super.onDestroyView();
  }

  @Override
  public abstract AssigneeListPresenter getSelectableListPresenter();

  @Override
  public UserType getUserType() {
    return userType;
  }

  public static Bundle createArguments(UserType userType) {
    Bundle bundle = new Bundle();
    bundle.putSerializable(USER_TYPE, userType);
    return bundle;
  }
}
