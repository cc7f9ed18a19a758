/*
 * Connects the nine comment-bar view fields of BaseIssueActivitiesBottomFragment to their layout
 * ids, layered over the refreshable-fragment bindings. It drops the references on unbind, so the
 * fragment holds no views afterwards.
 */
package com.evrinex.bim.docs.ui.issues.activities.comment;

import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;

public class BaseIssueActivitiesBottomFragment$$ViewBinder<T extends BaseIssueActivitiesBottomFragment> extends BaseRefreshableFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned FragmentBinder is the Unbinder whose unbind() later releases these fields.
    return new BaseIssueActivitiesBottomFragment$$ViewBinder.FragmentBinder<>(target, finder, source);
  }

  protected static class FragmentBinder<T extends BaseIssueActivitiesBottomFragment> extends BaseRefreshableFragment$$ViewBinder.RefreshableFragmentBinding<T> {
    protected FragmentBinder(final T target, Finder finder, Object source) {
      // Inherited bindings are made first. Every lookup here is required, so the layout must
      // contain all nine ids, and the comment text and send button must also be an EditText and an
      // ImageView.
      super(target, finder, source);
      target.mCommentContainer = finder.findRequiredView(source, R.id.comment_container, "field 'mCommentContainer'");
      target.mCommentText = finder.findRequiredViewAsType(source, R.id.comment_edit_text, "field 'mCommentText'", EditText.class);
      target.mCommentButtonsContainer = finder.findRequiredView(source, R.id.comment_buttons_container, "field 'mCommentButtonsContainer'");
      target.mAddMentionButton = finder.findRequiredView(source, R.id.add_mention_button, "field 'mAddMentionButton'");
      target.mSendCommentButton = finder.findRequiredViewAsType(source, R.id.send_comment_button, "field 'mSendCommentButton'", ImageView.class);
      target.mKeyboardStub = finder.findRequiredView(source, R.id.keyboard_stub, "field 'mKeyboardStub'");
      target.mTakePhoto = finder.findRequiredView(source, R.id.take_photo, "field 'mTakePhoto'");
      target.mAddPhotoFromGallery = finder.findRequiredView(source, R.id.add_photo_from_gallery, "field 'mAddPhotoFromGallery'");
      target.mAddDocumentButton = finder.findRequiredView(source, R.id.add_document, "field 'mAddDocumentButton'");
    }

    @Override
    public void unbind() {
      // Reading target into a local before super.unbind() keeps the clearing below independent of
      // any reset the base call makes to this.target.
      final T target = this.target;
      super.unbind();
      // Each field set in the constructor is nulled here, so no bound view outlives the binding.
      target.mCommentContainer = null;
      target.mCommentText = null;
      target.mCommentButtonsContainer = null;
      target.mAddMentionButton = null;
      target.mSendCommentButton = null;
      target.mKeyboardStub = null;
      target.mTakePhoto = null;
      target.mAddPhotoFromGallery = null;
      target.mAddDocumentButton = null;
    }
  }
}
