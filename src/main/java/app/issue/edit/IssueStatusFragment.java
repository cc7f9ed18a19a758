/*
 * Shows and edits one issue's fields as the IssueStatusView that BribeRiaEditPresenter drives.
 * onCreate lets the activity component inject the fragment and reads the modal flag. onCreateView
 * binds this class's views and the base views, then wires each field row so a tap calls
 * prepareFieldEdit and a presenter start call. The presenter answers through the view methods,
 * which toggle visibility, set texts or open one child fragment per picker, each guarded by
 * getChildFragment. The modal flag decides the view mode and turns off unsaved-change detection.
 */
package app.issue.edit;

import app.state.ModeCache;

import app.issues.format.IssueDisplayHelper;

import app.ui.edit.EditTextFragment;
import app.ui.edit.PresenterFragment;

import app.di6.ListAttributeFragment;

import app.issue.details.IssueDetailsFragment;

import rfi.assignee.AssigneePickerFragment;

import galtenor.LocationDocumentsFragment;
import galtenor.SelectGalteNorFragment;

import issue.rootcause.RootCauseListActivity;

import app.lbs.browse.LbsBrowseFragment;

import app.injection.fields.NestedSelectionFragment;

import app.util.AppUtils2;
import app.util.Dialogs;
import app.util.ViewHelpers;

import app.res.AnimResources;
import app.res.ResourceIds;
import app.res.ResourceIds2;

import ui.issue.customattribute.BaseCustomAttributeViewHolder;
import ui.issue.customattribute.CustomAttributeViewHolderFactory;

import com.dynatrace.android.callback.Callback;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import java.util.List;

/**
 * Fixes the base fragment's types to IssueStatusView, BribeRiaStatus and BribeRiaEditPresenter.
 * The fragment implements IssueStatusView itself, so attachPresenterView can pass it to
 * attachView.
 */
public class IssueStatusFragment extends BaseIssueFragment<IssueStatusView, BribeRiaStatus, BribeRiaEditPresenter> implements IssueStatusView {

    /**
     * Set by IssueStatusFragmentInjector.injectNavigator, and package-private so that static
     * helper can assign it.
     */
    IssueDisplayHelper displayHelper;

    /**
     * getPresenter returns this field, and the code below reaches the presenter both ways, so the
     * two must stay the same object.
     */
    BribeRiaEditPresenter presenter;

    private View titleRow;

    private View editButton;

    private TextView titleValue;

    private View removeButton;

    private TextView descriptionText;

    private View addButton;

    private TextView dueDateText;

    private View copyButton;

    private TextView assigneeText;

    /**
     * Protected, unlike the other bound views. showAttributes fills it with one view holder per
     * attribute whose data type has a holder.
     */
    protected LinearLayout attributesContainer;

    private View photoButton;

    private TextView typeText;

    private View submitButton;

    private TextView fileTitleText;

    private View photoProgress;

    private View overlayView;

    private View hintView;

    private View secondaryView;

    private View emptyStateView;

    private View errorView;

    /**
     * Read from the "modal" argument in onCreate, and false when no arguments were set. It picks
     * the view mode and makes hasUnsavedChanges return false.
     */
    private boolean modal;

    @Override
    protected Class getFragmentClass() {
        return IssueDetailsFragment.class;
    }

    @Override
    protected Fragment createContentFragment() {
        return new IssueDetailsFragment();
    }

    @Override
    protected BribeRiaEditPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showAttributes(List<CustomAttributeDefinitionAndMapping> attributes, boolean showTitle) {
        // When the feature is off, nothing runs: the container keeps whatever views and visibility
        // it already had, and the save button is not updated.
        if (getPresenter().isFeatureEnabled()) {
            // A null or empty list hides the container, and the early return below then skips
            // the save button update.
            AppUtils2.setVisibleOrGone(!AppUtils2.isEmptyCollection(attributes), attributesContainer);
            // Old holders are removed before rebinding, so repeated calls do not append duplicate
            // rows.
            attributesContainer.removeAllViews();

            if (AppUtils2.isEmptyCollection(attributes)) {
                return;
            }
            for (CustomAttributeDefinitionAndMapping attribute : attributes) {
                final BaseCustomAttributeViewHolder vh = CustomAttributeViewHolderFactory
                        .createViewHolder(attributesContainer, attribute.getDataType());
                // The factory can return null for a data type it has no holder for. Such
                // attributes are skipped, and the save button is still updated for the rest.
                if (vh != null) {
                    vh.bind(attribute, presenter);
                }
            }

            // The bound attributes may change what is filled in, so the save button is updated.
            getPresenter().updateSaveButton();
        }
    }

