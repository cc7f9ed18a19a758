/*
 * Provides an abstract screen for one issue: a collapsing app bar with the issue type and title, a
 * two-tab pager with details and activity pages from subclasses, a new-comment area, and a shared
 * fragment_container where pickers and editors open as child fragments. The presenter is attached
 * in onStart and detached in onStop. It calls bindIssue to store the current issue and recolor the
 * bar, and it calls the show methods to open panels. Text edits go through one AlertDialog held in
 * a field, and its submit callbacks read the dialog's text box and pass the value to the
 * presenter. Any edit or picker that reads the issue needs bindIssue to have run first.
 */
package com.evrinex.bim.docs.ui.issues.viewer;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evrinex.bim.docs.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import choosable.ChoosableFragment;

import com.evrinex.bim.docs.data.model.issue.entity.Issue;
import com.evrinex.bim.docs.data.model.issue.entity.CustomAttribute;
import com.evrinex.bim.docs.data.model.issue.status.IssueStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeViewPagerFragment;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerFragment;
import com.evrinex.bim.docs.ui.cymetro.view.review.CymeTroReviewFragment;
import com.evrinex.bim.docs.ui.photos.AttachmentResolver;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryFragment;
import com.evrinex.bim.docs.ui.photos.PhotoItem;
import app.storage.StorageType;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import comments.CommentsFragment;

import errors.ErrorInfo;

import fields.LocationEditorFragment;
import fields.StatusFragment;

import helper.FragmentPresenter;

import history.HistoryFragment;

import com.evrinex.bim.docs.data.model.issue.IssueType;

import logging.Logger;

import related.RelatedFragment;

import repository.UserRepository;

import tags.TagsFragment;

import util.DialogUtils;
import utils.MessageUtils;
import app.util.UiUtils;
import app.assignee2.ViewUtils;

