/*
 * Shows and edits a daily log note and its photo attachments, passing every user action to an
 * injected NoteWidgetPresenter and carrying out the presenter's calls through the NoteWidgetView
 * methods. The presenter's canEdit and isEditing decide which of edit or save the action menu
 * shows, and setEditMode swaps the read-only text for the editor. Photos picked in a
 * PhotoPickerPopup arrive through an Rx subscription and go to the presenter. A failed sync opens
 * a single retry-or-discard dialog.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.note;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidget;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.BaseWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.WidgetPresenter;
import com.evrinex.bim.docs.ui.dailylogs.list.WidgetActionHandler;
import com.evrinex.bim.docs.ui.cymetro.view.review.CymeTroReviewFragment;
import com.evrinex.bim.docs.ui.photos.AttachmentResolver;
import com.evrinex.bim.docs.ui.photos.PhotoPickerPopup;
import com.evrinex.bim.docs.ui.photos.PhotoItem;
import com.evrinex.bim.docs.ui.photos.PhotoPickerModel;
import com.evrinex.bim360.docs.R;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

import v5.DialogUtils;
import app.assignee2.ViewUtils;
import v5.ViewUtils2;

import features.AdapterHelper;

/**
 * NoteWidget Details - Fragment.
 */

public class NoteWidgetFragment extends BaseWidgetFragment
        implements NoteWidgetView, BaseView, WidgetActionHandler {

    @BindView(androidx.preference.R.id.content)
    TextView mContent;
    @BindView(R.id.edit_content)
    EditText mEditContent;

    @BindView(R.id.notes_photos_container)
    View mPhotoContainer;
    @BindView(R.id.daily_log_notes_photo_rv)
    RecyclerView mPhotosList;

    @BindView(R.id.add_photo)
    ImageView mAddPhoto;

    @BindView(R.id.sync_error_indicator)
    View mSyncErrorIndicator;

    @BindView(R.id.sync_status_error_text)
    TextView mSyncStatusErrorText;

    @Inject
    NoteWidgetPresenter presenter;

    @Inject
    AttachmentResolver photoHelper;

    /**
     * Its isPhotosEnabled result decides whether the photo button and photo list are shown at all.
     */
    @Inject
    AdapterHelper permissions;

    /**
     * Subscription to the current picker's selection stream. It is replaced each time a new picker
     * session starts and ended in onDestroyView.
     */
    private Subscription subscription;

    private PhotoPickerModel photoOptions;
    private PhotoPickerPopup photoSession;
    private AlertDialog syncErrorDialog;

    public static NoteWidgetFragment newInstance(boolean showBackButton) {
        return withShowBackArgument(new NoteWidgetFragment(), showBackButton);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens in onCreate, before onCreateView, so the presenter exists when the
        // view's listeners and menu first use it.
        getActivityComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The action menu may be null. When it exists, canEdit false hides both items, otherwise
        // exactly one of edit and save is visible, depending on isEditing.
        final Menu actionMenu = getActionMenu();
        if (actionMenu != null) {
            final boolean canEdit = presenter.canEdit();
            final boolean isEditing = presenter.isEditing();

            final MenuItem miEdit = actionMenu.findItem(R.id.menu_edit);
            if (miEdit != null) {
                miEdit.setVisible(canEdit && !isEditing);
            }

            final MenuItem miSave = actionMenu.findItem(R.id.menu_save);
            if (miSave != null) {
                miSave.setVisible(canEdit && isEditing);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit:
                presenter.startEditing();
                break;
            case R.id.menu_save:
                presenter.save();
                break;
        }
        // Edit and save are handled here, but every item, handled or not, is still passed to the
        // base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    @NonNull
    public WidgetPresenter getPresenter() {
        return presenter;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        // setAttachments relies on this adapter being a NotesPhotosAdapter when it casts it back.
        mPhotosList.setAdapter(new NotesPhotosAdapter());
        mPhotosList.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL,
                false
        ));

        mAddPhoto.setOnClickListener(this::onAddPhotoClicked);
        mSyncErrorIndicator.setOnClickListener(this::onSyncErrorClicked);

        ViewUtils2.setVisible(permissions.isPhotosEnabled(), mAddPhoto, mPhotoContainer);

        setHasOptionsMenu(true);

        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Empty.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty.
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, including the platform's callbacks when setContent or
                // setEditMode calls setText, so the presenter also receives text loaded by code,
                // not only typed text.
                presenter.setEditedContent(s.toString());
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // The menu is switched off and the photo selection dropped before the view is torn down.
        setHasOptionsMenu(false);
        ViewUtils2.unsubscribe(subscription);
        // Nulling the field means a later picker session does not end this finished subscription
        // again.
        subscription = null;
        super.onDestroyView();
    }

    private void onContentClicked(View view) {
        presenter.startEditing();
    }

    private void onAddPhotoClicked(View view) {
        startPhotoSession(view);
    }

    private void onSyncErrorClicked(View view) {
        onSyncFailed();
    }

    private void startPhotoSession(View view) {
        // Opens a new picker only when none is showing, so repeated taps do not stack popups. The
        // previous subscription is ended before the new model replaces it.
        if (photoSession == null || !photoSession.isShowing()) {
            ViewUtils2.unsubscribe(subscription);

            photoOptions = new PhotoPickerModel();

            subscription = photoOptions.observeSelection()
                    .compose(ViewUtils2.applySchedulers())
                    .subscribe(this::onPhotoSelected);

            photoSession = new PhotoPickerPopup(view, photoOptions);
            photoSession.show();
        }
    }

    private void onPhotoSelected(PhotoItem photo) {
        attachPhoto(photo, null);
    }

    @Override
    public void onPhotoAdded(PhotoItem photo) {
        // The photo is first turned into an attachment through the resolver, using the current
        // activity, then handed to the presenter.
        presenter.addResolvedPhoto(photoHelper.resolveAttachment(photo, getActivity()));
    }

    @Override
    public void onPause() {
        // Only the popup is dismissed here; the selection subscription stays until the next
        // session or onDestroyView.
        releasePhotoSession();
        super.onPause();
    }

    @Override
    public void attachPhoto(PhotoItem photo, NoteWidget widget) {
        // The widget argument is not used; photos are always added through the presenter.
        presenter.addPhoto(photo);
    }

    @Override
    public void onAttachmentRemoved(DailyLogAttachmentEntity attachment) {
        presenter.removeAttachment(attachment);
    }

    @Override
    public void setAttachments(List<DailyLogAttachmentEntity> attachments) {
        // The container is hidden when photos are disabled or the list is empty. Otherwise the
        // adapter gets the list and this fragment as its handler.
        if (!permissions.isPhotosEnabled() || ViewUtils2.isEmptyList(attachments)) {
            ViewUtils2.hide(mPhotoContainer);
        } else {
            NotesPhotosAdapter adapter =
                    (NotesPhotosAdapter) mPhotosList.getAdapter();
            adapter.setItems(attachments, this);
            ViewUtils2.show(mPhotoContainer);
        }
    }

    @Override
    public void openMarkupReview() {
        openFragment(new CymeTroReviewFragment());
    }

    @Override
    public boolean hasUnsavedChanges(boolean verifyWithInput) {
        // verifyWithInput is ignored; the answer always comes from the presenter.
        return presenter.hasUnsavedChanges();
    }

    @Override
    public void setContent(String content) {
        // A null content is shown as an empty string, and it also passes through the text watcher
        // to the presenter as "".
        if (content == null) {
            content = "";
        }
        mContent.setText(content);
        mEditContent.setText(content);
    }

    @Override
    public void setContentClickable(boolean clickable) {
        // Passing null removes the listener, so the text stops starting edit mode when tapped.
        mContent.setOnClickListener(clickable ? this::onContentClicked : null);
    }

    @Override
    public void setPhotoButtonDisabled(boolean disabled) {
        mAddPhoto.setEnabled(!disabled);
        if (disabled) {
            mAddPhoto.setColorFilter(getContext().getResources().getColor(R.color.gray_light));
        } else {
            mAddPhoto.setColorFilter(getContext().getResources().getColor(R.color.submit_button));
        }
    }

    @Override
    public void refreshView() {
        refreshContent();
    }

    @Override
    public void setEditMode(boolean isEditing) {
        ViewUtils2.setVisible(!isEditing, mContent);
        ViewUtils2.setVisible(isEditing, mEditContent);

        // Invalidating the menu makes onCreateOptionsMenu run again, so edit and save swap along
        // with the views.
        refreshOptionsMenu();

        if (isEditing) {
            mEditContent.setText(presenter.getContent());
            // The cursor moves and the keyboard opens only if the editor actually took focus.
            if (mEditContent.requestFocus()) {
                moveCursorToEnd();
                ViewUtils.showKeyboard(getActivity());
            }
        } else {
            ViewUtils.hideKeyboard(getActivity());
        }
    }

    @Override
    public void moveCursorToEnd() {
        mEditContent.setSelection(mEditContent.getText().length());
    }

    @Override
    public void showChangesDiscarded() {
        Toast.makeText(getContext(), R.string.changes_discarded, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSyncFailed() {
        showSyncErrorDialog();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.daily_logs_note_widget_details;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.daily_log_note_widget_menu;
    }

    private void refreshOptionsMenu() {
        final Activity activity = getActivity();
        // The activity is null when the fragment is detached, in which case the menu is left as it
        // is.
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void showPhotosUnavailable() {
        Toast.makeText(getContext(), R.string.photos_are_not_available_offline, Toast.LENGTH_SHORT).show();
    }

    public void showSyncErrorDialog() {
        // A new dialog is built only when none is showing, so repeated sync failures do not stack
        // dialogs.
        if (syncErrorDialog == null || !syncErrorDialog.isShowing()) {
            syncErrorDialog = DialogUtils.createConfirmDialog(getContext(),
                    R.string.failed_to_sync,
                    R.string.failed_to_sync_comment_message,
                    R.string.retry,
                    R.string.discard_changes,
                    this::onRetryClicked,
                    this::onDiscardClicked);
            syncErrorDialog.show();
        }
    }

    private void onRetryClicked(DialogInterface dialog, int which) {
        presenter.retrySync();
        dismissSyncDialog();
    }

    private void onDiscardClicked(DialogInterface dialog, int which) {
        presenter.discardChanges();
        dismissSyncDialog();
    }

    private void dismissSyncDialog() {
        // The reference is cleared only when a showing dialog is dismissed here. A dialog closed
        // another way keeps its reference, and the isShowing check in showSyncErrorDialog still
        // allows a new one.
        if (syncErrorDialog != null && syncErrorDialog.isShowing()) {
            syncErrorDialog.dismiss();
            syncErrorDialog = null;
        }
    }

    private void releasePhotoSession() {
        if (photoSession != null) {
            if (photoSession.isShowing()) {
                photoSession.dismiss();
            }
            photoSession = null;
        }
    }
}
