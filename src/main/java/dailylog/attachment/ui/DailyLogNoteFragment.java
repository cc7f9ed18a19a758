/*
 * Shows a daily log note in one of two modes: read-only text, or an editable field whose every
 * change is pushed to the presenter. The presenter's edit state decides which view is visible and
 * which toolbar item (edit or update) is shown. A horizontal header list shows attachments when
 * the settings repository allows them. The back image opens a photo-source popup. A choice there
 * flows through a subject subscription to presenter.showAttachment, and the presenter calls back
 * showAttachment, which hands the picker's result to presenter.subscribeToPhotoCreation. Injection
 * in onCreate must come before onCreateView, because presenter and permissions are used there.
 */
package dailylog.attachment.ui;

import app.ui.binding.ExtraPanelBinding;
import app.ui.binding.ToolbarSearchBinding;

import R.BackPressHandler;

import app.photos.IssuePhotoSourcePopup;
import app.photos.PhotoSource;
import app.photos.PhotoSourcePresenter;
import app.photos.PhotoSourceSubject;

import app.markup.ui.MarkupFragment;

import app.dailylog.presenter.NoteWidgetListener;

import app.prefs.SettingsRepository;

import app.util.AppUtils2;
import app.util.Dialogs;
import app.util.ViewHelpers;

import app.res.R_color;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.StringIds;

import app.ids.ColorIds;

import rx.Subscription;

import dailylog.ui.BaseMvpFragment;
import dailylog.ui.BaseWidgetPresenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

/**
 * Fragment showing a daily log note. The note text can be edited and attachments can be added.
 */
public class DailyLogNoteFragment extends BaseMvpFragment<ToolbarSearchBinding> implements NoteView, BackPressHandler, NoteWidgetListener {

    NoteAttachmentPresenter presenter;

    SettingsRepository permissions;

    PhotoSourcePresenter attachmentPresenter;

