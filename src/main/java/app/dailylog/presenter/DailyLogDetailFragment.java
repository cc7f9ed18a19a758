/*
 * Shows one daily log: a header with title, date, status, assignee and last update, a list of
 * widgets, sync indicators and a permission panel. User actions go to the injected
 * DailyLogDetailPresenter, which drives the screen back through the DailyLogDetailView callbacks.
 * The isDailyLogMultipleEnabled flag picks one of two inflated layouts in createView, and later
 * methods check it again. Many methods that touch views bound only in the flag-on layout first
 * check the flag or test for null. Injection must happen in onCreate before onCreateView, which
 * wires listeners, restores title dialogs and attaches the view to the presenter last;
 * onDestroyView detaches it first.
 */
package app.dailylog.presenter;

import app.assignee.AssigneeListManager;
import dailylog.DailyLogDetailPresenter;
import R.BackPressHandler;
import R.SwipeRefreshMvpFragment;
import app.dialog.ConfirmDialogFragment;
import errors.ErrorInfo;
import app.issues.format.IssueDisplayHelper;
import app.markup.ui.MarkupFragment;
import app.photos.PhotoSource;
import app.photos.PhotoSourcePresenter;
import app.prefs.SettingsRepository;
import app.res.BoolResources;
import app.ids.DrawableIds;
import app.res.LayoutIds;
import app.ids.MenuIds;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.StringIds;
import app.ui.binding.CoordinatorScreenBinding;
import app.ui.binding.DailyLogDetailHeaderBinding;
import app.ui.binding.ProgressBinding;
import app.ui.binding.ToolbarScreenBinding;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.Dialogs;
import app.util.ErrorHandler;
import app.util.ViewHelpers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogPermissionLevel;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts at once as the presenter's view, the widget adapter's listener and a back-press handler;
 * the base SwipeRefreshMvpFragment supplies the swipe-refresh field that createView fills.
 */
