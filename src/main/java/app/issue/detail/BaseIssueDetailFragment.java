/*
 * Runs the shared screen for a single issue. It has a collapsing app bar that shows a title and a
 * status colour, a two-tab pager (info and history), a details fragment, and an overlay container,
 * MAIN_CONTENT, where pickers, galleries and editors are pushed. Subclasses supply the presenter,
 * the tab and details fragments, the title label and an extra bottom layout. The presenter is
 * attached in onStart and detached in onStop, and issue state arrives through updateView, which
 * must run before any action that reads the stored issue. Text edits share one AlertDialog field:
 * showDialog creates it only when none is held, the save callbacks read its input field and pass
 * the text to the presenter, and clearActionMode dismisses it and clears the field.
 */
package app.issue.detail;

import app.ui.binding.TabbedPanelBinding;

import R.BackPressHandler;

import app.photos.PhotoSourcePresenter;
import app.photos.PhotoGalleryFragment;
import app.photos.PhotoSource;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.issues.format.IssueDisplayHelper;

import app.util.AppUtils2;
import app.util.ViewHelpers;
import app.util.Dialogs;
import app.util.ErrorHandler;

import app.assignee.AssigneeListManager;

import app.injection.fields.NestedSelectionFragment;

import app.res.ResourceIds;
import app.res.IntegerResources;
import app.res.LayoutIds;
import app.res.ResourceIds2;
import app.res.BoolResources;
import app.res.AnimResources;

import assignee2.AssigneePickerFragment;

import app.ui.picker.PickerFragment;

import galtenor.LocationDocumentsFragment;
import galtenor.SelectGalteNorFragment;

import app.document.DocumentAttachmentFragment;

import app.lbs.browse.LbsBrowseFragment;

import app.owner.OwnerPickerFragment;

import issue.rootcause.RootCauseListActivity;

import app.markup.ui.MarkupFragment;

import app.issue.mvp.BaseMvpFragment;

import tracing.TraceSection;

import app.storage.StorageType;

import errors.ErrorInfo;

import logging.Logger;

/**
 * Base class of issue detail views.
 */
