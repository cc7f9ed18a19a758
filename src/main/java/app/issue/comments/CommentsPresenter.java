/*
 * Turns the composer view's text, cursor and focus reports into UI decisions and posts finished
 * comments. Each report runs through updateComposerState, which enables send and recomputes the
 * mention query from the text before the cursor. subscribeToMentions combines that query with
 * focus and the assignee loaded state to show a grouped, filtered assignee list or to dismiss it.
 * Picking an assignee becomes a mention span whose hidden id replaces the display name when
 * sendComment builds the text sent through the issue service. The text, selection and focus
 * methods do nothing while no view is attached.
 */
package app.issue.comments;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import errors.ErrorInfo;
import app.issue.mvp.BaseIssuePresenter;
import logging.AppLogger;
import app.photos.PhotoSource;
import app.photos.PhotoSourceSubject;
import app.prefs.SettingsRepository;
import app.res.StringIds;
import relay.BehaviorRelay;
import app.state.ConnectivityMonitor;
import app.sync.IssueSyncService;
import app.util.AppUtils;
import app.util.ErrorHandler;
import app.util.Triple;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.user.Assignee;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import issue.attachments.AssigneeTitle;
import issue.attachments.MentionSpanWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import app.issue.action.IssueAction;

/**
 * Presenter handling creation of comments
 */
