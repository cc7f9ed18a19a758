/*
 * Binds the mention row views into a MentionViewHolder and later clears them. bind creates a
 * MentionViewHolderUnbinder. Its constructor looks up each view in source and writes it into the
 * holder's fields. unbind nulls the same fields and then drops its own target, so each unbinder
 * can be unbound only once.
 */
package com.evrinex.bim.docs.ui.issues.activities.comment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class IssueCommentMentionAdapter$MentionViewHolder$$ViewBinder<T extends IssueCommentMentionAdapter.MentionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new MentionViewHolderUnbinder<T>(target, finder, source);
  }

  protected static class MentionViewHolderUnbinder<T extends IssueCommentMentionAdapter.MentionViewHolder> implements Unbinder {
    protected T target;

    protected MentionViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups fail with the quoted field name when the view is absent, so
      // item_container and user_name must exist in every layout this holder is built from.
      target.itemContainer = finder.findRequiredView(source, R.ResourceIds.item_container, "field 'itemContainer'");
      target.userName = finder.findRequiredViewAsType(source, R.ResourceIds.user_name, "field 'userName'", TextView.class);
      // The three avatar views use optional lookups, which leave the field null when the layout
      // lacks them, so a layout without an avatar area still binds.
      target.profileImageContainer = finder.findOptionalView(source, R.ResourceIds.profile_image_container);
      target.profileImage = finder.findOptionalViewAsType(source, R.ResourceIds.profile_image, "field 'profileImage'", ImageView.class);
      target.profileImageDefault = finder.findOptionalViewAsType(source, R.ResourceIds.profile_image_default, "field 'profileImageDefault'", ImageView.class);
    }

    @Override
    public void unbind() {
      // The target is nulled at the end of this method, so a second unbind call hits this check
      // and throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.itemContainer = null;
      target.userName = null;
      target.profileImageContainer = null;
      target.profileImage = null;
      target.profileImageDefault = null;

      target = null;
    }
  }
}
