package app.issue.edit;

import com.evrinex.bim360.docs.R;

import R.BackPressHandler;
import R.BaseHostFragment;

import app.photos.PhotoSource;
import app.photos.PhotoSourcePresenter;

import app.state.ModeCache;

import app.storage.StorageType;

import app.res.ResourceIds2;

import app.util.AppUtils2;
import app.util.Dialogs;
import app.util.ErrorHandler;
import app.util.ViewHelpers;

import errors.ErrorInfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Action2;

/**
 * Base of the issue create and edit forms. It inflates the shared form layout, binds the views the
 * subclasses fill, keeps one content fragment in the details container and implements the
 * IssueBaseView calls every form shares.
 */
public abstract class BaseIssueFragment<B extends IssueBaseView, S extends BaseIssueStatus, T extends IssueEditPresenter<B, S>>
        extends BaseHostFragment implements IssueBaseView, BackPressHandler {

    /**
     * Package-private so that BaseIssueFragmentInjector can assign it.
     */
    PhotoSourcePresenter photoSourcePresenter;

    /**
     * The fields keep the names the subclasses use; their roles are those the presenters give them:
     * headerText is the issue's title (getStatusText), titleInput its location description
     * (getTitle) in the titleInputArea, placeholderInput its description (getDescription).
     */
    protected View titleInputArea;
    protected EditText titleInput;
    protected EditText placeholderInput;
    protected TextView headerText;
    protected TextView statusText;
    protected View loadingSpinner;
    protected View loadingOverlay;
    protected View attachmentsSection;
    protected View editSection;
    protected View detailsSection;
    protected Toolbar toolbar;

    /**
     * Class of the content fragment, used to find an existing one before a new one is created.
     */
    protected abstract Class getFragmentClass();

    protected abstract Fragment createContentFragment();

    protected abstract T getPresenter();

    /**
     * Attaches the presenter to this view; called once the views are bound.
     */
    protected abstract void attachPresenterView();

    protected void bindBaseViews(View view) {
        titleInputArea = view.findViewById(R.id.location_container);
        titleInput = view.findViewById(R.id.location_edittext);
        placeholderInput = view.findViewById(R.id.description);
        headerText = view.findViewById(R.id.title);
        statusText = view.findViewById(R.id.edit_issue_status);
        loadingSpinner = view.findViewById(R.id.progress);
        loadingOverlay = view.findViewById(R.id.overlay_progress_frame);
        attachmentsSection = view.findViewById(R.id.details_attachments_section);
        editSection = view.findViewById(R.id.details_header_section);
        detailsSection = view.findViewById(R.id.details_container);
        toolbar = view.findViewById(R.id.toolbar);
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(getPresenter().getTitleResource());
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.create_issue_fragment_unified_issues, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content fragment is added once; a recreated view finds the one already present.
        //noinspection unchecked
        if (getChildFragment(getFragmentClass()) == null) {
            showFragment(R.id.details_container, createContentFragment());
        }
        attachPresenterView();
        setupToolbar();
        // The presenter checks each text the user types; a title is needed before the issue can be saved.
        watchText(headerText, getPresenter()::validateTitle, getPresenter()::onTitleFocusChanged);
        watchText(titleInput, getPresenter()::validateLocation, getPresenter()::onLocationFocusChanged);
        watchText(placeholderInput, getPresenter()::validateDescription, getPresenter()::onDescriptionFocusChanged);
        getPresenter().setIssueTitle(getStatusText());
    }

    private static void watchText(TextView field, Action1<String> onChanged, Action2<String, Boolean> onFocusChanged) {
        field.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged.call(field.getText().toString(), hasFocus));
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // no operations
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // no operations
            }

            @Override
            public void afterTextChanged(Editable s) {
                onChanged.call(s.toString());
            }
        });
    }

    @Override
    public void onDestroyView() {
        getPresenter().detachView();
        super.onDestroyView();
    }

    /**
     * Ends any text editing before a field picker opens.
     */
    protected void prepareFieldEdit() {
        if (titleInput != null) {
            titleInput.clearFocus();
        }
        if (placeholderInput != null) {
            placeholderInput.clearFocus();
        }
        hideKeyboard();
    }

    protected void openFragment(Fragment fragment) {
        showFragmentWithDefaultAnimation(R.id.fragment_container, fragment);
    }

    /**
     * A form opened on its own is REGULAR; subclasses shown in a modal host report MODAL.
     */
    public ModeCache.ViewMode getViewMode() {
        return ModeCache.ViewMode.REGULAR;
    }

    public boolean handleBackPressed(boolean fromUi) {
        return getPresenter().onBackPressed();
    }

    @Override
    public boolean handleBackPress(boolean handled) {
        return handleBackPressed(handled);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void showStatusPicker(PhotoSource source) {
        getPresenter().subscribePhotoReview(photoSourcePresenter.pickFromSource(source, getActivity()));
    }

    @Override
    public void setProgressVisible(boolean visible) {
        AppUtils2.setVisibleOrGone(visible, loadingSpinner);
    }

    @Override
    public void hideKeyboard() {
        if (getActivity() != null) {
            ViewHelpers.hideKeyboard(getActivity());
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        AppUtils2.setVisibleOrGone(refreshing, loadingOverlay);
    }

    @Override
    public void showLoading() {
        AppUtils2.setVisibleOrGone(true, loadingSpinner);
    }

    @Override
    public void hideLoading() {
        AppUtils2.setVisibleOrGone(false, loadingSpinner, loadingOverlay);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        if (editSection != null) {
            editSection.setEnabled(enabled);
        }
    }

    @Override
    public void closeScreen() {
        popBackStackSafely();
    }

    @Override
    public String getTitle() {
        return titleInput.getText().toString().trim();
    }

    @Override
    public void showAttachments(List<IssueAttachment> attachments) {
        AppUtils2.setVisibleOrGone(!AppUtils2.isEmptyCollection(attachments), attachmentsSection);
    }

    @Override
    public void setDeleteEnabled(boolean enabled) {
        if (attachmentsSection != null) {
            attachmentsSection.setEnabled(enabled);
        }
    }

    @Override
    public void showMessage(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dismissDialog() {
        AppUtils2.setVisibleOrGone(false, loadingOverlay);
    }

    @Override
    public void showRetry() {
        AppUtils2.setVisibleOrGone(true, editSection);
    }

    @Override
    public void setSwipeEnabled(boolean enabled) {
        if (detailsSection != null) {
            detailsSection.setEnabled(enabled);
        }
    }

    @Override
    public void showEmptyView() {
        AppUtils2.setVisibleOrGone(false, detailsSection);
    }

    @Override
    public void hideEmptyView() {
        AppUtils2.setVisibleOrGone(true, detailsSection);
    }

    /**
     * Called once the form is back in its started state, after a choice or on Back: the field
     * picker over the form is closed and the form's toolbar is set up again.
     */
    @Override
    public void refreshData() {
        hideLoading();
        removeFragmentById(R.id.fragment_container);
        removeFragmentById(R.id.fragmentContainer);
        setupToolbar();
    }

    @Override
    public String getSubtitle() {
        return headerText.getText().toString();
    }

    @Override
    public void notifyDataChanged() {
        if (detailsSection != null) {
            detailsSection.invalidate();
        }
    }

    @Override
    public String getDescription() {
        return placeholderInput.getText().toString().trim();
    }

    @Override
    public void finishScreen() {
        hideKeyboard();
    }

    @Override
    public void showUnsavedChanges() {
        showMessage(getString(R.string.error));
    }

    /**
     * Discarding removes the issue being edited, which closes the form; the other button keeps
     * the form open.
     */
    @Override
    public void showDiscardDialog() {
        Dialogs.createYesNoDialog(getContext(), ResourceIds2.discard_changes_title, ResourceIds2.discard_changes_message,
                ResourceIds2.discard, ResourceIds2.discardDialogKeep,
                (dialog, which) -> getPresenter().discardAttachments(), (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onBackPressed() {
        removeFragmentById(R.id.fragment_container);
    }

    @Override
    public void showTitle(@StringRes int titleId) {
        showMessage(getString(titleId));
    }

    @Override
    public String getStatusText() {
        return headerText.getText().toString().trim();
    }

    @Override
    public void showSaveProgress() {
        AppUtils2.setVisibleOrGone(true, loadingOverlay);
    }

    @Override
    public void setStatusVisible(boolean visible) {
        AppUtils2.setVisibleOrGone(visible, statusText);
    }

    @Override
    public void refreshView() {
        removeFragmentById(R.id.fragment_container);
    }

    /**
     * Opens the document in the viewer to place the issue's pin, as the issue detail does.
     */
    @Override
    public void showFile(FileEntity fileEntity, IssueType issueType) {
        getActivity().startActivityForResult(ViewerActivity.createIntentWithoutIssue(getActivity(), fileEntity, StorageType.STORAGE), 4);
    }

    @Override
    public String getIssueType() {
        return headerText.getText().toString();
    }

    @Override
    public void setStatus(BaseIssueStatus statusValue) {
        if (statusText != null) {
            statusText.setText(statusValue.getTitleResId());
        }
    }

    @Override
    public void showTitleText(String title) {
        if (titleInput != null) {
            titleInput.setText(title);
        }
    }
}