public abstract class BaseIssueDetailFragment<T extends BaseIssueEntity, S extends BaseIssueStatus> extends BaseMvpFragment
        implements BribeRiaView<T, S>, BackPressHandler {

    /**
     * Filled by the members injector together with statusHelper and mapper; package-private so
     * that injector, in the same package, can assign it directly.
     */
    AssigneeListManager tracker;

    /**
     * Used by updateView to colour the app bar and divider from the current and previous issue
     * status.
     */
    IssueDisplayHelper statusHelper;

    /**
     * Turns a PhotoSource into the value handed to the presenter's attachPhoto.
     */
    PhotoSourcePresenter mapper;

    /**
     * The single edit dialog. While non-null, showDialog opens no other dialog, and the
     * empty-field error methods and save callbacks read views from it. Within this class it is
     * cleared only by dismissDialog2.
     */
    protected AlertDialog dialog;

    /**
     * Last entity passed to updateView and null until then, so editTitle, showAssigneePicker and
     * openPhotoGallery throw a NullPointerException if called before the first update.
     */
    private T issue;

    /**
     * Valid from createView until onDestroyView sets it back to null; methods that touch views
     * must not run outside that window.
     */
    protected TabbedPanelBinding binding;

    /**
     * Order must match the fragments array in IssueTabAdapter: index 0 is the info tab and index 1
     * is the history tab.
     */
    private static final int[] TITLE_IDS = {ResourceIds2.TAB_INFO, ResourceIds2.TAB_HISTORY};
    // Value passed to the presenter when the tab at the same index is selected.
    private static final boolean[] TAB_ENABLED = {false, true};

    /**
     * Like the other overlay methods, it first looks for a child of the same class, so a repeated
     * request does not stack a second copy into MAIN_CONTENT.
     */
    @Override
    public void showRootCausePicker() {
        if (getChildFragment(RootCauseListActivity.class) == null) {
            showFragmentWithDefaultAnimation(ResourceIds.MAIN_CONTENT, new RootCauseListActivity());
        }
    }

    @Override
    public void showAssigneePicker() {
        if (getChildFragment(AssigneePickerFragment.class) == null) {
            // Passes the stored issue's id, so it depends on updateView having run.
            showFragmentWithDefaultAnimation(ResourceIds.MAIN_CONTENT, AssigneePickerFragment.newInstanceWithIssue(
                    AssigneePickerFragment.PickerTitle.ASSIGN_TO,
                    issue.id()));
        }
    }

    @Override
    public void showOwnerPicker() {
        if (getChildFragment(OwnerPickerFragment.class) == null) {
            showFragmentWithDefaultAnimation(ResourceIds.MAIN_CONTENT, new OwnerPickerFragment());
        }
    }

    @Override
    public void showLbsPicker() {
        if (getChildFragment(LbsBrowseFragment.class) == null) {
            showFragmentWithDefaultAnimation(ResourceIds.MAIN_CONTENT, new LbsBrowseFragment());
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedState) {
        // onCreateView reads binding immediately after super.onCreateView returns, so this
        // inflation must already have happened by then.
        binding = TabbedPanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // With a non-null root, this inflate call attaches the subclass layout as a child of
        // bottomFrame.
        LayoutInflater.from(getContext()).inflate(getLayoutResId2(), binding.bottomFrame);

        setupToolbar();
        // Fades the title text as the app bar collapses; see updateToolbarAlpha.
        binding.appBar.addOnOffsetChangedListener(this::updateToolbarAlpha);
        // The tabs take their labels from the adapter's getPageTitle once it is set below.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        IssueTabAdapter adapter = new IssueTabAdapter(getChildFragmentManager());
        // The adapter is both the page source and the page-change listener, so selecting a tab
        // updates the presenter's editable state.
        binding.viewPager.addOnPageChangeListener(adapter);
        binding.viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Adds the details fragment only when the container is empty, so a child restored after
        // recreation is not duplicated.
        if (getChildFragmentById(ResourceIds.DETAILS_FRAGMENT_CONTAINER_ID) == null) {
            showFragment(ResourceIds.DETAILS_FRAGMENT_CONTAINER_ID, createDetailsFragment());
        }

        return view;
    }

    /**
     * Serves a fixed pair of pages. Both fragments are built once per adapter, and getItem returns
     * those same instances rather than new ones.
     */
    private class IssueTabAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

        private final Fragment[] fragments;

        {
            // The instance initializer runs before the constructor body and calls the subclass
            // factory methods on the enclosing fragment. Subclasses must therefore be able to
            // build these fragments during onCreateView.
            fragments = new Fragment[]{createInfoFragment(), createHistoryFragment()};
        }

        public IssueTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Looks up the label by position in TITLE_IDS; a position past index 1 would throw.
            return getString(TITLE_IDS[position]);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Example: selecting position 1 (history) passes true to setEditable, and selecting
            // position 0 (info) passes false. The finally block closes the trace section even if
            // the presenter throws.
            TraceSection.onPageSelectedEnter(position);
            try {
                getPresenter().setEditable(TAB_ENABLED[position]);
                //  Hide the soft keyboard on tab switch.
                ViewHelpers.hideFragmentKeyboard(BaseIssueDetailFragment.this);
            } finally {
                TraceSection.onPageSelectedExit();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Update title alpha according to appBarLayout offset
     *
     * @param appBarLayout AppBarLayout
     * @param offset       offset of AppBarLayout
     */
    private void updateToolbarAlpha(AppBarLayout appBarLayout, int offset) {
        // alpha = max(0, 1 - |offset*3| / totalScrollRange). With a range of 300, an offset of 0
        // gives 1, -50 gives 1 - 150/300 = 0.5, and -100 or less gives 0, so the title is fully
        // hidden after a third of the scroll range.
        float toolbarAlphaValue = Math.max(0.f,
                1 - Math.abs(offset * 3.f) / appBarLayout.getTotalScrollRange());
        binding.titleText.setAlpha(toolbarAlphaValue);
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not kept; any later call that
        // uses binding, such as setProgress or updateView, would throw.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public boolean handleBackPress(boolean interceptedByParent) {
        // The overlay child in MAIN_CONTENT is asked first. Because of short-circuiting, the
        // presenter is asked only if that child did not handle the press. The keyboard is hidden
        // only when neither handled it.
        boolean handled = AppUtils2.notifyChildFragmentById(this, ResourceIds.MAIN_CONTENT, interceptedByParent)
                || getPresenter().handleBackPress(interceptedByParent);
        if (!handled) {
            ViewHelpers.hideFragmentKeyboard(this);
        }
        return handled;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with detachView in onStop, so presenter callbacks into this view are expected only
        // while the fragment is started.
        getPresenter().attachView(this);
    }

    @Override
    public void onStop() {
        getPresenter().detachView();
        super.onStop();
    }

    @Override
    public void updateView(@NonNull T issue, @Nullable T previousIssue, boolean offline, boolean isViewer) {
        Context context = getContext();
        this.issue = issue;
        // The small title text shows the subclass's fixed label, and the collapsing toolbar shows
        // the formatted title of this issue.
        binding.titleText.setText(getTitleResId());
        ViewHelpers.applyCollapsingTypeface(context, binding.collapsingToolbar);
        binding.collapsingToolbar.setTitle(formatTitle(issue));

        // On the first update previousIssue is null, so null is passed as the earlier status.
        statusHelper.setStatusBackground(issue.getStatus(), previousIssue != null ? previousIssue.getStatus() : null,
                binding.appBar, binding.divider);
    }

    @StringRes
    protected abstract int getTitleResId();

    /**
     * Default title formatting; subclasses may override it.
     */
    protected String formatTitle(T issue) {
        return IssueDisplayHelper.getIssueTitle(issue, getResources());
    }

    protected abstract Fragment createInfoFragment();

    protected abstract Fragment createDetailsFragment();

    protected abstract Fragment createHistoryFragment();

    @Override
    protected boolean isDisplayHomeAsUpEnabled() {
        // Both flags come from the arguments written by newInstance; missing arguments or keys
        // read as false.
        boolean actionButtonShowBack = getArguments() != null && getArguments().getBoolean("isActionButtonShowBack",
                false);

        boolean isAllowTwoPanelMode = getArguments() != null && getArguments().getBoolean("isAllowTwoPanelMode",
                false);

        // Besides computing the return value, this sets the app bar's activated state as a side
        // effect.
        if (actionButtonShowBack) {
            activateBackButton();
        } else {
            deactivateBackButton();
        }

        // Example: with isAllowTwoPanelMode false the result is true; with it true on a
        // configuration where TWO_PANE is true the result is false.
        return !isAllowTwoPanelMode || !getResources().getBoolean(BoolResources.TWO_PANE);

    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.TABBED_PANEL;
    }

    @Override
    protected abstract BaseIssuePresenter<T, S> getPresenter();

    @LayoutRes
    protected abstract int getLayoutResId2();

    @Override
    public void showDescriptionEmptyError() {
        // Does nothing unless a dialog is held; the error is set on the dialog's TextInputLayout,
        // as in the other empty-field error methods.
        if (dialog != null) {
            TextInputLayout layout = dialog.findViewById(ResourceIds.INPUT_LAYOUT);
            layout.setError(getString(ResourceIds2.DESCRIPTION_EMPTY_ERROR));
        }
    }

    @Override
    public void setProgress(boolean inProgress) {
        // Progress is shown by making cardView visible and hidden by setting it to gone.
        AppUtils2.setVisibleOrGone(inProgress, binding.cardView);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void showMessage(@StringRes int strResId) {
        if (getChildFragment(NestedSelectionFragment.class) == null) {
            showFragmentWithDefaultAnimation(ResourceIds.MAIN_CONTENT, NestedSelectionFragment.newInstance(getString(strResId)));
        }
    }

    @Override
    public void openDocument(FileEntity file, String versionId, IssueType issueType) {
        Logger.d("startViewerActivity: %s", file.title());
        // The presenter's tab count is used as the request code for the viewer activity.
        int tabCount = getPresenter().getTabCount();
        getActivity().startActivityForResult(
                ViewerActivity.createIntent(getActivity(), file, StorageType.STORAGE, versionId, issueType), tabCount);
    }

    public void activateBackButton() {
        binding.appBar.setActivated(true);
    }

    @Override
    public void pickDocumentAttachment() {
        if (getChildFragment(DocumentAttachmentFragment.class) == null) {
            showFragmentWithDefaultAnimation(ResourceIds.MAIN_CONTENT, new DocumentAttachmentFragment());
        }
    }

    public void deactivateBackButton() {
        binding.appBar.setActivated(false);
    }

    @Override
    public void editTitle() {
        // Length limits across the edit methods: title 100, response 1000, description 1000,
        // location description 250. All go through showEditDialog, which always opens the
        // multi-line dialog.
        showEditDialog(ResourceIds2.TITLE_LABEL, issue.attrs().title(), view -> traceSaveTitle(this, view), 100);
    }

    @Override
    public void editResponse() {
        showEditDialog(ResourceIds2.RESPONSE_LABEL, issue.attrs().answer(), view -> traceSaveAnswer(this, view), 1000);
    }

    @Override
    public void editDescription() {
        showEditDialog(ResourceIds2.DESCRIPTION_LABEL, issue.attrs().description(),
                view -> traceSaveDescription(this, view), 1000);
    }

    @Override
    public void editLocationDescription() {
        showEditDialog(ResourceIds2.LOCATION_DESCRIPTION_LABEL, issue.attrs().locationDescription(),
                view -> traceSaveLocation(this, view), 250);
    }

    @Override
    public void editDueDate() {
        if (getChildFragment(PickerFragment.class) == null) {
            showFragmentWithDefaultAnimation(ResourceIds.MAIN_CONTENT,
                    PickerFragment.newInstance(PickerFragment.PickerMode.DUE_DATE, false));
        }
    }

    @Override
    public void showGalteNor(String documentId, String documentName) {
        if (getChildFragment(LocationDocumentsFragment.class) == null) {
            showFragmentWithAnimation(ResourceIds.MAIN_CONTENT,
                    LocationDocumentsFragment.newInstance(true, documentId, documentName),
                    AnimResources.SLIDE_IN);
        }
    }

    /**
     * Resolves the label resource to a string and always requests the multi-line variant
     * (isSingleLine false).
     */
    protected void showEditDialog(int editType, String content, View.OnClickListener callback, int maxLength) {
        showDialog(getContext().getString(editType), content, callback, maxLength, false);
    }

    protected void showDialog(String title, String content, View.OnClickListener callback,
                              int maxLength, boolean isSingleLine) {
        // If a dialog is already held, the call does nothing, so a second edit request is ignored
        // until clearActionMode clears the field.
        if (dialog == null) {
            if (!isSingleLine) {
                dialog = Dialogs.createEditDialog(getActivity(), title, content,
                        LayoutIds.EDIT_DIALOG,
                        ResourceIds.INPUT_LAYOUT,
                        ResourceIds.INPUT_FIELD,
                        true,
                    maxLength);
            } else {
                // This branch builds a numeric field that accepts signed decimals, with line
                // limits from integer resources; it is reached only when a caller passes
                // isSingleLine true.
                dialog = Dialogs.createEditDialogWithMaxLength(getActivity(),
                        title,
                        content,
                        LayoutIds.EDIT_DIALOG,
                        ResourceIds.INPUT_LAYOUT,
                        ResourceIds.INPUT_FIELD,
                        false,
                    maxLength,
                        InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                                | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        getContext().getResources().getInteger(IntegerResources.MAX_LINES),
                        getContext().getResources().getInteger(IntegerResources.MIN_LINES));
            }

            // The confirm action runs the given save callback and the cancel action runs
            // traceCancel. Neither clears the dialog field here.
            Dialogs.showWithButtons(dialog, callback, view -> traceCancel(this, view));
        }
    }

    @Override
    public void showTitleEmptyError() {
        if (dialog != null) {
            TextInputLayout layout = dialog.findViewById(ResourceIds.INPUT_LAYOUT);
            layout.setError(getString(ResourceIds2.TITLE_EMPTY_ERROR));
        }
    }

    @Override
    public void showTitleError(String errorText) {
    }

    @Override
    public void showLocationDescriptionEmptyError() {
        if (dialog != null) {
            TextInputLayout layout = dialog.findViewById(ResourceIds.INPUT_LAYOUT);
            layout.setError(getString(ResourceIds2.LOCATION_DESCRIPTION_EMPTY_ERROR));
        }
    }

    @Override
    public void clearActionMode() {
        // Only one thing is closed per call: the held dialog if there is one, otherwise the
        // overlay in MAIN_CONTENT.
        if (dialog != null) {
            dismissDialog2();
        } else {
            removeFragmentByIdWithDefaultAnimation(ResourceIds.MAIN_CONTENT);
        }
    }

    @Override
    public void hideActionMode() {
        removeFullScreenRootFragment();
    }

    @Override
    public void showNoDocument() {
        if (getChildFragment(SelectGalteNorFragment.class) == null) {
            showFragmentWithDefaultAnimation(ResourceIds.MAIN_CONTENT, new SelectGalteNorFragment());
        }
    }

    /**
     * The field is cleared whether or not the dialog was still showing.
     */
    private void dismissDialog2() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Each trace wrapper brackets one click handler with trace enter and exit. The finally block
     * makes sure the exit is recorded even if the handler throws.
     */
    private static void traceCancel(BaseIssueDetailFragment fragment, View view) {
        TraceSection.onClickEnter(view);
        try {
            fragment.discardChanges(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private static void traceSaveDescription(BaseIssueDetailFragment fragment, View view) {
        TraceSection.onClickEnter(view);
        try {
            fragment.saveDescription(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private static void traceSaveLocation(BaseIssueDetailFragment fragment, View view) {
        TraceSection.onClickEnter(view);
        try {
            fragment.saveLocation(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private static void traceSaveAnswer(BaseIssueDetailFragment fragment, View view) {
        TraceSection.onClickEnter(view);
        try {
            fragment.saveAnswer(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private static void traceSaveTitle(BaseIssueDetailFragment fragment, View view) {
        TraceSection.onClickEnter(view);
        try {
            fragment.saveTitle(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void discardChanges(View view) {
        getPresenter().trackNoop();
    }

    private void saveDescription(View view) {
        // Reads the text from the held dialog's input field, so the dialog must still be set.
        // Description and title are sent as typed, while location and answer are trimmed; for
        // example, "  Leak  " reaches saveAnswer as "Leak" but saveTitle as "  Leak  ".
        EditText descriptionEditText = dialog.findViewById(ResourceIds.INPUT_FIELD);
        getPresenter().saveDescription(descriptionEditText.getText().toString());
    }

    private void saveLocation(View view) {
        EditText descriptionEditText = dialog.findViewById(ResourceIds.INPUT_FIELD);
        getPresenter().saveLocationDescription(descriptionEditText.getText().toString().trim());
    }

    private void saveAnswer(View view) {
        EditText descriptionEditText = dialog.findViewById(ResourceIds.INPUT_FIELD);
        getPresenter().saveAnswer(descriptionEditText.getText().toString().trim());
    }

    private void saveTitle(View view) {
        EditText descriptionEditText = dialog.findViewById(ResourceIds.INPUT_FIELD);
        getPresenter().saveTitle(descriptionEditText.getText().toString());

    }

    @Override
    public void showNumericEditor(CustomAttributeDefinitionAndMapping definitionAndMapping) {
    }

    @Override
    public void showTextEditor(CustomAttributeDefinitionAndMapping definitionAndMapping) {
    }

    @Override
    public void showParagraphEditor(CustomAttributeDefinitionAndMapping definitionAndMapping) {
    }

    @Override
    public void showListEditor(CustomAttributeDefinitionAndMapping definitionAndMapping) {
    }

    @Override
    public void openPhotoGallery() {
        if (getChildFragment(PhotoGalleryFragment.class) == null) {
            // Opens the gallery for the stored issue's id and type, which requires updateView to
            // have run first.
            showFragmentWithDefaultAnimation(ResourceIds.MAIN_CONTENT,
                    PhotoGalleryFragment.newInstance(issue.id(), issue.getIssueType()));
        }
    }

    @Override
    public void showPhotoAttachment(PhotoSource source) {
        // The mapper resolves the source against the host activity, and the result goes straight
        // to the presenter.
        getPresenter().attachPhoto(mapper.pickFromSource(source, getActivity()));
    }

    @Override
    public void dismissDialog() {
        // Called for a photo in review (ReviewState.REVIEW): the markup screen takes it over.
        showFullScreenRootFragment(new MarkupFragment());
    }

    /**
     * Writes the two flags under the keys that isDisplayHomeAsUpEnabled reads, replaces any
     * arguments already set on the fragment, and returns the same instance.
     */
    public static <R extends BaseIssueDetailFragment> R newInstance(
        boolean isShowBackButtonAsARrow, boolean isAllowTwoPanelMode, R fragment) {
        Bundle args = new Bundle();
        args.putBoolean("isActionButtonShowBack", isShowBackButtonAsARrow);
        args.putBoolean("isAllowTwoPanelMode", isAllowTwoPanelMode);

        fragment.setArguments(args);
        return fragment;
    }

}