    /**
     * Looks up every view this class owns in the inflated layout. Until it runs these fields are
     * null, so it must come before any listener or setter that touches them. The TextView and
     * LinearLayout casts throw a ClassCastException if an id points at another widget type.
     */
    private void bindViews(View view) {
        titleRow = view.findViewById(ResourceIds.titleRow);
        editButton = view.findViewById(ResourceIds.editButton);
        titleValue = (TextView) view.findViewById(ResourceIds.titleValue);
        removeButton = view.findViewById(ResourceIds.removeButton);
        descriptionText = (TextView) view.findViewById(ResourceIds.descriptionText);
        addButton = view.findViewById(ResourceIds.addButton);
        dueDateText = (TextView) view.findViewById(ResourceIds.dueDateText);
        copyButton = view.findViewById(ResourceIds.copyButton);
        assigneeText = (TextView) view.findViewById(ResourceIds.assigneeText);
        attributesContainer = (LinearLayout) view.findViewById(ResourceIds.attributesContainer);
        photoButton = view.findViewById(ResourceIds.photoButton);
        typeText = (TextView) view.findViewById(ResourceIds.typeText);
        submitButton = view.findViewById(ResourceIds.submitButton);
        fileTitleText = (TextView) view.findViewById(ResourceIds.fileTitleText);
        photoProgress = view.findViewById(ResourceIds.photoProgress);
        overlayView = view.findViewById(ResourceIds.overlayView);
        hintView = view.findViewById(ResourceIds.hintView);
        secondaryView = view.findViewById(ResourceIds.secondaryView);
        emptyStateView = view.findViewById(ResourceIds.emptyStateView);
        errorView = view.findViewById(ResourceIds.errorView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs after super.onCreate and before onCreateView, so presenter is set before
        // the listeners that call it are wired.
        getActivityComponent().inject(this);
        final Bundle args = getArguments();
        if (args != null) {
            // The key must match the one newInstance writes; a missing key falls back to false.
            modal = args.getBoolean("modal", false);
        }
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both bind calls run before any listener is set, so the views those listeners are
        // attached to are no longer null.
        final View v = super.onCreateView(inflater, container, savedInstanceState);

        bindViews(v);
        bindBaseViews(v);

        AppUtils2.setVisible(editButton, titleRow);
        // Each click listener follows the same shape: Callback.onClick_ENTER(view) before the handler and Callback.onClick_EXIT()
        // on both the normal and the thrown path, with the throwable rethrown. A new listener
        // should keep this pairing.
        editButton.setOnClickListener(view -> {
            Callback.onClick_ENTER(view);
            try {
                onEditAction(view);
                Callback.onClick_EXIT();
            } catch (Throwable throwable) {
                Callback.onClick_EXIT();
                throw throwable;
            }
        });
        removeButton.setOnClickListener(view -> {
            Callback.onClick_ENTER(view);
            try {
                onRemoveAction(view);
                Callback.onClick_EXIT();
            } catch (Throwable throwable) {
                Callback.onClick_EXIT();
                throw throwable;
            }
        });
        addButton.setOnClickListener(view -> {
            Callback.onClick_ENTER(view);
            try {
                onAddAction(view);
                Callback.onClick_EXIT();
            } catch (Throwable throwable) {
                Callback.onClick_EXIT();
                throw throwable;
            }
        });
        copyButton.setOnClickListener(view -> {
            Callback.onClick_ENTER(view);
            try {
                onCopyAction(view);
                Callback.onClick_EXIT();
            } catch (Throwable throwable) {
                Callback.onClick_EXIT();
                throw throwable;
            }
        });
        photoButton.setOnClickListener(view -> {
            Callback.onClick_ENTER(view);
            try {
                onPhotoAction(view);
                Callback.onClick_EXIT();
            } catch (Throwable throwable) {
                Callback.onClick_EXIT();
                throw throwable;
            }
        });
        // A tap on titleInputArea only moves focus to titleInput, after a delay; no presenter call
        // is made.
        titleInputArea.setOnClickListener(view -> {
            Callback.onClick_ENTER(view);
            try {
                onFileAction(view);
                Callback.onClick_EXIT();
            } catch (Throwable throwable) {
                Callback.onClick_EXIT();
                throw throwable;
            }
        });
        // The submit button starts the GalteNor edit without calling prepareFieldEdit first,
        // unlike the other field buttons.
        submitButton.setOnClickListener(view -> {
            Callback.onClick_ENTER(view);
            try {
                onSubmitAction(view);
                Callback.onClick_EXIT();
            } catch (Throwable throwable) {
                Callback.onClick_EXIT();
                throw throwable;
            }
        });
        // editSection is the save control: setSaveEnabled enables it once the issue can be saved.
        editSection.setOnClickListener(view -> {
            Callback.onClick_ENTER(view);
            try {
                getPresenter().onCancelPhoto();
                Callback.onClick_EXIT();
            } catch (Throwable throwable) {
                Callback.onClick_EXIT();
                throw throwable;
            }
        });

        return v;
    }

    /**
     * The field actions share one order: prepareFieldEdit first, then the presenter start call.
     * Whatever prepareFieldEdit does is therefore finished before the presenter opens the next
     * step.
     */
    private void onEditAction(View view) {
        prepareFieldEdit();
        getPresenter().startIssueTypeEdit();
    }

    private void onRemoveAction(View view) {
        prepareFieldEdit();
        presenter.startLocationEdit();
    }

    private void onAddAction(View view) {
        prepareFieldEdit();
        getPresenter().startOwnerEdit();
    }

    private void onCopyAction(View view) {
        prepareFieldEdit();
        getPresenter().startRootCauseEdit();
    }

    private void onPhotoAction(View view) {
        prepareFieldEdit();
        // An already selected template is only replaced after confirmation
        if (presenter.editStateManager.getIssueTemplate() != null) {
            showConfirmDialog();
        } else {
            getPresenter().startTemplateEdit();
        }
    }

    /**
     * Yes runs startTemplateEdit; No only closes the dialog and leaves the current template in
     * place.
     */
    private void showConfirmDialog() {
        Dialogs.createYesNoDialog(getContext(), ResourceIds2.templateDialogTitle,
                ResourceIds2.templateDialogMessage, ResourceIds2.confirm, ResourceIds2.cancel,
                (dialog, which) -> onDialogConfirm(dialog,which), IssueStatusFragment::onDialogDismiss)
                .show();
    }

    private void onDialogConfirm(DialogInterface dialog, int which) {
        getPresenter().startTemplateEdit();
    }

    /**
     * Static because it uses only the dialog passed in.
     */
    private static void onDialogDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onFileAction(View view) {
        ViewHelpers.focusEditTextDelayed(titleInput, true);
    }

    private void onSubmitAction(View view) {
        getPresenter().startGalteNorEdit();
    }

    /**
     * Use this factory so the "modal" key and its boolean type match what onCreate reads back.
     */
    public static IssueStatusFragment newInstance(boolean modal) {
        final Bundle args = new Bundle();
        args.putBoolean("modal", modal);
        final IssueStatusFragment fragment = new IssueStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoadingSpinner() {
        AppUtils2.setVisibleOrGone(true, loadingSpinner);
    }

    @Override
    public void setSubmitVisible(boolean visible) {
        AppUtils2.setVisibleOrGone(visible, submitButton);
    }

    @Override
    public void setDescription(String message) {
        descriptionText.setText(message);
    }

    @Override
    public void showSelectAttributeFragment(CustomAttributeDefinitionAndMapping value) {
        // The getChildFragment check stops a second ListAttributeFragment from being stacked when
        // the call repeats, for example after a double tap. The same guard comes before each child
        // screen below.
        if (getChildFragment(ListAttributeFragment.class) == null) {
            showFragmentWithDefaultAnimation(ResourceIds.fragmentContainer, new ListAttributeFragment());
        }
    }

    @Override
    public void openEditDescriptionScreen(String title) {
        // The description is trimmed before it is passed, with the title, to
        // LocationDocumentsFragment.newInstance.
        final String text = descriptionText.getText().toString().trim();
        if (getChildFragment(LocationDocumentsFragment.class) == null) {
            showFragmentWithAnimation(ResourceIds.fragmentContainer, LocationDocumentsFragment.newInstance(true, title, text), AnimResources.enterExit);
        }
    }

    @Override
    public String getFileTitle() {
        return fileTitleText.getText().toString().trim();
    }

    @Override
    public void setErrorVisible(boolean visible) {
        AppUtils2.setVisibleOrGone(visible, errorView);
    }

    @Override
    public void showDefaultPicker() {
        if (getChildFragment(AssigneePickerFragment.class) == null) {
            // Opened with openFragment rather than into fragmentContainer, as openEmptyAttachments
            // also does.
            openFragment(new AssigneePickerFragment());
        }
    }

    @Override
    public void setSecondaryVisible(boolean visible) {
        AppUtils2.setVisibleOrGone(visible, secondaryView);
    }

    @Override
    public void showAttachmentsScreen() {
        if (getChildFragment(SelectGalteNorFragment.class) == null) {
            showFragmentWithAnimation(ResourceIds.fragmentContainer, new SelectGalteNorFragment(), AnimResources.enterExit);
        }
    }

    @Override
    public String getDescriptionText() {
        // Trimmed, unlike the raw text that hasUnsavedChanges compares.
        return descriptionText.getText().toString().trim();
    }

    @Override
    public void resetDescription() {
        // Writing emptyValue makes hasUnsavedChanges return false again, because that is the text
        // it compares against.
        descriptionText.setText(ResourceIds2.emptyValue);
    }

    @Override
    public boolean hasUnsavedChanges() {
        // True only when the fragment is not modal and the raw, untrimmed description differs from
        // the emptyValue string. Example: with modal false, the description "Cracked tile" gives
        // true. After resetDescription the text equals emptyValue, which gives false. With modal
        // true the result is false whatever the text.
        return !modal && !getString(ResourceIds2.emptyValue).equals(descriptionText.getText().toString());
    }

    @Override
    public void clearAssignee() {
        // The null check lets this run before bindViews has set assigneeText.
        if (assigneeText != null) {
            assigneeText.setText(ResourceIds2.emptyValue);
        }
    }

    @Override
    public void setFileTitle(FileEntity fileEntity) {
        // A null file shows the noFile text instead of leaving the previous title in place.
        if (fileEntity != null) {
            fileTitleText.setText(fileEntity.title());
        } else {
            fileTitleText.setText(ResourceIds2.noFile);
        }
    }

    @Override
    public void setPhotoVisible(boolean visible) {
        AppUtils2.setVisibleOrGone(visible, photoButton);
    }

    @Override
    public void showEmptyState() {
        AppUtils2.setVisibleOrGone(true, emptyStateView);
    }

    @Override
    public void openAttributeDetail(CustomAttributeDefinitionAndMapping value) {
        if (getChildFragment(EditTextFragment.class) == null) {
            showFragmentWithDefaultAnimation(ResourceIds.fragmentContainer, new EditTextFragment());
        }
    }

    @Override
    public String getAssigneeText() {
        // There is no null check here, unlike in setAssignee, so call this only after the views
        // are bound.
        return assigneeText.getText().toString().trim();
    }

    @Override
    public void showLoadingOverlay() {
        AppUtils2.setVisibleOrGone(true, loadingOverlay);
    }

    @Override
    protected void attachPresenterView() {
        // Hands this fragment to the presenter as its IssueStatusView.
        presenter.attachView(this);
    }

    @Override
    public void setAssignee(String assignee) {
        if (assigneeText != null) {
            assigneeText.setText(assignee);
        }
    }

    @Override
    public void resetTitle() {
        if (titleValue != null) {
            titleValue.setText(ResourceIds2.emptyValue);
        }
    }

    @Override
    public void setDueDate(String dueDate) {
        // setDueDate writes to the inherited headerText, while setDueDateText writes to
        // dueDateText; the two are separate views.
        headerText.setText(dueDate);
    }

    @Override
    public void setBreadcrumb(String itemTitle, String locationTitle) {
        if (titleValue != null) {
            // Example: itemTitle "Level 2" with locationTitle "Room 4" shows "Level 2 > Room 4",
            // and equal titles show the title once. itemTitle must be non-null here, because
            // equals is called on it.
            if (!itemTitle.equals(locationTitle)) {
                itemTitle = itemTitle + " > " + locationTitle;
            }

            titleValue.setText(itemTitle);
        }
    }

    @Override
    public void openAttributeScreen(CustomAttributeDefinitionAndMapping value) {
        if (getChildFragment(PresenterFragment.class) == null) {
            showFragmentWithDefaultAnimation(ResourceIds.fragmentContainer, new PresenterFragment());
        }
    }

    @Override
    public boolean handleBackPressed(boolean fromUi) {
        // The child in fragmentContainer, then the picker that openFragment put in fragment_container
        // (the location list goes up a level), gets the back press first. super handles it only when
        // the child does not consume it.
        return AppUtils2.notifyChildFragmentById(this, ResourceIds.fragmentContainer, fromUi)
                || AppUtils2.notifyChildFragmentById(this, ResourceIds.fragment_container, fromUi) || super.handleBackPressed(fromUi);
    }

    @Override
    public void openTypeSelection() {
        // RootCauseListActivity is shown as a child fragment in fragmentContainer.
        if (getChildFragment(RootCauseListActivity.class) == null) {
            final RootCauseListActivity fragment = new RootCauseListActivity();
            showFragmentWithAnimation(ResourceIds.fragmentContainer, fragment, AnimResources.enterExit);
        }
    }

    @Override
    public void setPlaceholderText(String locationTitle) {
        placeholderInput.setText(locationTitle);
    }

    @Override
    public void updatePlaceholder() {
        // The prefix and suffix are joined with no separator, so any spacing must be in the
        // resources. The resources are read even when placeholderInput is null.
        final String hintPrefix = getResources().getString(ResourceIds2.hintPrefix);
        final String hintSuffix = getResources().getString(ResourceIds2.hintSuffix);
        final String text = hintPrefix + hintSuffix;
        if (placeholderInput != null) {
            placeholderInput.setHint(text);
        }
    }

    @Override
    public void showDetailsView() {
        // Shows hintView, the same view that setLocationErrorVisible toggles, so a later
        // setLocationErrorVisible(false) hides it again.
        AppUtils2.setVisibleOrGone(true, hintView);
    }

    /**
     * hintView is the location description's required marker, which showDetailsView also shows.
     */
    @Override
    public void setLocationErrorVisible(boolean visible) {
        AppUtils2.setVisibleOrGone(visible, hintView);
    }

    @Override
    public ModeCache.ViewMode getViewMode() {
        // The view mode follows the modal argument: true maps to MODAL and false to REGULAR.
        return modal ? ModeCache.ViewMode.MODAL : ModeCache.ViewMode.REGULAR;
    }

    @Override
    public void setHeaderTexts(String subtitle, String itemTitle, String title) {
        if (typeText != null) {
            typeText.setText(subtitle);
        }

        if (headerText != null) {
            headerText.setText(subtitle);
        }

        if (titleInput != null) {
            titleInput.setText(itemTitle);
        }
        if (placeholderInput != null) {
            placeholderInput.setText(title);
        }
    }

    @Override
    public void showPhotoProgress() {
        AppUtils2.setVisibleOrGone(true, photoProgress);
    }

    @Override
    public void setDueDateText(String dueDate) {
        if (dueDateText != null) {
            dueDateText.setText(dueDate);
        }
    }

    @Override
    public void setAttachmentsVisible(boolean visible) {
        AppUtils2.setVisibleOrGone(visible, attachmentsSection);
    }

    @Override
    public void setRemoveVisible(boolean visible) {
        AppUtils2.setVisibleOrGone(visible, removeButton);
    }

    @Override
    public void showEditButton() {
        // Makes editSection visible; its click listener, set in onCreateView, calls onCancelPhoto.
        AppUtils2.setVisibleOrGone(true, editSection);
    }

    @Override
    public void showDescriptionScreen(@StringRes int titleId) {
        if (getChildFragment(NestedSelectionFragment.class) == null) {
            // The string resource is resolved here, so NestedSelectionFragment receives text
            // rather than an id.
            NestedSelectionFragment fragment = NestedSelectionFragment.newInstance(getString(titleId));
            showFragmentWithAnimation(ResourceIds.fragmentContainer, fragment, AnimResources.enterExit);
        }
    }

    @Override
    public void showDetailsSection() {
        AppUtils2.setVisibleOrGone(true, detailsSection);
    }

    @Override
    public void openEmptyAttachments() {
        if (getChildFragment(LbsBrowseFragment.class) == null) {
            // Passes this fragment's modal flag on to LbsBrowseFragment.newInstance.
            openFragment(LbsBrowseFragment.newInstance(modal));
        }
    }

    @Override
    public void setSubtitle(String stringResource) {
        // Writes to titleInput without a null check, unlike setHeaderTexts.
        titleInput.setText(stringResource);
    }

}