public abstract class BaseViewerIssueFragment<T extends Issue, S extends IssueStatus> extends
        BaseFragment implements ViewerIssueView<T, S>, BaseView {

    /**
     * Holds at most one edit dialog: createEditDialog builds a new one only while this is null,
     * and only dismissDialog clears it. The show-error methods also look up their error wrapper
     * inside this dialog.
     */
    protected AlertDialog dialog;

    AttachmentResolver photoLoader;

    UserRepository presenter;

    /**
     * Used by bindIssue to color the app bar and mask view from the issue's old and new status.
     */
    FragmentPresenter issueHelper;

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.issues_details_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.issue_type_title)
    TextView mIssueTypeTitle;

    @BindView(R.id.background_mask)
    View mToolbarBackgroundMaskView;

    @BindView(R.id.spinner_container)
    ViewGroup mSpinnerContainer;

    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.new_comment_container)
    ViewGroup mNewCommentContainer;

    /**
     * Set only in bindIssue and null before then, so onEdit*Click, showAssigneePicker and
     * showPhotoGallery would dereference null if called earlier.
     */
    private T issue;

    /**
     * Stores the two flags under the keys that configureNavigation reads back. The tablet flag is
     * saved as "isAllowTwoPanelMode", and the same fragment instance is returned.
     */
    public static <R extends BaseViewerIssueFragment> R withArguments(
            boolean isActionButtonShowBack, boolean isAllowTabletTwoPanelMode, R fragment) {
        Bundle args = new Bundle();
        args.putBoolean("isActionButtonShowBack", isActionButtonShowBack);
        args.putBoolean("isAllowTwoPanelMode", isAllowTabletTwoPanelMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The layout given here is inflated into mSpinnerContainer once per onCreateView.
     */
    @LayoutRes
    protected abstract int getSpinnerLayoutResId();

    /**
     * Called only when new_comment_container holds no fragment yet.
     */
    protected abstract Fragment createNewCommentFragment();

    @StringRes
    protected abstract int getTitleResId();

    /**
     * This and createActivityFragment are each called once whenever onCreateView builds a new
     * PageAdapter.
     */
    protected abstract Fragment createDetailsFragment();

    protected abstract Fragment createActivityFragment();

    @Override
    protected abstract ViewerIssuePresenter<T, S> getPresenter();

    @Override
    public void onPhotoPicked(PhotoItem uri) {
        // The picked item is turned into an attachment through photoLoader, using the activity,
        // before the presenter sees it.
        getPresenter().onPhotoPicked(photoLoader.resolve(uri, getActivity()));
    }

    @Override
    public void showCommentsFragment() {
        // Like the other show methods, this adds a panel only when no child fragment of that class
        // exists yet, so repeated calls do not stack copies in fragment_container.
        if (findChildFragmentByClass(CommentsFragment.class) == null) {
            addChildFragment(R.id.fragment_container, new CommentsFragment());
        }
    }

    @Override
    public void showRelatedFragment() {
        if (findChildFragmentByClass(RelatedFragment.class) == null) {
            addChildFragment(R.id.fragment_container, new RelatedFragment());
        }
    }

    @Override
    public void showAssigneePicker() {
        if (findChildFragmentByClass(AssigneeViewPagerFragment.class) == null) {
            // The picker is scoped to the bound issue's id.
            addChildFragment(R.id.fragment_container,
                    AssigneeViewPagerFragment.newInstanceForIssue(
                            AssigneeViewPagerFragment.PickerTitle.ASSIGN_TO,
                            issue.id()));
        }
    }

    @Override
    public void showTagsFragment() {
        if (findChildFragmentByClass(TagsFragment.class) == null) {
            addChildFragment(R.id.fragment_container, new TagsFragment());
        }
    }

    @Override
    public void showDescriptionError() {
        // An error is shown only while the edit dialog exists; when no dialog is open, the call
        // does nothing.
        if (dialog != null) {
            final TextInputLayout dialogWrapper = dialog.findViewById(R.id.dialog_wrapper);
            dialogWrapper.setError(getString(R.string.edit_issue_description_error_message));
        }
    }

    /**
     * The default title comes from FragmentPresenter; bindIssue puts this result into the
     * collapsing toolbar.
     */
    protected String getIssueTitle(T issue) {
        return FragmentPresenter.getTitle(issue, getResources());
    }

    @Override
    public void setCommentsVisible(boolean visible) {
        UiUtils.setVisible(visible, mNewCommentContainer);
    }

    @Override
    public void onEditTitleClick() {
        // The title edit is limited to 100 characters, while description and response allow 1000
        // and location details 250.
        showEditDialog(R.string.title, issue.getAttributes().getTitle(),
                view -> onTitleSubmit(view), 100);
    }

    /**
     * Shows or hides the back button as requested by the arguments; returns false when two panel
     * mode is allowed and the device is in two panel mode.
     */
    @Override
    protected boolean configureNavigation() {
        final Bundle args = getArguments();
        boolean showBackButton = args != null && args.getBoolean("isActionButtonShowBack", false);
        boolean allowTabletTwoPanelMode =
                args != null && args.getBoolean("isAllowTwoPanelMode", false);

        if (showBackButton) {
            showBackButton();
        } else {
            hideBackButton();
        }

        // For example, with both flags set and is_two_panel_mode true, the back button is shown
        // and false is returned; with no arguments, the button is hidden and true is returned.
        return !(allowTabletTwoPanelMode && getResources().getBoolean(R.bool.is_two_panel_mode));
    }

    @Override
    public void showStatusFragment() {
        if (findChildFragmentByClass(StatusFragment.class) == null) {
            addChildFragment(R.id.fragment_container, new StatusFragment());
        }
    }

    public void showBackButton() {
        // Back-button visibility is expressed only through the app bar's activated state.
        mAppBarLayout.setActivated(true);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    public void hideBackButton() {
        mAppBarLayout.setActivated(false);
    }

    @Override
    public void onEditDescriptionClick() {
        showEditDialog(R.string.description, issue.getAttributes().getDescription(),
                view -> onDescriptionSubmit(view), 1000);
    }

    protected void showEditDialog(int titleResId, String content,
            View.OnClickListener submitListener, int maxLength) {
        // Every edit dialog opened through this path uses text input, never numeric input.
        createEditDialog(getContext().getString(titleResId), content, submitListener, maxLength,
                false);
    }

    @Override
    public void showCymeTro() {
        CymeTroReviewFragment cymeTroFragment = new CymeTroReviewFragment();
        showFragment(cymeTroFragment);
    }

    protected void createEditDialog(
            String title,
            String content,
            View.OnClickListener submitListener,
            int maxLength,
            boolean isNumericInput) {
        // When a dialog already exists the request is ignored, so the first open dialog wins until
        // it is cleared.
        if (dialog == null) {
            if (!isNumericInput) {
                dialog = DialogUtils.createEditTextDialog(
                        getActivity(),
                        title,
                        content,
                        R.layout.dialog_edittext,
                        R.id.dialog_wrapper,
                        R.id.dialog_content,
                        true,
                        maxLength);
            } else {
                // Numeric input accepts signed decimals, and both its total length and its digits
                // after the separator come from integer resources.
                dialog = DialogUtils.createNumericEditTextDialog(
                        getActivity(),
                        title,
                        content,
                        R.layout.dialog_edittext,
                        R.id.dialog_wrapper,
                        R.id.dialog_content,
                        false,
                        maxLength,
                        InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                                | InputType.TYPE_NUMBER_FLAG_SIGNED,
                        getContext().getResources()
                                .getInteger(R.integer.custom_attribute_numeric_max_length),
                        getContext().getResources()
                                .getInteger(R.integer
                                        .custom_attribute_numeric_max_digits_after_decimal_separator));
            }

            // Cancel is passed to the presenter; the dialog field is cleared only by
            // dismissDialog.
            DialogUtils.setDialogButtonListeners(dialog,
                    submitListener,
                    view -> onDialogCancelled(view));
        }
    }

    @Override
    public boolean handleBackPressed(boolean fromActionBar) {
        // Back is handled in order: first the top child fragment in fragment_container, then the
        // presenter. If neither takes it, the keyboard is hidden and false is returned so the host
        // can go on.
        boolean handled = UiUtils.handleChildBackPressed(
                this,
                R.id.fragment_container,
                fromActionBar
        );
        if (!handled && getPresenter().handleBackPressed(fromActionBar)) {
            handled = true;
        }
        if (!handled) {
            ViewUtils.hideKeyboard(this);
        }
        return handled;
    }

    @Override
    public void showPhotoGallery() {
        if (findChildFragmentByClass(PhotoGalleryFragment.class) == null) {
            // The gallery is scoped to the bound issue's id and container id.
            addChildFragment(R.id.fragment_container,
                    PhotoGalleryFragment.newInstance(issue.id(), issue.getContainerId()));
        }
    }

    @Override
    public void showLocationError() {
        if (dialog != null) {
            final TextInputLayout dialogWrapper = dialog.findViewById(R.id.dialog_wrapper);
            dialogWrapper.setError(getString(R.string.edit_issue_location_details_error_message));
        }
    }

    @Override
    public void reloadContent() {
        reload();
    }

    @Override
    public void onBackNavigation() {
        // One level is closed per call: an open dialog first, otherwise the top child fragment.
        if (dialog != null) {
            dismissDialog();
        } else {
            popChildFragment(R.id.fragment_container);
        }
    }

    @Override
    public void onEditResponseClick() {
        showEditDialog(R.string.response,
                issue.getAttributes().getResponse(),
                view -> onResponseSubmit(view), 1000);
    }

    @Override
    public void showHistoryFragment() {
        if (findChildFragmentByClass(HistoryFragment.class) == null) {
            addChildFragment(R.id.fragment_container, new HistoryFragment());
        }
    }

    @Override
    public void showErrorMessage(ErrorInfo info) {
        MessageUtils.showError(getContext(), info);
    }

    private void dismissDialog() {
        // A showing dialog is dismissed; the field is cleared in either case.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    private void updateTitleAlpha(AppBarLayout appBarLayout, int i) {
        // The title fades over the first third of the collapse. For example, with a scroll range
        // of 300 and an offset of -50, alpha is 1 - 150/300 = 0.5. At -100 or below, alpha is
        // clamped to 0.
        float alpha =
                Math.max(0, 1 - Math.abs(i * 3f) / appBarLayout.getTotalScrollRange());
        mIssueTypeTitle.setAlpha(alpha);
    }

    private void onDialogCancelled(View view) {
        getPresenter().onDialogCancelled();
    }

    private void onDescriptionSubmit(View view) {
        // Like the other submit callbacks, this reads dialog_content from the current dialog and
        // leaves the dialog in place. Description and title are sent as typed, while location and
        // response are trimmed.
        EditText editText = this.dialog.findViewById(R.id.dialog_content);
        getPresenter().onDescriptionSubmitted(editText.getText().toString());
    }

    private void onLocationSubmit(View view) {
        EditText editText = this.dialog.findViewById(R.id.dialog_content);
        getPresenter().onLocationSubmitted(editText.getText().toString().trim());
    }

    private void onResponseSubmit(View view) {
        EditText editText = this.dialog.findViewById(R.id.dialog_content);
        getPresenter().onResponseSubmitted(editText.getText().toString().trim());
    }

    private void onTitleSubmit(View view) {
        EditText editText = this.dialog.findViewById(R.id.dialog_content);
        getPresenter().onTitleSubmitted(editText.getText().toString());
    }

    @Override
    public void showSearchFragment(String title, String location) {
        if (findChildFragmentByClass(LocationEditorFragment.class) == null) {
            // Unlike the other panels, the location editor slides in with an animation.
            addChildFragmentAnimated(R.id.fragment_container,
                    LocationEditorFragment.newInstance(true, title, location),
                    R.anim.slide_in_left_fast);
        }
    }

    /**
     * The custom-attribute callbacks do nothing here, so subclasses override the ones they need.
     */
    @Override
    public void onAttributeAdded(CustomAttribute customAttribute) {
        // do nothing
    }

    @Override
    public void onAttributeUpdated(CustomAttribute customAttribute) {
        // do nothing
    }

    @Override
    public void onAttributeEdited(CustomAttribute customAttribute) {
        // do nothing
    }

    @Override
    public void onAttributeRemoved(CustomAttribute customAttribute) {
        // do nothing
    }

    @Override
    public void onAttributeError(String errorMsg) {
        // do nothing
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before anything below, because every @BindView field is null until
        // this call.
        ButterKnife.bind(this, view);

        // The subclass's spinner layout is attached directly into the container.
        LayoutInflater.from(getContext()).inflate(getSpinnerLayoutResId(), mSpinnerContainer);
        configureToolbar();
        // The listener recalculates the issue-type title's alpha each time the app bar's offset
        // changes.
        mAppBarLayout.addOnOffsetChangedListener(
                (appBarLayout, i) -> updateTitleAlpha(appBarLayout, i));

        // The tabs are linked to the pager before the adapter is set; the tab labels come from the
        // adapter's getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);

        final BaseViewerIssueFragment.PageAdapter adapter =
                new BaseViewerIssueFragment.PageAdapter(getChildFragmentManager());
        // The adapter also listens for page changes, so it can tell the presenter which tab was
        // picked.
        mViewPager.addOnPageChangeListener(adapter);
        mViewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The check keeps a comment fragment that already exists, for example one the fragment
        // manager restored, instead of replacing it with a new one.
        if (findChildFragmentById(R.id.new_comment_container) == null) {
            replaceChildFragment(R.id.new_comment_container, createNewCommentFragment());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The dialog is closed before the view goes away, so it does not stay on screen after its
        // fragment view is gone.
        dismissDialog();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is attached only between onStart and onStop, and detached before the
        // parent stop.
        getPresenter().attachView(this);
    }

    @Override
    public void onStop() {
        getPresenter().detachView();
        super.onStop();
    }

    @Override
    public void onEditLocationClick() {
        showEditDialog(R.string.location_details, issue.getAttributes().getLocationDetails(),
                view -> onLocationSubmit(view), 250);
    }

    @Override
    public void showTitleError() {
        if (dialog != null) {
            final TextInputLayout dialogWrapper = dialog.findViewById(R.id.dialog_wrapper);
            dialogWrapper.setError(getString(R.string.edit_issue_title_error_message));
        }
    }

    @Override
    public void startViewerActivity(FileEntity version, String type, IssueType issueType) {
        Logger.d("startViewerActivity: %s", version.getName());
        // The request code comes from the presenter, and the viewer is started from the activity,
        // so the result is delivered to the activity with that code.
        final int requestCode = getPresenter().getRequestCode();
        getActivity().startActivityForResult(
                ViewerActivity.newIntent(getActivity(),
                        version,
                        StorageType.STORAGE,
                        type,
                        issueType),
                requestCode);
    }

    @Override
    public void showDatePicker() {
        // The date picker opens in due-date mode.
        if (findChildFragmentByClass(DatePickerFragment.class) == null) {
            addChildFragment(R.id.fragment_container,
                    DatePickerFragment.newInstance(
                            DatePickerFragment.DatePickerMode.DUE_DATE,
                            false));
        }
    }

    @Override
    public void showTextEditor(@StringRes int titleResId) {
        if (findChildFragmentByClass(ChoosableFragment.class) == null) {
            addChildFragment(R.id.fragment_container,
                    ChoosableFragment.newInstance(getString(titleResId)));
        }
    }

    @Override
    public void bindIssue(@NonNull T i, @Nullable T oldIssue, boolean useNewAPIs, boolean useAttributes) {
        final Context context = getContext();
        // The issue is stored before the header is refreshed, so later edits and pickers use this
        // version.
        issue = i;
        mIssueTypeTitle.setText(getTitleResId());
        ViewUtils.styleCollapsingToolbar(context, mCollapsingToolbarLayout);
        mCollapsingToolbarLayout.setTitle(getIssueTitle(i));

        // On the first bind the old status is null; after that the helper gets both the previous
        // and the new status.
        issueHelper.applyStatusColors(i.getStatus(),
                oldIssue != null ? oldIssue.getStatus() : null, mAppBarLayout, mToolbarBackgroundMaskView);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.viewer_issue_details_fragment;
    }

    private class PageAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

        /**
         * The pages are built once per adapter and reused by getItem. The three arrays are indexed
         * by the same position: 0 is details and 1 is activity.
         */
        private final Fragment[] pages = {
                createDetailsFragment(),
                createActivityFragment()
        };

        @StringRes
        private final int[] titleIds = {
                R.string.details,
                R.string.activity
        };

        /**
         * Marks which position is the activity tab, so the presenter knows which tab was picked.
         */
        private final boolean[] isActivityPage = {
                false,
                true
        };

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public Fragment getItem(int position) {
            return pages[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titleIds[position]);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // For example, selecting position 1 calls onTabSelected(true), and the keyboard is
            // then hidden.
            getPresenter().onTabSelected(isActivityPage[position]);
            ViewUtils.hideKeyboard(BaseViewerIssueFragment.this);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
