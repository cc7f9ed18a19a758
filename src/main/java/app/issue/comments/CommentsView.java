/*
 * View contract that the comments presenter drives; BaseCommentsFragment implements it on the
 * composer editor and its assignee pop-up.
 */
package app.issue.comments;

import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import issue.attachments.MentionSpanWatcher;

import app.issue.mvp.IssueView;

import java.util.List;

public interface CommentsView extends IssueView  {

  /**
   * start and end index the current text, and cursor is the new caret position in the resulting
   * text.
   */
  void replaceText(String newText, int start, int end, int cursor);

  void clearInput();

  void showAssignees(List<AssigneeEntity> entities);

  void injectDependencies();

  void applyMention(MentionSpanWatcher mention, int start, int end);

  void setCameraVisible(boolean visible);

  void setMentionVisible(boolean visible);

  void dismissAssigneePopup();

  void setSendEnabled(boolean enabled);
}
