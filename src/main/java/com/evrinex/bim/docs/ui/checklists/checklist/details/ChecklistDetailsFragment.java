/*
 * Shows one checklist as a two-page tabbed ViewPager, with an empty-state panel, a progress
 * overlay and a child container for pickers and detail screens. The presenter is injected during
 * onCreateView, and attachView is called only after the views, tabs and adapter are set up. It
 * then drives the screen back through the ChecklistDetailsView callbacks: toolbar title, menu
 * visibility, dialogs and child fragments. User actions from the menu, dialog buttons, page
 * changes and back presses go to the presenter. The edit-title dialog lives in a
 * DialogFragmentHelper under the tag "EDIT_CHECKLIST_TITLE_TAG", and every show, error and dismiss
 * step finds it through that tag.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import dialog.DialogFragmentHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemModel;
import com.evrinex.bim.docs.data.model.checklist.Checklist;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.base.text.TextFragment;
import com.evrinex.bim.docs.ui.checklists.template.item.MileLioItemFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeViewPagerFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeFilterFragment;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerFragment;
import com.evrinex.bim.docs.ui.cymetro.view.review.CymeTroReviewFragment;
import com.evrinex.bim360.docs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import detailsmode.DetailsMode;
import error.ErrorInfo;
import itemdetails.ItemDetailsFragment;
import logging.Logger;
import placeholder.PlaceholderFragment;
import presentation.PresentationMode;
import templateitem.ChecklistTemplateItemExtra;
import app.assignee2.ViewUtils;
import util.DialogUtils;

public class ChecklistDetailsFragment extends BaseFragment implements BaseView, ChecklistDetailsView {

  @Inject
  ChecklistDetailsPresenter presenter;

  @BindView(R.id.appbar)
  AppBarLayout mAppBarLayout;
  @BindView(R.id.toolbar)
  Toolbar mToolBar;
  @BindView(R.id.viewpager)
  ViewPager mViewPager;
  @BindView(R.id.tabs)
  TabLayout mTabLayout;
  @BindView(R.id.project_list_empty_state)
  LinearLayout mEmptyStateViewContainer;
  @BindView(R.id.empty_state_txt)
  TextView mEmptyStateTextView;
  @BindView(R.id.empty_state_sub_txt)
  TextView mEmptyStateSubTextView;
  @BindView(R.id.empty_state_img)
  ImageView mEmptyStateImage;
  @BindView(R.id.main_content)
  CoordinatorLayout mMainLayout;

  @BindView(R.id.progress_bar)
  RelativeLayout mProgressBar;

  /**
   * Created on the first onCreateView and kept in this field, so a recreated view reuses the same
   * adapter and its page fragments.
   */
  private ChecklistPagerAdapter pagerAdapter;
  /**
   * Built lazily by showArchivedDialog and kept so that repeated calls reuse the one dialog.
   */
  private Dialog archivedDialog;

  /**
   * Instantiates a new instance of {@link ChecklistDetailsFragment}.
   *
   * @param extraSwitchToTab if it equals the simple name of {@link MileLioItemFragment},
   *                         the items tab is selected on resume.
   * @return an instance of {@link ChecklistDetailsFragment}.
   */
  public static ChecklistDetailsFragment newInstanceWithItemTab(String extraSwitchToTab) {
    ChecklistDetailsFragment fragment = new ChecklistDetailsFragment();
    Bundle args = new Bundle();
    args.putString("EXTRA_SWITCH_TO_ITEM_TAB", extraSwitchToTab);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Each factory stores only its own argument. A fragment made here has no switch-to-tab key, and
   * one made by newInstanceWithItemTab reads false for the back-button flag.
   */
  public static ChecklistDetailsFragment newInstanceWithBackButton(boolean isBackButton) {
    ChecklistDetailsFragment fragment = new ChecklistDetailsFragment();
    Bundle args = new Bundle();
    args.putBoolean("isActionButtonShowBack", isBackButton);
    fragment.setArguments(args);
    return fragment;
  }

  // region Lifecycle

  @Override
  @Nullable
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.checklist_details_fragment, container, false);
    // Views must be bound before the tab setup and the toolbar refresh below touch them.
    ButterKnife.bind(this, view);

    getFragmentComponent().inject(this);

    mTabLayout.setupWithViewPager(mViewPager);

    refreshToolbar();

    // The null check keeps the existing adapter when only the view is recreated, as with a
    // fragment on the back stack.
    if (pagerAdapter == null) {
      pagerAdapter = new ChecklistPagerAdapter(getChildFragmentManager());
    }
    setHasOptionsMenu(true);
    mViewPager.setAdapter(pagerAdapter);
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Changing tabs asks the presenter to refresh the menu, so items such as edit-title can
        // follow the selected page.
        presenter.refreshMenu();
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // Re-attach the dialog to the edit title dialog fragment restored after recreation
    DialogFragmentHelper helper = (DialogFragmentHelper) findChildFragmentByTag("EDIT_CHECKLIST_TITLE_TAG");
    // After recreation the FragmentManager restores the helper fragment, but its dialog and button
    // listeners are not restored. A new dialog with an empty initial title is built, and the
    // listeners are wired again to this fragment instance.
    if (savedInstanceState != null && helper != null) {
      AlertDialog dialog = createEditTitleDialog("");
      helper.setDialog(dialog);
      configureEditDialog(helper, dialog);
    }

    // Attaching last means any callback the presenter makes at once finds the views, adapter and
    // tabs ready.
    presenter.attachView(this);

    return view;
  }

  @Override
  public void onDestroyView() {
    // The presenter is detached and then flagged as having lost its view, before the base class
    // tears down the view.
    presenter.detachView();
    presenter.setViewDestroyed(Boolean.TRUE);
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume. The argument is never cleared, so a fragment created with the
    // items-tab request switches to that tab again each time it resumes.
    switchToItemTabIfRequested();
  }

  // endregion

  // region BaseView

  @Override
  public void closeCurrentScreen() {
    finishScreen();
  }

  @Override
  protected Toolbar getScreenToolbar() {
    return mToolBar;
  }

  @Override
  public void onViewError(ErrorInfo errorInfo) {
    Logger.debug("View error: %s", errorInfo.getMessage());
  }

  // endregion

  // region OptionsMenu

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // The menu exists only after inflation, so the presenter is asked again here to apply the
    // edit-title visibility.
    presenter.refreshMenu();
  }

  @Override
  protected int getMenuResId() {
    return R.menu.checklist_details;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_checklist_edit_title) {
      presenter.onEditTitleClicked();
    }
    return super.onOptionsItemSelected(item);
  }

  // endregion

  // region Fragments

  @Override
  public boolean onBackPressed2(boolean alsoPop) {
    Logger.log("onBackPressed: ChecklistDetailsFragment");
    // The short-circuit lets a child fragment in the container handle back first; the presenter is
    // asked only if the child did not consume it.
    return ViewUtils.handleBackPressed(this, R.id.fragment_container, alsoPop) || presenter.onBackPressed();
  }

  @Override
  protected boolean isBackButtonEnabled() {
    Bundle bundle = getArguments();
    // A missing argument bundle or key counts as false.
    boolean isBackButton = bundle != null && bundle.getBoolean("isActionButtonShowBack", false);
    // The flag only sets the app bar's activated state. The return value below depends on the
    // two-panel resource alone.
    mAppBarLayout.setActivated(isBackButton);
    // Show the back button only outside two-panel mode.
    return !getResources().getBoolean(R.bool.is_two_panel_mode);
  }

  @Override
  public void removeContentFragment() {
    removeChildFragment(R.id.fragment_container);
    // The toolbar is refreshed because the removed child may have changed what it showed.
    refreshToolbar();
  }

  @Override
  public int getCurrentPageIndex() {
    return mViewPager.getCurrentItem();
  }

  // endregion

  // region MVPView

  @Override
  public void selectPage(IssueCommentView page) {
    // The ViewPager index comes from the page's own position, the same one the adapter used to
    // place its fragment.
    mViewPager.setCurrentItem(page.getPosition());
  }

  @Override
  public void showProgress(boolean show) {
    ViewUtils.setVisibleOrGone(show, mProgressBar);
  }

  @Override
  public void showAssigneeList() {
    // Each picker is added only if one of its class is not already attached, so repeated presenter
    // calls do not stack copies.
    if (findChildFragment(AssigneeViewPagerFragment.class) == null) {
      addChildFragment(R.id.fragment_container, AssigneeViewPagerFragment.newInstance(AssigneeViewPagerFragment.PickerTitle.ASSIGN_TO));
    }
  }

  @Override
  public void showAssigneeFilter(String entityId, String pickerName) {
    if (findChildFragment(AssigneeFilterFragment.class) == null) {
      addChildFragment(R.id.fragment_container, AssigneeFilterFragment.newInstance(AssigneeViewPagerFragment.PickerTitle.ASSIGN_TO, entityId, pickerName));
    }
  }

  @Override
  public void showDatePicker() {
    if (findChildFragment(DatePickerFragment.class) == null) {
      addChildFragment(R.id.fragment_container, DatePickerFragment.newInstance(DatePickerFragment.DatePickerMode.SCHEDULED_DATE, false));
    }
  }

  @Override
  public void showTextFragment() {
    if (findChildFragment(TextFragment.class) == null) {
      addChildFragment(R.id.fragment_container, new TextFragment());
    }
  }

  @Override
  public void showPlaceholderFragment() {
    if (findChildFragment(PlaceholderFragment.class) == null) {
      addChildFragment(R.id.fragment_container, new PlaceholderFragment());
    }
  }

  @Override
  public void showCymeTroReview() {
    pushFragment(new CymeTroReviewFragment());
  }

  @Override
  public void showEditTitleDialog(String initialTitle) {
    // The tag check stops a second dialog from opening while one is already shown or restored.
    if (findChildFragmentByTag("EDIT_CHECKLIST_TITLE_TAG") == null) {
      AlertDialog dialog = createEditTitleDialog(initialTitle);
      DialogFragmentHelper helper = DialogFragmentHelper.newInstance(dialog);
      configureEditDialog(helper, dialog);
      helper.show(getChildFragmentManager(), "EDIT_CHECKLIST_TITLE_TAG");
    }
  }

  private void configureEditDialog(DialogFragmentHelper helper, Dialog dialog) {
    // With auto-dismiss and cancel turned off, pressing a button leaves the dialog open. The
    // presenter can then show a validation error in it, and it closes only through
    // onEditTitleDialogDismissed.
    helper.setAutoDismiss(false);
    helper.setCancelable(false);

    // The submit lambda captures this exact dialog so it reads the text from that dialog's own
    // EditText.
    helper.setButtonListeners(v -> submitEditedTitle(dialog, v), this::onEditTitleCancelled);
  }

  private AlertDialog createEditTitleDialog(final String initialTitle) {
    return DialogUtils.createEditTextDialog(
        getActivity(),
        R.string.title,
        initialTitle,
        R.layout.dialog_edittext,
        R.id.dialog_wrapper,
        R.id.dialog_content,
        true,
        100);
  }

  private void submitEditedTitle(Dialog dialog, View view) {
    EditText editText = dialog.findViewById(R.id.dialog_content);
    // The raw text is sent unchanged; checking for empty or too-long titles is left to the
    // presenter, which replies through the error methods below.
    presenter.onEditTitleSubmitted(editText.getText().toString());
  }

  private void onEditTitleCancelled(View view) {
    presenter.onEditTitleCancelled();
  }

  @Override
  public void onEditTitleDialogDismissed() {
    dismissEditTitleDialog();
  }

  @Override
  public void showEditTitleError() {
    // Both error methods do nothing if the dialog fragment or its wrapper layout cannot be found.
    // The error is set on the TextInputLayout, not on the EditText.
    Dialog dialog = getEditTitleDialog();
    if (dialog != null) {
      TextInputLayout textInputLayout = dialog.findViewById(R.id.dialog_wrapper);
      if (textInputLayout != null) {
        textInputLayout.setError(getString(R.string.edit_issue_title_error_message));
      }
    }
  }

  @Override
  public void showTitleTooLongError() {
    Dialog dialog = getEditTitleDialog();
    if (dialog != null) {
      TextInputLayout textInputLayout = dialog.findViewById(R.id.dialog_wrapper);
      if (textInputLayout != null) {
        textInputLayout.setError(getString(R.string.edit_issue_title_too_long_error_message));
      }
    }
  }

  private void dismissEditTitleDialog() {
    DialogFragment dialog = (DialogFragment) findChildFragmentByTag("EDIT_CHECKLIST_TITLE_TAG");
    // dismissAllowingStateLoss lets the dismiss go through even if the presenter calls it after
    // state has been saved.
    if (dialog != null && dialog.getDialog().isShowing())
      dialog.dismissAllowingStateLoss();
  }

  private Dialog getEditTitleDialog() {
    DialogFragment dialog = (DialogFragment) findChildFragmentByTag("EDIT_CHECKLIST_TITLE_TAG");
    return (dialog != null) ? dialog.getDialog() : null;
  }

  @Override
  public void setToolbarTitle(String title) {
    mToolBar.setTitle(title);
  }

  @Override
  public void setEditTitleMenuVisible(boolean visible) {
    // The menu may not exist yet; in that case the call does nothing and onCreateOptionsMenu
    // applies the state later.
    if (getMenu() != null) {
      MenuItem item = getMenu().findItem(R.id.menu_checklist_edit_title);
      if (item != null) {
        item.setVisible(visible);
      }
    }
  }

  // endregion

  // region ChecklistDetailsView

  @Override
  public void showMileLioItems(Map<String, Boolean> itemPositionMap,
                                         ChecklistTemplateItemExtra.MileLioSource mileLioSource,
                                         String checklistId,
                                         List<ChecklistItem> checklistItems) {
    // The items screen is pushed on the fragment stack instead of the child container, and only if
    // one is not already attached.
    if (findChildFragment(MileLioItemFragment.class) == null) {
      pushFragment(MileLioItemFragment.newInstance(itemPositionMap,
          mileLioSource,
          checklistId,
          checklistItems));
    }
  }

  @Override
  public void updateEmptyState(boolean isArchived, boolean isAutoDownloadEligible, boolean showTapToPreviewMessage) {
    // An archived checklist shows the empty state only in two-panel mode. On a single-panel layout
    // nothing changes here; showArchivedDialog covers that case instead.
    if (isArchived) {

      if (getResources().getBoolean(R.bool.is_two_panel_mode)) {
        showEmptyState();
        mEmptyStateTextView.setText(getResources().getString(R.string.checklist_archived_empty_state));
        mEmptyStateSubTextView.setText(getResources().getString(R.string.checklist_archived_empty_state));
      }
    } else {
      showEmptyState();

      mEmptyStateImage.setImageDrawable(
          ContextCompat.getDrawable(requireContext(), R.drawable.ic_selective_sync_banner));

      // Message choice: not eligible gives the available text. Eligible without the preview flag
      // gives the download text, and eligible with it gives the select-to-preview text.
      if (isAutoDownloadEligible) {
        if (!showTapToPreviewMessage) {
          mEmptyStateTextView.setText(
              getResources().getString(R.string.checklist_download_empty_text));
        } else {
          mEmptyStateTextView.setText(
              getResources().getString(R.string.checklist_download_select_to_preview));
        }
      } else {
        mEmptyStateTextView.setText(getResources().getString(R.string.checklist_available_empty_text));
      }

      mEmptyStateSubTextView.setTypeface(null, Typeface.BOLD);
      mEmptyStateSubTextView.setText(
          getResources().getString(R.string.checklist_select_to_preview_subtext));
    }
  }

  private void showEmptyState() {
    ViewUtils.setVisibleOrGone(true, mEmptyStateViewContainer);
    // The main layout is made invisible rather than gone, so it keeps its place in the layout
    // while the empty state covers it.
    ViewUtils.setVisibleOrInvisible(false, mMainLayout);
  }

  @Override
  public PresentationMode.PresentationModeType getDisplayMode() {
    return PresentationMode.PresentationModeType.REGULAR;
  }

  @Override
  public void showItemDetails(Checklist checklist) {
    if (findChildFragment(ItemDetailsFragment.class) == null) {
      // Details replace whatever is in the container, unlike the pickers, which are added on top.
      replaceChildFragment(R.id.fragment_container, ItemDetailsFragment.newInstance(checklist.id(), DetailsMode.ITEM));
    }
  }

  @Override
  public void showSignedItemDetails(ChecklistItemModel checklistItemModel) {
    if (findChildFragment(ItemDetailsFragment.class) == null) {
      replaceChildFragment(R.id.fragment_container, ItemDetailsFragment.newInstance(checklistItemModel.id(), DetailsMode.SIGNED));
    }
  }

  @Override
  public void showArchivedDialog() {
    // archivedDialog is created once and shown again on later calls once it is dismissed.
    if (archivedDialog == null) {
      // The dialog is created only once; "OK" closes the screen.
      archivedDialog = DialogUtils.createInfoDialog(
          getContext(),
          R.string.checklist_archived,
          R.string.checklist_not_editable_description,
          R.string.ok,
          this::onArchivedDialogOk,
          false
      );
    }
    // The isShowing check avoids calling show on a dialog already on screen when the presenter
    // repeats the request.
    if (!archivedDialog.isShowing()) {
      archivedDialog.show();
    }
  }

  @Override
  public void showSignedDialog() {
    // Unlike the archived dialog, the confirm dialogs are built fresh on every call and not kept.
    DialogUtils.createConfirmDialog(
        getContext(),
        R.string.checklist_signature_signed_title,
        R.string.checklist_signature_signed_description,
        R.string.show_signatures,
        R.string.cancel,
        this::onShowSignaturesClicked,
        this::onSignedDialogCancelled
    ).show();
  }

  @Override
  public void showReopenSignedDialog() {
    DialogUtils.createConfirmDialog(
        getContext(),
        R.string.checklist_signature_reopen_signed_title,
        R.string.checklist_signature_reopen_signed_description,
        R.string.reopen_and_show_signatures,
        R.string.cancel,
        this::onReopenSignedConfirmed,
        null
    ).show();
  }

  @Override
  public void showReopenDescriptionDialog() {
    DialogUtils.createConfirmDialog(
        getActivity(),
        R.string.checklist_reopen_description_title,
        R.string.checklist_reopen_description,
        R.string.reopen,
        R.string.cancel,
        this::onReopenConfirmed,
        this::onReopenCancelled
    ).show();
  }

  private void onArchivedDialogOk(DialogInterface dialog, int which) {
    dialog.dismiss();
    // The back press is skipped when the fragment is detached, but the presenter is told of the
    // confirmation in both cases.
    if (getActivity() != null) {
      getActivity().onBackPressed();
    }
    presenter.onArchivedDialogConfirmed();
  }

  private void onShowSignaturesClicked(DialogInterface dialog, int which) {
    presenter.onShowSignaturesClicked();
  }

  private void onSignedDialogCancelled(DialogInterface dialog, int which) {
    presenter.onSignedDialogCancelled();
  }

  private void onReopenSignedConfirmed(DialogInterface dialog, int which) {
    presenter.onReopenSignedConfirmed();
  }

  private void onReopenConfirmed(DialogInterface dialog, int which) {
    presenter.onReopenConfirmed();
  }

  private void onReopenCancelled(DialogInterface dialog, int which) {
    dialog.dismiss();
    presenter.onReopenCancelled();
  }

  private void switchToItemTabIfRequested() {
    Bundle extras = getArguments();
    if (extras != null) {
      String extraSwitchToItemTab = extras.getString("EXTRA_SWITCH_TO_ITEM_TAB");
      // The request matches only the exact simple class name of MileLioItemFragment. For example,
      // newInstanceWithItemTab(MileLioItemFragment.class.getSimpleName()) switches tabs, while
      // null or any other string does nothing.
      if (extraSwitchToItemTab != null &&
          extraSwitchToItemTab.equals(MileLioItemFragment.class.getSimpleName())) {
        presenter.switchToItemsTab();
      }
    }
  }

  //endregion

  private class ChecklistPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Page fragments are created once, up front, and keyed by their IssueCommentView position
     * instead of being built lazily in getItem.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    ChecklistPagerAdapter(FragmentManager fm) {
      super(fm);
      // getContext comes from the enclosing fragment, so the adapter must be built while the
      // fragment is attached, as it is in onCreateView.
      fragments.put(IssueCommentView.OVERVIEW.getPosition(), IssueCommentView.OVERVIEW.createFragment(getContext()));
      fragments.put(IssueCommentView.ITEMS.getPosition(), IssueCommentView.ITEMS.createFragment(getContext()));
    }

    @Override
    public int getCount() {
      // The count is the number of distinct positions stored. With OVERVIEW and ITEMS at separate
      // positions it is 2.
      return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
      // Positions at or beyond the count return null. With two pages, getItem(2) returns null.
      return position < fragments.size() ? fragments.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // Titles come from the enum entry for the position, not from the stored fragment.
      return getString(IssueCommentView.fromPosition(position).getTitleRes());
    }
  }
}