public class DailyLogDetailFragment extends SwipeRefreshMvpFragment implements DailyLogDetailView,
        DailyLogWidgetsAdapter.WidgetListener, BackPressHandler {

    /**
     * Tags for child dialog fragments: restoreTitleDialog finds fragments by them after
     * recreation, and showTitleDialog checks the title tag so it never adds a second copy.
     */
    private static final String DIALOG_TITLE_TAG = "EDIT_DAILY_LOG_TITLE_TAG";
    private static final String DIALOG_DATE_TAG = "EDIT_DAILY_LOG_DATE_TAG";

    @Inject
    protected IssueDisplayHelper eventTracker;

    /**
     * Read on most calls to pick between the two layouts' behaviour, so it must be injected before
     * createView or getLayoutResId run.
     */
    @Inject
    SettingsRepository featureFlags;

    /**
     * Turns user ids into display names in getAssigneeName; when this is null every name falls
     * back to the unknown-assignee string.
     */
    @Inject
    AssigneeListManager assigneeRepository;

    /**
     * Turns a PhotoSource into the pick result that openNoteAttachment hands to the presenter.
     */
    @Inject
    PhotoSourcePresenter attachmentLoader;

    /**
     * Formats today's date for the comparison in setDate and parses server timestamps in
     * showLastUpdated.
     */
    @Inject
    DateUtils dateFormatter;

    @Inject
    DailyLogDetailPresenter presenter;

    /**
     * View fields filled by bindPhoneViews or bindTabletViews; the tablet branch leaves
     * cancelButton, titleContainer, titleText, assigneeText, dateTimeText, addPhotoButton and
     * addAttachmentButton null.
     */
    private Toolbar toolbar;
    private AppBarLayout appBar;
    private View readOnlyBanner;
    private SmoothScrollRecyclerView widgetList;
    /**
     * Not cleared in onDestroyView, so onCreateView reuses the same adapter, with its items, when
     * the view is recreated.
     */
    DailyLogWidgetsAdapter widgetAdapter;
    private Button saveButton;
    private Button cancelButton;
    private ImageView addPhotoButton;
    private ImageView addAttachmentButton;
    private TextView statusText;

    private TextView assigneeText;

    private TextView dateText;
    private TextView dateTimeText;

    private TextView titleText;
    private View titleContainer;

    private View syncingIndicator;
    private View syncErrorIndicator;
    private View editButton;

    private TextView permissionLabel;
    private ImageView permissionIcon;
    private View permissionPanel;

    /**
     * Holds the discard dialog so showDiscardDialog won't stack a second one while it is showing;
     * dismissActiveDialog clears it.
     */
    private AlertDialog activeDialog;

    /**
     * At most one of these two is set, chosen by the flag in createView; onDestroyView nulls both.
     */
    private ToolbarScreenBinding layoutBinding;
    private CoordinatorScreenBinding tabletLayoutBinding;
    /**
     * In the phone layout this is part of layoutBinding; in the other layout it is inflated alone
     * with no parent.
     */
    private DailyLogDetailHeaderBinding headerBinding;
    /**
     * Bound to the root in both branches; its progressBar view serves as readOnlyBanner.
     */
    private ProgressBinding rootBinding;

    /**
     * Bound to addPhotoButton, so tapping that button asks the presenter for the create-widget
     * dialog.
     */
    private void onAddWidgetClick(View view) {

        getPresenter().showCreateWidgetDialog();
    }

    /**
     * Bound to addAttachmentButton; asks the presenter to lock photo upload.
     */
    private void onAddPhotoClick(View view) {

        getPresenter().lockPhotoUpload();
    }

    /**
     * Bound to cancelButton; calls the same presenter method as onSaveClick.
     */
    private void onSecondaryClick(View v) {
        presenter.publishDailyLog();
    }

    /**
     * Cancel listener of the title dialog fragment; since setDismissOnClick(false) is set, nothing
     * here closes the dialog.
     */
    private void onCancelClick(View v) {
        presenter.refreshWidgets();
    }

    /**
     * Bound to titleContainer; asks the presenter to show the title dialog.
     */
    private void onTitleClick(View v) {
        presenter.showDailyLogTitle();
    }

    private void onSaveClick(View v) {
        presenter.publishDailyLog();
    }

    /**
     * Bound to syncErrorIndicator; tapping the error icon opens the photo picker through the
     * presenter.
     */
    private void onSubmitClick(View v) {
        getPresenter().openPhotoPicker();
    }

    /**
     * Bound to editButton; asks the presenter to refresh attachments.
     */
    private void onEditClick(View v) {
        getPresenter().refreshAttachments();
    }

    /**
     * Navigation listener used when the flag is off.
     */
    private void onDiscardClick(View v) {
        getPresenter().showCreateWidgetDialog();
    }

    /**
     * Positive action of the delete dialog; it closes only activeDialog, because the delete dialog
     * itself is never stored there.
     */
    private void onDiscardPositive(DialogInterface dialog, int which) {
        dismissActiveDialog();
    }

    /**
     * Negative action of the discard dialog: discard attachments, then close.
     */
    private void onSaveAndDiscard(DialogInterface dialog, int which) {
        presenter.discardAttachments();
        dismissActiveDialog();
    }

    /**
     * Positive action of the discard dialog: retry attachments, then close.
     */
    private void onDiscardAndClose(DialogInterface dialog, int which) {
        presenter.retryAttachments();
        dismissActiveDialog();
    }

    /**
     * Retry and discard buttons of the permission dialog; neither clears activeDialog.
     */
    private void onDeletePositive(DialogInterface dialog, int which) {
        getPresenter().retryDailyLogActions();
    }

    private void onDeleteNegative(DialogInterface dialog, int which) {
        getPresenter().discardDailyLogActions();
    }

    /**
     * Wraps a click listener so that each click is reported to the click tracing hooks.
     */
    private static View.OnClickListener withClickTrace(View.OnClickListener listener) {
        // Callback.onClick_EXIT() runs both after a normal return and before rethrowing, so every ENTER call is
        // matched by an EXIT call. The original Throwable is rethrown unchanged.
        return view -> {
            com.dynatrace.android.callback.Callback.onClick_ENTER(view);
            try {
                listener.onClick(view);
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            } catch (Throwable e) {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
                throw e;
            }
        };
    }

    /**
     * When a fragment with this tag survives recreation, it gets a new dialog built with an empty
     * title, and the listeners are rebound because the old save lambda captured the previous
     * dialog. Nothing happens on first creation or when no fragment has the tag; both tags get a
     * title dialog.
     */
    private void restoreTitleDialog(String tag, @Nullable Bundle savedInstanceState) {
        ConfirmDialogFragment fragment = (ConfirmDialogFragment) getChildFragmentByTag(tag);
        if (savedInstanceState != null && fragment != null) {
            AlertDialog fragmentDialog = createTitleDialog("");
            fragment.setDialog(fragmentDialog);
            bindDialogFragment(fragment, fragmentDialog);
        }
    }

    /**
     * Turns off auto-dismiss and cancelling, so the dialog stays up, for example after a rejected
     * title, until dismissTitleDialog runs. The save listener reads the EditText from the dialog
     * given here, so it must be the dialog the fragment shows.
     */
    private void bindDialogFragment(ConfirmDialogFragment dialogFragment, Dialog dialog) {
        dialogFragment.setDismissOnClick(false);
        dialogFragment.setCancelable(false);
        dialogFragment.setListeners(withClickTrace(v -> saveTitleFromDialog(dialog, v)),
                withClickTrace(this::onCancelClick));
    }

    /**
     * Builds an edit dialog prefilled with the title, whose input is checked by validateTitle and
     * so by presenter.isValidTitle, showing title_error_message when invalid.
     */
    private AlertDialog createTitleDialog(String title) {
        return Dialogs.createValidatedEditDialogWithResTitle(
                getActivity(),
                StringIds.edit_daily_log_title,
                title,
                LayoutIds.edit_dialog_layout,
                ResourceIds.title_input_layout,
                ResourceIds.dialog_edit_text,
                true,
                100,
                1,
                this::validateTitle,
                StringIds.title_error_message);
    }

    /**
     * Dismisses and clears only while showing; a dialog closed some other way stays referenced,
     * and showDiscardDialog copes with that by checking isShowing.
     */
    private void dismissActiveDialog() {
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
            activeDialog = null;
        }
    }

    /**
     * dismissAllowingStateLoss lets this run even after the fragment's state is saved.
     */
    private void dismissTitleFragment() {
        DialogFragment dialogFragment = (DialogFragment) getChildFragmentByTag(DIALOG_TITLE_TAG);
        if (dialogFragment != null && dialogFragment.getDialog().isShowing()) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Returns null when no title fragment is attached, which showTitleError and
     * showDescriptionError treat as nothing to do.
     */
    private Dialog getTitleDialog() {
        DialogFragment dialogFragment = (DialogFragment) getChildFragmentByTag(DIALOG_TITLE_TAG);
        return dialogFragment != null ? dialogFragment.getDialog() : null;
    }

    /**
     * Reads the dialog's current text and hands it to the presenter, which decides whether to save
     * and close.
     */
    private void saveTitleFromDialog(Dialog dialog, View v) {
        EditText editText = dialog.findViewById(ResourceIds.dialog_edit_text);
        presenter.updateDailyLogTitle(editText.getText().toString());
    }

    private Boolean validateTitle(String title) {
        return presenter.isValidTitle(title);
    }

    /**
     * Flag on inflates ToolbarScreenBinding with the header embedded; flag off inflates
     * CoordinatorScreenBinding with a separately inflated header. rootBinding and headerBinding
     * are set before the bind method runs, because it reads both, and swipeRefreshLayout, a base
     * class field, must be set here.
     */
    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        View view;
        if (featureFlags.isDailyLogMultipleEnabled()) {
            layoutBinding = ToolbarScreenBinding.inflate(inflater, container, false);
            view = layoutBinding.getRoot();
            rootBinding = ProgressBinding.bind(view);

            headerBinding = layoutBinding.changeStatusActionPanel;
            swipeRefreshLayout = layoutBinding.featureHighlightsActionPanel.getRoot();
            bindPhoneViews();
        } else {
            tabletLayoutBinding = CoordinatorScreenBinding.inflate(inflater, container, false);
            view = tabletLayoutBinding.getRoot();
            rootBinding = ProgressBinding.bind(view);

            swipeRefreshLayout = tabletLayoutBinding.actionBlock.getRoot();
            headerBinding = DailyLogDetailHeaderBinding.inflate(inflater);
            bindTabletViews();
        }

        return view;
    }

    /**
     * Copies the phone layout's views into fields; the sync indicators are found by id on the
     * root, not through the binding.
     */
    private void bindPhoneViews() {
        toolbar = layoutBinding.toolbar;
        appBar = layoutBinding.appBar;
        widgetList = layoutBinding.featureHighlightsActionPanel.recyclerView;
        saveButton = layoutBinding.photoRiverButton;
        cancelButton = headerBinding.cancelButton;
        titleContainer = headerBinding.titleContainer;
        dateText = headerBinding.dateText;
        statusText = headerBinding.statusText;
        titleText = headerBinding.titleText;
        assigneeText = headerBinding.assigneeText;
        dateTimeText = headerBinding.dateTimeText;
        addPhotoButton = headerBinding.addPhotoButton;
        addAttachmentButton = headerBinding.addAttachmentButton;
        syncingIndicator = layoutBinding.getRoot().findViewById(ResourceIds.issues_reload_progress);
        syncErrorIndicator = layoutBinding.getRoot().findViewById(ResourceIds.icon_sync_error);
        editButton = layoutBinding.photoRiverPanel;
        readOnlyBanner = rootBinding.progressBar;
        permissionPanel = layoutBinding.appVersionActionPanel.container;
        permissionLabel = layoutBinding.appVersionActionPanel.title;
        permissionIcon = layoutBinding.appVersionActionPanel.image;
    }

    /**
     * Copies the smaller tablet set of views; the header views not listed here stay null.
     */
    private void bindTabletViews() {
        toolbar = tabletLayoutBinding.subtitleToolbar;
        appBar = tabletLayoutBinding.appBar;
        widgetList = tabletLayoutBinding.actionBlock.recyclerView;
        saveButton = tabletLayoutBinding.actionButton;
        dateText = headerBinding.dateText;
        statusText = headerBinding.statusText;
        syncingIndicator = tabletLayoutBinding.getRoot().findViewById(ResourceIds.issues_reload_progress);
        syncErrorIndicator = tabletLayoutBinding.getRoot().findViewById(ResourceIds.icon_sync_error);
        editButton = tabletLayoutBinding.rightPanel;
        readOnlyBanner = rootBinding.progressBar;
        permissionPanel = tabletLayoutBinding.headerBlock.container;
        permissionLabel = tabletLayoutBinding.headerBlock.title;
        permissionIcon = tabletLayoutBinding.headerBlock.image;
    }

    /**
     * True only when the flag is on and the tablet_layout resource is true, so it is always false
     * while the CoordinatorScreenBinding layout, picked with the flag off, is in use.
     */
    private boolean isTabletLayout() {
        return featureFlags.isDailyLogMultipleEnabled() &&
                getResources().getBoolean(BoolResources.tablet_layout);
    }

    /**
     * Hides the app bar and toolbar, and only with the flag on.
     */
    private void hideReadOnlyViews() {
        if (!featureFlags.isDailyLogMultipleEnabled()) return;
        AppUtils.setVisibleOrGone(false, appBar);
        AppUtils.setVisibleOrGone(false, getToolbar());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be injected here, before onCreateView reads featureFlags and presenter.
        getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // createView runs through super.onCreateView and sets toolbar, widgetList and the buttons
        // used below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewHelpers.clearToolbarTitle(toolbar);
        setupToolbar();
        setHasOptionsMenu(true);

        // data
        if (widgetAdapter == null) { // reuse on re-attach
            widgetAdapter = new DailyLogWidgetsAdapter(this, presenter);
        }
        // Each recreated RecyclerView needs its own layout manager, even though the adapter is
        // reused.
        widgetList.setLayoutManager(new LinearLayoutManager(getContext()));
        widgetList.setAdapter(widgetAdapter);
        ViewHelpers.disableChangeAnimations(widgetList);

        // listeners
        saveButton.setOnClickListener(withClickTrace(this::onSaveClick));
        // cancelButton exists only in the phone layout.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(withClickTrace(this::onSecondaryClick));
        }
        syncErrorIndicator.setOnClickListener(withClickTrace(this::onSubmitClick));
        editButton.setOnClickListener(withClickTrace(this::onEditClick));

        // Title, photo and attachment listeners and dialog restoration only run with the flag on;
        // the null checks cover views a layout doesn't provide.
        if (featureFlags.isDailyLogMultipleEnabled()) {
            if (addPhotoButton != null) {
                addPhotoButton.setOnClickListener(withClickTrace(this::onAddWidgetClick));
            }
            if (addAttachmentButton != null) {
                addAttachmentButton.setOnClickListener(withClickTrace(this::onAddPhotoClick));
            }
            if (titleContainer != null) {
                titleContainer.setOnClickListener(withClickTrace(this::onTitleClick));
            }
            restoreTitleDialog(DIALOG_TITLE_TAG, savedInstanceState);
            restoreTitleDialog(DIALOG_DATE_TAG, savedInstanceState);
        }

        if (isTabletLayout()) {
            hideReadOnlyViews();
        }
        // Attached last so that presenter callbacks find every view and listener ready.
        presenter.attachView(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detached before the list is released so the presenter stops calling into views being
        // torn down.
        presenter.detachView();

        ViewHelpers.releaseRecyclerView(widgetList);

        layoutBinding = null;
        tabletLayoutBinding = null;
        super.onDestroyView();
    }

    @Override
    protected DailyLogDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        // Flag on uses daily_log_detail_layout, flag off daily_log_detail_tablet_layout.
        return featureFlags.isDailyLogMultipleEnabled() ?
                LayoutIds.daily_log_detail_layout :
                LayoutIds.daily_log_detail_tablet_layout;
    }

    @Override
    protected int getMenuResId() {
        // Flag off uses daily_log_menu, whose menu_edit item onOptionsItemSelected handles.
        return featureFlags.isDailyLogMultipleEnabled() ? super.getMenuResId() : MenuIds.daily_log_menu;
    }

    /**
     * In multiple daily log mode, use the default navigation listener
     */
    @NonNull
    @Override
    public View.OnClickListener createNavigationClickListener() {
        // Flag off: whatever the tablet_layout value, the returned listener is onDiscardClick
        // wrapped for tracing.
        if (featureFlags.isDailyLogMultipleEnabled()) {
            return super.createNavigationClickListener();
        } else {
            if (!getResources().getBoolean(BoolResources.tablet_layout)) {
                super.createNavigationClickListener();
            }
            return withClickTrace(this::onDiscardClick);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (featureFlags.isDailyLogMultipleEnabled()) {
            return super.onOptionsItemSelected(item);
        } else {

            // With the flag off, menu_edit turns on widget editing and the item still goes to the
            // base class.
            if (item.getItemId() == ResourceIds.menu_edit) {
                presenter.enableWidgetEditing();
            }
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected String getToolbarTitle() {
        // The log's title, once setTitle has shown it.
        CharSequence shown = toolbar.getTitle();
        // Blank or whitespace titles, for example "  ", and a null title fall back to
        // daily_log_title.
        return shown != null && shown.toString().trim().length() > 0 ? shown.toString() : getString(StringIds.daily_log_title);
    }

    @Override
    protected String getToolbarSubtitle() {
        return presenter.getProjectTitle();
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public boolean handleBackPress(boolean isSystem) {
        timber.log.Timber.i("onBackPressed: ChecklistListFragment");
        // Turns editing off and always returns false.
        presenter.disableEditing();
        return false;
    }

    @Override
    public void onWidgetClicked(BaseDailyLogWidgetEntity widget) {
        timber.log.Timber.d("Widget clicked: %s", widget.getWidgetType());
        // With the flag on, the selected flag is set before selectWidget so the presenter sees it
        // when handling the selection.
        if (featureFlags.isDailyLogMultipleEnabled()) {
            presenter.setWidgetSelected(Boolean.TRUE);
        }
        presenter.selectWidget(widget);
    }

    @Override
    public void setWidgets(List<BaseWidgetItemData> items, boolean readOnly, boolean addSeparator) {
        widgetAdapter.updateItems(items, readOnly, addSeparator);
    }

    @Override
    public void resetWidgetList() {
        widgetAdapter.clearSelection();
    }

    @Override
    public void setButtonLabel(int resId) {
        // Both buttons get the same label.
        saveButton.setText(resId);
        if (cancelButton != null) {
            cancelButton.setText(resId);
        }
    }

    @Override
    public void setSaveVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, saveButton);
        // isTabletLayout needs the flag on, so titleContainer is bound whenever this runs.
        if (isTabletLayout()) {
            AppUtils.setVisibleOrGone(visible, titleContainer);
        }
    }

    @Override
    public void setAddPhotoVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, addPhotoButton);
    }

    @Override
    public void setAddAttachmentVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, addAttachmentButton);
    }

    @Override
    public void setEditVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, editButton);
    }

    @Override
    public void showTitleDialog(String title) {
        // Does nothing with the flag off; the tag check stops a second dialog when one is already
        // present, for example after rotation.
        if (!featureFlags.isDailyLogMultipleEnabled()) return;

        if (getChildFragmentByTag(DIALOG_TITLE_TAG) == null) {
            AlertDialog dialog = createTitleDialog(title);
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(dialog);
            bindDialogFragment(dialogFragment, dialog);
            dialogFragment.show(getChildFragmentManager(),DIALOG_TITLE_TAG);
        }
    }

    @Override
    public void dismissTitleDialog() {
        if (!featureFlags.isDailyLogMultipleEnabled()) return;
        dismissTitleFragment();
    }

    @Override
    public void showTitleError() {
        if (!featureFlags.isDailyLogMultipleEnabled()) return;
        // Returns silently if no title dialog or no input layout is found; otherwise shows the
        // error on the field.
        Dialog dialog = getTitleDialog();
        if (dialog == null) return;
        TextInputLayout layout = dialog.findViewById(ResourceIds.title_input_layout);
        if (layout == null) return;
        layout.setError(getString(StringIds.title_error_message));
    }

    /**
     * Compares the string with today formatted by the EEEEMMMMdyyyy pattern, so only a string in
     * exactly that format can match; on a match, the text becomes today_label followed by
     * date_label_format applied to the date.
     */
    @Override
    public void setDate(@NonNull String date) {
        Date today = new Date();
        String currentDate = dateFormatter.formatWithPattern(DateUtils.DatePattern.EEEEMMMMdyyyy, today);

        if (currentDate.equals(date)) {
            date = getContext().getString(StringIds.today_label) + getContext().getString(StringIds.date_label_format, date);
        }

        dateText.setText(date);
    }

    @Override
    public void setTitle(String title) {
        // Flag off leaves both toolbar and header unchanged. With a null title the toolbar is
        // cleared first, so getToolbarTitle then returns the daily_log_title fallback for
        // titleText.
        if (!featureFlags.isDailyLogMultipleEnabled()) return;
        toolbar.setTitle(title);
        titleText.setText(title != null ? title : getToolbarTitle());
    }


    @Override
    public void showStatus(@Nullable DailyLogStatus status) {
        // Null or NEW hides the label; any other status shows its own text and background
        // drawable.
        boolean visible = status != null && status != DailyLogStatus.NEW;
        AppUtils.setVisibleOrGone(visible, statusText);
        if (visible) {
            statusText.setText(status.getTextResId());
            statusText.setBackground(ContextCompat.getDrawable(getContext(),
                    status.getLabelDrawableResId()));
        }
    }

    @Override
    public void showAssignee(String assigneeId) {
        if (!featureFlags.isDailyLogMultipleEnabled()) return;
        assigneeText.setText(getString(StringIds.assigned_to_format, getAssigneeName(assigneeId)));
    }

    @Override
    public void showSyncState(SyncStatus syncStatus, boolean syncReady) {
        // The syncing indicator needs NOT_SYNCED and syncReady together, while the error icon
        // depends on SYNC_ERROR alone; for example NOT_SYNCED with syncReady false hides both.
        AppUtils.setVisibleOrGone(syncStatus == SyncStatus.NOT_SYNCED && syncReady, syncingIndicator);
        AppUtils.setVisibleOrGone(syncStatus == SyncStatus.SYNC_ERROR, syncErrorIndicator);
    }

    @Override
    public void showDescriptionError() {
        // Puts description_error_message on the same title input field that showTitleError uses.
        if (!featureFlags.isDailyLogMultipleEnabled()) return;
        Dialog dialog = getTitleDialog();
        if (dialog == null) return;
        TextInputLayout layout = dialog.findViewById(ResourceIds.title_input_layout);
        if (layout == null) return;
        layout.setError(getString(StringIds.description_error_message));
    }

    @Override
    public void showLastUpdated(String assigneeId, String updateTime) {
        if (!featureFlags.isDailyLogMultipleEnabled()) return;
        // Parses the server timestamp once, then formats date and time separately into
        // last_updated_format with the user's name.
        Date lastUpdatedDate = dateFormatter.parseServerDateAuto(updateTime);
        String date = dateFormatter.formatWithPattern(DateUtils.DatePattern.Mnumber_DY, lastUpdatedDate);
        String time = dateFormatter.formatWithPattern(DateUtils.DatePattern.HM, lastUpdatedDate);
        dateTimeText.setText(getString(StringIds.last_updated_format, getAssigneeName(assigneeId), date, time));
    }

    @Override
    public void setReadOnlyBannerVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, readOnlyBanner);
    }

    /**
     * Returns the unknown-assignee string when no repository is injected or the id isn't found.
     */
    private String getAssigneeName(String userId) {
        if (assigneeRepository != null) {
            AssigneeEntity assignee = assigneeRepository.findById(userId);
            return assignee != null ? assignee.name(getResources()) :
                    getContext().getString(StringIds.unknown_assignee_name);
        }
        return getContext().getString(StringIds.unknown_assignee_name);
    }

    @Override
    public void setWidgetsEditable(boolean editable) {
        widgetAdapter.setReadOnly(!editable);
    }

    @Override
    public void setAttachments(List<DailyLogAttachmentEntity> attachments) {
        widgetAdapter.setAttachments(attachments);
    }

    @Override
    public void filterWidgets(String query) {
        widgetAdapter.selectWidget(query);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    /**
     * For managers the label starts as the default text with the edit icon, and the level replaces
     * it only when isManagePermission is false or the level is None. For example, (true, true,
     * Read) keeps the default, (true, false, Read) shows the read label and icon, and (false, any,
     * any) changes no labels.
     */
    @Override
    public void showPermissionLevel(boolean isManager, boolean isManagePermission, DailyLogPermissionLevel permissionLevel) {
        if (isManager) {

            int permissionRes = StringIds.permission_default_label;
            int iconRes = DrawableIds.ic_permission_edit;

            if (!isManagePermission || DailyLogPermissionLevel.None.equals(permissionLevel)) {

                switch (permissionLevel) {
                    case Edit:
                        permissionRes = StringIds.permission_edit_label;
                        iconRes = DrawableIds.ic_permission_edit;
                        break;
                    case Read:
                        permissionRes = StringIds.permission_read_label;
                        iconRes = DrawableIds.ic_permission_read;
                        break;
                    case None:
                        permissionRes = StringIds.permission_none_label;
                        iconRes = DrawableIds.ic_permission_none;
                        break;
                }
            }

            permissionLabel.setText(permissionRes);
            permissionIcon.setImageResource(iconRes);
        }

        // Managers see the permission panel in place of the widget list; other users see the list
        // only.
        AppUtils.setVisibleOrGone(!isManager, widgetList);
        AppUtils.setVisibleOrGone(isManager, permissionPanel);
    }

    @Override
    public void openNoteAttachment(PhotoSource source, NoteWidgetEntity noteWidget) {
        // The pick result from attachmentLoader goes straight to the presenter together with the
        // target note widget.
        presenter.attachPhotoToNote(attachmentLoader.pickFromSource(source, getActivity()), noteWidget);
    }

    @Override
    public void showDiscardDialog() {
        // Creates a new dialog only when none is showing. Its positive button runs
        // onDiscardAndClose (retry attachments) and its negative button runs onSaveAndDiscard
        // (discard attachments).
        if (activeDialog == null || !activeDialog.isShowing()) {
            activeDialog = Dialogs.createYesNoDialog(
                    getContext(),
                    StringIds.confirm_dialog_title,
                    StringIds.discard_daily_log_message,
                    StringIds.positive_button_label,
                    StringIds.negative_button_label,
                    this::onDiscardAndClose,
                    this::onSaveAndDiscard);
            activeDialog.show();
        }
    }

    @Override
    public void showDeleteDialog() {
        // Not stored in activeDialog; its positive button runs onDiscardPositive.
        Dialog dialog = Dialogs.createDialog(
                getContext(),
                StringIds.delete_dialog_title,
                StringIds.delete_daily_log_message,
                StringIds.delete_button_label,
                this::onDiscardPositive,
                true);
        dialog.show();
    }

    @Override
    public void showSaveSuccess() {
        // The save callbacks show the discard_success_message and discard_failure_message strings.
        Toast.makeText(getContext(), StringIds.discard_success_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSaveFailure() {
        Toast.makeText(getContext(), StringIds.discard_failure_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeFullScreenFragment() {
        removeFullScreenRootFragment();
    }

    @Override
    public void openAddWidget() {
        // Opens a new MarkupFragment as the full-screen root; closeFullScreenFragment removes it.
        showFullScreenRootFragment(new MarkupFragment());
    }

    @Override
    public void showPermissionDialog() {
        // Sync error prompt: retry calls retryDailyLogActions and discard calls
        // discardDailyLogActions; the dialog isn't tracked in activeDialog.
        Dialog dialog = Dialogs.createYesNoDialog(
                getContext(),
                StringIds.daily_log_sync_error_title,
                StringIds.daily_log_sync_error_message,
                ResourceIds2.retry,
                ResourceIds2.discard,
                this::onDeletePositive,
                this::onDeleteNegative);
        dialog.show();
    }

}