    private ExtraPanelBinding extraPanelBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets presenter, permissions and attachmentPresenter; every later lifecycle callback
        // dereferences them.
        getActivityComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The toolbar menu can be null, for example before the toolbar is set up; then no item
        // visibility is changed.
        Menu optionsMenu = getToolbarMenu();
        if (optionsMenu != null) {
            // When editing is allowed, exactly one of the two items is visible: edit while not
            // editing, update while editing; both are hidden when it is not allowed. Example:
            // allowed true and editing false gives edit visible and update hidden.
            boolean isAllowed = presenter.isEditAllowed();
            boolean isEditing = presenter.isEditing();

            MenuItem item;
            item = optionsMenu.findItem(ResourceIds.editNoteItem);
            if (item != null) {
                item.setVisible(isAllowed && !isEditing);
            }

            item = optionsMenu.findItem(ResourceIds.updateNoteItem);
            if (item != null) {
                item.setVisible(isAllowed && isEditing);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without a parent; only its cancel button listener is used here.
        extraPanelBinding = ExtraPanelBinding.inflate(inflater);
        // setAttachments casts the list's adapter back to DailyLogAttachmentAdapter, so the
        // adapter must stay of this type.
        binding.includedHeader.list.setAdapter(new DailyLogAttachmentAdapter());
        binding.includedHeader.list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Clicks are routed through the static wrappers, which bracket each handler with the
        // Callback enter and exit hooks.
        binding.backImage.setOnClickListener(button -> {
            onPopupButtonClickedWrapper(this, button);
        });
        extraPanelBinding.cancelButton.setOnClickListener(button -> {
            onCancelButtonClickedWrapper(this, button);
        });
        // With daily log attachments disabled, both the popup trigger and the attachment header
        // are removed from the layout.
        AppUtils2.setVisibleOrGone(permissions.isDailyLogAttachmentsEnabled(),
                                   binding
                                       .backImage,
                                   binding.includedHeader.getRoot());
        // Paired with setHasOptionsMenu(false) in onDestroyView, so the menu is only contributed
        // while a view exists.
        setHasOptionsMenu(true);

        binding.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires on programmatic setText calls (setNoteText, setEditing), so the
                // presenter receives the full text after every change, not only after typing.
                presenter.setNoteText(s.toString());
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        setHasOptionsMenu(false);
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The super result is returned whether or not one of the two note items matched.
        if (itemId == ResourceIds.editNoteItem) {
            presenter.startEditing();
        } else if (itemId == ResourceIds.updateNoteItem) {
            presenter.updateNote();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Clearing the popup here means the next showPopupMenu builds a fresh popup and
        // subscription rather than reusing one across a pause.
        dismissPopup();
        super.onPause();
    }

    @Override
    protected int getMenuResId() {
        return StringIds.noteMenu;
    }

    /**
     * Get AppBarLayout for provided fragment.
     */
    @Override
    @NonNull
    protected AppBarLayout getAppBar() {
        return binding.appBar;
    }

    /**
     * Get toolbar for provided fragment.
     */
    @Override
    @NonNull
    protected Toolbar getToolbarView() {
        return binding.toolbar;
    }

    /**
     * Get retry button for provided fragment.
     */
    @Override
    @NonNull
    protected View getRetryButton() {
        return binding.getRoot().findViewById(ResourceIds.retryButton);
    }

    /**
     * Get discard button for provided fragment.
     */
    @Override
    @NonNull
    protected View getDiscardButton() {
        return binding.getRoot().findViewById(ResourceIds.discardButton);
    }

    /**
     * Get project name view for provided fragment.
     */
    @Override
    @NonNull
    protected TextView getProjectNameView() {
        return binding.subtitleText;
    }

    /**
     * Get sync status icon for provided fragment.
     */
    @Override
    @NonNull
    protected View getSyncStatusIcon() {
        return binding.getRoot().findViewById(ResourceIds.syncStatusIcon);
    }

    @Override
    @NonNull
    protected ToolbarSearchBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ToolbarSearchBinding.inflate(inflater, container, false);
    }

    @Override
    @NonNull
    public BaseWidgetPresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean handleBackPress(boolean isShouldCloseViewAfterConsuming) {
        // The flag is ignored; whether the back press is consumed is decided entirely by the
        // presenter.
        return presenter.handleBack();
    }

    @Override
    public void showInfo() {
        Toast.makeText(getContext(), ResourceIds2.noteInfoMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        Toast.makeText(getContext(), ResourceIds2.noteErrorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setAttachClickEnabled(boolean isActionAllowed) {
        // When allowed, tapping the read-only text starts editing; passing null removes the
        // listener so the text is not clickable.
        binding.titleText
            .setOnClickListener(isActionAllowed
                ? view -> onAddButtonClickedWrapper(this, view)
                : null);
    }

    @Override
    public void setNoteText(String noteText) {
        // Null is shown as an empty string in both views.
        if (noteText == null) {
            noteText = "";
        }
        // Both views get the same text so switching modes shows no stale value; setting the field
        // also triggers the watcher, which feeds the text back to the presenter.
        binding.titleText.setText(noteText);
        binding.searchField.setText(noteText);
    }

    @Override
    public void moveCursorToEnd() {
        // Puts the cursor after the last character, e.g. at position 5 for "hello".
        binding.searchField.setSelection(binding.searchField.getText().length());
    }

    @Override
    public void onAttachmentRemoved(DailyLogAttachmentEntity attachment) {
        // The removed attachment is passed to the presenter as a photo attachment event.
        presenter.emitPhotoAttachment(attachment);
    }

    @Override
    public void openAttachmentPicker() {
        showFullScreenRootFragment(new MarkupFragment());
    }

    @Override
    public void showAttachment(PhotoSource source) {
        // Uses getActivity, so this needs the fragment to be attached.
        presenter.subscribeToPhotoCreation(attachmentPresenter.pickFromSource(source, getActivity()));
    }

    @Override
    public void setEditing(boolean isEditState) {
        // The read-only text and the editable field are exclusive: one is visible while the other
        // is gone.
        AppUtils2.setVisibleOrGone(!isEditState, binding.titleText);
        AppUtils2.setVisibleOrGone(isEditState, binding.searchField);
        invalidateMenu();
        if (isEditState) {
            // The field is refilled from the presenter before focusing; cursor move and keyboard
            // toggle happen only when the focus request succeeds.
            binding.searchField.setText(presenter.getNoteText());
            if (binding.searchField.requestFocus()) {
                moveCursorToEnd();
                ViewHelpers.toggleKeyboard(getActivity());
            }
        } else {
            ViewHelpers.hideKeyboard(getActivity());
        }
    }

    @Override
    public void setActionEnabled(boolean isEnabled) {
        binding.backImage.setEnabled(!isEnabled);
        if (isEnabled) {
            binding.backImage.setColorFilter(getContext().getResources().getColor(R_color.disabledColor));
        } else {
            binding.backImage.setColorFilter(getContext().getResources().getColor(ColorIds.enabledColor));
        }
    }

    @Override
    public void refresh() {
        // Closes the current full-screen root fragment, such as the MarkupFragment opened by
        // openAttachmentPicker.
        removeFullScreenRootFragment();
    }

    @Override
    public void onAddAttachmentClick() {
        // Opens the yes/no dialog instead of acting directly; the extra panel's cancel button also
        // reaches here through onCancelClicked.
        showDiscardDialog3();
    }

    ///////////////////////////////////////////////////////////////////////////
    // DailyLogNoteFragment-specific listeners
    ///////////////////////////////////////////////////////////////////////////

    private void onDiscardConfirmed3(DialogInterface dialog, int which) {
        // The positive dialog button calls retryChanges and the negative one calls discardChanges;
        // each then dismisses the dialog.
        presenter.retryChanges();
        dismissDialog();
    }

    private void onDiscardCancelled(DialogInterface dialog, int which) {
        presenter.discardChanges();
        dismissDialog();
    }

    private void onDiscardClicked(View button) {
        showPopupMenu(button);
    }

    private void onCancelClicked(View button) {
       onAddAttachmentClick();
    }

    private void onAddClicked(View button) {
        presenter.startEditing();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Get instance of DailyLogNoteFragment.
     */
    public static DailyLogNoteFragment newInstance(boolean showBackBtnInAppBar) {
        // withActionButtonShowBack, from the base class, attaches the back-button flag to the new
        // instance.
        return withActionButtonShowBack(new DailyLogNoteFragment(), showBackBtnInAppBar);
    }

    private void showPopupMenu(View anchorView) {
        // The guard prevents stacking popups. Each new popup gets a new subject, and the old
        // subscription is dropped first so earlier subjects stop delivering.
        if (popup == null || !popup.isShowing()) {
            // Drop the previous subscription before listening to a new source subject.
            AppUtils2.unsubscribeQuietly(subscription);
            attachmentsSubject = new PhotoSourceSubject();
            subscription = attachmentsSubject.getSubject()
                            .compose(AppUtils2.getIoMainTransformer())
                            .subscribe(this::onFileSelected);

            popup = new IssuePhotoSourcePopup(anchorView, attachmentsSubject);
            popup.show();
        }
    }

    private void onFileSelected(PhotoSource source) {
        // A selection from the popup is not tied to a widget entity, so null is passed.
        onNoteAttachmentSelected(source, null);
    }

    private void invalidateMenu() {
        // getActivity is null once the fragment is detached; then no menu refresh happens.
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onNoteAttachmentSelected(PhotoSource attachmentType, NoteWidgetEntity entity) {
        // The presenter decides how to continue and may call back into showAttachment with the
        // same source.
        presenter.showAttachment(attachmentType);
    }

    public void showDiscardDialog3() {
        // At most one discard dialog is shown at a time; tapping again while it is open does
        // nothing.
        if (dialog == null || !dialog.isShowing()) {
            dialog = Dialogs.createYesNoDialog(getContext(),
                                               ResourceIds2.noteDialogTitle,
                                               ResourceIds2.noteDialogMessage,
                                               ResourceIds2.noteDialogConfirm,
                                               ResourceIds2.noteDialogCancel,
                                               this::onDiscardConfirmed3,
                                               this::onDiscardCancelled);
            dialog.show();
        }
    }

    private void dismissPopup() {
        // The reference is cleared even if the popup was already hidden, so the guard in
        // showPopupMenu lets a new popup open.
        if (popup != null) {
            if (popup.isShowing()) {
                popup.dismiss();
            }
            popup = null;
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private static void onPopupButtonClickedWrapper(DailyLogNoteFragment paramDailyLogNoteFragment,
                                                    View button) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(button);
        try {
            paramDailyLogNoteFragment.onDiscardClicked(button);
            return;
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    private static void onAddButtonClickedWrapper(DailyLogNoteFragment paramDailyLogNoteFragment,
                                                  View button) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(button);
        try {
            paramDailyLogNoteFragment.onAddClicked(button);
            return;
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    private static void onCancelButtonClickedWrapper(DailyLogNoteFragment paramDailyLogNoteFragment,
                                                     View button) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(button);
        try {
            paramDailyLogNoteFragment.onCancelClicked(button);
            return;
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    /**
     * The subject, popup and subscription are created together in showPopupMenu; dialog is created
     * in showDiscardDialog3.
     */
    private PhotoSourceSubject attachmentsSubject;
    private IssuePhotoSourcePopup popup;
    private Subscription subscription;
    private AlertDialog dialog;

    @Override
    public void setAttachments(List<DailyLogAttachmentEntity> attachments) {
        // Three cases: enabled with a non-empty list shows the list; enabled with a null or empty
        // list makes the header invisible but keeps its space; disabled removes the header from
        // the layout.
        if (permissions.isDailyLogAttachmentsEnabled() && !AppUtils2.isEmptyCollection(attachments)) {
            ((DailyLogAttachmentAdapter) binding.includedHeader.list.getAdapter()).setAttachments(
                attachments,
                this);
            AppUtils2.setVisible(binding.includedHeader.getRoot());
        } else if (permissions.isDailyLogAttachmentsEnabled()) {
            AppUtils2.setInvisible(binding.includedHeader.getRoot());
        } else {
            AppUtils2.setVisibleOrGone(false, binding.includedHeader.getRoot());
        }
    }
}
