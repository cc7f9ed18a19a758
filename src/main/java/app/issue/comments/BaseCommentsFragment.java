/*
 * Comment composer screen that forwards every text, selection and focus change of the editor to a
 * CommentsPresenter. It then carries out what the presenter asks through CommentsView: replacing
 * text, showing or hiding the assignee pop-up, applying mention spans and toggling buttons. The
 * presenter is attached in onCreateView and detached in onDestroyView, and the activity touch
 * listener is added and removed in the same pair. Subclasses supply the presenter through
 * getPresenter, which must already return it when onCreateView runs.
 */
package app.issue.comments;

import R.BaseActivity;
import errors.ErrorInfo;
import app.issue.mvp.BaseMvpFragment;
import app.res.DimenRes;
import app.res.LayoutIds;
import app.res.ResourceIds;
import tracing.TraceSection;
import app.ui.binding.PlainTextEditorBinding;
import app.util.AppUtils;
import app.util.ErrorHandler;
import app.util.ViewHelpers;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import issue.attachments.MentionSpanWatcher;

import java.util.List;

/**
 * A base Fragment that handles comment input
 */
public abstract class BaseCommentsFragment<T extends BaseIssueEntity> extends BaseMvpFragment
    implements CommentsView {

  /**
   * Set in createView and cleared in onDestroyView, so callbacks that use it must not run after
   * the view is destroyed.
   */
  protected PlainTextEditorBinding binding;
  /**
   * Created once in the constructor, so the same instance is both added to and removed from the
   * activity.
   */
  BaseActivity.TouchListener touchListener;
  /**
   * Null whenever no pop-up is shown; showAssignees builds it and dismissAssigneePopup clears it.
   */
  private PopupWindow popupWindow;

  /**
   * reattachSpanWatcher keeps this on the editor text so it hears selection moves, which a
   * TextWatcher does not report.
   */
  private final SpanWatcher spanWatcher = new SpanWatcher() {
    @Override
    public void onSpanAdded(Spannable text, Object what, int start, int end) {
    }

    @Override
    public void onSpanRemoved(Spannable text, Object what, int start, int end) {
    }

    @Override
    public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart,
        int nend) {
      if (what == Selection.SELECTION_START) {
        // Posting defers the read until the editor has finished applying the new selection, so
        // getSelectionStart and getSelectionEnd return the settled cursor.
        binding.editor.post(() -> updateSelection(nstart, nend));
      }
    }

    private void updateSelection(int start, int end) {
      Spanned text = binding.editor.getText();
      int cursorStart = binding.editor.getSelectionStart();
      int cursorEnd = binding.editor.getSelectionEnd();
      // Mention spans are looked up over the new selection range, while the cursor values are read
      // from the editor when the posted task runs.
      getPresenter().onSelectionChanged(text.toString(), cursorStart, cursorEnd,
          text.getSpans(start, end, MentionSpanWatcher.class));
    }
  };

  public BaseCommentsFragment() {
    touchListener = this::onTouchOutsideClearFocus;
  }

  @Override
  protected View createView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = PlainTextEditorBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Order matters: setupInteractions attaches the presenter, whose attachView calls
    // setMentionVisible on this view, so binding must already be inflated.
    setupInteractions();
    setupTextInput();
    setupTouchListener();
    return view;
  }

  @Override
  protected abstract CommentsPresenter<T> getPresenter();

  @Override
  public void injectDependencies() {
    // The presenter calls this when the editor loses focus; here it only hides the soft keyboard.
    ViewHelpers.hideFragmentKeyboard(this);
  }

  @Override
  public void clearInput() {
    // Clearing the text fires afterTextChanged, which disables send. Clearing focus then fires
    // onFocusChanged, which hides the keyboard.
    binding.editor.setText("");
    binding.editor.clearFocus();
  }

  @Override
  public void replaceText(String newText, int start, int end, int cursor) {
    // start and end index the current text, while cursor is an absolute position in the text after
    // replacement, as the presenter computes it.
    binding.editor.getText().replace(start, end, newText);
    binding.editor.setSelection(cursor);
  }

  @Override
  public void showAssignees(List<AssigneeEntity> entities) {
    // The first call builds, sizes and shows the pop-up. Later calls only swap the list adapter,
    // so the pop-up keeps its first size until it is dismissed.
    if (popupWindow == null) {
      // Inflated with no parent, because the pop-up window supplies the container.
      View popupView = getActivity().getLayoutInflater()
          .inflate(LayoutIds.assignee_popup_layout, null, false);
      popupWindow = new PopupWindow(popupView);
      popupWindow.setContentView(popupView);

      RecyclerView recyclerView = popupView.findViewById(ResourceIds.assignee_list);
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

      bindAssignees(entities);

      float elevation = getResources().getDimension(DimenRes.popup_elevation);
      popupWindow.setElevation(elevation);

      showAssigneePopup();
    } else {
      bindAssignees(entities);
    }
  }

  @Override
  public void applyMention(MentionSpanWatcher mention, int start, int end) {
    mention.insertMention(binding.editor, start, end);
  }

  @Override
  public void dismissAssigneePopup() {
    if (popupWindow != null) {
      popupWindow.dismiss();
      popupWindow = null;
    }
  }

  @Override
  public void setCameraVisible(boolean visible) {
    AppUtils.setVisibleOrGone(visible, binding.container);
  }

  @Override
  public void setMentionVisible(boolean visible) {
    AppUtils.setVisibleOrGone(visible, binding.secondImage);
  }

  @Override
  public void setSendEnabled(boolean enabled) {
    binding.closeButton.setEnabled(enabled);
  }

  @Override
  public void showError(ErrorInfo error) {
    ErrorHandler.showErrorToast(getContext(), error);
  }

  @Override
  protected int getLayoutResId() {
    return LayoutIds.comments_layout;
  }

  @Override public void onDestroyView() {
    // Detaching first makes the presenter's isViewAttached checks stop view calls before binding
    // is cleared below.
    getPresenter().detachView();
    dismissAssigneePopup();

    ((BaseActivity) getActivity()).removeTouchListener(touchListener);
    this.binding = null;
    super.onDestroyView();
  }

  private void setupInteractions() {
    binding.secondImage.setOnClickListener(traced(this::onMentionClick));
    binding.closeButton.setOnClickListener(traced(this::onSendClick));
    binding.actionButton.setOnClickListener(traced(this::onCameraClick));
    binding.thirdImage.setOnClickListener(traced(this::onGalleryClick));
    binding.firstImage.setOnClickListener(traced(this::onMoreActionsClick));
    getPresenter().attachView(this);
    // The gallery and camera buttons follow canMention, and the more-actions button follows
    // canAttachFiles; both are read after attachView.
    AppUtils.setVisibleOrGone(getPresenter().canMention(), binding.thirdImage, binding.actionButton);
    AppUtils.setVisibleOrGone(getPresenter().canAttachFiles(), binding.firstImage);
  }

  // Wraps a click listener so that each click is reported to the tracing section.
  private static View.OnClickListener traced(View.OnClickListener listener) {
    return view -> {
      TraceSection.enter(view);
      try {
        listener.onClick(view);
      } finally {
        TraceSection.exit();
      }
    };
  }

  private void setupTextInput() {
    binding.editor.setOnFocusChangeListener(this::onFocusChanged);
    binding.editor.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Both cursor ends are read after the edit, so the presenter sees where typing left the
        // cursor.
        int cursorStart = binding.editor.getSelectionStart();
        int cursorEnd = binding.editor.getSelectionEnd();
        getPresenter().updateComposerState(s.toString(), cursorStart, cursorEnd,
            binding.editor.getText().getSpans(
                cursorStart,
                cursorEnd,
                MentionSpanWatcher.class
            ));
        // The watcher is set again after every change so that it spans the whole current text,
        // including characters just typed.
        reattachSpanWatcher();
      }
    });
    binding.editor.setOnEditorActionListener(this::onEditorAction);
  }

  private void setupTouchListener() {
    ((BaseActivity) getActivity()).addTouchListener(touchListener);
  }

  private void onTouchOutsideClearFocus(MotionEvent event) {
    // Acts only while the editor has focus, and a touch outside the input container's visible
    // rectangle clears that focus. Example: with the container spanning y 1200 to 1400, a touch at
    // y 800 clears focus.
    if (binding.editor == getActivity().getCurrentFocus()) {
      Rect dispatchZone = new Rect();
      binding.innerLayout.getGlobalVisibleRect(dispatchZone);
      if (!dispatchZone.contains((int) event.getX(), (int) event.getY())) {
        binding.editor.clearFocus();
      }
    }
  }

  private void onSendClick(View view) {
    sendComment();
  }

  private void onMentionClick(View view) {
    getPresenter().insertMentionTrigger(
        binding.editor.getText().toString(),
        binding.editor.getSelectionStart(),
        binding.editor.getSelectionEnd());
  }

  private void onCameraClick(View view) {
    getPresenter().requestCamera();
  }

  private void onGalleryClick(View view) {
    getPresenter().requestGallery();
  }

  private void onMoreActionsClick(View view) {
    getPresenter().openAttachmentMenu();
  }

  private void onFocusChanged(View view, boolean hasFocus) {
    Spanned text = binding.editor.getText();
    int cursorStart = binding.editor.getSelectionStart();
    int cursorEnd = binding.editor.getSelectionEnd();

    getPresenter().onFocusChanged(hasFocus, text.toString(), cursorStart, cursorEnd,
        text.getSpans(cursorStart, cursorEnd, MentionSpanWatcher.class));
  }

  private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    boolean didSubmit = false;
    // Returns true only for the Done action, so other IME actions keep their default handling.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      sendComment();
      didSubmit = true;
    }
    return didSubmit;
  }

  private void sendComment() {
    Editable text = binding.editor.getText();
    // Every mention span in the whole text is sent, not just those near the cursor.
    MentionSpanWatcher[] mentions = text.getSpans(0, text.length(), MentionSpanWatcher.class);
    getPresenter().sendComment(text.toString(), mentions);
  }

  private void showAssigneePopup() {
    // offset is the editor's horizontal inset within the input container. Example: a container
    // width of 1000, an offset of 100 and a maximum of 800 give a width of 800, and the pop-up is
    // shifted 50 pixels left of the editor.
    float offset = binding.editor.getX() - (binding.innerLayout.getX());
    popupWindow.setWidth(getPopupWidth(offset));
    // As tall as its names, at most the space above the input, so the pop-up opens just above the input.
    View content = popupWindow.getContentView();
    content.measure(View.MeasureSpec.makeMeasureSpec(popupWindow.getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(getAnchorYOffset(), View.MeasureSpec.AT_MOST));
    popupWindow.setHeight(content.getMeasuredHeight());
    popupWindow.showAsDropDown(binding.editor, (int) (-0.5 * offset), 0);
  }

  private int getPopupWidth(float offset) {
    float maxWidth = getResources().getDimension(DimenRes.popup_max_width);
    float availableWidth = binding.innerLayout.getWidth() - offset;
    return (int) Math.min(availableWidth, maxWidth);
  }

  private int getAnchorYOffset() {
    // Distance from the top of the visible window frame to the input container.
    Rect windowFrame = new Rect();
    getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(windowFrame);
    int statusBarHeight = windowFrame.top;

    int[] location = new int[2];
    binding.innerLayout.getLocationInWindow(location);
    // Example: innerLayout at window y 1200 with frame top 60 gives a popup at most 1140 high.
    return location[1] - statusBarHeight;
  }

  private void bindAssignees(List<AssigneeEntity> assignees) {
    View contentView = popupWindow.getContentView();
    RecyclerView recyclerView = contentView.findViewById(ResourceIds.assignee_list);
    // A fresh adapter is made on each call. popupWindow must be non-null here, which holds for
    // both callers in showAssignees.
    recyclerView.setAdapter(new AssigneeAdapter(assignees, this::onAssigneeSelected));
  }

  private void onAssigneeSelected(AssigneeEntity item) {
    // The pop-up is dismissed before the mention is inserted, and insertMention uses the cursor
    // position as the end of the typed query.
    dismissAssigneePopup();
    getPresenter().insertMention(item, binding.editor.getSelectionStart());
  }

  private void reattachSpanWatcher() {
    // Removing first keeps only one registration of the watcher on the text.
    binding.editor.getText().removeSpan(spanWatcher);
    // INCLUSIVE_INCLUSIVE lets the span grow with text typed at either end.
    binding.editor.getText().setSpan(spanWatcher, 0, binding.editor.getText().length(),
        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
  }
}