public abstract class CommentsPresenter<T extends BaseIssueEntity>
    extends BaseIssuePresenter<T, CommentsView> {

  private final AssigneeListManager assigneeRepository;
  private final AppContextProvider resourceProvider;
  private final PhotoSourceSubject attachmentRelay;
  /**
   * Current mention query: null means no active mention, and an empty string means a bare '@' just
   * before the cursor.
   */
  private BehaviorRelay<String> mentionQuerySubject = BehaviorRelay.createDefault(null);
  private BehaviorRelay<Boolean> focusedSubject = BehaviorRelay.createDefault(false);
  protected final SettingsRepository preferences;

  public CommentsPresenter(
      IssueSyncService issueSyncService,
      app.presenters.BaseIssuePresenter<T> repository,
      ConnectivityMonitor monitor,
      AssigneeListManager assigneeRepository,
      AppContextProvider resourceProvider,
      PhotoSourceSubject attachmentRelay,
      SettingsRepository preferences) {
    super(repository, monitor, issueSyncService);
    this.assigneeRepository = assigneeRepository;
    this.resourceProvider = resourceProvider;
    this.attachmentRelay = attachmentRelay;
    this.preferences = preferences;
  }

  @Override
  protected void onEntityChanged() {

  }

  @Override
  public void attachView(CommentsView view) {
    super.attachView(view);
    subscribeToMentions();
    updateMentionVisibility();
  }

  protected boolean isMentionEnabled() {
    return true;
  }

  public boolean canAttachFiles() {
    return preferences.isIssuesDocumentAttachmentEnabled();
  }

  public boolean canMention() {
    return preferences.isAddPhotosEnabled();
  }

  public void updateComposerState(String text, int cursorStart, int cursorEnd,
      MentionSpanWatcher[] mentions) {
    if (isViewAttached()) {
      getMvpView().setSendEnabled(!AppUtils.isNullOrEmpty(text.trim()));
      if (isMentionEnabled()) {
        updateMentionQuery(text, cursorStart, cursorEnd, mentions);
      }
    }
  }

  public void insertMentionTrigger(String text, int cursorStart, int cursorEnd) {
    if (isViewAttached()) {
      StringBuilder mentionBuilder = new StringBuilder();
      int mentionOffset;
      // Example: text "hi" with the cursor at 2 inserts " @" and puts the cursor at 4, after the
      // '@'. In "hi there" with the cursor at 3 it inserts "@ ", giving "hi @ there" with the
      // cursor at 4.
      if (cursorStart > 0 && !Character.isWhitespace(text.charAt(cursorStart - 1))) {
        mentionBuilder.append(' ');
        mentionOffset = 2;
      } else {
        mentionOffset = 1;
      }
      mentionBuilder.append("@");
      if (cursorEnd < text.length() && !Character.isWhitespace(text.charAt(cursorEnd))) {
        mentionBuilder.append(' ');
      }
      getMvpView().replaceText(mentionBuilder.toString(), cursorStart, cursorEnd,
          cursorStart + mentionOffset);
    }
  }

  public void onFocusChanged(boolean isFocused, String text, int cursorStart, int cursorEnd,
      MentionSpanWatcher[] mentions) {
    if (isViewAttached()) {
      focusedSubject.onNext(isFocused);
      // The camera area stays visible while the editor is focused or while any text remains, even
      // after focus is lost.
      getMvpView().setCameraVisible(isFocused || !AppUtils.isNullOrEmpty(text));
      updateComposerState(text, cursorStart, cursorEnd, mentions);
      if (!isFocused) {
        // On blur the view's injectDependencies runs, which the fragment uses to hide the
        // keyboard.
        getMvpView().injectDependencies();
      }
    }
  }

  public void onSelectionChanged(String text, int cursorStart, int cursorEnd,
      MentionSpanWatcher[] mentions) {
    updateComposerState(text, cursorStart, cursorEnd, mentions);
  }

  public void requestCamera() {
    attachmentRelay.emit(PhotoSource.CAMERA);
  }

  public void requestGallery() {
    attachmentRelay.emit(PhotoSource.GALLERY);
  }

  public void openAttachmentMenu() {
    repository.setContent(IssueAction.SELECT_DOCUMENT_ATTACHMENT);
  }

  private void updateMentionQuery(String text, int cursorStart, int cursorEnd,
      MentionSpanWatcher[] spans) {
    // A selection range, or a mention span at the cursor, ends any mention query.
    if (cursorEnd > cursorStart || spans.length > 0) {
      mentionQuerySubject.onNext(null);
      return;
    }

    String textBeforeCursor = text.substring(0, cursorStart);

    // Matches an '@' at the start or after whitespace, then up to two words separated by one
    // space, ending at the cursor. Examples: "hi @jo" gives "jo", "hi @jo sm" gives "jo sm" and
    // "hi @" gives "", while "mail@x" and "@a b c" give no match.
    Pattern pattern = Pattern.compile("(?:.*\\s)?@(([^@\\s]+([ ][^@\\s]*)?)?)$", Pattern.DOTALL);
    Matcher matcher = pattern.matcher(textBeforeCursor);

    if (matcher.matches() && matcher.groupCount() >= 1) {
      String query = matcher.group(1);
      mentionQuerySubject.onNext(query);
    } else {
      mentionQuerySubject.onNext(null);
    }
  }

  private List<AssigneeEntity> filterAssignees(String query, List<AssigneeEntity> entities) {
    // An empty query, from a bare '@', returns the list unchanged.
    if (query.isEmpty()) return entities;

    List<AssigneeEntity> result = new ArrayList<>();

    boolean foundMatch = false;
    for (AssigneeEntity entity : entities) {
      // Case-insensitive prefix match on the localized name. The loop stops at the first miss
      // after a match, so only the first run of adjacent matches is kept: names Adam, Bob, Bobby,
      // Carl, Bobo with query "bo" give Bob and Bobby.
      if (entity.name(resourceProvider.getContext().getResources()).toLowerCase().startsWith(query.toLowerCase())) {
        foundMatch = true;
        result.add(entity);
      } else if (foundMatch) {
        break;
      }
    }

    return result;
  }

  private void updateMentionVisibility() {
    if (isViewAttached()) {
      getMvpView().setMentionVisible(isMentionEnabled());
    }
  }

  /**
   * Subscribe to the mention pop-up contract. It will only show up if data is loaded, a mention
   * query is requested, and the comment input field is focused.
   */
  private void subscribeToMentions() {
    attachSubscription(Observable.combineLatest(
        assigneeRepository.observeLoadedState(),
        mentionQuerySubject,
        focusedSubject,
        Triple::new
    ).distinctUntilChanged()
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(triple -> {
          boolean shouldShowAssignees = triple.first;
          String query = triple.second;
          boolean focused = triple.third;
          // The list shows only when assignees are loaded, the editor is focused and a query is
          // active; any other combination dismisses it.
          if (shouldShowAssignees && focused && query != null) {
            List<AssigneeEntity> assignees = new ArrayList<>();
            // Each user type with matches contributes a title entry followed by its filtered
            // entries, and types with no matches add nothing.
            for (Assignee.UserType userType : Assignee.UserType.values()) {
              List<AssigneeEntity> entities = assigneeRepository.getAssigneesOfType(userType);
              entities = filterAssignees(query, entities);
              if (entities != null && entities.size() > 0) {
                assignees.add(AssigneeTitle.forName(resourceProvider.getString(
                    userType.stringResId())));
                assignees.addAll(entities);
              }
            }
            if (isViewAttached()) {
              if (assignees.size() > 0) {
                getMvpView().showAssignees(assignees);
              } else {
                getMvpView().dismissAssigneePopup();
              }
            }
          } else {
            if (isViewAttached()) {
              getMvpView().dismissAssigneePopup();
            }
          }
        }));
  }

  public void insertMention(AssigneeEntity item, int selectionStart) {
    AppLogger.Logger.debug("item selected");
    if (isViewAttached()) {
      // The mention query typed after '@'
      String query = mentionQuerySubject.getValue();

      // The span shows "@" plus the raw name but carries "@" plus a JSON object of type, id and
      // name, which sendComment later writes into the comment.
      String mentionName = "@" + item.nameRaw();
      JSONObject json = new JSONObject();
      try {
        json.put("type", item.getUserType().value());
        json.put("id", item.oxygenId());
        json.put("name", item.nameRaw());
      } catch (JSONException e) {
        AppLogger.Logger.error(e, "Failed to create mention json");
        // On a JSON failure nothing is inserted, and the typed query stays in the text.
        return;
      }
      // The span covers the '@' and the query before the cursor. Example: "hi @jo" with the cursor
      // at 6 and query "jo" gives the range 3 to 6.
      getMvpView().applyMention(
          new MentionSpanWatcher(mentionName, "@" + json.toString()),
          selectionStart - query.length() - 1,
          selectionStart);
    }
  }

  public void sendComment(String content, MentionSpanWatcher[] mentions) {
    AppLogger.Logger.debug("Send comment clicked");
    // An empty string logs and returns without clearing the input.
    if (AppUtils.isNullOrEmpty(content)) {
      AppLogger.Logger.debug("Not sending empty comment");
      return;
    }

    // Spans are replaced from the last start to the first, so each replacement leaves the offsets
    // of earlier spans valid. Example: in "@Al hi @Bo" the span at 7-10 is replaced before the one
    // at 0-3.
    Arrays.sort(mentions, (o1, o2) -> o2.getStart() - o1.getStart());
    StringBuilder comment = new StringBuilder(content);
    for (MentionSpanWatcher mention : mentions) {
      comment.replace(mention.getStart(), mention.getEnd(), mention.getMentionId());
    }
    String comm = comment.toString().trim();
    AppLogger.Logger.debug("creating comment: " + comm);

    if (isViewAttached()) {
      getMvpView().clearInput();
    }

    attachSubscription(issueService.addIssueComment(currentEntity, comm)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(
            CommentsPresenter::onCommentCreated,
            this::onCommentCreateError));
  }

  private static void onCommentCreated(Boolean aBoolean) {
    AppLogger.Logger.debug("Comment created");
  }

  /**
   * Failures are shown on the attached view as an external service error with the comment creation
   * message.
   */
  private void onCommentCreateError(Throwable error) {
    AppLogger.Logger.debug("Failed to create comment");
    if (isViewAttached()) {
      ErrorHandler.showErrorOnView(this,
          error,
          StringIds.comment_create_error,
          ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
    }
  }
}
