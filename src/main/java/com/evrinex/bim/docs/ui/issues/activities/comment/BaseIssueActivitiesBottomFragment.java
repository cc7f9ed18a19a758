/*
 * Runs the comment bar under an issue's activities: an EditText with mention, send, camera,
 * gallery and document buttons, plus a popup listing users to mention. Text edits, cursor moves,
 * focus changes, button taps and the IME done action are passed to the subclass's presenter with
 * the current text, selection bounds and the CommentSpans in range. The presenter answers through
 * IssueCommentView by replacing text, applying spans, toggling buttons or showing mentions. A
 * SpanWatcher laid over the whole text reports cursor moves and is laid again after each edit, and
 * the host activity relays touches so that a tap outside the bar drops the comment focus.
 */
package com.evrinex.bim.docs.ui.issues.activities.comment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.issue.entity.Issue;
import app.issue.model.User;
import app.dailylog.selection.ComponentProvider;
import com.evrinex.bim.docs.ui.issues.activities.CommentSpan;
import com.evrinex.bim360.docs.R;

import java.util.List;

import utils.MessageUtils;
import app.assignee2.ViewUtils;
import utils.VisibilityUtils;
import errors.ErrorInfo;
import com.evrinex.bim.docs.ui.base.BaseFragment;

public abstract class BaseIssueActivitiesBottomFragment<T extends Issue> extends BaseFragment
        implements IssueCommentView {

    @BindView(R.id.comment_container) View mCommentContainer;
    @BindView(R.id.comment_edit_text) EditText mCommentText;
    @BindView(R.id.comment_buttons_container) View mCommentButtonsContainer;
    @BindView(R.id.add_mention_button) View mAddMentionButton;
    @BindView(R.id.send_comment_button) ImageView mSendCommentButton;
    @BindView(R.id.keyboard_stub) View mKeyboardStub;
    @BindView(R.id.take_photo) View mTakePhoto;
    @BindView(R.id.add_photo_from_gallery) View mAddPhotoFromGallery;
    @BindView(R.id.add_document) View mAddDocumentButton;

    /**
     * Null while no mention popup is open. showMentions creates it on first use and
     * dismissMentionPopup sets it back to null, so the next showMentions builds and positions a
     * fresh one.
     */
    private PopupWindow popup;
    /**
     * A single watcher instance, so attachSpanWatcher can remove this same object before setting
     * it again. Only span changes are acted on.
     */
    private final SpanWatcher selectionWatcher = new SpanWatcher() {
        @Override
        public void onSpanAdded(Spannable text, Object what, int start, int end) {

        }

        @Override
        public void onSpanRemoved(Spannable text, Object what, int start, int end) {

        }

        @Override
        public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
            // Selection.SELECTION_START is the span Android uses for the cursor start, so a change
            // to it means the cursor moved. Posting defers the work until the text has finished
            // updating its spans.
            if (what == Selection.SELECTION_START) {
                // handle the new selection after the span update
                mCommentText.post(() -> updateSelection(nstart, nend));
            }
        }

        // Selection bounds are read live from the EditText when the posted work runs. The
        // CommentSpans are collected over the new range that the span change reported.
        private void updateSelection(final int nstart, final int nend) {
            final Editable editable = mCommentText.getText();
            getPresenter().onSelectionChanged(editable.toString(),
                    mCommentText.getSelectionStart(),
                    mCommentText.getSelectionEnd(),
                    editable.getSpans(nstart, nend, CommentSpan.class));
        }
    };

    @Override
    protected abstract IssueCommentPresenter<T> getPresenter();

    @Override
    protected int getLayoutId() {
        return R.layout.issue_comment_fragment;
    }

    /**
     * Returns the distance from the top of the visible window area to the comment container. With
     * a visible frame top of 63 and the container at y 1200 in the window, it returns 1137, which
     * showMentionPopup uses as the popup height.
     */
    private int getCommentContainerTop() {
        final Rect rect = new Rect();
        final Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        final int containerTop = rect.top;
        final int[] containerLocation = new int[2];
        mCommentContainer.getLocationInWindow(containerLocation);
        return containerLocation[1] - containerTop;
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        mSendCommentButton.setEnabled(enabled);
    }

    @Override
    public void replaceCommentText(String text, int start, int end, int newCursorPosition) {
        // The range is replaced first and the cursor placed after it; newCursorPosition must lie
        // within the new text length, or setSelection throws. The replace also fires the
        // TextWatcher, so the presenter hears about this edit too.
        mCommentText.getText().replace(start, end, text);
        mCommentText.setSelection(newCursorPosition);
    }

    @Override
    public void applyAttachmentSpan(CommentSpan item, int start, int end) {
        item.applyTo(mCommentText, start, end);
    }

    @Override
    public void clearComment() {
        // setText fires the TextWatcher, so the presenter receives onTextChanged with empty text,
        // and clearFocus fires onCommentFocusChanged.
        mCommentText.setText("");
        mCommentText.clearFocus();
    }

    /**
     * Held in a field so the same reference is passed to addTouchListener and removeTouchListener.
     */
    ComponentProvider.TouchListener touchListener = this::onTouchOutside;

    private int getMentionPopupWidth(float horizontalOffset) {
        final float maxPopupWidth = getResources().getDimension(R.dimen.issue_comment_mention_popup_width);
        // The width is the container width minus the horizontal offset, capped by the dimension. A
        // container of 1000, an offset of 120 and a cap of 600 give min(880, 600) = 600.
        return (int) Math.min(mCommentContainer.getWidth() - horizontalOffset, maxPopupWidth);
    }

    private void onTouchOutside(MotionEvent motionEvent) {
        // Clear the comment focus on touches outside the comment container.
        final View focus = getActivity().getCurrentFocus();
        // Acts only while the comment field holds focus. The touch point is truncated to int and
        // tested against the container's on-screen rectangle, so taps inside the bar, buttons
        // included, keep the focus.
        if (mCommentText == focus) {
            final Rect rect = new Rect();
            mCommentContainer.getGlobalVisibleRect(rect);
            if (!rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                mCommentText.clearFocus();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is attached before canAddPhotos and canAddDocuments are queried and before
        // the focus and text listeners are registered. The host activity must implement
        // ComponentProvider for the cast further down.
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        mAddMentionButton.setOnClickListener(this::onMentionClicked);
        mSendCommentButton.setOnClickListener(this::onSendClicked);
        mTakePhoto.setOnClickListener(this::onTakePhotoClicked);
        mAddPhotoFromGallery.setOnClickListener(this::onAddPhotoFromGalleryClicked);
        mAddDocumentButton.setOnClickListener(this::onAddDocumentClicked);

        getPresenter().attachView(this);

        // The camera and gallery buttons follow canAddPhotos together, while the document button
        // follows canAddDocuments alone.
        VisibilityUtils.setVisible(getPresenter().canAddPhotos(), mAddPhotoFromGallery, mTakePhoto);
        VisibilityUtils.setVisible(getPresenter().canAddDocuments(), mAddDocumentButton);

        mCommentText.setOnFocusChangeListener(this::onCommentFocusChanged);
        mCommentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Fires on every change, including replaceCommentText and clearComment. The selection
            // is read after the edit, so the presenter sees the new cursor and the spans under it.
            @Override
            public void afterTextChanged(Editable editable) {
                final int start = mCommentText.getSelectionStart();
                final int end = mCommentText.getSelectionEnd();
                getPresenter().onTextChanged(editable.toString(),
                        start,
                        end,
                        mCommentText.getText().getSpans(start, end, CommentSpan.class));
                // we must re-attach span listener to handle any future selection changes
                attachSpanWatcher();
            }
        });
        mCommentText.setOnEditorActionListener(this::onEditorAction);

        ((ComponentProvider) getActivity()).addTouchListener(touchListener);

        return view;
    }

    private void onMentionClicked(View view) {
        // Sends the current text and selection, so the presenter works from where the cursor is.
        getPresenter().onMentionClicked(mCommentText.getText().toString(),
                mCommentText.getSelectionStart(),
                mCommentText.getSelectionEnd());
    }

    private void onSendClicked(View view) {
        // Same submit path as the IME done action.
        submitComment();
    }

    private void onTakePhotoClicked(View view) {
        getPresenter().onTakePhotoClicked();
    }

    private void onAddPhotoFromGalleryClicked(View view) {
        getPresenter().onAddPhotoFromGalleryClicked();
    }

    private void onAddDocumentClicked(View view) {
        getPresenter().onAddDocumentClicked();
    }

    private void onCommentFocusChanged(View view, boolean hasFocus) {
        final Editable editable = mCommentText.getText();
        final int start = mCommentText.getSelectionStart();
        final int end = mCommentText.getSelectionEnd();
        // Reports the focus state with the same text, selection and span snapshot that the text
        // watcher sends.
        getPresenter().onFocusChanged(hasFocus,
                editable.toString(),
                start,
                end,
                editable.getSpans(start, end, CommentSpan.class));
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only IME_ACTION_DONE submits, but true is returned for every action, so the EditText
        // applies none of its default handling for any of them.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitComment();
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first, then the popup is closed and the touch listener
        // removed, undoing onCreateView before the views go.
        getPresenter().detachView();
        dismissMentionPopup();
        ((ComponentProvider) getActivity()).removeTouchListener(touchListener);
        super.onDestroyView();
    }

    @Override
    public void setCommentButtonsVisible(boolean visible) {
        VisibilityUtils.setVisible(visible, mCommentButtonsContainer);
    }

    @Override
    public void setMentionButtonVisible(boolean visible) {
        VisibilityUtils.setVisible(visible, mAddMentionButton);
    }

    @Override
    public void dismissMentionPopup() {
        // Does nothing when no popup is open. Resetting to null makes the next showMentions create
        // a new popup.
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    private void onMentionSelected(User selected) {
        // Closes the popup before the presenter is told, passing the cursor start.
        dismissMentionPopup();
        getPresenter().onMentionSelected(selected, mCommentText.getSelectionStart());
    }

    private void attachSpanWatcher() {
        // we must remove the listener in order to guarantee that only one listener is always attached to mCommentText
        mCommentText.getText().removeSpan(selectionWatcher);
        // SPAN_INCLUSIVE_EXCLUSIVE lets text typed at the start stretch the span but not text
        // typed at its end. Covering 0 to length again after each edit keeps the whole current
        // text inside it.
        mCommentText.getText().setSpan(selectionWatcher, 0, mCommentText.getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    private void submitComment() {
        final Editable editable = mCommentText.getText();
        // Unlike the other presenter calls, this one gathers CommentSpans over the whole text,
        // from 0 to length, not just the selection.
        getPresenter().submitComment(editable.toString(), editable.getSpans(0, editable.length(), CommentSpan.class));
    }

    @Override
    public void showMentions(List<User> users) {
        // Only the first call sizes and positions the popup. Later calls swap the list while the
        // popup stays where it was shown.
        if (popup == null) {
            // The popup does not exist yet, so create it and show it.
            final View contentView =
                    getActivity().getLayoutInflater().inflate(R.layout.issue_comment_mention_popup, null, false);

            popup = new PopupWindow(contentView);
            popup.setContentView(contentView);
            final RecyclerView mRecyclerView = contentView.findViewById(R.id.recycler_view);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            updateMentionList(users);
            popup.setElevation(getResources().getDimension(R.dimen.default_card_elevation));
            showMentionPopup();
        } else {
            // The popup already exists, so just update the mention list content.
            updateMentionList(users);
        }
    }

    private void showMentionPopup() {
        // The offset is how far the comment text sits right of the container's left edge. The
        // popup is shifted left by half of it, so an offset of 80 moves it 40 pixels left of the
        // text.
        final float horizontalOffset = mCommentText.getX() - mCommentContainer.getX();
        popup.setWidth(getMentionPopupWidth(horizontalOffset));
        popup.setHeight(getCommentContainerTop());

        popup.showAsDropDown(mCommentText, (int) (-0.5f * horizontalOffset), 0);
    }

    private void updateMentionList(List<User> users) {
        // Each update looks the list up from the popup's content view and gives it a new adapter.
        // Selecting a user then calls onMentionSelected.
        final RecyclerView recyclerView = popup.getContentView().findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new IssueCommentMentionAdapter(users, this::onMentionSelected));
    }

    @Override
    public void attachKeyboardListener() {
        ViewUtils.attachKeyboardListener(this);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        MessageUtils.showError(getContext(), errorInfo);
    }
}
