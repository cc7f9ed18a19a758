/*
 * Binds the header views that every activity row shares: profile image, default avatar, author
 * name and creation date. The binding keeps its target so unbind can later null these fields. The
 * comment, attachment and change-set binders extend both classes and call into them first.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class BaseIssueActivitiesAdapter$IssueActivityViewHolder$$ViewBinder<T extends BaseIssueActivitiesAdapter.IssueActivityViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new IssueActivityViewHolderBinding<T>(target, finder, source);
  }

  protected static class IssueActivityViewHolderBinding<T extends BaseIssueActivitiesAdapter.IssueActivityViewHolder> implements Unbinder {
    protected T target;

    protected IssueActivityViewHolderBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.profileImage = finder.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
      target.profileImageDefault = finder.findRequiredViewAsType(source, R.id.profile_image_default, "field 'profileImageDefault'", ImageView.class);
      target.userName = finder.findRequiredViewAsType(source, R.id.created_by_name, "field 'userName'", TextView.class);
      target.creationDate = finder.findRequiredViewAsType(source, R.id.created_at, "field 'creationDate'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran. Throwing here prevents a double release, and also
      // stops subclass unbind calls, which invoke this method before clearing their own fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.profileImage = null;
      target.profileImageDefault = null;
      target.userName = null;
      target.creationDate = null;

      // Clearing the reference marks the binding as spent; the null check above detects exactly
      // this.
      this.target = null;
    }
  }
}
